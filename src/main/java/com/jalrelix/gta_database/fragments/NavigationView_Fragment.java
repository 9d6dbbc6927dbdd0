/*
 * Builds the navigation drawer by inflating a layout that holds a ListView. It fills the list
 * through Drawer_Fragment_ListView_Adapter with the entries from createList and routes item clicks
 * to Navigation_List_Item_clicked_Listener, which is given the hosting activity. The drawer has
 * six fixed entries, each a string resource label paired with an icon.
 */
package com.jalrelix.gta_database.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalrelix.gta_database.R;
import com.jalrelix.gta_database.listview_adapters.Drawer_Fragment_ListView_Adapter;
import com.jalrelix.gta_database.onClickListener.Navigation_List_Item_clicked_Listener;
import com.jalrelix.gta_database.utils.Drawer_ListItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationView_Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_navigation_view,container,false);
        ListView list = (ListView) v.findViewById(R.id.fragment_nav_view_list_view);
        // The adapter receives both the context and the activity. createList needs the fragment
        // attached for getResources, and that holds while onCreateView runs.
        list.setAdapter(new Drawer_Fragment_ListView_Adapter(this.getContext(), createList(),getActivity()));
        list.setOnItemClickListener(new Navigation_List_Item_clicked_Listener(getActivity()));
        return v;
    }

    /**
     * creates the entries of the navigation drawer
     * @return a List of Drawer_ListItems to display in the list view
     */
    public List<Drawer_ListItem> createList() {

        // Entries are added in display order: main page, vehicles, cheats, favourites, settings,
        // share. List item clicks report a position, so reordering here changes which entry each
        // position refers to for the click listener.
        List<Drawer_ListItem> drawer_list = new ArrayList<>();
        drawer_list.add(new Drawer_ListItem(this.getResources().getString(R.string.drawer_setting_main_page), R.mipmap.ic_launcher));
        drawer_list.add(new Drawer_ListItem(this.getResources().getString(R.string.drawer_setting_vehicles), R.drawable.ic_car_black_24dp));
        drawer_list.add(new Drawer_ListItem(this.getResources().getString(R.string.drawer_setting_cheats), R.drawable.ic_equals_black_24dp));
        drawer_list.add(new Drawer_ListItem(this.getResources().getString(R.string.drawer_setting_favourites), R.drawable.ic_star_border_black_24dp));
        drawer_list.add(new Drawer_ListItem(this.getResources().getString(R.string.drawer_setting_settings), R.drawable.ic_settings_black_24dp));
        drawer_list.add(new Drawer_ListItem(this.getResources().getString(R.string.drawer_setting_share), R.drawable.ic_menu_share));
        return drawer_list;
    }

}
