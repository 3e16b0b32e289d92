/*
 * Keeps a UserInfo in the "user" table of the SQLite database "user.db" by mapping it through
 * fastjson JSON. add copies the eight COLUMNS values out of a JSON view of the bean, and query
 * builds a UserInfo back from the same names. add never clears the table first, so callers run
 * deleteAll before add to keep a single row.
 */
package com.veltevik.logic.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltevik.bean.user.UserInfo;

/**
 * The signed-in user, kept in SQLite across starts: one row of the user table.
 */
public class UserDao extends SQLiteOpenHelper {
    private static final String TABLE = "user";
    /**
     * The order must match the cursor indices used in query, and each name must match a UserInfo
     * property, because both directions go through JSON keys.
     */
    private static final String[] COLUMNS = {"personnelId", "shopId", "shopName", "name", "phone", "header", "password", "token"};

    public UserDao(Context context) {
        super(context, "user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (personnelId INTEGER, shopId TEXT, shopName TEXT, name TEXT, phone TEXT,"
                + " header TEXT, password TEXT, token TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on an upgrade discards the stored user, who then has to sign in
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void add(UserInfo user) {
        JSONObject fields = (JSONObject) JSON.toJSON(user);
        ContentValues values = new ContentValues();
        for (String column : COLUMNS) {
            // getString turns every value into text and gives null for a property the bean lacks.
            // SQLite then stores that null as NULL.
            values.put(column, fields.getString(column));
        }
        // try-with-resources closes the database after each call, so no handle stays open between
        // calls.
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.insert(TABLE, null, values);
        }
    }

    public void deleteAll() {
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete(TABLE, null, null);
        }
    }

    /**
     * The kept user, or null when nobody is signed in.
     */
    public UserInfo query() {
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE, COLUMNS, null, null, null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            JSONObject fields = new JSONObject();
            for (int i = 0; i < COLUMNS.length; i++) {
                // The INTEGER personnelId comes back as text. toJavaObject then converts each
                // string to the type of the matching UserInfo field.
                fields.put(COLUMNS[i], cursor.getString(i));
            }
            return fields.toJavaObject(UserInfo.class);
        }
    }
}
