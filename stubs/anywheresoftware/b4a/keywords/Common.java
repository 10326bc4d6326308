// Stand-in for B4A's keywords.Common (outside code, written from this app's callers): the
// language's built-in keywords.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    private static final Random random = new Random();
    /** Calls waiting for a module that is not running yet, by module class name. */
    private static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<>();

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int TOP = android.view.Gravity.TOP;
    }

    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int CANCEL = -3;
        public static final int NEGATIVE = -2;
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    /** Whether the text reads as a number. */
    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * root(ba).getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * root(ba).getHeight());
    }

    private static View root(BA ba) {
        BA a = ba.getActivityBA();
        return a.vg != null ? a.vg : a.activity.getWindow().getDecorView();
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /**
     * The format argument is ignored here, unlike B4A, which applies format specifiers such as
     * number, date and time to the value.
     */
    public static String SmartStringFormatter(String format, Object value) {
        if (value instanceof Number)
            return BA.NumberToString((Number) value);
        return String.valueOf(value);
    }

    public static List ArrayToList(Object[] array) {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(array)));
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    /** Lets pending UI work run; the stand-in keeps the current sub running to its end instead. */
    public static void DoEvents() {
    }

    /**
     * This stub shows the dialog and returns at once. B4A's Msgbox is modal and waits until the
     * user closes the dialog.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.show(ba.getActivityBA(), message, title, "OK", "", "", null);
    }

    /**
     * The icon is ignored here, unlike B4A, which shows it in the dialog.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        return Msgbox.showModal(ba.getActivityBA(), message, title, positive, cancel, negative);
    }

    /** Closes every activity of the app and ends its process. */
    public static void ExitApplication() {
        Activity a = BA.lastActivity.get();
        if (a != null)
            a.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Starts an activity: a module class, an Intent or an IntentWrapper. */
    public static void StartActivity(BA ba, Object target) {
        Context c = ba.getActivityBA().activity != null ? ba.getActivityBA().activity : BA.applicationContext;
        Intent i = toIntent(c, target);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    private static Intent toIntent(Context c, Object target) {
        if (target instanceof IntentWrapper)
            return ((IntentWrapper) target).getObject();
        if (target instanceof Intent)
            return (Intent) target;
        return new Intent(c, (Class<?>) target);
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        callSubDelayed(module, sub);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        callSubDelayed(module, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object module, String sub, Object arg1, Object arg2) {
        callSubDelayed(module, sub, arg1, arg2);
    }

    /**
     * Calls the module's sub from the message queue. A module that is not running is started first,
     * and the call waits until it has been created and started (resumed for an activity).
     */
    private static void callSubDelayed(Object module, final String sub, final Object... args) {
        final Class<?> cls = (Class<?>) module;
        Runnable call = () -> {
            BA target = processBA(cls);
            target.raiseEvent2(null, true, sub, false, args);
        };
        if (isRunning(cls)) {
            BA.handler.post(call);
            return;
        }
        synchronized (pendingCalls) {
            ArrayList<Runnable> list = pendingCalls.get(cls.getName());
            if (list == null)
                pendingCalls.put(cls.getName(), list = new ArrayList<>());
            list.add(call);
        }
        if (Service.class.isAssignableFrom(cls))
            BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
        else
            StartActivity(processBAOrApp(), cls);
    }

    private static BA processBAOrApp() {
        return new BA(BA.applicationContext, null, null, "", "");
    }

    /** Runs the calls that waited for this module; BA calls it once the module has started. */
    public static void runPendingCalls(String className) {
        ArrayList<Runnable> list;
        synchronized (pendingCalls) {
            list = pendingCalls.remove(className);
        }
        if (list != null)
            for (Runnable r : list)
                BA.handler.post(r);
    }

    private static BA processBA(Class<?> cls) {
        try {
            return (BA) cls.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean isRunning(Class<?> cls) {
        try {
            Field f = cls.getDeclaredField("mostCurrent");
            f.setAccessible(true);
            BA ba = processBA(cls);
            if (f.get(null) == null || ba == null)
                return false;
            return Service.class.isAssignableFrom(cls) || !ba.isActivityPaused();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> ba.resumeSub(rs, null), ms);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.addWaiting(event, sender, rs);
    }
}
