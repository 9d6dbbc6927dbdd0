/*
 * Displays one aircraft, loaded by id through the database manager. The screen has an image pager,
 * general, performance, purchase and weapon fields, and an in-game description that expands and
 * collapses. setIdAndLoadVehicle may be called before or after the view exists: isInitialized
 * decides whether it draws at once or leaves drawing to onStart. Only the id is saved with the
 * instance state; on recreation the full vehicle is fetched again by that id. createTextViewsETC
 * must bind the views before setTexts fills them.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.animations.Car_Description_Animations;
import com.jalrelix.gta_database.dialogs.Info_Dialog;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.TextProcessing;
import com.jalrelix.gta_database.utils.Vehicle;

public class Aircrafts_Overview_Fragment extends Fragment {
    /**
     * Set at the end of onCreateView; before that setIdAndLoadVehicle only loads the vehicle and
     * drawing happens in onStart or on restore.
     */
    private boolean isInitialized = false;



    // UI
    View view;
    /**
     * The adapter is replaced on every setTexts call, so the pager always shows the current
     * vehicle's images.
     */
    ViewPager viewPager_images;
    Fragment_Pager_Adapter_Vehicles_Images pagerAdapter;

    TextView name;
    TextView passengers;
    TextView vehicle_class;
    TextView manufacturer;
    TextView contained_in_dlc;
    TextView ingame_description;

    ImageView ingame_description_image_arrow;
    TextView ingame_description_button;

    ImageView info;
    TextView max_speed;
    TextView weight;
    TextView wheels;
    TextView price_online;
    TextView price_story;

    TextView purchase_site;
    CheckBox armed;
    TextView rockets_needed_to_destroy;
    TextView weapon;


    StringBuilder sb;




    /**
     * Stays null until an id has been loaded; onStart checks this before drawing.
     */
    Vehicle vehicle;
    /**
     * This is the only vehicle state written to the saved instance state.
     */
    int vehicleID;






    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Assigned first because createTextViewsETC looks every child up through this field.
        view = inflater.inflate(R.layout.fragment_overview_aircraft, container, false);

        createTextViewsETC();



        // On recreation the vehicle is re-read from the database by the saved id rather than
        // restored from the Bundle.
        if (savedInstanceState != null) {
            vehicleID = savedInstanceState.getInt("vehicleID");

            vehicle = StaticObjects.databaseManager.getFullVehicle(vehicleID);

            setTexts();
        }



        // set listeners
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialog = new Info_Dialog();
                // The info dialog is shown through the activity's support fragment manager under
                // the tag "Info".
                dialog.show(getActivity().getSupportFragmentManager(), "Info");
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
            public void onClick(View v) {
                onIngameDescriptionClick();
            }
        });



        // From here on, setIdAndLoadVehicle draws immediately instead of waiting for onStart.
        isInitialized = true;
        // return the view
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Saving the id alone is enough, because onCreateView reloads the full vehicle from it.
        savedInstanceState.putInt("vehicleID", vehicleID);
    }

    public void createTextViewsETC() {
        viewPager_images = (ViewPager)view.findViewById(R.id.overview_aircrafts_fragment_header_viewPager);

        name = (TextView)view.findViewById(R.id.overview_aircraft_fragment_general_name);
        passengers = (TextView)view.findViewById(R.id.overview_aircraft_fragment_general_passengers);
        vehicle_class = (TextView)view.findViewById(R.id.overview_aircraft_fragment_general_vehicle_class);
        manufacturer = (TextView)view.findViewById(R.id.overview_aircraft_fragment_general_manufacturer);
        contained_in_dlc = (TextView)view.findViewById(R.id.overview_aircraft_fragment_general_contained_in_dlc);

        ingame_description = (TextView)view.findViewById(R.id.overview_aircraft_fragment_discriptions_ingame_discription);
        // The description starts collapsed; onIngameDescriptionClick toggles it from this state.
        ingame_description.setVisibility(View.GONE);

        ingame_description_image_arrow = (ImageView)view.findViewById(R.id.overview_aircraft_fragment_discriptions_ingame_discription_arrow);
        ingame_description_button = (TextView)view.findViewById(R.id.overview_aircraft_fragment_discriptions_ingame_discription_header);

        info = (ImageView)view.findViewById(R.id.overview_aicrafts_fragment_performance_info);
        max_speed = (TextView)view.findViewById(R.id.overview_aircraft_fragment_performance_max_speed);
        weight = (TextView)view.findViewById(R.id.overview_aircraft_fragment_performance_weight);
        wheels = (TextView)view.findViewById(R.id.overview_aircraft_fragment_performance_wheels);
        price_online = (TextView)view.findViewById(R.id.overview_aircraft_fragment_purchase_price_online);
        price_story = (TextView)view.findViewById(R.id.overview_aircraft_fragment_purchase_price_story);

        purchase_site = (TextView)view.findViewById(R.id.overview_aircraft_fragment_purchase_purchase_site);
        armed = (CheckBox)view.findViewById(R.id.overview_aircraft_fragment_other_armed);
        rockets_needed_to_destroy = (TextView)view.findViewById(R.id.overview_aircraft_fragment_other_rockets_needed_to_destroy);
        weapon = (TextView)view.findViewById(R.id.overview_aircraft_fragment_other_weapon);

    }

    public void setTexts() {
        TextProcessing textProcessing = new TextProcessing();

        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment.
        pagerAdapter = new Fragment_Pager_Adapter_Vehicles_Images(getChildFragmentManager(), vehicle);
        viewPager_images.setAdapter(pagerAdapter);

        // The second argument selects how getProcessedText formats each value; matching fields
        // share the same flag.
        name.setText(textProcessing.getProcessedText(vehicle.getNAME(), TextProcessing.FLAG_OTHER));
        passengers.setText(textProcessing.getProcessedText(vehicle.getPASSENGERS(), TextProcessing.FLAG_OTHER));
        // Vehicle class, DLC and purchase site are shown as stored, without passing through
        // getProcessedText.
        vehicle_class.setText(vehicle.getVEHICLE_CLASS());
        manufacturer.setText(textProcessing.getProcessedText(vehicle.getMANUFACTURER(), TextProcessing.FLAG_OTHER));
        contained_in_dlc.setText(vehicle.getCONTAINED_IN_DLC());
        ingame_description.setText(textProcessing.getProcessedText(vehicle.getINGAME_DESCRIPTION(), TextProcessing.FLAG_OTHER));
        max_speed.setText(textProcessing.getProcessedText(vehicle.getMAX_SPEED(), TextProcessing.FLAG_MAX_SPEED));
        weight.setText(textProcessing.getProcessedText(vehicle.getWEIGHT(), TextProcessing.FLAG_WEIGHT));
        wheels.setText(textProcessing.getProcessedText(vehicle.getWHEELS(), TextProcessing.FLAG_OTHER));
        price_online.setText(textProcessing.getProcessedText(vehicle.getPRICE_ONLINE(), TextProcessing.FLAG_PRICE));
        price_story.setText(textProcessing.getProcessedText(vehicle.getPRICE_STORY(), TextProcessing.FLAG_PRICE));

        purchase_site.setText(vehicle.getPURCHASE_SITE());
        armed.setChecked(vehicle.isARMORED());
        rockets_needed_to_destroy.setText(textProcessing.getProcessedText(vehicle.getROCKETS_NEEDED_TO_DESTROY(), TextProcessing.FLAG_OTHER));
        weapon.setText(setWeapons(vehicle.getWEAPONS()));
    }


    /**
     * Toggles the description and swaps the arrow icon to match. isShown is true only when the
     * view and all its ancestors are visible.
     */
    public void onIngameDescriptionClick() {
        if (ingame_description.isShown()) {

            // When collapsing, the slide-up animation starts before the view is set GONE. When
            // expanding, the view is made VISIBLE first and then slid down.
            new Car_Description_Animations().slide_up(getActivity(), ingame_description);

            ingame_description.setVisibility(View.GONE);
            ingame_description_image_arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);

        } else {
            ingame_description.setVisibility(View.VISIBLE);
            ingame_description_image_arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);

            new Car_Description_Animations().slide_down(getActivity(), ingame_description);

        }
    }



    /**
     * Can be called before the view exists: then it only stores the id and vehicle, and onStart
     * draws them once the fragment starts.
     */
    public void setIdAndLoadVehicle(int id) {

        this.vehicleID = id;

        vehicle = StaticObjects.databaseManager.getFullVehicle(id);

        if (isInitialized) {
            setTexts();
        }
    }





    @Override
    public void onStart() {
        // After a restore, onCreateView has already drawn the vehicle, so this draws it a second
        // time with a freshly built pager adapter.
        if (vehicle != null) {
            setTexts();
        }

        super.onStart();
    }


    /*
     * helping method: joins the two weapon entries, "N/A" if there is none
     */
    public String setWeapons(String[] weapons) {
        // The array needs at least one entry, and a second one whenever the first is a real
        // weapon. Examples: {"Missiles","None"} gives "Missiles"; {"Missiles","Cannon"} gives
        // "Missiles, Cannon"; {"null","Cannon"} gives "N/A" without reading the second entry.
        if (weapons[0].equals("None") || weapons[0].equals("null")) {
            return "N/A";
        } else if (weapons[1].equals("None") || weapons[1].equals("null")) {
            return weapons[0];
        } else {
            return weapons[0] + ", " + weapons[1];
        }
    }

}
