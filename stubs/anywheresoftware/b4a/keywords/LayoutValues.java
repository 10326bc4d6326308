// Stand-in for B4A's LayoutValues (outside code, written from this app's callers): the screen
// values that a layout was loaded for.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public final int Width, Height;
    public final float Scale;

    public LayoutValues(int width, int height, float scale) {
        Width = width;
        Height = height;
        Scale = scale;
    }
}
