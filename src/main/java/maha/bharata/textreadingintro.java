/*
 * An Android activity that reads a text asset into a list of lines and shows it one page at a time
 * in the custom list view _clv1. It also offers font-size controls and a search over the entry
 * list of the searchcha module. On first creation it builds a process-wide BA, then polls until
 * the layout has a width. After that it raises the script events "globals", "activity_create" and
 * "activity_resume" in that order, and later resumes are posted through ResumeMessage. The static
 * fields _lineno, _currentline, _pageno and _matext hold the reading position shared by the page
 * handlers, and the page field _pno is both shown to the user and read back to find the next start
 * line. A page is 15 lines, and the page number is the start line divided by 15, truncated.
 */
package maha.bharata;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class textreadingintro extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume, cleared in onPause unless dontPause is
	 * set. Every script handler reaches its views through this field, so the handlers may only run
	 * while it is non-null.
	 */
	public static textreadingintro mostCurrent;
	/**
	 * Keeps WaitForLayout from calling afterFirstLayout more than once per creation; each onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * handler as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance and created only while null. It carries the paused state and sends
	 * script events by name.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so a finished instance can still be collected; onCreate finishes it if it still
     * exists and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
        /**
         * Stays null until the first key-down, then caches whether activity_keypress exists, so
         * the lookup happens once per instance.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;

	public anywheresoftware.b4a.keywords.Common __c = null;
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
	 * One entry per line of the asset; every line index and page calculation below indexes into
	 * this list.
	 */
	public anywheresoftware.b4a.objects.collections.List _mahatext = null;
	/**
	 * Text of the page being shown: the chosen lines, each preceded by CRLF. The page handlers
	 * rebuild it, and the font buttons re-add it after clearing the list.
	 */
	public static String _matext = "";
	public static int _stpos = 0;
	public static int _lineno = 0;
	public static int _pageno = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _lbpagccount = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _pno = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbbm = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbsetting = null;
	public anywheresoftware.b4a.objects.collections.List _bmlist = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbhead = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelbm = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbsave = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _lvfontsize = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelsetting = null;
	public static String _savebmlist = "";
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	/**
	 * The index one past the last line joined by activity_create or clv1_reachend; reachend
	 * continues reading from here.
	 */
	public static int _currentline = 0;
	public static String _kannadaitem = "";
	public anywheresoftware.b4a.samples.customlistview.customlistview _clv1 = null;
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
	public maha.bharata.textreadparva _textreadparva = null;

	/**
	 * Looks up the class named by the package name plus ".main" and calls its static
	 * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as a
	 * RuntimeException, which ends activity creation.
	 */
	public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA and loads its handler table;
        // later creations reuse it and finish an older live instance instead.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "maha.bharata", "maha.bharata.textreadingintro");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (textreadingintro).");
				p.finish();
			}
		}
		// Stays paused until afterFirstLayout raises activity_resume, so events are not delivered
		// before the views exist.
		processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView; Android throws if a window feature is
		// requested after content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Cleared so no event reaches the activity BA of an older instance before afterFirstLayout
        // stores a weak reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the layout has been measured. It then pins the layout params
	 * to the measured size and runs afterFirstLayout on the current instance once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet.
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
	 * Builds the activity BA and the activity wrapper, then raises globals, activity_create and
	 * activity_resume. The guard is needed because a newer instance may have replaced this one
	 * during the layout wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "maha.bharata", "maha.bharata.textreadingintro");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.textreadingintro", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // _globals must run before activity_create: it allocates the wrappers, such as _pno, that
        // _activity_create then initializes. Without it those fields would be null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (textreadingintro) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this instance or let a newer one take its place, so
		// the check is repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (textreadingintro) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the menu is rebuilt with the items added during create;
				// reflection failures are only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the script handles activity_actionbarhomeclick;
            // reflection errors are printed and do not stop the menu.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building, and the items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul, so an item named "Save" raises
            // "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the Android
        // default.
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
    
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the script defines it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Passes the item title as the event sender and always returns true, so Android does no
	 * further handling of the click.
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
    public static Class<?> getObject() {
		return textreadingintro.class;
	}
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		// Order: the hook first, then the cached existence check, then the script event. Without
		// activity_keypress, the key falls through to super.onKeyDown.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From JELLY_BEAN_MR2 on, Back is consumed at once and the script's answer is applied
            // later on the handler. If the answer is false, the activity is finished then.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return false;
	}
    /**
     * The script's answer is read as follows. Null or true means consumed. False on Back finishes
     * the activity. False on any other key is returned as unhandled, so the caller passes it on to
     * super.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
    private Boolean onKeyUpHandler(int keyCode, android.view.KeyEvent event) {
		// Same order as the key-down path, without the Back deferral; a null or true answer
		// consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
        }
		return false;
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpHandler(keyCode, event))
            return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if afterFirstLayout never ran, which leaves _activity null, or if a newer
        // instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (textreadingintro) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (textreadingintro) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A null activityBA means afterFirstLayout has not run yet, and the first resume is raised
        // there. Otherwise the resume is posted so it runs after onResume returns.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            
            // Skipped when the activity paused again, or another instance became current, before
            // the message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (textreadingintro) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the two codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});	}
	private static void initializeGlobals() {
		// Runs _globals, which allocates the view wrappers and resets the shared reading fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission, and grantResults must be at least as long as
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Reads the asset and picks the start line from main._textreadstatus: "bmo" uses
 * main._getbmlineno, "ch" uses searchcha._getlineno and "pa" uses searchpada._getlineno. Any other
 * value keeps _lineno at the 0 set by _globals. It then joins the first page and adds it to _clv1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _linesreading = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._pno.Initialize(mostCurrent.activityBA,"");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A white ColorDrawable with a corner radius of 20 for the page field.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (20));
mostCurrent._pno.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// ReadList gives one list entry per line of the asset file.
mostCurrent._mahatext = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mm001.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("626148879",BA.NumberToString(mostCurrent._mahatext.getSize()),0);
if (mostCurrent._main._textreadstatus.equals("bmo")) { 
_lineno = mostCurrent._main._getbmlineno;
 }else 
{
if (mostCurrent._main._textreadstatus.equals("ch")) { 
_lineno = mostCurrent._searchcha._getlineno;
 }else 
{
if (mostCurrent._main._textreadstatus.equals("pa")) { 
_lineno = mostCurrent._searchpada._getlineno;
 }}}
;
anywheresoftware.b4a.keywords.Common.LogImpl("626148895",BA.NumberToString(_lineno),0);
_matext = "";
// Join the next 56 lines, skipping the ones that contain "|"
{
final int step13 = 1;
// This loop does not check the list size, so _lineno + 55 must be below _mahatext.getSize().
final int limit13 = (int) (_lineno+55);
for (_linesreading = _lineno ; (step13 > 0 && _linesreading <= limit13) || (step13 < 0 && _linesreading >= limit13); _linesreading = ((int)(0 + _linesreading + step13)) ) {
_kannadaitem = BA.ObjectToString(mostCurrent._mahatext.Get(_linesreading));
if (_kannadaitem.contains("|")==anywheresoftware.b4a.keywords.Common.False) { 
_matext = _matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._mahatext.Get(_linesreading));
 };
 }
};
// After the loop the counter is one past the limit, so _currentline becomes _lineno + 56. For
// example, a start of 30 gives 86.
_currentline = _linesreading;
// The layout is loaded before _clv1 and the labels are used below.
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
// The list's default color, size and background are copied from the main module's settings before
// the page text is added.
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
// The page is the start line divided by 15, truncated; a start of 100 gives page 6.
_pageno = (int) (_lineno/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
// The total page count shown is the fixed value 25.
mostCurrent._lbpagccount.setText(BA.ObjectToCharSequence(" of "+BA.NumberToString(25)));
mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btminus_click() throws Exception{
// Shrinks only while the size is above 23, so 23 is the smallest size reached here: 24 becomes 23,
// and at 23 nothing happens.
if (mostCurrent._main._fontssize>23) { 
mostCurrent._clv1._defaulttextsize = mostCurrent._clv1._defaulttextsize-1;
mostCurrent._main._fontssize = mostCurrent._main._fontssize-1;
// The list is cleared and only the current _matext is re-added at the new size.
mostCurrent._clv1._clear();
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
anywheresoftware.b4a.keywords.Common.LogImpl("626476554",BA.NumberToString(mostCurrent._main._fontssize),0);
 };
return "";
}
/**
 * Searches searchcha._txtlist for entries that contain the search text. Each match gets a label
 * stacked in a new ScrollView placed 200 px from the top, at 100% width and 90% height. The match
 * count goes to _lbcount.
 */
public static String  _btok_click() throws Exception{
anywheresoftware.b4a.objects.StringUtils _s = null;
int _scrollposition = 0;
int _top = 0;
int _btnheight = 0;
int _countmahab = 0;
int _cc = 0;
String _temptxt = "";
// An empty search text is contained in every string, so with an empty field every entry matches.
if (mostCurrent._txtsearch.getText()!= null) { 
_s = new anywheresoftware.b4a.objects.StringUtils();
_scrollposition = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
// The ScrollView from an earlier search is removed before a new one is built.
if (mostCurrent._sv.IsInitialized()) { 
mostCurrent._sv.RemoveView();
 };
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (200),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("626542093",BA.NumberToString(1),0);
{
final int step32 = 1;
final int limit32 = (int) (mostCurrent._searchcha._txtlist.getSize()-1);
for (_cc = (int) (0) ; (step32 > 0 && _cc <= limit32) || (step32 < 0 && _cc >= limit32); _cc = ((int)(0 + _cc + step32)) ) {
_temptxt = BA.ObjectToString(mostCurrent._searchcha._txtlist.Get(_cc));
if (_temptxt.contains(mostCurrent._txtsearch.getText())) { 
_countmahab = (int) (_countmahab+1);
// The field is re-initialized for each match, so afterward it refers only to the last label; the
// earlier labels stay in the panel.
mostCurrent._mylabel.Initialize(mostCurrent.activityBA,"MyLabel");
// Each match goes below the previous one
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._mylabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_top+_btnheight+_scrollposition),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._mylabel.setText(BA.ObjectToCharSequence(_temptxt));
// The height is measured at text size 50, then the size is set to 20, so each label keeps the
// taller height. The next label's top is this top plus this height plus 3 dip.
mostCurrent._mylabel.setTextSize((float) (50));
mostCurrent._mylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._mylabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mylabel.setHeight(_s.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._mylabel.getObject()),BA.ObjectToCharSequence(mostCurrent._mylabel.getText())));
_top = mostCurrent._mylabel.getTop();
_btnheight = mostCurrent._mylabel.getHeight();
mostCurrent._mylabel.setTextSize((float) (20));
};
 }
};
// The inner panel ends at the last label's bottom plus the spacing; with no matches it is 3 dip
// tall.
mostCurrent._sv.getPanel().setHeight(_top+_btnheight+_scrollposition);
mostCurrent._lbcount.setText(BA.ObjectToCharSequence(_countmahab));
 };
return "";
}
public static String  _btplus_click() throws Exception{
// Unlike the minus button, there is no upper limit here.
mostCurrent._clv1._defaulttextsize = mostCurrent._clv1._defaulttextsize+1;
mostCurrent._main._fontssize = mostCurrent._main._fontssize+1;
mostCurrent._clv1._clear();
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
anywheresoftware.b4a.keywords.Common.LogImpl("626411017",BA.NumberToString(mostCurrent._main._fontssize),0);
return "";
}
public static String  _clv1_reachend() throws Exception{
int _l = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("627459585",BA.NumberToString(_currentline),0);
// The page field is parsed as a Double; text that is empty or not a number is first replaced by the
// last page shown. Nothing is read or added once the page number reaches 22647.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._pno.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
 };
// Reading continues only while the page field is below 22647.
if (Double.parseDouble(mostCurrent._pno.getText())<22647) { 
_matext = "";
anywheresoftware.b4a.keywords.Common.LogImpl("627459601",BA.NumberToString(_lineno),0);
BA.NumberToString(0);
{
final int step4 = 1;
final int limit4 = (int) (_currentline+15);
// Joins 16 lines, _currentline to _currentline + 15. Indexes at or past the list size are
// skipped, and so are lines containing "|". While _lineno is past the list, no line is read.
for (_l = _currentline ; (step4 > 0 && _l <= limit4) || (step4 < 0 && _l >= limit4); _l = ((int)(0 + _l + step4)) ) {
// _pno does not change inside the loop, so each pass recomputes the same _lineno.
if (_l<mostCurrent._mahatext.getSize() && _lineno<mostCurrent._mahatext.getSize()) { 
// While lines remain, the next start is derived from the page field. If the line at _lineno is an
// empty string it is page * 15 + 16, otherwise page * 15 + 15. For example, page 4 gives 76 or 75.
if (mostCurrent._mahatext.Get(_lineno).equals(("")) ) { 
_lineno = (int) ((Double.parseDouble(mostCurrent._pno.getText())*15)+16);
 }else {
_lineno = (int) ((Double.parseDouble(mostCurrent._pno.getText())*15)+15);
 };
if (BA.ObjectToString(mostCurrent._mahatext.Get(_l)).contains("*")) { 
BA.NumberToString(_l);
 };
_kannadaitem = BA.ObjectToString(mostCurrent._mahatext.Get(_l));
if (_kannadaitem.contains("|")==anywheresoftware.b4a.keywords.Common.False) { 
_matext = _matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._mahatext.Get(_l));
 };
 };
 }
};
// After the loop _l is one past the limit, so _currentline advances by 16, for example 86 to 102.
_currentline = _l;
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
// The page comes from _currentline, so 102 shows page 6.
_pageno = (int) (_currentline/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The next-page label is re-enabled after each load at the end of the list.
mostCurrent._lbnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Copies the asset into the internal directory, then reads the copy back as one string and returns
 * it.
 */
public static String  _getsentence() throws Exception{
String _mahaline = "";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mm001.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mm001.txt");
_mahaline = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mm001.txt");
anywheresoftware.b4a.keywords.Common.Rnd((int) (3),(int) (51));
return _mahaline;
}
public static String  _globals() throws Exception{
// Runs on every creation, so each new instance starts with fresh wrappers and with _lineno,
// _pageno and _currentline at 0 until activity_create sets them.
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btminus = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btplus = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mylabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbcount = new anywheresoftware.b4a.objects.LabelWrapper();
_getitem = "";
mostCurrent._lbback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltool = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbbook = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbbookmark = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbindex = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbsearch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbnext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbpre = new anywheresoftware.b4a.objects.LabelWrapper();
_matext = "";
mostCurrent._mahatext = new anywheresoftware.b4a.objects.collections.List();
_stpos = 0;
_lineno = 0;
_pageno = 0;
mostCurrent._lbpagccount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pno = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbbm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbsetting = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bmlist = new anywheresoftware.b4a.objects.collections.List();
_savebmlist = "";
mostCurrent._lbhead = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelbm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbsave = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvfontsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._panelsetting = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clv1 = new anywheresoftware.b4a.samples.customlistview.customlistview();
_currentline = 0;
_kannadaitem = "";
return "";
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
/**
 * The page field is parsed as a Double; text that is not a number is first replaced by the last
 * page shown.
 */
public static String  _lbnext_click() throws Exception{
int _l = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._pno.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
 };
if (Double.parseDouble(mostCurrent._pno.getText())<25) { 
_matext = "";
_lineno = (int) ((Double.parseDouble(mostCurrent._pno.getText())*15)+15);
{
final int step11 = 1;
final int limit11 = (int) (_lineno+15);
for (_l = _lineno ; (step11 > 0 && _l <= limit11) || (step11 < 0 && _l >= limit11); _l = ((int)(0 + _l + step11)) ) {
if (_l<mostCurrent._mahatext.getSize()) { 
_matext = _matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._mahatext.Get(_l));
 };
 }
};
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
_pageno = (int) (_lineno/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
mostCurrent._lbpagccount.setText(BA.ObjectToCharSequence(" of "+BA.NumberToString(25)));
 }else if(Double.parseDouble(mostCurrent._pno.getText())<22647) { 
_matext = "";
// From page 25 up, the start is the next page, page * 15 + 15, and the loop covers 15 lines. _lineno
// is advanced by 15 more after the page number has been taken from it.
_lineno = (int) (15*Double.parseDouble(mostCurrent._pno.getText())+15);
{
final int step41 = 1;
final int limit41 = (int) (_lineno+14);
for (_l = _lineno ; (step41 > 0 && _l <= limit41) || (step41 < 0 && _l >= limit41); _l = ((int)(0 + _l + step41)) ) {
if (_l<mostCurrent._mahatext.getSize()) { 
_matext = _matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._mahatext.Get(_l));
 };
 }
};
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
_pageno = (int) (_lineno/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
mostCurrent._lbpagccount.setText(BA.ObjectToCharSequence(" of "+BA.NumberToString(25)));
_lineno = (int) (_lineno+15);
 };
return "";
}
public static String  _lbpre_click() throws Exception{
int _l = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._pno.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
 };
// Nothing is loaded at page 0 or below.
if (Double.parseDouble(mostCurrent._pno.getText())>0) { 
_matext = "";
// The start is one page back, 15 * page - 15. For example, page 4 gives 45 and the page shown
// becomes 3. As in the other loops, indexes at or past the size of _mahatext are skipped.
_lineno = (int) (15*Double.parseDouble(mostCurrent._pno.getText())-15);
{
final int step5 = 1;
// 16 lines are joined, _lineno to _lineno + 15. A fractional page is accepted: 2.5 gives 22.5,
// truncated to 22, and the page shown becomes 1.
final int limit5 = (int) (_lineno+15);
for (_l = _lineno ; (step5 > 0 && _l <= limit5) || (step5 < 0 && _l >= limit5); _l = ((int)(0 + _l + step5)) ) {
if (_l<mostCurrent._mahatext.getSize()) { 
_matext = _matext+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(mostCurrent._mahatext.Get(_l));
 };
 }
};
mostCurrent._clv1._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv1._defaulttextsize = mostCurrent._main._fontssize;
mostCurrent._clv1._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv1._addtextitem(_matext,_matext);
_pageno = (int) (_lineno/(double)15);
mostCurrent._pno.setText(BA.ObjectToCharSequence(_pageno));
mostCurrent._lbpagccount.setText(BA.ObjectToCharSequence(" of "+BA.NumberToString(25)));
};
return "";
}
public static String  _lbsave_click() throws Exception{
// Writes the font size as text to setting.txt in the internal directory.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.txt",BA.NumberToString(mostCurrent._main._fontssize));
anywheresoftware.b4a.keywords.Common.LogImpl("627328514",BA.NumberToString(mostCurrent._main._fontssize),0);
mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Only the last search-result label gets the new size.
mostCurrent._mylabel.setTextSize((float) (mostCurrent._main._fontssize));
return "";
}
public static String  _lbsearch_click() throws Exception{
return "";
}
public static String  _lbsetting_click() throws Exception{
int _i = 0;
// The spinner is cleared first, so opening the settings again does not add the sizes twice.
mostCurrent._lvfontsize.Clear();
mostCurrent._panelsetting.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelsetting.BringToFront();
// Adds the sizes 5 to 50
_i = (int) (4);
while (_i <= 49) {
// The counter is raised before each Add, so the first entry is 5 and the loop stops after adding
// 50.
_i = _i + 1;
mostCurrent._lvfontsize.Add(BA.NumberToString(_i));
}
return "";
}
public static String  _lvfontsize_itemclick(int _position,Object _value) throws Exception{
// Only the stored size changes; the text takes it on the next page load or the next press of plus
// or minus.
mostCurrent._main._fontssize = (int) (BA.ObjectToNumber(_value));
return "";
}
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
