// Stand-in for the WebView extension library's xtender (outside code, written from this app's callers).
package thalmy.webviewxtended;

import android.webkit.WebView;

/** Scrolling and zoom helpers on a real WebView, passed as Object. */
public class xtender {
    public static void scrollTo(Object webView, int x, int y) {
        ((WebView) webView).scrollTo(x, y);
    }

    public static boolean pageDown(Object webView, boolean toBottom) {
        return ((WebView) webView).pageDown(toBottom);
    }

    public static boolean zoomOut(Object webView) {
        return ((WebView) webView).zoomOut();
    }

    public static int getScrollX(Object webView) {
        return ((WebView) webView).getScrollX();
    }

    public static int getScrollY(Object webView) {
        return ((WebView) webView).getScrollY();
    }
}
