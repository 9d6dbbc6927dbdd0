/*
 * Callback pair: one call delivers the vehicle previews found, the other signals that icons were
 * loaded.
 */
package com.jalrelix.gta_database.database.multithreading;

import com.jalrelix.gta_database.utils.VehiclePreview;

import java.util.ArrayList;

public interface AsyncSearchResults {
    void searchFinished(ArrayList<VehiclePreview> vehiclePreviews);
    void iconsLoaded();
}
