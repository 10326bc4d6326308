/*
 * Tests open the chapter reader setweb from main, the index and the search, and check what it
 * shows through its labels, the HTML last loaded into webview1 and the files it writes in the
 * files dir. They cover chapter navigation, appended sections, font size and colour, bookmarks
 * with a screenshot, the keep-screen-on flag and the limit on the unpaid version. The helpers read
 * setweb.mostCurrent and tempsearch.mostCurrent, so they act on the screen created last.
 */
package maha.bharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.samples.customlistview.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** The chapter reader setweb, opened from main, the index and the search as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Compared exactly against the reader's dialog message when the app is unpaid.
     */
    static final String BUY = "To enable All features, please buy full version!";

    static void tap(Object view) {
        ((View) view).performClick();
        // 100 ms of looper time lets posted work from the click, such as page loads and dialogs,
        // finish before any check.
        Device.run(100);
    }

    /**
     * Taps card item of a customlistview, counted from 0.
     */
    static void tap(customlistview list, int item) {
        tap(list._getpanel(item).getObject());
    }

    static setweb r() {
        return setweb.mostCurrent;
    }

    static WebView web() {
        return (WebView) r()._webview1.getObject();
    }

    /**
     * Only the data of the last loadDataWithBaseURL is seen, so earlier loads are overwritten.
     */
    static String page() {
        return shadowOf(web()).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Removes a fixed prefix from lbkanda's text and leaves the chapter code, such as "0101001".
     */
    static String chapter() {
        return r()._lbkanda.getText().replace("\u092a/\u0909.\u092a/\u0905-", "");
    }

    /**
     * Keeps only the ASCII digits of lbsarga's text, so a label whose only ASCII digit is 4 gives
     * "4".
     */
    static String verses() {
        return r()._lbsarga.getText().replaceAll("\\D", "");
    }

    /**
     * Reads the whole file as UTF-8 from the app's files dir, where the reader writes Table.html,
     * settfont.txt, sett.txt and bookmark.txt; it throws if the file is missing.
     */
    static String file(String name) throws Exception {
        return new String(Files.readAllBytes(new File(Device.app().getFilesDir(), name).toPath()), "UTF-8");
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Types the word into the search screen and runs its search (lbsearch). */
    static void search(String word) {
        ((TextView) tempsearch.mostCurrent._txtsearch.getObject()).setText(word);
        // Typing alone does not search; the tap on lbsearch runs it.
        tap(tempsearch.mostCurrent._lbsearch.getObject());
    }

    @Test
    public void readFromTheBeginningShowsTheFirstChapterWhileTheScreenStaysOn() throws Exception {
        // Entry 3 opens chapter 0101001 with 4 verses; the page embeds Table.html, the unpaid buy
        // message appears, and the window keeps the screen on.
        Activity a = MainTest.choose(new Device(), 3);
        assertTrue(a instanceof setweb);
        assertEquals("0101001", chapter());
        assertEquals("4", verses());
        assertTrue(page().contains(file("Table.html")));
        assertTrue(file("Table.html").contains("\u0928\u0948\u092e\u093f\u0937\u0947 \u092e\u0941\u0928\u092f\u0903"));
        assertEquals(BUY, message());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void theIndexOpensTheChosenChapter() throws Exception {
        Device d = new Device();
        MainTest.choose(d, 0);
        tap(searchcha.mostCurrent._clv1, 0); // 0100000 parva
        tap(searchcha.mostCurrent._clv1, 1); // 0101000 sub-parva
        tap(searchcha.mostCurrent._clv1, 3); // 0101003 chapter
        assertTrue(d.follow() instanceof setweb);
        Device.run(1000); // the index's progress timer must not tick while it is paused
        assertEquals("ch", main._textreadstatus);
        assertEquals("0101003", chapter());
        assertTrue(page().contains("\u091a\u0928\u094d\u0926\u094d\u0930\u0935\u0902\u0936\u0947")); // its first verse
    }

    @Test
    public void aSearchHitOpensItsChapter() throws Exception {
        String word = "\u0928\u0948\u092e\u093f\u0937\u0947"; // only in chapter 0101001
        Device d = new Device();
        MainTest.choose(d, 2);
        search(word);
        tap(tempsearch.mostCurrent._clv2, 0); // the result card
        d.follow();
        // A tap on a result card opens the chapter with status "bs".
        assertEquals("bs", main._textreadstatus);
        assertEquals("0101001", chapter());
        assertTrue(page().contains(word));
        String shown = page();
        tap(r()._button1.getObject()); // finds the word in the page, which stays as it is
        assertEquals(shown, page());

        d = new Device();
        MainTest.choose(d, 2);
        search(word);
        ListView lines = (ListView) tempsearch.mostCurrent._lvresult.getObject();
        // A tap on the first line of lvresult opens the same chapter with status "pat" instead.
        lines.performItemClick(lines, 0, 0);
        d.follow();
        assertEquals("pat", main._textreadstatus);
        assertEquals("0101001", chapter());
        assertTrue(page().contains(word));
    }

    @Test
    public void nextAndPreviousMoveAlongTheChapterTable() throws Exception {
        MainTest.choose(new Device(), 3);
        // Next moves to chapter 0101002 and loads its first verse.
        tap(r()._lbnext.getObject());
        assertEquals("0101002", chapter());
        assertTrue(page().contains("\u0905\u0937\u094d\u091f\u093e\u0926\u0936\u0948\u0935")); // its first verse
        // Previous goes back to 0101001 and restores its verse count of 4.
        tap(r()._lbpre.getObject());
        Device.run(500); // pages down four times, 100 ms apart
        assertEquals("0101001", chapter());
        assertEquals("4", verses());
        assertTrue(page().contains("\u0928\u0948\u092e\u093f\u0937\u0947"));
    }

    @Test
    public void moreAppendsTheNextSectionInWholeLines() throws Exception {
        MainTest.choose(new Device(), 3);
        String before = page();
        // label1 appends the next section: each tap keeps the old page as a prefix followed by
        // "<br>".
        tap(r()._label1.getObject());
        String more = page();
        assertTrue(more.startsWith(before + "<br>"));
        // Whole lines: "सूत उवाच ॥" and "नैमिषे मुनयः सर्वे सत्रे दीर्घे समागताः ।", with no line-number prefix.
        assertTrue(more.substring(before.length()).contains("<br>\u0938\u0942\u0924 \u0909\u0935\u093e\u091a \u0965<"));
        assertTrue(more.substring(before.length()).contains(">\u0928\u0948\u092e\u093f\u0937\u0947 \u092e\u0941\u0928\u092f\u0903 \u0938\u0930\u094d\u0935\u0947 \u0938\u0924\u094d\u0930\u0947 \u0926\u0940\u0930\u094d\u0918\u0947 \u0938\u092e\u093e\u0917\u0924\u093e\u0903 \u0964<br>"));
        // (?s) lets the dot match newlines, so no five digits followed by a hyphen may appear
        // anywhere in the page.
        assertFalse(more.matches("(?s).*\\d{5}-.*"));
        tap(r()._label1.getObject());
        assertTrue(page().startsWith(more + "<br>"));
        assertTrue(page().substring(more.length()).contains("\u092a\u0930\u092e\u0902 \u0936\u0941\u092d\u092e\u094d \u0965\u0969\u0965"));
    }

    @Test
    public void fontSizeAndColourRebuildThePage() throws Exception {
        MainTest.choose(new Device(), 3);
        // Choice k sets 75 + 25k percent: k = 1 gives 100 and k = 6 gives 225. The panel closes
        // after each choice, so lbsetting is tapped again on every pass.
        for (int k = 1; k <= 6; k++) {
            tap(r()._lbsetting.getObject());
            assertTrue(r()._panelsetting.getVisible());
            tap(((anywheresoftware.b4a.objects.LabelWrapper) setweb.class.getField("_lbfont" + k).get(r())).getObject());
            String size = String.valueOf(75 + 25 * k);
            assertEquals(size, file("settfont.txt"));
            assertTrue(page().contains("font-size:" + size + "%"));
            assertFalse(r()._panelsetting.getVisible());
        }
        tap(r()._lbsetting.getObject());
        // Black writes "dark" and a black background and closes the panel; performClick still
        // reaches rbwhite while the panel is hidden, which writes "light".
        tap(r()._rbblack.getObject());
        assertEquals("dark", file("sett.txt"));
        assertTrue(page().contains("bgcolor='#000000'"));
        assertFalse(r()._panelsetting.getVisible());
        tap(r()._rbwhite.getObject());
        assertEquals("light", file("sett.txt"));
        assertTrue(page().contains("bgcolor='#F4F5D8'"));
        assertTrue(page().contains("\u0965\u0967\u0965"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedBookmarkOpensAgainWhereItWasSaved() throws Exception {
        Activity a = MainTest.choose(new Device(), 3);
        // lbfont4 gives 175 percent (75 + 25 × 4), which reappears in the saved record together
        // with the 1520 scroll.
        tap(r()._lbfont4.getObject());
        web().scrollTo(0, 1520);
        tap(r()._lbbm.getObject());
        Device.run(200); // zooms out, then the screenshot after 100 ms
        assertTrue(message().startsWith("Book Mark is Saved at") && message().endsWith(" - 0101001"));
        String record = file("bookmark.txt");
        assertTrue(record.startsWith("\n") && record.contains(" - 0101001 & , on "));
        // The record ends with the scroll offset 0,1520 and the font size 175 that were set just
        // before.
        assertTrue(record.endsWith(",!1@0,1520#(0,1520)bsm175"));
        byte[] jpg = Files.readAllBytes(new File(a.getFilesDir(), "1.jpg").toPath());
        Bitmap shot = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        assertEquals(a.getWindow().getDecorView().getWidth(), shot.getWidth());

        // A new launch lists two bookmark cards, and the saved one is at index 1; its text is the
        // record up to ",!" without the leading newline.
        Device d = new Device();
        d.launch();
        tap(main.mostCurrent._clv2, 6); // Bookmarks
        assertTrue(main.mostCurrent._panelbm.getVisible());
        assertEquals(2, main.mostCurrent._clvbm._getsize());
        assertEquals(record.substring(0, record.indexOf(",!")).trim(),
                Device.texts(main.mostCurrent._clvbm._getpanel(1).getObject()).get(0));
        // Opening the bookmark closes the panel, starts setweb with status "bmn", and restores the
        // 175 percent size and the 1520 scroll.
        tap(main.mostCurrent._clvbm, 1);
        assertFalse(main.mostCurrent._panelbm.getVisible());
        assertTrue(d.follow() instanceof setweb);
        assertEquals("bmn", main._textreadstatus);
        assertEquals("0101001", chapter());
        assertTrue(page().contains("font-size:175%"));
        assertEquals(1520, web().getScrollY());
    }

    @Test
    public void unpaidShowsTenLinesAndAPurchaseTheWholeChapter() throws Exception {
        // Unpaid, the page holds one verse-end marker but not the one that follows it.
        MainTest.choose(new Device(), 3);
        assertEquals(BUY, message());
        assertTrue(page().contains("\u0965\u096a\u0965"));
        assertFalse(page().contains("\u0965\u096b\u0965"));

        Device d = new Device();
        d.launch();
        main._inappok = "ok"; // a purchase, made by this test
        // Clearing the dialogs first means a null result proves that this reader showed none.
        ShadowAlertDialog.reset();
        tap(main.mostCurrent._clv2, 3);
        d.follow();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Paid, the same chapter shows all 7 verses instead of the unpaid limit.
        assertEquals("7", verses());
        assertTrue(page().contains("\u0965\u096d\u0965"));
    }
}
