/*
 * Runs a vehicle search off the main thread and returns ID and name previews from the VEHICLES
 * table. doInBackground stores the holder, turns each usable search attribute into an SQL clause,
 * joins the clauses with AND, runs the query in the holder's order and fills previews through
 * loadData. onPostExecute then hands the list to the weakly held listener. Cancellation is checked
 * while clauses are built and while rows are read, so a cancelled search can stop with a partial
 * list. Subclasses that override doInBackground must still set dataHolder, because onPostExecute
 * reads it.
 */
package com.jalrelix.gta_database.database.multithreading;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.jalrelix.gta_database.database.SearchAttribute;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.VehiclePreview;

import java.util.ArrayList;

public class AsyncSearchTask extends AsyncTask<SearchDataHolder, Void, ArrayList<VehiclePreview>> {

    /**
     * Set on the worker thread in doInBackground and read on the UI thread in onPostExecute, which
     * AsyncTask runs only after doInBackground returns.
     */
    protected SearchDataHolder dataHolder;

    @Override
    protected ArrayList<VehiclePreview> doInBackground(SearchDataHolder[] objects) {

        // Only the first holder is used; an empty array throws here.
        dataHolder = objects[0];

        SQLiteDatabase db = StaticObjects.databaseManager.getDb();

        ArrayList<VehiclePreview> previews = new ArrayList<>();

        Cursor c;

        // Without search settings there is no filter, so every vehicle row comes back in
        // sqlOrderBy order.
        if (dataHolder.sqs == null) {
            c = db.query("VEHICLES", new String[]{"ID", "name"}, null, null, null, null, dataHolder.sqlOrderBy, null);
        } else {

            StringBuilder sqlConditions = new StringBuilder();

            boolean hasConditions = false;

            for (int i = 0; i < dataHolder.sqs.getAllAttributes().size() && !isCancelled(); i++) {
                if (hasToBeInterpreted(dataHolder.sqs.getAllAttributes().get(i))) {

                    // hasConditions stays false until the first clause is written, so skipped
                    // leading attributes add no separator: attributes A (skipped), B, C give "B
                    // AND C".
                    if (i != 0 && hasConditions)
                        sqlConditions.append(" AND ");

                    conditionFromSearchAttribute(dataHolder.sqs.getAllAttributes().get(i), sqlConditions);

                    hasConditions = true;
                }
            }

            // If no attribute qualified, or the task was cancelled before any did, the query has
            // no WHERE clause, as in the null-settings case.
            if (!hasConditions)
                c = db.query("VEHICLES",
                        new String[]{"ID", "name"},
                        null,
                        null,
                        null,
                        null,
                        dataHolder.sqlOrderBy,
                        null);
            else
                c = db.query("VEHICLES",
                        new String[]{"ID", "name"},
                        sqlConditions.toString(),
                        null,
                        null,
                        null,
                        dataHolder.sqlOrderBy,
                        null);
        }

        // loadData only reads the cursor; this method owns it and closes it right after.
        loadData(c, previews);

        c.close();

        return previews;
    }

    @Override
    protected void onPostExecute(ArrayList<VehiclePreview> vehiclePreviews) {
        try {
            // get() returns null once the listener has been collected; the resulting exception,
            // and any thrown by searchFinished, is swallowed.
            dataHolder.listener.get().searchFinished(vehiclePreviews);
        }catch (Exception e) {
            // listener lost reference
        }
    }

    protected void loadData(Cursor c, ArrayList<VehiclePreview> previews) {

        c.moveToFirst();

        // On an empty cursor the count is 0 and no preview is made.
        if (c.getCount() >= 1) {
            // do-while because moveToFirst already placed the cursor on the first row; the loop
            // ends after the last row or as soon as the task is cancelled.
            do {
                VehiclePreview preview = new VehiclePreview();

                // getColumnIndexOrThrow throws if the query did not select this column.
                preview.setId(c.getInt(c.getColumnIndexOrThrow("ID")));
                preview.setName(c.getString(c.getColumnIndexOrThrow("name")));
                previews.add(preview);
            } while (c.moveToNext() && !isCancelled());
        }
    }

    /**
     * Fetches icons one query per preview; an icon that cannot be read (for example an empty
     * cursor, where getBlob throws) becomes null and the loop carries on.
     */
    protected void loadIcons(ArrayList<VehiclePreview> previews) {

        for (int i = 0; i < previews.size() && !isCancelled(); i++) {
            Cursor c = StaticObjects.databaseManager.getIcon(previews.get(i).getId());

            c.moveToFirst();

            try {
                previews.get(i).setIconByteWise(c.getBlob(c.getColumnIndexOrThrow("icon")));
            } catch (Exception e) {
                e.printStackTrace();
                previews.get(i).setIconByteWise(null);
            } finally {
                c.close();
            }
        }
    }

    /**
     * @return true if attribute has to be taken into consideration for sql querry
     */
    protected boolean hasToBeInterpreted(SearchAttribute searchAttribute) {

        // An attribute counts only if it has a first value or is NEEDED or NOT_ALLOWED, which need
        // no value, and its parameter is one of the five handled below; any other parameter yields
        // false.
        boolean interpret = false;

        // EXACTLY_LIKE passes this gate only when getFirstValueString is non-null, even though its
        // clause is built from getStringList.
        if (searchAttribute.getFirstValueString() != null ||
                searchAttribute.getSearchParameter() == SearchParameter.NEEDED ||
                searchAttribute.getSearchParameter() == SearchParameter.NOT_ALLOWED) {

            switch (searchAttribute.getSearchParameter()) {
                case BIGGER_THAN:
                    interpret = true;
                    break;
                case SMALLER_THAN:
                    interpret = true;
                    break;
                case EXACTLY_LIKE:
                    interpret = true;
                    break;
                case NOT_ALLOWED:
                    interpret = true;
                    break;
                case NEEDED:
                    interpret = true;
                    break;
            }
        }

        return interpret;
    }

    /**
     * Appends one SQL clause for the attribute; values are concatenated into the SQL text, not
     * bound as arguments (EXACTLY_LIKE doubles their single quotes).
     */
    protected void conditionFromSearchAttribute(SearchAttribute searchAttribute, StringBuilder sql) {


        // BIGGER_THAN and SMALLER_THAN are inclusive: column "speed" with value "100" gives speed
        // >= "100".
        switch (searchAttribute.getSearchParameter()) {
            case BIGGER_THAN:
                sql.append(
                        searchAttribute.getColumnName() +
                                " >= \"" +
                                searchAttribute.getFirstValueString() +
                                "\"");
                break;
            case SMALLER_THAN:
                sql.append(
                        searchAttribute.getColumnName() +
                                " <= \"" +
                                searchAttribute.getFirstValueString() +
                                "\""
                );
                break;
            case EXACTLY_LIKE:
                // ( ( column IS 'A' ) OR ( column IS 'B' ) )
                sql.append("( ");

                // The list ["A", "O'B"] on column c gives "( ( c IS 'A' ) OR ( c IS 'O''B' ) )";
                // an empty list appends only the outer parentheses.
                for (int i = 0; i < searchAttribute.getStringList().size(); i++) {
                    sql.append("( ");
                    sql.append(searchAttribute.getColumnName());
                    sql.append(" IS ");
                    sql.append("'");
                    sql.append(searchAttribute.getStringList().get(i).replace("'", "''"));
                    sql.append("'");
                    sql.append(" )");

                    // OR goes only between items, never after the last.
                    if (i < searchAttribute.getStringList().size() - 1)
                        sql.append(" OR ");
                }

                sql.append(" )");
                break;
            case NOT_ALLOWED:
                // The column is treated as a flag: NOT_ALLOWED keeps rows where it is 0, and
                // NEEDED keeps rows where it is nonzero.
                sql.append(searchAttribute.getColumnName() + " == 0");
                break;
            case NEEDED:
                sql.append(searchAttribute.getColumnName() + " != 0");
                break;
        }
    }

    protected boolean convertToBool(int value) {
        // Any nonzero value maps to true, matching the flag reading used by NEEDED.
        return !(value == 0);
    }
}
