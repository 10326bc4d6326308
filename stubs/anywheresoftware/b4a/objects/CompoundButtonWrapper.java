// Stand-in for B4A's CompoundButtonWrapper (outside code, written from this app's callers): check
// boxes and radio buttons raising <event>_checkedchange(checked). A radio button that becomes checked
// unchecks the radio buttons beside it in the same parent. Changes made through setChecked and that
// unchecking raise no event: only the user's changes (clicks) do, as the module's handlers set both
// radio buttons themselves (setweb's rbblack/rbwhite would otherwise call each other forever).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
    private static boolean silent;

    @Override
    protected void wire(T v) {
        super.wire(v);
        v.setOnCheckedChangeListener((b, checked) -> {
            if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
                ViewGroup p = (ViewGroup) b.getParent();
                for (int i = 0; i < p.getChildCount(); i++) {
                    View c = p.getChildAt(i);
                    if (c != b && c instanceof RadioButton)
                        setSilently((RadioButton) c, false);
                }
            }
            if (!silent)
                raise("_checkedchange", checked);
        });
    }

    private static void setSilently(CompoundButton b, boolean checked) {
        boolean old = silent;
        silent = true;
        try {
            b.setChecked(checked);
        } finally {
            silent = old;
        }
    }

    public void setChecked(boolean checked) { setSilently(getObject(), checked); }
    public boolean getChecked() { return getObject().isChecked(); }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context c) {
            return new CheckBox(c);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context c) {
            return new RadioButton(c);
        }
    }
}
