// Stand-in for B4A's CustomListView class module (outside code, written from this app's callers):
// items are panels stacked in a ScrollView's inner panel. A click on an item raises
// <event>_itemclick(index, value); scrolling to the end raises <event>_reachend.
package anywheresoftware.b4a.samples.customlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stacks item panels one under another in a ScrollView's inner panel and raises itemclick and
 * reachend through ba.raiseEvent with this object as sender; the callbackModule given to
 * _initialize is never stored or used in this stub, unlike the B4A class module, which keeps its
 * callback and calls that module's subs by name.
 */
public class customlistview {
    public float _defaulttextsize = 16;
    public int _defaulttextcolor = 0xFFFFFFFF;
    public int _defaulttextbackgroundcolor = 0xFF000000;
    private BA ba;
    private String eventName;
    private final PanelWrapper base = new PanelWrapper();
    private final ScrollViewWrapper sv = new ScrollViewWrapper();
    private final ArrayList<View> items = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    private int heightAtReachEnd = -1;

    public String _initialize(BA ba, Object callbackModule, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        sv.Initialize(ba, "");
        ScrollView s = sv.getObject();
        s.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            int content = s.getChildAt(0).getHeight();
            if (items.size() > 0 && y + s.getHeight() >= content && content != heightAtReachEnd) {
                heightAtReachEnd = content;
                ba.raiseEvent(this, this.eventName + "_reachend");
            }
        });
        return "";
    }

    /** base: the designer's panel (a PanelWrapper or its ViewGroup); the list fills it. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base.setObject((ViewGroup) (base instanceof PanelWrapper ? ((PanelWrapper) base).getObject() : base));
        this.base.AddView(sv.getObject(), 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (lbl != null && lbl.IsInitialized())
            _defaulttextsize = lbl.getTextSize();
        return "";
    }

    public PanelWrapper _asview() {
        return base;
    }

    public String _add(PanelWrapper pnl, int height, Object value) {
        return _insertat(items.size(), pnl, height, value);
    }

    public String _insertat(int index, PanelWrapper pnl, int height, Object value) {
        final View v = pnl.getObject();
        v.setOnClickListener(x -> {
            int i = items.indexOf(v);
            ba.raiseEvent(this, eventName + "_itemclick", i, values.get(i));
        });
        sv.getPanel().AddView(v, 0, 0, width(), height);
        items.add(index, v);
        values.add(index, value);
        relayout(index);
        return "";
    }

    /** Adds a panel holding a label with the text in the default text size and colours. */
    public String _addtextitem(Object text, Object value) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        p.setColor(_defaulttextbackgroundcolor);
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        TextView t = l.getObject();
        int pad = (int) (10 * t.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad / 2, pad, pad / 2);
        l.setText(BA.ObjectToCharSequence(text));
        l.setTextSize(_defaulttextsize);
        l.setTextColor(_defaulttextcolor);
        int w = width();
        t.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = Math.max(t.getMeasuredHeight(), 5 * pad);
        p.AddView(t, 0, 0, w, h);
        return _add(p, h, value);
    }

    private int width() {
        return Math.max(0, base.getWidth());
    }

    /** Places the items from index on below each other and sets the scrollable height. */
    private void relayout(int from) {
        int top = 0;
        if (from > 0) {
            View prev = items.get(from - 1);
            top = ((BALayout.LayoutParams) prev.getLayoutParams()).top + prev.getLayoutParams().height;
        }
        for (int i = from; i < items.size(); i++) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) items.get(i).getLayoutParams();
            if (lp.top != top) {
                lp.top = top;
                items.get(i).setLayoutParams(lp);
            }
            top += lp.height;
        }
        sv.getPanel().setHeight(top);
    }

    public String _clear() {
        sv.getPanel().getObject().removeAllViews();
        items.clear();
        values.clear();
        heightAtReachEnd = -1;
        relayout(0);
        sv.getObject().scrollTo(0, 0);
        return "";
    }

    public String _removeat(int index) {
        sv.getPanel().getObject().removeView(items.remove(index));
        values.remove(index);
        relayout(index);
        return "";
    }

    public PanelWrapper _getpanel(int index) {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), items.get(index));
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    public int _getsize() {
        return items.size();
    }

    /** The index of the item that holds the view, or -1. */
    public int _getitemfromview(ConcreteViewWrapper view) {
        Object v = view.getObject();
        while (v instanceof View && !items.contains(v))
            v = ((View) v).getParent();
        return items.indexOf(v);
    }
}
