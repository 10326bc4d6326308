// Stand-in for B4A's Phone library (outside code, written from this app's callers).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.view.WindowManager;
import anywheresoftware.b4a.BA;
import java.lang.ref.WeakReference;

public class Phone {
    /** Keeps the screen on while the module's activity shows (the window's keep-screen-on flag). */
    public static class PhoneWakeState {
        private static WeakReference<Activity> kept;

        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            Activity a = ba.getActivityBA().activity;
            if (a == null)
                return;
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            kept = new WeakReference<>(a);
        }

        public static void ReleaseKeepAlive() {
            Activity a = kept == null ? null : kept.get();
            if (a != null)
                a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            kept = null;
        }
    }
}
