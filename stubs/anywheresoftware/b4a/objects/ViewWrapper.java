// Stand-in for B4A's ViewWrapper (outside code, written from this app's callers): a real Android view
// with B4A's position setters (pixels, kept in its layout params) and events raised on the module's BA.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Only the members the app calls are here; B4A's View also has Tag, Invalidate and RequestFocus,
 * among others, which this stub leaves out.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Reset by each activity when it creates its views. */
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the view with ba.context and wires the events whose subs the module has. */
    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        wire(getObject());
    }

    @SuppressWarnings("unchecked")
    protected T createView(Context c) {
        return (T) new View(c);
    }

    protected void wire(T v) {
        if (has("_click"))
            v.setOnClickListener(x -> raise("_click"));
    }

    protected boolean has(String event) {
        return ba.subExists(eventName + event);
    }

    protected Object raise(String event, Object... args) {
        return ba.raiseEvent(getObject(), eventName + event, args);
    }

    private ViewGroup.LayoutParams lp() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null ? lp : new BALayout.LayoutParams(0, 0, 0, 0);
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = lp();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        }
        lp.width = width;
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void setLeft(int v) { SetLayout(v, getTop(), lp().width, lp().height); }
    public void setTop(int v) { SetLayout(getLeft(), v, lp().width, lp().height); }
    public void setWidth(int v) { SetLayout(getLeft(), getTop(), v, lp().height); }
    public void setHeight(int v) { SetLayout(getLeft(), getTop(), lp().width, v); }

    public int getLeft() {
        ViewGroup.LayoutParams lp = lp();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = lp();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public int getWidth() {
        return lp().width >= 0 ? lp().width : getObject().getWidth();
    }

    public int getHeight() {
        return lp().height >= 0 ? lp().height : getObject().getHeight();
    }

    public void setVisible(boolean v) { getObject().setVisibility(v ? View.VISIBLE : View.INVISIBLE); }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setEnabled(boolean v) { getObject().setEnabled(v); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public void BringToFront() { getObject().bringToFront(); }

    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) v.getParent();
            p.removeView(v);
            p.addView(v, 0, v.getLayoutParams());
        }
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
