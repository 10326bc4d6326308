// Stand-in for B4A's ConcreteViewWrapper (outside code, written from this app's callers): any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
