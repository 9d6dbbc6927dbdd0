/*
 * Fills a preview list from a cursor in two passes while keeping a RecyclerView adapter informed.
 * The first pass adds an ID and name preview per row and reports each insertion. The second pass
 * loads each preview's icon through its own query and reports the change. The runnable takes over
 * the passed cursor and closes it, along with every icon cursor it opens.
 */
package com.jalrelix.gta_database.database.multithreading;

import android.database.Cursor;

import com.jalrelix.gta_database.listview_adapters.VehiclePreviewAdapterRecyclerView;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.VehiclePreview;

import java.util.ArrayList;

public class AsyncVehiclePreviewCreator implements Runnable {

    private Cursor c;
    private ArrayList<VehiclePreview> previews;
    private VehiclePreviewAdapterRecyclerView vparv;

    public AsyncVehiclePreviewCreator(Cursor c, ArrayList<VehiclePreview> previews, VehiclePreviewAdapterRecyclerView vparv) {
        this.c = c;
        this.previews = previews;
        this.vparv = vparv;
    }

    @Override
    public void run() {
        c.moveToFirst();

        // An empty cursor skips both passes, and only the original cursor is closed below.
        if (c.getCount() >= 1) {
            do {
                VehiclePreview preview = new VehiclePreview();

                preview.setId(c.getInt(c.getColumnIndexOrThrow("ID")));
                preview.setName(c.getString(c.getColumnIndexOrThrow("name")));
                previews.add(preview);
                // Notified with the index of the item just added.
                vparv.notifyItemInserted(previews.size() - 1);
            } while (c.moveToNext());

            /*
             * Second step: get icons
             */
            for (int i = 0; i < previews.size(); i++) {
                // The field is reassigned to each icon cursor, so the cursor before it is closed
                // first.
                c.close();
                c = StaticObjects.databaseManager.getIcon(previews.get(i).getId());

                // If the icon cursor is empty, getBlob throws; the icon is then set to null and
                // the item is still reported as changed.
                c.moveToFirst();

                try {
                    previews.get(i).setIconByteWise(c.getBlob(c.getColumnIndexOrThrow("icon")));
                } catch (Exception e) {
                    e.printStackTrace();
                    previews.get(i).setIconByteWise(null);
                }
                // The second pass covers every entry in previews, including any that were present
                // before this run.
                vparv.notifyItemChanged(i);
            }
        }
        // Closes the last icon cursor, or the original cursor when it had no rows.
        c.close();
    }
}
