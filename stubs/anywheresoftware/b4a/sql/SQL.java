// Stand-in for B4A's SQL library (outside code, written from this app's callers: they only create the objects).
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;

/** A SQLite database. */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    /** A query's result rows. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
    }
}
