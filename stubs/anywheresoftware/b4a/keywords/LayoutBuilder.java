// Stand-in for B4A's LayoutBuilder (outside code, written from this app's callers). It loads a
// layout from the assets, "<name in lower case>.bal", a plain text file of one view a line:
//   Type|name|parent|left|top|width|height|text|hidden
// (parent "-" is the layout's root; sizes in dip; text and "hidden" are optional). Each view is
// bound to the loading module's field "_<name>" and raises its events to the module's subs; then
// the layout's designer script LS_<name>.LS_general runs.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.customlistview.customlistview;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;
    private static int rootWidth, rootHeight;

    /**
     * This stub keeps only the view wrapper, while B4A's class also holds the view's horizontal
     * and vertical designer anchors.
     */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view by the layout's size against a 320 x 480 dip screen, damped by the rate. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double diagonal = Math.hypot(rootWidth, rootHeight) / Common.Density / Math.hypot(320, 480);
        double f = 1 + scaleRate * (diagonal - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * f));
            w.setTop((int) (w.getTop() * f));
            w.setWidth((int) (w.getWidth() * f));
            w.setHeight((int) (w.getHeight() * f));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Class<?> module = Class.forName(ba.className);
        Object instance = ba.activity != null && ba.activity.getClass() == module ? ba.activity : null;
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        String file = name.toLowerCase(BA.cul);
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                BA.applicationContext.getAssets().open(file + ".bal"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null;) {
                if (line.trim().isEmpty() || line.startsWith("#"))
                    continue;
                String[] p = line.split("\\|", -1);
                String viewName = p[1];
                Field field = findField(module, "_" + viewName);
                ViewGroup into = p[2].equals("-") ? parent : (ViewGroup) views.get(p[2]).vw.getObject();
                BALayout.LayoutParams lp = new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(p[3])),
                        Common.DipToCurrent(Integer.parseInt(p[4])), Common.DipToCurrent(Integer.parseInt(p[5])),
                        Common.DipToCurrent(Integer.parseInt(p[6])));
                ViewWrapper<?> vw;
                Object bound;
                if (p[0].equals("CustomListView")) {
                    PanelWrapper base = new PanelWrapper();
                    base.Initialize(ba, "");
                    into.addView(base.getObject(), lp);
                    LabelWrapper label = new LabelWrapper();
                    label.Initialize(ba, "");
                    customlistview clv = new customlistview();
                    clv._initialize(ba, module, viewName);
                    clv._designercreateview(base, label, new HashMap<Object, Object>());
                    vw = base;
                    bound = clv;
                } else {
                    Class<?> type = field != null && ViewWrapper.class.isAssignableFrom(field.getType())
                            ? field.getType()
                            : Class.forName("anywheresoftware.b4a.objects." + p[0] + "Wrapper");
                    vw = (ViewWrapper<?>) type.getDeclaredConstructor().newInstance();
                    vw.Initialize(ba, viewName);
                    into.addView((View) vw.getObject(), lp);
                    if (p.length > 7 && p[7].length() > 0 && vw.getObject() instanceof TextView)
                        ((TextView) vw.getObject()).setText(p[7]);
                    bound = vw;
                }
                if (p.length > 8 && p[8].equals("hidden"))
                    ((View) vw.getObject()).setVisibility(View.INVISIBLE);
                views.put(viewName, new ViewWrapperAndAnchor(vw));
                if (field != null && field.getType().isInstance(bound)) {
                    if (Modifier.isStatic(field.getModifiers()))
                        field.set(null, bound);
                    else if (instance != null)
                        field.set(instance, bound);
                }
            }
        }
        ViewGroup.LayoutParams plp = parent.getLayoutParams();
        rootWidth = parent.getWidth() > 0 || plp == null ? parent.getWidth() : Math.max(0, plp.width);
        rootHeight = parent.getHeight() > 0 || plp == null ? parent.getHeight() : Math.max(0, plp.height);
        LayoutValues lv = new LayoutValues(rootWidth, rootHeight, Common.Density);
        try {
            Class<?> script = Class.forName(module.getPackage().getName() + ".designerscripts.LS_" + file);
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                    int.class, int.class, float.class)
                    .invoke(null, ba, parent, lv, new HashMap<>(), views, rootWidth, rootHeight, Common.Density);
        } catch (ClassNotFoundException e) {
            // a layout without a designer script
        }
        return lv;
    }

    private static Field findField(Class<?> module, String name) {
        try {
            Field f = module.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
