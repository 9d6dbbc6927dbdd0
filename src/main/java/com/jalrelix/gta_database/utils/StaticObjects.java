package com.jalrelix.gta_database.utils;

import com.jalrelix.gta_database.database.DatabaseManager;
import com.jalrelix.gta_database.database.SearchQuerySettings;

/**
 * Contains Objects, Methods, Values that are accessed from several classes.
 *
 */

public class StaticObjects
{

    //----------------------------------------Objects-----------------------------------------------

    //SearchQuery Setting class that reads the according Preferences in the setup
    public static SearchQuerySettings sqs;

    /**
     * These query settings are global and mutable, shared by every class that reads or replaces
     * them.
     */
    public static SearchQuerySettings sqsAll;

    //SearchQuery Setting class that reads the according Preferences in the setup
    public static SearchQuerySettings sqsVehicle;

    //SearchQuery Setting class that reads the according Preferences in the setup
    public static SearchQuerySettings sqsCars;

    //SearchQuery Setting class that reads the according Preferences in the setup
    public static SearchQuerySettings sqsBoats;

    //SearchQuery Setting class that reads the according Preferences in the setup
    public static SearchQuerySettings sqsAircrafts;


    //----------------------------------------Values-----------------------------------------------

    public static final int exchangeRatioKmhMph = 62;

    /**
     * TextProcessing reads this to pick between km/h and mp/h. It starts as true, so speeds show
     * in km/h until this is changed.
     */
    public static boolean metrics = true;

    public static boolean vehicle_filter_first_start;

    //DB_MANAGEMENT

    public static DatabaseManager databaseManager;

    public static boolean databaseCopied;

    public static boolean databaseCreationSuccessfull;

    /**
     * Starts at 0 for each process, since static fields are not saved between launches.
     */
    public static int adCounter = 0;

    public static int memoryAvailable;

}
