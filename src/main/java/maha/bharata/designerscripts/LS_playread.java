/*
 * Lays out a screen with a row of 40dip-high views at the top and label1 covering most of the
 * rest: after auto-scaling, each named view gets its left and width from fractions of the parent
 * width, and the top row takes its height from the density factor.
 */
package maha.bharata.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_playread {
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map props,
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("lblaudio").vw.setLeft((int) (0.1 * width));
        views.get("lblaudio").vw.setWidth((int) (0.2 * width - 0.1 * width));
        views.get("lblaudio").vw.setTop(0);
        // top row buttons are 40dip high
        views.get("lblaudio").vw.setHeight((int) (40.0 * scale - 0.0));
        // lblartha takes the middle fifth of the width and lbartha1 the right fifth; on width 1000
        // these come to roughly 400–600 and 800–1000.
        views.get("lblartha").vw.setLeft((int) (0.4 * width));
        views.get("lblartha").vw.setWidth((int) (0.6 * width - 0.4 * width));
        views.get("lblartha").vw.setTop(0);
        views.get("lblartha").vw.setHeight((int) (40.0 * scale - 0.0));
        views.get("label1").vw.setLeft((int) (0.02 * width));
        views.get("label1").vw.setWidth((int) (1.0 * width - 0.02 * width));
        // label1 starts at 10% of the height and reaches the bottom; with height 2000 that is a
        // top of 200 and a height of about 1800.
        views.get("label1").vw.setTop((int) (0.1 * height));
        views.get("label1").vw.setHeight((int) (1.0 * height - 0.1 * height));
        views.get("lbartha1").vw.setLeft((int) (0.8 * width));
        views.get("lbartha1").vw.setWidth((int) (1.0 * width - 0.8 * width));
        views.get("lbartha1").vw.setTop(0);
        views.get("lbartha1").vw.setHeight((int) (40.0 * scale - 0.0));
        views.get("lblsilence").vw.setTop(0);
        views.get("lblsilence").vw.setHeight((int) (40.0 * scale - 0.0));
        views.get("lblsilence").vw.setLeft((int) (0.1 * width));
        views.get("lblsilence").vw.setWidth((int) (0.2 * width - 0.1 * width));
    }
}
