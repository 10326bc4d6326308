// Stand-in for B4A's PackageManagerWrapper (outside code, written from this app's callers).
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Queries the device's package manager. */
public class PackageManagerWrapper {
    /** The names of the installed packages. */
    public List GetInstalledPackages() {
        List l = new List();
        l.Initialize();
        for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0))
            l.Add(p.packageName);
        return l;
    }

    /** The package's version code; 0 when it is not installed (callers compare it with a newer one). */
    public int GetVersionCode(String packageName) {
        try {
            return (int) BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
