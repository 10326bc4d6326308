/*
 * Runs as an Android service that, on each create and start, queues a download through
 * downloadservice, arms a one-second timer that turns itself off on its first tick, and compares
 * two version numbers to decide whether to open a store page. The downloadservice reports back
 * through dd_progress and dd_complete, which copy progress into main's fields, save the body to
 * main's _downfile1 file and queue main's dt_Click. Lifecycle callbacks share the static processBA
 * and mostCurrent; onCreate must run before onStartCommand because processBA is built there, and
 * the handlers reach main through mostCurrent.
 */
package maha.bharata;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicedown2 extends Service {
	/**
	 * Turns any broadcast into a start of this service, carrying the original intent as the
	 * "b4a_internal_intent" extra so the start handler can still see it; a null intent starts the
	 * service with no extra.
	 */
	public static class servicedown2_BR extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (servicedown2) OnReceive **");   
            android.content.Intent in = new android.content.Intent(context, servicedown2.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
        }
    }
	/**
	 * Points at the live instance between onCreate and onDestroy and is null otherwise; the static
	 * handlers below read main and downloadservice through it.
	 */
	static servicedown2 mostCurrent;
	/**
	 * Built once per process in onCreate and kept across service restarts, so the null check there
	 * skips the one-time setup on later creations.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public static String _link1 = "";
public static anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public static int _currentversion = 0;
public static int _latesversion = 0;
public static anywheresoftware.b4a.objects.Timer _timerdown = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public maha.bharata.main _main = null;
public maha.bharata.abouthelp _abouthelp = null;
public maha.bharata.bmpicture _bmpicture = null;
public maha.bharata.donate _donate = null;
public maha.bharata.downloadservice _downloadservice = null;
public maha.bharata.enlarg _enlarg = null;
public maha.bharata.httputils2service _httputils2service = null;
public maha.bharata.parvasaramshalist _parvasaramshalist = null;
public maha.bharata.scroll _scroll = null;
public maha.bharata.searchcha _searchcha = null;
public maha.bharata.searchpada _searchpada = null;
public maha.bharata.tempsearch _tempsearch = null;
public maha.bharata.setweb _setweb = null;
public maha.bharata.servicecode _servicecode = null;
public maha.bharata.servicedown1 _servicedown1 = null;
public maha.bharata.servicelock _servicelock = null;
public maha.bharata.starter _starter = null;
public maha.bharata.textreading _textreading = null;
public maha.bharata.textreadingbookmark _textreadingbookmark = null;
public maha.bharata.textreadingintro _textreadingintro = null;
public maha.bharata.textreadparva _textreadparva = null;

public static Class<?> getObject() {
		return servicedown2.class;
	}
 /**
  * When the helper is not ready to run the start at once, the start is deferred, and the deferred
  * runnable raises service_create before handleStart so a create event always comes before the
  * start event on that path.
  */
 public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
		public void run() {
        handleStart(intent);
    }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicedown2) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // START_NOT_STICKY tells Android not to recreate the service on its own after killing it
        // unless new start intents are pending.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    /**
     * Looks up service_start in the table filled by loadHtSubs; here it takes one parameter, so
     * the intent is wrapped and passed along.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicedown2) Start **");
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
        // Set before anything else so any event raised during creation can already reach the
        // instance's fields.
        mostCurrent = this;
        if (processBA == null) {
		processBA = new BA(this, null, null, "maha.bharata", "maha.bharata.servicedown2");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Runs main's process-global setup by reflection; any failure, such as a missing class
            // or method, is rethrown unchecked and stops the service from being created.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Maps sub names to methods, which handleStart and raiseEvent use to find handlers such as
        // service_start.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {   
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.servicedown2", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Raises service_create only when the starter helper allows it now; otherwise the deferred
        // path in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicedown2) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start path, forwarded to onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (servicedown2) Destroy **");
		// Raised before mostCurrent is cleared so the destroy handler can still reach the
		// instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

/**
 * Creates an empty download list file when it is missing, so both reads below succeed; for a file
 * holding "a" and "b" on two lines, _playlist becomes [a, b] and _x the whole two-line text.
 */
public static String  _btncancel_click() throws Exception{
String _x = "";
// Make sure the download list file exists before reading it
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile,"");
 };
mostCurrent._main._playlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile);
_x = "";
_x = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile);
anywheresoftware.b4a.keywords.Common.LogImpl("615269897",BA.ObjectToString(mostCurrent._main._playlist),0);
anywheresoftware.b4a.keywords.Common.LogImpl("615269898",_x,0);
return "";
}
/**
 * Builds a request for main's _urllink1 whose event name "dd" matches dd_progress and dd_complete
 * here, with this class as the callback target.
 */
public static String  _btndownload_click() throws Exception{
maha.bharata.downloadservice._downloaddata _dd = null;
_dd = new maha.bharata.downloadservice._downloaddata();
_dd.url = mostCurrent._main._urllink1;
_dd.EventName = "dd";
_dd.Target = servicedown2.getObject();
// The call is queued rather than run now, so StartDownload runs after the current handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._downloadservice.getObject()),"StartDownload",_dd);
return "";
}
/**
 * Queues the download, then enables the one-second timer. The store page opens only when
 * _latesversion is greater than _currentversion, for example 3 against 2; equal values do nothing.
 */
public static String  _camparecode() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_btndownload_click();
_timerdown.Initialize(processBA,"timerdown",(long) (1000));
_timerdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Open the store page when a newer version is known
if ((_latesversion>_currentversion)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("614942217","update",0);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id=mp.pravachana");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
return "";
}
public static String  _dd_complete(maha.bharata.httpjob _jobdata) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
// On failure nothing is written and main is not notified; the job is released either way.
if (_jobdata._success /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.LogImpl("615204354","Job completed: code "+BA.ObjectToString(_jobdata._success /*boolean*/ ),0);
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens the file with append set to False, so each successful download replaces the previous
// contents.
_os = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile1,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_jobdata._getinputstream().getObject()),(java.io.OutputStream)(_os.getObject()));
_os.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("615204358","FILE DOWNLOADED ! ",0);
mostCurrent._main._downstatus = "ok";
// Marks the download as finished before queuing main's dt_Click, so that handler can already see
// "ok".
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"dt_Click");
 };
_jobdata._release /*String*/ ();
return "";
}
/**
 * Overwrites main's progress and total on every report, keeping only the latest pair.
 */
public static String  _dd_progress(long _progress,long _total) throws Exception{
mostCurrent._main._progress /*long*/  = _progress;
mostCurrent._main._total /*long*/  = _total;
return "";
}
/**
 * Sets each process global to its starting value; both version numbers start at 0, so the
 * comparison in _camparecode starts out false.
 */
public static String  _process_globals() throws Exception{
_link1 = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_currentversion = 0;
_latesversion = 0;
_timerdown = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
// Builds the remote address from a fixed base plus main's _downfile name, then runs the download
// and version check.
_link1 = "https://content.example/"+mostCurrent._main._downfile;
_camparecode();
_timerdown.Initialize(processBA,"timerdown",(long) (1000));
return "";
}
/**
 * Repeats the create steps, so each start command queues another download and rearms the timer.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_link1 = "https://content.example/"+mostCurrent._main._downfile;
_camparecode();
_timerdown.Initialize(processBA,"timerdown",(long) (1000));
return "";
}
/**
 * Turns the timer off on its first tick, roughly one second after _camparecode enables it, so it
 * fires once per run.
 */
public static String  _timerdown_tick() throws Exception{
_timerdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Empty handlers kept so the event names resolve; they do nothing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
    /**
     * Returns null, so clients cannot bind; the service is used only through start commands.
     */
    @Override
    public IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
