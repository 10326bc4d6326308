/*
 * Runs as an Android service that, when created, checks whether this device's id appears in a
 * downloaded text file and compares an installed package's version code with a stored latest
 * version. _camparecode reads the version, queues a download of _link1 through downloadservice,
 * scans the local mb.txt for main's device id into _devicestatus, then deletes mb.txt; dd_complete
 * later writes the downloaded body back to mb.txt. Lifecycle handling follows servicedown2: a
 * static processBA built in onCreate, mostCurrent set while the service lives, and a service_start
 * handler that does nothing here.
 */
package maha.bharata;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicelock extends Service {
	/**
	 * Turns any broadcast into a start of this service and passes the original intent along as an
	 * extra.
	 */
	public static class servicelock_BR extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (servicelock) OnReceive **");   
            android.content.Intent in = new android.content.Intent(context, servicelock.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
        }
    }
	/**
	 * Holds the live instance only between onCreate and onDestroy; _btndownload_click and
	 * _btncancel_click reach downloadservice and main through it.
	 */
	static servicelock mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public static String _link1 = "";
public static anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public static int _currentversion = 0;
public static int _latesversion = 0;
/**
 * Holds "ok" once this device's id has been found in mb.txt; nothing here sets it back to empty
 * except _process_globals.
 */
public static String _devicestatus = "";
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
public maha.bharata.servicedown2 _servicedown2 = null;
public maha.bharata.starter _starter = null;
public maha.bharata.textreading _textreading = null;
public maha.bharata.textreadingbookmark _textreadingbookmark = null;
public maha.bharata.textreadingintro _textreadingintro = null;
public maha.bharata.textreadparva _textreadparva = null;

public static Class<?> getObject() {
		return servicelock.class;
	}
 /**
  * Either runs the start at once or defers it behind a runnable that raises service_create first,
  * then the start event.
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
                    BA.LogInfo("** Service (servicelock) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    /**
     * Raises service_start, wrapping the intent only when the handler declares a parameter.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicelock) Start **");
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
        // The process-wide setup runs only on the first creation in a process, because processBA
        // stays set afterward.
        if (processBA == null) {
		processBA = new BA(this, null, null, "maha.bharata", "maha.bharata.servicelock");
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
        // A new helper is made on every creation, unlike processBA, because it is tied to this
        // instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {   
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.servicelock", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicelock) Create ***");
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
        BA.LogInfo("** Service (servicelock) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

/**
 * Ensures mb.txt exists so the read cannot fail on a missing file. The match is a plain substring
 * test: with id "123", text holding "x123y" also counts as a match.
 */
public static String  _btncancel_click() throws Exception{
String _x = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mb.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mb.txt","");
 };
_x = "";
_x = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mb.txt");
// The device is accepted when its id appears in the downloaded list
if (_x.contains(mostCurrent._main._deviceid)) { 
_devicestatus = "ok";};
anywheresoftware.b4a.keywords.Common.LogImpl("620381706",_x,0);
return "";
}
/**
 * Requests _link1 with event name "dd", so completion lands in dd_complete of this class.
 */
public static String  _btndownload_click() throws Exception{
maha.bharata.downloadservice._downloaddata _dd2 = null;
_dd2 = new maha.bharata.downloadservice._downloaddata();
_dd2.url = _link1;
_dd2.EventName = "dd";
_dd2.Target = servicelock.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._downloadservice.getObject()),"StartDownload",_dd2);
return "";
}
/**
 * Reads the version code of the other package before anything else.
 */
public static String  _camparecode() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_currentversion = _pm.GetVersionCode("maha.kg");
// The download is only queued, so the check on the next line reads mb.txt as it is now, either
// left by an earlier completed download or empty; the file is then deleted and a later dd_complete
// writes a fresh copy.
_btndownload_click();
_btncancel_click();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mb.txt");
// Open the store page when a newer version is known
if ((_latesversion>_currentversion)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("620119558","update",0);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id=maha.kg");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
return "";
}
public static String  _dd_complete(maha.bharata.httpjob _jobdata) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os1 = null;
if (_jobdata._success /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.LogImpl("620316162","Job completed: "+BA.ObjectToString(_jobdata._success /*boolean*/ ),0);
_os1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so each successful download replaces mb.txt entirely.
_os1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mb.txt",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_jobdata._getinputstream().getObject()),(java.io.OutputStream)(_os1.getObject()));
_os1.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("620316166","FILE DOWNLOADED ! ",0);
// The job is released inside the success branch.
_jobdata._release /*String*/ ();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Sets the fixed list address and resets the version numbers and device status for the process.
_link1 = "https://updates.example/mb.txt";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_currentversion = 0;
_latesversion = 0;
_devicestatus = "";
return "";
}
/**
 * The only path here that runs the device and version check, once per service creation.
 */
public static String  _service_create() throws Exception{
_camparecode();
return "";
}
/**
 * Does nothing, so later start commands repeat no check.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Ignores progress reports.
 */
public static String  _dd_progress(long _progress,long _total) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
    /**
     * Binding is not supported; the service works only through start commands.
     */
    @Override
    public IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
