// Stand-in for B4A's EditTextWrapper (outside code, written from this app's callers): a one-line
// EditText raising <event>_textchanged(old, new) and <event>_enterpressed.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * B4A's EditText also has Hint, InputType, PasswordMode and SelectionStart, none of which this
 * stub provides.
 */
public class EditTextWrapper extends LabelWrapper {
    @Override
    protected TextView createView(Context c) {
        EditText e = new EditText(c);
        e.setSingleLine(true);
        e.setImeOptions(EditorInfo.IME_ACTION_DONE);
        return e;
    }

    @Override
    protected void wire(TextView v) {
        super.wire(v);
        v.addTextChangedListener(new TextWatcher() {
            private String old = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                old = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                raise("_textchanged", old, s.toString());
            }
        });
        v.setOnEditorActionListener((t, action, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                raise("_enterpressed");
            return false;
        });
    }
}
