/*
 * Builds the car search filter screen: numeric text fields paired with comparison icons, three
 * yes/no check boxes, five value spinners, and a sort column spinner with a direction icon,
 * grouped into four collapsible sections. onCreateView inflates the layout, loads the icon
 * drawables, binds the views and fills the spinners. If a previous SearchQuerySettings is held in
 * StaticObjects.sqsCars, it then writes that back into the views. createSearchQuerySettings reads
 * the controls into a fresh SearchQuerySettings and records in a shared flag whether every numeric
 * field parsed. The apply button publishes the result through StaticObjects and restarts
 * Cars_Activity only when that flag stayed true, and onStop and onDestroyView repeat the build so
 * the inputs survive leaving the screen.
 */
package com.jalrelix.gta_database.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatDrawableManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.animations.Car_Description_Animations;
import com.jalrelix.gta_database.database.SQL_Template;
import com.jalrelix.gta_database.database.SearchAttribute;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettings;
import com.jalrelix.gta_database.utils.StaticObjects;

import java.util.Arrays;
import java.util.List;

/**
 * Comparison modes and sort direction are stored nowhere but in which shared Drawable instance an
 * icon currently shows, so reading a mode back means comparing the icon's drawable against the
 * fields loaded in onCreateView.
 */
public class Vehicle_Filter_Cars_Fragment extends Fragment
{
    /**
     * Root of the inflated layout; every findViewById in createEditTextsETC goes through it, so it
     * must be set before that method runs.
     */
    private View view;

    /**
     * Numeric inputs, each parsed by readInEditTexts into the SearchAttribute of the same meaning.
     */
    private EditText weight,passengers,accerleration,breaks,price_story,max_speed,wheels,
            rockets_needet_to_destroy,max_speed_tuned,max_wheely_speed,max_wheely_speed_tuned;

    /**
     * Yes/no filters turned into 1 or 0 by readInCheckBoxes.
     */
    private CheckBox garage_vehicle,armed,is_tunable;

    /**
     * Comparison icons beside the numeric fields, each showing smaller_than, bigger_than or
     * exactly_like; sortby_imageview instead shows ascending or descending.
     */
    private ImageView weight_imageview,passengers_imageview,acceleration_imageview,breaks_imageview,
            price_story_imageview,max_speed_imageview,wheels_imageview,rockets_needed_to_destroy_imageview,price_online_imageview,
            max_speed_tuned_imageview,max_wheely_speed_imageview, sortby_imageview, max_wheely_speed_tuned_imageview;

    /**
     * Shared between readInEditTexts and the apply listener: reset to true at the start of each
     * build and set to false by any field that fails to parse, then read right after the build.
     */
    private boolean createSearchQuerySettingSuccessfull = true;

    /**
     * Loaded once per view creation; the comparison code relies on these exact instances being the
     * ones placed on the icons, because it checks identity.
     */
    private Drawable smaller_than,bigger_than,exactly_like,ascending,descending;

    /**
     * The four section bodies that are shown or hidden, the four header rows that toggle them, and
     * the apply button row.
     */
    private LinearLayout linlayout_general,linlayout_other,linlayout_performance,linlayout_purchase,linlayout_general_to_press,
            linlayout_other_to_press,linlayout_performance_to_press,linlayout_purchase_to_press,linlayout_apply;

    /**
     * Arrows in the section headers, flipped between drop-down and drop-up as the sections open
     * and close.
     */
    private ImageView arrow_general,arrow_other,arrow_performance,arrow_purchase;

    /**
     * Each spinner except spinner_sort_by is filled from a SQL_Template array, and its selected
     * position indexes back into that same array when the query is built.
     */
    private Spinner spinner_manufacturers,spinner_vehicle_class,spinner_purchase_site, spinner_dlc, spinner_drivetrain, spinner_sort_by;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_vehicle_filter_cars,container,false);

        // These five drawables must exist before createEditTextsETC, which hands smaller_than and
        // ascending to the icons as their starting images.
        smaller_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_smaller_than_black_24dp);
        bigger_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_bigger_than_black_24dp);
        exactly_like = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_equals_black_24dp);
        ascending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_ascending_black_24dp);
        descending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_descending_black_24dp);

        // Binding comes first, so the spinners exist when adapters are set, and adapters come
        // before the restore so setSelection has items to select.
        createEditTextsETC();
        setSpinnerAdapters();

        //set last used Setting(needs to be created before)
        if(StaticObjects.sqsCars != null)
        {
            // Overwrites the default icons and empty fields set during binding with the last saved
            // filter.
            setSearchQuerrySettingstoVehicleFilter(StaticObjects.sqsCars);
        }

        sortby_imageview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Flips the sort direction; the direction is read back later from the shown
                // drawable in createSearchQuerySettings.
                if(sortby_imageview.getDrawable().equals(ascending))
                {   sortby_imageview.setImageDrawable(descending);  }
                else
                {   sortby_imageview.setImageDrawable(ascending);   }
            }
        });

        linlayout_apply.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The settings are stored even when parsing failed, so the invalid input is kept
                // in StaticObjects.sqsCars while the flag stops the navigation.
                StaticObjects.sqsCars = createSearchQuerySettings();

                // On failure nothing else happens here; the bad fields were already turned red by
                // readInEditTexts, so the user stays on this screen to correct them.
                if(createSearchQuerySettingSuccessfull)
                {
                    // The same object is published under the general and vehicle keys, so other
                    // screens reading either of them see this car filter.
                    StaticObjects.sqs = StaticObjects.sqsCars;
                    StaticObjects.sqsVehicle = StaticObjects.sqsCars;

                    // The hosting activity is finished and Cars_Activity is started fresh with
                    // CLEAR_TOP, so an existing Cars_Activity further down the back stack is
                    // brought up and the activities above it are dropped.
                    Intent intent = new Intent(getActivity(), Cars_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().finish();
                    getActivity().startActivity(intent);
                }
            }
        });

        linlayout_general_to_press.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each header row toggles only its own section body and arrow, so several sections
                // can be open at once.
                slideup_slidedown_layout(linlayout_general,arrow_general);
            }
        });

        linlayout_performance_to_press.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                slideup_slidedown_layout(linlayout_performance,arrow_performance);
            }
        });

        linlayout_purchase_to_press.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
               slideup_slidedown_layout(linlayout_purchase,arrow_purchase);
            }
        });

        linlayout_other_to_press.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
               slideup_slidedown_layout(linlayout_other,arrow_other);
            }
        });

        return view;
    }

    @Override
    public void onStop()
    {
        // Saving here and again in onDestroyView keeps StaticObjects.sqsCars up to date whichever
        // of the two runs last, for example when the fragment is replaced or the app goes to the
        // background.
        super.onStop();

        StaticObjects.sqsCars = createSearchQuerySettings();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // The views are still bound at this point, because the fields are plain references that
        // remain set after super.onDestroyView.
        StaticObjects.sqsCars = createSearchQuerySettings();
    }

    /**
     * Binds every view to its field and sets the starting state: all numeric comparison icons show
     * smaller_than, sorting is ascending, the general section is open and the other three are
     * collapsed.
     */
    public void createEditTextsETC()
    {
        passengers = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_passengers);
        max_speed = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_max_speed);
        max_speed_tuned = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_max_speed_tuned);
        max_wheely_speed = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_max_wheely_speed);
        max_wheely_speed_tuned = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_max_wheely_speed_tuned);
        weight = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_weight);
        accerleration = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_accerlation);
        breaks = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_breaks);
        price_story = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_price_story);
        rockets_needet_to_destroy = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_rockets_needed_to_destroy);
        wheels = (EditText)view.findViewById(R.id.vehicle_filter_cars_fragment_edittext_wheels);

        garage_vehicle = (CheckBox)view.findViewById(R.id.vehicle_filter_cars_fragment_garage_vehicle);
        is_tunable = (CheckBox)view.findViewById(R.id.vehicle_filter_cars_fragment_checkbox_tunable);
        armed = (CheckBox)view.findViewById(R.id.vehicle_filter_cars_fragment_checkbox_armed);

        passengers_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_passengers);
        // Each icon gets its own imageClick instance, but all of them route into onClickImageView
        // with the tapped view.
        passengers_imageview.setImageDrawable(smaller_than);
        passengers_imageview.setOnClickListener(new imageClick());

        max_speed_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_max_speed);
        max_speed_imageview.setImageDrawable(smaller_than);
        max_speed_imageview.setOnClickListener(new imageClick());

        max_speed_tuned_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_max_speed_tuned);
        max_speed_tuned_imageview.setImageDrawable(smaller_than);
        max_speed_tuned_imageview.setOnClickListener(new imageClick());

        max_wheely_speed_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_max_wheely_speed);
        max_wheely_speed_imageview.setImageDrawable(smaller_than);
        max_wheely_speed_imageview.setOnClickListener(new imageClick());

        max_wheely_speed_tuned_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_max_wheely_speed_tuned);
        max_wheely_speed_tuned_imageview.setImageDrawable(smaller_than);
        max_wheely_speed_tuned_imageview.setOnClickListener(new imageClick());

        weight_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_weight);
        weight_imageview.setImageDrawable(smaller_than);
        weight_imageview.setOnClickListener(new imageClick());

        acceleration_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_acceleration);
        acceleration_imageview.setImageDrawable(smaller_than);
        acceleration_imageview.setOnClickListener(new imageClick());

        breaks_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_breaks);
        breaks_imageview.setImageDrawable(smaller_than);
        breaks_imageview.setOnClickListener(new imageClick());

        price_online_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_price_online);
        price_online_imageview.setImageDrawable(smaller_than);
        price_online_imageview.setOnClickListener(new imageClick());

        price_story_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_price_story);
        price_story_imageview.setImageDrawable(smaller_than);
        price_story_imageview.setOnClickListener(new imageClick());

        rockets_needed_to_destroy_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_rockets_needed_to_destroy);
        rockets_needed_to_destroy_imageview.setImageDrawable(smaller_than);
        rockets_needed_to_destroy_imageview.setOnClickListener(new imageClick());

        wheels_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_wheels);
        wheels_imageview.setImageDrawable(smaller_than);
        wheels_imageview.setOnClickListener(new imageClick());

        sortby_imageview = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_imageview_sortby);
        // No listener is attached here; the sort icon's toggle is installed in onCreateView.
        sortby_imageview.setImageDrawable(ascending);

        linlayout_general = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_general);
        // Only the general section starts open; the arrows' starting images come from the layout
        // and are not set here.
        linlayout_general.setVisibility(View.VISIBLE);
        linlayout_performance = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_performance);
        linlayout_performance.setVisibility(View.GONE);
        linlayout_purchase = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_purchase);
        linlayout_purchase.setVisibility(View.GONE);
        linlayout_other = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_other);
        linlayout_other.setVisibility(View.GONE);

        linlayout_general_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_general_textview);
        linlayout_performance_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_performance_textview);
        linlayout_purchase_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_purchase_textview);
        linlayout_other_to_press = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_other_textview);

        arrow_general = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_general_arrow);
        arrow_performance = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_performance_arrow);
        arrow_purchase = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_purchase_arrow);
        arrow_other = (ImageView)view.findViewById(R.id.vehicle_filter_cars_fragment_other_arrow);

        linlayout_apply = (LinearLayout)view.findViewById(R.id.vehicle_filter_cars_fragment_linlayout_apply);

        spinner_manufacturers = (Spinner)view.findViewById(R.id.vehicle_filter_cars_fragment_spinner_manufacturer);
        spinner_vehicle_class = (Spinner)view.findViewById(R.id.vehicle_filter_cars_fragment_spinner_vehicle_class);
        spinner_dlc = (Spinner)view.findViewById(R.id.vehicle_filter_cars_fragment_spinner_contained_in_dlc);
        spinner_drivetrain = (Spinner)view.findViewById(R.id.vehicle_filter_cars_fragment_spinner_drivetrain);
        spinner_purchase_site = (Spinner)view.findViewById(R.id.vehicle_filter_cars_fragment_spinner_purchase_site);
        spinner_sort_by = (Spinner)view.findViewById(R.id.vehicle_filter_cars_fragment_spinner_sort_by);
    }

    /**
     * Wraps a string list in an adapter using the platform's simple spinner layouts, one layout
     * for the closed spinner and another for the drop-down rows.
     */
    public ArrayAdapter<String> setAdapter(List<String> list)
    {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return adapter;
    }

    /**
     * The spinner order must match the arrays indexed in createSearchQuerySettings, because
     * selected positions are used directly as indexes into them.
     */
    public void setSpinnerAdapters()
    {
        List<String> list_manufacturers, list_vehicle_class, list_dlc, list_drivetrain,list_purchase_site, list_sort_by;

        list_manufacturers = Arrays.asList(SQL_Template.VehicleEntry.manufacturers_cars);
        list_vehicle_class = Arrays.asList(SQL_Template.VehicleEntry.vehicle_classes_cars);
        list_dlc = Arrays.asList(SQL_Template.VehicleEntry.gta5_dlcs);
        list_drivetrain = Arrays.asList(SQL_Template.VehicleEntry.drivetrain);
        list_purchase_site = Arrays.asList(SQL_Template.VehicleEntry.purchase_sites_cars);
        // Sort labels come from a resource array, while the query column comes from
        // SQL_Template.VehicleEntry.vehicle_sort_by_cars at the same position, so both arrays must
        // list the columns in the same order and with the same length.
        list_sort_by = Arrays.asList(getResources().getStringArray(R.array.vehicle_sort_by_cars));

        spinner_manufacturers.setAdapter(setAdapter(list_manufacturers));
        spinner_vehicle_class.setAdapter(setAdapter(list_vehicle_class));
        spinner_dlc.setAdapter(setAdapter(list_dlc));
        spinner_drivetrain.setAdapter(setAdapter(list_drivetrain));
        spinner_purchase_site.setAdapter(setAdapter(list_purchase_site));

        spinner_sort_by.setAdapter(setAdapter(list_sort_by));
    }

    /**
     * isShown is also false when a parent is hidden, in which case the section is treated as
     * closed and opened.
     */
    public void slideup_slidedown_layout(LinearLayout linlayout, ImageView arrow)
    {
        if(linlayout.isShown())
        {
            new Car_Description_Animations().slide_up(getActivity(), linlayout);
            linlayout.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        }
        else
        {
            // The section is made visible before slide_down runs so the animated layout is on
            // screen; when closing, slide_up is started first and visibility is then set to GONE.
            linlayout.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);

            new Car_Description_Animations().slide_down(getActivity(), linlayout);
        }
    }

    /**
     * Builds a new settings object from the current view state; it must run only while the views
     * are bound, since every control is read through its field.
     */
    public SearchQuerySettings createSearchQuerySettings()
    {
        SearchQuerySettings sqs = new SearchQuerySettings();

        // Reset before any field is read, so a failure from an earlier build does not block this
        // one.
        createSearchQuerySettingSuccessfull = true;

        if(sqs != null)
        {
            //int
            sqs.getPassengers().setSearchParameter(getSearchParameter(passengers_imageview));
            // The comparison mode is set before the text is read on purpose: readInEditTexts
            // overrides it with IGNORED when the field is empty, and that would be lost if the
            // order were swapped.
            readInEditTexts(passengers,sqs.getPassengers());

            //int
            sqs.getMaxSpeed().setSearchParameter(getSearchParameter(max_speed_imageview));
            readInEditTexts(max_speed,sqs.getMaxSpeed());

            //int
            sqs.getMaxSpeedTuned().setSearchParameter(getSearchParameter(max_speed_tuned_imageview));
            readInEditTexts(max_speed_tuned,sqs.getMaxSpeedTuned());

            //int
            sqs.getMaxSpeedWheely().setSearchParameter(getSearchParameter(max_wheely_speed_imageview));
            readInEditTexts(max_wheely_speed,sqs.getMaxSpeedWheely());

            //int
            sqs.getMaxSpeedWheelyTuned().setSearchParameter(getSearchParameter(max_wheely_speed_tuned_imageview));
            readInEditTexts(max_wheely_speed_tuned,sqs.getMaxSpeedWheelyTuned());

            //int
            sqs.getWeight().setSearchParameter(getSearchParameter(weight_imageview));
            readInEditTexts(weight,sqs.getWeight());

            //int
            sqs.getAcceleration().setSearchParameter(getSearchParameter(acceleration_imageview));
            readInEditTexts(accerleration,sqs.getAcceleration());

            //int
            sqs.getBreaks().setSearchParameter(getSearchParameter(breaks_imageview));
            readInEditTexts(breaks,sqs.getBreaks());

            //int
            sqs.getPriceStory().setSearchParameter(getSearchParameter(price_story_imageview));
            readInEditTexts(price_story,sqs.getPriceStory());

            //int
            sqs.getRocketsNeededToDestroy().setSearchParameter(getSearchParameter(rockets_needed_to_destroy_imageview));
            readInEditTexts(rockets_needet_to_destroy ,sqs.getRocketsNeededToDestroy());

            //int
            sqs.getWheels().setSearchParameter(getSearchParameter(wheels_imageview));
            readInEditTexts(wheels,sqs.getWheels());

            //String
            sqs.getType().addValueString("Car");
            sqs.getType().addValueString("Bike");
            sqs.getType().setSearchParameter(SearchParameter.EXACTLY_LIKE);

            // readInCheckBoxes sets the attribute's search parameter itself and returns the 1 or 0
            // that is stored here as its value.
            sqs.getIsGarageVehicle().setValueInt(readInCheckBoxes(garage_vehicle,sqs.getIsGarageVehicle()));

            sqs.getIsTunable().setValueInt(readInCheckBoxes(is_tunable,sqs.getIsTunable()));

            sqs.getArmed().setValueInt(readInCheckBoxes(armed,sqs.getArmed()));

            // The selected entry's text becomes the match value, and the position is saved as well
            // so the restore can reselect it. For example, position 0 holding "Any" makes
            // getSpinnerSearchParameter return IGNORED, and the value is then not used for
            // matching.
            sqs.getManufacturer().addValueString(SQL_Template.VehicleEntry.manufacturers_cars[spinner_manufacturers.getSelectedItemPosition()]);
            sqs.getManufacturer().setCurrentSelection(spinner_manufacturers.getSelectedItemPosition());
            sqs.getManufacturer().setSearchParameter(getSpinnerSearchParameter(spinner_manufacturers, SQL_Template.VehicleEntry.manufacturers_cars));

            sqs.getVehicleClass().addValueString(SQL_Template.VehicleEntry.vehicle_classes_cars[spinner_vehicle_class.getSelectedItemPosition()]);
            sqs.getVehicleClass().setCurrentSelection(spinner_vehicle_class.getSelectedItemPosition());
            sqs.getVehicleClass().setSearchParameter(getSpinnerSearchParameter(spinner_vehicle_class, SQL_Template.VehicleEntry.vehicle_classes_cars));

            sqs.getContainedInDLC().addValueString(SQL_Template.VehicleEntry.gta5_dlcs[spinner_dlc.getSelectedItemPosition()]);
            sqs.getContainedInDLC().setCurrentSelection(spinner_dlc.getSelectedItemPosition());
            sqs.getContainedInDLC().setSearchParameter(getSpinnerSearchParameter(spinner_dlc, SQL_Template.VehicleEntry.gta5_dlcs));

            sqs.getDrivetrain().addValueString(SQL_Template.VehicleEntry.drivetrain[spinner_drivetrain.getSelectedItemPosition()]);
            sqs.getDrivetrain().setCurrentSelection(spinner_drivetrain.getSelectedItemPosition());
            sqs.getDrivetrain().setSearchParameter(getSpinnerSearchParameter(spinner_drivetrain, SQL_Template.VehicleEntry.drivetrain));

            sqs.getPurchaseSite().addValueString(SQL_Template.VehicleEntry.purchase_sites_cars[spinner_purchase_site.getSelectedItemPosition()]);
            sqs.getPurchaseSite().setCurrentSelection(spinner_purchase_site.getSelectedItemPosition());
            sqs.getPurchaseSite().setSearchParameter(getSpinnerSearchParameter(spinner_purchase_site, SQL_Template.VehicleEntry.purchase_sites_cars));

            //Sort by Spinner
                //asc oder desc by imageview
            if(sortby_imageview.getDrawable().equals(ascending))
            {
                // Builds a "column asc" string; setSearchQuerrySettingstoVehicleFilter later
                // splits it on the space to recover the column and the direction.
                sqs.setSortby(SQL_Template.VehicleEntry.vehicle_sort_by_cars[spinner_sort_by.getSelectedItemPosition()] + " asc");
            }
            else
            {
                sqs.setSortby(SQL_Template.VehicleEntry.vehicle_sort_by_cars[spinner_sort_by.getSelectedItemPosition()] + " desc");
            }
        }
        return sqs;
    }

    /**
     * Writes a saved filter back into the views. It expects createEditTextsETC and
     * setSpinnerAdapters to have run already, and every attribute in sqs to be non-null.
     */
    public void setSearchQuerrySettingstoVehicleFilter(SearchQuerySettings sqs)
    {
        //Set startvalue to edittext and imageview
        //For each Datatype in SearchQuerySettings

        //if empty -->stays empty

        if(sqs.getPassengers().getFirstValueInt() != 0)
        { passengers.setText(sqs.getPassengers().getFirstValueString()); }
        // A stored 0 is shown as an empty field, the same as what readInEditTexts stores for an
        // empty field, so a saved value of exactly 0 does not reappear.
        if(sqs.getMaxSpeed().getFirstValueInt() != 0)
        { max_speed.setText(sqs.getMaxSpeed().getFirstValueString()); }
        if(sqs.getMaxSpeedTuned().getFirstValueInt() != 0)
        { max_speed_tuned.setText(sqs.getMaxSpeedTuned().getFirstValueString()); }
        if(sqs.getMaxSpeedWheely().getFirstValueInt() != 0)
        { max_wheely_speed.setText(sqs.getMaxSpeedWheely().getFirstValueString()); }
        if(sqs.getMaxSpeedWheelyTuned().getFirstValueInt() != 0)
        { max_wheely_speed_tuned.setText(sqs.getMaxSpeedWheelyTuned().getFirstValueString()); }
        if(sqs.getAcceleration().getFirstValueInt() != 0)
        { accerleration.setText(sqs.getAcceleration().getFirstValueString()); }
        if(sqs.getBreaks().getFirstValueInt() != 0)
        { breaks.setText(sqs.getBreaks().getFirstValueString()); }
        if(sqs.getWeight().getFirstValueInt() != 0)
        { weight.setText(sqs.getWeight().getFirstValueString()); }
        if(sqs.getPriceStory().getFirstValueInt() != 0)
        { price_story.setText(sqs.getPriceStory().getFirstValueString()); }
        if(sqs.getRocketsNeededToDestroy().getFirstValueInt() != 0)
        { rockets_needet_to_destroy.setText(sqs.getRocketsNeededToDestroy().getFirstValueString()); }
        if(sqs.getWheels().getFirstValueInt() != 0)
        { wheels.setText(sqs.getWheels().getFirstValueString()); }

        // Boxes are only ever checked here, never unchecked; a fresh view starts unchecked, so a
        // stored 0 leaves the box as it was.
        if(sqs.getIsGarageVehicle().getFirstValueInt() == 1)
        { garage_vehicle.setChecked(true); }
        if(sqs.getIsTunable().getFirstValueInt() == 1)
        { is_tunable.setChecked(true); }
        if(sqs.getArmed().getFirstValueInt() == 1)
        { armed.setChecked(true); }

        // The saved positions are indexes into the same arrays that filled the spinners, so they
        // select the entries the user picked.
        spinner_manufacturers.setSelection(sqs.getManufacturer().getCurrentSelection());
        spinner_vehicle_class.setSelection(sqs.getVehicleClass().getCurrentSelection());
        spinner_dlc.setSelection(sqs.getContainedInDLC().getCurrentSelection());
        spinner_drivetrain.setSelection(sqs.getDrivetrain().getCurrentSelection());
        spinner_purchase_site.setSelection(sqs.getPurchaseSite().getCurrentSelection());
        // The sort column and direction are read back from the saved "column asc|desc".
        String[] sortby = sqs.getSortby().split(" ");
        // For example, a saved "weight desc" splits into "weight" and "desc"; the spinner moves to
        // the index of "weight" in the SQL_Template array, and the icon shows descending.
        spinner_sort_by.setSelection(Arrays.asList(SQL_Template.VehicleEntry.vehicle_sort_by_cars).indexOf(sortby[0]));
        sortby_imageview.setImageDrawable(sortby[1].equals("desc") ? descending : ascending);

        //set Image Drawable at ImageView
        setSearchParameter(passengers_imageview,sqs.getPassengers());
        // An attribute left IGNORED by an empty field matches none of the branches in
        // setSearchParameter, so its icon keeps the smaller_than set during binding.
        setSearchParameter(max_speed_imageview,sqs.getMaxSpeed());
        setSearchParameter(max_speed_tuned_imageview,sqs.getMaxSpeedTuned());
        setSearchParameter(max_wheely_speed_imageview,sqs.getMaxSpeedWheely());
        setSearchParameter(max_wheely_speed_tuned_imageview,sqs.getMaxSpeedWheelyTuned());
        setSearchParameter(acceleration_imageview,sqs.getAcceleration());
        setSearchParameter(breaks_imageview,sqs.getBreaks());
        setSearchParameter(weight_imageview,sqs.getWeight());
        // The online price icon is restored from the saved settings here, even though
        // createSearchQuerySettings never reads that icon.
        setSearchParameter(price_online_imageview,sqs.getPriceOnline());
        setSearchParameter(price_story_imageview,sqs.getPriceStory());
        setSearchParameter(rockets_needed_to_destroy_imageview,sqs.getRocketsNeededToDestroy());
        setSearchParameter(wheels_imageview,sqs.getWheels());
    }

    /**
     * Parses the field as a base-10 int into the attribute. For example, "120" stores 120, and
     * "-5" stores -5, since parseInt accepts a sign. An empty field stores 0 and switches the
     * attribute to IGNORED. Text such as "12a" or " 12" (parseInt does not trim spaces) leaves the
     * attribute's value untouched, clears the success flag and marks the field red.
     */
    public void readInEditTexts(EditText edittext,SearchAttribute searchAttribute)
    {
        // A field read again loses the red and the activated state of an earlier failed apply.
        edittext.setTextColor(getResources().getColor(R.color.colorText));
        // Cleared together with the colour, so a field corrected since the last failed build no
        // longer shows as an error.
        edittext.setActivated(false);
        try
        {
            // Values outside the int range also throw NumberFormatException and take the error
            // path below.
            searchAttribute.setValueInt(Integer.parseInt(edittext.getText().toString()));
        }
        catch (java.lang.NumberFormatException e)
        {
            if(edittext.getText().toString().equals(""))
            {
                // Value 0 plus IGNORED is the pair that the restore method and the query builder
                // treat as no filter on this attribute.
                searchAttribute.setValueInt(0);
                searchAttribute.setSearchParameter(SearchParameter.IGNORED);
            }
            else
            {
                // Only the flag is changed here; the caller decides what to do with it after the
                // whole build finishes, so every bad field gets marked, not just the first one.
                createSearchQuerySettingSuccessfull = false;
                edittext.setTextColor(getResources().getColor(R.color.colorRed));
                edittext.setActivated(true);
            }
        }
    }

    /**
     * A checked box means the filter must equal 1; an unchecked box leaves the column unfiltered
     * rather than requiring 0.
     */
    public int readInCheckBoxes(CheckBox checkbox, SearchAttribute searchAttribute)
    {
        int value;

        if(checkbox.isChecked())
        {
            searchAttribute.setSearchParameter(SearchParameter.EXACTLY_LIKE);
            value = 1;
        }
        else
        {
            searchAttribute.setSearchParameter(SearchParameter.IGNORED);
            value = 0;
        }

        return value;
    }

    /**
     * Maps the icon's current drawable back to a comparison by instance identity. It returns null
     * if the icon shows none of the three, which the shown code never does for the numeric icons,
     * since they start at smaller_than and only cycle among the three.
     */
    public SearchParameter getSearchParameter(ImageView imageview)
    {
        SearchParameter searchParameter = null;

        if(imageview.getDrawable() == smaller_than)
        {
            searchParameter = SearchParameter.SMALLER_THAN;
        }
        else if(imageview.getDrawable() == bigger_than)
        {
            searchParameter = SearchParameter.BIGGER_THAN;
        }
        else if(imageview.getDrawable() == exactly_like)
        {
            searchParameter = SearchParameter.EXACTLY_LIKE;
        }

        return searchParameter;
    }

    /**
     * Inverse of getSearchParameter. Any other parameter, IGNORED included, leaves the icon's
     * drawable unchanged.
     */
    public void setSearchParameter(ImageView imageview, SearchAttribute searchAttribute)
    {
        if(searchAttribute.getSearchParameter() == SearchParameter.BIGGER_THAN)
        {
            imageview.setImageDrawable(bigger_than);
        }
        else if(searchAttribute.getSearchParameter() == SearchParameter.SMALLER_THAN)
        {
            imageview.setImageDrawable(smaller_than);
        }
        else if(searchAttribute.getSearchParameter() == SearchParameter.EXACTLY_LIKE)
        {
            imageview.setImageDrawable(exactly_like);
        }
    }

    /**
     * The selected entry decides the mode: "Any" turns the filter off, and any other entry
     * requires an exact match. The array passed in must be the one that filled this spinner, so
     * the position indexes the shown entry.
     */
    public SearchParameter getSpinnerSearchParameter(Spinner spinner, String[] values)
    {
        SearchParameter searchParameter = null;

        if(values[spinner.getSelectedItemPosition()].equals("Any"))
        {
            searchParameter = SearchParameter.IGNORED;
        }
        else
        {
            searchParameter = SearchParameter.EXACTLY_LIKE;
        }

        return searchParameter;
    }


    /**
     * Shared click listener for the comparison icons; the view it receives is always one of those
     * ImageViews, so the cast holds.
     */
    class imageClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            onClickImageView((ImageView)v);
        }
    }

    /**
     * Cycles the icon through smaller_than, bigger_than, exactly_like and back to smaller_than.
     * For example, two taps on a fresh icon turn a "less than" filter into an exact match. An icon
     * showing any other drawable stays as it is.
     */
    public void onClickImageView(ImageView imageview)
    {
        if(imageview.getDrawable() == smaller_than)
        {
            imageview.setImageDrawable(bigger_than);
        }
        else if (imageview.getDrawable() == bigger_than)
        {
            imageview.setImageDrawable(exactly_like);
        }
        else if (imageview.getDrawable() == exactly_like)
        {imageview.setImageDrawable(smaller_than);}
    }
}
