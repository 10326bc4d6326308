// Stand-in for the text library's StyleSpan wrapper (outside code, written from this app's callers).
package uk.co.martinpearman.b4a.text.style;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StyleSpan extends AbsObjectWrapper<android.text.style.StyleSpan> {
}
