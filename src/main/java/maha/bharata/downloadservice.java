/*
 * Runs download requests handed over as _downloaddata. onCreate sets up the process BA, the
 * process globals through main and the ServiceHelper, and may raise service_create. Each start
 * intent then goes through onStartCommand to handleStart, which raises service_start.
 * _startdownload wraps one request in an httpjob, whose worker thread later reports progress and
 * completion to the request's target rather than to this service.
 */
package maha.bharata;

import android.app.Service;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Runs the downloads that the other services ask for with CallSubDelayed2(..., "StartDownload", data).
 */
public class downloadservice extends Service {
	static downloadservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Initialize leaves url and EventName empty and Target a new plain Object, so a caller sets
     * all three before the data reaches _startdownload.
     */
    public static class _downloaddata{
    public boolean IsInitialized;
    public String url;
    public String EventName;
    public Object Target;
    public void Initialize() {
        IsInitialized = true;
        url = "";
        EventName = "";
        Target = new Object();
    }
    }

public static Class<?> getObject() {
		return downloadservice.class;
	}
 public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the starter helper takes the runnable, the intent is handled through it. Otherwise
		// a waiter is queued that raises service_create, handles the intent and then removes
		// itself.
		if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
		public void run() {
        handleStart(intent);
    }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (downloadservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not restart the service on its own after killing it,
		// so a download lost that way is not retried here.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (downloadservice) Start **");
    	// service_start is raised only if this class has that method. A method with a parameter,
    	// as _service_start here has, receives the start intent wrapped by the helper.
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
        // The BA lives for the process, so a recreated service reuses it and skips this block.
        if (processBA == null) {
		processBA = new BA(this, null, null, "maha.bharata", "maha.bharata.downloadservice");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Process globals run before the event methods are loaded and raised. A reflection
            // failure is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {   
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.downloadservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloadservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (downloadservice) Destroy **");
		// service_destroy is raised while processBA.service still points here, and only then are
		// the references cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Downloads _data.url through an httpjob; <EventName>_progress(progress, total) and
 * <EventName>_complete(job) are called on _data.Target.
 */
public static String  _startdownload(maha.bharata.downloadservice._downloaddata _data) throws Exception{
maha.bharata.httpjob _j = null;
_j = new maha.bharata.httpjob();
// The job reports through processBA, so its callbacks are queued by name for _data.Target. For
// example, EventName "dl" gives dl_progress and dl_complete.
_j._initialize(processBA,_data.EventName,_data.Target);
_j._download(_data.url);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
    @Override
    public IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
