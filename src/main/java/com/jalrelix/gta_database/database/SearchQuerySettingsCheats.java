/*
 * Holds the cheat search filters favorite, platform and genre, each starting as IGNORED, and the
 * constructor collects them into allAttributes in that order. Code that walks the list to build
 * query conditions meets them in this order. A setter that swaps a field leaves the list holding
 * the old object, so changes made through mutation are the only ones the list reflects.
 */
package com.jalrelix.gta_database.database;

import java.util.ArrayList;

public class SearchQuerySettingsCheats {
    private ArrayList<SearchAttribute> allAttributes = new ArrayList<>();

    private SearchAttribute isFavorite =      new SearchAttribute(SearchParameter.IGNORED, "favorite");
    private SearchAttribute platform =        new SearchAttribute(SearchParameter.IGNORED, "platform");
    private SearchAttribute genre =           new SearchAttribute(SearchParameter.IGNORED, "genre");

    public SearchQuerySettingsCheats() {
        populateAllAttributesList();
    }

    private void populateAllAttributesList() {
        allAttributes.add(isFavorite);
        allAttributes.add(platform);
        allAttributes.add(genre);
    }

    public ArrayList<SearchAttribute> getAllAttributes() {
        return allAttributes;
    }

    public SearchAttribute getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(SearchAttribute isFavorite) {
        this.isFavorite = isFavorite;
    }

    public SearchAttribute getPlatform() {
        return platform;
    }

    public void setPlatform(SearchAttribute platform) {
        this.platform = platform;
    }

    public SearchAttribute getGenre() {
        return genre;
    }

    public void setGenre(SearchAttribute genre) {
        this.genre = genre;
    }
}
