/*
 * Bundles a result listener, a preview adapter and a preview list for icon loading, each held
 * weakly, so any of them may read back as null.
 */
package com.jalrelix.gta_database.database.multithreading;

import com.jalrelix.gta_database.listview_adapters.VehiclePreviewAdapterRecyclerView;
import com.jalrelix.gta_database.utils.VehiclePreview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class IconLoaderDataHolder {

    public WeakReference<AsyncSearchResults> listener;
    public WeakReference<VehiclePreviewAdapterRecyclerView> vparv;
    public WeakReference<ArrayList<VehiclePreview>> previews;
}
