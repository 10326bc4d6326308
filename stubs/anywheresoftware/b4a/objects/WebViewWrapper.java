// Stand-in for B4A's WebViewWrapper (outside code, written from this app's callers): a WebView raising
// <event>_overrideurl(url) (true keeps the WebView from loading it), <event>_pagefinished(url) and
// <event>_userandpasswordrequired(host, realm) (returns {user, password} or null).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView createView(Context c) {
        WebView w = new WebView(c);
        w.getSettings().setJavaScriptEnabled(true);
        return w;
    }

    @Override
    protected void wire(WebView v) {
        v.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(raise("_overrideurl", url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                raise("_pagefinished", url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler h, String host, String realm) {
                Object r = raise("_userandpasswordrequired", host, realm);
                if (r instanceof String[] && ((String[]) r).length == 2)
                    h.proceed(((String[]) r)[0], ((String[]) r)[1]);
                else
                    h.cancel();
            }
        });
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///", html, "text/html", "UTF-8", null);
    }
}
