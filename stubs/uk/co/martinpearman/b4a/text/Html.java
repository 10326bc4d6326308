// Stand-in for the text library's Html (outside code, written from this app's callers).
package uk.co.martinpearman.b4a.text;

public class Html {
    /** Parses HTML into styled text (a b tag gives a bold StyleSpan). */
    public static CharSequence FromHtml(String html) {
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
    }
}
