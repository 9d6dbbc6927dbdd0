/*
 * Replaces the parent's attribute filtering with a name substring match and reuses its loadData
 * and onPostExecute. Unlike the parent, this query does not check for cancellation.
 */
package com.jalrelix.gta_database.database.multithreading;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.VehiclePreview;

import java.util.ArrayList;

/**
 * Queries vehicle list by a searchterm which gets entered by the user
 */
public class AsyncTextSearchTask extends AsyncSearchTask {

    @Override
    protected ArrayList<VehiclePreview> doInBackground(SearchDataHolder[] objects) {

        dataHolder = objects[0];

        SQLiteDatabase db = StaticObjects.databaseManager.getDb();

        ArrayList<VehiclePreview> previews = new ArrayList<>();

        StringBuilder sqlText = new StringBuilder();

        if (dataHolder.userInput == null)
            throw new RuntimeException("userInput should never ever be null!");

        sqlText.append("name");
        sqlText.append(" LIKE ");
        sqlText.append("?");

        // The input is bound as an argument, so quotes need no escaping, but % and _ typed by the
        // user still act as wildcards; "abc" becomes "%abc%" and matches "xabcy",
        // case-insensitively for ASCII under SQLite's default LIKE.
        Cursor c = db.query("VEHICLES",
                new String[]{"ID", "name"},
                sqlText.toString(),
                new String[]{"%" + dataHolder.userInput + "%"},
                null,
                null,
                dataHolder.sqlOrderBy,
                null);

        loadData(c, previews);

        c.close();

        return previews;
    }
}
