/*
 * Robolectric tests for the cheats list, the favourite star, the favourites screen, and the query
 * and formatting helpers behind them. The screen tests drive real activities and call settle after
 * each action, because lists are filled by AsyncTasks and the main looper. shownList then finds
 * the pager page whose left edge equals the pager's scroll position. Expected names and ids come
 * from the bundled data the database manager serves. Favourites are written straight into that
 * database. query runs the loader's background step on the test thread, so the query building is
 * checked without threads.
 */
package com.jalrelix.gta_database;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrelix.gta_database.activities.Cheats_Activity;
import com.jalrelix.gta_database.activities.Favourites_Activity;
import com.jalrelix.gta_database.database.SQL_Template.Cheat_Entry;
import com.jalrelix.gta_database.database.SearchAttribute;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettingsCheats;
import com.jalrelix.gta_database.database.multithreading.AsyncCheatLoaderTask;
import com.jalrelix.gta_database.database.multithreading.CheatDataHolder;
import com.jalrelix.gta_database.listview_adapters.CheatsAdapterRecyclerView;
import com.jalrelix.gta_database.utils.Cheat;
import com.jalrelix.gta_database.utils.StaticObjects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** J12 cheats screen, J13 cheat favourite, J14 favourites screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CheatsTest {

    @Test
    public void cheatsOpenOnPsListGenresSwitchPlatformAndKeepItOnRotation() throws Exception {
        // setup takes the activity through create, start and resume; try-with-resources closes the
        // controller when the test ends.
        try (ActivityController<Cheats_Activity> controller = Robolectric.buildActivity(Cheats_Activity.class).setup()) {
            // The first page's list loads in the background, so its rows exist only after settle.
            settle();
            Activity activity = controller.get();
            TabLayout tabs = activity.findViewById(R.id.tablayout);
            int[] titles = {R.string.cheats_tab_player, R.string.cheats_tab_guns, R.string.cheats_tab_vehicles, R.string.cheats_tab_world};
            // Four tabs in fixed order: player, guns, vehicles, world.
            for (int i = 0; i < 4; i++) {
                assertEquals(activity.getString(titles[i]), tabs.getTabAt(i).getText());
            }
            // On the PS start the player page has one row: the phone code with hyphens, the
            // keyboard code hidden, the first button from the PS set and the third button row
            // hidden.
            View row = shownList(activity).getChildAt(0);
            assertEquals(Arrays.asList("Iron Lungs"), names(shownList(activity), R.id.list_item_cheats_psxbox_name));
            assertEquals("15-550-147-721", text(row, R.id.list_item_cheats_psxbox_cellphone_cheat));
            assertEquals(View.GONE, row.findViewById(R.id.list_item_cheats_keyboard_cheat).getVisibility());
            assertEquals(R.mipmap.ps_button_kreis, image(row, R.id.list_item_cheats_psxbox_imageview_01));
            assertEquals(View.GONE, row.findViewById(R.id.list_item_cheats_linlayout_row_3).getVisibility());

            ((ViewPager) activity.findViewById(R.id.pager_ps)).setCurrentItem(2, false);
            settle();
            // Page 2 is the vehicles tab; jumping there without a smooth scroll loads its list,
            // where only the second row shows a third button row.
            RecyclerView list = shownList(activity);
            assertEquals(Arrays.asList("Summon Dune Runner", "Slick Tyres"), names(list, R.id.list_item_cheats_psxbox_name));
            assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.list_item_cheats_linlayout_row_3).getVisibility());

            // Switching to PC reloads the lists: the keyboard code appears and the button images
            // are hidden.
            activity.findViewById(R.id.button_cheats_pc).performClick();
            settle();
            row = shownList(activity).getChildAt(0);
            assertEquals("DEEPBREATH", text(row, R.id.list_item_cheats_keyboard_cheat));
            assertEquals(View.GONE, row.findViewById(R.id.list_item_cheats_images).getVisibility());

            activity.findViewById(R.id.button_cheats_xbox).performClick();
            settle();
            // On XBOX the same button slot now resolves to the XBOX picture instead of the PS one.
            assertEquals(R.mipmap.xbox_button_b, image(shownList(activity).getChildAt(0), R.id.list_item_cheats_psxbox_imageview_01));

            // recreate simulates a rotation; the platform chosen before it must survive.
            controller.recreate();
            settle();
            activity = controller.get();
            ((ViewPager) activity.findViewById(R.id.pager_ps)).setCurrentItem(3, false);   // a page built after the rotation
            settle();
            // Page 3 had no view before the recreate, so its XBOX image shows that the new
            // activity kept the platform rather than falling back to PS.
            assertEquals(R.mipmap.xbox_button_y, image(shownList(activity).getChildAt(0), R.id.list_item_cheats_psxbox_imageview_02));
        }
    }

    @Test
    public void starTogglesItsImageAndTheFavoriteColumn() throws Exception {
        try (ActivityController<Cheats_Activity> controller = Robolectric.buildActivity(Cheats_Activity.class).setup()) {
            settle();
            // Row 0 on the PS start is Iron Lungs, cheat id 6, which favorite reads back from the
            // database.
            ImageView star = shownList(controller.get()).getChildAt(0).findViewById(R.id.list_item_cheats_psxbox_imageview_favorites);
            // Each click writes the column at once, with no settle needed, and swaps the star
            // drawable.
            star.performClick();
            assertEquals(1, favorite(6));
            assertEquals(R.drawable.ic_star_gold_38dp, shadowOf(star.getDrawable()).getCreatedFromResId());
            star.performClick();
            assertEquals(0, favorite(6));
            assertEquals(R.drawable.ic_star_border_gold_38dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void favouritesListTabsAndFilterByTypeOrPlatform() throws Exception {
        // Vehicles 1, 5 and 8 are marked as favourites directly in the database before the screen
        // starts.
        for (int id : new int[]{1, 5, 8}) StaticObjects.databaseManager.setVehicleFavorite(id, true);
        StaticObjects.databaseManager.setCheatFavorite(1, true);   // PC Iron Lungs
        StaticObjects.databaseManager.setCheatFavorite(6, true);   // PS Iron Lungs
        try (ActivityController<Favourites_Activity> controller = Robolectric.buildActivity(Favourites_Activity.class).setup()) {
            settle();
            AppCompatActivity activity = controller.get();
            // The vehicles tab is shown first, listing the three favourites.
            assertEquals(Arrays.asList("Alpha Coupe", "Hornet Gunship", "Marlin Runabout"), vehicleNames(activity));

            // The filter dialog shows only the section of the active tab; spinner position 1 on
            // the vehicle side is Boat, which leaves only the boat.
            AlertDialog dialog = openFilter(activity);
            assertEquals(View.GONE, dialog.findViewById(R.id.dialog_favorites_linlayout_cheats).getVisibility());
            assertEquals("Boat", ((Spinner) dialog.findViewById(R.id.dialog_favourites_filter_cars_spinner)).getAdapter().getItem(1));
            choose(dialog, R.id.dialog_favourites_filter_cars_spinner, 1);
            assertEquals(Arrays.asList("Marlin Runabout"), vehicleNames(activity));
            choose(openFilter(activity), R.id.dialog_favourites_filter_cars_spinner, 0);   // Any
            assertEquals(3, vehicleNames(activity).size());

            // Tapping the cheats label swaps which underline view is visible and lists both cheat
            // favourites.
            activity.findViewById(R.id.app_bar_favourites_textview_cheats).performClick();
            settle();
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.app_bar_favourites_view_vehicles).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.app_bar_favourites_view_cheats).getVisibility());
            RecyclerView cheats = activity.findViewById(R.id.cheats_psxbox_recyclerview);
            assertEquals(2, cheats.getChildCount());

            // Cheat filter positions are 0 PC, 1 PS and 2 XBOX; PS rows show button images, PC
            // rows the keyboard code, and XBOX has no favourite, so the no-results view appears.
            dialog = openFilter(activity);
            assertEquals(View.GONE, dialog.findViewById(R.id.dialog_favorites_linlayout_vehicles).getVisibility());
            choose(dialog, R.id.dialog_favourites_filter_cheats_spinner, 1);   // PS
            assertEquals(1, cheats.getChildCount());
            assertEquals(View.VISIBLE, cheats.getChildAt(0).findViewById(R.id.list_item_cheats_images).getVisibility());
            choose(openFilter(activity), R.id.dialog_favourites_filter_cheats_spinner, 0);   // PC
            assertEquals(View.VISIBLE, cheats.getChildAt(0).findViewById(R.id.list_item_cheats_keyboard_cheat).getVisibility());
            choose(openFilter(activity), R.id.dialog_favourites_filter_cheats_spinner, 2);   // XBOX: none
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cheat_no_results).getVisibility());
        }
    }

    @Test
    public void cheatQueryJoinsPlatformGenreAndFavouriteConditions() {
        // Cheat 12 is starred so that the last query below has a match.
        StaticObjects.databaseManager.setCheatFavorite(12, true);
        assertEquals(15, query(new SearchQuerySettingsCheats()).size());   // all ignored: no WHERE
        // A fresh settings object ignores every attribute; setting platform and genre together
        // leaves only ids 13 and 14.
        SearchQuerySettingsCheats sqs = new SearchQuerySettingsCheats();
        exactly(sqs.getPlatform(), "XBOX");
        exactly(sqs.getGenre(), "Vehicle");
        List<Cheat> found = query(sqs);
        assertEquals(Arrays.asList(13, 14), Arrays.asList(found.get(0).getId(), found.get(1).getId()));
        sqs = new SearchQuerySettingsCheats();
        // Adding the favourite condition narrows XBOX weapon cheats to the one starred row, which
        // comes back with is_favourite set.
        exactly(sqs.getIsFavorite(), "1");
        exactly(sqs.getPlatform(), "XBOX");
        exactly(sqs.getGenre(), "Weapon");
        found = query(sqs);
        assertEquals(1, found.size());
        assertEquals(12, found.get(0).getId());
        assertTrue(found.get(0).is_favourite());
    }

    @Test
    public void buttonCodesMapToTheImagesOfTheirPlatform() {
        // Codes image08 to image11 are the four face buttons; the same code gives the matching
        // button of each platform.
        assertEquals(R.mipmap.ps_button_x, Cheat_Entry.getIdtoImageByString("image08", "PS"));
        assertEquals(R.mipmap.xbox_button_a, Cheat_Entry.getIdtoImageByString("image08", "XBOX"));
        assertEquals(R.mipmap.ps_button_kreis, Cheat_Entry.getIdtoImageByString("image09", "PS"));   // same column,
        assertEquals(R.mipmap.xbox_button_b, Cheat_Entry.getIdtoImageByString("image09", "XBOX"));    // same button
        assertEquals(R.mipmap.ps_button_viereck, Cheat_Entry.getIdtoImageByString("image10", "PS"));
        assertEquals(R.mipmap.xbox_button_x, Cheat_Entry.getIdtoImageByString("image10", "XBOX"));
        assertEquals(R.mipmap.ps_button_dreieck, Cheat_Entry.getIdtoImageByString("image11", "PS"));
        assertEquals(R.mipmap.xbox_button_y, Cheat_Entry.getIdtoImageByString("image11", "XBOX"));
        // For each code image00 to image11, both platforms have a picture and the two pictures
        // differ.
        for (int i = 0; i < 12; i++) {
            String code = String.format("image%02d", i);
            int ps = Cheat_Entry.getIdtoImageByString(code, "PS");
            int xbox = Cheat_Entry.getIdtoImageByString(code, "XBOX");
            assertTrue(code, ps != 0 && xbox != 0 && ps != xbox);
        }
        assertEquals(0, Cheat_Entry.getIdtoImageByString("-1", "PS"));   // empty slot: no image
        assertEquals(0, Cheat_Entry.getIdtoImageByString("-1", "XBOX"));
    }

    @Test
    public void hyphensSplitThePhoneNumberInThreesFromTheEnd() {
        // setHyphen uses none of the adapter's data, so an empty list is enough.
        CheatsAdapterRecyclerView adapter = new CheatsAdapterRecyclerView(new ArrayList<Cheat>());
        // Groups of three are counted from the right, so 15550147721 splits as 15, 550, 147, 721;
        // three digits or fewer, empty included, get no hyphen.
        assertEquals("15-550-147-721", adapter.setHyphen("15550147721"));
        assertEquals("123-456", adapter.setHyphen("123456"));
        assertEquals("1-234", adapter.setHyphen("1234"));
        assertEquals("123", adapter.setHyphen("123"));
        assertEquals("", adapter.setHyphen(""));
    }

    /** Runs the main looper and waits for every queued AsyncTask, until nothing new is queued. */
    private static void settle() throws Exception {
        // Three rounds cover tasks that queue more tasks: each round runs main-looper work, then
        // waits for a marker on the serial executor, which finishes only after every task queued
        // before it.
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idle();
            FutureTask<Void> marker = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(marker);
            // The 20-second limit turns a stuck task into a failure instead of a hang.
            marker.get(20, TimeUnit.SECONDS);
        }
        // A last idle delivers the results the final tasks posted back to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * ViewPager keeps neighbouring pages as children too; the one whose left edge equals the
     * scroll offset is the page on screen.
     */
    private static RecyclerView shownList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.pager_ps);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.cheats_psxbox_recyclerview);
        }
        throw new AssertionError("no page on screen");
    }

    /**
     * Reads one text view from each attached row, so only rows that have been laid out are
     * counted.
     */
    private static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), id));
        return names;
    }

    private static List<String> vehicleNames(Activity activity) {
        return names(activity.findViewById(R.id.vehicle_preview_recyclerview), R.id.preview_name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the drawable was created from, as recorded by its Robolectric
     * shadow.
     */
    private static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The filter dialog is a DialogFragment that the activity adds under the tag Info.
     */
    private static AlertDialog openFilter(AppCompatActivity activity) throws Exception {
        activity.findViewById(R.id.image_button_favourites_filter).performClick();
        settle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Info")).getDialog();
    }

    /**
     * The positive button applies the choice; settle waits for the list to reload.
     */
    private static void choose(AlertDialog dialog, int spinner, int position) throws Exception {
        ((Spinner) dialog.findViewById(spinner)).setSelection(position);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Reads the favorite column straight from the CHEATS table; the id must exist for getInt to
     * have a row.
     */
    private static int favorite(int id) {
        try (Cursor c = StaticObjects.databaseManager.getDb().rawQuery("SELECT favorite FROM CHEATS WHERE id = ?", new String[]{"" + id})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * A fresh attribute is ignored by the query; a value plus EXACTLY_LIKE turns it into a
     * condition.
     */
    private static void exactly(SearchAttribute attribute, String value) {
        attribute.addValueString(value);
        attribute.setSearchParameter(SearchParameter.EXACTLY_LIKE);
    }

    /**
     * The anonymous subclass can reach doInBackground and calls it directly on the test thread,
     * with the settings wrapped in a CheatDataHolder.
     */
    private static List<Cheat> query(SearchQuerySettingsCheats sqs) {
        CheatDataHolder holder = new CheatDataHolder();
        holder.sqsc = sqs;
        return new AsyncCheatLoaderTask() {
            List<Cheat> run() { return doInBackground(holder); }
        }.run();
    }
}
