package maha.bharata;

/**
 * The parva list screen, of which this app uses only its start line _getlineno, read by textreadparva.
 */
public class parvasaramshalist {
public static int _getlineno = 0;
public static String  _process_globals() throws Exception{
_getlineno = 0;
return "";
}
}
