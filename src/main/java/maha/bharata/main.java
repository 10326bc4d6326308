/*
 * Starts the app and shares its static fields with the other screens. The first layout pass
 * prepares the process globals once. activity_create then copies vss1.vss and vss6.vss from the
 * assets when missing, reads the index and the saved font size, loads the main1 layout and adds
 * seven entries to clv2. A click on an entry writes a mode into the static status fields and
 * starts the matching screen; the Bookmarks entry shows panelbm over clv2 instead. A bookmark
 * click parses its record into a section index, scroll position, mode and font, then opens setweb.
 */
package maha.bharata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher: lists the screens in clv2 and the saved bookmarks in panelbm. Its process globals
 * are static and are read by every other module.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Holds the current instance between onCreate or onResume and onPause. Deferred work and the
	 * static event methods reach the views through it.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the static state of every listed module is set only once
     * per process, however often main is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance paused without finishing. A later onCreate in the same
     * process finishes it, so two main screens are not left open.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Modes handed to the next screen before it starts. main sets "bk" with "bsm" to read from the
     * beginning, "bmn" with a bookmark's mode letters, and "" for the introduction.
     */
    public static String _textreadstatus = "";
    public static String _textreadstatus1 = "";
    /**
     * "" opens searchcha as the index, and "upa" opens it as the Upakhyanas list.
     */
    public static String _searchstatus = "";
    public static String _slokanumbersch = "";
    public static int _getbmlineno = 0;
    public static int _slokaleftx = 0;
    public static int _slokalefty = 0;
    public static String _inappok = "";
    /**
     * 25 by default. activity_create replaces it with the value in setting.txt when that file
     * exists.
     */
    public static int _fontssize = 0;
    public static int _fontscolor = 0;
    public static int _backscolor = 0;
    /**
     * Holds one item per line of vss1.vss. activity_create shares this same List with searchcha.
     */
    public static List _txtlist = null;
    public static List _playlist = null;
    public static long _progress = 0L;
    public static long _total = 0L;
    public static String _downfile = "";
    public static String _downfile1 = "";
    public static String _urllink = "";
    public static String _urllink1 = "";
    public static String _downstatus = "";
    public static String _deviceid = "";
    public static String _devicenumber = "";
    public static String _emailname = "";
    public static String _key = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Wrappers created in _globals and bound to views by the main1 layout. clvbm on panelbm forms
     * the bookmark overlay.
     */
    public anywheresoftware.b4a.samples.customlistview.customlistview _clv2 = null;
    public anywheresoftware.b4a.samples.customlistview.customlistview _clvbm = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelbm = null;
    public maha.bharata.searchcha _searchcha = null;
    public maha.bharata.tempsearch _tempsearch = null;
    public maha.bharata.setweb _setweb = null;
    public maha.bharata.textreadparva _textreadparva = null;
    public maha.bharata.textreadingintro _textreadingintro = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA outlives the activity, so only the first creation in the process builds it;
		// later creations go to the else branch.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "maha.bharata", "maha.bharata.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The title must be removed before setContentView adds content, so this stays ahead of it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Repeated creations can queue several pollers, and this flag lets only the first one
			// that sees a sized layout run the setup.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width stays 0 until Android measures the layout, so this retries every 5 ms until
			// then.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "maha.bharata", "maha.bharata.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then this instance's globals, must exist before activity_create reads
        // them and fills the views created in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Only the first activity_create in the process receives true; later recreations get
		// false.
		isFirst = false;
		// activity_create may have started another screen and paused this one, and resume is then
		// not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu, so items added during activity_create appear.
        // It is called through reflection on API 11 and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Collects items for onCreateOptionsMenu, creating the list on first use.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the app handles activity_actionbarhomeclick.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true has built the menu itself.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's event name in lower case plus "_click". For example,
			// "mnuAbout" gives "mnuabout_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached subExists results: null until the first key event, then fixed for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is reported as handled at once and
			// activity_keypress runs on the next handler turn. Other keys run directly and fall
			// back to super when unhandled.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key. False on back finishes the activity; false
			// on any other key returns false, so onKeyDown passes the key to super.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		// The same rule as keypress applies: null or true consumes the key.
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls see the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the process stays marked active and mostCurrent keeps this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so the next onCreate can finish it;
        // onDestroy clears it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference, so a queued message does not keep a destroyed activity in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			// Runs only for the instance that posted it; a later resume, or a pause in between,
			// makes it return.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
    protected void onActivityResult(int requestCode, int resultCode,
         android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays. Each permission raises its own
        // activity_permissionresult with its name and whether it was granted, so two permissions
        // give two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }


public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // main runs first, so its defaults exist before the other modules run.
		        // httputils2service creates the download pool here.
		        main._process_globals();
starter._process_globals();
searchcha._process_globals();
tempsearch._process_globals();
setweb._process_globals();
textreadingintro._process_globals();
textreadparva._process_globals();
servicecode._process_globals();
servicedown1._process_globals();
servicedown2._process_globals();
servicelock._process_globals();
parvasaramshalist._process_globals();
searchpada._process_globals();
downloadservice._process_globals();
httputils2service._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The screens read vss1.vss and vss6.vss from the internal folder.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss1.vss")==anywheresoftware.b4a.keywords.Common.False) { 
// Copied only when missing, so later starts never overwrite the internal copy with the asset.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vss1.vss",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss1.vss");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss6.vss")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vss6.vss",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss6.vss");
 };
// ReadList gives one item per line.
_txtlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss1.vss");
// The readers' search (btok) reads searchcha._txtlist, also before the index has been opened.
searchcha._txtlist = _txtlist;
// setting.txt holds the size that the readers' lbsave wrote, e.g. "25".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.txt")) { 
// Parsed as a double and truncated, so "25" and "25.0" both give 25. Text that is not a number
// throws out of activity_create.
_fontssize = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.txt").trim()));
 };
// The layout binds clv2, clvbm and panelbm, so the list calls below must follow it.
mostCurrent._activity.LoadLayout("main1",mostCurrent.activityBA);
mostCurrent._panelbm.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The first argument is the shown text; the second is the key that _clv2_itemclick compares.
mostCurrent._clv2._addtextitem("Index","index");
mostCurrent._clv2._addtextitem("Upakhyanas","upa");
mostCurrent._clv2._addtextitem("Search","search");
mostCurrent._clv2._addtextitem("Read from the beginning","bk");
mostCurrent._clv2._addtextitem("Parva summaries","parva");
mostCurrent._clv2._addtextitem("Introduction","intro");
mostCurrent._clv2._addtextitem("Bookmarks","bm");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _clv2_itemclick(int _index,Object _value) throws Exception{
String _v = BA.ObjectToString(_value);
// Status fields are set before StartActivity so that the started screen finds them when it opens.
if ((_v).equals("index")) { 
_searchstatus = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._searchcha.getObject()));
 }else if ((_v).equals("upa")) { 
_searchstatus = "upa";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._searchcha.getObject()));
 }else if ((_v).equals("search")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._tempsearch.getObject()));
 }else if ((_v).equals("bk")) { 
_textreadstatus = "bk";
_textreadstatus1 = "bsm";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setweb.getObject()));
 }else if ((_v).equals("parva")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._textreadparva.getObject()));
 }else if ((_v).equals("intro")) { 
// textreadingintro starts at line 0 unless _textreadstatus is "bmo", "ch" or "pa".
_textreadstatus = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._textreadingintro.getObject()));
 }else if ((_v).equals("bm")) { 
// Bookmarks open as an overlay on this screen, and no other activity starts.
_showbookmarks();
 };
// A value that matches no key does nothing.
return "";
}
/**
 * Lists the records of bookmark.txt (written by setweb's lbbm) in clvbm; the first item closes
 * the panel.
 */
public static String  _showbookmarks() throws Exception{
List _bmlist = null;
String _r = "";
// Cleared first, so opening the panel again does not list the records twice.
mostCurrent._clvbm._clear();
// The value "" marks the back item, and _clvbm_itemclick only hides the panel for it.
mostCurrent._clvbm._addtextitem("<< Back","");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark.txt")) { 
_bmlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark.txt");
for (int i = 0; i <= _bmlist.getSize()-1; i++) {
_r = BA.ObjectToString(_bmlist.Get(i));
// Records missing any marker that _clvbm_itemclick parses are skipped. The shown label is
// everything before ",!", such as "<label> - <index> & , on <date>/<time>".
if (_r.contains(" & ") && _r.contains(",!") && _r.contains("#(")) { 
mostCurrent._clvbm._addtextitem(_r.substring(0,_r.indexOf(",!")),_r);
 };
 }
 };
// An opaque, clickable panel over clv2, so touches beside the list do not reach clv2.
mostCurrent._panelbm.setColor(_backscolor);
((android.view.View)(mostCurrent._panelbm.getObject())).setClickable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelbm.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Brought to the front so it is drawn over clv2.
mostCurrent._panelbm.BringToFront();
return "";
}
/**
 * A record is "\n<label> - <index> & , on <date>/<time>,!<image>@<x>,<y>#(<x>,<y>)<mode><font>";
 * it opens setweb in mode "bmn" at the saved scroll position.
 */
public static String  _clvbm_itemclick(int _index,Object _value) throws Exception{
String _r = BA.ObjectToString(_value);
// Hidden first, so both the back item and any record close the panel.
mostCurrent._panelbm.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_r).equals("")) { 
return "";};
// Take a record ending "Adi - 1.2 & , on D/T,!img@10,250#(0,0)bk18". The section index is "1.2",
// the text between the last " - " before " & " and " & ". x and y are 10 and 250. The rest after
// ")" is "bk18", so the mode is "bk" and the font is "18".
int _amp = _r.indexOf(" & ");
mostCurrent._searchcha._sargaindex = _r.substring(_r.lastIndexOf(" - ",_amp)+3,_amp).trim();
int _at = _r.indexOf("@",_amp);
int _hs = _r.indexOf("#(",_at);
String _xy = _r.substring(_at+1,_hs);
// Values are parsed as doubles and truncated, so "10.7" gives 10.
_slokaleftx = (int)(Double.parseDouble(_xy.substring(0,_xy.indexOf(","))));
_slokalefty = (int)(Double.parseDouble(_xy.substring(_xy.indexOf(",")+1)));
String _rest = _r.substring(_r.indexOf(")",_hs)+1).trim();
int _d = 0;
// Stops at the first digit. With no digit, the whole rest becomes the mode and the font is empty.
while (_d < _rest.length() && Character.isDigit(_rest.charAt(_d)) == false) { 
_d = _d+1;
 };
_textreadstatus1 = _rest.substring(0,_d);
mostCurrent._setweb._setfont = _rest.substring(_d);
_textreadstatus = "bmn";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setweb.getObject()));
return "";
}
/**
 * Called by servicedown2 when _downfile1 has been downloaded.
 */
public static String  _dt_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_downfile1)) { 
// When the file is missing, _playlist keeps its previous content, which at first is the empty list
// from _process_globals.
_playlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_downfile1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("61048577",BA.ObjectToString(_playlist),0);
return "";
}
public static String  _globals() throws Exception{
// Created before activity_create loads main1, which binds them to views.
mostCurrent._clv2 = new anywheresoftware.b4a.samples.customlistview.customlistview();
mostCurrent._clvbm = new anywheresoftware.b4a.samples.customlistview.customlistview();
mostCurrent._panelbm = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
String _id = null;
_textreadstatus = "";
_textreadstatus1 = "";
_searchstatus = "";
_slokanumbersch = "";
_getbmlineno = 0;
_slokaleftx = 0;
_slokalefty = 0;
_inappok = "";
_fontssize = 25;
_fontscolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
// _backscolor also colors the bookmark panel in _showbookmarks.
_backscolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_txtlist = new anywheresoftware.b4a.objects.collections.List();
_playlist = new anywheresoftware.b4a.objects.collections.List();
_progress = 0L;
_total = 0L;
_downfile = "reglist.txt";
_downfile1 = "content1.txt";
_urllink = "https://files.example/reglist.txt";
// _urllink1 ends with _downfile1, so both name the same file.
_urllink1 = "https://content.example/"+_downfile1;
_downstatus = "";
// The device's Android ID; a device without one gets a fixed id that no list names.
_id = android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
if (_id == null || _id.length() == 0) { 
_id = "unknown-device";};
// Both id fields get the same value.
_deviceid = _id;
_devicenumber = _id;
_emailname = "someone@mail.example";
_key = "unregistered";
return "";
}
}
