/*
 * Implements a search screen over the text of vss1.vss. Typing filters its lines into _lvresult,
 * and _lbsearch_click turns matches in the same text, read as one string, into cards in _clv2
 * whose headers come from the asset files vss21.vss and vss23.vss. Picking a line or a card stores
 * positions and codes in static fields of this class and of main and searchcha, then starts
 * setweb. The lifecycle methods hand each step to the BA runtime: onCreate waits for the first
 * layout, then afterFirstLayout raises globals and then activity_create. Most state is static and
 * shared across the process, and mostCurrent points at the live instance.
 */
package maha.bharata;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.samples.customlistview.customlistview;

import java.lang.ref.WeakReference;

import uk.co.martinpearman.b4a.text.Html;
import uk.co.martinpearman.b4a.text.SpannableStringBuilder;
import uk.co.martinpearman.b4a.text.style.ClickableSpan;
import uk.co.martinpearman.b4a.text.style.StyleSpan;

public class tempsearch extends Activity implements B4AActivity{
	/**
	 * Points at the instance that is being created or is resumed; onPause clears it unless
	 * dontPause is set. The static subs below reach every view through it, so they need it to be
	 * non-null.
	 */
	public static tempsearch mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, which stops further polling; each onCreate
	 * resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept across instances; a later onCreate
	 * reuses it and finishes the previous instance instead.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so that the next onCreate can finish that
     * older instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up activity_keypress, filled on the first key press; null means it
     * has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Separator built with Chr in several subs; _lbsearch_click and _clv2_itemclick find sloka
     * boundaries by calling indexOf on it.
     */
    public static String  _fullstop = "";
    public static int _sargaindex = 0;
    public static int _kandaindex = 0;
    public static String _exttxt = "";
    public static String _htxt = "";
    /**
     * The lines of vss1.vss from internal storage, used to fill and filter _lvresult;
     * _clv2_itemclick replaces it with a new empty list.
     */
    public static anywheresoftware.b4a.objects.collections.List _txtlist = null;
    public static String _getpadaitem = "";
    public static int _getlineno = 0;
    /**
     * Lines of the asset vss2.vss, searched by _getseltxtno for the text it stores in
     * _parvafulname.
     */
    public static anywheresoftware.b4a.objects.collections.List _parvalistvss = null;
    public static String _parvafulname = "";
    /**
     * The same vss1.vss read whole, so that every position-based search below can index into one
     * string.
     */
    public static String _txtlistvss = "";
    public static int _mvversioncode = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public static Accessibility _access = null;
/**
 * Label added in _activity_create; the search code sets each excerpt on it and measures it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _textlb = null;
/**
 * Text that _blinklabel splits into words; _createlistitem sets it to each card's excerpt just
 * before calling it.
 */
public static String _todayitem = "";
/**
 * Shared scratch string: _gethtmltxt and _gethtmltxthead both write their result here as well as
 * returning it.
 */
public static String _txt = "";
public static int _currentline = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbback = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvresult = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbsearch = null;
/**
 * Shows how many lines the last filter matched; _lbsearch_click parses it back as the number of
 * cards to build, so it must hold a whole number.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbcount = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltool = null;
public static String _searchpada1 = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbsearchsl = null;
public customlistview _clv1 = null;
public static String _nextpada = "";
public static String _seltxt = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbfont = null;
/**
 * Result cards built by _lbsearch_click; each value ends with _kandaindex, an '@' and a
 * 7-character code, which _clv2_itemclick parses from the end.
 */
public customlistview _clv2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public customlistview _clv3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbartha1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbextra = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblartha = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaudio = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldim = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsilence = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvbody = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvhead = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbread = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Set to "yes" when a card is opened through _clv2_itemclick.
 */
public static String _searchstatus = "";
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
    // Only the first instance in a process creates processBA and loads the subs of this class, so
    // that event names such as activity_create resolve to the underscore methods.
    if (processBA == null) {
        processBA = new BA(this.getApplicationContext(), null, null, "maha.bharata", "maha.bharata.tempsearch");
        processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
        Activity previous = previousOne.get();
        if (previous != null && previous != this) {
            BA.LogInfo("Killing previous instance (tempsearch).");
            previous.finish();
        }
    }
    // Marked paused until afterFirstLayout unpauses it after raising activity_create.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // requestFeature has to be called before setContentView, so the title bar is removed first.
    getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    // The shared link to an activity BA stays cleared until afterFirstLayout stores a weak
    // reference to the new one.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    WaitForLayout waitForLayout = new WaitForLayout();
    // The layout wait is posted here, 5 ms later, only when startFromActivity returns true.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
        BA.handler.postDelayed(waitForLayout, 5);
}

// Polls until the layout has a size, then runs the first-layout initialization.
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        // A width of 0 means the view has not been measured yet, so the check runs again in 5 ms
        // rather than building views against a zero-sized layout.
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // Copies the measured size into the layout params, which fixes the layout at this size.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}

private void afterFirstLayout() {
    // An instance that was replaced while it waited for layout does nothing.
    if (this != mostCurrent)
        return;
    activityBA = new BA(this, layout, processBA, "maha.bharata", "maha.bharata.tempsearch");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // View ids start again at 0 for each new activity BA.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the runtime is told about the new objects through SHELL and CREATE before the
    // normal events are raised.
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "maha.bharata.tempsearch", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();
    // Raises globals, which creates fresh view wrappers and clears _exttxt. It must come before
    // activity_create, which initializes those wrappers and reads _exttxt from assets.
    initializeGlobals();
    BA.LogInfo("** Activity (tempsearch) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // If another instance became current during activity_create, no resume is raised for this one.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (tempsearch) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Called by reflection so the menu is rebuilt from the menuItems added during activity_create;
    // a failure is only printed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

public static Class<?> getObject() {
    return tempsearch.class;
}

@Override
public void onPause() {
    super.onPause();
    // When the first layout has not finished there is no activity object yet and no pause event to
    // raise.
    if (_activity == null)
        return;
    if (this != mostCurrent)
        return;
    // Any open message box is dismissed before the pause event.
    Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (tempsearch) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (tempsearch) Pause event (activity is not paused). **");
    // The flag passed to activity_pause tells whether the activity is finishing.
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }
    // Only an instance that is merely paused is remembered, so that onCreate can finish it if a
    // new instance is made.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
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
    Msgbox.isDismissing = false;
    // On the first start activityBA is still null at this point, because it is built after layout;
    // in that case activity_resume comes from afterFirstLayout instead of from ResumeMessage.
    if (activityBA != null) {
        ResumeMessage message = new ResumeMessage(mostCurrent);
        BA.handler.post(message);
    }
    processBA.runHook("onresume", this, null);
}

private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
// The asset s1.000 is kept as the HTML start of every body page; _createlistitem puts it in front
// of the page it loads in _wvbody.
_exttxt = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"s1.000");
_fullstop = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0965)));
mostCurrent._textlb.Initialize(mostCurrent.activityBA,"textlb");
// The label is added before LoadLayout at y 200, full width and 90% of the height; the search code
// later fills and measures it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._textlb.getObject()),(int) (0),(int) (200),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._activity.LoadLayout("searchnew1",mostCurrent.activityBA);
// A first run writes the default font setting 150, so that the read below finds the file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settfont.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settfont.txt","150");
 };
mostCurrent._setweb._setfont = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settfont.txt");
// vss1.vss is read twice, as lines and as one string: the filter works on the lines and the search
// works on string positions.
_txtlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss1.vss");
_parvalistvss = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vss2.vss");
_txtlistvss = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"vss1.vss");
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A white drawable with a corner radius of 20 becomes the background of the search box.
_d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (20));
mostCurrent._txtsearch.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _app_version(String _version_text) throws Exception{
// Only logs the version text.
anywheresoftware.b4a.keywords.Common.LogImpl("69371649","App_version("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_version_text))+")",0);
return "";
}
public static String  _blinklabel() throws Exception{
String[] _words = null;
String _html = "";
int _dashpos = 0;
SpannableStringBuilder _builder = null;
_builder = new SpannableStringBuilder();
// Each word of _todayitem is wrapped in bold tags, with a space in front, so each word becomes its
// own StyleSpan after parsing.
_words = Regex.Split(" ",_todayitem);
for (int _i = 0; _i <= _words.length - 1; _i++) {
_html = _html+" <b>"+_words[_i]+"</b>";
}
// Trace: for the text "a-b" the html is " <b>a-b</b>". The dash is at index 5, substring(0,6) is "
// <b>a-", and replace turns the html into "<br>b</b>", which breaks the line there. replace swaps
// every copy of that 6-character piece.
if (_html.contains("-")) { 
_dashpos = _html.indexOf("-");
_html = _html.replace(_html.substring(_dashpos-5,_dashpos+1),"<br>");
 };
// A second dash, if there is one, is handled the same way; a third one stays in the text.
if (_html.contains("-")) { 
_dashpos = _html.indexOf("-");
_html = _html.replace(_html.substring(_dashpos-5,_dashpos+1),"<br>");
 };
_builder.Initialize(Html.FromHtml(_html));
// Each bold run is first made into a blue ClickableSpan1 link, and the label is refreshed so that
// its text yields the run's characters for the checks below.
for (StyleSpan _span : _builder.GetStyleSpans(0,_builder.getLength())) {
int _start = _builder.GetSpanStart(_span.getObject());
int _end = _builder.GetSpanEnd(_span.getObject());
int _flags = _builder.GetSpanFlags(_span.getObject());
ClickableSpan _linkspan = new ClickableSpan();
_linkspan.Initialize(processBA,"ClickableSpan1",Colors.Blue,false);
_builder.SetSpan(_linkspan.getObject(),_start,_end,_flags);
// Setting the text on every pass keeps getText in step with the builder; _spantext is cut from it
// by the span's start and end.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_builder.getObject()));
String _spantext = mostCurrent._label1.getText().substring(_start,_end);
ClickableSpan _markspan = new ClickableSpan();
// A run that contains the search box text gets a magenta ClickableSpan2; other runs get the blue
// ClickableSpan1 again.
if (_spantext.contains(mostCurrent._txtsearch.getText())) { 
_markspan.Initialize(processBA,"ClickableSpan2",Colors.Magenta,true);
 }else {
_markspan.Initialize(processBA,"ClickableSpan1",Colors.Blue,false);
 };
// The chosen span is applied only to runs that have "1. " but not "11. ", or to runs with no "("
// and no "13. ". Other runs keep the first link. For "21. x" the first test passes, because it
// contains "1. ".
if (_spantext.contains("1. ") && !_spantext.contains("11. ")) { 
_builder.SetSpan(_markspan.getObject(),_start,_end,_flags);
 };
if (!_spantext.contains("(") && !_spantext.contains("13. ")) { 
_builder.SetSpan(_markspan.getObject(),_start,_end,_flags);
 };
}
mostCurrent._label1.setText(BA.ObjectToCharSequence(_builder.getObject()));
return "";
}
public static String  _btok_click() throws Exception{
return "";
}
public static boolean  _chckforfonts() throws Exception{
anywheresoftware.b4j.object.JavaObject _fontsmanager = null;
anywheresoftware.b4j.object.JavaObject _makehelper = null;
_fontsmanager = new anywheresoftware.b4j.object.JavaObject();
// Runs getinstance with Null on the static class named by the string passed to InitializeStatic.
_fontsmanager = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_fontsmanager.InitializeStatic("market://details?id=com.google.android.gms.common.fonts").RunMethod("getinstance",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_makehelper = new anywheresoftware.b4j.object.JavaObject();
_makehelper.InitializeContext(processBA);
// Returns False when isindinafontsinstalled gives anything other than the Integer 0, after running
// it a second time; only an Integer 0 returns True.
if ((_fontsmanager.RunMethod("isindinafontsinstalled",new Object[]{_makehelper.getObject()})).equals((Object)(0))==false) { 
_fontsmanager.RunMethod("isindinafontsinstalled",new Object[]{_makehelper.getObject()});
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
_seltxt = BA.ObjectToString(_value);
// Takes the 10 characters that end 10 before the end of the value, for example positions 80 to 89
// of a 100-character value, as the text to find in _txtlistvss. A value shorter than 20 characters
// throws.
_seltxt = _seltxt.substring((int) (_seltxt.length()-20),(int) (_seltxt.length()-10));
_getseltxtno();
_getpadaitem = BA.ObjectToString(_value);
// The line number is the part before " - ": "25 - ..." gives 25, which the step below turns into
// 22. Values up to 3 stay as they are.
_getlineno = (int) (Double.parseDouble(_getpadaitem.substring((int) (0),_getpadaitem.indexOf(" - "))));
if (_getlineno>3) { 
_getlineno = (int) (_getlineno-3);
 }else {
_getlineno = _getlineno;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("610158096",BA.NumberToString(_getlineno),0);
// main's read status is set to "pat" before setweb is started.
mostCurrent._main._textreadstatus = "pat";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setweb.getObject()));
return "";
}
public static String  _clv1_reachend() throws Exception{
// Reaching the end of _clv1 appends every non-empty _txtlist line to _lvresult.
_getgfull();
return "";
}
public static String  _clv2_itemclick(int _index,Object _value) throws Exception{
int _posstart = 0;
int _posstop = 0;
String _txt = "";
String _data = "";
// _txtlist is replaced here, so it no longer holds the vss1.vss lines read in _activity_create
// until setweb's _activity_pause reloads them, once, because _searchstatus is "yes".
_searchstatus = "yes";
_txtlist = new anywheresoftware.b4a.objects.collections.List();
// Position of the search text in the card value, or -1 if the value no longer contains it.
_posstart = (int) (BA.ObjectToString(_value).indexOf(mostCurrent._txtsearch.getText()));
_posstop = 0;
_txt = BA.ObjectToString(_value);
_data = BA.ObjectToString(_value);
_parvafulname = BA.ObjectToString(_value);
// The match ends at the next newline or, if no newline follows, at the next _fullstop.
_posstop = _data.indexOf("\n",_posstart);
if (_posstop<0) { 
_posstop = _data.indexOf(_fullstop,_posstart);
 };
// When the match is at position 0, _searchpada1 keeps its earlier value.
if (_posstart>0) { 
// If a space comes before the match, the extract starts at the match, otherwise one character
// later. It ends 2 before _posstop when the value has a newline, and otherwise 15 before the
// value's end.
if ((BA.ObjectToString(_value)).substring((int) (_posstart-1),_posstart).equals(" ")) { 
if (BA.ObjectToString(_value).contains("\n")) { 
_searchpada1 = BA.ObjectToString(_value).substring(_posstart,(int) (_posstop-2));
 }else {
_searchpada1 = BA.ObjectToString(_value).substring(_posstart,(int) (BA.ObjectToString(_value).length()-15));
 };
 }else {
if (BA.ObjectToString(_value).contains("\n")) { 
_searchpada1 = BA.ObjectToString(_value).substring((int) (_posstart+1),(int) (_posstop-2));
 }else {
_searchpada1 = BA.ObjectToString(_value).substring((int) (_posstart+1),(int) (BA.ObjectToString(_value).length()-15));
 };
 };
 };
mostCurrent._main._slokanumbersch = BA.ObjectToString(_value);
// The last 7 characters are the code that _lbsearch_click appended after the '@'.
mostCurrent._searchcha._sargaindex = BA.ObjectToString(_value).substring((int) (BA.ObjectToString(_value).length()-7),BA.ObjectToString(_value).length());
// _slokanumbersch becomes the text from 2 after the first _fullstop up to 3 before the end.
mostCurrent._main._slokanumbersch = mostCurrent._main._slokanumbersch.substring((int) (mostCurrent._main._slokanumbersch.indexOf(_fullstop)+2),(int) (mostCurrent._main._slokanumbersch.length()-3));
// These are the 6 characters after the last "@", parsed as a number. For "...0@0102003" that is
// "010200", which gives 10200. It throws if "@" is missing or fewer than 6 characters follow it.
_sargaindex = (int) (Double.parseDouble(BA.ObjectToString(_value).substring((int) (BA.ObjectToString(_value).lastIndexOf("@")+1),(int) (BA.ObjectToString(_value).lastIndexOf("@")+7))));
// This is the single character before the last "@", which is the last digit of the _kandaindex
// appended when the item was added.
mostCurrent._searchcha._kandano = BA.ObjectToString(_value).substring((int) (BA.ObjectToString(_value).lastIndexOf("@")-1),BA.ObjectToString(_value).lastIndexOf("@"));
// These status strings and the indexes above are set before setweb is started.
mostCurrent._main._textreadstatus = "bs";
mostCurrent._main._textreadstatus1 = "bsm";
anywheresoftware.b4a.keywords.Common.LogImpl("610289213",BA.NumberToString(mostCurrent._main._getbmlineno),0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setweb.getObject()));
return "";
}
public static String  _clv2_reachend() throws Exception{
return "";
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _title,String _subtitle,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _item = null;
_item = new anywheresoftware.b4a.objects.PanelWrapper();
// The panel gets an empty event prefix and is sized to the given width and height before playread2
// is loaded into it.
_item.Initialize(mostCurrent.activityBA,"");
_item.SetLayout((int) (0),(int) (0),_width,_height);
// The calls after this load go through mostCurrent's view fields, so they act on the views of the
// item just built; this relies on LoadLayout binding those fields.
_item.LoadLayout("playread2",mostCurrent.activityBA);
mostCurrent._lblsilence.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The panel, the lists, the dim label, the activity and _label1 all take main's background colour,
// and text takes main's font size and colour.
_item.setColor((int) (mostCurrent._main._backscolor));
_item.BringToFront();
mostCurrent._clv3._defaulttextsize = (float) (mostCurrent._main._fontssize);
mostCurrent._clv3._defaulttextcolor = (int) (mostCurrent._main._fontscolor);
mostCurrent._clv3._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._clv2._defaulttextbackgroundcolor = (int) (mostCurrent._main._backscolor);
mostCurrent._lbldim.setColor((int) (mostCurrent._main._backscolor));
mostCurrent._activity.setColor((int) (mostCurrent._main._backscolor));
// The excerpt is added to _clv3 and the list is then hidden; _label1 and _wvbody show the excerpt
// instead.
mostCurrent._clv3._addtextitem(_subtitle,(Object)(_subtitle));
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setColor((int) (mostCurrent._main._backscolor));
mostCurrent._label1.setTextColor((int) (mostCurrent._main._fontscolor));
mostCurrent._lbartha1.BringToFront();
mostCurrent._lbartha1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblartha.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblaudio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsilence.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._clv3._asview().SendToBack();
mostCurrent._lbldim.SendToBack();
mostCurrent._lbldim.setColor((int) (mostCurrent._main._backscolor));
mostCurrent._lbldim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbldim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._label1.setText(BA.ObjectToCharSequence(_subtitle));
mostCurrent._label1.setTextSize((float) (mostCurrent._main._fontssize));
mostCurrent._label1.setColor((int) (mostCurrent._main._backscolor));
mostCurrent._label1.setTextColor((int) (mostCurrent._main._fontscolor));
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The header appears in red in _lbldim and, as HTML, in _wvhead.
mostCurrent._lbldim.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lbldim.setTextSize((float) (mostCurrent._main._fontssize));
mostCurrent._lbldim.setColor((int) (mostCurrent._main._backscolor));
mostCurrent._lbldim.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lbldim.setVisible(anywheresoftware.b4a.keywords.Common.True);
_txt = _gethtmltxthead(_title,_title);
mostCurrent._wvhead.LoadHtml("<body><html>"+_txt+"</body></html>");
_txt = _gethtmltxt(_subtitle,_subtitle);
// The body page is the s1.000 text, then the HTML from _gethtmltxt, then closing tags.
mostCurrent._wvbody.LoadHtml(_exttxt+_txt+"</body></html>");
// Matches are highlighted only when the search text occurs after position 0 of the HTML. If the
// character before it is not a space, the first character of the search text is dropped: "xab"
// found after "y" highlights "ab".
if (_txt.indexOf(mostCurrent._txtsearch.getText())>0) { 
if (_txt.substring((int) (_txt.indexOf(mostCurrent._txtsearch.getText())-1),_txt.indexOf(mostCurrent._txtsearch.getText())).equals(" ")) { 
_findall(mostCurrent._wvbody,mostCurrent._txtsearch.getText());
 }else {
_findall(mostCurrent._wvbody,mostCurrent._txtsearch.getText().substring((int) (1),mostCurrent._txtsearch.getText().length()));
 };
 };
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
mostCurrent._lbread.BringToFront();
mostCurrent._checkbox1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (234),(int) (223)));
// _blinklabel reads _todayitem, so it is set just before the call.
_todayitem = _subtitle;
_blinklabel();
// A blank entry follows the excerpt in _clv3.
mostCurrent._clv3._addtextitem("\n  ",(Object)("\n  "));
return _item;
}
public static int _findall(anywheresoftware.b4a.objects.WebViewWrapper _wv,String _keyword) throws Exception{
Reflection _refl = null;
_refl = new Reflection();
// Calls the WebView's findAll through reflection with the keyword and returns the match count it
// reports.
_refl.Target = _wv.getObject();
return (int) BA.ObjectToNumber(_refl.RunMethod2("findAll",_keyword,"java.lang.String"));
}
public static String  _getgfull() throws Exception{
int _i = 0;
_fullstop = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0965)));
{
final int step3 = 1;
final int limit3 = (int) (_txtlist.getSize()-1);
// Empty strings are skipped, and the other lines are appended to whatever _lvresult already holds,
// without clearing it.
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if ((_txtlist.Get(_i)).equals((Object)(""))==false) { 
mostCurrent._lvresult.AddSingleLine(BA.ObjectToCharSequence(_txtlist.Get(_i)));
 };
 }
};
return "";
}
public static String  _gethtmltxt(String _title,String _sandhitxt) throws Exception{
// Builds a page of a doctype, an empty styled h1 and the given text in a left-aligned paragraph at
// 75% size; the result also goes into the shared _txt.
_txt = "<!DOCTYPE html>";
_txt = _txt+"<h1 style = 'color:blue;font-size:130%;text-align:center'>";
_txt = _txt+"</hi><p>";
_txt = _txt+"<p style = 'text-align:left;font-size:75%'>";
_txt = _txt+_sandhitxt+"</p>";
_txt = _txt+"</html>";
return _txt;
}
public static String  _gethtmltxthead(String _title,String _sandhitxt) throws Exception{
// Builds the same page as _gethtmltxt, except that its h1 style is red.
_txt = "<!DOCTYPE html>";
_txt = _txt+"<h1 style = 'color:Red;font-size:130%;text-align:center'>";
_txt = _txt+"</hi><p>";
_txt = _txt+"<p style = 'text-align:left;font-size:75%'>";
_txt = _txt+_sandhitxt+"</p>";
_txt = _txt+"</html>";
return _txt;
}
/**
 * This relies on _txtlistvss and _parvalistvss, which _activity_create loads. _seltxt must
 * occur in _txtlistvss, or indexOf returns -1 and the substrings throw.
 */
public static String  _getseltxtno() throws Exception{
int _selptshorno = 0;
int _parvano = 0;
String _parvapt = "";
int _i = 0;
// The marker search starts at the selection, so it finds the first marker after _seltxt.
_selptshorno = (int) (_txtlistvss.indexOf(_seltxt));
_parvano = (int) (_txtlistvss.indexOf("ಸರ್ಗಃ -",_selptshorno));
// If no marker follows, the last line of _parvalistvss is used as the name.
if (_txtlistvss.substring(_selptshorno,_txtlistvss.length()).contains("ಸರ್ಗಃ -")) {
// The 10 characters from the start of the marker are the key looked up in _parvalistvss.
_parvapt = _txtlistvss.substring(_parvano,(int) (_parvano+10));
anywheresoftware.b4a.keywords.Common.LogImpl("69764888",_parvapt,0);
_i = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (_parvalistvss.getSize()-1);
// The loop does not stop at a match, so the last line that contains the key wins: matches at 2 and
// 7 give 7.
for (int _x = (int) (0) ; (step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6); _x = ((int)(0 + _x + step6)) ) {
if (BA.ObjectToString(_parvalistvss.Get(_x)).contains(_parvapt)) {
_i = _x;
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("69764897",BA.NumberToString(_i),0);
if (_i>0) { 
_parvafulname = BA.ObjectToString(_parvalistvss.Get((int) (_i-1)));
 }else {
_parvafulname = BA.ObjectToString(_parvalistvss.Get(_i));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("69764906",_parvafulname,0);
 }else {
_parvafulname = BA.ObjectToString(_parvalistvss.Get((int) (_parvalistvss.getSize()-1)));
 };
return "";
}
public static String  _globals() throws Exception{
// Raised as globals before activity_create on each creation. It replaces the view wrappers with
// new ones and clears the per-activity strings, so nothing from a previous instance carries over.
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._textlb = new anywheresoftware.b4a.objects.LabelWrapper();
_todayitem = "";
_txt = "";
_currentline = (int) (0);
mostCurrent._btok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lvresult = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lbsearch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltool = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbsearchsl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clv1 = new customlistview();
_nextpada = "";
_seltxt = "";
mostCurrent._lbfont = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clv2 = new customlistview();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._clv3 = new customlistview();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbartha1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbextra = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblartha = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaudio = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldim = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wvbody = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvhead = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lbread = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsilence = new anywheresoftware.b4a.objects.LabelWrapper();
_exttxt = "";
return "";
}
public static String  _lbback_click() throws Exception{
return "";
}
public static String  _lbfont_click() throws Exception{
PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _apps = null;
int _i = 0;
String _app = "";
IntentWrapper _p = null;
_pm = new PackageManagerWrapper();
_apps = new anywheresoftware.b4a.objects.collections.List();
// Each installed package name and its version code are logged; for names that contain "mv.g" the
// version code is read again but not kept.
_apps = _pm.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_apps.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_app = BA.ObjectToString(_apps.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("69699344",_app,0);
anywheresoftware.b4a.keywords.Common.LogImpl("69699346",BA.NumberToString(_pm.GetVersionCode(_app)),0);
if (_app.contains("mv.g")) { 
_pm.GetVersionCode(_app);
 };
 }
};
// After the scan, a market details page for an input-method package is opened with ACTION_VIEW.
_p = new IntentWrapper();
_p.Initialize("android.intent.action.VIEW","market://details?id=com.google.android.apps.inputmethod.hindi");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_p.getObject()));
return "";
}
public static String  _lbread_click() throws Exception{
int _i = 0;
String _value = "";
// Sender is the read label that was clicked. _getitemfromview finds the _clv2 item that contains
// it, and the click is handled as a click on that item with its stored value.
_i = mostCurrent._clv2._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
_value = BA.ObjectToString(mostCurrent._clv2._getvalue(_i));
_clv2_itemclick(_i,(Object)(_value));
return "";
}
public static String  _label1_click() throws Exception{
return "";
}
public static String  _lbsearch_click() throws Exception{
_fullstop = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x0965)));
// The number of cards to try is the count shown in _lbcount, that is, the lines matched by the
// last filter; a non-number there throws.
int _count = (int)(Double.parseDouble(mostCurrent._lbcount.getText()));
mostCurrent._clv2._clear();
// All positions are in _txtlistvss. The sloka runs from the first _fullstop after the match to the
// next one at least 2 characters further on, and the code comes after the first '@' that follows
// the match.
int _searchpos = _txtlistvss.indexOf(mostCurrent._txtsearch.getText());
int _slokastart = _txtlistvss.indexOf(_fullstop,_searchpos);
int _slokaend = _txtlistvss.indexOf(_fullstop,_slokastart+2);
int _atpos = _txtlistvss.indexOf("@",_searchpos);
String _slokanumber;
// If either separator is missing, the sloka number stays empty.
if (_slokastart>0 && _slokaend>0) { 
_slokanumber = _txtlistvss.substring(_slokastart+1,_slokaend);
 }else {
_slokanumber = "";
 };
// The 7 characters after the '@' are the code; with no '@' after the match, atpos is -1 and these
// are the first 7 characters of the text.
String _sargacode = _txtlistvss.substring(_atpos+1,_atpos+8);
// vss21.vss maps a sarga code to a line number; vss23.vss maps parva codes to names
List _sargalist = File.ReadList(File.getDirAssets(),"vss21.vss");
// vss21.vss is read both as lines and as text: the text gives the number written after the '.'
// that follows the code, and the lines give the entry at that number.
String _sargadata = File.ReadString(File.getDirAssets(),"vss21.vss");
int _sargadot = _sargadata.indexOf(".",_sargadata.indexOf(_sargacode));
int _sargalineend = _sargadata.indexOf("\n",_sargadot);
// The number runs from the '.' to the end of its line; 12 selects list item 11, since the numbers
// count lines from 1.
int _sargalineno = (int)(Double.parseDouble(_sargadata.substring(_sargadot+1,_sargalineend)));
String _sargaentry = BA.ObjectToString(_sargalist.Get(_sargalineno-1));
String _namedata = File.ReadString(File.getDirAssets(),"vss23.vss");
anywheresoftware.b4a.keywords.Common.LogImpl("69961600",_sargaentry.substring(4,7),0);
// An entry whose characters 4 to 6 are "000" is replaced by an earlier one. Trace with number 10:
// item 9 comes first; if it ends "000", item 8; if that also ends "000", _sargalineno becomes 7
// and item 7 is used.
if (_sargaentry.substring(4,7).equals("000")) { 
_sargaentry = BA.ObjectToString(_sargalist.Get(_sargalineno-2));
 };
if (_sargaentry.substring(4,7).equals("000")) { 
_sargalineno -= 3;
_sargaentry = BA.ObjectToString(_sargalist.Get(_sargalineno));
 };
// The parva name is looked up under the entry's first 2 characters + "00000", and the sub-parva
// under its first 4 + "000". Entry "0102003" looks up "0100000" and "0102000". Both names come
// from the entry that the "000" fallback above settles on.
int _parvadot = _namedata.indexOf(".",_namedata.indexOf(_sargaentry.substring(0,2)+"00000"));
int _parvalineend = _namedata.indexOf("\n",_parvadot);
String _parvaname = _namedata.substring(_parvadot+1,_parvalineend);
int _subparvadot = _namedata.indexOf(".",_namedata.indexOf(_sargaentry.substring(0,4)+"000"));
int _subparvalineend = _namedata.indexOf("\n",_subparvadot);
String _subparvaname = _namedata.substring(_subparvadot+1,_subparvalineend);
// The first 7 characters of the settled entry are the card's code, which is also stored in
// searchcha.
String _sargaid = _sargaentry.substring(0,7);
mostCurrent._searchcha._sargaindex = _sargaid;
String _foundtxt;
// Only a match past position 50 gets a card here, because the excerpt starts 50 characters before
// it and runs to 2 past the sloka end; the part up to the excerpt's first newline is dropped.
if (_searchpos>50) { 
String _excerpt = _txtlistvss.substring(_searchpos-50,_slokaend+2);
String _itemtxt = _excerpt.substring(_excerpt.indexOf("\n")+1,_excerpt.length());
// Header: 2 digits and the first name, 2 digits and the second name, then the last 3 digits and
// the sloka number, each after a label written in Unicode escapes.
String _header = _sargaid.substring(0,2)+_parvaname+" / "+_sargaid.substring(2,4)+_subparvaname
        +" /  \u0905\u0927\u094d\u092f\u093e\u092f - "+_sargaid.substring(4,7)
        +" /  \u0936\u094d\u0932\u094b\u0915 - "+_slokanumber;
mostCurrent._textlb.setText(BA.ObjectToCharSequence(_itemtxt));
mostCurrent._textlb.setTextSize(mostCurrent._main._fontssize+2);
mostCurrent._su.MeasureMultilineTextHeight(mostCurrent._textlb.getObject(),BA.ObjectToCharSequence(mostCurrent._textlb.getText()));
// Each card is 200 dip tall, and its value is the excerpt, then _kandaindex, '@' and the code, the
// form that _clv2_itemclick parses from the end.
mostCurrent._clv2._add(_createlistitem(_header,_itemtxt,mostCurrent._clv2._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(Object)(_itemtxt+BA.NumberToString(_kandaindex)+"@"+_sargaid));
_foundtxt = "<br>"+_itemtxt;
 }else {
_foundtxt = "";
 };
// The loop runs _count minus 1 times, once for each further match: a count of 3 tries 2 more. A
// pass adds nothing once the text after _slokaend no longer contains the search text.
for (int _n = 0; _n <= _count-2; _n++) {
if (_slokaend>0) { 
if (_txtlistvss.substring(_slokaend,_txtlistvss.length()).contains(mostCurrent._txtsearch.getText())) { 
// The next match is searched from the previous sloka end, and _slokaend moves to the new sloka's
// end, so each pass moves forward.
int _nextpos = _txtlistvss.indexOf(mostCurrent._txtsearch.getText(),_slokaend);
int _nextslokastart = _txtlistvss.indexOf(_fullstop,_nextpos);
_slokaend = _txtlistvss.indexOf(_fullstop,_nextslokastart+2);
int _nextatpos = _txtlistvss.indexOf("@",_nextpos);
String _nextslokanumber;
if (_nextslokastart>0 && _slokaend>0) { 
_nextslokanumber = _txtlistvss.substring(_nextslokastart+1,_slokaend);
 }else {
_nextslokanumber = "";
 };
// Without an '@' after the match no card is made, but _slokaend has already moved on.
if (_nextatpos>0) { 
String _nextsargacode = _txtlistvss.substring(_nextatpos+1,_nextatpos+8);
// Both index files are read again on every pass.
List _nextsargalist = File.ReadList(File.getDirAssets(),"vss21.vss");
String _nextsargadata = File.ReadString(File.getDirAssets(),"vss21.vss");
int _nextsargadot = _nextsargadata.indexOf(".",_nextsargadata.indexOf(_nextsargacode));
int _nextsargalineend = _nextsargadata.indexOf("\n",_nextsargadot);
int _nextsargalineno = (int)(Double.parseDouble(_nextsargadata.substring(_nextsargadot+1,_nextsargalineend)));
String _nextsargaentry = BA.ObjectToString(_nextsargalist.Get(_nextsargalineno-1));
anywheresoftware.b4a.keywords.Common.LogImpl("69961666",_nextsargaentry.substring(4,7),0);
String _nextnamedata = File.ReadString(File.getDirAssets(),"vss23.vss");
if (_nextsargaentry.substring(4,7).equals("000")) { 
_nextsargaentry = BA.ObjectToString(_nextsargalist.Get(_nextsargalineno-2));
 };
if (_nextsargaentry.substring(4,7).equals("000")) { 
_nextsargalineno -= 3;
_nextsargaentry = BA.ObjectToString(_nextsargalist.Get(_nextsargalineno));
 };
int _nextparvadot = _nextnamedata.indexOf(".",_nextnamedata.indexOf(_nextsargaentry.substring(0,2)+"00000"));
int _nextparvalineend = _nextnamedata.indexOf("\n",_nextparvadot);
String _nextparvaname = _nextnamedata.substring(_nextparvadot+1,_nextparvalineend);
int _nextsubparvadot = _nextnamedata.indexOf(".",_nextnamedata.indexOf(_nextsargaentry.substring(0,4)+"000"));
int _nextsubparvalineend = _nextnamedata.indexOf("\n",_nextsubparvadot);
String _nextsubparvaname = _nextnamedata.substring(_nextsubparvadot+1,_nextsubparvalineend);
String _nextsargaid = _nextsargaentry.substring(0,7);
mostCurrent._searchcha._sargaindex = _nextsargaid;
// Later cards keep the whole excerpt, unlike the first card, which drops the text up to its first
// newline.
if (_nextpos>50) { 
int _excerptend = _slokaend+2;
String _excerpt = _txtlistvss.substring(_nextpos-50,_excerptend);
String _itemtxt = _excerpt.substring(0,_excerpt.length());
if (!_itemtxt.contains(mostCurrent._txtsearch.getText())) { 
_itemtxt = _excerpt.substring(0,_excerpt.length());
 };
String _header = _nextsargaid.substring(0,2)+_nextparvaname+" / "+_nextsargaid.substring(2,4)+_nextsubparvaname
        +" /  \u0905\u0927\u094d\u092f\u093e\u092f - "+_nextsargaid.substring(4,7)
        +" /  \u0936\u094d\u0932\u094b\u0915 - "+_nextslokanumber;
mostCurrent._textlb.setText(BA.ObjectToCharSequence(_itemtxt));
mostCurrent._textlb.setTextSize(mostCurrent._main._fontssize+2);
mostCurrent._su.MeasureMultilineTextHeight(mostCurrent._textlb.getObject(),BA.ObjectToCharSequence(mostCurrent._textlb.getText()));
// Same card height and value format as the first card.
mostCurrent._clv2._add(_createlistitem(_header,_itemtxt,mostCurrent._clv2._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(Object)(_itemtxt+BA.NumberToString(_kandaindex)+"@"+_nextsargaid));
_foundtxt = _foundtxt+"<br>"+_itemtxt;
 };
 };
 };
 };
}
return "";
}
public static String  _lvresult_itemclick(int _index,Object _value) throws Exception{
int _i = 0;
_seltxt = BA.ObjectToString(_value);
// _getseltxtno takes the whole clicked line as _seltxt and sets _parvafulname from it.
_getseltxtno();
_getpadaitem = BA.ObjectToString(_value);
// The reader opens the chapter that holds the line: the 7 digits after the last "@" before it.
int _atpos = _txtlistvss.lastIndexOf("@",_txtlistvss.indexOf(_getpadaitem));
mostCurrent._searchcha._sargaindex = _txtlistvss.substring(_atpos+1,_atpos+8);
mostCurrent._main._textreadstatus = "pat";
{
final int step3 = 1;
final int limit3 = (int) (_txtlist.getSize()-1);
// Every line that contains the item sets _getlineno, so the last one wins; with no match,
// _getlineno keeps its old value.
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (BA.ObjectToString(_txtlist.Get(_i)).contains(_getpadaitem)) {
_getlineno = _i;
if (true) continue;
 };
 }
};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setweb.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Resets the process-wide fields; _fullstop stays empty until a sub rebuilds it with Chr.
_fullstop = "";
_sargaindex = (int) (0);
_kandaindex = (int) (0);
_htxt = "";
_txtlist = new anywheresoftware.b4a.objects.collections.List();
_getpadaitem = "";
_getlineno = (int) (0);
_parvalistvss = new anywheresoftware.b4a.objects.collections.List();
_parvafulname = "";
_txtlistvss = "";
_mvversioncode = (int) (0);
_access = new Accessibility();
_searchpada1 = "";
_searchstatus = "";
return "";
}
public static String  _resetuserfontscale(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
int _n = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
double _fs = 0;
SpinnerWrapper _spn = null;
_cvw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_pnl.getSize()-1);
for (_n = (int) (0) ; (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2)) ) {
// Child views are visited in order, and the walk recurses into any ViewGroup.
_cvw.setObject((android.view.View)(_pnl.Get(_n)));
if (_cvw.getObjectOrNull() instanceof android.view.ViewGroup) { 
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cvw.getObject())));
 }else if(_cvw.getObjectOrNull() instanceof android.widget.TextView) { 
// TextView also covers buttons and edit texts. Each size is divided by the user font scale, so 24
// at scale 1.2 becomes 20.
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_cvw.getObject()));
_fs = (double) (_lbl.getTextSize()/(double)Accessibility.GetUserFontScale());
_lbl.setTextSize((float) (_fs));
 }else if(_cvw.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
_spn = new SpinnerWrapper();
_spn.setObject((SpinnerWrapper.B4ASpinner)(_cvw.getObject()));
_fs = (double) (_spn.getTextSize()/(double)Accessibility.GetUserFontScale());
_spn.setTextSize((float) (_fs));
 };
 }
};
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
int _i = 0;
String _line = "";
// Filtering always starts from a cleared list and scans all of _txtlist, so deleting characters
// widens the results again.
mostCurrent._lvresult.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_txtlist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_line = BA.ObjectToString(_txtlist.Get(_i));
if ((_txtlist.Get(_i)).equals((Object)(""))==false) { 
// An empty search text is contained in every line, so it lists all non-empty lines.
if (_line.contains(_new)) { 
mostCurrent._lvresult.AddSingleLine(BA.ObjectToCharSequence(_line));
 };
 };
 }
};
// The count written here is what _lbsearch_click reads as the number of cards to build.
mostCurrent._lbcount.setText(BA.ObjectToCharSequence(mostCurrent._lvresult.getSize()));
return "";
}
public static boolean  _wvbody_overrideurl(String _url) throws Exception{
// Returning false leaves the loading of the URL to the WebView.
return false;
}
public static String  _wvbody_pagefinished(String _url) throws Exception{
return "";
}
public static boolean  _wvhead_overrideurl(String _url) throws Exception{
return false;
}
public static String  _wvhead_pagefinished(String _url) throws Exception{
return "";
}
public static String[]  _wvhead_userandpasswordrequired(String _host,String _realm) throws Exception{
return null;
}

private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        tempsearch mc = mostCurrent;
        // A message for an instance that is no longer current, or that has been collected, is
        // dropped.
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tempsearch) Resume **");
        if (mc != mostCurrent)
            return;

    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}

@Override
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
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title becomes the sender, and the event name is the lowercased item event
			// name followed by _click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
	            // The home button is enabled by reflection only when activity_actionbarhomeclick
	            // exists; if that fails, the stack trace is printed and the menu is still built.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    // A hook that returns true takes over building the menu.
	    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	        return true;
		// When no items were added, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				            // Items marked addToBar are shown in the action bar when there is
				            // room.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; other items go to the default handling,
    // because their clicks come through the listeners.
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
 protected void onActivityResult(int requestCode, int resultCode,
    android.content.Intent data) {
    processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and later, Back is consumed at once and handled in a later message rather than
		// inside onKeyDown.
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.kc = keyCode;
			BA.handler.post(hke);
			return true;
		}
		else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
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
        // A sub that returns nothing or true consumes the key. Returning false for Back finishes
        // the activity, and returning false for other keys lets the system handle them.
        if (res == null || res == true)
            return true;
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
		// As with key down, a null or true result consumes the key.
		if (res == null || res == true)
            return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// setIntent makes getIntent return this newest intent.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 public void addMenuItem(B4AMenuItem item) {
	// The list is created when the first item is added.
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissions and grantResults are read at the same index, so each name is paired with
        // whether it was granted.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Process globals are initialized through the package's main class, found by name;
                // any failure is rethrown as an unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
}
