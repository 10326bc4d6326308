// Stand-in for the text library's LinkMovementMethod (outside code, written from this app's callers: they only create it).
package uk.co.martinpearman.b4a.text.method;

public class LinkMovementMethod {
}
