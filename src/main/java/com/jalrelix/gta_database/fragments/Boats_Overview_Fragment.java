/*
 * Shows the details of one boat, read from the database manager in StaticObjects, in a fixed
 * layout. onCreateView inflates the layout, binds every widget through createTextViewsETC, wires
 * the click listeners and then sets isInitialized. setIdAndLoadVehicle may be called before or
 * after that point: it always loads the vehicle, but fills the views only once they are bound, and
 * otherwise leaves the filling to onStart. Only the vehicle ID is written to the saved state, so a
 * recreated fragment reloads the full vehicle from the database. The in-game description starts
 * collapsed, and both its arrow and its header toggle it.
 */
package com.jalrelix.gta_database.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.animations.Car_Description_Animations;
import com.jalrelix.gta_database.dialogs.Info_Dialog;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.TextProcessing;
import com.jalrelix.gta_database.utils.Vehicle;

public class Boats_Overview_Fragment extends Fragment {



    /**
     * Root of the inflated layout, assigned before createTextViewsETC runs because every
     * findViewById there goes through it.
     */
    View view;
    Vehicle vehicle;
    StringBuilder sb;
    Fragment_Pager_Adapter_Vehicles_Images pagerAdapter;
    /**
     * Set to true only at the end of onCreateView, so setIdAndLoadVehicle never writes into widget
     * fields that are still unassigned.
     */
    private boolean isInitialized = false;
    /**
     * Starts at 0 until setIdAndLoadVehicle or a restored state sets it; this is the only vehicle
     * data that survives recreation.
     */
    int vehicleID;


    //Images
    ViewPager viewPager_images;

    //GENERAL
    TextView name, passengers, vehicle_class, manufacturer, contained_in_dlc;

    //DESCRIPTIONS
    TextView ingame_description;
    ImageView ingame_description_image_arrow;
    TextView ingame_description_button;

    //PERFORMANCE
    ImageView info;
    TextView max_speed, weight;

    //PURCHASING
    TextView price_online, price_story, purchase_side;

    //OTHER
    TextView rockets_needed_to_destroy;





    //Lifecycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_overview_boat, container, false);
        this.view = view;

        // Must run before the restore branch and before the listeners are attached, because
        // setTexts and the listeners both use the fields it assigns.
        createTextViewsETC();

        // A recreated fragment is a new instance with no vehicle, so the saved ID is used to fetch
        // the full record again and fill the views at once.
        if(savedInstanceState != null){
            vehicleID = savedInstanceState.getInt("vehicleID");
            vehicle = StaticObjects.databaseManager.getFullVehicle(vehicleID);
            setTexts();
        }

        // The info icon opens an Info_Dialog through the activity's fragment manager under the tag
        // "Info".
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment info_dialog = new Info_Dialog();
                info_dialog.show(getActivity().getSupportFragmentManager(), "Info");
            }
        });

        ingame_description_image_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIngameDescriptionClick();
            }
        });

        ingame_description_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIngameDescriptionClick();
            }
        });

        // Set only after all widgets are bound and wired, so a later setIdAndLoadVehicle can fill
        // them straight away.
        isInitialized = true;
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the getInt call in onCreateView, or the restored ID falls back to the
        // Bundle default of 0.
        outState.putInt("vehicleID", vehicleID);
    }

    public void createTextViewsETC(){
        viewPager_images = view.findViewById(R.id.overview_boats_fragment_header_viewPager);

        name = view.findViewById(R.id.overview_boat_fragment_general_name);
        passengers = view.findViewById(R.id.overview_boat_fragment_general_passengers);
        vehicle_class = view.findViewById(R.id.overview_boat_fragment_general_vehicle_class);
        manufacturer = view.findViewById(R.id.overview_boat_fragment_general_manufacturer);
        contained_in_dlc = view.findViewById(R.id.overview_boat_fragment_general_contained_in_dlc);

        ingame_description = view.findViewById(R.id.overview_boat_fragment_descriptions_ingame_description);
        // The description starts hidden, and onIngameDescriptionClick decides its direction from
        // whether the description is currently shown.
        ingame_description.setVisibility(View.GONE);
        ingame_description_image_arrow = view.findViewById(R.id.overview_boat_fragment_descriptions_ingame_description_arrow);
        ingame_description_button = view.findViewById(R.id.overview_boat_fragment_descriptions_ingame_description_header);

        info = view.findViewById(R.id.overview_boat_fragment_performance_info);
        max_speed = view.findViewById(R.id.overview_boat_fragment_performance_max_speed);
        weight = view.findViewById(R.id.overview_boat_fragment_performance_weight);

        price_online = view.findViewById(R.id.overview_boat_fragment_purchase_price_online);
        price_story = view.findViewById(R.id.overview_boat_fragment_purchase_price_story);
        purchase_side = view.findViewById(R.id.overview_boat_fragment_purchase_site);

        rockets_needed_to_destroy = view.findViewById(R.id.overview_boat_fragment_other_rockets_needed_to_destroy);
    }

    /**
     * Needs a non-null vehicle and bound widgets. It builds a fresh image pager adapter on every
     * call, using the child fragment manager. Most fields pass through TextProcessing with a flag
     * that picks the formatting, while class, DLC and purchase site are set as they are.
     */
    public void setTexts(){
        TextProcessing tp = new TextProcessing();

        pagerAdapter = new Fragment_Pager_Adapter_Vehicles_Images(getChildFragmentManager(), vehicle);
        viewPager_images.setAdapter(pagerAdapter);

        name.setText(tp.getProcessedText(vehicle.getNAME(), TextProcessing.FLAG_OTHER));
        passengers.setText(tp.getProcessedText(vehicle.getPASSENGERS(), TextProcessing.FLAG_OTHER));
        vehicle_class.setText(vehicle.getVEHICLE_CLASS());
        manufacturer.setText(tp.getProcessedText(vehicle.getMANUFACTURER(), TextProcessing.FLAG_OTHER));
        contained_in_dlc.setText(vehicle.getCONTAINED_IN_DLC());

        ingame_description.setText(tp.getProcessedText(vehicle.getINGAME_DESCRIPTION(), TextProcessing.FLAG_OTHER));

        max_speed.setText(tp.getProcessedText(vehicle.getMAX_SPEED(), TextProcessing.FLAG_MAX_SPEED));
        weight.setText(tp.getProcessedText(vehicle.getWEIGHT(), TextProcessing.FLAG_WEIGHT));

        price_online.setText(tp.getProcessedText(vehicle.getPRICE_ONLINE(), TextProcessing.FLAG_PRICE));
        price_story.setText(tp.getProcessedText(vehicle.getPRICE_STORY(), TextProcessing.FLAG_PRICE));
        purchase_side.setText(vehicle.getPURCHASE_SITE());

        rockets_needed_to_destroy.setText(tp.getProcessedText(vehicle.getROCKETS_NEEDED_TO_DESTROY(), TextProcessing.FLAG_OTHER));
    }

    /**
     * Collapsing starts slide_up before hiding the view; expanding makes the view visible before
     * slide_down starts. In both cases the arrow icon flips to show the next action.
     */
    public void onIngameDescriptionClick(){
        Car_Description_Animations cda = new Car_Description_Animations();

        if (ingame_description.isShown()){
            cda.slide_up(getActivity(), ingame_description);
            ingame_description.setVisibility(View.GONE);
            ingame_description_image_arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        }else{
            ingame_description.setVisibility(View.VISIBLE);
            ingame_description_image_arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
            cda.slide_down(getActivity(), ingame_description);
        }
    }

    /**
     * Always fetches the vehicle by ID. If the view does not exist yet, the vehicle is only
     * stored, and onStart fills the views later.
     */
    public void setIdAndLoadVehicle(int vehicleID){
        this.vehicleID = vehicleID;
        vehicle = StaticObjects.databaseManager.getFullVehicle(vehicleID);
        if (isInitialized){
            setTexts();
        }
    }

    @Override
    public void onStart() {
        // Refills the views whenever a vehicle is loaded, including one set by setIdAndLoadVehicle
        // before the view existed.
        if (vehicle != null){
            setTexts();
        }
        super.onStart();
    }
}
