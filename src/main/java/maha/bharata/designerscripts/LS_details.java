/*
 * Auto-scales all views of this layout at rate 0.3 and stops there, leaving every view with the
 * bounds scaleAll computes and no explicit positions.
 */
package maha.bharata.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_details {
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
    }
}
