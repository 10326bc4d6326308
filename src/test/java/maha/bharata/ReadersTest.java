/*
 * Drives main's introduction and parva-summary readers through Robolectric. open launches the app
 * through Device, clicks one of main's list items and returns the activity that follows. The tests
 * then click the readers' buttons, type into the page field and scroll the list. Each shown page
 * is compared with the asset text, read by lines and rebuilt by page in the way the readers join
 * lines. The font size lives both in main._fontssize and in setting.txt, so defaultSize resets
 * both after each test.
 */
package maha.bharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.customlistview.customlistview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The introduction (textreadingintro) and parva-summary (textreadparva) readers, opened from main. */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest {
    /**
     * These are positions in main's clv2 list that open passes to _getpanel: 4 starts
     * textreadparva and 5 starts textreadingintro, as the instanceof checks show.
     */
    static final int PARVA = 4, INTRO = 5;
    final Device device = new Device();

    /** Statics and files outlive a test in this JVM: leave the size as a fresh install has it. */
    @After
    public void defaultSize() {
        main._fontssize = 25;
        Common.File.Delete(Common.File.getDirInternal(), "setting.txt");
    }

    /** Starts the app and clicks main's list item. */
    Activity open(int item) throws Exception {
        device.launch();
        click(main.mostCurrent._clv2._getpanel(item).getObject());
        return device.follow();
    }

    /**
     * Clicks the view and then runs the main looper for 50 ms through Device.run, so that work the
     * click posts there is done before the caller asserts.
     */
    static void click(Object view) {
        ((View) view).performClick();
        Device.run(50);
    }

    /** The text of each item in the list. */
    static ArrayList<String> items(customlistview clv) {
        ArrayList<String> out = new ArrayList<>();
        // Item i becomes the texts of its panel's views joined by line breaks, in _getpanel order
        // from 0 to _getsize() - 1.
        for (int i = 0; i < clv._getsize(); i++)
            out.add(String.join("\n", Device.texts(clv._getpanel(i).getObject())));
        return out;
    }

    static ArrayList<String> lines(String asset) throws Exception {
        ArrayList<String> out = new ArrayList<>();
        // Common.File.ReadList gives the asset's lines as a list, and each is cast to String so
        // the tests can pick a line by its position in the file.
        for (Object o : Common.File.ReadList(Common.File.getDirAssets(), asset).getObject())
            out.add((String) o);
        return out;
    }

    @Test
    public void introOpensOnTheFirstPage() throws Exception {
        assertTrue(open(INTRO) instanceof textreadingintro);
        textreadingintro t = textreadingintro.mostCurrent;
        ArrayList<String> mm = lines("mm001.txt");
        String page = items(t._clv1).get(0);
        assertTrue(page.startsWith("\n" + mm.get(0)));
        assertTrue(page.endsWith(mm.get(55)));
        assertEquals("0", t._pno.getText());
        assertEquals(" of 25", t._lbpagccount.getText());
    }

    @Test
    public void introPagesAndAddsLinesAtTheEnd() throws Exception {
        open(INTRO);
        textreadingintro t = textreadingintro.mostCurrent;
        ArrayList<String> mm = lines("mm001.txt");
        click(t._lbnext.getObject());
        assertEquals("1", t._pno.getText());
        assertEquals(page(mm, 15, 30), items(t._clv1).get(1));
        click(t._lbpre.getObject());
        assertEquals("0", t._pno.getText());
        assertEquals(page(mm, 0, 15), items(t._clv1).get(2));
        scrollToEnd(t._clv1);
        assertEquals(4, t._clv1._getsize());
        assertEquals(page(mm, 56, 71), items(t._clv1).get(3));
        assertEquals("4", t._pno.getText());
    }

    @Test
    public void introScrolledToItsEndKeepsRunning() throws Exception {
        open(INTRO);
        textreadingintro t = textreadingintro.mostCurrent;
        ArrayList<String> mm = lines("mm001.txt");
        for (int i = 0; i < 12; i++)
            scrollToEnd(t._clv1);
        assertEquals(13, t._clv1._getsize());
        assertEquals(page(mm, 88, 90), items(t._clv1).get(3));
        // Next past the last page, Previous back to page 5, then the end of the list from page 10
        open(INTRO);
        t = textreadingintro.mostCurrent;
        for (int i = 0; i < 15; i++)
            click((i < 10 ? t._lbnext : t._lbpre).getObject());
        assertEquals("5", t._pno.getText());
        assertEquals(page(mm, 75, 90), items(t._clv1).get(15));
        for (int i = 0; i < 5; i++)
            click(t._lbnext.getObject());
        scrollToEnd(t._clv1);
        scrollToEnd(t._clv1);
        // The count is 1 + 15 + 5 clicks + 2 scrolls = 23 items.
        assertEquals(23, t._clv1._getsize());
    }

    @Test
    public void introPageFieldTakesATypedPageAndOtherTextGivesTheLastPage() throws Exception {
        open(INTRO);
        textreadingintro t = textreadingintro.mostCurrent;
        t._pno.setText("");
        click(t._lbnext.getObject());
        assertEquals("1", t._pno.getText());
        assertEquals(page(lines("mm001.txt"), 15, 30), items(t._clv1).get(1));
        // With "abc" in the field, Previous still shows page 0.
        t._pno.setText("abc");
        click(t._lbpre.getObject());
        assertEquals("0", t._pno.getText());
        t._pno.setText("x");
        scrollToEnd(t._clv1);
        assertEquals(4, t._clv1._getsize());
        // Next from 25 gives 26, one past the " of 25" count shown on opening.
        t._pno.setText("25");
        click(t._lbnext.getObject());
        assertEquals("26", t._pno.getText());
    }

    /** Lines from to to of a text, each after a line break, as the readers join them. */
    static String page(ArrayList<String> text, int from, int to) {
        // Both ends are inclusive, so page(mm, 15, 30) is a line break followed by 16 lines joined
        // with line breaks.
        return "\n" + String.join("\n", text.subList(from, to + 1));
    }

    static void scrollToEnd(customlistview clv) {
        // Reaches into the customlistview's view: its first child is taken to be a ScrollView
        // whose first child holds the items, and scrolling to that child's height is what makes
        // the readers add an item in the tests above.
        ScrollView s = (ScrollView) ((ViewGroup) clv._asview().getObject()).getChildAt(0);
        s.scrollTo(0, s.getChildAt(0).getHeight());
        Device.run(50);
    }

    @Test
    public void introSizeButtonsSizeListAndSave() throws Exception {
        open(INTRO);
        textreadingintro t = textreadingintro.mostCurrent;
        click(t._btplus.getObject());
        // defaultSize leaves 25, so one plus gives 26.
        assertEquals(26, main._fontssize);
        click(t._btminus.getObject());
        click(t._btminus.getObject());
        click(t._btminus.getObject());
        assertEquals(23, main._fontssize);
        // A fourth minus from 23 leaves the size unchanged.
        click(t._btminus.getObject());
        assertEquals(23, main._fontssize);
        click(t._lbsetting.getObject());
        assertTrue(t._panelsetting.getVisible());
        Spinner sp = t._lvfontsize.getObject();
        // The spinner holds sizes 5 to 50, which is 46 entries, so position 25 is size 30.
        assertEquals(46, sp.getCount());
        assertEquals("5", sp.getItemAtPosition(0));
        assertEquals("50", sp.getItemAtPosition(45));
        sp.setSelection(25);
        assertEquals(30, main._fontssize);
        click(t._lbsave.getObject());
        assertFalse(t._panelsetting.getVisible());
        assertEquals("30", Common.File.ReadString(Common.File.getDirInternal(), "setting.txt"));
        click(t._btplus.getObject());
        device.launch();
        // After the relaunch the size is 30, not 31, so it comes back from setting.txt, and the
        // plus click after saving was not stored.
        assertEquals(30, main._fontssize);
    }

    @Test
    public void introSearchListsTheMatchingLines() throws Exception {
        open(INTRO);
        textreadingintro t = textreadingintro.mostCurrent;
        t._txtsearch.setText("पर्व");
        click(t._btok.getObject());
        // Counts the lines of main._txtlist that hold the word. The count label and the search
        // view's texts must both match that count, and at least one line must match.
        int n = 0;
        for (Object o : main._txtlist.getObject())
            if (((String) o).contains("पर्व"))
                n++;
        assertTrue(n > 0);
        assertEquals(String.valueOf(n), t._lbcount.getText());
        assertEquals(n, Device.texts(t._sv.getObject()).size());
    }

    @Test
    public void parvaOpensOn26LinesAndPages() throws Exception {
        assertTrue(open(PARVA) instanceof textreadparva);
        textreadparva t = textreadparva.mostCurrent;
        ArrayList<String> v = lines("vss3.vss");
        String page = items(t._clv1).get(0);
        // The parva reader's first page is 26 lines (0 to 25), unlike the introduction's 56.
        // Paging after that gives the same line ranges as the introduction.
        assertTrue(page.contains(v.get(0)) && page.contains(v.get(25)) && !page.contains(v.get(26)));
        click(t._lbnext.getObject());
        assertEquals("1", t._pno.getText());
        assertEquals(page(v, 15, 30), items(t._clv1).get(1));
        click(t._lbpre.getObject());
        assertEquals("0", t._pno.getText());
        assertEquals(page(v, 0, 15), items(t._clv1).get(2));
        t._pno.setText("");
        click(t._lbnext.getObject());
        assertEquals("1", t._pno.getText());
        t._pno.setText("abc");
        click(t._lbpre.getObject());
        assertEquals("0", t._pno.getText());
        t._pno.setText("25");
        click(t._lbnext.getObject());
        assertEquals("26", t._pno.getText());
    }
}
