/*
 * Shows a list of VehiclePreview items as rows with an optional icon, a name and the value of the
 * current search attribute. Tapping a row collapses the activity's search view, hides the keyboard
 * and opens Vehicle_Detail_Activity with the vehicle's id. An interstitial ad is loaded once in
 * the constructor and shown instead of an immediate start when it is ready and the shared
 * StaticObjects.adCounter has passed 8. The fields v, intent and vehicleID are shared between
 * binding, clicks and the ad callback.
 */
package com.jalrelix.gta_database.listview_adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalrelix.gta_database.GTA_V_Manual;
import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.activities.Favourites_Activity;
import com.jalrelix.gta_database.activities.Vehicle_Detail_Activity;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.VehiclePreview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This adapter is used by the RecyclerViews to display the VehiclePreviews in the predefined View.
 */
public class VehiclePreviewAdapterRecyclerView extends RecyclerView.Adapter<VehiclePreviewAdapterRecyclerView.VehicleHolder> {

    /**
     * List of all VehiclePreviews
     */
    private List<VehiclePreview> vehicles;
    VehiclePreview v;
    Activity act;
    private boolean showImages;

    /**
     * Replaced on every bind, so a click uses the intent made by the latest bind; since every one
     * targets Vehicle_Detail_Activity, only the vehicle_id extra set at click time differs.
     */
    Intent intent;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    /**
     * Set at click time and read again when the activity starts, which may happen later in
     * onAdClosed after the ad is dismissed.
     */
    int vehicleID;

    public VehiclePreviewAdapterRecyclerView(List<VehiclePreview> vehicles, FragmentManager fm, int container, Activity act) {
        this.vehicles = vehicles;
        this.act = act;

        // Loading here lets the ad be ready by the time of a later tap; the same adRequest is
        // reused to reload it after each showing.
        mInterstitialAd = new InterstitialAd(act);
        mInterstitialAd.setAdUnitId(act.getResources().getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The preference key depends on the host; for any other host showImages stays false, while
        // a missing preference counts as true.
        if(act instanceof Cars_Activity)
            showImages = PreferenceManager.getDefaultSharedPreferences(GTA_V_Manual.getAppContext()).getBoolean(act.getResources().getString(R.string.pref_key_show_images_in_vehicle_list), true);
        else if (act instanceof Favourites_Activity)
            showImages = PreferenceManager.getDefaultSharedPreferences(GTA_V_Manual.getAppContext()).getBoolean(act.getResources().getString(R.string.pref_key_show_images_in_favourites_vehicle_list), true);
    }

    @Override
    public VehiclePreviewAdapterRecyclerView.VehicleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cars, parent, false);
        return new VehicleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VehicleHolder holder, int position) {
        v = vehicles.get(holder.getAdapterPosition());

        //Starts the activity showing the full vehicle when an element gets pressed on. This is shown in the RecyclerView
        intent = new Intent(act, Vehicle_Detail_Activity.class);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the vehicle up again at click time, because the holder may have been
                // rebound to another row since the listener was attached.
                v = vehicles.get(holder.getAdapterPosition());

                vehicleID = v.getId();
                SearchView sw = (SearchView)act.findViewById(R.id.searchbutton_cars);

                // sw is null when the hosting activity has no view with this id, in which case the
                // search and keyboard steps are skipped.
                if(sw != null) {
                    sw.onActionViewCollapsed();                                         // closes the searchview
                    InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(sw.getWindowToken(), 0);                // closes the keyboard
                }

                checkIfTheInterstitialAdHasToBeShownAndStartActivity();
            }
        });

        // With images turned off no icon is loaded, and the ImageView was already cleared in
        // onViewRecycled if the holder was reused.
        if(showImages)
            v.loadIcon(new WeakReference<ImageView>(holder.icon));                                          // sets the icon of the preview
        holder.name.setText(v.getName());                                               // sets the name of the preview
        holder.valueSearchedFor.setText(v.getSearchAttribute());    // sets the value to display under the search attribute
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public void changeList(ArrayList<VehiclePreview> vehicles)
    {
        this.vehicles = vehicles;
        this.notifyDataSetChanged();
    }




    /**
     * This object holds and displays all information of a vehicle on the screen.
     */
    public class VehicleHolder extends RecyclerView.ViewHolder
    {
        /**
         * Holds the icon of the vehicle, if available.
         */
        public ImageView icon;

        /**
         * Holds the name of the vehicle.
         */
        public TextView  name;

        /**
         * Holds the value of the searched field
         */
        public TextView valueSearchedFor;

        /**
         * Creates a new VehicleHolder object.
         * @param itemView The location of the objects in the xml.
         */
        public VehicleHolder(View itemView)
        {
            super(itemView);
            icon = (ImageView)itemView.findViewById(R.id.preview_icon);
            name = (TextView)itemView.findViewById(R.id.preview_name);
            valueSearchedFor = (TextView)itemView.findViewById(R.id.preview_search_attribute);
        }
    }

    @Override
    public void onViewRecycled(VehicleHolder holder)
    // frees the ram when a viewHolder gets recycled
    {

        // Clears the bitmap, then lets the preview at this holder's position release its memory;
        // if the position is NO_POSITION (-1) or out of range, the exception is caught and
        // printed.
        holder.icon.setImageBitmap(null);
        try{
            vehicles.get(holder.getAdapterPosition()).freeRam();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Example: with the counter at 8, a tap fails the check, raises it to 9 and opens the detail
     * at once; the next tap, if the ad has loaded, shows the ad and resets the counter to 0.
     */
    public void checkIfTheInterstitialAdHasToBeShownAndStartActivity(){
        if (mInterstitialAd.isLoaded() && StaticObjects.adCounter > 8) {
            mInterstitialAd.show();
            StaticObjects.adCounter = 0;
            // The listener is attached after show(), and the detail opens only once the ad is
            // closed; closing also loads the next ad.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mInterstitialAd.loadAd(adRequest);
                    StaticObjects.adCounter = 0;

                    // With FLAG_ACTIVITY_CLEAR_TOP, if Vehicle_Detail_Activity is already in the
                    // task, the activities above it are removed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("vehicle_id", vehicleID);
                    act.startActivity(intent);

                    if(GTA_V_Manual.is_sw600dp())
                        act.overridePendingTransition(0,0);
                }
            });
        } else {
            StaticObjects.adCounter++;

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("vehicle_id", vehicleID);
            act.startActivity(intent);

            // On screens of the sw600dp size class the transition animation is turned off.
            if(GTA_V_Manual.is_sw600dp())
                act.overridePendingTransition(0,0);
        }
    }
}
