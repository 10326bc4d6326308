/*
 * Shows a navigable, searchable index of entries read from the bundled list file vss2.vss and
 * hands a chosen entry to the setweb activity. Android lifecycle, menu, key and permission
 * callbacks go through the shared processBA to the underscore-prefixed subs, such as
 * activity_create, the click handlers and txtsearch_textchanged, which the runtime finds by name.
 * Startup runs in a fixed order: onCreate, a layout poll, afterFirstLayout, then globals and
 * activity_create, then the resume event. Screen state lives in static fields and in fields
 * reached through mostCurrent. _selitem records how deep the list has been drilled, so
 * lbback_click can rebuild the level above.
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

public class searchcha extends Activity implements B4AActivity{
	/**
	 * The instance now in front. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. The static subs reach every view and list through it, so they need it to
	 * be non-null when they run.
	 */
	public static searchcha mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. Each onCreate resets it so the poll runs
	 * again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument, then cleared after the first create in
	 * the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate creates it and later instances reuse it;
	 * every event raise and hook call goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that paused without finishing, so the next onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    public static int _getlineno = 0;
    public static long _slhight = 0L;
    /**
     * Flips between "" and "blue" while the top-level list is built, so consecutive rows alternate
     * style. It is static, so mostCurrent._listcolor in globals names this same field.
     */
    public static String _listcolor = "";
    /**
     * Navigation marker with four possible states. After a top-level tap it holds "mparva" plus
     * the tapped value, and after a second-level tap "uparva" plus the value. After a leaf tap it
     * holds the raw value, and at the top level it is empty. lbback_click reads its first six
     * characters, and mostCurrent._selitem names this same static field.
     */
    public static String _selitem = "";
    /**
     * Set to "tempback" when the top-level list is shown. label1_click then forwards taps to
     * clv1_itemclick instead of opening the reader directly.
     */
    public static String _setbck = "";
    /**
     * Appended after item text to give rows extra height. activity_create sets it to a newline and
     * a space, and globals resets it to empty.
     */
    public static String _extraline = "";
    public static String _content = "";
    public static String _content1 = "";
    public static String _getitemstatus = "";
    public static String _getitem = "";
    public static String _getitem2 = "";
    public static String _searchpada1 = "";
    public static String _tempgetitem = "";
    public static String _bookno = "";
    public static List _txtlist = null;
    public static List _textlist = null;
    public static String _headitem = "";
    public static String _getpadaitem = "";
    public static String _parvaindex = "";
    public static String _kandaindex = "";
    public static String _sargaindex = "";
    public static String _kandano = "";
    public static String _sargano = "";
    public static String _lastlinech = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.StringUtils _su = null;
    public anywheresoftware.b4a.objects.LabelWrapper _textlb = null;
    public anywheresoftware.b4a.samples.customlistview.customlistview _clv1 = null;
    public anywheresoftware.b4a.samples.customlistview.customlistview _clv2 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btok = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
    public anywheresoftware.b4a.objects.collections.List _chlist = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbback = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbsearch = null;
    public anywheresoftware.b4a.objects.PanelWrapper _paneltool = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbcount = null;
    public anywheresoftware.b4a.objects.collections.List _parvalist = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbfont = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelprogressbar = null;
    public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
    public anywheresoftware.b4a.objects.Timer _timerprogress = null;
    /**
     * References to the app's other modules. The subs below read main's shared fields and start
     * setweb and main through them.
     */
    public maha.bharata.main _main = null;
    public maha.bharata.abouthelp _abouthelp = null;
    public maha.bharata.bmpicture _bmpicture = null;
    public maha.bharata.donate _donate = null;
    public maha.bharata.downloadservice _downloadservice = null;
    public maha.bharata.enlarg _enlarg = null;
    public maha.bharata.httputils2service _httputils2service = null;
    public maha.bharata.parvasaramshalist _parvasaramshalist = null;
    public maha.bharata.scroll _scroll = null;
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
    public maha.bharata.textreadparva _textreadparva = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, registers this class's subs with it
		// and records the display density used for dip scaling. Later instances instead finish the
		// one held in previousOne, so only one stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "maha.bharata", "maha.bharata.searchcha");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (searchcha).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised activity_create, so events that arrive
        // earlier see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
        // Cleared so nothing uses the previous instance's activity context until afterFirstLayout
        // sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the layout params to the
	 * measured size and runs afterFirstLayout once. It stops without action if mostCurrent has
	 * been cleared by a pause or the flag is already set.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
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
	 * Finishes creation once the layout has a size. It builds the activity-level BA, resets view
	 * ids, runs globals, raises activity_create with isFirst, then raises activity_resume if this
	 * instance is still current. globals must come first because it replaces the view and list
	 * wrappers that activity_create then fills.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "maha.bharata", "maha.bharata.searchcha");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Reset so views created by this instance's layouts are numbered from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event on the first create and a CREATE event
        // carrying this instance's contexts. The activity wrapper is then reinitialized for the
        // shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.searchcha", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (searchcha) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create let another instance become current, the resume event is left to that
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (searchcha) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added through addMenuItem during activity_create are
        // shown. The call goes through reflection so the class still loads on API levels without
        // this method.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // It is set by reflection so older API levels still load this class.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale to match sub names. An item
			// with event name "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the press; any other item
    // falls through to Android.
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
    // Returns true whatever the hook did, so the menu is displayed.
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
    /**
     * Forwards focus changes only when the matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as the sender.
	 */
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
    /**
     * Gives the runtime this activity's class, for example so other modules can start it.
     */
    public static Class<?> getObject() {
		return searchcha.class;
	}
	/**
	 * These two cache whether activity_keypress and activity_keyup exist. null means not looked up
	 * yet, so each subExists lookup runs at most once per instance.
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
		/**
		 * A true or null result from activity_keypress consumes the key. A false result lets Back
		 * close the activity and lets other keys go to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back with a false result closes the activity here, because on the posted path
				// the key was already reported as handled and the default handler never sees it.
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
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
            BA.LogInfo("** Activity (searchcha) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (searchcha) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so a new instance's onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne here stops a later onCreate from finishing an instance that is
		// already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised directly, so the resume sub runs on the handler after
        	// onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and drops the resume if that instance is no longer current when
     * the message runs, so a stale message never resumes a replaced activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            searchcha current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (searchcha) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
    protected void onActivityResult(int requestCode, int resultCode,
         android.content.Intent data) {
         // Results go to processBA first, then to any onactivityresult hook, which receives only
         // the request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals sub, which recreates this screen's view and list wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event per permission. Each carries the name and whether it was granted.
            // grantResults must be at least as long as permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Loads this package's main class by name and runs its initializeProcessGlobals. Any failure,
 * including a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
}
/**
 * Builds the screen. It makes sure the font-size setting file exists, loads layout "1", adds
 * textlb and sets lbfont's caption. It then copies and reads the list file into _chlist and fills
 * clv1 according to main._searchstatus.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _packages = null;
String _hasfont = "";
String _packagename = "";
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _dot = 0;
// On a first run the setting file is created with "150", so the read below finds a value every
// time.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settfont.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settfont.txt","150");
 };
mostCurrent._setweb._setfont = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settfont.txt");
// Ticks every 500 ms once enabled. Its tick hides the progress panel and disables the timer again,
// so it acts as a one-shot delay.
mostCurrent._timerprogress.Initialize(processBA,"timerprogress",(long) (500));
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._textlb.Initialize(mostCurrent.activityBA,"textlb");
// Placed 200 pixels from the top at full width and 90 percent of the height. On a 1080 by 1920
// screen that is 1080 by 1728.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._textlb.getObject()),(int) (0),(int) (200),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._txtsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 // Offer to set up the fonts if the Indic keyboard is already installed, otherwise to install it
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Scans every installed package name and logs each one. hasfont becomes "yes" when any name
// contains the input-method package id tested below.
_packages = _pm.GetInstalledPackages();
_hasfont = "";
{
final int step12 = 1;
final int limit12 = (int) (_packages.getSize()-1);
for (int i = (int) (0) ;(step12 > 0 && i <= limit12) || (step12 < 0 && i >= limit12) ;i = ((int)(0 + i + step12))  ) {
_packagename = BA.ObjectToString(_packages.Get(i));
anywheresoftware.b4a.keywords.Common.LogImpl("66815767",_packagename,0);
if (_packagename.contains("com.google.android.apps.inputmethod.hindi")) { 
_hasfont = "yes";
 };
 }
};
if ((_hasfont).equals("yes")) { 
mostCurrent._lbfont.setText(BA.ObjectToCharSequence("Set Indian Fonts"));
 }else {
mostCurrent._lbfont.setText(BA.ObjectToCharSequence("Install Indian Fonts"));
 };
_extraline = "\n ";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Yellow background with corner radius 20 for the search box.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Yellow,(int) (20));
mostCurrent._txtsearch.setBackground(_cd.getObject());
// Shares main's list object instead of copying it.
_txtlist = mostCurrent._main._txtlist;
// The asset is copied over the internal copy on every create, then read back as one list entry per
// line.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vss2.vss",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss2.vss");
mostCurrent._chlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss2.vss");
// In "upa" mode the list shows only entries that contain the marker text, with no drill-down
// grouping. Otherwise it shows the top-level entries.
if ((mostCurrent._main._searchstatus).equals("upa")) { 
mostCurrent._clv1._clear();
_content = "";
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._chlist.getSize()-1);
for (int i = (int) (0) ;(step30 > 0 && i <= limit30) || (step30 < 0 && i >= limit30) ;i = ((int)(0 + i + step30))  ) {
_content = BA.ObjectToString(mostCurrent._chlist.Get(i));
if (_content.contains(".")) { 
// For "0123456.Title" the dot is at 7, so the prefix "0123456" qualifies. A leading "x" is
// stripped from the shown text but kept in the item value, which also carries the newline padding.
_dot = _content.indexOf(".");
 // Only entries with a seven character index before the dot
if (_content.substring((int) (0),_dot).length()==7 && _content.contains("\u092a\u093e\u0916\u094d\u092f\u093e\u0928")) { 
if (_content.startsWith("x")) { 
mostCurrent._clv1._addtextitem(_content.substring((int) (1),_content.length())+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 }else {
mostCurrent._clv1._addtextitem(_content+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 };
 };
 };
 }
};
 }else {
// From here on, label1_click routes taps through clv1_itemclick.
_setbck = "tempback";
{
final int step45 = 1;
final int limit45 = (int) (mostCurrent._chlist.getSize()-1);
for (int i = (int) (0) ;(step45 > 0 && i <= limit45) || (step45 < 0 && i >= limit45) ;i = ((int)(0 + i + step45))  ) {
_content = BA.ObjectToString(mostCurrent._chlist.Get(i));
_content1 = _content;
// Every entry needs at least eight characters, because positions 2 to 6 are tested and the title
// starts at 8. An entry is top level when positions 2 to 6 are zeros: "0500000 Name" is shown as
// "05  -  Name", while the full line stays the item value.
if ((_content.substring((int) (2),(int) (7))).equals("00000")) { 
_content = _content.substring((int) (0),(int) (2))+"  -  "+_content.substring((int) (8),_content.length());
 // Alternate between the red and the blue item style
if ((_listcolor).equals("")) { 
// Each row is a 200-pixel-high custom panel as wide as clv1, with the unmodified entry as its
// value.
mostCurrent._clv1._add(_createlistitem(_content,mostCurrent._clv1._asview().getWidth(),(int) (200)),(int) (200),(Object)(_content1));
_listcolor = "blue";
 }else {
mostCurrent._clv1._add(_createlistitemb(_content,mostCurrent._clv1._asview().getWidth(),(int) (200)),(int) (200),(Object)(_content1));
_listcolor = "";
 };
 };
 }
};
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Rebuilds clv1 with every entry that contains the search box text, stripping a leading "x" from
 * the shown text. Empty search text matches every entry, because String.contains returns true for
 * an empty argument.
 */
public static String  _btok_click() throws Exception{
mostCurrent._clv1._clear();
_content = "";
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._chlist.getSize()-1);
for (int i = (int) (0) ;(step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2) ;i = ((int)(0 + i + step2))  ) {
_content = BA.ObjectToString(mostCurrent._chlist.Get(i));
if (_content.contains(mostCurrent._txtsearch.getText())) { 
if (_content.startsWith("x")) { 
mostCurrent._clv1._addtextitem(_content.substring((int) (1),_content.length()),mostCurrent._chlist.Get(i));
 }else {
mostCurrent._clv1._addtextitem(_content,mostCurrent._chlist.Get(i));
 };
 };
 }
};
return "";
}
/**
 * Works on clv2. It finds the row holding the clicked button and sets that row's first view to
 * "Clicked!". It then removes each row whose third view, a check box, is checked.
 */
public static String  _button1_click() throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_index = mostCurrent._clv2._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_p = mostCurrent._clv2._getpanel(_index);
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_p.GetView((int) (2)).getObject()));
_lbl.setText(BA.ObjectToCharSequence("Clicked!"));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
 // Walk backwards so removing an item does not shift the ones still to be checked
{
final int step6 = -1;
final int limit6 = (int) (0);
for (_i = (int) (mostCurrent._clv2._getsize()-1) ;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_p = mostCurrent._clv2._getpanel(_i);
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_p.GetView((int) (2)).getObject()));
if (_chk.getChecked()) { 
mostCurrent._clv2._removeat(_i);
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("67274512","Checked items: "+BA.ObjectToString(_lst),0);
return "";
}
/**
 * Shows a message box with the clicked clv2 row's value and the state of that row's check box.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
_index = mostCurrent._clv2._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_p = mostCurrent._clv2._getpanel(_index);
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_p.GetView((int) (2)).getObject()));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Item value: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._clv2._getvalue(_index))+"\n"+"Check value: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_chk.getChecked())),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
}
/**
 * Handles a tap in clv1 according to the seven-character index at the start of the value.
 * Top-level and second-level taps refill clv1 with the group below and record the level in
 * selitem; any other entry opens the reader.
 */
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
double _noparva = 0;
// Without regmbkey.txt and with main._inappok not "ok", tapping an index above 3 shows the
// purchase message; the code below runs in either case.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regmbkey.txt")==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._main._inappok).equals("ok") == false && _index>3) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please buy full version to navigate all contents"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 };
 };
mostCurrent._main._textreadstatus = "ch";
_tempgetitem = "";
// The value is kept in tempgetitem for the branch tests, in selitem for back navigation and in
// headitem. getitem is then cut to the prefix used for filtering.
_tempgetitem = BA.ObjectToString(_value);
_selitem = BA.ObjectToString(_value);
_getitem = BA.ObjectToString(_value);
_headitem = _getitem;
anywheresoftware.b4a.keywords.Common.LogImpl("66881559",_getitem,0);
// Top-level tap. With value "0500000 Name" the prefix is "05", and clv1 is refilled with entries
// starting with "05" whose positions 4 to 6 are zeros: the group header and its second-level
// entries.
if ((_tempgetitem.substring((int) (2),(int) (7))).equals("00000")) { 
_selitem = "mparva"+_getitem;
_getitem = _getitem.substring((int) (0),(int) (2));
mostCurrent._clv1._clear();
{
final int step21 = 1;
final int limit21 = (int) (mostCurrent._chlist.getSize()-1);
for (int i = (int) (0) ;(step21 > 0 && i <= limit21) || (step21 < 0 && i >= limit21) ;i = ((int)(0 + i + step21))  ) {
_content = BA.ObjectToString(mostCurrent._chlist.Get(i));
// Assumes position 1 of every entry is a digit, since Double.parseDouble throws otherwise.
_noparva = Double.parseDouble(_content.substring((int) (1),(int) (2)));
if (_content.startsWith(_getitem) && (_content.substring((int) (4),(int) (7))).equals("000")) { 
if ((_content.substring((int) (2),(int) (7))).equals("00000")) { 
mostCurrent._clv1._addtextitem(_content.substring((int) (0),(int) (2))+"  -  "+_content.substring((int) (8),_content.length())+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 }else {
mostCurrent._clv1._addtextitem(_content.substring((int) (0),(int) (4))+" - "+_content.substring((int) (8),_content.length())+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 };
 };
 }
};
 }else 
if ((_tempgetitem.substring((int) (4),(int) (7))).equals("000") && Double.parseDouble(_tempgetitem.substring((int) (1),(int) (2)))>0) { 
_selitem = "uparva"+_getitem;
_getitem = _getitem.substring((int) (0),(int) (4));
mostCurrent._clv1._clear();
{
final int step44 = 1;
final int limit44 = (int) (mostCurrent._chlist.getSize()-1);
for (int i = (int) (0) ;(step44 > 0 && i <= limit44) || (step44 < 0 && i >= limit44) ;i = ((int)(0 + i + step44))  ) {
_content = BA.ObjectToString(mostCurrent._chlist.Get(i));
_noparva = Double.parseDouble(_content.substring((int) (1),(int) (2)));
if (_content.startsWith(_getitem)) { 
if ((_content.substring((int) (4),(int) (7))).equals("000")) { 
mostCurrent._clv1._addtextitem(_content.substring((int) (0),(int) (4))+" - "+_content.substring((int) (8),_content.length())+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 }else {
mostCurrent._clv1._addtextitem(BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 };
 };
 }
};
 }else 
if ((_tempgetitem.substring((int) (0),(int) (7))).equals("1001000") || (_tempgetitem.substring((int) (0),(int) (7))).equals("1002000")) { 
_selitem = "uparva"+_getitem;
_getitem = _getitem.substring((int) (0),(int) (4));
mostCurrent._clv1._clear();
{
final int step66 = 1;
final int limit66 = (int) (mostCurrent._chlist.getSize()-1);
for (int i = (int) (0) ;(step66 > 0 && i <= limit66) || (step66 < 0 && i >= limit66) ;i = ((int)(0 + i + step66))  ) {
_content = BA.ObjectToString(mostCurrent._chlist.Get(i));
_noparva = Double.parseDouble(_content.substring((int) (1),(int) (2)));
if (_content.startsWith(_getitem)) { 
if ((_content.substring((int) (4),(int) (7))).equals("000")) { 
mostCurrent._clv1._addtextitem(_content.substring((int) (0),(int) (4))+" - "+_content.substring((int) (8),_content.length())+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 }else {
mostCurrent._clv1._addtextitem(BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline,BA.ObjectToString(mostCurrent._chlist.Get(i))+"\n"+_extraline);
 };
 };
 }
};
 }else {
 // A sarga entry: open it in the reader
_sargaindex = BA.ObjectToString(mostCurrent._clv1._getvalue(_index));
// The first seven characters of the stored value identify the entry handed to the reader.
_sargaindex = _sargaindex.substring((int) (0),(int) (7));
mostCurrent._main._textreadstatus1 = "bsm";
// The progress panel is shown and the timer is disabled then re-enabled, which restarts its 500 ms
// count. timerprogress_tick therefore hides the panel half a second after this tap.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerprogress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_getitem = _getitem.substring((int) (0),(int) (7));
anywheresoftware.b4a.keywords.Common.LogImpl("66881643",_getitem,0);
anywheresoftware.b4a.keywords.Common.LogImpl("66881653",BA.NumberToString(_getlineno),0);
mostCurrent._panelprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerprogress.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Opens setweb. getitem and sargaindex have been cut to seven characters just above and stay in
// this class's static fields.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setweb.getObject()));
 };
return "";
}
public static String  _clv1_reachend() throws Exception{
return "";
}
/**
 * Inserts a new 70 dip row with text and value "Item !!!" at the tapped position in clv2.
 */
public static String  _clv2_itemclick(int _index,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("67012353",BA.NumberToString(_index)+" = "+BA.ObjectToString(_value),0);
mostCurrent._clv2._insertat(_index,_createlistitem("Item !!!",mostCurrent._clv2._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),"Item !!!");
return "";
}
/**
 * Builds a row panel of the given size and loads the "playread" layout into it. It then styles
 * label1 red, 24-point and centred, with 10 dip margins: for width 1080 at density 2 the label is
 * 1040 pixels wide. Each call also sets clv2's default text background and the activity background
 * to main._backscolor.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _text,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),_width,_height);
_p.LoadLayout("playread",mostCurrent.activityBA);
_p.setColor((int) (mostCurrent._main._backscolor));
_p.BringToFront();
mostCurrent._clv2._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._activity.setColor((int) (mostCurrent._main._backscolor));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._label1.setHeight(_height);
mostCurrent._label1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._label1.setWidth((int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._label1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_text));
mostCurrent._label1.setTextSize((float) (24));
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.BringToFront();
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return _p;
}
/**
 * Same as createlistitem except that label1 is blue; activity_create alternates the two.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitemb(String _text,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),_width,_height);
_p.LoadLayout("playread",mostCurrent.activityBA);
_p.setColor((int) (mostCurrent._main._backscolor));
_p.BringToFront();
mostCurrent._clv2._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._activity.setColor((int) (mostCurrent._main._backscolor));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._label1.setHeight(_height);
mostCurrent._label1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._label1.setWidth((int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._label1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_text));
mostCurrent._label1.setTextSize((float) (24));
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.BringToFront();
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return _p;
}
/**
 * Recreates every view and list wrapper and clears the per-screen strings. afterFirstLayout runs
 * it before activity_create for each new instance, so navigation state such as selitem starts
 * empty.
 */
public static String  _globals() throws Exception{
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
_slhight = 0L;
mostCurrent._textlb = new anywheresoftware.b4a.objects.LabelWrapper();
_setbck = "";
mostCurrent._listcolor = "";
_selitem = "";
_extraline = "";
mostCurrent._clv1 = new anywheresoftware.b4a.samples.customlistview.customlistview();
mostCurrent._clv2 = new anywheresoftware.b4a.samples.customlistview.customlistview();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._content = "";
mostCurrent._content1 = "";
mostCurrent._chlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbsearch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltool = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._selitem = "";
mostCurrent._lbcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._getitemstatus = "";
mostCurrent._parvalist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbfont = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelprogressbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._timerprogress = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Finds the clv1 row holding the tapped label and stores its value in tempsearch._searchpada1. On
 * the top-level list built in activity_create it forwards to clv1_itemclick. Otherwise it records
 * the row index in sargano and the value's first seven characters in searchpada1, then opens
 * setweb.
 */
public static String  _label1_click() throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_index = mostCurrent._clv1._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_p = mostCurrent._clv1._getpanel(_index);
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
mostCurrent._tempsearch._searchpada1 = BA.ObjectToString(mostCurrent._clv1._getvalue(_index));
if ((mostCurrent._setbck).equals("tempback")) { 
_clv1_itemclick(_index,(Object)(mostCurrent._tempsearch._searchpada1));
 }else {
mostCurrent._main._textreadstatus = "ch";
_sargano = BA.NumberToString(_index);
mostCurrent._tempsearch._searchpada1 = BA.ObjectToString(mostCurrent._clv1._getvalue(_index));
_searchpada1 = BA.ObjectToString(mostCurrent._clv1._getvalue(_index));
_searchpada1 = _searchpada1.substring((int) (0),(int) (7));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setweb.getObject()));
 };
return "";
}
/**
 * Moves one level up. With selitem empty it opens main. "mparva" rebuilds the top level and clears
 * selitem. "uparva" takes characters 6 and 7 of selitem as the group prefix, so "uparva0512000
 * Name" gives "05", rebuilds that group and leaves selitem at "mparva". Anything else rebuilds the
 * top level; rows rebuilt here carry no newline padding.
 */
public static String  _lbback_click() throws Exception{
if ((mostCurrent._selitem).equals("") == false) { 
mostCurrent._clv1._clear();
// substring(0,6) needs selitem to be at least six characters long, and every nonempty value stored
// in it is.
if ((mostCurrent._selitem.substring((int) (0),(int) (6))).equals("mparva")) { 
mostCurrent._selitem = "";
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._chlist.getSize()-1);
for (int _i = (int) (0) ;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
mostCurrent._content = BA.ObjectToString(mostCurrent._chlist.Get(_i));
if ((mostCurrent._content.substring((int) (2),(int) (7))).equals("00000")) { 
mostCurrent._clv1._addtextitem(mostCurrent._content.substring((int) (0),(int) (2))+"  -  "+mostCurrent._content.substring((int) (8),mostCurrent._content.length()),mostCurrent._chlist.Get(_i));
 };
 }
};
 }else 
if ((mostCurrent._selitem.substring((int) (0),(int) (6))).equals("uparva")) { 
_getitem = mostCurrent._selitem.substring((int) (6),(int) (8));
anywheresoftware.b4a.keywords.Common.LogImpl("67733262",_getitem,0);
mostCurrent._clv1._clear();
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._chlist.getSize()-1);
for (int _i = (int) (0) ;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
mostCurrent._content = BA.ObjectToString(mostCurrent._chlist.Get(_i));
if (mostCurrent._content.startsWith(_getitem) && (mostCurrent._content.substring((int) (4),(int) (7))).equals("000")) { 
if ((mostCurrent._content.substring((int) (2),(int) (7))).equals("00000")) { 
mostCurrent._clv1._addtextitem(mostCurrent._content.substring((int) (0),(int) (2))+"  -  "+mostCurrent._content.substring((int) (8),mostCurrent._content.length()),mostCurrent._chlist.Get(_i));
 }else {
mostCurrent._clv1._addtextitem(mostCurrent._content.substring((int) (0),(int) (4))+" - "+mostCurrent._content.substring((int) (8),mostCurrent._content.length()),mostCurrent._chlist.Get(_i));
 };
 };
 }
};
mostCurrent._selitem = "mparva";
 }else {
{
final int step27 = 1;
final int limit27 = (int) (mostCurrent._chlist.getSize()-1);
for (int _i = (int) (0) ;(step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27) ;_i = ((int)(0 + _i + step27))  ) {
mostCurrent._content = BA.ObjectToString(mostCurrent._chlist.Get(_i));
if ((mostCurrent._content.substring((int) (2),(int) (7))).equals("00000")) { 
mostCurrent._clv1._addtextitem(mostCurrent._content.substring((int) (0),(int) (2))+"  -  "+mostCurrent._content.substring((int) (8),mostCurrent._content.length()),mostCurrent._chlist.Get(_i));
 };
 }
};
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 };
return "";
}
public static String  _lbcount_click() throws Exception{
return "";
}
/**
 * Opens the store listing of the input-method package through a VIEW intent, whichever caption
 * lbfont shows.
 */
public static String  _lbfont_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.google.android.apps.inputmethod.hindi");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * When the search box is hidden, a tap only makes it visible and shows 0 in lbcount. Otherwise it
 * rebuilds clv1 with the entries containing the box text, unstripped, and shows how many matched,
 * for example "3".
 */
public static String  _lbsearch_click() throws Exception{
int _i = 0;
int _qq = 0;
mostCurrent._getitemstatus = "search";
if (mostCurrent._txtsearch.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._clv1._clear();
mostCurrent._lbcount.setText(BA.ObjectToCharSequence(0));
mostCurrent._content = "";
_qq = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._chlist.getSize()-1);
for (_i = (int) (0) ;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
mostCurrent._content = BA.ObjectToString(mostCurrent._chlist.Get(_i));
if (mostCurrent._content.contains(mostCurrent._txtsearch.getText())) { 
_qq = (int) (_qq+1);
mostCurrent._clv1._addtextitem(mostCurrent._content,mostCurrent._chlist.Get(_i));
 };
 }
};
 }else {
mostCurrent._txtsearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lbcount.setText(BA.ObjectToCharSequence(_qq));
return "";
}
/**
 * Resets the process-level strings and creates new empty lists for txtlist and textlist.
 */
public static String  _process_globals() throws Exception{
_getitem = "";
_getitem2 = "";
_searchpada1 = "";
_tempgetitem = "";
_bookno = "";
_txtlist = new anywheresoftware.b4a.objects.collections.List();
_textlist = new anywheresoftware.b4a.objects.collections.List();
_getlineno = (int) (0);
_headitem = "";
_getpadaitem = "";
_parvaindex = "";
_kandaindex = "";
_sargaindex = "";
_kandano = "";
_sargano = "";
_lastlinech = "";
return "";
}
/**
 * Ends the one-shot progress display started in clv1_itemclick.
 */
public static String  _timerprogress_tick() throws Exception{
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerprogress.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Refilters clv1 on each text change using the new text. In "upa" mode an entry must also contain
 * the marker text, as in activity_create. A leading "x" is stripped from the shown text, the raw
 * entry stays the value, and rows get no newline padding.
 */
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
int _i = 0;
mostCurrent._clv1._clear();
mostCurrent._content = "";
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._chlist.getSize()-1);
for (_i = (int) (0) ;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
mostCurrent._content = BA.ObjectToString(mostCurrent._chlist.Get(_i));
if ((mostCurrent._main._searchstatus).equals("upa")) { 
if (mostCurrent._content.contains("\u092a\u093e\u0916\u094d\u092f\u093e\u0928") && mostCurrent._content.contains(_new)) { 
if (mostCurrent._content.startsWith("x")) { 
mostCurrent._clv1._addtextitem(mostCurrent._content.substring((int) (1),mostCurrent._content.length()),mostCurrent._chlist.Get(_i));
 }else {
mostCurrent._clv1._addtextitem(mostCurrent._content,mostCurrent._chlist.Get(_i));
 };
 };
 }else {
if (mostCurrent._content.contains(_new)) { 
if (mostCurrent._content.startsWith("x")) { 
mostCurrent._clv1._addtextitem(mostCurrent._content.substring((int) (1),mostCurrent._content.length()),mostCurrent._chlist.Get(_i));
 }else {
mostCurrent._clv1._addtextitem(mostCurrent._content,mostCurrent._chlist.Get(_i));
 };
 };
 };
 }
};
return "";
}
}
