/*
 * Fills the rows of the navigation drawer from a list of Drawer_ListItem, one title and icon per
 * row, and highlights the row that belongs to the hosting activity. Each row is matched by its
 * fixed position: 0 for Main_Activity, 1 for the car, vehicle filter and vehicle detail
 * activities, 2 for Cheats_Activity, 3 for Favourites_Activity and 4 for SettingsActivity.
 */
package com.jalrelix.gta_database.listview_adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.activities.Cars_Activity;
import com.jalrelix.gta_database.activities.Cheats_Activity;
import com.jalrelix.gta_database.activities.Favourites_Activity;
import com.jalrelix.gta_database.activities.Main_Activity;
import com.jalrelix.gta_database.activities.SettingsActivity;
import com.jalrelix.gta_database.activities.Vehicle_Detail_Activity;
import com.jalrelix.gta_database.activities.Vehicles_Filter_Activity;
import com.jalrelix.gta_database.utils.Drawer_ListItem;

import java.util.List;

/**
 * The Adapter for the items shown in the navigation drawer
 */
public class Drawer_Fragment_ListView_Adapter extends ArrayAdapter<Drawer_ListItem>
{
    private Context context;
    private List<Drawer_ListItem> drawerItems;
    /**
     * Only its type is used, to pick which drawer row is highlighted, and its resources supply the
     * highlight colours.
     */
    private Activity act;

    public Drawer_Fragment_ListView_Adapter(Context context, List<Drawer_ListItem> objects, Activity act)
    {
        super(context, R.layout.list_item_drawer, objects);
        this.context = context;
        this.drawerItems = objects;
        this.act = act;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is not reused, so a highlight set on
        // an earlier row can never carry over and no branch has to reset the colours.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_item_drawer, parent, false);

        // Get icon & title views from the rowView
        ImageView imgView = (ImageView) rowView.findViewById(R.id.drawer_list_item_image_view);
        TextView titleView = (TextView) rowView.findViewById(R.id.drawer_list_item_text);

        // Set the text and the icon
        titleView.setText(drawerItems.get(position).getTitle());
        imgView.setImageResource(drawerItems.get(position).getIcon());

        // When the host is Main_Activity, only position 0 gets colorPrimary text on a
        // colorLiteGrey background; every other row keeps the colours from the layout.
        if (act instanceof Main_Activity && position == 0){
            titleView.setTextColor(act.getResources().getColor(R.color.colorPrimary));
            rowView.setBackgroundColor(act.getResources().getColor(R.color.colorLiteGrey));
        }

        // Three activities share position 1, so the vehicle list, its filter and a single
        // vehicle's detail all mark the same drawer entry.
        if ((act instanceof Cars_Activity || act instanceof Vehicles_Filter_Activity || act instanceof Vehicle_Detail_Activity) && position == 1){
            titleView.setTextColor(act.getResources().getColor(R.color.colorPrimary));
            rowView.setBackgroundColor(act.getResources().getColor(R.color.colorLiteGrey));
        }

        if (act instanceof Cheats_Activity && position == 2){
            titleView.setTextColor(act.getResources().getColor(R.color.colorPrimary));
            rowView.setBackgroundColor(act.getResources().getColor(R.color.colorLiteGrey));
        }

        if (act instanceof Favourites_Activity && position == 3){
            titleView.setTextColor(act.getResources().getColor(R.color.colorPrimary));
            rowView.setBackgroundColor(act.getResources().getColor(R.color.colorLiteGrey));
        }

        // The checks are independent ifs, so at most one row is highlighted for a given host, and
        // a host matching none of them gets no highlighted row.
        if (act instanceof SettingsActivity && position == 4){
            titleView.setTextColor(act.getResources().getColor(R.color.colorPrimary));
            rowView.setBackgroundColor(act.getResources().getColor(R.color.colorLiteGrey));
        }

        return rowView;
    }
}
