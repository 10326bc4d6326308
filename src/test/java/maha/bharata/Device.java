package maha.bharata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/** Plays Android's part under Robolectric: runs the services and activities that the app starts. */
public class Device {
    ActivityController<? extends Activity> current;

    /** A Device of a new test starts a new process: see newProcess. */
    Device() {
        try {
            if (BA.applicationContext != app())
                newProcess();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's posted work, with its delays, for the given time. */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Creates and starts each service that was started, until none is left. */
    static void runServices() throws Exception {
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null;) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
            Robolectric.buildService(cls, i).create().startCommand(0, 0);
            run(10);
        }
    }

    /**
     * Forgets what an earlier test's process left in the app's static fields, as a new process
     * would: each module builds its BA and runs its process globals again, and the starter runs.
     */
    static void newProcess() throws ReflectiveOperationException {
        for (String m : new String[] { "main", "starter", "setweb", "searchcha", "tempsearch", "textreadingintro",
                "textreadparva", "donate", "servicecode", "servicedown1", "servicedown2", "servicelock",
                "downloadservice" }) {
            Class<?> c = Class.forName("maha.bharata." + m);
            for (String f : new String[] { "processBA", "mostCurrent", "previousOne", "isFirst", "processGlobalsRun" }) {
                try {
                    Field field = c.getDeclaredField(f);
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? f.equals("isFirst") : null);
                } catch (NoSuchFieldException e) {
                    // not every module has each of them
                }
            }
        }
        ServiceHelper.StarterHelper.starterDone = false;
    }

    /** Starts the launcher as Android does: the starter service, then main from the launcher intent. */
    Activity launch() throws Exception {
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(Class.forName(i.getComponent().getClassName()), i);
    }

    Activity open(Class<?> cls, Intent i) throws Exception {
        if (current != null)
            current.pause().stop();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) cls;
        current = Robolectric.buildActivity(c, i).setup();
        runServices();
        run(100);
        return current.get();
    }

    /** Opens the activity that the app started last, or returns null when it started none. */
    Activity follow() throws Exception {
        Intent i = null;
        for (Intent n; (n = shadowOf(app()).getNextStartedActivity()) != null;)
            i = n;
        if (i == null || i.getComponent() == null)
            return null;
        return open(Class.forName(i.getComponent().getClassName()), i);
    }

    /** The texts of the visible views on the screen, in order. */
    static ArrayList<String> texts(View v) {
        ArrayList<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE)
            return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++)
                out.addAll(texts(((ViewGroup) v).getChildAt(k)));
        return out;
    }
}
