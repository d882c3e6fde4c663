/*
 * Keeps a SQLite database with one table of package names. The database is opened for writing as
 * soon as the helper is constructed. getIgnoredApps reads every row into an AppStorageItem.
 * onCreate creates the table. onUpgrade drops the table and recreates it, so any change to
 * DATABASE_VERSION erases the stored rows.
 */
package sm.booster.coolermaster.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import sm.booster.coolermaster.f.AppStorageItem;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "batterysaver.db";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_CREATE =
            "create table ignoreListTable(_id integer primary key autoincrement, package text not null)";

    SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening the database here runs onCreate on first use, so the table exists before any
        // query. This work happens inside the constructor.
        db = getWritableDatabase();
    }

    public ArrayList getIgnoredApps() {
        ArrayList list = new ArrayList();
        Cursor cursor = db.query("ignoreListTable", null, null, null, null, null, null);
        // A null cursor or an empty table gives an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                AppStorageItem item = new AppStorageItem();
                item.setPackageName(cursor.getString(cursor.getColumnIndex("package")));
                // The item's uid is set to the row's autoincrement _id key.
                item.setUid(cursor.getInt(cursor.getColumnIndex("_id")));
                list.add(item);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS ignoreListTable");
        onCreate(db);
    }
}
