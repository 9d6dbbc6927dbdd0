/*
 * Callback that receives the list of cheats once a cheat search finishes.
 */
package com.jalrelix.gta_database.database.multithreading;

import com.jalrelix.gta_database.utils.Cheat;

import java.util.ArrayList;

public interface CheatSearchResult {
    void searchFinished(ArrayList<Cheat> cheats);
}
