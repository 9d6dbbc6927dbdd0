/*
 * Opens the app's bundled "gta5.db" SQLite file through SQLiteAssetHelper, which copies it out of
 * the app's assets on first open, with schema version 1.
 */
package com.jalrelix.gta_database.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHandler extends SQLiteAssetHelper {

    private Context context;
    private String databasePath;

    private static final String DATABASE_NAME = "gta5.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHandler(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
