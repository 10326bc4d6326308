/*
 * Arranges a screen with several panels, a list and a row of narrow views: after auto-scaling
 * every view, each named view gets bounds from fractions of the parent's width and height, with
 * the list's top fixed at 50dip. The vertical bands are panelsett at 0–15%, panelfn at 80–90% and
 * paneltool at 90–100% of the height. Each key named here must be in the map, or get returns null
 * and the next call throws.
 */
package maha.bharata.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout1 {
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("panelsett").vw.setTop(0);
        views.get("panelsett").vw.setHeight((int) (0.15 * height - 0.0));
        views.get("panelsett").vw.setLeft(0);
        views.get("panelsett").vw.setWidth((int) (1.0 * width - 0.0));
        views.get("paneltool").vw.setLeft(0);
        views.get("paneltool").vw.setWidth((int) (1.0 * width - 0.0));
        // Top and height are truncated separately, so top plus height can miss the full height by
        // a pixel when the products are not whole numbers.
        views.get("paneltool").vw.setTop((int) (0.9 * height));
        views.get("paneltool").vw.setHeight((int) (1.0 * height - 0.9 * height));
        // list starts 50dip below the top and ends where the tool panel begins
        views.get("clv1").vw.setTop((int) (50.0 * scale));
        views.get("clv1").vw.setHeight((int) (0.9 * height - 50.0 * scale));
        views.get("clv1").vw.setLeft(0);
        views.get("clv1").vw.setWidth((int) (1.0 * width - 0.0));
        views.get("panelfn").vw.setLeft(0);
        views.get("panelfn").vw.setWidth((int) (1.0 * width - 0.0));
        views.get("panelfn").vw.setTop((int) (0.8 * height));
        views.get("panelfn").vw.setHeight((int) (0.9 * height - 0.8 * height));
        // From here on only left and width are set, so each of these views keeps the top and
        // height that scaleAll gave it.
        views.get("panelsetting").vw.setLeft((int) (0.05 * width));
        views.get("panelsetting").vw.setWidth((int) (0.95 * width - 0.05 * width));
        views.get("lbsave").vw.setLeft((int) (0.7 * width));
        views.get("lbsave").vw.setWidth((int) (0.95 * width - 0.7 * width));
        views.get("lbfontback").vw.setLeft((int) (0.0 * width));
        views.get("lbfontback").vw.setWidth((int) (0.2 * width - 0.0 * width));
        // The views from lbbm to lbsetting tile the width without gaps, each left edge being the
        // previous view's right fraction (0.02, 0.1, 0.15 and so on up to 1.0); on width 1000, pno
        // spans roughly 150 to 300.
        views.get("lbbm").vw.setLeft((int) (0.02 * width));
        views.get("lbbm").vw.setWidth((int) (0.1 * width - 0.02 * width));
        views.get("lbpre").vw.setLeft((int) (0.1 * width));
        views.get("lbpre").vw.setWidth((int) (0.15 * width - 0.1 * width));
        views.get("pno").vw.setLeft((int) (0.15 * width));
        views.get("pno").vw.setWidth((int) (0.3 * width - 0.15 * width));
        views.get("lbpagccount").vw.setLeft((int) (0.3 * width));
        views.get("lbpagccount").vw.setWidth((int) (0.45 * width - 0.3 * width));
        views.get("lbnext").vw.setLeft((int) (0.45 * width));
        views.get("lbnext").vw.setWidth((int) (0.5 * width - 0.45 * width));
        views.get("btminus").vw.setLeft((int) (0.5 * width));
        views.get("btminus").vw.setWidth((int) (0.6 * width - 0.5 * width));
        views.get("btplus").vw.setLeft((int) (0.6 * width));
        views.get("btplus").vw.setWidth((int) (0.7 * width - 0.6 * width));
        views.get("lbvoice").vw.setLeft((int) (0.7 * width));
        views.get("lbvoice").vw.setWidth((int) (0.8 * width - 0.7 * width));
        views.get("lbnovoice").vw.setLeft((int) (0.8 * width));
        views.get("lbnovoice").vw.setWidth((int) (0.9 * width - 0.8 * width));
        views.get("lbsetting").vw.setLeft((int) (0.9 * width));
        views.get("lbsetting").vw.setWidth((int) (1.0 * width - 0.9 * width));
    }
}
