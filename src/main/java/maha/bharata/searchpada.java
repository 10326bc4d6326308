package maha.bharata;

/**
 * The verse search screen, of which this app uses only its start line _getlineno, read by textreadingintro.
 */
public class searchpada {
public static int _getlineno = 0;
public static String  _process_globals() throws Exception{
_getlineno = 0;
return "";
}
}
