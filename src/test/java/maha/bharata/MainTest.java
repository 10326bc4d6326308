/*
 * Tests for main's list: the launcher opens main with seven entries in a fixed order, and each of
 * the first six entries opens its own screen with some visible text.
 */
package maha.bharata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Order matches clv2's panel indexes, which other tests use directly, such as 3 to read from
     * the beginning and 6 for bookmarks.
     */
    static final String[] ENTRIES = { "Index", "Upakhyanas", "Search", "Read from the beginning", "Parva summaries",
            "Introduction", "Bookmarks" };

    /** Starts the app and chooses the entry of main's list, as a tap on it does. */
    static Activity choose(Device d, int entry) throws Exception {
        d.launch();
        main.mostCurrent._clv2._getpanel(entry).getObject().performClick();
        return d.follow();
    }

    @Test
    public void startsAndListsTheScreens() throws Exception {
        Activity a = new Device().launch();
        assertTrue(a instanceof main);
        assertEquals(Arrays.asList(ENTRIES), Device.texts(main.mostCurrent._clv2._asview().getObject()));
    }

    @Test
    public void eachEntryOpensItsScreenWithItsContent() throws Exception {
        // Runs parallel to the first six ENTRIES, so Index and Upakhyanas both map to searchcha;
        // Bookmarks is left out because it shows a panel inside main.
        Class<?>[] screens = { searchcha.class, searchcha.class, tempsearch.class, setweb.class, textreadparva.class,
                textreadingintro.class };
        for (int i = 0; i < screens.length; i++) {
            // A new Device has no current activity, so launch pauses no screen from the earlier
            // entry.
            Activity a = choose(new Device(), i);
            assertEquals(ENTRIES[i], screens[i], a.getClass());
            String shown = String.join("\n", Device.texts(a.getWindow().getDecorView()));
            assertTrue(ENTRIES[i] + ": " + shown, shown.length() > 0);
        }
    }
}
