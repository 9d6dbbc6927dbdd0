/*
 * Sort choices: the two directions plus IGNORED as a third value.
 */
package com.jalrelix.gta_database.database;

public enum SearchSorting {
    ASCENDING, DESCENDING, IGNORED
}
