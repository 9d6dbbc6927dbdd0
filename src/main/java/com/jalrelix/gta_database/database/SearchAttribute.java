/*
 * Holds one search criterion: a column name, a SearchParameter and an ordered list of string
 * values, plus a flag that flips once a value is added. Values are only appended, so
 * getFirstValueString and getFirstValueInt always read the earliest one.
 */
package com.jalrelix.gta_database.database;

import java.util.ArrayList;

public class SearchAttribute {
    private String columnName;
    private ArrayList<String> valueStrings;
    private SearchParameter searchParameter;
    private boolean hasNoValue;
    private int currentSelection;

    public SearchAttribute(SearchParameter searchParameter, String columnName){
        valueStrings = new ArrayList<>();
        this.searchParameter = searchParameter;
        this.columnName = columnName;
        // Stays true until addValueString or setValueInt is called.
        hasNoValue = true;
    }

    public String getColumnName() {
        return columnName;
    }

    public boolean hasNoValue() {
        return hasNoValue;
    }

    public SearchParameter getSearchParameter() {
        return searchParameter;
    }

    public String getFirstValueString() {
        if(valueStrings.size() > 0){
            return valueStrings.get(0);
        }else{
            return null;
        }
    }

    /**
     * Returns the internal list itself; adding to it directly does not clear hasNoValue.
     */
    public ArrayList<String> getStringList(){
        return valueStrings;
    }
    public int getCurrentSelection() {
        return currentSelection;
    }

    public void addValueString(String valueString) {
        valueStrings.add(valueString);
        hasNoValue = false;
    }

    // Returns 0 when there is no value or it is not a number
    public int getFirstValueInt(){
        // Integer.parseInt does not trim, so " 5" yields 0 while "-3" yields -3.
        int returnInt = 0;
        try{
            returnInt = Integer.parseInt(valueStrings.get(0));
        }catch (Exception e){

        }
        return returnInt;
    }

    /**
     * Appends rather than replaces: calling setValueInt(5) and then setValueInt(7) leaves 5 as the
     * first value.
     */
    public void setValueInt(int value){
        valueStrings.add(""+value);
        hasNoValue = false;
    }

    public void setSearchParameter(SearchParameter searchParameter) {
        this.searchParameter = searchParameter;
    }

    public void setCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }
}
