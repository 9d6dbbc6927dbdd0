/*
 * Runs the vehicle list, name search, detail screen, favourite star and interstitial counter
 * through Robolectric activities against the app's database, and checks TextProcessing and the
 * overview fragments' weapon line directly. Background loads are awaited by polling: waitFor and
 * settle sleep and idle the main looper in turns. list waits for the loading bar to hide, and
 * names then lays out the RecyclerView and reads its row names. reset clears the static filter
 * fields and the ad counter and turns metric units and list images on before each test, since
 * these values persist in StaticObjects and preferences from one test to the next.
 */
package com.jalrelix.gta_database;

import static android.os.Looper.getMainLooper;
import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.activities.Favourites_Activity;
import com.jalrelix.gta_database.activities.Vehicle_Detail_Activity;
import com.jalrelix.gta_database.dialogs.Info_Dialog;
import com.jalrelix.gta_database.fragments.Aircrafts_Overview_Fragment;
import com.jalrelix.gta_database.fragments.Boats_Overview_Fragment;
import com.jalrelix.gta_database.fragments.Cars_Overview_Fragment;
import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.TextProcessing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Function;

/** J5-J9: vehicle list, name search, detail, favourite and the interstitial, run as a user does. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        StaticObjects.sqs = null;
        StaticObjects.sqsVehicle = null;
        // The counter is reset because the interstitial test depends on its exact value.
        StaticObjects.adCounter = 0;
        // Metric units are turned on because textProcessingFormatsByFlagAndSpecialValues turns
        // them off.
        StaticObjects.metrics = true;
        images(true);
    }

    @Test
    public void listShowsProgressThenAllVehiclesByNameWithIcons() throws Exception {
        // The controller is built without setup so that setup can run inside the synchronized
        // block.
        try (ActivityController<Cars_Activity> c = Robolectric.buildActivity(Cars_Activity.class)) {
            synchronized (StaticObjects.databaseManager) { // holds the search at getDb()
                c.setup();
                // While the monitor is held the bar must show; after the block the search can
                // finish, and list waits for the bar to become GONE.
                assertEquals(View.VISIBLE, c.get().findViewById(R.id.vehicle_loading_bar).getVisibility());
            }
            RecyclerView rv = list(c.get());
            assertEquals(View.GONE, c.get().findViewById(R.id.vehicle_loading_bar).getVisibility());
            // All eight vehicles, sorted by name.
            assertEquals(Arrays.asList("Alpha Coupe", "Brightwater Sedan", "Deepwell Explorer", "Hornet Gunship",
                    "Ironside Tracker", "Marlin Runabout", "Skylark Trainer", "Vexa Streetfighter"), names(rv));
            ImageView icon = rv.getChildAt(0).findViewById(R.id.preview_icon);
            // Icons arrive after the rows, so the test waits up to about 4 seconds for the first
            // icon.
            waitFor(() -> icon.getDrawable() != null);
            assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void typingSearchesNamesAndClearingStartsNoSearch() throws Exception {
        try (ActivityController<Cars_Activity> c = Robolectric.buildActivity(Cars_Activity.class).setup()) {
            RecyclerView rv = list(c.get());
            SearchView search = c.get().findViewById(R.id.searchbutton_cars);
            search.setIconified(false);
            // "ER" matches the five names containing "er" regardless of case, such as Brightwater
            // Sedan and Deepwell Explorer; submit is false, so the text change alone starts the
            // search.
            search.setQuery("ER", false);
            waitFor(() -> rv.getAdapter().getItemCount() == 5);
            assertEquals(Arrays.asList("Brightwater Sedan", "Deepwell Explorer", "Ironside Tracker", "Skylark Trainer",
                    "Vexa Streetfighter"), names(rv));
            // Clearing the query starts no search, so after settle the five filtered rows are
            // still there.
            search.setQuery("", false);
            settle();
            assertEquals(5, names(rv).size());
            search.setQuery("zzz", false);
            // "zzz" matches nothing: the RecyclerView becomes GONE and the empty-result text
            // shows.
            waitFor(() -> rv.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.vehicle_preview_textview).getVisibility());
        }
    }

    @Test
    public void tappingARowOpensTheDetailWithFormattedValuesImagesDescriptionInfoAndBack() throws Exception {
        try (ActivityController<Cars_Activity> c = Robolectric.buildActivity(Cars_Activity.class).setup()) {
            Intent intent = open(c.get(), "Ironside Tracker");
            // The row's Intent carries the vehicle's database id, 3 for Ironside Tracker, as the
            // vehicle_id extra.
            assertEquals(3, intent.getIntExtra("vehicle_id", 0));
            try (ActivityController<Vehicle_Detail_Activity> d = Robolectric.buildActivity(Vehicle_Detail_Activity.class, intent).setup()) {
                Vehicle_Detail_Activity a = d.get();
                assertEquals("Ironside Tracker", a.getSupportActionBar().getTitle());
                // Values arrive formatted by TextProcessing, whose rules the later test checks one
                // by one.
                assertEquals("3,000,000$", text(a, R.id.cars_fragment_purchase_price_online));
                assertEquals("N/A", text(a, R.id.cars_fragment_purchase_price_story));
                assertEquals("Tracks", text(a, R.id.cars_fragment_performance_drivetrain));
                assertEquals("9.800sec.", text(a, R.id.cars_fragment_performance_acceleration));
                assertEquals("Explosive Machine Gun, Grande launcher", text(a, R.id.cars_fragment_other_weapon));

                ViewPager pager = a.findViewById(R.id.cars_fragment_header_viewPager);
                // Five image pages; the centre pixel of each page goes into a set, so five
                // distinct colours mean five different pictures.
                assertEquals(5, pager.getAdapter().getCount());
                Set<Integer> colours = new HashSet<>();
                for (int p = 0; p < 5; p++) {
                    // The page is switched without smooth scrolling, then the test idles so the
                    // page's fragment has a view.
                    pager.setCurrentItem(p, false);
                    shadowOf(getMainLooper()).idle();
                    ImageView page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(p).getView().findViewById(R.id.vehicles_imageview);
                    Bitmap bm = ((BitmapDrawable) page.getDrawable()).getBitmap();
                    colours.add(bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2));
                }
                assertEquals(5, colours.size()); // five different pictures

                View description = a.findViewById(R.id.cars_fragment_discriptions_ingame_discription);
                // The arrow shows the description and the header hides it again, so both toggle
                // the same view.
                a.findViewById(R.id.cars_fragment_discription_ingame_discription_arrow).performClick();
                assertEquals(View.VISIBLE, description.getVisibility());
                a.findViewById(R.id.cars_fragment_discription_ingame_discription_header).performClick();
                assertEquals(View.GONE, description.getVisibility());

                // The info icon opens an Info_Dialog tagged "Info".
                a.findViewById(R.id.cars_fragment_performance_info).performClick();
                shadowOf(getMainLooper()).idle();
                assertTrue(a.getSupportFragmentManager().findFragmentByTag("Info") instanceof Info_Dialog);
                assertTrue(ShadowDialog.getLatestDialog().isShowing());

                // The recreated activity must show the same vehicle in its title and its name
                // field.
                d.recreate();
                settle();
                assertEquals("Ironside Tracker", d.get().getSupportActionBar().getTitle());
                assertEquals("Ironside Tracker", text(d.get(), R.id.cars_fragment_general_name));

                // Clicks each ImageButton in the toolbar, including the navigation button, after
                // which the detail must be finishing.
                Toolbar toolbar = d.get().findViewById(R.id.toolbar_vehicle_detail);
                for (int i = 0; i < toolbar.getChildCount(); i++) {
                    if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
                }
                assertTrue(d.get().isFinishing());
            }
        }
    }

    @Test
    public void typeChoosesTheOverviewAndBikesAloneShowWheelieRows() {
        // Vehicle 2 gets the type 'Quad', which none of the overviews uses, and it must still get
        // the car overview.
        StaticObjects.databaseManager.getDb().execSQL("UPDATE VEHICLES SET type = 'Quad' WHERE ID = 2");
        int[] ids = {1, 2, 4, 5, 7, 8}; // Car, unknown type, Bike, Boat, Plane, Helicopter
        Class<?>[] overviews = {Cars_Overview_Fragment.class, Cars_Overview_Fragment.class, Cars_Overview_Fragment.class,
                Boats_Overview_Fragment.class, Aircrafts_Overview_Fragment.class, Aircrafts_Overview_Fragment.class};
        for (int i = 0; i < ids.length; i++) {
            try (ActivityController<Vehicle_Detail_Activity> d = detail(ids[i])) {
                assertEquals(overviews[i], d.get().getSupportFragmentManager()
                        .findFragmentById(R.id.content_vehicle_detail_fragment_container).getClass());
                // The first three ids use the car overview, which has the wheelie row; only the
                // bike, id 4, shows it.
                if (i < 3) {
                    assertEquals(ids[i] == 4 ? View.VISIBLE : View.GONE,
                            d.get().findViewById(R.id.cars_fragment_performance_max_wheely_speed_linlayout).getVisibility());
                }
            }
        }
    }

    @Test
    public void leavingAndReturningKeepsTheDetailAndANewIdRedrawsIt() {
        try (ActivityController<Vehicle_Detail_Activity> d = detail(5)) {
            d.pause().stop().restart().start().resume(); // the image pages used to go to the activity's manager
            shadowOf(getMainLooper()).idle();
            // After a full stop and restart the boat overview still shows vehicle 5.
            assertEquals("Marlin Runabout", text(d.get(), R.id.overview_boat_fragment_general_name));
            ((Boats_Overview_Fragment) d.get().getSupportFragmentManager()
                    .findFragmentById(R.id.content_vehicle_detail_fragment_container)).setIdAndLoadVehicle(6);
            assertEquals("Deepwell Explorer", text(d.get(), R.id.overview_boat_fragment_general_name));
        }
    }

    @Test
    public void starTogglesTheFavouriteAndTheFavouritesList() throws Exception {
        try (ActivityController<Vehicle_Detail_Activity> d = detail(5)) {
            ImageView star = d.get().findViewById(R.id.image_button_vehicle_favourite);
            // getCreatedFromResId tells which drawable the star shows: the outline while not a
            // favourite, the filled star after a tap.
            assertEquals(R.drawable.ic_star_border_gold_38dp, shadowOf(star.getDrawable()).getCreatedFromResId());
            star.performClick();
            assertEquals(R.drawable.ic_star_gold_38dp, shadowOf(star.getDrawable()).getCreatedFromResId());
            // The tap writes the flag to the database, and a freshly opened favourites list shows
            // the vehicle.
            assertTrue(StaticObjects.databaseManager.getFullVehicle(5).IS_FAVORITE());
            assertEquals(Arrays.asList("Marlin Runabout"), favourites());
            star.performClick();
            assertEquals(R.drawable.ic_star_border_gold_38dp, shadowOf(star.getDrawable()).getCreatedFromResId());
            assertFalse(StaticObjects.databaseManager.getFullVehicle(5).IS_FAVORITE());
            assertEquals(Arrays.asList(), favourites());
        }
    }

    @Test
    public void interstitialShowsAfterMoreThanEightOpensThenOpensTheDetail() throws Exception {
        try (ActivityController<Cars_Activity> c = Robolectric.buildActivity(Cars_Activity.class).setup()) {
            // Starting from 8, the next open raises the counter to 9 and still opens the detail.
            // The open after that shows the interstitial instead, resets the counter to 0 and
            // opens the detail only when the ad reports closed.
            StaticObjects.adCounter = 8;
            assertEquals(1, open(c.get(), "Alpha Coupe").getIntExtra("vehicle_id", 0));
            assertEquals(9, StaticObjects.adCounter);
            clickRow(c.get(), "Deepwell Explorer");
            assertNull(shadowOf(c.get()).getNextStartedActivity());
            assertEquals(0, StaticObjects.adCounter);
            shadowOf(getMainLooper()).idle(); // the ad reports closed
            assertEquals(6, shadowOf(c.get()).getNextStartedActivity().getIntExtra("vehicle_id", 0));
            // One more open sets the counter to 1; pausing and stopping the list stores it, and
            // running the application's onCreate again reads 1 back.
            open(c.get(), "Alpha Coupe");
            c.pause().stop();
        }
        ((GTA_V_Manual) app).onCreate(); // the next start reads the saved counter back
        assertEquals(1, StaticObjects.adCounter);
    }

    @Test
    public void textProcessingFormatsByFlagAndSpecialValues() {
        TextProcessing tp = new TextProcessing();
        // Prices get thousands separators and a trailing $, so 1234567 becomes "1,234,567$".
        // Measured data is divided by 1000 and shown with three decimals, so 4250 becomes
        // "4.250sec." and "42" becomes "0.042sec.".
        assertEquals("1,234,567$", tp.getProcessedText(1234567, TextProcessing.FLAG_PRICE));
        assertEquals("123$", tp.getProcessedText(123, TextProcessing.FLAG_PRICE));
        assertEquals("4.250sec.", tp.getProcessedText(4250, TextProcessing.FLAG_MEASURED_DATA));
        assertEquals("0.042sec.", tp.getProcessedText("42", TextProcessing.FLAG_MEASURED_DATA));
        assertEquals("198km/h", tp.getProcessedText(198, TextProcessing.FLAG_MAX_SPEED));
        assertEquals("1450 kg", tp.getProcessedText(1450, TextProcessing.FLAG_WEIGHT));
        assertEquals("AWD", tp.getProcessedText("AWD", TextProcessing.FLAG_DRIVETRAIN));
        // Special values: -2 as a price gives "Tracks", while -1, 0, null, the string "null" and
        // the unknown flag 9 all give "N/A".
        assertEquals("Tracks", tp.getProcessedText(-2, TextProcessing.FLAG_PRICE));
        assertEquals("N/A", tp.getProcessedText(-1, TextProcessing.FLAG_PRICE));
        assertEquals("N/A", tp.getProcessedText(0, TextProcessing.FLAG_MAX_SPEED));
        assertEquals("N/A", tp.getProcessedText((String) null, TextProcessing.FLAG_OTHER));
        assertEquals("N/A", tp.getProcessedText("null", TextProcessing.FLAG_OTHER));
        assertEquals("N/A", tp.getProcessedText(7, 9));
        // With metrics off, only the unit changes and the number does not: 198 stays 198.
        StaticObjects.metrics = false;
        assertEquals("198mp/h", tp.getProcessedText(198, TextProcessing.FLAG_MAX_SPEED));
    }

    @Test
    public void weaponsLineJoinsTwoWeaponsAndDropsNone() {
        // Both overview fragments' setWeapons get the same cases. A first entry of "None" or
        // "null" gives "N/A", a second entry of "None" or "null" is dropped, and two real weapons
        // are joined with ", ".
        List<Function<String[], String>> lines = Arrays.asList(
                new Cars_Overview_Fragment()::setWeapons, new Aircrafts_Overview_Fragment()::setWeapons);
        for (Function<String[], String> line : lines) {
            assertEquals("N/A", line.apply(new String[]{"None"}));
            assertEquals("N/A", line.apply(new String[]{"null", "Gatling"}));
            assertEquals("Gatling", line.apply(new String[]{"Gatling", "None"}));
            assertEquals("Gatling", line.apply(new String[]{"Gatling", "null"}));
            assertEquals("Homing missle, Gatling", line.apply(new String[]{"Homing missle", "Gatling"}));
        }
    }

    // ---- helpers ----

    private void images(boolean on) {
        // Stores the vehicle-list image switch; commit writes synchronously, so the next activity
        // sees the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_key_show_images_in_vehicle_list), on).commit();
    }

    /**
     * Opens the detail for an id through the same vehicle_id extra that the list puts in its
     * Intent.
     */
    private ActivityController<Vehicle_Detail_Activity> detail(int id) {
        return Robolectric.buildActivity(Vehicle_Detail_Activity.class,
                new Intent(app, Vehicle_Detail_Activity.class).putExtra("vehicle_id", id)).setup();
    }

    /**
     * Returns the favourites list's names, or an empty list when the RecyclerView is hidden
     * because no vehicle is a favourite.
     */
    private List<String> favourites() throws Exception {
        try (ActivityController<Favourites_Activity> f = Robolectric.buildActivity(Favourites_Activity.class).setup()) {
            RecyclerView rv = list(f.get());
            return rv.getVisibility() == View.VISIBLE ? names(rv) : Arrays.<String>asList();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits up to about 4 seconds for the loading bar to hide, then returns the list's
     * RecyclerView.
     */
    private static RecyclerView list(Activity a) throws Exception {
        waitFor(() -> a.findViewById(R.id.vehicle_loading_bar).getVisibility() == View.GONE);
        return a.findViewById(R.id.vehicle_preview_recyclerview);
    }

    /**
     * Measures and lays out at 720 by 4000 pixels, because a RecyclerView creates its rows only
     * during layout.
     */
    private static List<String> names(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 720, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.preview_name)).getText().toString());
        }
        return names;
    }

    /**
     * If no row has the name, indexOf gives -1, getChildAt returns null and the click throws
     * NullPointerException.
     */
    private static void clickRow(Activity a, String name) throws Exception {
        RecyclerView rv = list(a);
        rv.getChildAt(names(rv).indexOf(name)).performClick(); // names() lays the rows out
    }

    /**
     * Clicks the row and requires a recorded detail Intent; when the interstitial shows instead,
     * no activity starts, so that case calls clickRow directly.
     */
    private static Intent open(Activity a, String name) throws Exception {
        clickRow(a, name);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Vehicle_Detail_Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Polls up to 400 times with 10 ms sleeps and a main-looper idle between, about 4 seconds,
     * then asserts the condition; a condition that never turns true fails the test.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /**
     * A fixed 200 ms of sleeping and idling, for steps such as an empty query where nothing
     * appears that could be polled for.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }
}
