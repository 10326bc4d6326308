/*
 * Android service that the B4A runtime starts before the other modules. onCreate builds the shared
 * processBA once per process, runs main's initializeProcessGlobals by reflection and loads the
 * event subs; onStartCommand then raises service_create and service_start, either through
 * StarterHelper or after layout. Process globals create the billing wrapper, service_create
 * connects it under the event prefix "billing", and a successful purchases update sets
 * main._inappok to "ok". processBA, mostCurrent and the billing statics are static and shared with
 * the other modules, so processBA must exist before any event is raised.
 */
package maha.bharata;

import android.app.Service;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Runs before the other modules (ServiceHelper.StarterHelper); holds the billing client.
 */
public class starter extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no starter instance is
	 * alive.
	 */
	static starter mostCurrent;
	/**
	 * Created only when null in onCreate, so it outlives one service instance within a process;
	 * Device.newProcess sets it back to null to act like a new process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
    public static String _ads_sdk_id = "";

public static Class<?> getObject() {
		return starter.class;
	}
 /**
  * When StarterHelper.onStartCommand returns true, the start is left to it with handleStart as the
  * runnable; otherwise the start waits for layout.
  */
 public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
		public void run() {
        handleStart(intent);
    }}))
			;
		else {
			// The order matters here: the activity is unpaused and service_create runs before
			// handleStart, so billing is initialized before service_start; the wait is removed
			// last.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: Android does not recreate this service after killing it unless a new
		// start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// htSubs comes from loadHtSubs in onCreate; with no service_start sub nothing is raised,
    	// and a sub with parameters gets the intent wrapped as an IntentWrapper, as _service_start
    	// here takes.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only while processBA is null; any reflection failure on main's
        // initializeProcessGlobals becomes a RuntimeException and aborts creation.
        if (processBA == null) {
		processBA = new BA(this, null, null, "maha.bharata", "maha.bharata.starter");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        // Each new service instance gets its own ServiceHelper and becomes processBA.service, even
        // when processBA already existed.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {   
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When startFromServiceCreate returns true, service_create is raised here in onCreate.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start path, forwarded with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public void onDestroy() {
        // processBA itself is kept; only its service link and mostCurrent are cleared and it is
        // marked paused.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

public static String  _process_globals() throws Exception{
// The wrapper is only built here; it does no billing work until _service_create initializes it.
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
_ads_sdk_id = "maha.bharata.full";
return "";
}
public static String  _service_create() throws Exception{
// "billing" is the event prefix, which routes purchase updates to _billing_purchasesupdated.
_billing.Initialize(processBA,"billing");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * A successful purchase unlocks whole chapters in the readers.
 */
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
// All three conditions must hold: a success with two purchases sets "ok", while a failure, an
// uninitialized list or an empty list leaves _inappok as it was; nothing here clears it.
if (_result.getIsSuccess() && _purchases.IsInitialized() && _purchases.getSize()>0) { 
maha.bharata.main._inappok = "ok";
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
    @Override
    public IBinder onBind(android.content.Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
