/*
 * Shows one parva of a text as a scrolling reader, built on Android activity callbacks that are
 * forwarded as named events through the BA runtime. onCreate builds the process-wide BA and polls
 * until the layout has a size. afterFirstLayout then creates the activity BA, resets the globals
 * and raises activity_create, which copies an asset list of lines to internal storage and shows a
 * 26-line block in clv1. Reaching the list's end can offer a purchase, show an activation message,
 * or append further blocks. Paging, font size and search handlers share the static counters
 * _currentline, _lineno and _pageno, and the instance held in mostCurrent.
 */
package maha.bharata;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Also acts as a B4AActivity, so the runtime can call addMenuItem and raise the event subs
 * declared below against whichever instance is mostCurrent.
 */
public class textreadparva extends Activity implements B4AActivity{
	/**
	 * Instance whose views and events are live. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set.
	 */
	public static textreadparva mostCurrent;
	/**
	 * Weak reference to an instance that paused without finishing, so that a later onCreate can
	 * finish it and keep only one instance alive.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause, but leaves processBA running and keeps
	 * mostCurrent.
	 */
	public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Shared by every instance. It is built once, by the first onCreate that finds it null.
     */
    public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
	/**
	 * Lets WaitForLayout run afterFirstLayout only once after each onCreate. onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It stays true only until the first create event has
	 * been raised in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation builds the process BA, loads the event subs and records the display
		// density. A later creation instead finishes a stale instance that paused without
		// finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "maha.bharata", "maha.bharata.textreadparva");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (textreadparva).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout finishes, so events are not treated
        // as running against a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	// requestFeature must come before setContentView on the next lines, or Android rejects
        	// it.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the link to any older activity BA, so nothing reaches old views before
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
		    BA.handler.postDelayed(wl, 5);
        }

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width. It then pins the layout
	 * params to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // mostCurrent is null if the activity paused before any layout happened, so polling
            // just stops.
            if (mostCurrent == null)
                return;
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
	/**
	 * The order matters: new activity BA, reset view ids, activity wrapper, process globals, then
	 * globals, which recreates the view wrappers. Only after that does activity_create run and
	 * load the layout into them, followed by the resume steps.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "maha.bharata", "maha.bharata.textreadparva");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created by the layout are numbered again from
        // the start for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.textreadparva", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (textreadparva) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became mostCurrent while activity_create ran, this one skips its
		// resume steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (textreadparva) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so menu items added
        // during activity_create show up in the action bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Creates the list on first use. The stored items are only turned into real menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Any reflection failure is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
			
		}
        // A hook that returns true has built the menu itself, so the item list is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room.
                    // SHOW_AS_ACTION_IF_ROOM is set by reflection, again only on API 11 and above.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in the
			// form the subs are looked up by.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button becomes the activity_actionbarhomeclick event. Every other item goes to the
    // default handling.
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
    // The hook's result is ignored, and the menu is always shown.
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
       // The event is raised only when the sub exists, so there is no cost for activities without
       // it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return textreadparva.class;
	}
    /**
     * Caches whether activity_keypress exists. Null means it has not been checked yet, and the
     * check runs on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the event runs from the handler
			// afterwards. Whether the activity finishes then depends on the sub's answer.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so the sub's answer decides whether the
				// system also sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer consumes the key. For example, if the sub returns false for
			// KEYCODE_BACK, the activity finishes and the key still counts as handled. A false
			// answer for any other key returns false, so the system handles it.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key press, a null or true answer from activity_keyup consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent, not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout ran, so there is
        // nothing to pause yet.
        if (_activity == null)
            return;
		// A stale instance being paused must not raise events or clear mostCurrent.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (textreadparva) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (textreadparva) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference stops a later onCreate from calling finish on a destroyed
		// instance.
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
    /**
     * The activity is held weakly, and the resume event is posted rather than raised inline. If
     * another instance has become mostCurrent by the time it runs, the event is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (textreadparva) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime handles the result first, and only then does the hook see the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which replaces every view wrapper and resets the reader fields. It
     * has to run before activity_create loads the layout.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays, so one activity_permissionresult event
        // is raised per permission, with true only for PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown unchecked and aborts activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Index just past the last line shown by activity_create or the reach-end handler. The next
	 * appended block starts here.
	 */
	public static int _currentline = 0;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btminus = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btplus = null;
	public anywheresoftware.b4a.objects.LabelWrapper _mylabel = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btok = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbcount = null;
	public static String _getitem = "";
	public anywheresoftware.b4a.objects.LabelWrapper _lbback = null;
	public anywheresoftware.b4a.objects.PanelWrapper _paneltool = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbbook = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbbookmark = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbindex = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbsearch = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbnext = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbpre = null;
	/**
	 * Text of the most recently built block. The font size handlers re-add it to clv1.
	 */
	public static String _matext = "";
	public anywheresoftware.b4a.objects.collections.List _mahatext = null;
	public static int _stpos = 0;
	public static int _lineno = 0;
	public static int _pageno = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _lbpagccount = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _pno = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbbm = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbsetting = null;
	public anywheresoftware.b4a.objects.collections.List _bmlist = null;
	public static String _savebmlist = "";
	public anywheresoftware.b4a.objects.LabelWrapper _lbhead = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelbm = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbsave = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _lvfontsize = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelsetting = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.samples.customlistview.customlistview _clv1 = null;
	/**
	 * Holds the last line read by the reach-end handler.
	 */
	public static String _kannadaitem = "";
	public anywheresoftware.b4a.objects.collections.List _parvatext = null;
	public static String _did = "";
	public static String _key = "";
	/**
	 * CRLF followed by a space, appended to blocks as padding. It is set at the start of
	 * activity_create.
	 */
	public static String _extraline = "";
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
	public maha.bharata.servicelock _servicelock = null;
	public maha.bharata.starter _starter = null;
	public maha.bharata.textreading _textreading = null;
	public maha.bharata.textreadingbookmark _textreadingbookmark = null;
	public maha.bharata.textreadingintro _textreadingintro = null;


public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _i = 0;
_extraline = anywheresoftware.b4a.keywords.Common.CRLF+" ";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (20));
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vss3.vss",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss3.vss");
mostCurrent._parvatext = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss3.vss");
_matext = "";
// show 26 lines starting at the line chosen in the parva list
_i = maha.bharata.parvasaramshalist._getlineno;
_lineno = _i;
{
final int limit12 = _i+25;
for (;_i <= limit12 ;_i = _i + 1 ) {
_matext = _matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._parvatext.Get(_i))+anywheresoftware.b4a.keywords.Common.CRLF+_extraline;
 }
};
_currentline = _i;
anywheresoftware.b4a.keywords.Common.LogImpl("627656215",BA.NumberToString(_i),0);
// clv1 and the other views are bound by this layout load, so the list can only be filled after it.
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
// The colours and size from main are set as clv1's defaults before the text item is added.
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btminus_click() throws Exception{
// The font size never drops below 23. For example, at 24 one click gives 23, and after that clicks
// return without changing anything.
if (mostCurrent._main._fontssize<=23) { 
if (true) return "";};
mostCurrent._clv1._defaulttextsize = mostCurrent._clv1._defaulttextsize-1;
mostCurrent._main._fontssize = (int) (mostCurrent._main._fontssize-1);
// The list is cleared and the same block added again, so the text is redrawn at the new size.
mostCurrent._clv1._clear();
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
anywheresoftware.b4a.keywords.Common.LogImpl("628049418",BA.NumberToString(mostCurrent._main._fontssize),0);
return "";
}
public static String  _btok_click() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _paddingtop = 0;
int _oldtop = 0;
int _oldheight = 0;
int _vposition = 0;
int _i = 0;
String _sdata = "";
// Builds a fresh result view for every search. The old scroll view is removed first, and the new
// one is placed 200 px from the top, at full width and 90% height.
if (mostCurrent._txtsearch.getText()!= null) { 
_su = new anywheresoftware.b4a.objects.StringUtils();
_paddingtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_oldtop = (int) (0);
_oldheight = (int) (0);
_vposition = (int) (0);
if (mostCurrent._sv.IsInitialized()) { 
mostCurrent._sv.RemoveView();
 };
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (200),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("628114957",BA.NumberToString(1),0);
{
final int step9 = 1;
// Scans searchcha's _txtlist with a case-sensitive substring test. Empty search text matches every
// entry.
final int limit9 = (int) (mostCurrent._searchcha._txtlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_sdata = BA.ObjectToString(mostCurrent._searchcha._txtlist.Get(_i));
if (_sdata.contains(mostCurrent._txtsearch.getText())==anywheresoftware.b4a.keywords.Common.True) { 
_vposition = (int) (_vposition+1);
// The same _mylabel wrapper is initialised again for each match, so afterwards the field holds
// only the last label.
mostCurrent._mylabel.Initialize(mostCurrent.activityBA,"MyLabel");
// each match is stacked below the previous label
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._mylabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_oldtop+_oldheight+_paddingtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._mylabel.setText(BA.ObjectToCharSequence(_sdata));
mostCurrent._mylabel.setTextSize((float) (50));
mostCurrent._mylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._mylabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The height is measured while the text size is still 50, before it is set to 20, so each label
// keeps the height fitted to the larger size.
mostCurrent._mylabel.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._mylabel.getObject()),BA.ObjectToCharSequence(mostCurrent._mylabel.getText())));
_oldtop = mostCurrent._mylabel.getTop();
_oldheight = mostCurrent._mylabel.getHeight();
mostCurrent._mylabel.setTextSize((float) (20));
}
 }
};
// The inner panel is sized to the last label's bottom plus the padding, so every match can be
// scrolled to. With no matches this is just the 3 dip padding.
mostCurrent._sv.getPanel().setHeight(_oldtop+_oldheight+_paddingtop);
// _vposition counts the matches.
mostCurrent._lbcount.setText(BA.ObjectToCharSequence(_vposition));
 };
return "";
}
/**
 * There is no upper limit here, unlike the floor in _btminus_click. The block is redrawn at the
 * new size.
 */
public static String  _btplus_click() throws Exception{
mostCurrent._clv1._defaulttextsize = mostCurrent._clv1._defaulttextsize+1;
mostCurrent._main._fontssize = (int) (mostCurrent._main._fontssize+1);
mostCurrent._clv1._clear();
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
anywheresoftware.b4a.keywords.Common.LogImpl("627983881",BA.NumberToString(mostCurrent._main._fontssize),0);
return "";
}
public static String  _checkreg() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"clintpn.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("627721734",_did,0);
// The expected key comes from main. The app exits only when regmbkey.txt exists and its content
// differs from that key. A missing file passes this check.
_key = mostCurrent._main._key;
// the stored registration key must match the expected one
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regmbkey.txt")) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regmbkey.txt").equals(_key) == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Unauthorised Usage"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 };
return "";
}
public static void  _clv1_reachend() throws Exception{
// parent is null. Its uses reach only static members, which Java resolves by type, so they do not
// throw.
ResumableSub_clv1_ReachEnd rsub = new ResumableSub_clv1_ReachEnd(null);
rsub.resume(processBA, null);
}
// Offers the purchase when unregistered, otherwise appends the next block of lines to the list.
public static class ResumableSub_clv1_ReachEnd extends BA.ResumableSub {
public ResumableSub_clv1_ReachEnd(maha.bharata.textreadparva parent) {
this.parent = parent;
}
maha.bharata.textreadparva parent;
int limit26;
int limit42;
int step26;
int step42;
String _selectch = "";
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
int _i = 0;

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
this.state = 38;
// The branch is chosen from the files in internal storage. With no clintbh.txt, a purchase is
// offered. If clintbh.txt exists but regmbkey.txt does not, an activation message is shown. If
// both exist, the key is checked and more text is appended.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"clintbh.txt")) { 
this.state = 3;
}else if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regmbkey.txt")) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
_selectch = "";
// Msgbox2 returns a DialogResponse code. It is kept as a string and compared with POSITIVE as a
// string.
_selectch = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Cost for Single Device Activation for lifetime is INR 3,000 (App can't be migrated to another device.)"),BA.ObjectToCharSequence("Example Trust"),"Procceed","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
if (true) break;

case 4:
this.state = 19;
if ((_selectch).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The sub suspends until billing_connected fires. State 39 then stores the result and continues at
// state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, parent.mostCurrent._starter._billing.ConnectIfNeeded(processBA));
this.state = 39;
return;

case 7:
this.state = 18;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Queries in-app details for the single id held by starter. State 40 stores both the result and
// the details list.
_sf = parent.mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent.mostCurrent._starter._ads_sdk_id)}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", processBA, this, _sf);
this.state = 40;
return;

case 10:
this.state = 17;
// A purchase is launched only if the query succeeded and returned exactly one product.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_result = parent.mostCurrent._starter._billing.LaunchBillingFlow(processBA,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails) (_skudetails.Get(0)))));
 if (true) break;

case 13:
this.state = 16;
// If the billing flow launched successfully, state 15 ends the sub. Otherwise state 16 opens the
// donate activity.
if (_result.getIsSuccess()) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
return;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._donate.getObject()));
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 38;
if (true) break;

case 21:
this.state = 38;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please activate the full Version with the code sent by us!"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
if (true) break;

case 23:
this.state = 24;
_checkreg();
anywheresoftware.b4a.keywords.Common.LogImpl("629032481",BA.NumberToString(_currentline),0);
if (true) break;

case 24:
this.state = 37;
if (_currentline+25<parent.mostCurrent._parvatext.getSize()) { 
this.state = 26;
}else {
this.state = 32;
}if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("629032483",BA.NumberToString(_currentline),0);
parent.mostCurrent._matext = "";
if (true) break;

case 27:
this.state = 30;
step26 = 1;
limit26 = _currentline+25;
_i = _currentline ;
this.state = 41;
if (true) break;

case 29:
this.state = 42;
// Each loop pass records the line it reads and adds it to the block.
parent.mostCurrent._kannadaitem = BA.ObjectToString(parent.mostCurrent._parvatext.Get(_i));
parent.mostCurrent._matext = parent.mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(parent.mostCurrent._parvatext.Get(_i));
if (true) break;

case 30:
this.state = 37;
_currentline = _i;
parent.mostCurrent._clv1._defaulttextcolor = (int) (parent.mostCurrent._main._fontscolor);
parent.mostCurrent._clv1._defaulttextbackgroundcolor = (int) (parent.mostCurrent._main._backscolor);
parent.mostCurrent._clv1._defaulttextsize = parent.mostCurrent._main._fontssize;
// The block is padded with CRLF and _extraline, then appended after the existing items instead of
// replacing them.
parent.mostCurrent._clv1._addtextitem(parent.mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+_extraline,parent.mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+_extraline);
_pageno = (int) (_currentline/(double)15);
parent.mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
parent.mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lbnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 32:
this.state = 33;
anywheresoftware.b4a.keywords.Common.LogImpl("629032505",BA.NumberToString(_currentline),0);
parent.mostCurrent._matext = "";
if (true) break;

case 33:
this.state = 36;
step42 = 1;
limit42 = parent.mostCurrent._parvatext.getSize()-1;
_i = _currentline ;
this.state = 43;
if (true) break;

case 35:
this.state = 44;
parent.mostCurrent._kannadaitem = BA.ObjectToString(parent.mostCurrent._parvatext.Get(_i));
parent.mostCurrent._matext = parent.mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(parent.mostCurrent._parvatext.Get(_i));
if (true) break;

case 36:
this.state = 37;
_currentline = _i;
parent.mostCurrent._clv1._defaulttextcolor = (int) (parent.mostCurrent._main._fontscolor);
parent.mostCurrent._clv1._defaulttextsize = parent.mostCurrent._main._fontssize;
parent.mostCurrent._clv1._defaulttextbackgroundcolor = (int) (parent.mostCurrent._main._backscolor);
parent.mostCurrent._clv1._addtextitem(parent.mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+_extraline,parent.mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+_extraline);
_pageno = (int) (_currentline/(double)15);
parent.mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
parent.mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lbnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = -1;
if (true) break;

case 39:
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 40:
this.state = 10;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 41:
this.state = 30;
// Loop test for the 26-line block. Step is always 1, so only the first half of the condition
// applies.
if ((step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26)) this.state = 29;
if (true) break;

case 42:
this.state = 41;
// Advances the index, then returns to the test in state 41.
_i = ((int)(0 + _i + step26)) ;
if (true) break;

case 43:
this.state = 36;
// Loop test for the remaining lines, up to the last index of the list.
if ((step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42)) this.state = 35;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step42)) ;
if (true) break;
}
}
}
}
/**
 * Copies the mm001.txt asset to internal storage and returns its whole content as one string.
 */
public static String  _getsentence() throws Exception{
String _data = "";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mm001.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mm001.txt");
_data = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mm001.txt");
anywheresoftware.b4a.keywords.Common.Rnd((int) (3),(int) (51));
return _data;
}
/**
 * Runs before every activity_create. It replaces the view wrappers so LoadLayout can bind fresh
 * views, and resets _currentline, _lineno and _pageno to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btminus = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btplus = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mylabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._getitem = "";
mostCurrent._lbback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltool = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbbook = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbbookmark = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbindex = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbsearch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbnext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbpre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._matext = "";
mostCurrent._mahatext = new anywheresoftware.b4a.objects.collections.List();
_stpos = 0;
_lineno = 0;
_pageno = 0;
mostCurrent._lbpagccount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pno = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbbm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbsetting = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bmlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._savebmlist = "";
mostCurrent._lbhead = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbsave = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvfontsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._panelsetting = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clv1 = new anywheresoftware.b4a.samples.customlistview.customlistview();
_currentline = 0;
mostCurrent._kannadaitem = "";
mostCurrent._parvatext = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._did = "";
mostCurrent._key = "";
mostCurrent._extraline = "";
return "";
}
public static String  _lbnext_click() throws Exception{
int _i = 0;
// Text that is not a number is replaced by the current _pageno, so the parse below cannot fail.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._pno.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
 };
if (Double.parseDouble(mostCurrent._pno.getText())<25) { 
mostCurrent._matext = "";
_lineno = (int) (Double.parseDouble(mostCurrent._pno.getText())*15+15);
{
final int step4 = 1;
final int limit4 = (int) (_lineno+15);
_i = _lineno ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Indices past the end of the list are skipped, so the last page may be short or empty.
if (_i<mostCurrent._parvatext.getSize()) { 
mostCurrent._matext = mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._parvatext.Get(_i));
 };
 }
};
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
// The page block is appended to clv1, not swapped in.
mostCurrent._clv1._addtextitem(_matext,_matext);
_pageno = (int) (_lineno/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
mostCurrent._lbpagccount.setText(BA.ObjectToCharSequence(" of 25"));
 }else if (Double.parseDouble(mostCurrent._pno.getText())<22647) { 
mostCurrent._matext = "";
_lineno = (int) (Double.parseDouble(mostCurrent._pno.getText())*15+15);
{
final int step13 = 1;
final int limit13 = (int) (_lineno+15-1);
_i = _lineno ;
for (;_i <= limit13 ;_i = _i + step13 ) {
if (_i<mostCurrent._parvatext.getSize()) { 
mostCurrent._matext = mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._parvatext.Get(_i));
 };
 }
};
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
_pageno = (int) (_lineno/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
mostCurrent._lbpagccount.setText(BA.ObjectToCharSequence(" of 25"));
_lineno = (int) (_lineno+15);
 }
;
return "";
}
public static String  _lbpre_click() throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._pno.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
 };
if (Double.parseDouble(mostCurrent._pno.getText())>0) { 
mostCurrent._matext = "";
_lineno = (int) (15*Double.parseDouble(mostCurrent._pno.getText())-15);
{
final int step3 = 1;
final int limit3 = (int) (_lineno+15);
_i = _lineno ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_i<mostCurrent._parvatext.getSize()) { 
mostCurrent._matext = mostCurrent._matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._parvatext.Get(_i));
 };
 }
};
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
_pageno = (int) (_lineno/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
mostCurrent._lbpagccount.setText(BA.ObjectToCharSequence(" of 25"));
 };
return "";
}
public static String  _lbsave_click() throws Exception{
// The current font size is stored as plain text in setting.txt. It is then applied to _mylabel,
// which holds the last search result label.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.txt",BA.NumberToString(mostCurrent._main._fontssize));
anywheresoftware.b4a.keywords.Common.LogImpl("628901378",BA.NumberToString(mostCurrent._main._fontssize),0);
mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mylabel.setTextSize((float) (mostCurrent._main._fontssize));
return "";
}
public static String  _lbsetting_click() throws Exception{
int _i = 0;
// The spinner is cleared first, so opening settings again does not add the sizes twice.
mostCurrent._lvfontsize.Clear();
mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelsetting.BringToFront();
// the counter is raised before each add, so sizes 5 to 50 are listed
_i = (int) (4) ;
while (_i <= 49) {
_i = _i + 1;
mostCurrent._lvfontsize.Add(BA.NumberToString(_i));
}
return "";
}
public static String  _lvfontsize_itemclick(int _position,Object _value) throws Exception{
// This only stores the size in main. clv1 picks it up the next time a block is redrawn or
// appended.
mostCurrent._main._fontssize = (int) (BA.ObjectToNumber(_value));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The billing events have empty bodies. Their results reach the reach-end sub through its WaitFor
 * calls.
 */
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
public static String  _label1_click() throws Exception{
return "";
}
public static String  _lbbm_click() throws Exception{
return "";
}
public static String  _lbbook_click() throws Exception{
return "";
}
public static String  _lbbookmark_click() throws Exception{
return "";
}
public static String  _lbindex_click() throws Exception{
return "";
}
public static String  _lbsearch_click() throws Exception{
return "";
}
/**
 * There are no process variables, so this does nothing.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _txtsearch_enterpressed() throws Exception{
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
return "";
}
}
