// Stand-in for B4A's JavaObject (outside code, written from this app's callers).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Wraps an object, or a class for static calls, and runs its methods by Java reflection. */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the module's context (its activity when one is shown). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.getActivityBA().context);
        return this;
    }

    /** Wraps a class so that RunMethod calls its static methods. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Runs the public method with this name whose parameters accept the arguments. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) o : o.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), a)
                    && (!isStatic || Modifier.isStatic(m.getModifiers())))
                return m.invoke(isStatic ? null : o, a);
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] != null ? !t.isInstance(args[i]) : types[i].isPrimitive())
                return false;
        }
        return true;
    }
}
