/*
 * Stores and reads named history lists through one SQLiteOpenHelper. The database file is created
 * and the table is built on the first getReadableDatabase or getWritableDatabase call, not in the
 * constructor. Every query filters on the list column, so one list never sees another list's rows.
 */
package dream.style.club.zm.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history in SQLite. Each history list is named by its caller (e.g. "records") and is kept as
 * rows of one table, oldest first.
 */
public class RecordsDao {
    private static final String TABLE = "records";
    private final SQLiteOpenHelper helper;

    public RecordsDao(Context context) {
        // Uses the application context, so the helper does not hold on to the caller's Activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, list TEXT NOT NULL, name TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Inserts without a duplicate check; a caller that wants each name only once calls isHasRecord
     * first.
     */
    public void addRecords(String list, String name) {
        ContentValues values = new ContentValues();
        values.put("list", list);
        values.put("name", name);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public boolean isHasRecord(String list, String name) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"_id"},
                "list = ? AND name = ?", new String[]{list, name}, null, null, null)) {
            // True when at least one row matches; try-with-resources closes the cursor on every
            // path.
            return c.moveToFirst();
        }
    }

    public List<String> getRecordsList(String list) {
        List<String> names = new ArrayList<>();
        // Sorted by _id ascending, and AUTOINCREMENT ids only grow, so names come back in
        // insertion order.
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"name"},
                "list = ?", new String[]{list}, null, null, "_id")) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    public void deleteAllRecords(String list) {
        // Deletes only the rows of that list; other lists in the table stay.
        helper.getWritableDatabase().delete(TABLE, "list = ?", new String[]{list});
    }
}
