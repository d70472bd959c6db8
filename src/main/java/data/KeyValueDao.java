/*
 * Stores typed binary values by string key in one SQLite table. db opens the database lazily and
 * reopens it whenever AppHolder.app has changed, so reads and writes reach the current app's
 * storage; get reads one row and put inserts or replaces one.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.AppHolder;

import model.KeyValuePair;

// The key-value table `KeyValuePair` in config.db (device storage).
public final class KeyValueDao {
    private Helper helper;

    private synchronized SQLiteDatabase db() {
        // A helper built for an earlier app object is closed before its replacement is made, so
        // its connection is not left open.
        if (helper == null || helper.app != AppHolder.app) {
            if (helper != null) {
                helper.close();
            }
            helper = new Helper(AppHolder.storageContext());
        }
        return helper.getWritableDatabase();
    }

    public KeyValuePair get(String key) {
        try (Cursor c = db().rawQuery("SELECT valueType, value FROM KeyValuePair WHERE key = ?", new String[]{key})) {
            // A missing key yields null rather than an empty pair.
            if (!c.moveToFirst()) {
                return null;
            }
            KeyValuePair pair = new KeyValuePair();
            pair.key = key;
            pair.valueType = c.getInt(0);
            pair.value = c.getBlob(1);
            return pair;
        }
    }

    public void put(KeyValuePair pair) {
        ContentValues values = new ContentValues();
        values.put("key", pair.key);
        values.put("valueType", pair.valueType);
        values.put("value", pair.value);
        // CONFLICT_REPLACE overwrites any row with the same key, so put acts as an upsert.
        db().insertWithOnConflict("KeyValuePair", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static final class Helper extends SQLiteOpenHelper {
        /**
         * Records the app object current when the helper is built, which db compares to detect a
         * change.
         */
        final Object app = AppHolder.app;

        Helper(Context context) {
            super(context, "config.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE KeyValuePair (key TEXT PRIMARY KEY NOT NULL, valueType INTEGER NOT NULL, value BLOB NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
