package com.jalrelix.gta_database.utils;

/**
 * One row of the navigation list: its title and the resource id of its icon.
 */
public class Drawer_ListItem
{
    private String title;
    /**
     * A drawable resource id rather than a Drawable object.
     */
    private int icon;

    public Drawer_ListItem(String title, int icon)
    {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
