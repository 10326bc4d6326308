/*
 * Auto-scales all views, then stretches wvhelp across the full width and clickablelabel from 5% of
 * the width to the right edge, both covering the band from 10% to 50% of the height.
 */
package maha.bharata.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_aboutsbp {
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        // Scaling has to come before the explicit setters, since each setter overwrites the value
        // scaleAll gave that property.
        LayoutBuilder.scaleAll(views);
        views.get("wvhelp").vw.setLeft(0);
        views.get("wvhelp").vw.setWidth((int) (1.0 * width - 0.0));
        views.get("wvhelp").vw.setTop((int) (0.1 * height));
        views.get("wvhelp").vw.setHeight((int) (0.5 * height - 0.1 * height));
        views.get("clickablelabel").vw.setLeft((int) (0.05 * width));
        views.get("clickablelabel").vw.setWidth((int) (1.0 * width - 0.05 * width));
        views.get("clickablelabel").vw.setTop((int) (0.1 * height));
        views.get("clickablelabel").vw.setHeight((int) (0.5 * height - 0.1 * height));
    }
}
