// Stand-in for B4A's ServiceHelper and StarterHelper (outside code, written from this app's
// callers): the starter service is created and started before any other module runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashSet;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        /** True once the starter service has been created and started. */
        public static boolean starterDone;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();
        private static final HashSet<BA> createPending = new HashSet<>();

        private static String starterName() {
            return BA.applicationContext.getPackageName() + ".starter";
        }

        private static boolean isStarter(BA ba) {
            return ba.className.equals(starterName());
        }

        private static void startStarter() {
            try {
                Class<?> cls = Class.forName(starterName());
                BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
            } catch (ClassNotFoundException e) {
                starterDone = true;
            }
        }

        /** True when the activity may go on at once; else it goes on after the starter. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean dontWait) {
            if (starterDone)
                return true;
            waiting.add(() -> BA.handler.postDelayed(waitForLayout, 5));
            startStarter();
            return false;
        }

        /** True when the service may raise service_create now. */
        public static boolean startFromServiceCreate(BA processBA, boolean dontWait) {
            if (starterDone || isStarter(processBA))
                return true;
            createPending.add(processBA);
            startStarter();
            return false;
        }

        /**
         * Runs the start at once and returns true when create has run and the starter is done;
         * else returns false and the caller queues its create and start with addWaitForLayout.
         */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (isStarter(processBA)) {
                handleStart.run();
                starterDone = true;
                for (Runnable r : new ArrayList<>(waiting))
                    r.run();
                waiting.clear();
                return true;
            }
            if (starterDone && !createPending.contains(processBA)) {
                handleStart.run();
                return true;
            }
            createPending.remove(processBA);
            return false;
        }

        public static void addWaitForLayout(Runnable r) {
            if (starterDone)
                r.run();
            else
                waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground,
                Class<?> ba) {
            context.startService(intent);
        }

        /** The intent that started the service, or the broadcast that its receiver got. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            AbsObjectWrapper.ConvertToWrapper(iw, intent);
            return iw;
        }
    }
}
