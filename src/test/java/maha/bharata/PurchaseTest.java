/*
 * Tests drive textreadparva to the end of its list, where the app checks its files and the paid
 * state. With no files, the offer's proceed button starts donate, and cancel starts nothing. A
 * blank clintbh.txt asks for the activation code, and a regmbkey.txt with other text ends the
 * activity and kills the process. A successful billing update sets main._inappok so that setweb
 * shows a whole chapter. The @After step restores the unpaid state because statics and internal
 * files persist between tests.
 */
package maha.bharata;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The end of textreadparva's list: registration, the purchase offer, billing and a purchase handed on. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Each test has its own instance and so its own Device, which is built before the test body
     * runs.
     */
    final Device device = new Device();

    /** Statics and files outlive a test in this JVM: leave them as a fresh install has them. */
    @After
    public void unpaid() {
        BillingClientWrapper.setPaidForTest(false);
        main._inappok = "";
        Common.File.Delete(Common.File.getDirInternal(), "clintbh.txt");
        Common.File.Delete(Common.File.getDirInternal(), "regmbkey.txt");
    }

    /** From main, opens the parva summaries and scrolls their list to its end; button answers a dialog. */
    textreadparva reachEnd(int button) throws Exception {
        // Opens the parva summaries through main's list entry at index ReadersTest.PARVA.
        ReadersTest.click(main.mostCurrent._clv2._getpanel(ReadersTest.PARVA).getObject());
        device.follow();
        textreadparva t = textreadparva.mostCurrent;
        // The click is posted to the main looper and runs during Device.run(100), after the dialog
        // brought up by the scroll exists; button 0 leaves the dialog open.
        if (button != 0)
            new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
        ScrollView s = (ScrollView) ((ViewGroup) t._clv1._asview().getObject()).getChildAt(0);
        // Scrolling by the content height reaches the end of the list, which triggers the
        // end-of-list checks.
        s.scrollTo(0, s.getChildAt(0).getHeight());
        Device.run(100);
        return t;
    }

    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    static void write(String name, String text) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), name, text);
    }

    @Test
    public void proceedUnpaidStartsDonate() throws Exception {
        device.launch();
        reachEnd(BUTTON_POSITIVE);
        assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).startsWith("Cost for Single Device Activation"));
        assertTrue(device.follow() instanceof donate);
        assertEquals("", main._inappok);
    }

    @Test
    public void cancelStartsNothing() throws Exception {
        device.launch();
        textreadparva t = reachEnd(BUTTON_NEUTRAL);
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
        // After cancel the list keeps one item and nothing is started.
        assertEquals(1, t._clv1._getsize());
    }

    @Test
    public void registrationFilesDecideTheEndOfTheList() throws Exception {
        device.launch();
        // A blank clintbh.txt on its own gives the activation message; adding regmbkey.txt with
        // other text and launching again gives Unauthorised Usage.
        write("clintbh.txt", "");
        textreadparva t = reachEnd(0);
        assertEquals("Please activate the full Version with the code sent by us!",
                message(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(1, t._clv1._getsize());
        write("regmbkey.txt", "some other text");
        // Launching again through the same Device pauses and stops the current activity first.
        device.launch();
        t = reachEnd(0);
        assertEquals("Unauthorised Usage", message(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(t.isFinishing());
        // Under Robolectric the kill is only recorded by ShadowProcess, so the test can go on to
        // check it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void purchaseUnlocksWholeChapters() throws Exception {
        // The billing wrapper reports a paid purchase, so proceed sets "ok" through starter's
        // purchases update and starts no donate screen.
        BillingClientWrapper.setPaidForTest(true);
        device.launch();
        reachEnd(BUTTON_POSITIVE);
        assertEquals("ok", main._inappok);
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
        device.launch();
        ReadersTest.click(main.mostCurrent._clv2._getpanel(3).getObject());
        ShadowAlertDialog.reset();
        assertTrue(device.follow() instanceof setweb);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A paid reader ends at the last index of slokalist, which is more than the ten lines an
        // unpaid reader gets.
        assertEquals(setweb.mostCurrent._slokalist.getSize() - 1, setweb._endlineno);
        assertTrue(setweb._endlineno > 10);
    }
}
