/*
 * Input for the vehicle searches: sqs filters (null means all vehicles), userInput is required by
 * the text search, and sqlOrderBy is passed on as ORDER BY.
 */
package com.jalrelix.gta_database.database.multithreading;

import com.jalrelix.gta_database.database.SearchQuerySettings;

import java.lang.ref.WeakReference;

public class SearchDataHolder {

    public WeakReference<AsyncSearchResults> listener;
    public SearchQuerySettings sqs;
    public String userInput;
    public String sqlOrderBy;
}
