/*
 * Inputs for a cheat search: a weakly held result listener, the cheat query settings and the ORDER
 * BY text.
 */
package com.jalrelix.gta_database.database.multithreading;

import com.jalrelix.gta_database.database.SearchQuerySettingsCheats;

import java.lang.ref.WeakReference;

public class CheatDataHolder {

    public WeakReference<CheatSearchResult> listener;
    public SearchQuerySettingsCheats sqsc;
    public String sqlOrderBy;
}
