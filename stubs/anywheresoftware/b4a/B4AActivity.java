// Stand-in for B4A's B4AActivity (outside code, written from this app's callers).
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
