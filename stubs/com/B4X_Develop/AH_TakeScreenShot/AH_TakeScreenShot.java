// Stand-in for the AH_TakeScreenShot library (outside code, written from this app's callers).
package com.B4X_Develop.AH_TakeScreenShot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import anywheresoftware.b4a.BA;

public class AH_TakeScreenShot {
    /** Draws the activity's whole window (its decor view) into a new bitmap. */
    public static Bitmap TakeAScreenShout_Activity(BA ba) {
        View v = ba.getActivityBA().activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
