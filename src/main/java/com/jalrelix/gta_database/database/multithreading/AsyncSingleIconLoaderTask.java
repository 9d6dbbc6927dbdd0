/*
 * Loads one vehicle's icon on a background thread and shows it in an ImageView. doInBackground
 * stores the holder, queries the icon blob by id and decodes it into a Bitmap. onPostExecute then
 * sets the bitmap on the weakly held ImageView. A failed read or decode yields null, which clears
 * the image.
 */
package com.jalrelix.gta_database.database.multithreading;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.jalrelix.gta_database.utils.StaticObjects;

public class AsyncSingleIconLoaderTask extends AsyncTask<SingleIconLoaderDataHolder, Void, Bitmap> {
    private SQLiteDatabase db;
    private SingleIconLoaderDataHolder holder;

    @Override
    protected Bitmap doInBackground(SingleIconLoaderDataHolder... singleIconLoaderDataHolders) {

        holder = singleIconLoaderDataHolders[0];

        int id = holder.id;

        db = StaticObjects.databaseManager.getDb();

        // A task cancelled before it starts skips the query; AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if (!isCancelled()) {
            Cursor c = null;
            try {
                c = getIcon(id);
                c.moveToFirst();
                // The finally block still closes the cursor after this return; on an empty cursor
                // getBlob throws and the method falls through to return null.
                return createBitmapFromBytes(c.getBlob(c.getColumnIndexOrThrow("icon")));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null) c.close();
            }
        }

        return null;
    }

    public Bitmap createBitmapFromBytes(byte[] bytes) {

        // A NULL icon column gives null bytes; BitmapFactory also returns null for bytes it cannot
        // decode.
        if (bytes != null)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        else
            return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        try {
            // The ImageView may have been collected, so get() can be null; that exception is
            // swallowed.
            holder.iconWeakReference.get().setImageBitmap(bitmap);
        }catch (Exception e) {
            // weak reference lost its reference
        }
    }

    private Cursor getIcon(int id) {
        // id is an int, so the concatenation inserts only digits.
        return db.rawQuery("SELECT icon FROM VEHICLES WHERE ID == " + id, null);
    }
}
