/*
 * Drives tempsearch, reached through main's list item at index 2, and the setweb reader that it
 * opens. search launches the app, opens tempsearch and types a word; typing alone fills lvresult
 * and lbcount. cards also clicks lbsearch, which builds one clv2 card per verse hit. The tests
 * check the card texts and the HTML loaded into the web views. They then tap cards, lbread and
 * result lines to follow into setweb, and read the static fields both modules set, such as
 * main._textreadstatus and tempsearch._searchpada1.
 */
package maha.bharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Full-text search (tempsearch), opened from main's "Search" item. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * This word is found on 12 lines of the search text, two of them in the same verse.
     */
    static final String WORD = "धर्म";
    final Device d = new Device();

    /** Each test is a new process: main runs every module's _process_globals again at launch. */
    /** Starts the app, chooses "Search" in main and types the word into txtsearch. */
    tempsearch search(String word) throws Exception {
        d.launch();
        main.mostCurrent._clv2._getpanel(2).getObject().performClick();
        assertTrue(d.follow() instanceof tempsearch);
        tempsearch t = tempsearch.mostCurrent;
        // setText alone fills lvresult and lbcount, with no button press, as the first test shows.
        t._txtsearch.getObject().setText(word);
        return t;
    }

    tempsearch cards(String word) throws Exception {
        tempsearch t = search(word);
        t._lbsearch.getObject().performClick();
        return t;
    }

    static View card(tempsearch t, int i) {
        return t._clv2._getpanel(i).getObject();
    }

    static String header(tempsearch t, int i) {
        // Takes as the card's header its first text containing " / ", the separator between parva,
        // sub-parva, chapter and verse. It returns null when no text holds it.
        for (String s : Device.texts(card(t, i)))
            if (s.contains(" / "))
                return s;
        return null;
    }

    static String html(anywheresoftware.b4a.objects.WebViewWrapper w) {
        // Reads the HTML most recently given to loadDataWithBaseURL, through Robolectric's shadow
        // of the WebView.
        return shadowOf(w.getObject()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void typingListsEveryLineHoldingTheWordWithItsCount() throws Exception {
        tempsearch t = search(WORD);
        ListView lv = t._lvresult.getObject();
        assertEquals(12, lv.getCount());
        for (int i = 0; i < lv.getCount(); i++)
            assertTrue(lv.getItemAtPosition(i).toString().contains(WORD));
        // Each result line is the text line with a five-digit number and a dash in front, 00009-
        // for the first hit.
        assertEquals("00009-यत्र धर्मश्च सत्यं च सर्वं सम्यक् प्रतिष्ठितम् ।", lv.getItemAtPosition(0).toString());
        assertEquals("12", t._lbcount.getText());
    }

    @Test
    public void lbsearchBuildsOneCardAHitWithHeaderExcerptAndPage() throws Exception {
        tempsearch t = cards(WORD);
        // 12 lines, two of them in one verse (आदिपर्व 002, verse 4): 11 cards.
        assertEquals(11, t._clv2._getsize());
        assertEquals("01 आदिपर्व / 01 अनुक्रमणिकापर्व /  अध्याय - 001 /  श्लोक - ३", header(t, 0));
        // The module's card views are those of the last card: सौप्तिकपर्व / ऐषीकपर्व 001, verse 5.
        String head = "10 सौप्तिकपर्व / 02 ऐषीकपर्व /  अध्याय - 001 /  श्लोक - ५";
        assertEquals(head, t._lbldim.getText());
        assertTrue(html(t._wvhead).contains(head));
        assertTrue(html(t._wvbody).contains("कृष्णस्तं शप्तवान् क्रुद्धो धर्मं संस्थापयन् प्रभुः ।"));
        CharSequence excerpt = t._label1.getObject().getText();
        // Card 10 is the last of the 11 cards. Its value is the excerpt followed by the nine
        // characters 0@1002001, and 1002001 is the chapter that lbread opens in a later test.
        String value = (String) t._clv2._getvalue(10);
        assertTrue(value.endsWith("0@1002001"));
        // label1 breaks the excerpt's lines at their line-number prefixes.
        String lines = value.substring(0, value.length() - 9).replace('\n', ' ').replaceAll("\\d{5}-", "\n");
        assertEquals(lines.trim(), excerpt.toString().trim());
        // More than five parts of the excerpt are clickable spans.
        assertTrue(((Spanned) excerpt).getSpans(0, excerpt.length(), ClickableSpan.class).length > 5);
    }

    @Test
    public void aCardOpensTheReaderAtItsChapterAndLeavingItReloadsTheSearchTextOnce() throws Exception {
        tempsearch t = cards(WORD);
        // Keeps tempsearch's controller so the test can return to it after setweb is closed.
        ActivityController<? extends Activity> ts = d.current;
        card(t, 0).performClick();
        assertTrue(d.follow() instanceof setweb);
        // Opening from a card sets main._textreadstatus to "bs"; a result line sets "pat" instead,
        // as a later test shows.
        assertEquals("bs", main._textreadstatus);
        assertEquals("प/उ.प/अ-0101001", setweb.mostCurrent._lbkanda.getText());
        assertTrue(html(setweb.mostCurrent._webview1).contains("यत्र धर्मश्च सत्यं च"));
        // The passage handed to the reader starts at the word holding the search word. It leaves
        // out the line's first word and its closing " ।".
        assertEquals("धर्मश्च सत्यं च सर्वं सम्यक् प्रतिष्ठितम्", tempsearch._searchpada1);
        assertEquals("yes", tempsearch._searchstatus);
        // Back to the search: setweb's pause reloads the lines once, so typing finds them again.
        d.current.pause().stop().destroy();
        ts.restart().resume();
        // On return, searchstatus is back to "", and typing "सत्य" then counts 3 lines.
        assertEquals("", tempsearch._searchstatus);
        t._txtsearch.getObject().setText("सत्य");
        assertEquals("3", t._lbcount.getText());
    }

    @Test
    public void lbreadOpensTheReaderAtItsCardsChapter() throws Exception {
        tempsearch t = cards(WORD);
        t._lbread.getObject().performClick();
        assertTrue(d.follow() instanceof setweb);
        assertEquals("bs", main._textreadstatus);
        // lbread uses the chapter of the last card built, 1002001, the same card whose header the
        // card views show in the card-building test.
        assertEquals("प/उ.प/अ-1002001", setweb.mostCurrent._lbkanda.getText());
        assertEquals("धर्मं संस्थापयन् प्रभुः", tempsearch._searchpada1);
    }

    @Test
    public void aLineOfTheResultsOpensTheReaderInPatModeAtItsChapter() throws Exception {
        // After a Search, whose cards end in chapter 1002001.
        tempsearch t = cards(WORD);
        String line = "00078-कृष्णस्य वचनात् सोऽथ धर्मराजाय शोभनाम् ।";
        assertEquals(line, t._lvresult.getObject().getItemAtPosition(6).toString());
        shadowOf(t._lvresult.getObject()).performItemClick(6);
        assertTrue(d.follow() instanceof setweb);
        assertEquals("pat", main._textreadstatus);
        assertEquals("प/उ.प/अ-0201001", setweb.mostCurrent._lbkanda.getText());
        // substring(6) drops the five-digit number and the dash, leaving the verse text that the
        // reader shows.
        assertTrue(html(setweb.mostCurrent._webview1).contains(line.substring(6)));
    }

    @Test
    public void aLineTappedBeforeAnySearchOpensTheReaderAtItsChapter() throws Exception {
        // Without lbsearch no cards exist, and the same line still opens chapter 0201001.
        tempsearch t = search(WORD);
        shadowOf(t._lvresult.getObject()).performItemClick(6);
        assertTrue(d.follow() instanceof setweb);
        assertEquals("प/उ.प/अ-0201001", setweb.mostCurrent._lbkanda.getText());
    }

    @Test
    public void lbfontOpensTheFontsStorePage() throws Exception {
        tempsearch t = search(WORD);
        t._lbfont.getObject().performClick();
        Intent i = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.google.android.apps.inputmethod.hindi", i.getDataString());
    }

    @Test
    public void headerLookupFallsBackOverSubParvaAndParvaEntries() throws Exception {
        tempsearch t = cards(WORD);
        // The hit's next chapter starts a sub-parva: one step back from its "000" entry.
        assertEquals("03 वनपर्व / 01 अरण्यपर्व /  अध्याय - 001 /  श्लोक - २", header(t, 7));
        // The next chapter starts a parva: back over both "000" entries.
        assertEquals("01 आदिपर्व / 02 सम्भवपर्व /  अध्याय - 002 /  श्लोक - २", header(t, 3));
    }

    @Test
    public void aCardWhoseExcerptStartsWithTheChapterMarkerOpensThatChapter() throws Exception {
        // For this word the first card's value opens with the chapter marker @0101002 itself, with
        // no numbered line before it.
        tempsearch t = cards("पर्वसङ्ग्रहो");
        assertTrue(((String) t._clv2._getvalue(0)).startsWith("@0101002"));
        card(t, 0).performClick();
        assertTrue(d.follow() instanceof setweb);
        assertEquals("प/उ.प/अ-0101002", setweb.mostCurrent._lbkanda.getText());
    }
}
