// Stand-in for B4A's ActivityWrapper (outside code, written from this app's callers): the activity's
// root BALayout (ba.vg) as a panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
        eventName = name.toLowerCase(BA.cul);
    }
}
