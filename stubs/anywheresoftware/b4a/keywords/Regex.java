// Stand-in for B4A's Regex keywords (outside code, written from this app's callers).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /**
     * Splits the text around the pattern's matches. A leading empty part is kept and trailing
     * empty parts are dropped: "" gives [""], "\na\nb" split at "\n" gives ["", "a", "b"].
     */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
