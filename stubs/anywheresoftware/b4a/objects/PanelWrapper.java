// Stand-in for B4A's PanelWrapper (outside code, written from this app's callers): a BALayout
// (absolute positions in pixels) that can load a layout file.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

/**
 * B4A's Panel also has RemoveAllViews and RemoveViewAt, neither of which this stub provides.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context c) {
        return new BALayout(c);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public LayoutValues LoadLayout(String name, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(name, ba, getObject());
    }

    public ConcreteViewWrapper GetView(int index) {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                getObject().getChildAt(index));
    }

    public Object Get(int index) { return getObject().getChildAt(index); }
    public int getSize() { return getObject().getChildCount(); }
}
