/*
 * Supplies the four cheat tabs of a ViewPager, each a Cheats_Fragment limited to one genre and to
 * the current platform, with titles read from string resources. getItem builds a new fragment and
 * its filter settings whenever the pager asks for a page, reading currentPlatform at that moment.
 * setPlatform therefore has to be called before a page is created to affect it.
 * FragmentStatePagerAdapter may destroy pages and restore them from saved state, and restored
 * fragments rebuild their filters from their own Bundle.
 */
package com.jalrelix.gta_database.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.database.SearchParameter;
import com.jalrelix.gta_database.database.SearchQuerySettingsCheats;

public class Fragment_Pager_Adapter_Cheats extends FragmentStatePagerAdapter {
    /**
     * Used only to reach resources for the tab titles.
     */
    private Activity act;
    /**
     * Platform filter applied to every page built after it is set; pages that already exist keep
     * the value they were built with.
     */
    public String currentPlatform;
    /**
     * Must match the positions handled in getItem and getPageTitle, which are 0 to 3.
     */
    private static final int  NUM_ITEMS = 4;

    public Fragment_Pager_Adapter_Cheats(FragmentManager manager,Activity act) {
        super(manager);
        this.act = act;
    }

    public void setPlatform(String platform){
        currentPlatform = platform;
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        Cheats_Fragment cheatsFragment;
        SearchQuerySettingsCheats sqs;
        // Positions map to genre values: 0 Player, 1 Weapon, 2 Vehicle, 3 World. Each page uses
        // exact matching for both genre and platform.
        switch (position) {
            case 0:
                sqs = new SearchQuerySettingsCheats();

                sqs.getGenre().addValueString("Player");
                sqs.getGenre().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                sqs.getPlatform().addValueString(currentPlatform);
                sqs.getPlatform().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                cheatsFragment = new Cheats_Fragment();
                // The settings are passed before the fragment's onCreate runs, which is where its
                // search starts.
                cheatsFragment.setSearchQuerySettings(sqs);
                return cheatsFragment;
            case 1:
                sqs = new SearchQuerySettingsCheats();

                sqs.getGenre().addValueString("Weapon");
                sqs.getGenre().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                sqs.getPlatform().addValueString(currentPlatform);
                sqs.getPlatform().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                cheatsFragment = new Cheats_Fragment();
                cheatsFragment.setSearchQuerySettings(sqs);
                return cheatsFragment;
            case 2:
                sqs = new SearchQuerySettingsCheats();

                sqs.getGenre().addValueString("Vehicle");
                sqs.getGenre().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                sqs.getPlatform().addValueString(currentPlatform);
                sqs.getPlatform().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                cheatsFragment = new Cheats_Fragment();
                cheatsFragment.setSearchQuerySettings(sqs);
                return cheatsFragment;
            case 3:
                sqs = new SearchQuerySettingsCheats();

                sqs.getGenre().addValueString("World");
                sqs.getGenre().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                sqs.getPlatform().addValueString(currentPlatform);
                sqs.getPlatform().setSearchParameter(SearchParameter.EXACTLY_LIKE);
                cheatsFragment = new Cheats_Fragment();
                cheatsFragment.setSearchQuerySettings(sqs);
                return cheatsFragment;
            // Positions outside 0 to 3 give no fragment; getCount keeps the pager from asking for
            // them.
            default:
                return null;
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        Resources res = this.act.getResources();
        // Title order follows the genre order in getItem, so tab labels and tab contents must be
        // kept in step.
        switch (position) {
            case 0:
                return res.getString(R.string.cheats_tab_player);
            case 1:
                return res.getString(R.string.cheats_tab_guns);
            case 2:
                return res.getString(R.string.cheats_tab_vehicles);
            case 3:
                return res.getString(R.string.cheats_tab_world);
            default:
                return null;
        }
    }
}
