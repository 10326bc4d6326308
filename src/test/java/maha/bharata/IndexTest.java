/*
 * Robolectric tests drive the chapter index searchcha the way a user would. Each test launches the
 * app, taps an entry of main's clv2 and follows the activity that was started, then clicks cards
 * of searchcha's clv1 or types into txtsearch. It checks card texts and colours, the buy dialog,
 * the progress panel and the reader that a chapter opens. The helpers read searchcha.mostCurrent,
 * so they always act on the searchcha instance created last.
 */
package maha.bharata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chapter index searchcha, opened from main's Index and Upakhyanas entries. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Device; it resets the
     * app's statics when BA's context is not this test's application.
     */
    private final Device d = new Device();

    /** Launches the app and opens main's list item (0 Index, 1 Upakhyanas). */
    private searchcha open(int item) throws Exception {
        // launch runs the starter service and opens main before any entry is tapped.
        d.launch();
        return reopen(item);
    }

    /**
     * follow opens the activity started last and returns null if none was started; the cast fails
     * if that activity is not searchcha.
     */
    private searchcha reopen(int item) throws Exception {
        main.mostCurrent._clv2._getpanel(item).getObject().performClick();
        return (searchcha) d.follow();
    }

    /**
     * Card i of the index list, counted from 0; in nested levels row 0 is the header of the level.
     */
    private static View row(int i) {
        return searchcha.mostCurrent._clv1._getpanel(i).getObject();
    }

    /** A card's label1: the fifth view of layout playread. */
    private static TextView label1(int i) {
        // Child index 4 depends on the view order of layout playread, so reordering that layout
        // breaks this helper.
        return (TextView) ((android.view.ViewGroup) row(i)).getChildAt(4);
    }

    /**
     * Device.texts skips invisible views and empty texts and keeps view order; trim removes
     * padding around a label's text.
     */
    private static List<String> rows() {
        ArrayList<String> out = new ArrayList<>();
        for (String t : Device.texts(searchcha.mostCurrent._clv1._asview().getObject()))
            out.add(t.trim());
        return out;
    }

    /**
     * Setting the text is enough to filter, with no key events, as the filter tests show.
     */
    private static void type(String text) {
        searchcha.mostCurrent._txtsearch.getObject().setText(text);
    }

    private static void click(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        v.getObject().performClick();
    }

    /**
     * The four top-level cards; the two spaces on each side of the dash must match exactly.
     */
    private static final List<String> PARVAS = Arrays.asList("01  -  आदिपर्व", "02  -  सभापर्व", "03  -  वनपर्व",
            "10  -  सौप्तिकपर्व");

    @Test
    public void indexListsParvasAsCardsOfAlternatingColour() throws Exception {
        open(0);
        assertEquals(PARVAS, rows());
        int[] colours = new int[4];
        for (int i = 0; i < 4; i++) {
            assertEquals(PARVAS.get(i), label1(i).getText().toString());
            colours[i] = label1(i).getCurrentTextColor();
        }
        // Colours alternate by row: rows 0 and 2 are 0xFFFF0000 and rows 1 and 3 are 0xFF0000FF.
        assertArrayEquals(new int[] { 0xFFFF0000, 0xFF0000FF, 0xFFFF0000, 0xFF0000FF }, colours);
    }

    @Test
    public void choosingParvaSubParvaAndChapterOpensTheReader() throws Exception {
        open(0);
        // Each tap goes down one level. Row 0 lists the parva's sub-parvas after its header,
        // row(1) then picks 0101 and lists its chapters, and the second row(1) picks chapter
        // 0101001, which starts setweb with status "ch".
        row(0).performClick();
        assertEquals(Arrays.asList("01  -  आदिपर्व", "0101 - अनुक्रमणिकापर्व", "0102 - सम्भवपर्व"), rows());
        row(1).performClick();
        assertEquals(Arrays.asList("0101 - अनुक्रमणिकापर्व", "0101001.कथारम्भः", "0101002.पर्वसङ्ग्रहः",
                "0101003.वंशकथनम्"), rows());
        row(1).performClick();
        setweb reader = (setweb) d.follow();
        assertEquals("ch", main._textreadstatus);
        assertEquals("0101001", searchcha._sargaindex);
        assertTrue(Device.texts(reader.getWindow().getDecorView()).toString().contains("-0101001"));
    }

    @Test
    public void tapOnCardLabelChoosesThatParva() throws Exception {
        open(0);
        // A tap on the card's label acts the same as a tap on the card: label1(2) opens the third
        // parva.
        label1(2).performClick();
        assertEquals(Arrays.asList("03  -  वनपर्व", "0301 - अरण्यपर्व", "0302 - नलोपाख्यानपर्व"), rows());
    }

    @Test
    public void subParvasOfSauptikaAndBackClimbsLevels() throws Exception {
        open(0);
        // Back from the top level starts main, and reopen then works from the new
        // main.mostCurrent.
        click(searchcha.mostCurrent._lbback);
        assertTrue(d.follow() instanceof main);
        reopen(0);
        row(3).performClick();
        assertEquals(Arrays.asList("10  -  सौप्तिकपर्व", "1001 - सौप्तिकपर्व", "1002 - ऐषीकपर्व"), rows());
        row(2).performClick();
        assertEquals(Arrays.asList("1002 - ऐषीकपर्व", "1002001.ब्रह्मशिरोऽस्त्रम्"), rows());
        click(searchcha.mostCurrent._lbback);
        assertEquals(Arrays.asList("10  -  सौप्तिकपर्व", "1001 - सौप्तिकपर्व", "1002 - ऐषीकपर्व"), rows());
        row(1).performClick();
        assertEquals(Arrays.asList("1001 - सौप्तिकपर्व", "1001001.रात्रियुद्धम्"), rows());
        // Each Back climbs one level: chapters, then sub-parvas, then parvas, then main.
        click(searchcha.mostCurrent._lbback);
        click(searchcha.mostCurrent._lbback);
        assertEquals(PARVAS, rows());
        click(searchcha.mostCurrent._lbback);
        assertTrue("back at the top returns to main", d.follow() instanceof main);
    }

    @Test
    public void unpaidChoicePastTheFourthRowShowsBuyMessage() throws Exception {
        open(0);
        // While filtered, row 3, the fourth card, opens with no dialog and row 4 shows the buy
        // message; the word is typed again so the second click is on a freshly filtered list.
        type("पर्व");
        row(3).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        type("पर्व");
        row(4).performClick();
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please buy full version to navigate all contents", shadowOf(dlg).getMessage().toString());
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the looper for 10 ms so the dismissal of the dialog takes effect before the check.
        Device.run(10);
        assertFalse(dlg.isShowing());
    }

    @Test
    public void upakhyanasModeListsOnlyUpakhyanasAndFiltersThem() throws Exception {
        open(1);
        // In Upakhyana mode the cards use the seven-digit codes, and typing filters this shorter
        // list in the same way.
        assertEquals(Arrays.asList("0102002.शकुन्तलोपाख्यानम्", "0302000.नलोपाख्यानपर्व"), rows());
        type("नल");
        assertEquals(Arrays.asList("0302000.नलोपाख्यानपर्व"), rows());
    }

    @Test
    public void typingFiltersAndSearchListsHitsWithCount() throws Exception {
        searchcha a = open(0);
        List<String> hit = Arrays.asList("0100000.आदिपर्व");
        // A typed word filters at once; tapping the hit, then lbsearch and then btok each leave
        // the single hit in place.
        type("आदि");
        assertEquals(hit, rows());
        row(0).performClick();
        click(searchcha.mostCurrent._lbsearch);
        assertEquals(hit, rows());
        List<String> header = Device.texts(a.getWindow().getDecorView());
        header.removeAll(Device.texts(searchcha.mostCurrent._clv1._asview().getObject()));
        // The header is all screen text minus the list's texts: "1" is the hit count of the
        // search.
        assertEquals(Arrays.asList("Back", "आदि", "OK", "Search", "1", "Install Indian Fonts"), header);
        row(0).performClick();
        click(searchcha.mostCurrent._btok);
        assertEquals(hit, rows());
    }

    @Test
    public void fontsEntryReadsKeyboardAndOpensItsStorePage() throws Exception {
        open(0);
        // The label text depends on whether the keyboard package is installed, and it is read when
        // the screen opens, so reopening is needed to see "Set Indian Fonts".
        assertEquals("Install Indian Fonts", searchcha.mostCurrent._lbfont.getText());
        click(searchcha.mostCurrent._lbfont);
        Intent store = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.google.android.apps.inputmethod.hindi", store.getDataString());
        PackageInfo keyboard = new PackageInfo();
        keyboard.packageName = "com.google.android.apps.inputmethod.hindi";
        shadowOf(Device.app().getPackageManager()).installPackage(keyboard);
        click(searchcha.mostCurrent._lbback);
        // follow opens main after Back, so reopen(0) builds a new searchcha that sees the
        // installed package.
        d.follow();
        reopen(0);
        assertEquals("Set Indian Fonts", searchcha.mostCurrent._lbfont.getText());
    }

    @Test
    public void progressPanelShowsWhileChapterOpensUntilTimer() throws Exception {
        open(0);
        // Worked timing: the panel is shown when a chapter is chosen, is still visible after 400
        // ms of looper time, and is hidden by 600 ms, so its timer fires after 400 and no later
        // than 600 ms.
        View panel = searchcha.mostCurrent._panelprogressbar.getObject();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        row(0).performClick();
        row(1).performClick();
        row(2).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        Device.run(400);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Device.run(200);
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }
}
