/*
 * Runs as an Android service that downloads a registration list and checks that the current e-mail
 * and device number appear in it. Its lifecycle plumbing matches servicecode: a shared processBA,
 * globals loaded by reflection, and service_create raised either directly or from a deferred
 * start. service_create and service_start each build _link1 from main._downfile and call
 * _camparecode, which asks downloadservice to fetch main._urllink with event prefix dd and enables
 * _timerdown. Progress is copied into main._progress and main._total; completion runs
 * ResumableSub_dd_Complete, which writes the body to main._downfile and, when either identifier is
 * missing from it, deletes registration files, marks the key invalid, waits one second and opens
 * main.
 */
package maha.bharata;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicedown1 extends Service {

	public static class servicedown1_BR extends android.content.BroadcastReceiver {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (servicedown1) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicedown1.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Every static sub reaches main's shared fields through this; it is null once onDestroy has
     * run.
     */
    static servicedown1 mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return servicedown1.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    // Runtime created once per process; the class name given here identifies this service
		    // to the runtime.
		    processBA = new BA(this, null, null, "maha.bharata", "maha.bharata.servicedown1");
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
        _service = new ServiceHelper(this);
        // Lets the runtime reach the running service; onDestroy clears it again.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.servicedown1", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicedown1) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicedown1) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start, with the unwrapped IntentWrapper only when the sub takes a parameter.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicedown1) Start **");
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
		BA.LogInfo("** Service (servicedown1) Destroy **");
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
public maha.bharata.servicecode _servicecode = null;
public maha.bharata.servicedown2 _servicedown2 = null;
public maha.bharata.servicelock _servicelock = null;
public maha.bharata.starter _starter = null;
public maha.bharata.textreading _textreading = null;
public maha.bharata.textreadingbookmark _textreadingbookmark = null;
public maha.bharata.textreadingintro _textreadingintro = null;
public maha.bharata.textreadparva _textreadparva = null;
public static String _link1 = "";
public static anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public static int _currentversion = 0;
public static int _latesversion = 0;
/**
 * One-second timer; its tick only disables it, so it fires at most once per enabling.
 */
public static anywheresoftware.b4a.objects.Timer _timerdown = null;
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btncancel_click() throws Exception{
// Creates an empty list file when missing; ReadList then loads its lines into main._playlist and
// ReadString the whole text.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile,"");
 };
mostCurrent._main._playlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile);
String _ss = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._downfile);
anywheresoftware.b4a.keywords.Common.LogImpl("614483465",BA.ObjectToString(mostCurrent._main._playlist),0);
anywheresoftware.b4a.keywords.Common.LogImpl("614483466",_ss,0);
return "";
}
public static String  _btndownload_click() throws Exception{
maha.bharata.downloadservice._downloaddata _d = null;
_d = new maha.bharata.downloadservice._downloaddata();
// The request URL comes from main._urllink, not from _link1.
_d.url = mostCurrent._main._urllink;
_d.EventName = "dd";
_d.Target = servicedown1.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._downloadservice.getObject()),"StartDownload",(Object)(_d));
return "";
}
public static String  _camparecode() throws Exception{
_btndownload_click();
// Initialize must come before setEnabled for the tick to be raised on this module's timerdown
// event.
_timerdown.Initialize(processBA,"timerdown",(long) (1000));
_timerdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Strictly greater only; when true a VIEW intent opens the store page of package mp.pravachana.
if (_latesversion>_currentversion) { 
anywheresoftware.b4a.keywords.Common.LogImpl("614155785","update",0);
anywheresoftware.b4a.objects.IntentWrapper _intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id="+"mp.pravachana");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
};
return "";
}
/**
 * Wraps the handler in a resumable sub so Sleep can pause it without blocking; parent is null, and
 * parent.mostCurrent still works because mostCurrent is static and resolves by class.
 */
public static void  _dd_complete(maha.bharata.httpjob _job1) throws Exception{
ResumableSub_dd_Complete rsub = new ResumableSub_dd_Complete(null,_job1);
rsub.resume(processBA, null);
}
/**
 * Each case is one step; state -1 ends the sub, and a return after Sleep leaves the state set so
 * the next resume call continues there.
 */
public static class ResumableSub_dd_Complete extends BA.ResumableSub {
public ResumableSub_dd_Complete(maha.bharata.servicedown1 parent,maha.bharata.httpjob _job1) {
this.parent = parent;
this._job1 = _job1;
}
maha.bharata.servicedown1 parent;
maha.bharata.httpjob _job1;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _maildetail = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// With a failed job the state stays 10, which ends the sub without the steps below.
if (_job1._success /*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("614417922","Job completed: code "+BA.ObjectToString(_job1._success /*boolean*/ ),0);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so the download replaces main._downfile's previous contents.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._main._downfile,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job1._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("614417926","webhost FILE DOWNLOADED ! ",0);
_maildetail = "";
// The whole file is read back so the membership test below can search it.
_maildetail = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._main._downfile);
if (true) break;

case 4:
// access stays only when the downloaded list names both this e-mail and this device
this.state = 9;
if (_maildetail.contains(parent.mostCurrent._main._emailname) && _maildetail.contains(parent.mostCurrent._main._devicenumber)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
if (true) break;

// On denial: removes regmbkey.txt and clintmb.txt, writes "invalid" to regbkey1.txt and restores
// vss1.vss from the assets.
case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.LogImpl("614417931","Access denaied!",0);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regmbkey.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"clintmb.txt");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regbkey1.txt","invalid");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vss1.vss",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss1.vss");
// Sleep returns control and later calls resume again; state 11 is set first so execution continues
// there after 1000 ms.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (1000));
this.state = 11;
return;
case 11:
this.state = 9;
// Opens main after the pause; state 9 then releases the job.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._main.getObject()));
if (true) break;

case 9:
// Reached after both outcomes of the membership test, so a successful job is always released here.
this.state = 10;
_job1._release();
if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _dd_progress(long _progress,long _total) throws Exception{
// Copied into main's fields so other modules can read the download progress.
mostCurrent._main._progress /*long*/  = _progress;
mostCurrent._main._total /*long*/  = _total;
return "";
}
public static String  _process_globals() throws Exception{
_link1 = "";
// Resets per-process state; _timerdown must exist here because _camparecode initializes it.
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_currentversion = 0;
_latesversion = 0;
_timerdown = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
// Builds _link1 from the current main._downfile before starting the check.
_link1 = "https://files.example/ep22/"+mostCurrent._main._downfile;
_camparecode();
_timerdown.Initialize(processBA,"timerdown",(long) (1000));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Replaces main._downfile with a fixed name, so the download and the list file both use it from
// here on.
mostCurrent._main._downfile /*String*/  = "someone@mail.example.txt";
_link1 = "https://files.example/"+mostCurrent._main._downfile /*String*/ ;
_camparecode();
_timerdown.Initialize(processBA,"timerdown",(long) (1000));
return "";
}
/**
 * Disables the timer on its first tick; no other work is done.
 */
public static String  _timerdown_tick() throws Exception{
_timerdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
