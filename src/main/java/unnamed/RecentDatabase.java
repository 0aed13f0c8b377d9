/*
 * Saves titles opened from the lists in one SQLite table of auto-numbered rows and reads them back
 * newest first. getInstance hands out a single helper per process, built on the application
 * context. addRecent always inserts a new row, so a caller who wants only one row per url must
 * count or delete first.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The titles opened from the lists, newest first.
 */
public final class RecentDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "recent";
    private static RecentDatabase instance;

    private RecentDatabase(Context context) {
        super(context, "recent.db", null, 1);
    }

    /**
     * synchronized, so two threads calling at the same moment cannot each build a helper.
     */
    public static synchronized RecentDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new RecentDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecent(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public int getCountByUrl(String url) {
        // Counts the rows whose url equals the argument. The value is bound through "?" rather
        // than placed in the SQL text.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "url = ?", new String[]{url});
    }

    public void deleteByUrl(String url) {
        getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
    }

    public List<RecentItem> getAllRecent() {
        List<RecentItem> items = new ArrayList<>();
        // Sorting by _id DESC puts the most recently inserted row first, because AUTOINCREMENT ids
        // only grow.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"title", "url"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                RecentItem item = new RecentItem();
                item.title = cursor.getString(0);
                item.url = cursor.getString(1);
                items.add(item);
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return items;
    }
}
