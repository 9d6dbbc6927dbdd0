/*
 * Shows the details of one car or bike. It follows the same flow as the boat overview:
 * onCreateView binds the widgets in createTextViewsETC, wires the listeners and sets
 * isInitialized, and setTexts fills everything from the current Vehicle. Unlike the boat version,
 * setIdAndLoadVehicle receives a ready Vehicle from the caller, but restoring after recreation
 * still reloads the vehicle from the database by the saved ID. setTexts shows the wheelie-speed
 * rows only for bikes, sets the checkboxes, and joins up to two weapons through setWeapons.
 * onStart refills the views whenever a vehicle is held, and onDestroy drops the reference.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.animations.Car_Description_Animations;
import com.jalrelix.gta_database.dialogs.Info_Dialog;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.TextProcessing;
import com.jalrelix.gta_database.utils.Vehicle;

public class Cars_Overview_Fragment extends Fragment {

    View view;
    Vehicle vehicle;
    StringBuilder sb;
    Fragment_Pager_Adapter_Vehicles_Images pagerAdapter;
    private boolean isInitialized = false;
    /**
     * -1 until a vehicle is assigned; this is the value written to and read from the saved state.
     */
    int vehicleID = -1;


    //Images
    ViewPager viewPager_images;
    //GENERAL
    CheckBox is_tunable, garage_vehicle;
    TextView name, passengers, vehicle_class, contained_in_dlc, manufacturer;

    //DESCRIPTIONS
    TextView ingame_description;
    ImageView ingame_description_image_arrow;
    TextView ingame_description_button;

    //PERFORMANCES
    ImageView info;
    TextView max_speed, max_speed_tuned, max_wheely_speed, max_wheely_speed_tuned, drivetrain, weight, acceleration, breaks, wheels;
    LinearLayout max_wheely_speed_linlayout, max_wheely_speed_tuned_linlayout;
    View max_wheely_speed_view, max_wheely_speed_tuned_view;

    //PURCHASING
    TextView price_online, price_story, purchase_side;

    //OTHER
    CheckBox armed;
    TextView rockets_needed_to_destroy, weapon;





    //Lifecycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_overview_car, container, false);
        this.view = view;

        // Must run before the restore branch and the listener setup, which both use the fields it
        // assigns.
        createTextViewsETC();

        // After recreation only the ID is available, so the vehicle is fetched again from the
        // database instead of coming from the caller.
        if(savedInstanceState != null){
            vehicleID = savedInstanceState.getInt("vehicleID");
            vehicle = StaticObjects.databaseManager.getFullVehicle(vehicleID);
            setTexts();
        }

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment info_dialog = new Info_Dialog();
                info_dialog.show(getActivity().getSupportFragmentManager(), "Info");
            }
        });

        // The arrow and the header both route to the same toggle.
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

        // Marks the widgets as bound; from here on setIdAndLoadVehicle fills them immediately.
        isInitialized = true;
       return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the getInt call in onCreateView.
        outState.putInt("vehicleID", vehicleID);
    }

    @Override
    public void onStart() {
        // Fills the views on every start when a vehicle is held, which covers a vehicle set before
        // the view was created.
        if (vehicle != null){
            setTexts();
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Drops the reference to the loaded Vehicle when the fragment is destroyed.
        vehicle = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    public void createTextViewsETC(){
        viewPager_images = view.findViewById(R.id.cars_fragment_header_viewPager);
        viewPager_images.setVisibility(View.VISIBLE);

        is_tunable = view.findViewById(R.id.cars_fragment_general_tunable);
        garage_vehicle = view.findViewById(R.id.cars_fragment_general_garage_vehicle);
        name = view.findViewById(R.id.cars_fragment_general_name);
        passengers = view.findViewById(R.id.cars_fragment_general_passengers);
        vehicle_class = view.findViewById(R.id.cars_fragment_general_vehicle_class);
        contained_in_dlc = view.findViewById(R.id.cars_fragment_general_contained_in_dlc);
        manufacturer = view.findViewById(R.id.cars_fragment_general_manufacturer);

        ingame_description = view.findViewById(R.id.cars_fragment_discriptions_ingame_discription);
        // The description starts collapsed; the toggle reads whether it is shown to pick a
        // direction.
        ingame_description.setVisibility(View.GONE);
        ingame_description_image_arrow = view.findViewById(R.id.cars_fragment_discription_ingame_discription_arrow);
        ingame_description_button = view.findViewById(R.id.cars_fragment_discription_ingame_discription_header);

        info = view.findViewById(R.id.cars_fragment_performance_info);
        max_speed = view.findViewById(R.id.cars_fragment_performance_max_speed);
        max_speed_tuned = view.findViewById(R.id.cars_fragment_performance_max_speed_tuned);
        max_wheely_speed = view.findViewById(R.id.cars_fragment_performance_max_wheely_speed);
        max_wheely_speed_tuned = view.findViewById(R.id.cars_fragment_performance_max_wheely_speed_tuned);
        drivetrain = view.findViewById(R.id.cars_fragment_performance_drivetrain);
        weight = view.findViewById(R.id.cars_fragment_performance_weight);
        acceleration = view.findViewById(R.id.cars_fragment_performance_acceleration);
        breaks = view.findViewById(R.id.cars_fragment_performance_breaks);
        wheels = view.findViewById(R.id.cars_fragment_performance_wheels);

        price_online = view.findViewById(R.id.cars_fragment_purchase_price_online);
        price_story = view.findViewById(R.id.cars_fragment_purchase_price_story);
        purchase_side = view.findViewById(R.id.cars_fragment_purchase_purchase_site);

        armed = view.findViewById(R.id.cars_fragment_other_armed);
        rockets_needed_to_destroy = view.findViewById(R.id.cars_fragment_other_rockets_needet_to_destroy);
        weapon = view.findViewById(R.id.cars_fragment_other_weapon);

        // The wheelie rows' layouts and separator views are bound so that setTexts can show or
        // hide them as a group.
        max_wheely_speed_linlayout = view.findViewById(R.id.cars_fragment_performance_max_wheely_speed_linlayout);
        max_wheely_speed_tuned_linlayout = view.findViewById(R.id.cars_fragment_performance_max_wheely_speed_tuned_linlayout);
        max_wheely_speed_view = view.findViewById(R.id.cars_fragment_performance_max_wheely_speed_view);
        max_wheely_speed_tuned_view = view.findViewById(R.id.cars_fragment_performance_max_wheely_speed_tuned_view);
    }

    /**
     * Needs a non-null vehicle and bound widgets. It makes a new image pager adapter on every
     * call, and uses a TextProcessing flag per field to choose its formatting; class, DLC and
     * purchase site are set unprocessed.
     */
    public void setTexts(){
        TextProcessing tp = new TextProcessing();

        pagerAdapter = new Fragment_Pager_Adapter_Vehicles_Images(getChildFragmentManager(), vehicle);
        viewPager_images.setAdapter(pagerAdapter);

        //Setting Texts
        is_tunable.setChecked(vehicle.IS_TUNABLE());
        garage_vehicle.setChecked(vehicle.isGARAGE_VEHICLE());
        name.setText(tp.getProcessedText(vehicle.getNAME(), TextProcessing.FLAG_OTHER));
        contained_in_dlc.setText(vehicle.getCONTAINED_IN_DLC());
        passengers.setText(tp.getProcessedText(vehicle.getPASSENGERS(), TextProcessing.FLAG_OTHER));
        vehicle_class.setText(vehicle.getVEHICLE_CLASS());
        manufacturer.setText(tp.getProcessedText(vehicle.getMANUFACTURER(), TextProcessing.FLAG_OTHER));

        ingame_description.setText(tp.getProcessedText(vehicle.getINGAME_DESCRIPTION(), TextProcessing.FLAG_OTHER));

        // The empty-string prefix turns the getter's value into the String that getProcessedText
        // takes.
        max_speed.setText(tp.getProcessedText("" + vehicle.getMAX_SPEED(), TextProcessing.FLAG_MAX_SPEED));
        max_speed_tuned.setText(tp.getProcessedText("" + vehicle.getMAX_SPEED_TUNED(), TextProcessing.FLAG_MAX_SPEED));
        // Only vehicles whose type is exactly "Bike" fill and show the wheelie rows. For every other
        // type the rows, their layouts and their separator views are hidden.
        if (vehicle.getTYPE().equals("Bike")){
            max_wheely_speed.setText(tp.getProcessedText(vehicle.getMAX_WHEELY_SPEED(), TextProcessing.FLAG_MAX_SPEED));
            max_wheely_speed_tuned.setText(tp.getProcessedText(vehicle.getMAX_WHEELY_SPEED_TUNED(), TextProcessing.FLAG_MAX_SPEED));
            max_wheely_speed_linlayout.setVisibility(View.VISIBLE);
            max_wheely_speed_tuned_linlayout.setVisibility(View.VISIBLE);
            max_wheely_speed_view.setVisibility(View.VISIBLE);
            max_wheely_speed_tuned_view.setVisibility(View.VISIBLE);
        }else {
            max_wheely_speed_linlayout.setVisibility(View.GONE);
            max_wheely_speed_tuned_linlayout.setVisibility(View.GONE);
            max_wheely_speed_view.setVisibility(View.GONE);
            max_wheely_speed_tuned_view.setVisibility(View.GONE);
        }

        // Drivetrain goes through the same String conversion before its own formatting flag.
        drivetrain.setText(tp.getProcessedText("" +vehicle.getDRIVETRAIN(), TextProcessing.FLAG_DRIVETRAIN));
        weight.setText(tp.getProcessedText(vehicle.getWEIGHT(), TextProcessing.FLAG_WEIGHT));
        acceleration.setText(tp.getProcessedText(vehicle.getACCELERATION(), TextProcessing.FLAG_MEASURED_DATA));
        breaks.setText(tp.getProcessedText(vehicle.getBREAKS(), TextProcessing.FLAG_MEASURED_DATA));
        wheels.setText(tp.getProcessedText(vehicle.getWHEELS(), TextProcessing.FLAG_OTHER));

        price_online.setText(tp.getProcessedText(vehicle.getPRICE_ONLINE(), TextProcessing.FLAG_PRICE));
        price_story.setText(tp.getProcessedText(vehicle.getPRICE_STORY(), TextProcessing.FLAG_PRICE));
        purchase_side.setText(vehicle.getPURCHASE_SITE());

        armed.setChecked(vehicle.isARMORED());
        rockets_needed_to_destroy.setText(tp.getProcessedText(vehicle.getROCKETS_NEEDED_TO_DESTROY(), TextProcessing.FLAG_OTHER));
        // The two weapon slots are collapsed into a single line by setWeapons.
        weapon.setText(setWeapons(vehicle.getWEAPONS()));
    }

    /**
     * Takes an already-loaded Vehicle instead of querying. The ID is kept only for the saved
     * state. The views are filled now if they are bound, or in onStart otherwise.
     */
    public void setIdAndLoadVehicle(int vehicleID, Vehicle v){
        this.vehicleID = vehicleID;
        vehicle = v;
        if (isInitialized){
            setTexts();
        }
    }

    /**
     * Collapsing starts slide_up and then hides the view; expanding shows the view before
     * slide_down starts; the arrow icon flips to match.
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
     * Reads only the first two entries, so the array needs at least two elements unless the first
     * is a placeholder. "None" and "null" count as empty. For example, {"None", x} gives "N/A",
     * {"Minigun", "null"} gives "Minigun", and {"Minigun", "Rockets"} gives "Minigun, Rockets".
     */
    public String setWeapons(String[] weapons){
        if (weapons[0].equals("None") || weapons[0].equals("null")){
            return "N/A";
        }else{
            if (weapons[1].equals("None") || weapons[1].equals("null")){
                return weapons[0];
            }else{
                return weapons[0] + ", " + weapons[1];
            }
        }
    }
}
