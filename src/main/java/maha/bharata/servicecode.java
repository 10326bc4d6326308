/*
 * Runs as an Android service that checks whether a newer release of the package ep2020.g is listed
 * and, if so, opens that package's store page. The first creation in the process builds the shared
 * BA runtime, loads process globals from main by reflection, and raises service_create, which
 * calls _camparecode. _camparecode stores the installed version code in _currentversion and asks
 * downloadservice to fetch _link1 with event prefix dd, so downloadservice later calls
 * _dd_complete here. That callback saves the body to mv.txt, has _btncancel_click parse the newest
 * version into _latesversion, deletes the file and compares the two numbers.
 */
package maha.bharata;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicecode extends Service {

	/**
	 * Forwards any broadcast to the service, wrapping the received intent in the
	 * b4a_internal_intent extra so the start path can unwrap it later.
	 */
	public static class servicecode_BR extends android.content.BroadcastReceiver {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (servicecode) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicecode.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach other modules through it,
     * such as _downloadservice in _btndownload_click.
     */
    static servicecode mostCurrent;
	/**
	 * Shared by every instance of this service in the process; a null value marks the first
	 * creation and guards the one-time setup below.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return servicecode.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process runs this block, so process globals are not reset
        // when the service is created again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "maha.bharata", "maha.bharata.servicecode");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown as a
                // RuntimeException and creation stops.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the name-to-method table that handleStart uses to look up service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.servicecode", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here but from the deferred
        // runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicecode) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback is forwarded with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper does not run the start at once, the queued runnable later raises
    	// service_create, then the start event, and then clears the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicecode) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not restart the service after killing it, so the
		// check runs again only on a new start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * If no service_start sub is registered, nothing is raised; if it takes a parameter, the
     * starting intent is unwrapped into an IntentWrapper first.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicecode) Start **");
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
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (servicecode) Destroy **");
		// The event is raised before processBA.service is cleared, so the sub still sees the
		// running service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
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
public maha.bharata.servicedown1 _servicedown1 = null;
public maha.bharata.servicedown2 _servicedown2 = null;
public maha.bharata.servicelock _servicelock = null;
public maha.bharata.starter _starter = null;
public maha.bharata.textreading _textreading = null;
public maha.bharata.textreadingbookmark _textreadingbookmark = null;
public maha.bharata.textreadingintro _textreadingintro = null;
public maha.bharata.textreadparva _textreadparva = null;
public static String _link1 = "";
/**
 * Package manager wrapper, created in _process_globals, used to read the installed version code.
 */
public static anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public static int _currentversion = 0;
/**
 * Newest version parsed from the downloaded list; stays 0 when the list is empty.
 */
public static int _latesversion = 0;
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Creates an empty mv.txt if it is missing, so the read below cannot fail on a missing file; an
 * empty file leaves _latesversion unchanged.
 */
public static String  _btncancel_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mv.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mv.txt","");
 };
String _ss = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mv.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("613697031",_ss,0);
if ((_ss).equals("") == false) { 
 // the latest version number follows the '@' after the package id and ends before the '#'
int _strst = _ss.indexOf("ep2020.g");
int _ste = _ss.indexOf("@",_strst);
// Example: for text "ep2020.g@57#", _ste points at '@' and the substring between it and the next
// '#' is "57". If the id is absent, indexOf returns -1 and the '@' search starts from the
// beginning; a missing '#' makes substring throw.
String _datetxt = _ss.substring((int) (_ste+1),_ss.indexOf("#",_ste));
// Parsing as double and casting truncates, so "57.9" gives 57.
_latesversion = (int) Double.parseDouble(_datetxt);
anywheresoftware.b4a.keywords.Common.LogImpl("613697041",BA.NumberToString(_latesversion),0);
 };
return "";
}
/**
 * Target is this class and EventName is dd, so downloadservice raises dd_complete and dd_progress
 * here; CallSubDelayed2 runs StartDownload once downloadservice is ready.
 */
public static String  _btndownload_click() throws Exception{
maha.bharata.downloadservice._downloaddata _d = null;
_d = new maha.bharata.downloadservice._downloaddata();
_d.url = _link1;
_d.EventName = "dd";
_d.Target = servicecode.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._downloadservice.getObject()),"StartDownload",(Object)(_d));
return "";
}
public static String  _camparecode() throws Exception{
_currentversion = _pm.GetVersionCode("ep2020.g");
// dd_complete reads mv.txt and compares once the download has saved it
_btndownload_click();
return "";
}
/**
 * Everything is skipped when the job failed, but the job is still released below.
 */
public static String  _dd_complete(maha.bharata.httpjob _job1) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_job1._success /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.LogImpl("613631490","Job completed: "+BA.ObjectToString(_job1._success /*boolean*/ ),0);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so each download replaces the previous contents of mv.txt.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mv.txt",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job1._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("613631494","FILE DOWNLOADED ! ",0);
_btncancel_click();
// The file is removed after parsing, so the next check starts from a fresh download.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mv.txt");
// Strictly greater only: with current 56 and latest 57 the store page opens; equal versions do
// nothing.
if (_latesversion>_currentversion) { 
anywheresoftware.b4a.keywords.Common.LogImpl("613434886","update",0);
anywheresoftware.b4a.objects.IntentWrapper _intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id=ep2020.g");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
};
 };
// Released whether or not the job succeeded.
_job1._release();
return "";
}
public static String  _dd_progress(long _progress,long _total) throws Exception{
return "";
}
/**
 * Runs once per process through initializeProcessGlobals; _link1 is the fixed source of the
 * version list.
 */
public static String  _process_globals() throws Exception{
_link1 = "https://updates.example/mv.txt";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_currentversion = 0;
_latesversion = 0;
return "";
}
/**
 * Starts the version check each time service_create is raised.
 */
public static String  _service_create() throws Exception{
_camparecode();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
