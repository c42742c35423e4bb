/*
 * Keeps one lazily created SQLite helper over a single cache table keyed by type and key. Values
 * are written as Gson JSON with a replacing insert, so writing the same type and key again
 * overwrites the old value. Reads parse the JSON back into the requested type. A null key and an
 * empty key land on the same row.
 */
package com.dorlarix.weihai.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlarix.weihai.MyApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * A cache of JSON text in SQLite, one row per type id and key (a null key is the type's one row).
 */
public class SQLiteUtils extends SQLiteOpenHelper {
    private static SQLiteUtils instance;
    private final Gson gson = new Gson();

    private SQLiteUtils() {
        super(MyApplication.getInstance(), "cache.db", null, 1);
    }

    /**
     * The method is synchronized so that two threads cannot each build a helper.
     */
    public static synchronized SQLiteUtils getInstance() {
        if (instance == null) {
            instance = new SQLiteUtils();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on (type, key) is what lets addCache replace a row instead of adding a
        // duplicate.
        db.execSQL("CREATE TABLE cache (type INTEGER NOT NULL, key TEXT NOT NULL, value TEXT, PRIMARY KEY (type, key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String key(String key) {
        return key == null ? "" : key;
    }

    /**
     * The cached value as type, or null when there is none.
     */
    public Object getCache(int type, String key, Type typeOfT) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM cache WHERE type = ? AND key = ?",
                new String[]{String.valueOf(type), key(key)})) {
            // Reads the first row, and the primary key allows at most one. Passing a Type lets
            // generic values such as lists be rebuilt.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), typeOfT) : null;
        }
    }

    public void addCache(Object value, int type, String key) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("key", key(key));
        values.put("value", gson.toJson(value));
        // CONFLICT_REPLACE removes any row with the same type and key, then inserts the new one.
        getWritableDatabase().insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteCache(int type, String key) {
        getWritableDatabase().delete("cache", "type = ? AND key = ?", new String[]{String.valueOf(type), key(key)});
    }

    public void deleteAllCache(int type) {
        getWritableDatabase().delete("cache", "type = ?", new String[]{String.valueOf(type)});
    }
}
