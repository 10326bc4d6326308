// Stand-in for B4A's ButtonWrapper (outside code, written from this app's callers): a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public class ButtonWrapper extends LabelWrapper {
    @Override
    protected TextView createView(Context c) {
        return new Button(c);
    }
}
