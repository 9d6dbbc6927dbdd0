package com.jalrelix.gta_database.database.multithreading;

import android.database.Cursor;
import android.os.AsyncTask;

import com.jalrelix.gta_database.utils.StaticObjects;

/**
 * Fills each preview's icon from the database on a background thread, then notifies the listener.
 */
public class AsyncMultiIconLoaderTask extends AsyncTask<IconLoaderDataHolder, Void, Void> {

    private IconLoaderDataHolder dataHolder;

    @Override
    protected Void doInBackground(IconLoaderDataHolder... iconLoaderDataHolders) {
        dataHolder = iconLoaderDataHolders[0];
        // Reads the weakly held list on every step; the loop ends once the referent is collected
        // or the task is cancelled.
        for (int i = 0; dataHolder.previews.get() != null && i<dataHolder.previews.get().size() && !isCancelled(); i++) {
            final Cursor c = StaticObjects.databaseManager.getIcon(dataHolder.previews.get().get(i).getId());
            c.moveToFirst();
            try {
                // A missing row or column is caught and leaves the icon null instead of aborting
                // the loop.
                dataHolder.previews.get().get(i).setIconByteWise(c.getBlob(c.getColumnIndexOrThrow("icon")));
            } catch (Exception e) {
                dataHolder.previews.get().get(i).setIconByteWise(null);
            } finally {
                c.close();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs only when the task was not cancelled; a collected listener gets nothing.
        AsyncSearchResults listener = dataHolder.listener.get();
        if (listener != null) {
            listener.iconsLoaded();
        }
    }
}
