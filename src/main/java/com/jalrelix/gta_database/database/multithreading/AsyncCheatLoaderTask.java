/*
 * Runs a cheat search off the UI thread. doInBackground turns the holder's filters into an SQL
 * WHERE clause, queries the CHEATS table with the holder's ORDER BY text and copies every row into
 * a Cheat, and onPostExecute then hands that list to the holder's listener. A filter adds a
 * condition only when hasToBeInterpreted accepts it, and conditionFromSearchAttribute then writes
 * it. The two must agree, because the writer appends nothing for parameters the check rejects.
 * Cancellation is checked while conditions are built and while rows are read, which cuts either
 * loop short.
 */
package com.jalrelix.gta_database.database.multithreading;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.jalrelix.gta_database.database.SearchAttribute;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.utils.Cheat;
import com.jalrelix.gta_database.utils.StaticObjects;

import java.util.ArrayList;

public class AsyncCheatLoaderTask extends AsyncTask<CheatDataHolder, Void, ArrayList<Cheat>>{

    /**
     * Set from the first argument in doInBackground and read again in onPostExecute to reach the
     * listener.
     */
    private CheatDataHolder dataHolder;

    @Override
    protected ArrayList<Cheat> doInBackground(CheatDataHolder... cheatDataHolders) {
        final ArrayList<Cheat> cheats = new ArrayList<>();
        dataHolder = cheatDataHolders[0];
        final SQLiteDatabase db = StaticObjects.databaseManager.getDb();
        Cursor c;
        // Every column loadData reads by name must be listed here, because getColumnIndexOrThrow
        // throws for a column missing from the projection.
        String[] rowSelection = new String[]{"id","favorite","name","platform","genre",
                "description","telephoneCheat","keyboardCheat","image00","image01","image02",
                "image03","image04","image05","image06","image07",
                "image08","image09","image10","image11","image12",
                "image13","image14","image15"
        };
        // With no filter object the query has no selection, so every row comes back, ordered by
        // sqlOrderBy.
        if (dataHolder.sqsc == null)
            c = db.query("CHEATS", rowSelection,null,null,null,null, dataHolder.sqlOrderBy,null);
        else {
            StringBuilder sqlConditions = new StringBuilder();
            boolean conditionsInitialized = false;

            for (int i = 0; i<dataHolder.sqsc.getAllAttributes().size() && !isCancelled(); i++) {
                if (hasToBeInterpreted(dataHolder.sqsc.getAllAttributes().get(i))) {
                    // AND goes only before a second or later condition. With favorite NEEDED,
                    // platform EXACTLY_LIKE PC and genre IGNORED, the clause becomes favorite != 0
                    // AND platform IS "PC", and genre adds nothing.
                    if (i != 0 && conditionsInitialized)
                        sqlConditions.append(" AND ");
                    conditionFromSearchAttribute(dataHolder.sqsc.getAllAttributes().get(i), sqlConditions);
                    conditionsInitialized = true;
                }
            }
            // When no filter qualified, the empty builder is not passed as a selection, so the
            // query matches all rows, as in the null case.
            if (!conditionsInitialized)
                c = db.query("CHEATS", rowSelection,null,null,null,null, dataHolder.sqlOrderBy,null);
            else
                c = db.query("CHEATS", rowSelection,sqlConditions.toString(),null,null,null, dataHolder.sqlOrderBy,null);
        }
        loadData(c,cheats);
        c.close();
        return cheats;
    }

    @Override
    protected void onPostExecute(ArrayList<Cheat> cheats) {
        try {
            // If get() returns null, the call on it throws. That exception, like any other raised
            // here, is caught and dropped, so the task ends without notifying anyone.
            dataHolder.listener.get().searchFinished(cheats);
            super.onPostExecute(cheats);
        }
        catch (Exception e) {

        }

    }

    /**
     * Accepts a filter only if its parameter is one of the five that write a condition. The three
     * value-based ones also need a non-null first value, while NEEDED and NOT_ALLOWED pass without
     * one; anything else, such as IGNORED, yields false.
     */
    protected boolean hasToBeInterpreted(SearchAttribute searchAttribute) {
        boolean result = false;

        //check if parameter is empty
        if (((searchAttribute.getFirstValueString() != null)||
                (searchAttribute.getSearchParameter() == SearchParameter.NEEDED) ||
                (searchAttribute.getSearchParameter() == SearchParameter.NOT_ALLOWED))) {
            switch (searchAttribute.getSearchParameter()) {
                //value has to be in Range, must be not null
                case BIGGER_THAN:
                    result = true;
                    break;
                //value has to be in Range, must be not null
                case SMALLER_THAN:
                    result = true;
                    break;
                //value has to be exact, must be not null
                case EXACTLY_LIKE:
                    result = true;
                    break;
                case NOT_ALLOWED:
                    result = true;
                    break;
                case NEEDED:
                    result = true;
                    break;
                //value of those parameters state that this value can take any value
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    /**
     * BIGGER_THAN and SMALLER_THAN become the inclusive >= and <=, and EXACTLY_LIKE becomes IS,
     * each with the escaped value in double quotes. NOT_ALLOWED and NEEDED compare the column with
     * 0 and use no value. Any other parameter appends nothing, so it has to be screened out before
     * this is called.
     */
    protected void conditionFromSearchAttribute(SearchAttribute searchAttribute,StringBuilder sql) {
        switch (searchAttribute.getSearchParameter()) {
            case BIGGER_THAN:
                sql.append(searchAttribute.getColumnName()+" >= "+"\""+escapeQuotes(searchAttribute.getFirstValueString())+"\"");
                break;
            case SMALLER_THAN:
                sql.append(searchAttribute.getColumnName()+" <= "+"\""+escapeQuotes(searchAttribute.getFirstValueString())+"\"");
                break;
            case EXACTLY_LIKE:
                sql.append(searchAttribute.getColumnName()+" IS "+"\""+escapeQuotes(searchAttribute.getFirstValueString())+"\"");
                break;
            case NOT_ALLOWED:
                sql.append(searchAttribute.getColumnName()+" == "+0);
                break;
            case NEEDED:
                sql.append(searchAttribute.getColumnName()+" != "+0);
                break;
        }
    }

    // doubles embedded quotes so the value cannot end the quoted literal
    private static String escapeQuotes(String value) {
        // A value such as a"b becomes a""b. The null branch is not reached from the three quoted
        // cases, since hasToBeInterpreted lets those through only with a non-null value.
        return value == null ? null : value.replace("\"", "\"\"");
    }

    protected void loadData(Cursor c, ArrayList<Cheat> cheats) {
        // On an empty cursor moveToFirst just fails, and the count guard keeps the do-while from
        // reading a row that does not exist.
        c.moveToFirst();
        if (c.getCount() >= 1)
            do {
                final Cheat cheat = new Cheat();
                cheat.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                cheat.setIs_favourite(convertToBool(c.getInt(c.getColumnIndexOrThrow("favorite"))));
                cheat.setPlatform(c.getString(c.getColumnIndexOrThrow("platform")));
                cheat.setGenre(c.getString(c.getColumnIndexOrThrow("genre")));

                cheat.setName(c.getString(c.getColumnIndexOrThrow("name")));
                cheat.setCellphoneCheat(c.getString(c.getColumnIndexOrThrow("telephoneCheat")));
                cheat.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
                cheat.setKeyboardCheat(c.getString(c.getColumnIndexOrThrow("keyboardCheat")));
                cheat.setImage00(c.getString(c.getColumnIndexOrThrow("image00")));
                cheat.setImage01(c.getString(c.getColumnIndexOrThrow("image01")));
                cheat.setImage02(c.getString(c.getColumnIndexOrThrow("image02")));
                cheat.setImage03(c.getString(c.getColumnIndexOrThrow("image03")));
                cheat.setImage04(c.getString(c.getColumnIndexOrThrow("image04")));
                cheat.setImage05(c.getString(c.getColumnIndexOrThrow("image05")));
                cheat.setImage06(c.getString(c.getColumnIndexOrThrow("image06")));
                cheat.setImage07(c.getString(c.getColumnIndexOrThrow("image07")));
                cheat.setImage08(c.getString(c.getColumnIndexOrThrow("image08")));
                cheat.setImage09(c.getString(c.getColumnIndexOrThrow("image09")));
                cheat.setImage10(c.getString(c.getColumnIndexOrThrow("image10")));
                cheat.setImage11(c.getString(c.getColumnIndexOrThrow("image11")));
                cheat.setImage12(c.getString(c.getColumnIndexOrThrow("image12")));
                cheat.setImage13(c.getString(c.getColumnIndexOrThrow("image13")));
                cheat.setImage14(c.getString(c.getColumnIndexOrThrow("image14")));
                cheat.setImage15(c.getString(c.getColumnIndexOrThrow("image15")));
                // Rows are added in cursor order, which is the sqlOrderBy order. A cancel stops
                // the loop after the current row and leaves a partial list.
                cheats.add(cheat);
            } while (c.moveToNext() && !isCancelled());
    }

    /**
     * Any non-zero value, such as 1 or -1, counts as true, and only 0 is false, matching the != 0
     * test written for NEEDED.
     */
    protected boolean convertToBool(int i) {
        if (i != 0)
            return true;
        else
            return false;
    }
}
