/*
 * Holds the short form of a vehicle for list display: a name, an id, a search string and an
 * optional icon. It can also start a background task that loads the icon for that id into a given
 * view. loadIcon stores no result here, so the icon field is filled only through its setters.
 * freeRam cancels the latest task and drops the bitmap.
 */
package com.jalrelix.gta_database.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.jalrelix.gta_database.database.multithreading.AsyncSingleIconLoaderTask;
import com.jalrelix.gta_database.database.multithreading.SingleIconLoaderDataHolder;

import java.lang.ref.WeakReference;

public class VehiclePreview
{
    private String name;
    private int id;
    private Bitmap icon;
    private String searchAttribute;

    /**
     * Only the most recent task is kept, so after repeated loadIcon calls, freeRam can cancel just
     * the newest one.
     */
    private AsyncSingleIconLoaderTask loader;

    public void loadIcon(WeakReference<ImageView> iv)
    {
        SingleIconLoaderDataHolder holder = new SingleIconLoaderDataHolder();
        holder.id = this.id;
        // A weak reference means the running task does not keep the view from being garbage
        // collected.
        holder.iconWeakReference = iv;

        this.loader = new AsyncSingleIconLoaderTask();
        loader.execute(holder);
    }

    public void freeRam()
    {
        if(this.loader != null)
            this.loader.cancel(true);

        this.icon = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setIconByteWise(byte[] b)
    {
        // decodeByteArray returns null for bytes it cannot decode, so the icon may be null even
        // when the input is not.
        if(b != null)
            this.icon = BitmapFactory.decodeByteArray(b, 0, b.length);
        else
            this.icon = null;
    }

    public String getSearchAttribute() {
        return searchAttribute;
    }

    public void setSearchAttribute(String searchAttribute) {
        this.searchAttribute = searchAttribute;
    }
}
