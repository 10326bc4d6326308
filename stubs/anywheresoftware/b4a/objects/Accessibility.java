// Stand-in for B4A's Accessibility library (outside code, written from this app's callers).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
    /** The user's font scale from the system settings (1 is normal). */
    public static float GetUserFontScale() {
        return BA.applicationContext.getResources().getConfiguration().fontScale;
    }
}
