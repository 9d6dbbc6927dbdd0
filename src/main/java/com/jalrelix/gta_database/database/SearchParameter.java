/*
 * Enumerates the six modes a SearchAttribute stores as its searchParameter.
 */
package com.jalrelix.gta_database.database;

public enum SearchParameter{BIGGER_THAN, SMALLER_THAN, EXACTLY_LIKE, IGNORED, NOT_ALLOWED, NEEDED}
