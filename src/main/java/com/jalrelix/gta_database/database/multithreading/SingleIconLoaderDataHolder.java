/*
 * Names the vehicle whose icon is loaded and the weakly held ImageView that should display it.
 */
package com.jalrelix.gta_database.database.multithreading;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class SingleIconLoaderDataHolder {

    public int id;
    public WeakReference<ImageView> iconWeakReference;
}
