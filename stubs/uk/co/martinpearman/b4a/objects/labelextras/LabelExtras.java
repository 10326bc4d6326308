// Stand-in for the LabelExtras library (outside code, written from this app's callers: they only create it).
package uk.co.martinpearman.b4a.objects.labelextras;

public class LabelExtras {
}
