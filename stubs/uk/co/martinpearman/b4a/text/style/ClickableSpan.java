// Stand-in for the text library's ClickableSpan wrapper (outside code, written from this app's callers).
package uk.co.martinpearman.b4a.text.style;

import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ClickableSpan extends AbsObjectWrapper<android.text.style.ClickableSpan> {
    /**
     * A link span drawn in the color (underlined when asked). A click raises eventName_click on
     * the BA, with the clicked view as sender and the span's text as argument.
     */
    public void Initialize(final BA ba, String eventName, final int color, final boolean underline) {
        final String event = eventName + "_click";
        setObject(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String text = "";
                if (widget instanceof TextView && ((TextView) widget).getText() instanceof Spanned) {
                    Spanned s = (Spanned) ((TextView) widget).getText();
                    if (s.getSpanStart(this) >= 0)
                        text = s.subSequence(s.getSpanStart(this), s.getSpanEnd(this)).toString();
                }
                ba.raiseEvent(widget, event, text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        });
    }
}
