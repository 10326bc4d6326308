/*
 * Places the views of a screen with two full-size panels, a list below a 40dip strip and several
 * labels near the bottom: every view is auto-scaled, then each named view gets its left, width,
 * top and height from fractions of the parent's pixel size. Each key used here must be present in
 * views, because a missing one makes get return null and the next call throw.
 */
package maha.bharata.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main1 {
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // lbapp, lbshare and apinfo sit in the band from 83% to 90% of the height; on height 2000
        // that gives top 1660 and a height of about 140.
        views.get("lbapp").vw.setTop((int) (0.83 * height));
        views.get("lbapp").vw.setHeight((int) (0.9 * height - 0.83 * height));
        views.get("lbapp").vw.setLeft((int) (0.3 * width));
        views.get("lbapp").vw.setWidth((int) (0.4 * width - 0.3 * width));
        views.get("lbshare").vw.setTop((int) (0.83 * height));
        views.get("lbshare").vw.setHeight((int) (0.9 * height - 0.83 * height));
        views.get("lbshare").vw.setLeft((int) (0.6 * width));
        views.get("lbshare").vw.setWidth((int) (0.7 * width - 0.6 * width));
        views.get("apinfo").vw.setTop((int) (0.83 * height));
        views.get("apinfo").vw.setHeight((int) (0.9 * height - 0.83 * height));
        views.get("apinfo").vw.setLeft((int) (0.6 * width));
        views.get("apinfo").vw.setWidth((int) (0.7 * width - 0.6 * width));
        views.get("panelbm").vw.setLeft((int) (0.0 * width));
        views.get("panelbm").vw.setWidth((int) (1.0 * width - 0.0 * width));
        views.get("panelbm").vw.setTop((int) (0.0 * height));
        views.get("panelbm").vw.setHeight((int) (1.0 * height - 0.0 * height));
        // lbvss and lbbuy share the bottom 5% of the height with horizontal ranges of 0–30% and
        // 50–100%, while lbcopy spans 88–98% of the height across the full width.
        views.get("lbbuy").vw.setLeft((int) (0.5 * width));
        views.get("lbbuy").vw.setWidth((int) (1.0 * width - 0.5 * width));
        views.get("lbbuy").vw.setTop((int) (0.95 * height));
        views.get("lbbuy").vw.setHeight((int) (1.0 * height - 0.95 * height));
        views.get("lbcopy").vw.setLeft((int) (0.0 * width));
        views.get("lbcopy").vw.setWidth((int) (1.0 * width - 0.0 * width));
        views.get("lbcopy").vw.setTop((int) (0.88 * height));
        views.get("lbcopy").vw.setHeight((int) (0.98 * height - 0.88 * height));
        views.get("lbvss").vw.setLeft((int) (0.0 * width));
        views.get("lbvss").vw.setWidth((int) (0.3 * width - 0.0 * width));
        views.get("lbvss").vw.setTop((int) (0.95 * height));
        views.get("lbvss").vw.setHeight((int) (1.0 * height - 0.95 * height));
        views.get("clv2").vw.setLeft((int) (0.0 * width));
        views.get("clv2").vw.setWidth((int) (1.0 * width - 0.0 * width));
        // list starts 40dip below the top
        views.get("clv2").vw.setTop((int) (40.0 * scale));
        // On height 2000 and scale 2, the list starts at 80 and is 1920 high, ending at the
        // parent's bottom.
        views.get("clv2").vw.setHeight((int) (1.0 * height - 40.0 * scale));
        views.get("panel1").vw.setLeft((int) (0.0 * width));
        views.get("panel1").vw.setWidth((int) (1.0 * width - 0.0 * width));
        views.get("panel1").vw.setTop((int) (0.0 * height));
        views.get("panel1").vw.setHeight((int) (1.0 * height - 0.0 * height));
    }
}
