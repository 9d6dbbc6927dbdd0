/*
 * Pages through five pictures of one vehicle: front, back, two sides and interior. All five
 * fragments are created and given their bitmap in the constructor. getItem just hands back the
 * matching prebuilt instance, so the Vehicle's images are read once per adapter.
 */
package com.jalrelix.gta_database.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalrelix.gta_database.utils.Vehicle;

public class Fragment_Pager_Adapter_Vehicles_Images extends FragmentStatePagerAdapter {
    /**
     * Must equal the number of fragments created in the constructor.
     */
    private final int NUM_ITEMS = 5;
    private Vehicles_ImageView_Fragment vehicles_imageView_fragment00,vehicles_imageView_fragment01,vehicles_imageView_fragment02,vehicles_imageView_fragment03,vehicles_imageView_fragment04;

    public Fragment_Pager_Adapter_Vehicles_Images(FragmentManager manager, Vehicle v) {
        super(manager);
        // Constructor order fixes page order: 0 front, 1 backside, 2 side1, 3 side2, 4 inside.
        vehicles_imageView_fragment00 = new Vehicles_ImageView_Fragment();
        vehicles_imageView_fragment00.setBm(v.getFront());
        vehicles_imageView_fragment01 = new Vehicles_ImageView_Fragment();
        vehicles_imageView_fragment01.setBm(v.getBackside());
        vehicles_imageView_fragment02 = new Vehicles_ImageView_Fragment();
        vehicles_imageView_fragment02.setBm(v.getSide1());
        vehicles_imageView_fragment03 = new Vehicles_ImageView_Fragment();
        vehicles_imageView_fragment03.setBm(v.getSide2());
        vehicles_imageView_fragment04 = new Vehicles_ImageView_Fragment();
        vehicles_imageView_fragment04.setBm(v.getInside());
    }


    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return vehicles_imageView_fragment00;
            case 1:
                return vehicles_imageView_fragment01;
            case 2:
                return vehicles_imageView_fragment02;
            case 3:
                return vehicles_imageView_fragment03;
            case 4:
                return vehicles_imageView_fragment04;
            default:
                // Unexpected positions fall back to the front view instead of returning null.
                return vehicles_imageView_fragment00;
        }
    }
}
