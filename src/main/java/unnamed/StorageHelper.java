/*
 * Opens storage.db at version 1 and creates the favsaved table the first time the database is
 * used; isFavorite matches on the exact path text.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database: favsaved holds the paths of favourite videos in favAddressUrl. */
public class StorageHelper extends SQLiteOpenHelper {
    public StorageHelper(Context context) {
        super(context, "storage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favsaved (id INTEGER PRIMARY KEY, favAddressUrl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(String path) {
        // The path goes in as a query argument, not into the SQL text, so quotes in file names do
        // not change the statement.
        Cursor cursor = getReadableDatabase().query("favsaved", null, "favAddressUrl = ?",
                new String[]{path}, null, null, null);
        // True when at least one row matches; a path stored twice still counts once.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }
}
