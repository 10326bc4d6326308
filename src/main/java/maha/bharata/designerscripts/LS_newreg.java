/*
 * Auto-scales every view, then gives btcont and btmainback the middle 60% of the width and
 * stretches panelreg over the whole parent.
 */
package maha.bharata.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_newreg {
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Only left and width are set for both, so their top and height stay as scaleAll leaves
        // them; on width 1000, each spans from about 200 to 800.
        views.get("btcont").vw.setLeft((int) (0.2 * width));
        views.get("btcont").vw.setWidth((int) (0.8 * width - 0.2 * width));
        views.get("btmainback").vw.setLeft((int) (0.2 * width));
        views.get("btmainback").vw.setWidth((int) (0.8 * width - 0.2 * width));
        views.get("panelreg").vw.setLeft((int) (0.0 * width));
        views.get("panelreg").vw.setWidth((int) (1.0 * width - 0.0 * width));
        views.get("panelreg").vw.setTop((int) (0.0 * height));
        views.get("panelreg").vw.setHeight((int) (1.0 * height - 0.0 * height));
    }
}
