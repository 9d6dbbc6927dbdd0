/*
 * Builds the aircraft search form, which has six numeric fields, each paired with an icon that
 * cycles its comparison, plus four dropdowns, a sort-direction icon and four collapsible sections.
 * On apply, createSearchQuerySettings reads every widget into a new SearchQuerySettings. If every
 * non-empty number parsed, the result becomes the aircraft, current and vehicle settings in
 * StaticObjects, and Cars_Activity is started. The settings are also stored into
 * StaticObjects.sqsAircrafts when the fragment stops or its view is destroyed, and onCreateView
 * writes them back into the widgets. The comparison and sort state live only in which Drawable
 * instance each icon shows, so the drawables must be loaded before any widget is set up.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.animations.Car_Description_Animations;
import com.jalrelix.gta_database.database.SQL_Template.VehicleEntry;
import com.jalrelix.gta_database.database.SearchAttribute;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettings;
import com.jalrelix.gta_database.utils.StaticObjects;

import java.util.Arrays;
import java.util.List;

public class Vehicle_Filter_Aircrafts_Fragment extends Fragment {

  EditText passengers, max_speed, weight, price_online, price_story, rockets_needet_to_destroy;
  Spinner spinner_manufacturers, spinner_purchase_site, spinner_dlc, spinner_sort_by;
  private ImageView sortby_imageview;
  LinearLayout linlayout_general, linlayout_performance, linlayout_purchase, linlayout_other, linlayout_general_to_press,
      linlayout_performance_to_press, linlayout_purchase_to_press, linlayout_other_to_press, linlayout_apply;
  ImageView passengers_imageview, max_speed_imageview, weight_imageview, price_online_imageview, price_story_imageview, rockets_needed_to_destroy_imageview,
      arrow_general, arrow_performance, arrow_purchase, arrow_other;
  View view;
  /**
   * These three instances are also the state of each comparison icon. getSearchParameter and
   * onClickImageView compare the shown drawable with == against them, so an icon given any other
   * Drawable object maps to no comparison.
   */
  Drawable smaller_than, bigger_than, exactly_like;
  private Drawable ascending, descending;
  /**
   * Set back to true at the start of every createSearchQuerySettings call and cleared by
   * readInEditTexts when a field is neither empty nor an integer. The apply handler reads it right
   * after building the settings.
   */
  boolean createSearchQuerySettingSuccessfull = true;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without attaching, because the fragment framework adds the returned view to the
    // container itself.
    view = inflater.inflate(R.layout.fragment_vehicle_filter_aircrafts, container, false);
    // LOAD STATIC IMAGES
    smaller_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_smaller_than_black_24dp);
    bigger_than = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_bigger_than_black_24dp);
    exactly_like = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_equals_black_24dp);
    ascending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_ascending_black_24dp);
    descending = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.ic_descending_black_24dp);
    createEditTextsETC();
    setSpinnerAdapters();
    // Restoring comes after setSpinnerAdapters because setSelection needs the adapters in place,
    // and the saved positions index the same arrays the adapters were built from.
    if (StaticObjects.sqsAircrafts != null) {
      setSearchQuerrySettingstoVehicleFilter(StaticObjects.sqsAircrafts);
    }
    sortby_imageview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any sort icon other than the ascending one is switched to ascending, so the toggle only
        // ever alternates between the two sort drawables.
        if (sortby_imageview.getDrawable().equals(ascending)) {
          sortby_imageview.setImageDrawable(descending);
        } else {
          sortby_imageview.setImageDrawable(ascending);
        }
      }
    });
    linlayout_apply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The result is stored before the success check, so it is kept even when a field failed.
        // In that case the bad fields stay red and no navigation happens.
        StaticObjects.sqsAircrafts = createSearchQuerySettings();
        if (createSearchQuerySettingSuccessfull) {
          StaticObjects.sqs = StaticObjects.sqsAircrafts;
          StaticObjects.sqsVehicle = StaticObjects.sqsAircrafts;
          // The host activity is finished and Cars_Activity is started with CLEAR_TOP, which
          // removes any activities sitting above an existing Cars_Activity in the task.
          Intent intent = new Intent(getActivity(), Cars_Activity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          getActivity().finish();
          getActivity().startActivity(intent);
        }
      }
    });

    // Each header row toggles only its own section and arrow, so any combination of sections can
    // be open at once.
    linlayout_general_to_press.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slideup_slidedown_layout(linlayout_general, arrow_general);
      }
    });
    linlayout_performance_to_press.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slideup_slidedown_layout(linlayout_performance, arrow_performance);
      }
    });
    linlayout_purchase_to_press.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slideup_slidedown_layout(linlayout_purchase, arrow_purchase);
      }
    });
    linlayout_other_to_press.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        slideup_slidedown_layout(linlayout_other, arrow_other);
      }
    });
    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
    // Both onStop and onDestroyView rebuild the settings from the current widgets, so the latest
    // edits replace the stored settings either way. Each rebuild also clears earlier red markings,
    // because readInEditTexts resets every field first.
    StaticObjects.sqsAircrafts = createSearchQuerySettings();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    StaticObjects.sqsAircrafts = createSearchQuerySettings();
  }

  /**
   * Must run after inflation and after the drawables are loaded. It sets the defaults: every
   * comparison shows smaller_than, sort shows ascending, and only the General section is open.
   */
  public void createEditTextsETC() {
    passengers = (EditText) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_edittext_passengers);
    max_speed = (EditText) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_edittext_max_speed);
    weight = (EditText) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_edittext_weight);
    price_online = (EditText) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_edittext_price_online);
    price_story = (EditText) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_edittext_price_story);
    rockets_needet_to_destroy = (EditText) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_edittext_rockets_needed_to_destroy);
    passengers_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_passengers);
    passengers_imageview.setImageDrawable(smaller_than);
    passengers_imageview.setOnClickListener(new ImageClick());
    max_speed_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_max_speed);
    max_speed_imageview.setImageDrawable(smaller_than);
    max_speed_imageview.setOnClickListener(new ImageClick());
    weight_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_weight);
    weight_imageview.setImageDrawable(smaller_than);
    weight_imageview.setOnClickListener(new ImageClick());
    price_online_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_price_online);
    price_online_imageview.setImageDrawable(smaller_than);
    price_online_imageview.setOnClickListener(new ImageClick());
    price_story_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_price_story);
    price_story_imageview.setImageDrawable(smaller_than);
    price_story_imageview.setOnClickListener(new ImageClick());
    rockets_needed_to_destroy_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_rockets_needed_to_destroy);
    rockets_needed_to_destroy_imageview.setImageDrawable(smaller_than);
    rockets_needed_to_destroy_imageview.setOnClickListener(new ImageClick());
    sortby_imageview = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_imageview_sortby);
    sortby_imageview.setImageDrawable(ascending);
    linlayout_general = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_general);
    linlayout_general.setVisibility(View.VISIBLE);
    linlayout_performance = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_performance);
    linlayout_performance.setVisibility(View.GONE);
    linlayout_purchase = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_purchase);
    linlayout_purchase.setVisibility(View.GONE);
    linlayout_other = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_other);
    linlayout_other.setVisibility(View.GONE);
    linlayout_general_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_general_textview);
    linlayout_performance_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_performance_textview);
    linlayout_purchase_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_purchase_textview);
    linlayout_other_to_press = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_other_textview);
    arrow_general = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_general_arrow);
    arrow_performance = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_performance_arrow);
    arrow_purchase = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_purchase_arrow);
    arrow_other = (ImageView) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_other_arrow);
    linlayout_apply = (LinearLayout) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_linlayout_apply);
    spinner_manufacturers = (Spinner) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_manufacturer);
    spinner_purchase_site = (Spinner) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_purchase_site);
    spinner_dlc = (Spinner) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_contained_in_dlc);
    spinner_sort_by = (Spinner) view.findViewById(R.id.vehicle_filter_aircrafts_fragment_spinner_sort_by);
  }

  /**
   * Each spinner shows the same array that createSearchQuerySettings indexes by selected position,
   * so item n always matches array entry n. Sort-by is different: it displays
   * R.array.vehicle_sort_by, but the code reads VehicleEntry.vehicle_sort_by, so both arrays must
   * keep the same order.
   */
  public void setSpinnerAdapters() {

    List<String> list_manufacturers = Arrays.asList(VehicleEntry.manufacturers_aircrafts);
    List<String> list_purchase_site = Arrays.asList(VehicleEntry.purchase_sites_aircrafts);
    List<String> list_dlc = Arrays.asList(VehicleEntry.gta5_dlcs);
    List<String> list_sort_by = Arrays.asList(getResources().getStringArray(R.array.vehicle_sort_by));
    spinner_manufacturers.setAdapter(setAdapter(list_manufacturers));
    spinner_purchase_site.setAdapter(setAdapter(list_purchase_site));
    spinner_dlc.setAdapter(setAdapter(list_dlc));
    spinner_sort_by.setAdapter(setAdapter(list_sort_by));
  }

  public void setSearchQuerrySettingstoVehicleFilter(SearchQuerySettings sqs) {
    // A stored 0 is left out of the field. For example, an empty passengers field was stored as 0
    // with IGNORED, comes back empty, and is again treated as ignored on the next read.
    if (sqs.getPassengers().getFirstValueInt() != 0) {
      passengers.setText(sqs.getPassengers().getFirstValueString());
    }
    if (sqs.getMaxSpeed().getFirstValueInt() != 0) {
      max_speed.setText(sqs.getMaxSpeed().getFirstValueString());
    }
    if (sqs.getWeight().getFirstValueInt() != 0) {
      weight.setText(sqs.getWeight().getFirstValueString());
    }
    if (sqs.getPriceOnline().getFirstValueInt() != 0) {
      price_online.setText(sqs.getPriceOnline().getFirstValueString());
    }
    if (sqs.getPriceStory().getFirstValueInt() != 0) {
      price_story.setText(sqs.getPriceStory().getFirstValueString());
    }
    if (sqs.getRocketsNeededToDestroy().getFirstValueInt() != 0) {
      rockets_needet_to_destroy.setText(sqs.getRocketsNeededToDestroy().getFirstValueString());
    }
    // Spinners are restored from the stored position, not by searching for the stored string, so
    // reordering the arrays would shift the restored choices.
    spinner_manufacturers.setSelection(sqs.getManufacturer().getCurrentSelection());
    spinner_dlc.setSelection(sqs.getContainedInDLC().getCurrentSelection());
    spinner_purchase_site.setSelection(sqs.getPurchaseSite().getCurrentSelection());
    // The sort column and direction are read back from the saved "column asc|desc".
    String[] sortby = sqs.getSortby().split(" ");
    // The column name is mapped back to its index in VehicleEntry.vehicle_sort_by. For example, a
    // saved sort beginning with entry 2 selects spinner item 2.
    spinner_sort_by.setSelection(Arrays.asList(VehicleEntry.vehicle_sort_by).indexOf(sortby[0]));
    // Any direction word other than "desc" shows the ascending icon.
    sortby_imageview.setImageDrawable(sortby[1].equals("desc") ? descending : ascending);
    // A comparison of IGNORED matches none of the branches in setSearchParameter, so those icons
    // keep the smaller_than default from createEditTextsETC.
    setSearchParameter(passengers_imageview, sqs.getPassengers());
    setSearchParameter(max_speed_imageview, sqs.getMaxSpeed());
    setSearchParameter(weight_imageview, sqs.getWeight());
    setSearchParameter(price_online_imageview, sqs.getPriceOnline());
    setSearchParameter(price_story_imageview, sqs.getPriceStory());
    setSearchParameter(rockets_needed_to_destroy_imageview, sqs.getRocketsNeededToDestroy());
  }

  /**
   * Spinner positions map one to one onto list indexes, which the rest of the fragment relies on.
   */
  public ArrayAdapter<String> setAdapter(List<String> list) {
    // Spinner Drop down elements
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,
        list);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    return adapter;
  }

  /**
   * isShown is true only when the layout and all its ancestors are visible. An open section starts
   * its slide-up and is hidden at once. A closed section is made visible before its slide-down
   * starts, and the arrow is switched to match.
   */
  public void slideup_slidedown_layout(LinearLayout linlayout, ImageView arrow) {
    if (linlayout.isShown()) {
      Car_Description_Animations slideUp = new Car_Description_Animations();
      slideUp.slide_up(getActivity(), linlayout);
      linlayout.setVisibility(View.GONE);
      arrow.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
    } else {
      linlayout.setVisibility(View.VISIBLE);
      arrow.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
      Car_Description_Animations slideDown = new Car_Description_Animations();
      slideDown.slide_down(getActivity(), linlayout);
    }
  }

  public SearchQuerySettings createSearchQuerySettings() {
    // A fresh object is built on each call, so no value or comparison from an earlier build
    // carries over.
    SearchQuerySettings sqs = new SearchQuerySettings();
    createSearchQuerySettingSuccessfull = true;

    if (sqs != null) {
      // The comparison is set before readInEditTexts because an empty field replaces it with
      // IGNORED. In the reverse order, empty fields would filter on the value 0.
      sqs.getPassengers().setSearchParameter(getSearchParameter(passengers_imageview));
      readInEditTexts(passengers, sqs.getPassengers());
      sqs.getMaxSpeed().setSearchParameter(getSearchParameter(max_speed_imageview));
      readInEditTexts(max_speed, sqs.getMaxSpeed());
      sqs.getWeight().setSearchParameter(getSearchParameter(weight_imageview));
      readInEditTexts(weight, sqs.getWeight());
      sqs.getPriceOnline().setSearchParameter(getSearchParameter(price_online_imageview));
      readInEditTexts(price_online, sqs.getPriceOnline());
      sqs.getPriceStory().setSearchParameter(getSearchParameter(price_story_imageview));
      readInEditTexts(price_story, sqs.getPriceStory());
      sqs.getRocketsNeededToDestroy().setSearchParameter(getSearchParameter(rockets_needed_to_destroy_imageview));
      readInEditTexts(rockets_needet_to_destroy, sqs.getRocketsNeededToDestroy());

      // Both Plane and Helicopter are always added with EXACTLY_LIKE, so results are limited to
      // aircraft whatever else the form says.
      sqs.getType().addValueString("Plane");
      sqs.getType().addValueString("Helicopter");
      sqs.getType().setSearchParameter(SearchParameter.EXACTLY_LIKE);
      // For each spinner, the chosen string becomes the value and the position is kept for
      // restoring. Choosing "Any" turns the filter into IGNORED through getSpinnerSearchParameter.
      sqs.getManufacturer().addValueString(VehicleEntry.manufacturers_aircrafts[spinner_manufacturers.getSelectedItemPosition()]);
      sqs.getManufacturer().setCurrentSelection(spinner_manufacturers.getSelectedItemPosition());
      sqs.getManufacturer().setSearchParameter(getSpinnerSearchParameter(spinner_manufacturers, VehicleEntry.manufacturers_aircrafts));
      sqs.getContainedInDLC().addValueString(VehicleEntry.gta5_dlcs[spinner_dlc.getSelectedItemPosition()]);
      sqs.getContainedInDLC().setCurrentSelection(spinner_dlc.getSelectedItemPosition());
      sqs.getContainedInDLC().setSearchParameter(getSpinnerSearchParameter(spinner_dlc, VehicleEntry.gta5_dlcs));
      sqs.getPurchaseSite().addValueString(VehicleEntry.purchase_sites_aircrafts[spinner_purchase_site.getSelectedItemPosition()]);
      sqs.getPurchaseSite().setCurrentSelection(spinner_purchase_site.getSelectedItemPosition());
      sqs.getPurchaseSite().setSearchParameter(getSpinnerSearchParameter(spinner_purchase_site, VehicleEntry.purchase_sites_aircrafts));
      // Example: sort item 0 with the ascending icon gives VehicleEntry.vehicle_sort_by[0] + "
      // asc", the format that setSearchQuerrySettingstoVehicleFilter splits on the space.
      if (sortby_imageview.getDrawable().equals(ascending)) {
        sqs.setSortby(VehicleEntry.vehicle_sort_by[spinner_sort_by.getSelectedItemPosition()] + " asc");
      } else {
        sqs.setSortby(VehicleEntry.vehicle_sort_by[spinner_sort_by.getSelectedItemPosition()] + " desc");
      }
    }
    return sqs;
  }

  /**
   * Possible outcomes: "120" stores 120 and keeps the chosen comparison. "" stores 0 with IGNORED.
   * "12a", or a number beyond the int range, leaves the value unset, marks the field red and
   * clears the success flag. A leading minus, as in "-5", parses normally.
   */
  public void readInEditTexts(EditText edittext, SearchAttribute searchAttribute) {
    // A field read again loses the red and the activated state of an earlier failed apply.
    edittext.setTextColor(getResources().getColor(R.color.colorText));
    edittext.setActivated(false);
    try {
      searchAttribute.setValueInt(Integer.parseInt(edittext.getText().toString()));
    } catch (NumberFormatException nfe) {
      if (edittext.getText().toString().equals("")) {
        searchAttribute.setValueInt(0);
        searchAttribute.setSearchParameter(SearchParameter.IGNORED);
      } else {
        createSearchQuerySettingSuccessfull = false;
        // Marks the bad field red; the next read of the field resets the colour.
        edittext.setTextColor(getResources().getColor(R.color.colorRed));
        edittext.setActivated(true);
      }
    }
  }

  /**
   * Uses identity comparison and returns null for any other drawable. Icons only ever receive the
   * three shared instances, from createEditTextsETC, setSearchParameter and onClickImageView.
   */
  public SearchParameter getSearchParameter(ImageView imageview) {
    if (imageview.getDrawable() == smaller_than) {
      return SearchParameter.SMALLER_THAN;
    } else if (imageview.getDrawable() == bigger_than) {
      return SearchParameter.BIGGER_THAN;
    } else if (imageview.getDrawable() == exactly_like) {
      return SearchParameter.EXACTLY_LIKE;
    } else {
      return null;
    }
  }

  /**
   * The reverse of getSearchParameter. IGNORED or null leaves the icon as it is.
   */
  public void setSearchParameter(ImageView imageview, SearchAttribute searchAttribute) {
    if (searchAttribute.getSearchParameter() == SearchParameter.BIGGER_THAN) {
      imageview.setImageDrawable(bigger_than);
    } else if (searchAttribute.getSearchParameter() == SearchParameter.SMALLER_THAN) {
      imageview.setImageDrawable(smaller_than);
    } else if (searchAttribute.getSearchParameter() == SearchParameter.EXACTLY_LIKE) {
      imageview.setImageDrawable(exactly_like);
    }
  }

  /**
   * s is indexed by the spinner's position, so it must be the array that spinner's adapter was
   * built from.
   */
  public SearchParameter getSpinnerSearchParameter(Spinner spinner, String[] s) {
    return (s[spinner.getSelectedItemPosition()].equals("Any")) ? SearchParameter.IGNORED : SearchParameter.EXACTLY_LIKE;
  }

  /**
   * Each icon gets its own instance, and v is always the clicked icon, so the cast holds.
   */
  class ImageClick implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      onClickImageView((ImageView) v);
    }
  }

  /**
   * Cycles smaller, bigger, exactly, then smaller again. For example, two taps from the default
   * smaller_than reach exactly_like, and a third tap returns to smaller_than.
   */
  public void onClickImageView(ImageView imageview) {
    if (imageview.getDrawable() == smaller_than) {
      imageview.setImageDrawable(bigger_than);
    } else if (imageview.getDrawable() == bigger_than) {
      imageview.setImageDrawable(exactly_like);
    } else if (imageview.getDrawable() == exactly_like) {
      imageview.setImageDrawable(smaller_than);
    }
  }


}
