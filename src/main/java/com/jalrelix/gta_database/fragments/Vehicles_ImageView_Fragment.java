package com.jalrelix.gta_database.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrelix.gta_database.R;

/**
 * One page of the vehicle image pager; it shows the picture given by setBm.
 */
public class Vehicles_ImageView_Fragment extends Fragment {

    /**
     * Kept only in this field, so a page the framework recreates by itself has no picture and
     * shows the placeholder.
     */
    private Bitmap bm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vehicles_imageview, container, false);
        // Without a picture the layout's placeholder stays.
        if (bm != null) {
            ((ImageView) v.findViewById(R.id.vehicles_imageview)).setImageBitmap(bm);
        }
        return v;
    }

    /**
     * Takes effect only if called before onCreateView.
     */
    public void setBm(Bitmap bm) {
        this.bm = bm;
    }
}
