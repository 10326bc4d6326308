/*
 * Shows a screen whose only view is one full-width label. onCreate creates the process BA once and
 * an empty BALayout. WaitForLayout then polls until that layout has a size and calls
 * afterFirstLayout, which builds the activity BA, runs the process globals through main, and
 * raises globals, activity_create and activity_resume in that order. mostCurrent, afterFirstLayout
 * and isFirst are static and shared by every instance, and each deferred step returns early unless
 * its instance is still mostCurrent.
 */
package maha.bharata;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Started by textreadparva's purchase flow when the purchase did not go through.
 */
public class donate extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and the
	 * resume runnable compare against it, so a paused or replaced instance does nothing.
	 */
	public static donate mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA outlives the activity, so only the first creation in the process builds it,
		// loads this class's event methods and sets the device scale.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "maha.bharata", "maha.bharata.donate");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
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
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width stays 0 until Android has measured the layout, so the runnable reposts itself
			// every 5 ms until a size appears.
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
		activityBA = new BA(this, layout, processBA, "maha.bharata", "maha.bharata.donate");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals come from main and must exist before any event of this screen runs.
        // globals is raised before activity_create, because create only initializes the _label1
        // object that globals creates.
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (donate) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create started another screen or the activity was replaced meanwhile, resume
		// is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (donate) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return donate.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (donate) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        // Clearing it makes any queued WaitForLayout or resume runnable for this instance return
        // without work.
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is null until the first layout, and afterFirstLayout raises resume itself, so
        // only later resumes are posted here.
        if (activityBA != null) {
        	BA.handler.post(new Runnable() {
        		public void run() {
        			if (mostCurrent != donate.this)
        				return;
        			processBA.setActivityPaused(false);
        			BA.LogInfo("** Activity (donate) Resume **");
        			processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
        		}
        	});
        }
	}
public static void initializeProcessGlobals() {
    try {
        // Called by name through reflection on "<package>.main". Any failure, such as a missing
        // class or method, is rethrown as a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._label1.Initialize(mostCurrent.activityBA,"label1");
mostCurrent._label1.setText(BA.ObjectToCharSequence("Support the full version"));
// Places the label at x 0 and y 40 dip, as wide as the screen and 60 dip tall. At a density of 2,
// the top is 80 px and the height is 120 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
}
