/*
 * Builds an alert dialog from a custom layout that shows an optional title, message and icon, with
 * OK and CANCEL buttons. A button appears only if its listener has been set. The caller fills the
 * fields through the setters before the dialog is shown, because onCreateDialog reads them only
 * when it builds the dialog. For the icon, a Drawable takes precedence over a resource id.
 */
package com.jalrelix.gta_database.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelix.gta_database.R;

public class Alert_Dialog extends DialogFragment {

    private String title;
    private String message;
    /**
     * Checked before image_src, so when both are set this Drawable is the one displayed.
     */
    private Drawable icon_drawable;

    /**
     * These view references are assigned in onCreateDialog from a freshly inflated layout, so they
     * are null until the dialog has been built.
     */
    private TextView title_view;
    private TextView message_view;
    private ImageView icon_view;

    private DialogInterface.OnClickListener positive_click;
    private DialogInterface.OnClickListener negative_click;
    /**
     * A value of 0 means no icon resource. Example: with no Drawable and image_src 0, the icon
     * keeps whatever image the layout itself defines.
     */
    private int image_src;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false inflates the layout against the container's layout parameters without
        // attaching it, leaving the attaching to the caller.
        View v = inflater.inflate(R.layout.dialog_alert, container, false);

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because the builder attaches the view through setView.
        View view = inflater.inflate(R.layout.dialog_alert, null);

        title_view = (TextView)view.findViewById(R.id.alert_dialog_title);
        message_view = (TextView) view.findViewById(R.id.alert_dialog_message);
        icon_view = (ImageView)view.findViewById(R.id.alert_dialog_icon);

        // A null title or message leaves the text the layout already holds.
        if (title != null) {
            title_view.setText(title);
        }

        if (message != null) {
            message_view.setText(message);
        }

        if (icon_drawable != null) {
            icon_view.setImageDrawable(icon_drawable);
        } else if (image_src != 0) {
            icon_view.setImageResource(image_src);
        }

        // The custom view is always attached; a button is added only for a listener that is set.
        builder.setView(view);

        if (positive_click != null) {
            // The button labels are fixed literals, not string resources.
            builder.setPositiveButton("OK", positive_click);
        }

        if (negative_click != null) {
            builder.setNegativeButton("CANCEL", negative_click);
        }

        return builder.create();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Drawable getIconDrawable() {
        return icon_drawable;
    }

    public void setIconDrawable(Drawable drawable) {
        this.icon_drawable = drawable;
    }

    public DialogInterface.OnClickListener getPositive_click() {
        return positive_click;
    }

    /**
     * Like the other setters, this takes effect only on the next onCreateDialog, not on a dialog
     * already showing.
     */
    public void setPositive_click(DialogInterface.OnClickListener positive_click) {
        this.positive_click = positive_click;
    }

    public DialogInterface.OnClickListener getNegative_click() {
        return negative_click;
    }

    public void setNegative_click(DialogInterface.OnClickListener negative_click) {
        this.negative_click = negative_click;
    }

    public int getImage_src() {
        return image_src;
    }

    public void setImage_src(int image_src) {
        this.image_src = image_src;
    }
}
