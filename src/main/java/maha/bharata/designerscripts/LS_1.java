/*
 * Sizes the views of one layout at runtime: every view is auto-scaled, then the list clv1 and the
 * panel paneltool get bounds computed from the parent's width and height in pixels and from the
 * density factor scale.
 */
package maha.bharata.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_1 {
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // list starts 50dip below the top and fills the rest of the screen
        views.get("clv1").vw.setTop((int) (50.0 * scale));
        // For height 1920 and scale 3, the top is 150 and the height 1770, so the list's bottom
        // edge meets the parent's bottom edge.
        views.get("clv1").vw.setHeight((int) (1.0 * height - 50.0 * scale));
        views.get("clv1").vw.setLeft(0);
        views.get("clv1").vw.setWidth((int) (1.0 * width - 0.0));
        views.get("paneltool").vw.setTop((int) (0.0 * height));
        views.get("paneltool").vw.setHeight((int) (0.1 * height - 0.0 * height));
        views.get("paneltool").vw.setLeft((int) (0.0 * width));
        views.get("paneltool").vw.setWidth((int) (1.0 * width - 0.0 * width));
    }
}
