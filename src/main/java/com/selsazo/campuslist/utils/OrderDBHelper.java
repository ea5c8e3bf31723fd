/*
 * Opens one SQLite file holding an Orders table of autoincrement Id and text Content. onCreate
 * builds it at version 1. Raising DB_VERSION runs onUpgrade, which drops the table with all its
 * rows and recreates it empty.
 */
package com.selsazo.campuslist.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "mySQL.db";
    private static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "Orders";

    public OrderDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists " + TABLE_NAME + " (Id integer primary key Autoincrement, Content text)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

}
