// Stand-in for the Reflection library's Reflection object (outside code, written from this app's callers).
package anywheresoftware.b4a.agraham.reflection;

/** Calls methods of Target by Java reflection. */
public class Reflection {
    public Object Target;

    /** Runs Target's public method with one argument of the named type and returns its result. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
    }
}
