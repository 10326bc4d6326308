// Stand-in for the WebViewExtras library (outside code, written from this app's callers: they only create it).
package uk.co.martinpearman.b4a.webviewextras;

public class WebViewExtras {
}
