// Stand-in for B4A's ScrollViewWrapper (outside code, written from this app's callers): a vertical
// ScrollView holding one panel whose height (set by the app) is the scrollable height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, int panelHeight) {
        Initialize(ba, "");
        getPanel().setHeight(panelHeight);
    }

    @Override
    protected ScrollView createView(Context c) {
        ScrollView sv = new ScrollView(c);
        BALayout panel = new BALayout(c) {
            @Override
            protected void onMeasure(int w, int h) {
                // the ScrollView measures its child without a height limit: the panel keeps its own
                super.onMeasure(w, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        };
        sv.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return sv;
    }

    public PanelWrapper getPanel() {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
