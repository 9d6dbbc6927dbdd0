/*
 * One constant per SQLite storage class, five in all, using SQLite's names.
 */
package com.jalrelix.gta_database.database;

public enum SqlDataType {
    BLOB, TEXT, INTEGER, REAL, NULL
}
