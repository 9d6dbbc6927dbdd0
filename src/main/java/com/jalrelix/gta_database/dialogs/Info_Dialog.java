package com.jalrelix.gta_database.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jalrelix.gta_database.R;

/**
 * Explains how the performance values of a vehicle are given; opened by the info icon of the
 * overview fragments.
 */
public class Info_Dialog extends Alert_Dialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // All four values are set before super.onCreateDialog, so they are in place whenever the
        // dialog is built, including on recreation.
        setTitle("Performance");
        setMessage("Speeds are top speeds in km/h, acceleration is the time from 0 to 100 km/h in seconds "
                + "and weight is in kg. N/A means the value is not known.");
        setImage_src(R.mipmap.ic_launcher);
        setPositive_click(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The only button; it just closes the dialog.
                dialog.dismiss();
            }
        });
        return super.onCreateDialog(savedInstanceState);
    }
}
