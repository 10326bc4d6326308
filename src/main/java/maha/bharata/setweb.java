/*
 * Shows one chapter of text in a WebView and lets the reader move between chapters, change theme
 * and font size, and save bookmarks. _activity_create, _loadagain, _lbnext_click and
 * ResumableSub_lbpre_Click each follow the same path: cut a chapter out of a text file, save it as
 * prekanda.txt, reload it as the list _slokalist, write its lines into Table.html as one-cell
 * tables, wrap that file with _gethtmltxt, load it into _webview1, then scroll to a saved position
 * or highlight a search term. The lines that are kept and how they are grouped depend on
 * main._textreadstatus1, while the chapter source and the action after loading depend on
 * main._textreadstatus. Those values and the chapter key searchcha._sargaindex are static fields
 * in other classes, shared with them. The Android lifecycle methods forward to the BA runtime,
 * which raises the underscore-named subs by name after the first layout pass, with _globals
 * running before _activity_create.
 */
package maha.bharata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.B4X_Develop.AH_TakeScreenShot.AH_TakeScreenShot;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import thalmy.webviewxtended.xtender;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;

public class setweb extends Activity implements B4AActivity {
    /**
     * Quoted attribute values pasted into each table cell. _bcolor is the cell background and
     * _fcolor, _fcolor1 and _fcolor2 are font colours. The dark and light theme blocks always set
     * all four together from _setcolor, and a heading cell uses _fcolor1.
     */
    public static String _bcolor = "";
    /**
     * Last list index the render loops visit, starting from index 1. It is 10 when regmbkey.txt is
     * absent and main._inappok is not "ok", and otherwise the size of _slokalist minus one, so a
     * 40-line chapter gives 39.
     */
    public static int _endlineno;
    public static String _exttxt = "";
    public static String _fcolor = "";
    public static String _fcolor1 = "";
    public static String _fcolor2 = "";
    /**
     * Holds a single character. In the bso and bsm modes a trimmed line that contains it closes
     * the current group of lines, and that group is then written as one table.
     */
    public static String _fullstop = "";
    /**
     * Marker text that identifies a heading line. A cell built from a line that contains it uses
     * _fcolor1 and sets _headstatus to "red". The next cell then takes the "red" branch, which
     * resets the flag and does not add to _scount. The flag is not reset between page builds.
     */
    public static String _headsarga = "";
    public static String _headstatus = "";
    /**
     * Seven-character chapter key worked out by next or previous navigation and then copied into
     * searchcha._sargaindex.
     */
    public static String _nextadhyaya = "";
    public static String _parvafulname = "";
    /**
     * Whole text of the asset vss2.vss. _lbnext_click searches it for the current key and takes
     * the key on the following line.
     */
    public static String _parvas = "";
    public static String _presarga = "";
    /**
     * Integer index into _parvanamelist, used by _label1_click and _loadsch. It is separate from
     * the string key searchcha._sargaindex that the other page builders use.
     */
    public static int _sargaindex;
    /**
     * Full content of bookmark.txt. Each new bookmark is appended after a newline, and the whole
     * string is written back to the file.
     */
    public static String _savebmlist = "";
    /**
     * Number of counted verse cells on the current page, shown in _lbsarga. It is reset to 0
     * before each build, and heading cells and the cell right after a heading are not counted.
     */
    public static int _scount;
    public static int _searchfoundat;
    public static String _setcolor = "";
    public static String _setfont = "";
    /**
     * Raised by one on each step to the next chapter and lowered by one on each step back.
     */
    public static int _showsargaindex;
    /**
     * _sloka gathers trimmed lines joined by <br> until a closing line arrives, and the group is
     * then written. It must be empty when a build starts, or leftover text is put in front of the
     * first cell. _loadagain, _lbnext_click and the previous-chapter sub clear it first, and
     * _activity_create relies on _globals having done so.
     */
    public static String _sloka = "";
    public static String _sloka1 = "";
    public static String _staline = "";
    /**
     * Scratch buffer that _gethtmltxt and _gethtmltxtr overwrite on every call.
     */
    public static String _txt = "";
    /**
     * Whole text of vss1.vss in internal storage. Each chapter in it starts with '@' followed by
     * its key, and it runs up to the next '@'.
     */
    public static String _txtlistvss = "";
    /**
     * Cleared in onCreate and set by WaitForLayout once the layout has a width. It stops any
     * pending poll from running afterFirstLayout a second time.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Passed to activity_create as firstTime and set to false after the first creation in the
     * process.
     */
    static boolean isFirst = true;
    /**
     * The instance that is currently active. It is set in onCreate and onResume and cleared in
     * onPause unless dontPause is set. Every static sub reaches views and wrappers through it, so
     * they work only while it is set.
     */
    public static setweb mostCurrent;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime, created by the first onCreate and reused afterwards. It raises event
     * subs by name and runs hooks.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of the subExists lookups, null until the first key event of each kind.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public Phone.PhoneWakeState _pw = null;
    public AH_TakeScreenShot _ah_takeascreenshot = null;
    public SQL _xsql = null;
    /**
     * Lines of the current chapter, read back from prekanda.txt. Its first entry holds the line
     * that starts with the chapter key, and the render loops start at index 1, so that entry is
     * never shown.
     */
    public List _slokalist = null;
    public List _slokalist1 = null;
    public xtender _wvext = null;
    public SQL.CursorWrapper _xcursor = null;
    /**
     * Lines of the asset vss21.vss, indexed by the running number that the previous-chapter sub
     * reads from the same file.
     */
    public List _chlist = null;
    public WebViewExtras _wve = null;
    /**
     * Lines of the asset vss2.vss, indexed by the integer _sargaindex in _loadnextsarga and
     * _loadsch.
     */
    public List _parvanamelist = null;
    public List _slokaserial = null;
    public List _parvalistvss = null;
    public WebViewWrapper _webview1 = null;
    /**
     * Writer reopened over Table.html for every build. Each build closes it before reading the
     * file back, so the text read back is complete.
     */
    public File.TextWriterWrapper _htmlfile = null;
    public ButtonWrapper _button1 = null;
    public EditTextWrapper _edittext1 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _lbbm = null;
    public LabelWrapper _lbnext = null;
    public LabelWrapper _lbpre = null;
    public LabelWrapper _lbkanda = null;
    public LabelWrapper _lbsarga = null;
    public LabelWrapper _lbsetting = null;
    public PanelWrapper _panelsetting = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbblack = null;
    public CompoundButtonWrapper.RadioButtonWrapper _rbwhite = null;
    public LabelWrapper _lbfont1 = null;
    public LabelWrapper _lbfont2 = null;
    public LabelWrapper _lbfont3 = null;
    public LabelWrapper _lbfont4 = null;
    public LabelWrapper _lbfont6 = null;
    public LabelWrapper _lbfont5 = null;
    public main _main = null;
    public abouthelp _abouthelp = null;
    public bmpicture _bmpicture = null;
    public donate _donate = null;
    public downloadservice _downloadservice = null;
    public enlarg _enlarg = null;
    public httputils2service _httputils2service = null;
    public parvasaramshalist _parvasaramshalist = null;
    public scroll _scroll = null;
    public searchcha _searchcha = null;
    public searchpada _searchpada = null;
    public tempsearch _tempsearch = null;
    public servicecode _servicecode = null;
    public servicedown1 _servicedown1 = null;
    public servicedown2 _servicedown2 = null;
    public servicelock _servicelock = null;
    public starter _starter = null;
    public textreading _textreading = null;
    public textreadingbookmark _textreadingbookmark = null;
    public textreadingintro _textreadingintro = null;
    public textreadparva _textreadparva = null;

    /**
     * Creates processBA on the first creation in the process; on later ones it finishes a previous
     * instance that is still alive. It then installs an empty BALayout and delays the create and
     * resume events until that layout has a size, keeping the runtime marked as paused until
     * afterFirstLayout clears the flag.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "maha.bharata", "maha.bharata.setweb"))
                    .loadHtSubs(getClass());
            // Passes the screen density to BALayout once, together with creating the runtime, so
            // layout sizes are scaled for this display.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = setweb.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                // Only a different instance that is still reachable is finished. The weak
                // reference may already be cleared or may point at this same object.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (setweb).");
                    activity.finish();
                }
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The feature must be requested before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the runtime's link to the old activity-level BA, so nothing reaches it until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms layout poll is posted here only when the starter helper returns true; the same
        // runnable is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a real size. It builds the activity-level BA and the
     * ActivityWrapper, then raises globals, activity_create and activity_resume in that order. It
     * stops early if another instance became current before or during activity_create, because the
     * static subs act on mostCurrent.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, setweb.processBA, "maha.bharata", "maha.bharata.setweb");
        setweb.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter, so views created by this layout are numbered from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime also receives SHELL and CREATE events with this activity's
        // objects, and the wrapper is set up again for the shell.
        if (BA.isShellModeRuntimeCheck(setweb.processBA)) {
            if (isFirst) {
                setweb.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            setweb.processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.setweb", setweb.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals are initialised before this activity's globals, and both before
        // activity_create, which reads fields of main.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (setweb) Create, isFirst = " + isFirst + " **");
        setweb.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        setweb.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setweb) Resume **");
        setweb.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection, so menu items
        // added during activity_create are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items are only collected here. They become real menu entries when onCreateOptionsMenu runs.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Enables the action-bar home button when an activity_actionbarhomeclick sub exists, and lets
     * a hook take over the menu. Otherwise it adds each collected item with its icon, its
     * show-as-action flag and a listener. With no items it returns false, so no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's locale because subs are looked up by
            // lowercase name; an item named Save raises save_click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * The home button raises activity_actionbarhomeclick and consumes the selection. Any other
     * item goes to the platform, which calls the item's own click listener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns true, so the menu is shown after the hook has had a chance to change it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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

    /**
     * Raises activity_windowfocuschanged with the new focus state, but only when that sub exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return setweb.class;
    }

    /**
     * A hook gets the key first. If activity_keypress exists, the back key on API 18 and later is
     * consumed at once and handled later from the handler, while other keys raise the sub right
     * away. A key the sub does not consume falls through to the platform.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back key is handled asynchronously on newer API levels
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The key is consumed now, and activity_keypress runs later from the handler, where
                // HandleKeyDelayed decides whether to finish.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // runDirectly returns true when the sub returned true or nothing, or when it returned
            // false for the back key and the activity was finished. Only an explicit false for any
            // other key returns false here.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null result from activity_keyup counts as consumed, just like true. Only an explicit false
     * passes the key to the platform.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * setIntent stores the new intent, so later calls to getIntent return it rather than the one
     * that started the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Does nothing when the first layout never completed (_activity is null) or when another
     * instance is current. Otherwise it raises activity_pause with the finishing state as the
     * user-closed flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Closes any open message boxes before the pause event is raised.
        Msgbox.dismiss(true);
        // With dontPause set, only the log text differs here, and the runtime stays unpaused
        // further down.
        if (!dontPause) {
            BA.LogInfo("** Activity (setweb) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (setweb) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Clears previousOne, so a later onCreate has no stale instance to finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Resume is posted only when activityBA exists, that is after the first layout. On the first
     * start, afterFirstLayout raises activity_resume itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Results go to the runtime first; the hook then receives only the request and result codes,
     * not the intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raising "globals" runs _globals, which creates this instance's wrappers and resets its
     * strings.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * The permission and result arrays come from the platform in matching order and are read by
     * the same index. Each event is raised through the thread-crossing helper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // One activity_permissionresult event is raised per permission.
            Object[] args = {permissions[index], grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Calls main's initializeProcessGlobals through reflection, using the package name. Any
     * failure is rethrown as RuntimeException, which stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the first page for searchcha._sargaindex. main._textreadstatus1 is set to "bsm" on
     * entry, and only the parva branch changes it, to "bsmparva", so the render branch that runs
     * below is one of those two.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        main._textreadstatus1 = "bsm";
        // Empties _slokalist, so the size used for _endlineno in the next block is zero.
        // _endlineno is worked out again once the chapter has been loaded.
        mostCurrent._slokalist.Initialize();
        // A purchase message is shown only when regmbkey.txt is absent and main._inappok is not
        // "ok".
        if (!File.Exists(File.getDirInternal(), "regmbkey.txt")) {
            if (!main._inappok.equals("ok")) {
                Common.Msgbox(BA.ObjectToCharSequence("To enable All features, please buy full version!"),
                        BA.ObjectToCharSequence(""), mostCurrent.activityBA);
            } else {
                _endlineno = mostCurrent._slokalist.getSize() - 1;
            }
        } else {
            _endlineno = mostCurrent._slokalist.getSize() - 1;
        }
        // Read from assets, one key per line, and searched later by _lbnext_click.
        _parvas = File.ReadString(File.getDirAssets(), "vss2.vss");
        // Creates sett.txt with "light" on first run, so the read below finds a value. The theme
        // blocks handle only "dark" and "light"; any other content leaves the colour fields empty,
        // as _globals set them.
        if (!File.Exists(File.getDirInternal(), "sett.txt")) {
            File.WriteString(File.getDirInternal(), "sett.txt", "light");
        }
        _setcolor = File.ReadString(File.getDirInternal(), "sett.txt");
        _fullstop = "\u0965";
        _headsarga = "(\u0932)";
        // Created empty if it is missing, so the read succeeds and new bookmarks are appended to
        // an empty string.
        if (!File.Exists(File.getDirInternal(), "bookmark.txt")) {
            File.WriteString(File.getDirInternal(), "bookmark.txt", "");
        }
        _savebmlist = File.ReadString(File.getDirInternal(), "bookmark.txt");
        // The same asset, read as a list this time, so the integer _sargaindex can pick one entry.
        mostCurrent._parvanamelist = File.ReadList(File.getDirAssets(), "vss2.vss");
        mostCurrent._slokaserial.Initialize();
        mostCurrent._parvalistvss.Initialize();
        mostCurrent._slokalist.Initialize();
        // The chapter text is cut from this string in every branch below except parva.
        _txtlistvss = File.ReadString(File.getDirInternal(), "vss1.vss");
        // Cut the current chapter out of the text (chapters are separated by '@') and reload it as a list
        if (main._textreadstatus.equals("bk")) {
            // The "bk" mode always opens key "0101001" and overwrites the shared key. The slice
            // runs from the '@' before the key up to the next '@', so the first saved line starts
            // with '@' and the key. The key must be present and followed by another '@', or
            // substring throws.
            searchcha._sargaindex = "0101001";
            String text = _txtlistvss;
            int start = text.indexOf("@" + searchcha._sargaindex);
            Common.LogImpl("611337777", searchcha._sargaindex, 0);
            // For example, with text "@0101001\nA\nB\n@0101002", start is 0 and the next '@' is
            // found at 13. That gives "@0101001\nA\nB\n", which becomes a three-entry list, and
            // the render loops skip entry 0.
            String chapter = text.substring(start, text.indexOf("@", start + 1));
            Common.LogImpl("611337781", chapter, 0);
            File.WriteString(File.getDirInternal(), "prekanda.txt", chapter);
            mostCurrent._slokalist = File.ReadList(File.getDirInternal(), "prekanda.txt");
        } else if (main._textreadstatus.equals("bms") || main._textreadstatus.equals("bmn")) {
            String text = _txtlistvss;
            int start = text.indexOf("@" + searchcha._sargaindex);
            Common.LogImpl("611337788", searchcha._sargaindex, 0);
            String chapter = text.substring(start, text.indexOf("@", start + 1));
            Common.LogImpl("611337792", chapter, 0);
            File.WriteString(File.getDirInternal(), "prekanda.txt", chapter);
            mostCurrent._slokalist = File.ReadList(File.getDirInternal(), "prekanda.txt");
        } else if (main._textreadstatus.equals("bs")) {
            String text = _txtlistvss;
            int start = text.indexOf("@" + searchcha._sargaindex);
            Common.LogImpl("611337799", searchcha._sargaindex, 0);
            String chapter = text.substring(start, text.indexOf("@", start + 1));
            Common.LogImpl("611337803", chapter, 0);
            File.WriteString(File.getDirInternal(), "prekanda.txt", chapter);
            mostCurrent._slokalist = File.ReadList(File.getDirInternal(), "prekanda.txt");
        } else if (main._textreadstatus.equals("parva")) {
            String text = File.ReadString(File.getDirInternal(), "vss3.vss");
            int start = text.indexOf(searchcha._sargaindex);
            Common.LogImpl("611337810", searchcha._sargaindex, 0);
            // end is the length minus one, so substring drops the final character. A 500-character
            // file keeps characters up to index 498.
            int end = text.length() - 1;
            String chapter;
            // At position 0 the slice starts at the key. Anywhere else it starts a key length
            // earlier, so a 7-character key found at 30 starts the slice at 23. A key that is not
            // found gives start -1 and a negative begin index, which makes substring throw.
            if (start == 0) {
                chapter = text.substring(start, end);
            } else {
                chapter = text.substring(start - searchcha._sargaindex.length(), end);
            }
            Common.LogImpl("611337818", chapter, 0);
            File.WriteString(File.getDirInternal(), "prekanda.txt", chapter);
            // Switches to the render branch that writes every line unfiltered and uncounted.
            main._textreadstatus1 = "bsmparva";
            mostCurrent._slokalist = File.ReadList(File.getDirInternal(), "prekanda.txt");
        } else {
            String text = _txtlistvss;
            int start = text.indexOf("@" + searchcha._sargaindex);
            Common.LogImpl("611337827", searchcha._sargaindex, 0);
            int end = text.indexOf("@", start + 1);
            if (start > 0 && end > 0) {
                text = text.substring(start, end);
            }
            Common.LogImpl("611337835", text, 0);
            File.WriteString(File.getDirInternal(), "prekanda.txt", text);
            mostCurrent._slokalist = File.ReadList(File.getDirInternal(), "prekanda.txt");
        }
        if (main._textreadstatus.equals("bm")) {
            main._slokanumbersch.equals("");
        }
        // The asset's text is written as-is inside the page's <head> element.
        _exttxt = File.ReadString(File.getDirAssets(), "s1.000");
        // LoadLayout fills the view wrappers created in _globals. The theme block below must come
        // after it, because it sets colours and checks on those views.
        mostCurrent._activity.LoadLayout("wv", mostCurrent.activityBA);
        // The dark theme gives a black view with white labels; the light theme gives a white view
        // with black and red labels and its own cell colours. The matching radio button is
        // checked, and the other one is unchecked.
        if (_setcolor.equals("dark")) {
            mostCurrent._webview1.setColor(Colors.Black);
            mostCurrent._activity.setColor(Colors.Black);
            mostCurrent._lbbm.setTextColor(Colors.White);
            mostCurrent._lbsetting.setTextColor(Colors.White);
            mostCurrent._lbkanda.setTextColor(Colors.White);
            mostCurrent._lbsarga.setTextColor(Colors.White);
            _bcolor = "'#000000'";
            _fcolor1 = "'#fffff'";
            _fcolor2 = "'#fffff'";
            _fcolor = "'#fffff'";
            mostCurrent._rbblack.setChecked(true);
            mostCurrent._rbwhite.setChecked(false);
        } else if (_setcolor.equals("light")) {
            mostCurrent._webview1.setColor(Colors.White);
            mostCurrent._activity.setColor(Colors.White);
            mostCurrent._lbbm.setTextColor(Colors.Black);
            mostCurrent._lbsetting.setTextColor(Colors.Black);
            mostCurrent._lbkanda.setTextColor(Colors.Red);
            mostCurrent._lbsarga.setTextColor(Colors.Red);
            _bcolor = "'#F4F5D8'";
            _fcolor2 = "'#EE00B0'";
            _fcolor1 = "'#FF000000'";
            _fcolor = "'#0000A0'";
            mostCurrent._rbwhite.setChecked(true);
            mostCurrent._rbblack.setChecked(false);
        }
        // Opened without append, so each build replaces the previous Table.html.
        mostCurrent._htmlfile.Initialize(File.OpenOutput(File.getDirInternal(), "Table.html", false).getObject());
        mostCurrent._htmlfile.WriteLine("<html>");
        mostCurrent._htmlfile.WriteLine("<head>");
        mostCurrent._htmlfile.WriteLine(_exttxt);
        mostCurrent._htmlfile.WriteLine("</head>");
        mostCurrent._htmlfile.WriteLine("<body>");
        mostCurrent._htmlfile.WriteLine("<center>");
        // The count starts at zero for each page, so _lbsarga shows the count for this chapter
        // only.
        _scount = 0;
        // Without registration or purchase only the first lines are shown
        if (!File.Exists(File.getDirInternal(), "regmbkey.txt")) {
            if (!main._inappok.equals("ok")) {
                _endlineno = 10;
            } else {
                _endlineno = mostCurrent._slokalist.getSize() - 1;
            }
        } else {
            _endlineno = mostCurrent._slokalist.getSize() - 1;
        }
        // The bso branch keeps only lines with no '.', ',' or '?'. Each kept line loses everything
        // up to its first '-' and every '$', and kept lines are gathered until one contains
        // _fullstop, when the whole group is written as one table. Lines with that punctuation are
        // dropped.
        if (main._textreadstatus1.equals("bso")) {
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                // The assignment inside the condition loads line i into _sloka1 before the
                // punctuation test. Index 1 is the first visited, and _endlineno is the last.
                if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains(".")
                        && !_sloka1.contains(",") && !_sloka1.contains("?")) {
                    // When the line has no '-', indexOf gives -1 and the slice starts at 0, so the
                    // whole line is kept. "12-abc$" becomes "abc".
                    int dash = _sloka1.indexOf("-");
                    if ((_sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", ""))
                            .contains(_fullstop)) {
                        // Example: kept lines "a" and then "b" followed by the _fullstop character
                        // give a _sloka of "a<br>b<fs>", one cell, where <fs> stands for that
                        // character. The heading test below looks only at the closing line,
                        // _sloka1.
                        _sloka = _sloka + "<br>" + _sloka1;
                        mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        mostCurrent._htmlfile.WriteLine("<tr>");
                        // A closing line with the heading marker gets the heading colour and sets
                        // the flag. The group after it takes the "red" branch, clears the flag and
                        // is not counted.
                        if (_sloka1.contains(_headsarga)) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                            _headstatus = "red";
                        } else if (_headstatus.equals("red")) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                            _headstatus = "";
                        } else {
                            // A plain group is counted only when its text contains neither of the
                            // two fixed strings, so groups with either one are shown but not
                            // numbered.
                            if (!_sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                    && !_sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                                _scount++;
                            }
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                        }
                        mostCurrent._htmlfile.WriteLine("</tr>");
                        mostCurrent._htmlfile.WriteLine("</table>");
                        // An empty cell and a <br> are written after every table, outside the
                        // table element.
                        mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        mostCurrent._htmlfile.WriteLine("<br>");
                        // Cleared after writing, so the next group starts fresh.
                        _sloka = "";
                    } else if (_sloka.equals("")) {
                        _sloka = _sloka1;
                    } else {
                        _sloka = _sloka + "<br>" + _sloka1;
                    }
                }
            }
        } else if (main._textreadstatus1.equals("bsm")) {
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains(".")
                        && !_sloka1.contains(",") && !_sloka1.contains("?")) {
                    int dash = _sloka1.indexOf("-");
                    if ((_sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", ""))
                            .contains(_fullstop)) {
                        _sloka = _sloka + "<br>" + _sloka1;
                        mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        mostCurrent._htmlfile.WriteLine("<tr>");
                        if (_sloka1.contains(_headsarga)) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                            _headstatus = "red";
                        } else if (_headstatus.equals("red")) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                            _headstatus = "";
                        } else {
                            if (!_sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                    && !_sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                                _scount++;
                            }
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                        }
                        mostCurrent._htmlfile.WriteLine("</tr>");
                        mostCurrent._htmlfile.WriteLine("</table>");
                        mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        mostCurrent._htmlfile.WriteLine("<br>");
                        _sloka = "";
                    } else if (_sloka.equals("")) {
                        _sloka = _sloka1;
                    } else {
                        _sloka = _sloka + "<br>" + _sloka1;
                    }
                } else {
                    // This branch assigns the punctuated line to _sloka, so any unpunctuated lines
                    // already gathered are replaced, not written. It can still set or clear the
                    // heading flag.
                    int dash = _sloka1.indexOf("-");
                    _sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", "");
                    _sloka = _sloka1;
                    Common.LogImpl("611338025", _sloka1, 0);
                    mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                    mostCurrent._htmlfile.WriteLine("<tr>");
                    if (_sloka1.contains(_headsarga)) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                        _headstatus = "red";
                    } else if (_headstatus.equals("red")) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                        _headstatus = "";
                    } else {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                    }
                    mostCurrent._htmlfile.WriteLine("</tr>");
                    mostCurrent._htmlfile.WriteLine("</table>");
                    mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                    mostCurrent._htmlfile.WriteLine("<br>");
                    _sloka = "";
                }
            }
        } else if (main._textreadstatus1.equals("bsmparva")) {
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                _sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i));
                _sloka = _sloka1;
                mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                mostCurrent._htmlfile.WriteLine("<tr>");
                if (_sloka1.contains(_headsarga)) {
                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                            + "align='left'><font color=" + _fcolor1 + ">" + _sloka1 + "</font></td>");
                    _headstatus = "red";
                } else if (_headstatus.equals("red")) {
                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                            + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                    _headstatus = "";
                } else {
                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                            + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                }
                mostCurrent._htmlfile.WriteLine("</tr>");
                mostCurrent._htmlfile.WriteLine("</table>");
                mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                mostCurrent._htmlfile.WriteLine("<br>");
                _sloka = "";
            }
        } else if (main._textreadstatus1.equals("bmo")) {
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                // For example, "3-Who?" passes and is written as "Who?"; "3-Yes|" fails because of
                // the '|'; "3-no stop" fails because it has neither '.' nor '?'.
                if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains("|")
                        && !_sloka1.contains("\u0965") && (_sloka1.contains(".") || _sloka1.contains("?"))) {
                    int dash = _sloka1.indexOf("-");
                    _sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", "");
                    _sloka = _sloka1;
                    mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                    mostCurrent._htmlfile.WriteLine("<tr>");
                    if (_sloka1.contains(_headsarga)) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor1 + ">" + _sloka1 + "</font></td>");
                        _headstatus = "red";
                    } else if (_headstatus.equals("red")) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                        _headstatus = "";
                    } else {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                    }
                    mostCurrent._htmlfile.WriteLine("</tr>");
                    mostCurrent._htmlfile.WriteLine("</table>");
                    mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                    mostCurrent._htmlfile.WriteLine("<br>");
                    _sloka = "";
                }
            }
        }
        // The closing tags are written and the writer closed before the file is read back, so the
        // page text is complete when it is loaded.
        mostCurrent._htmlfile.WriteLine("</center>");
        mostCurrent._htmlfile.WriteLine("</body>");
        mostCurrent._htmlfile.WriteLine("</html>");
        mostCurrent._htmlfile.Close();
        File.GetText(File.getDirInternal(), "Table.html");
        // The finished file text becomes the body of _gethtmltxt's wrapper. The result is kept in
        // _presarga, which _label1_click extends.
        String page = _gethtmltxt(File.GetText(File.getDirInternal(), "Table.html"));
        _presarga = page;
        Common.LogImpl("611338286", page, 0);
        mostCurrent._webview1.LoadHtml(page);
        Common.LogImpl("611338292", searchcha._searchpada1, 0);
        // In the "bmn" mode the view scrolls to the saved x and y from main. Both other branches
        // highlight tempsearch._searchpada1 through _findall.
        if (main._textreadstatus.equals("bmn")) {
            xtender.scrollTo(mostCurrent._webview1.getObject(), main._slokaleftx, main._slokalefty);
        } else if (main._textreadstatus.equals("bs")) {
            _findall(mostCurrent._webview1, tempsearch._searchpada1);
        } else {
            _findall(mostCurrent._webview1, tempsearch._searchpada1);
            Common.LogImpl("611338301", tempsearch._searchpada1, 0);
        }
        if (!main._textreadstatus.equals("parva")) {
            // Outside parva mode, _lbkanda shows a fixed prefix with the key, and _lbsarga shows
            // _scount between fixed text. In parva mode _lbkanda shows only the key, and _lbsarga
            // a fixed label.
            mostCurrent._lbkanda.setText(BA.ObjectToCharSequence("\u092a/\u0909.\u092a/\u0905-" + searchcha._sargaindex));
            mostCurrent._lbsarga.setText(BA.ObjectToCharSequence(" (\u0936\u094d\u0932\u094b.\u0938\u0902."
                    + BA.NumberToString(_scount) + ")      "));
        } else {
            mostCurrent._lbkanda.setText(BA.ObjectToCharSequence("   " + searchcha._sargaindex));
            mostCurrent._lbsarga.setText(BA.ObjectToCharSequence("\u0cb8\u0cbe\u0cb0\u0cbe\u0c82\u0cb6        "));
        }
        // The view is left disabled after every build, the same as in _loadagain.
        mostCurrent._webview1.setEnabled(false);
        return "";
    }

    /**
     * Releases the keep-awake lock taken in _activity_resume. If a search left
     * tempsearch._searchstatus at "yes", tempsearch._txtlist is reloaded from vss1.vss and the
     * flag is cleared.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        Phone.PhoneWakeState.ReleaseKeepAlive();
        if (tempsearch._searchstatus.equals("yes")) {
            tempsearch._txtlist = File.ReadList(File.getDirInternal(), "vss1.vss");
            tempsearch._searchstatus = "";
        }
        return "";
    }

    /**
     * Keeps the screen awake while this page is in front; the second argument asks for a bright
     * screen. _activity_pause releases it.
     */
    public static String _activity_resume() throws Exception {
        Phone.PhoneWakeState.KeepAlive(processBA, true);
        return "";
    }

    /**
     * Highlights searchcha._searchpada1 again in the page that is currently loaded.
     */
    public static String _button1_click() throws Exception {
        _findall(mostCurrent._webview1, searchcha._searchpada1);
        return "";
    }

    // Highlights every occurrence of the text in the web view
    public static int _findall(WebViewWrapper webView, String text) throws Exception {
        // findAll is called on the native WebView through reflection with a String parameter. The
        // number of matches it returns comes back as an int.
        Reflection reflection = new Reflection();
        reflection.Target = webView.getObject();
        return (int) BA.ObjectToNumber(reflection.RunMethod2("findAll", text, "java.lang.String"));
    }

    /**
     * Puts the page text after an h1 opening tag whose font size is _setfont as a percentage. With
     * "150" the tag reads font-size:150%. That is how the font buttons change the page size.
     */
    public static String _gethtmltxt(String body) throws Exception {
        _txt = "<!DOCTYPE html>";
        _txt = _txt + "<h1 style = 'color:yellow;font-size:" + _setfont + "%;text-align:center'>";
        _txt = _txt + "</hi><p>";
        _txt = _txt + body + "</p>";
        _txt = _txt + "</html>";
        return _txt;
    }

    /**
     * Same wrapper with a fixed red colour and a fixed 110% size, not depending on _setfont.
     */
    public static String _gethtmltxtr(String body) throws Exception {
        _txt = "<!DOCTYPE html>";
        _txt = _txt + "<h1 style = 'color:red;font-size:110%;text-align:center'>";
        _txt = _txt + "</hi><p>";
        _txt = _txt + body + "</p>";
        _txt = _txt + "</html>";
        return _txt;
    }

    /**
     * Runs before _activity_create each time an instance is created. It replaces every wrapper,
     * list and string with a fresh one. _setfont is not reset here, since only _process_globals
     * sets it, so a chosen font size lasts for the process while text, colours and counters start
     * over.
     */
    public static String _globals() throws Exception {
        _setcolor = "";
        mostCurrent._pw = new Phone.PhoneWakeState();
        _exttxt = "";
        _headstatus = "";
        _showsargaindex = 0;
        mostCurrent._ah_takeascreenshot = new AH_TakeScreenShot();
        mostCurrent._xsql = new SQL();
        mostCurrent._slokalist = new List();
        mostCurrent._slokalist1 = new List();
        mostCurrent._wvext = new xtender();
        _savebmlist = "";
        mostCurrent._xcursor = new SQL.CursorWrapper();
        _fullstop = "\u0965";
        mostCurrent._chlist = new List();
        _staline = "";
        _sloka1 = "";
        _sloka = "";
        _txt = "";
        _searchfoundat = 0;
        mostCurrent._wve = new WebViewExtras();
        mostCurrent._parvanamelist = new List();
        mostCurrent._slokaserial = new List();
        mostCurrent._parvalistvss = new List();
        _txtlistvss = "";
        _sargaindex = 0;
        _parvafulname = "";
        mostCurrent._webview1 = new WebViewWrapper();
        mostCurrent._htmlfile = new File.TextWriterWrapper();
        mostCurrent._button1 = new ButtonWrapper();
        mostCurrent._edittext1 = new EditTextWrapper();
        mostCurrent._label1 = new LabelWrapper();
        _presarga = "";
        mostCurrent._lbbm = new LabelWrapper();
        mostCurrent._lbnext = new LabelWrapper();
        mostCurrent._lbpre = new LabelWrapper();
        mostCurrent._lbkanda = new LabelWrapper();
        mostCurrent._lbsarga = new LabelWrapper();
        _headsarga = "";
        _scount = 0;
        _bcolor = "";
        _fcolor = "";
        _fcolor1 = "";
        _fcolor2 = "";
        mostCurrent._lbsetting = new LabelWrapper();
        mostCurrent._panelsetting = new PanelWrapper();
        mostCurrent._rbblack = new CompoundButtonWrapper.RadioButtonWrapper();
        mostCurrent._rbwhite = new CompoundButtonWrapper.RadioButtonWrapper();
        _parvas = "";
        _nextadhyaya = "";
        mostCurrent._lbfont1 = new LabelWrapper();
        mostCurrent._lbfont2 = new LabelWrapper();
        mostCurrent._lbfont3 = new LabelWrapper();
        mostCurrent._lbfont4 = new LabelWrapper();
        mostCurrent._lbfont6 = new LabelWrapper();
        mostCurrent._lbfont5 = new LabelWrapper();
        _endlineno = 0;
        return "";
    }

    /**
     * Moves the integer _sargaindex to the next entry and finds that entry's line range in
     * vss6.vss through _loadnextsarga. It renders those line numbers from _slokalist and adds the
     * new page under _presarga, so the loaded page grows with each click.
     */
    public static String _label1_click() throws Exception {
        _sargaindex++;
        // _loadnextsarga records a "####" line only while _lastlinech is "0", so both values must
        // be reset first.
        searchcha._lastlinech = BA.NumberToString(0);
        searchcha._getlineno = 0;
        _loadnextsarga();
        _exttxt = File.ReadString(File.getDirAssets(), "s1.000");
        mostCurrent._htmlfile.Initialize(File.OpenOutput(File.getDirInternal(), "Table.html", false).getObject());
        mostCurrent._htmlfile.WriteLine("<html>");
        mostCurrent._htmlfile.WriteLine("<head>");
        mostCurrent._htmlfile.WriteLine(_exttxt);
        mostCurrent._htmlfile.WriteLine("</head>");
        mostCurrent._htmlfile.WriteLine("<body>");
        mostCurrent._htmlfile.WriteLine("<center>");
        // The range ends one line before the "####" line. A _lastlinech of "250" gives lastLine
        // 249. If no "####" line was found it stays "0", lastLine is -1, and the loop writes
        // nothing.
        int lastLine = (int) (Double.parseDouble(searchcha._lastlinech) - 1.0);
        for (int line = searchcha._getlineno; line <= lastLine; line++) {
            Common.DoEvents();
            // Lines longer than 7 characters lose their first six characters. "123456text" becomes
            // "text", while a line of 7 characters or fewer is kept whole.
            if ((_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(line))).length() > 7) {
                _sloka1 = _sloka1.substring(6, _sloka1.length());
            }
            if (_sloka1.contains(_fullstop)) {
                _sloka = _sloka + "<br>" + _sloka1;
                mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                mostCurrent._htmlfile.WriteLine("<tr>");
                // These cells use fixed colours, not the theme fields, and neither the heading
                // check nor the counter is applied.
                mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'>" + _sloka
                        + "</font></td>");
                mostCurrent._htmlfile.WriteLine("</tr>");
                mostCurrent._htmlfile.WriteLine("</table>");
                mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                mostCurrent._htmlfile.WriteLine("<br>");
                _sloka = "";
            } else if (_sloka.equals("")) {
                _sloka = _sloka1;
            } else {
                _sloka = _sloka + "<br>" + _sloka1;
            }
        }
        mostCurrent._htmlfile.WriteLine("</center>");
        mostCurrent._htmlfile.WriteLine("</body>");
        mostCurrent._htmlfile.WriteLine("</html>");
        mostCurrent._htmlfile.Close();
        File.GetText(File.getDirInternal(), "Table.html");
        String page = _gethtmltxt(File.GetText(File.getDirInternal(), "Table.html"));
        // Each click adds the new page after a <br>, so earlier chapters stay above it in the
        // loaded HTML.
        _presarga = _presarga + "<br>" + page;
        mostCurrent._webview1.LoadHtml(_presarga);
        _findall(mostCurrent._webview1, searchcha._searchpada1);
        return "";
    }

    /**
     * Starts the bookmark state machine. Its Sleep returns control to the caller, and the rest
     * runs later from the message loop.
     */
    public static void _lbbm_click() throws Exception {
        new ResumableSub_lbbm_Click(null).resume(processBA, null);
    }

    /**
     * Each font button stores a size percentage in settfont.txt, reads it back into _setfont,
     * hides the settings panel and rebuilds the page. The six buttons store 100, 125, 150, 175,
     * 200 and 225.
     */
    public static String _lbfont1_click() throws Exception {
        File.WriteString(File.getDirInternal(), "settfont.txt", "100");
        _setfont = File.ReadString(File.getDirInternal(), "settfont.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    public static String _lbfont2_click() throws Exception {
        File.WriteString(File.getDirInternal(), "settfont.txt", "125");
        _setfont = File.ReadString(File.getDirInternal(), "settfont.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    public static String _lbfont3_click() throws Exception {
        File.WriteString(File.getDirInternal(), "settfont.txt", "150");
        _setfont = File.ReadString(File.getDirInternal(), "settfont.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    public static String _lbfont4_click() throws Exception {
        File.WriteString(File.getDirInternal(), "settfont.txt", "175");
        _setfont = File.ReadString(File.getDirInternal(), "settfont.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    public static String _lbfont5_click() throws Exception {
        File.WriteString(File.getDirInternal(), "settfont.txt", "200");
        _setfont = File.ReadString(File.getDirInternal(), "settfont.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    /**
     * Largest size; after the rebuild _gethtmltxt writes font-size:225%.
     */
    public static String _lbfont6_click() throws Exception {
        File.WriteString(File.getDirInternal(), "settfont.txt", "225");
        _setfont = File.ReadString(File.getDirInternal(), "settfont.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    /**
     * In parva mode this only clears _sloka. Otherwise it applies the theme again, moves the key
     * to the next entry in _parvas, and rebuilds the page if that key occurs in _txtlistvss. The
     * labels are updated with the new key either way.
     */
    public static String _lbnext_click() throws Exception {
        _sloka = "";
        if (!main._textreadstatus.equals("parva")) {
            if (_setcolor.equals("dark")) {
                mostCurrent._webview1.setColor(Colors.Black);
                mostCurrent._activity.setColor(Colors.Black);
                mostCurrent._lbbm.setTextColor(Colors.White);
                mostCurrent._lbsetting.setTextColor(Colors.White);
                mostCurrent._lbkanda.setTextColor(Colors.White);
                mostCurrent._lbsarga.setTextColor(Colors.White);
                _bcolor = "'#000000'";
                _fcolor1 = "'#fffff'";
                _fcolor2 = "'#fffff'";
                _fcolor = "'#fffff'";
                mostCurrent._rbblack.setChecked(true);
                mostCurrent._rbwhite.setChecked(false);
            } else if (_setcolor.equals("light")) {
                mostCurrent._webview1.setColor(Colors.White);
                mostCurrent._activity.setColor(Colors.White);
                mostCurrent._lbbm.setTextColor(Colors.Black);
                mostCurrent._lbsetting.setTextColor(Colors.Black);
                mostCurrent._lbkanda.setTextColor(Colors.Red);
                mostCurrent._lbsarga.setTextColor(Colors.Red);
                _bcolor = "'#F4F5D8'";
                _fcolor2 = "'#EE00B0'";
                _fcolor1 = "'#FF000000'";
                _fcolor = "'#0000A0'";
                mostCurrent._rbwhite.setChecked(true);
                mostCurrent._rbblack.setChecked(false);
            }
            // The next chapter index is the first 7 characters of the following line in the chapter
            // table. Example: with _parvas holding "0101001\n0101002\n..." and the current index
            // "0101001", current is 0, lineEnd is 7 and the slice from 8 to 15 gives "0101002".
            // Every table line must therefore start with a seven-character index, and at least seven
            // characters must follow the newline or substring throws. If the current index is not
            // found, current is -1, the newline search starts at 0 and the second table entry is
            // taken. If no newline follows the index, lineEnd is -1 and the first seven characters
            // of the table are taken.
            int current = _parvas.indexOf(searchcha._sargaindex);
            int lineEnd = _parvas.indexOf("\n", current);
            _nextadhyaya = _parvas.substring(lineEnd + 1, lineEnd + 8);
            searchcha._sargaindex = _nextadhyaya;
            _showsargaindex++;
            // When the new key is not in _txtlistvss, the old page stays and only the labels below
            // change, still showing the old _scount.
            if (_txtlistvss.contains(searchcha._sargaindex)) {
                String text = _txtlistvss;
                // The key is searched without the '@', so the first place where those seven
                // characters occur is used. The slice starts at the key and ends before the next
                // '@', and the loops still skip the first entry, which holds the key.
                int start = text.indexOf(searchcha._sargaindex);
                String chapter = text.substring(start, text.indexOf("@", start + 1));
                File.WriteString(File.getDirInternal(), "prekanda.txt", chapter);
                mostCurrent._slokalist = File.ReadList(File.getDirInternal(), "prekanda.txt");
                _exttxt = File.ReadString(File.getDirAssets(), "s1.000");
                mostCurrent._htmlfile.Initialize(File.OpenOutput(File.getDirInternal(), "Table.html", false).getObject());
                mostCurrent._htmlfile.WriteLine("<html>");
                mostCurrent._htmlfile.WriteLine("<head>");
                mostCurrent._htmlfile.WriteLine(_exttxt);
                mostCurrent._htmlfile.WriteLine("</head>");
                mostCurrent._htmlfile.WriteLine("<body>");
                mostCurrent._htmlfile.WriteLine("<center>");
                _scount = 0;
                // The line limit is worked out again for the new chapter, with the same purchase
                // rule as in _activity_create.
                if (!File.Exists(File.getDirInternal(), "regmbkey.txt")) {
                    if (!main._inappok.equals("ok")) {
                        _endlineno = 10;
                    } else {
                        _endlineno = mostCurrent._slokalist.getSize() - 1;
                    }
                } else {
                    _endlineno = mostCurrent._slokalist.getSize() - 1;
                }
                // The same three filters as in _activity_create, chosen by main._textreadstatus1.
                // There is no parva branch, since parva mode returns before this point.
                if (main._textreadstatus1.equals("bso")) {
                    int last = _endlineno;
                    for (int i = 1; i <= last; i++) {
                        Common.DoEvents();
                        if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains(".")
                                && !_sloka1.contains(",") && !_sloka1.contains("?")) {
                            int dash = _sloka1.indexOf("-");
                            if ((_sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", ""))
                                    .contains(_fullstop)) {
                                _sloka = _sloka + "<br>" + _sloka1;
                                mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                                mostCurrent._htmlfile.WriteLine("<tr>");
                                if (_sloka1.contains(_headsarga)) {
                                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                            + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                                    _headstatus = "red";
                                } else if (_headstatus.equals("red")) {
                                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                            + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                                    _headstatus = "";
                                } else {
                                    if (!_sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                            && !_sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                                        _scount++;
                                    }
                                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                            + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                                }
                                mostCurrent._htmlfile.WriteLine("</tr>");
                                mostCurrent._htmlfile.WriteLine("</table>");
                                mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                                mostCurrent._htmlfile.WriteLine("<br>");
                                _sloka = "";
                            } else if (_sloka.equals("")) {
                                _sloka = _sloka1;
                            } else {
                                _sloka = _sloka + "<br>" + _sloka1;
                            }
                        }
                    }
                } else if (main._textreadstatus1.equals("bsm")) {
                    // bsm mode: unpunctuated lines are grouped until a closing line, and
                    // punctuated lines are written one by one.
                    int last = _endlineno;
                    for (int i = 1; i <= last; i++) {
                        Common.DoEvents();
                        if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains(".")
                                && !_sloka1.contains(",") && !_sloka1.contains("?")) {
                            int dash = _sloka1.indexOf("-");
                            if ((_sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", ""))
                                    .contains(_fullstop)) {
                                _sloka = _sloka + "<br>" + _sloka1;
                                mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                                mostCurrent._htmlfile.WriteLine("<tr>");
                                if (_sloka1.contains(_headsarga)) {
                                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                            + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                                    _headstatus = "red";
                                } else if (_headstatus.equals("red")) {
                                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                            + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                                    _headstatus = "";
                                } else {
                                    if (!_sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                            && !_sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                                        _scount++;
                                    }
                                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                            + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                                }
                                mostCurrent._htmlfile.WriteLine("</tr>");
                                mostCurrent._htmlfile.WriteLine("</table>");
                                mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                                mostCurrent._htmlfile.WriteLine("<br>");
                                _sloka = "";
                            } else if (_sloka.equals("")) {
                                _sloka = _sloka1;
                            } else {
                                _sloka = _sloka + "<br>" + _sloka1;
                            }
                        } else {
                            int dash = _sloka1.indexOf("-");
                            _sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", "");
                            _sloka = _sloka1;
                            mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                            mostCurrent._htmlfile.WriteLine("<tr>");
                            if (_sloka1.contains(_headsarga)) {
                                mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                        + "align='left'><font color=" + _fcolor1 + ">" + _sloka1 + "</font></td>");
                                _headstatus = "red";
                            } else if (_headstatus.equals("red")) {
                                mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                        + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                                _headstatus = "";
                            } else {
                                mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                        + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                            }
                            mostCurrent._htmlfile.WriteLine("</tr>");
                            mostCurrent._htmlfile.WriteLine("</table>");
                            mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                            mostCurrent._htmlfile.WriteLine("<br>");
                            _sloka = "";
                        }
                    }
                } else if (main._textreadstatus1.equals("bmo")) {
                    // bmo mode: only lines without '|' or _fullstop that contain '.' or '?' are
                    // written.
                    int last = _endlineno;
                    for (int i = 1; i <= last; i++) {
                        Common.DoEvents();
                        if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains("|")
                                && !_sloka1.contains("\u0965")
                                && (_sloka1.contains(".") || _sloka1.contains("?"))) {
                            int dash = _sloka1.indexOf("-");
                            _sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", "");
                            _sloka = _sloka1;
                            mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                            mostCurrent._htmlfile.WriteLine("<tr>");
                            if (_sloka1.contains(_headsarga)) {
                                mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                        + "align='left'><font color=" + _fcolor1 + ">" + _sloka1 + "</font></td>");
                                _headstatus = "red";
                            } else if (_headstatus.equals("red")) {
                                mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                        + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                                _headstatus = "";
                            } else {
                                mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                        + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                            }
                            mostCurrent._htmlfile.WriteLine("</tr>");
                            mostCurrent._htmlfile.WriteLine("</table>");
                            mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                            mostCurrent._htmlfile.WriteLine("<br>");
                            _sloka = "";
                        }
                    }
                }
                mostCurrent._htmlfile.WriteLine("</center>");
                mostCurrent._htmlfile.WriteLine("</body>");
                mostCurrent._htmlfile.WriteLine("</html>");
                mostCurrent._htmlfile.Close();
                File.GetText(File.getDirInternal(), "Table.html");
                String page = _gethtmltxt(File.GetText(File.getDirInternal(), "Table.html"));
                _presarga = page;
                mostCurrent._webview1.LoadHtml(page);
                Common.LogImpl("612452354", searchcha._searchpada1, 0);
                // Unlike _activity_create, everything except "bmn" highlights
                // searchcha._searchpada1, not the term from tempsearch.
                if (main._textreadstatus.equals("bmn")) {
                    xtender.scrollTo(mostCurrent._webview1.getObject(), main._slokaleftx, main._slokalefty);
                } else {
                    _findall(mostCurrent._webview1, searchcha._searchpada1);
                }
            }
            // Runs after the rebuild, or without one when the key was not found.
            mostCurrent._lbkanda.setText(BA.ObjectToCharSequence("\u092a/\u0909.\u092a/\u0905-" + searchcha._sargaindex));
            mostCurrent._lbsarga.setText(BA.ObjectToCharSequence(" (\u0936\u094d\u0932\u094b.\u0938\u0902."
                    + BA.NumberToString(_scount) + ") "));
        }
        return "";
    }

    /**
     * Starts the previous-chapter state machine. It yields during its page-down loop, so the
     * caller returns before that loop finishes.
     */
    public static void _lbpre_click() throws Exception {
        new ResumableSub_lbpre_Click(null).resume(processBA, null);
    }

    /**
     * Shows the panel that holds the font and theme choices. Each choice hides it again.
     */
    public static String _lbsetting_click() throws Exception {
        mostCurrent._panelsetting.setVisible(true);
        return "";
    }

    /**
     * Rebuilds the page from the _slokalist already in memory with the current theme, font size
     * and _exttxt, without reading any chapter file. The font and theme handlers call it after
     * storing their choice.
     */
    public static String _loadagain() throws Exception {
        _sloka = "";
        if (_setcolor.equals("dark")) {
            mostCurrent._webview1.setColor(Colors.Black);
            mostCurrent._activity.setColor(Colors.Black);
            mostCurrent._lbbm.setTextColor(Colors.White);
            mostCurrent._lbsetting.setTextColor(Colors.White);
            mostCurrent._lbkanda.setTextColor(Colors.White);
            mostCurrent._lbsarga.setTextColor(Colors.White);
            _bcolor = "'#000000'";
            _fcolor1 = "'#fffff'";
            _fcolor2 = "'#fffff'";
            _fcolor = "'#fffff'";
            mostCurrent._rbblack.setChecked(true);
            mostCurrent._rbwhite.setChecked(false);
        } else if (_setcolor.equals("light")) {
            mostCurrent._webview1.setColor(Colors.White);
            mostCurrent._activity.setColor(Colors.White);
            mostCurrent._lbbm.setTextColor(Colors.Black);
            mostCurrent._lbsetting.setTextColor(Colors.Black);
            mostCurrent._lbkanda.setTextColor(Colors.Red);
            mostCurrent._lbsarga.setTextColor(Colors.Red);
            _bcolor = "'#F4F5D8'";
            _fcolor2 = "'#EE00B0'";
            _fcolor1 = "'#FF000000'";
            _fcolor = "'#0000A0'";
            mostCurrent._rbwhite.setChecked(true);
            mostCurrent._rbblack.setChecked(false);
        }
        // The same HTML head and body start as the other builders, written over Table.html.
        mostCurrent._htmlfile.Initialize(File.OpenOutput(File.getDirInternal(), "Table.html", false).getObject());
        mostCurrent._htmlfile.WriteLine("<html>");
        mostCurrent._htmlfile.WriteLine("<head>");
        mostCurrent._htmlfile.WriteLine(_exttxt);
        mostCurrent._htmlfile.WriteLine("</head>");
        mostCurrent._htmlfile.WriteLine("<body>");
        mostCurrent._htmlfile.WriteLine("<center>");
        _scount = 0;
        if (!File.Exists(File.getDirInternal(), "regmbkey.txt")) {
            if (!main._inappok.equals("ok")) {
                _endlineno = 10;
            } else {
                _endlineno = mostCurrent._slokalist.getSize() - 1;
            }
        } else {
            _endlineno = mostCurrent._slokalist.getSize() - 1;
        }
        // These branches repeat the filters in _activity_create. This method also has the parva
        // branch, because it can run while the parva page is shown.
        if (main._textreadstatus1.equals("bso")) {
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains(".")
                        && !_sloka1.contains(",") && !_sloka1.contains("?")) {
                    int dash = _sloka1.indexOf("-");
                    if ((_sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", ""))
                            .contains(_fullstop)) {
                        _sloka = _sloka + "<br>" + _sloka1;
                        mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        mostCurrent._htmlfile.WriteLine("<tr>");
                        if (_sloka1.contains(_headsarga)) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                            _headstatus = "red";
                        } else if (_headstatus.equals("red")) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                            _headstatus = "";
                        } else {
                            if (!_sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                    && !_sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                                _scount++;
                            }
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                        }
                        mostCurrent._htmlfile.WriteLine("</tr>");
                        mostCurrent._htmlfile.WriteLine("</table>");
                        mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        mostCurrent._htmlfile.WriteLine("<br>");
                        _sloka = "";
                    } else if (_sloka.equals("")) {
                        _sloka = _sloka1;
                    } else {
                        _sloka = _sloka + "<br>" + _sloka1;
                    }
                }
            }
        } else if (main._textreadstatus1.equals("bsm")) {
            // bsm mode, as in _activity_create: grouped unpunctuated lines, and single punctuated
            // lines that replace any group gathered so far.
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains(".")
                        && !_sloka1.contains(",") && !_sloka1.contains("?")) {
                    int dash = _sloka1.indexOf("-");
                    if ((_sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", ""))
                            .contains(_fullstop)) {
                        _sloka = _sloka + "<br>" + _sloka1;
                        mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        mostCurrent._htmlfile.WriteLine("<tr>");
                        if (_sloka1.contains(_headsarga)) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                            _headstatus = "red";
                        } else if (_headstatus.equals("red")) {
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                            _headstatus = "";
                        } else {
                            if (!_sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                    && !_sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                                _scount++;
                            }
                            mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                    + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                        }
                        mostCurrent._htmlfile.WriteLine("</tr>");
                        mostCurrent._htmlfile.WriteLine("</table>");
                        mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        mostCurrent._htmlfile.WriteLine("<br>");
                        _sloka = "";
                    } else if (_sloka.equals("")) {
                        _sloka = _sloka1;
                    } else {
                        _sloka = _sloka + "<br>" + _sloka1;
                    }
                } else {
                    // The punctuated line is logged and then written alone with the heading rules
                    // but no counting.
                    int dash = _sloka1.indexOf("-");
                    _sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", "");
                    _sloka = _sloka1;
                    Common.LogImpl("613107380", _sloka1, 0);
                    mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                    mostCurrent._htmlfile.WriteLine("<tr>");
                    if (_sloka1.contains(_headsarga)) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor1 + ">" + _sloka + "</font></td>");
                        _headstatus = "red";
                    } else if (_headstatus.equals("red")) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                        _headstatus = "";
                    } else {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka + "</font></td>");
                    }
                    mostCurrent._htmlfile.WriteLine("</tr>");
                    mostCurrent._htmlfile.WriteLine("</table>");
                    mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                    mostCurrent._htmlfile.WriteLine("<br>");
                    _sloka = "";
                }
            }
        } else if (main._textreadstatus1.equals("bmo")) {
            // bmo mode: lines with '.' or '?' and without '|' or _fullstop are written one per
            // table.
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains("|")
                        && !_sloka1.contains("\u0965") && (_sloka1.contains(".") || _sloka1.contains("?"))) {
                    int dash = _sloka1.indexOf("-");
                    _sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", "");
                    _sloka = _sloka1;
                    mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                    mostCurrent._htmlfile.WriteLine("<tr>");
                    if (_sloka1.contains(_headsarga)) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor1 + ">" + _sloka1 + "</font></td>");
                        _headstatus = "red";
                    } else if (_headstatus.equals("red")) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                        _headstatus = "";
                    } else {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                    }
                    mostCurrent._htmlfile.WriteLine("</tr>");
                    mostCurrent._htmlfile.WriteLine("</table>");
                    mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                    mostCurrent._htmlfile.WriteLine("<br>");
                    _sloka = "";
                }
            }
        } else if (main._textreadstatus1.equals("bsmparva")) {
            // The parva page is written line by line unfiltered, so a font or theme change keeps
            // its layout.
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                _sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i));
                _sloka = _sloka1;
                mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                mostCurrent._htmlfile.WriteLine("<tr>");
                if (_sloka1.contains(_headsarga)) {
                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                            + "align='left'><font color=" + _fcolor1 + ">" + _sloka1 + "</font></td>");
                    _headstatus = "red";
                } else if (_headstatus.equals("red")) {
                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                            + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                    _headstatus = "";
                } else {
                    mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                            + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                }
                mostCurrent._htmlfile.WriteLine("</tr>");
                mostCurrent._htmlfile.WriteLine("</table>");
                mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                mostCurrent._htmlfile.WriteLine("<br>");
                _sloka = "";
            }
        } else if (main._textreadstatus1.equals("bmo")) {
            int last = _endlineno;
            for (int i = 1; i <= last; i++) {
                Common.DoEvents();
                if (!(_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).contains("|")
                        && !_sloka1.contains("\u0965")
                        && (_sloka1.contains(".") || _sloka1.contains("?"))) {
                    int dash = _sloka1.indexOf("-");
                    _sloka1 = _sloka1.substring(dash + 1, _sloka1.length()).replace("$", "");
                    _sloka = _sloka1;
                    mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                    mostCurrent._htmlfile.WriteLine("<tr>");
                    if (_sloka1.contains(_headsarga)) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor1 + ">" + _sloka1 + "</font></td>");
                        _headstatus = "red";
                    } else if (_headstatus.equals("red")) {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                        _headstatus = "";
                    } else {
                        mostCurrent._htmlfile.WriteLine("<td bgcolor=" + _bcolor
                                + "align='left'><font color=" + _fcolor + ">" + _sloka1 + "</font></td>");
                    }
                    mostCurrent._htmlfile.WriteLine("</tr>");
                    mostCurrent._htmlfile.WriteLine("</table>");
                    mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                    mostCurrent._htmlfile.WriteLine("<br>");
                    _sloka = "";
                }
            }
        }
        mostCurrent._htmlfile.WriteLine("</center>");
        mostCurrent._htmlfile.WriteLine("</body>");
        mostCurrent._htmlfile.WriteLine("</html>");
        mostCurrent._htmlfile.Close();
        File.GetText(File.getDirInternal(), "Table.html");
        String page = _gethtmltxt(File.GetText(File.getDirInternal(), "Table.html"));
        _presarga = page;
        Common.LogImpl("613107718", page, 0);
        mostCurrent._webview1.LoadHtml(page);
        Common.LogImpl("613107724", searchcha._searchpada1, 0);
        // bmn restores the saved scroll position, bs highlights the term from tempsearch, and
        // every other mode highlights searchcha._searchpada1.
        if (main._textreadstatus.equals("bmn")) {
            xtender.scrollTo(mostCurrent._webview1.getObject(), main._slokaleftx, main._slokalefty);
        } else if (main._textreadstatus.equals("bs")) {
            _findall(mostCurrent._webview1, tempsearch._searchpada1);
        } else {
            _findall(mostCurrent._webview1, searchcha._searchpada1);
        }
        // The label text depends on parva mode, the same as at the end of _activity_create.
        if (!main._textreadstatus.equals("parva")) {
            mostCurrent._lbkanda.setText(BA.ObjectToCharSequence("\u092a/\u0909.\u092a/\u0905-" + searchcha._sargaindex));
            mostCurrent._lbsarga.setText(BA.ObjectToCharSequence(" (\u0936\u094d\u0932\u094b.\u0938\u0902."
                    + BA.NumberToString(_scount) + ") "));
        } else {
            mostCurrent._lbkanda.setText(BA.ObjectToCharSequence("   " + searchcha._sargaindex));
            mostCurrent._lbsarga.setText(BA.ObjectToCharSequence("\u0cb8\u0cbe\u0cb0\u0cbe\u0c82\u0cb6        "));
        }
        mostCurrent._webview1.setEnabled(false);
        return "";
    }

    /**
     * Joins list entries 0 to 25 into _sloka with newlines. Lines over 7 characters lose their
     * first six characters. The list needs at least 26 entries, or Get fails. Both appending
     * branches add a newline, so only the first line gets none.
     */
    public static String _loadmv() throws Exception {
        for (int i = 0; i <= 25; i++) {
            if ((_sloka1 = BA.ObjectToString(mostCurrent._slokalist.Get(i))).length() > 7) {
                _sloka1 = _sloka1.substring(6, _sloka1.length());
            }
            if (_sloka1.contains(_fullstop)) {
                _sloka = _sloka + "\n" + _sloka1;
            } else if (_sloka.equals("")) {
                _sloka = _sloka1;
            } else {
                _sloka = _sloka + "\n" + _sloka1;
            }
        }
        return "";
    }

    // Finds the line range of the selected chapter in vss6.vss; the chapter ends at the next "####" line
    public static String _loadnextsarga() throws Exception {
        // Takes the name at the integer index and searches vss6.vss for the part after its first
        // '&'. "abc&def" gives "def"; a name with no '&' gives indexOf -1, and the whole name is
        // used.
        _parvafulname = BA.ObjectToString(mostCurrent._parvanamelist.Get(_sargaindex));
        searchcha._tempgetitem = _parvafulname;
        searchcha._getitem = _parvafulname;
        int amp = searchcha._getitem.indexOf("&");
        searchcha._getitem = searchcha._getitem.substring(amp + 1, searchcha._getitem.length());
        // The file is read into the list in searchcha, so the range found here refers to that
        // file's line numbers.
        searchcha._txtlist = File.ReadList(File.getDirInternal(), "vss6.vss");
        int last = searchcha._txtlist.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            String line = BA.ObjectToString(searchcha._txtlist.Get(i));
            if (line.contains(searchcha._getitem)) {
                searchcha._getlineno = i;
            }
            // The first "####" line reached after _getlineno becomes positive is stored, as long
            // as _lastlinech is still "0". Example: lines "x", "def", "y", "####" give _getlineno
            // 1 and _lastlinech "3".
            if (searchcha._getlineno > 0 && line.contains("####")) {
                if (searchcha._lastlinech.equals(BA.NumberToString(0))) {
                    searchcha._lastlinech = BA.NumberToString(i);
                }
            }
        }
        return "";
    }

    /**
     * Parses main._slokanumbersch, sets the integer index from it and finds that entry's line
     * range in vss6.vss, the same way as _loadnextsarga. It then clears main._slokanumbersch and
     * sets the reading mode to "ch".
     */
    public static String _loadsch() throws Exception {
        searchcha._lastlinech = BA.NumberToString(0);
        searchcha._getlineno = 0;
        searchcha._getlineno = 0;
        main._textreadstatus = "ch";
        String number = main._slokanumbersch;
        // The index is the text between the first and second dots. "3.12.45" gives start 2 and end
        // 4, so "12" becomes 12. Without a second dot, end is -1 and substring throws.
        int start = number.indexOf(".") + 1;
        int end = number.indexOf(".", start);
        _sargaindex = (int) Double.parseDouble(number.substring(start, end));
        // The part after the second dot is parsed but not kept. It must still be a number, or
        // parseDouble throws.
        Double.parseDouble(number.substring(end + 1, number.length()));
        _parvafulname = BA.ObjectToString(mostCurrent._parvanamelist.Get(_sargaindex));
        searchcha._tempgetitem = _parvafulname;
        searchcha._getitem = _parvafulname;
        int amp = searchcha._getitem.indexOf("&");
        searchcha._getitem = searchcha._getitem.substring(amp + 1, searchcha._getitem.length());
        searchcha._txtlist = File.ReadList(File.getDirInternal(), "vss6.vss");
        int last = searchcha._txtlist.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            String line = BA.ObjectToString(searchcha._txtlist.Get(i));
            if (line.contains(searchcha._getitem)) {
                searchcha._getlineno = i;
            }
            if (searchcha._getlineno > 0 && line.contains("####")) {
                if (searchcha._lastlinech.equals(BA.NumberToString(0))) {
                    searchcha._lastlinech = BA.NumberToString(i);
                }
            }
        }
        // Cleared so the same number is not parsed again.
        main._slokanumbersch = "";
        return "";
    }

    /**
     * Runs once per process, so _setfont is empty until a font button is pressed, and the first
     * page's h1 size then has no number.
     */
    public static String _process_globals() throws Exception {
        _setfont = "";
        return "";
    }

    /**
     * Checking this button stores "dark" and rebuilds the page; the event of its being unchecked
     * does nothing.
     */
    public static String _rbblack_checkedchange(boolean checked) throws Exception {
        if (!checked) {
            return "";
        }
        // Reading the file back keeps _setcolor equal to what is stored. The rebuild then applies
        // the dark colours to the views and cells.
        File.WriteString(File.getDirInternal(), "sett.txt", "dark");
        _setcolor = File.ReadString(File.getDirInternal(), "sett.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    /**
     * Checking this button stores "light" and rebuilds the page; the event of its being unchecked
     * does nothing.
     */
    public static String _rbwhite_checkedchange(boolean checked) throws Exception {
        if (!checked) {
            return "";
        }
        // The stored value makes later instances open in the light theme, because _activity_create
        // reads sett.txt.
        File.WriteString(File.getDirInternal(), "sett.txt", "light");
        _setcolor = File.ReadString(File.getDirInternal(), "sett.txt");
        mostCurrent._panelsetting.setVisible(false);
        _loadagain();
        return "";
    }

    public static String _edittext1_enterpressed() throws Exception {
        return "";
    }

    public static String _edittext1_textchanged(String oldText, String newText) throws Exception {
        return "";
    }

    /**
     * Returning false leaves every link for the WebView to load itself.
     */
    public static boolean _webview1_overrideurl(String url) throws Exception {
        return false;
    }

    /**
     * Returning null supplies no credentials when a page asks for them.
     */
    public static String[] _webview1_userandpasswordrequired(String host, String realm) throws Exception {
        return null;
    }

    // Generated state machine for the "previous chapter" action; Sleep resumes at the stored state
    public static class ResumableSub_lbpre_Click extends BA.ResumableSub {
        /**
         * Counters for the four loops in this machine. Each loop has a step of 1 and a limit, and
         * shares _i as its counter.
         */
        int limit106;
        int limit172;
        int limit217;
        int limit63;
        int step106;
        int step172;
        int step217;
        int step63;
        /**
         * Working values for finding the previous chapter. The positions are stored as number
         * strings and parsed back when used.
         */
        String _parvadetail = "";
        String _posadhyaya = "";
        String _posadhyaya1 = "";
        String _posadhyaya2 = "";
        /**
         * Running number read from vss21.vss. The list index taken from it is this number minus
         * one.
         */
        int _adhyayaindextemp = 0;
        String _prekanda = "";
        int _kandastart = 0;
        int _kandaend = 0;
        int _i = 0;
        int _pos1 = 0;
        String _date = "";
        String _fare1 = "";
        String _fare2 = "";
        String _html = "";
        String _fultext = "";
        /**
         * Always null here, since _lbpre_click passes null; every access goes through the static
         * fields and mostCurrent.
         */
        setweb parent;

        public ResumableSub_lbpre_Click(setweb parent) {
            this.parent = parent;
        }

        /**
         * Each case does its work, sets the next state and loops, and state -1 ends the machine.
         * At state 134 it sleeps and returns, and the runtime calls resume again, which continues
         * at state 147.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        setweb._sloka = "";
                        continue;
                    case 1:
                        // Parva mode goes straight to 138 and then -1, so nothing changes.
                        state = 138;
                        if (!main._textreadstatus.equals("parva")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        // A _setcolor value other than dark or light skips both colour blocks, and
                        // the colour fields keep their earlier values.
                        state = 9;
                        if (setweb._setcolor.equals("dark")) {
                            state = 6;
                            continue;
                        }
                        if (setweb._setcolor.equals("light")) {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        setweb.mostCurrent._webview1.setColor(Colors.Black);
                        setweb.mostCurrent._activity.setColor(Colors.Black);
                        setweb.mostCurrent._lbbm.setTextColor(Colors.White);
                        setweb.mostCurrent._lbsetting.setTextColor(Colors.White);
                        setweb.mostCurrent._lbkanda.setTextColor(Colors.White);
                        setweb.mostCurrent._lbsarga.setTextColor(Colors.White);
                        setweb._bcolor = "'#000000'";
                        setweb._fcolor1 = "'#fffff'";
                        setweb._fcolor2 = "'#fffff'";
                        setweb._fcolor = "'#fffff'";
                        setweb.mostCurrent._rbblack.setChecked(true);
                        setweb.mostCurrent._rbwhite.setChecked(false);
                        continue;
                    case 8:
                        state = 9;
                        setweb.mostCurrent._webview1.setColor(Colors.White);
                        setweb.mostCurrent._activity.setColor(Colors.White);
                        setweb.mostCurrent._lbbm.setTextColor(Colors.Black);
                        setweb.mostCurrent._lbsetting.setTextColor(Colors.Black);
                        setweb.mostCurrent._lbkanda.setTextColor(Colors.Red);
                        setweb.mostCurrent._lbsarga.setTextColor(Colors.Red);
                        setweb._bcolor = "'#F4F5D8'";
                        setweb._fcolor2 = "'#EE00B0'";
                        setweb._fcolor1 = "'#FF000000'";
                        setweb._fcolor = "'#0000A0'";
                        setweb.mostCurrent._rbwhite.setChecked(true);
                        setweb.mostCurrent._rbblack.setChecked(false);
                        continue;
                    case 9:
                        state = 10;
                        // The same asset is read both as a list and as one string: the string to
                        // find positions, and the list to pick the target line.
                        setweb.mostCurrent._chlist = File.ReadList(File.getDirAssets(), "vss21.vss");
                        _parvadetail = File.ReadString(File.getDirAssets(), "vss21.vss");
                        continue;
                    case 10:
                        state = 137;
                        // Key "0100000" skips everything, so the page and labels stay as they are.
                        if (!searchcha._sargaindex.equals("0100000")) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        // Look up the running chapter number after the '.' and take the entry before it
                        state = 13;
                        // Example: if _parvadetail contains "0101005 x.5\n", the key position
                        // leads to the first '.' after it and then to the newline. The text
                        // between them, "5", gives _adhyayaindextemp 5, and entry 4 of _chlist is
                        // read. The number must be at least 1, or Get receives -1.
                        _posadhyaya = BA.NumberToString(_parvadetail.indexOf(searchcha._sargaindex));
                        _posadhyaya1 = BA.NumberToString(_parvadetail.indexOf(".",
                                (int) Double.parseDouble(_posadhyaya)));
                        _posadhyaya2 = BA.NumberToString(_parvadetail.indexOf("\n",
                                (int) Double.parseDouble(_posadhyaya1)));
                        _adhyayaindextemp = (int) Double.parseDouble(_parvadetail.substring(
                                (int) (Double.parseDouble(_posadhyaya1) + 1.0), (int) Double.parseDouble(_posadhyaya2)));
                        setweb._nextadhyaya = BA.ObjectToString(setweb.mostCurrent._chlist.Get(_adhyayaindextemp - 1));
                        // The target line must have at least seven characters, or substring
                        // throws.
                        setweb._nextadhyaya = setweb._nextadhyaya.substring(0, 7);
                        searchcha._sargaindex = setweb._nextadhyaya;
                        setweb._showsargaindex--;
                        _prekanda = setweb._txtlistvss;
                        // The key is searched without '@', and the chapter ends at the next '@'
                        // after it.
                        _kandastart = _prekanda.indexOf(setweb._nextadhyaya);
                        _kandaend = _prekanda.indexOf("@", _kandastart + 1);
                        continue;
                    case 13:
                        state = 136;
                        // The chapter is rebuilt only when it was found after position 0 and an
                        // ending '@' exists. Otherwise the machine goes to 136, which updates only
                        // the labels.
                        if (_kandastart > 0 && _kandaend > 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _prekanda = _prekanda.substring(_kandastart, _kandaend);
                        File.WriteString(File.getDirInternal(), "prekanda.txt", _prekanda);
                        setweb.mostCurrent._slokalist = File.ReadList(File.getDirInternal(), "prekanda.txt");
                        setweb._exttxt = File.ReadString(File.getDirAssets(), "s1.000");
                        setweb.mostCurrent._htmlfile.Initialize(
                                File.OpenOutput(File.getDirInternal(), "Table.html", false).getObject());
                        setweb.mostCurrent._htmlfile.WriteLine("<html>");
                        setweb.mostCurrent._htmlfile.WriteLine("<head>");
                        setweb.mostCurrent._htmlfile.WriteLine(setweb._exttxt);
                        setweb.mostCurrent._htmlfile.WriteLine("</head>");
                        setweb.mostCurrent._htmlfile.WriteLine("<body>");
                        setweb.mostCurrent._htmlfile.WriteLine("<center>");
                        setweb._scount = 0;
                        continue;
                    case 16:
                        state = 21;
                        // Same line limit as the other builders: 10 when regmbkey.txt is absent
                        // and main._inappok is not "ok", otherwise the full list.
                        if (!File.Exists(File.getDirInternal(), "regmbkey.txt") && !main._inappok.equals("ok")) {
                            state = 20;
                            continue;
                        }
                        state = 18;
                        continue;
                    case 18:
                        state = 21;
                        setweb._endlineno = setweb.mostCurrent._slokalist.getSize() - 1;
                        continue;
                    case 20:
                        state = 21;
                        setweb._endlineno = 10;
                        continue;
                    case 21:
                        // Chooses the bso, bsm or bmo loop. Any other mode, including bsmparva,
                        // goes straight to 126 and loads a page with no rows.
                        state = 126;
                        if (main._textreadstatus1.equals("bso")) {
                            state = 23;
                            continue;
                        }
                        if (main._textreadstatus1.equals("bsm")) {
                            state = 61;
                            continue;
                        }
                        if (main._textreadstatus1.equals("bmo")) {
                            state = 107;
                        }
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    case 24:
                        // Loop setup: _i starts at 1, state 139 tests it against limit63
                        // (_endlineno), and state 140 adds the step. The bsm and bmo loops use the
                        // same pattern with their own counters.
                        step63 = 1;
                        limit63 = setweb._endlineno;
                        _i = 1;
                        state = 139;
                        continue;
                    case 26:
                        state = 27;
                        Common.DoEvents();
                        setweb._sloka1 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        continue;
                    case 27:
                        state = 58;
                        // The bso filter: only lines without '.', ',' or '?' go on to trimming at
                        // 31, and all others reach 58 and the next index.
                        if (!setweb._sloka1.contains(".") && !setweb._sloka1.contains(",")
                                && !setweb._sloka1.contains("?")) {
                            state = 31;
                            continue;
                        }
                        state = 29;
                        continue;
                    case 29:
                        state = 58;
                        continue;
                    case 31:
                        state = 32;
                        // Everything up to the first '-' is cut and every '$' removed, the same as
                        // the inline builders.
                        _pos1 = setweb._sloka1.indexOf("-");
                        setweb._sloka1 = setweb._sloka1.substring(_pos1 + 1, setweb._sloka1.length());
                        setweb._sloka1 = setweb._sloka1.replace("$", "");
                        continue;
                    case 32:
                        state = 57;
                        if (setweb._sloka1.contains(setweb._fullstop)) {
                            state = 34;
                            continue;
                        }
                        state = 50;
                        continue;
                    case 34:
                        state = 35;
                        setweb._sloka = setweb._sloka + "<br>" + setweb._sloka1;
                        // _date is a copy of the finished group, and it is what the cell writes
                        // below use.
                        _date = setweb._sloka;
                        _fare1 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        _fare2 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        setweb.mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        setweb.mostCurrent._htmlfile.WriteLine("<tr>");
                        continue;
                    case 35:
                        state = 48;
                        if (setweb._sloka1.contains(setweb._headsarga)) {
                            state = 37;
                            continue;
                        }
                        if (setweb._headstatus.equals("red")) {
                            state = 39;
                            continue;
                        }
                        state = 41;
                        continue;
                    case 37:
                        state = 48;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor1 + ">" + _date + "</font></td>");
                        setweb._headstatus = "red";
                        continue;
                    case 39:
                        state = 48;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        setweb._headstatus = "";
                        continue;
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        state = 47;
                        // A plain group adds to _scount only when it contains neither fixed
                        // string, the same counting rule as the inline builders.
                        if (!setweb._sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                && !setweb._sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                            state = 46;
                            continue;
                        }
                        state = 44;
                        continue;
                    case 44:
                        state = 47;
                        continue;
                    case 46:
                        state = 47;
                        setweb._scount++;
                        continue;
                    case 47:
                        state = 48;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        continue;
                    case 48:
                        state = 57;
                        setweb.mostCurrent._htmlfile.WriteLine("</tr>");
                        setweb.mostCurrent._htmlfile.WriteLine("</table>");
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        setweb.mostCurrent._htmlfile.WriteLine("<br>");
                        // The group is cleared after its table is written, so the next group
                        // starts empty.
                        setweb._sloka = "";
                        continue;
                    case 50:
                        state = 51;
                        continue;
                    case 51:
                        state = 56;
                        // The first line of a group is stored as-is; later lines are added after a
                        // <br>.
                        if (setweb._sloka.equals("")) {
                            state = 53;
                            continue;
                        }
                        state = 55;
                        continue;
                    case 53:
                        state = 56;
                        setweb._sloka = setweb._sloka1;
                        continue;
                    case 55:
                        state = 56;
                        setweb._sloka = setweb._sloka + "<br>" + setweb._sloka1;
                        continue;
                    case 56:
                        state = 57;
                        continue;
                    case 57:
                        state = 58;
                        continue;
                    case 58:
                        state = 140;
                        continue;
                    case 59:
                        state = 126;
                        continue;
                    case 61:
                        state = 62;
                        continue;
                    case 62:
                        // bsm loop: _i runs from 1 to _endlineno through states 141 and 142.
                        step106 = 1;
                        limit106 = setweb._endlineno;
                        _i = 1;
                        state = 141;
                        continue;
                    case 64:
                        state = 65;
                        Common.DoEvents();
                        setweb._sloka1 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        continue;
                    case 65:
                        state = 104;
                        // In bsm mode, punctuated lines go to 67 and are written alone, replacing
                        // any gathered group. Unpunctuated lines go to 77 and are grouped as in
                        // bso.
                        if (!setweb._sloka1.contains(".") && !setweb._sloka1.contains(",")
                                && !setweb._sloka1.contains("?")) {
                            state = 77;
                            continue;
                        }
                        state = 67;
                        continue;
                    case 67:
                        state = 68;
                        _pos1 = setweb._sloka1.indexOf("-");
                        setweb._sloka1 = setweb._sloka1.substring(_pos1 + 1, setweb._sloka1.length());
                        setweb._sloka1 = setweb._sloka1.replace("$", "");
                        setweb._sloka = setweb._sloka1;
                        _date = setweb._sloka;
                        _fare1 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        _fare2 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        setweb.mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        setweb.mostCurrent._htmlfile.WriteLine("<tr>");
                        continue;
                    case 68:
                        state = 75;
                        if (setweb._sloka1.contains(setweb._headsarga)) {
                            state = 70;
                            continue;
                        }
                        if (setweb._headstatus.equals("red")) {
                            state = 72;
                            continue;
                        }
                        state = 74;
                        continue;
                    case 70:
                        state = 75;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor1 + ">" + _date + "</font></td>");
                        setweb._headstatus = "red";
                        continue;
                    case 72:
                        state = 75;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        setweb._headstatus = "";
                        continue;
                    case 74:
                        state = 75;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        continue;
                    case 75:
                        state = 104;
                        setweb.mostCurrent._htmlfile.WriteLine("</tr>");
                        setweb.mostCurrent._htmlfile.WriteLine("</table>");
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        setweb.mostCurrent._htmlfile.WriteLine("<br>");
                        setweb._sloka = "";
                        continue;
                    case 77:
                        state = 78;
                        _pos1 = setweb._sloka1.indexOf("-");
                        setweb._sloka1 = setweb._sloka1.substring(_pos1 + 1, setweb._sloka1.length());
                        setweb._sloka1 = setweb._sloka1.replace("$", "");
                        continue;
                    case 78:
                        state = 103;
                        // A line containing _fullstop closes and writes the group; any other line
                        // is added to it at 96.
                        if (setweb._sloka1.contains(setweb._fullstop)) {
                            state = 80;
                            continue;
                        }
                        state = 96;
                        continue;
                    case 80:
                        state = 81;
                        setweb._sloka = setweb._sloka + "<br>" + setweb._sloka1;
                        _date = setweb._sloka;
                        _fare1 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        _fare2 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        setweb.mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        setweb.mostCurrent._htmlfile.WriteLine("<tr>");
                        continue;
                    case 81:
                        state = 94;
                        if (setweb._sloka1.contains(setweb._headsarga)) {
                            state = 83;
                            continue;
                        }
                        if (setweb._headstatus.equals("red")) {
                            state = 85;
                            continue;
                        }
                        state = 87;
                        continue;
                    case 83:
                        state = 94;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor1 + ">" + _date + "</font></td>");
                        setweb._headstatus = "red";
                        continue;
                    case 85:
                        state = 94;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        setweb._headstatus = "";
                        continue;
                    case 87:
                        state = 88;
                        continue;
                    case 88:
                        state = 93;
                        if (!setweb._sloka.contains("\u0965 \u0c87\u0ca4\u0cbf")
                                && !setweb._sloka.contains("\u0ca7\u0ccd\u0caf\u0cbe\u0caf\u0c83")) {
                            state = 92;
                            continue;
                        }
                        state = 90;
                        continue;
                    case 90:
                        state = 93;
                        continue;
                    case 92:
                        state = 93;
                        setweb._scount++;
                        continue;
                    case 93:
                        state = 94;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        continue;
                    case 94:
                        state = 103;
                        setweb.mostCurrent._htmlfile.WriteLine("</tr>");
                        setweb.mostCurrent._htmlfile.WriteLine("</table>");
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        setweb.mostCurrent._htmlfile.WriteLine("<br>");
                        setweb._sloka = "";
                        continue;
                    case 96:
                        state = 97;
                        continue;
                    case 97:
                        state = 102;
                        if (setweb._sloka.equals("")) {
                            state = 99;
                            continue;
                        }
                        state = 101;
                        continue;
                    case 99:
                        state = 102;
                        setweb._sloka = setweb._sloka1;
                        continue;
                    case 101:
                        state = 102;
                        setweb._sloka = setweb._sloka + "<br>" + setweb._sloka1;
                        continue;
                    case 102:
                        state = 103;
                        continue;
                    case 103:
                        state = 104;
                        continue;
                    case 104:
                        state = 142;
                        continue;
                    case 105:
                        state = 126;
                        continue;
                    case 107:
                        state = 108;
                        continue;
                    case 108:
                        // bmo loop: _i runs from 1 to _endlineno through states 143 and 144.
                        step172 = 1;
                        limit172 = setweb._endlineno;
                        _i = 1;
                        state = 143;
                        continue;
                    case 110:
                        state = 111;
                        Common.DoEvents();
                        setweb._sloka1 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        continue;
                    case 111:
                        state = 124;
                        // Lines with '|' or _fullstop go to 113 and are skipped. Of the rest,
                        // those with neither '.' nor '?' keep state 124 and are skipped, and those
                        // with either go to 115 and are written alone.
                        if (!setweb._sloka1.contains("|")) {
                            if (!setweb._sloka1.contains("\u0965")) {
                                if (!setweb._sloka1.contains(".")) {
                                    if (!setweb._sloka1.contains("?")) {
                                        continue;
                                    }
                                }
                                state = 115;
                                continue;
                            }
                        }
                        state = 113;
                        continue;
                    case 113:
                        state = 124;
                        continue;
                    case 115:
                        state = 116;
                        _pos1 = setweb._sloka1.indexOf("-");
                        setweb._sloka1 = setweb._sloka1.substring(_pos1 + 1, setweb._sloka1.length());
                        setweb._sloka1 = setweb._sloka1.replace("$", "");
                        setweb._sloka = setweb._sloka1;
                        _date = setweb._sloka;
                        _fare1 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        _fare2 = BA.ObjectToString(setweb.mostCurrent._slokalist.Get(_i));
                        setweb.mostCurrent._htmlfile.WriteLine("<table border='.5' cellpadding='0' width='100%'>");
                        setweb.mostCurrent._htmlfile.WriteLine("<tr>");
                        continue;
                    case 116:
                        state = 123;
                        if (setweb._sloka1.contains(setweb._headsarga)) {
                            state = 118;
                            continue;
                        }
                        if (setweb._headstatus.equals("red")) {
                            state = 120;
                            continue;
                        }
                        state = 122;
                        continue;
                    case 118:
                        state = 123;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor1 + ">" + _date + "</font></td>");
                        setweb._headstatus = "red";
                        continue;
                    case 120:
                        state = 123;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        setweb._headstatus = "";
                        continue;
                    case 122:
                        state = 123;
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor=" + setweb._bcolor
                                + "align='left'><font color=" + setweb._fcolor + ">" + _date + "</font></td>");
                        continue;
                    case 123:
                        state = 124;
                        setweb.mostCurrent._htmlfile.WriteLine("</tr>");
                        setweb.mostCurrent._htmlfile.WriteLine("</table>");
                        setweb.mostCurrent._htmlfile.WriteLine("<td bgcolor='#F4F5D8' align='left'><font color='#0000A0'></font></td>");
                        setweb.mostCurrent._htmlfile.WriteLine("<br>");
                        setweb._sloka = "";
                        continue;
                    case 124:
                        state = 144;
                        continue;
                    case 125:
                        state = 126;
                        continue;
                    case 126:
                        // Closes and loads the page. _presarga is not updated on this path.
                        state = 127;
                        setweb.mostCurrent._htmlfile.WriteLine("</center>");
                        setweb.mostCurrent._htmlfile.WriteLine("</body>");
                        setweb.mostCurrent._htmlfile.WriteLine("</html>");
                        setweb.mostCurrent._htmlfile.Close();
                        _html = File.GetText(File.getDirInternal(), "Table.html");
                        _fultext = File.GetText(File.getDirInternal(), "Table.html");
                        _fultext = setweb._gethtmltxt(_fultext);
                        setweb.mostCurrent._webview1.LoadHtml(_fultext);
                        Common.LogImpl("612386712", searchcha._searchpada1, 0);
                        continue;
                    case 127:
                        state = 132;
                        // bmn restores the saved scroll position; every other mode highlights
                        // searchcha._searchpada1.
                        if (main._textreadstatus.equals("bmn")) {
                            state = 129;
                            continue;
                        }
                        state = 131;
                        continue;
                    case 129:
                        state = 132;
                        xtender.scrollTo(setweb.mostCurrent._webview1.getObject(), main._slokaleftx, main._slokalefty);
                        continue;
                    case 131:
                        state = 132;
                        setweb._findall(setweb.mostCurrent._webview1, searchcha._searchpada1);
                        continue;
                    case 132:
                        // Four passes, _i from 0 to 3. Each calls xtender.pageDown with true and
                        // then sleeps 100 ms, so the view is moved four times over about 400 ms.
                        step217 = 1;
                        limit217 = 3;
                        _i = 0;
                        state = 145;
                        continue;
                    case 134:
                        // Sleep makes resume return; when the 100 ms are up, the runtime resumes
                        // at 147, which steps the counter through 146 and tests it again at 145.
                        xtender.pageDown(setweb.mostCurrent._webview1.getObject(), true);
                        Common.Sleep(setweb.mostCurrent.activityBA, this, 100);
                        // The next state is stored before the return, so the wake-up continues the
                        // loop and does not repeat this step.
                        state = 147;
                        return;
                    case 135:
                        state = 136;
                        continue;
                    case 136:
                        state = 137;
                        setweb.mostCurrent._lbkanda.setText(BA.ObjectToCharSequence("\u092a/\u0909.\u092a/\u0905-"
                                + searchcha._sargaindex));
                        setweb.mostCurrent._lbsarga.setText(BA.ObjectToCharSequence(" (\u0936\u094d\u0932\u094b.\u0938\u0902."
                                + BA.NumberToString(setweb._scount) + ") "));
                        continue;
                    case 137:
                        state = 138;
                        continue;
                    case 138:
                        state = -1;
                        continue;
                    // Shared loop test for bso: while _i is within the limit the body at 26 runs;
                    // after the last line control goes to 59 and then 126.
                    case 139:
                        state = 59;
                        if (step63 > 0 && _i <= limit63 || step63 < 0 && _i >= limit63) {
                            state = 26;
                        }
                        continue;
                    case 140:
                        state = 139;
                        _i = _i + 0 + step63;
                        continue;
                    case 141:
                        state = 105;
                        if (step106 > 0 && _i <= limit106 || step106 < 0 && _i >= limit106) {
                            state = 64;
                        }
                        continue;
                    case 142:
                        state = 141;
                        _i = _i + 0 + step106;
                        continue;
                    case 143:
                        state = 125;
                        if (step172 > 0 && _i <= limit172 || step172 < 0 && _i >= limit172) {
                            state = 110;
                        }
                        continue;
                    case 144:
                        state = 143;
                        _i = _i + 0 + step172;
                        continue;
                    case 145:
                        state = 135;
                        if (step217 > 0 && _i <= limit217 || step217 < 0 && _i >= limit217) {
                            state = 134;
                        }
                        continue;
                    case 146:
                        state = 145;
                        _i = _i + 0 + step217;
                        continue;
                    case 147:
                        state = 146;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Generated state machine for saving a bookmark with a screenshot of the current view
    public static class ResumableSub_lbbm_Click extends BA.ResumableSub {
        /**
         * Zoom loop counters. _i goes from 0 to 10, so zoomOut is called eleven times in a row
         * before the single sleep.
         */
        int limit2;
        int step2;
        int _i = 0;
        /**
         * Screenshot of the whole activity, written to a numbered file.
         */
        CanvasWrapper.BitmapWrapper _bitmap = null;
        File.OutputStreamWrapper _out = null;
        /**
         * _savebmlist split on newlines. The number of pieces names the image file.
         */
        String[] _bmitem = null;
        /**
         * Example: with an empty list the split gives one piece, so the first image is "1.jpg".
         * After one bookmark the list starts with a newline and splits into two pieces, so the
         * next image is "2.jpg".
         */
        int _bmimage = 0;
        int _lx = 0;
        int _ly = 0;
        /**
         * Horizontal and vertical scroll offsets joined as "x,y", for example "0,350".
         */
        String _slokanumberbm = "";
        setweb parent;

        public ResumableSub_lbbm_Click(setweb parent) {
            this.parent = parent;
        }

        /**
         * Runs the zoom-out loop, sleeps 100 ms, then takes and saves the screenshot and appends
         * the bookmark line. In parva mode it ends at once without saving.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 8;
                        // Parva mode goes to state 8 and ends without a bookmark.
                        if (!main._textreadstatus.equals("parva")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        step2 = 1;
                        limit2 = 10;
                        _i = 0;
                        state = 9;
                        continue;
                    case 6:
                        state = 10;
                        xtender.zoomOut(setweb.mostCurrent._webview1.getObject());
                        continue;
                    case 7:
                        // The 100 ms pause comes after all eleven zoom steps, before the
                        // screenshot; resume then continues at 11.
                        Common.Sleep(setweb.mostCurrent.activityBA, this, 100);
                        state = 11;
                        return;
                    case 8:
                        state = -1;
                        continue;
                    case 9:
                        state = 7;
                        if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
                            state = 6;
                        }
                        continue;
                    case 10:
                        state = 9;
                        _i = _i + 0 + step2;
                        continue;
                    case 11:
                        state = 8;
                        _bitmap = new CanvasWrapper.BitmapWrapper();
                        // The screenshot is taken from the activity's BA and wrapped as a bitmap.
                        _bitmap.Initialize3(AH_TakeScreenShot.TakeAScreenShout_Activity(setweb.mostCurrent.activityBA));
                        _out = new File.OutputStreamWrapper();
                        // The file number is counted from the list as it was before the new line
                        // is appended.
                        _bmimage = (_bmitem = Regex.Split("\n", setweb._savebmlist)).length;
                        // Opened without append, so an existing file with the same number is
                        // replaced. The bitmap is then written in PNG format, with quality 100
                        // passed.
                        _out = File.OpenOutput(File.getDirInternal(), BA.NumberToString(_bmimage) + ".jpg", false);
                        _bitmap.WriteToStream(_out.getObject(), 100,
                                BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
                        _out.Close();
                        // The scroll position is saved so a later "bmn" page can call
                        // xtender.scrollTo with it.
                        _lx = xtender.getScrollX(setweb.mostCurrent._webview1.getObject());
                        _ly = xtender.getScrollY(setweb.mostCurrent._webview1.getObject());
                        _slokanumberbm = BA.NumberToString(_lx) + "," + BA.NumberToString(_ly);
                        // DateTime.setDateFormat sets the format for every later DateTime.Date
                        // call in the process, not only this one.
                        DateTime.setDateFormat("dd/MM/yyyy");
                        // The appended line holds fixed label text, the key, " & , on ", the date
                        // "/" the time, ",!" and the image number, "@" and the offsets, the
                        // offsets again inside "#(" and ")", the reading mode and _setfont. For
                        // example: key 0101002, image 2, offsets 0,350, mode bsm and font 125 give
                        // "... 0101002 & , on <date>/<time>,!2@0,350#(0,350)bsm125".
                        setweb._savebmlist = setweb._savebmlist
                                + "\n\u092a\u0930\u094d\u0935(XX) - \u0909\u092a \u092a\u0930\u094d\u0935(XX) - \u0905\u0927\u094d\u092f\u093e\u092f(XXX) - "
                                + searchcha._sargaindex + " & , on " + DateTime.Date(DateTime.getNow()) + "/"
                                + DateTime.Time(DateTime.getNow()) + ",!" + BA.NumberToString(_bmimage) + "@"
                                + _slokanumberbm + "#(" + _slokanumberbm + ")" + main._textreadstatus1
                                + setweb._setfont;
                        // The confirmation shows the fixed label text with the key.
                        Common.Msgbox(BA.ObjectToCharSequence("Book Mark is Saved at  - \u092a\u0930\u094d\u0935(XX) - \u0909\u092a \u092a\u0930\u094d\u0935(XX) - \u0905\u0927\u094d\u092f\u093e\u092f(XXX) - "
                                + searchcha._sargaindex), BA.ObjectToCharSequence(""),
                                setweb.mostCurrent.activityBA);
                        // The whole list, new line included, replaces bookmark.txt.
                        File.WriteString(File.getDirInternal(), "bookmark.txt", setweb._savebmlist);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Posted by onResume to raise activity_resume later from the message loop, but only if the
     * same instance is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        /**
         * The weak reference lets an instance that was replaced before this runs be collected; the
         * identity check then skips the event.
         */
        @Override
        public void run() {
            setweb current = setweb.mostCurrent;
            if (current != null && current == activity.get()) {
                setweb.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (setweb) Resume **");
                // Checked again after logging, so a change of the current instance in between
                // stops the event.
                if (current != setweb.mostCurrent) {
                    return;
                }
                setweb.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress either straight from onKeyDown or later from the handler for the
     * back key, using the key code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Returns true when the sub returned true or nothing. An explicit false finishes the
         * activity for the back key and returns true; for any other key it returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean result = (Boolean) setweb.processBA.raiseEvent2(setweb.this._activity, false, "activity_keypress",
                    false, keyCode);
            // Only an explicit false counts as not handled; a null result is treated as handled.
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    setweb.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the lowercased event name of one menu item and raises that name plus "_click" when the
     * item is tapped.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender, and the click is always reported as
            // consumed.
            setweb.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, fixes the layout's size to what was measured,
     * sets the flag and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (setweb.afterFirstLayout) {
                return;
            }
            // Stops polling when no instance is current, for example after a pause before the
            // first layout finished.
            if (setweb.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the poll is posted
            // again.
            if (setweb.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured height and width are written into the layout parameters, so the size
            // stays fixed when views are added by LoadLayout.
            setweb.mostCurrent.layout.getLayoutParams().height = setweb.mostCurrent.layout.getHeight();
            setweb.mostCurrent.layout.getLayoutParams().width = setweb.mostCurrent.layout.getWidth();
            setweb.afterFirstLayout = true;
            setweb.mostCurrent.afterFirstLayout();
        }
    }
}
