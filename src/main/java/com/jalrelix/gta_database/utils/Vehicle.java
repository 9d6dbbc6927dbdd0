/*
 * Holds the data of one vehicle in plain fields that are filled one by one through setters and
 * read back through getters, along with six bitmaps showing different views of it. Most accessors
 * only store and return a value. The four speed getters are the exception: on each call they read
 * the shared StaticObjects.metrics flag and convert the stored figure when the flag is off.
 * Setters never convert, so stored speeds stay in one unit whatever the flag says, and a speed
 * read while the flag is off must not be written back unchanged. The weapon array is kept non-null
 * by its initial value and by its setter.
 */
package com.jalrelix.gta_database.utils;

import android.graphics.Bitmap;

public class Vehicle
{
    private String NAME;
    private String TYPE;
    private String CONTAINED_IN_DLC;
    private boolean ARMORED;
    private int ROCKETS_NEEDED_TO_DESTROY;

    /**
     * Six views of the vehicle; nothing in this class loads them, so each stays null until its
     * setter is called.
     */
    private Bitmap inside;
    private Bitmap icon;
    private Bitmap front;
    private Bitmap backside;
    private Bitmap side1;
    private Bitmap side2;

    private int ID;
    private boolean IS_TUNABLE;
    private boolean GARAGE_VEHICLE;
    private int PASSENGERS;
    private int WHEELS;
    /**
     * Starts as two empty slots, so getWEAPONS returns an array even if setWEAPONS is never
     * called.
     */
    private String[] WEAPONS = new String[2];
    private String MANUFACTURER;
    private String VEHICLE_CLASS;
    private String PURCHASE_SITE;
    private int PRICE_ONLINE;
    private int SELL_PRICE_ONLINE;
    private int PRICE_STORY;
    private int SELL_PRICE_STORY;
    private int MAX_SPEED;
    private int MAX_SPEED_TUNED;
    private int MAX_WHEELY_SPEED;
    private int MAX_WHEELY_SPEED_TUNED;
    private int ACCELERATION;
    private int WEIGHT;
    private String DRIVETRAIN;
    private int TRACTION;
    private int BREAKS;
    private String DESCRIPTION;
    private String INGAME_DESCRIPTION;
    private String REALLIFE_EQUIVALENT;

    private boolean IS_FAVORITE;

    /**
     * Returns the stored array itself, so a caller that changes its slots changes this vehicle.
     */
    public String[] getWEAPONS() {
        return WEAPONS;
    }

    /**
     * Keeps the passed array without copying it or checking its length; null is replaced by a
     * fresh two-slot array so the field is never null.
     */
    public void setWEAPONS(String[] WEAPONS) {
        if(WEAPONS != null)
            this.WEAPONS = WEAPONS;
        else
            this.WEAPONS = new String[2];
    }

    /**
     * Reads the flag on every call, so the result follows the current setting without reloading
     * the vehicle; a stored 100 comes back as exactly exchangeRatioKmhMph when metrics are off.
     */
    public int getMAX_WHEELY_SPEED() {
        // speeds are stored metric; convert to imperial when metrics are off
        if(StaticObjects.metrics)
            return MAX_WHEELY_SPEED;
        else
            return (StaticObjects.exchangeRatioKmhMph * MAX_WHEELY_SPEED)/100;
    }

    /**
     * Takes the value in the stored unit with no conversion, so passing in a figure read while
     * metrics were off stores an already converted number that the getter would convert a second
     * time.
     */
    public void setMAX_WHEELY_SPEED(int MAX_WHEELY_SPEED) {
        this.MAX_WHEELY_SPEED = MAX_WHEELY_SPEED;
    }

    /**
     * Same conversion as the untuned wheelie speed, applied to the tuned figure.
     */
    public int getMAX_WHEELY_SPEED_TUNED() {
        if(StaticObjects.metrics)
            return MAX_WHEELY_SPEED_TUNED;
        else
            return (StaticObjects.exchangeRatioKmhMph * MAX_WHEELY_SPEED_TUNED)/100;
    }

    public void setMAX_WHEELY_SPEED_TUNED(int MAX_WHEELY_SPEED_TUNED) {
        this.MAX_WHEELY_SPEED_TUNED = MAX_WHEELY_SPEED_TUNED;
    }

    public int getWHEELS() {
        return WHEELS;
    }

    public void setWHEELS(int WHEELS) {
        this.WHEELS = WHEELS;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getCONTAINED_IN_DLC() {
        return CONTAINED_IN_DLC;
    }

    public void setCONTAINED_IN_DLC(String CONTAINED_IN_DLC) {
        this.CONTAINED_IN_DLC = CONTAINED_IN_DLC;
    }

    public boolean isARMORED() {
        return ARMORED;
    }

    public void setARMORED(boolean ARMORED) {
        this.ARMORED = ARMORED;
    }

    public int getROCKETS_NEEDED_TO_DESTROY() {
        return ROCKETS_NEEDED_TO_DESTROY;
    }

    public void setROCKETS_NEEDED_TO_DESTROY(int ROCKETS_NEEDED_TO_DESTROY) {
        this.ROCKETS_NEEDED_TO_DESTROY = ROCKETS_NEEDED_TO_DESTROY;
    }

    public Bitmap getInside() {
        return inside;
    }

    public void setInside(Bitmap inside) {
        this.inside = inside;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Bitmap getFront() {
        return front;
    }

    public void setFront(Bitmap front) {
        this.front = front;
    }

    public Bitmap getBackside() {
        return backside;
    }

    public void setBackside(Bitmap backside) {
        this.backside = backside;
    }

    public Bitmap getSide1() {
        return side1;
    }

    public void setSide1(Bitmap side1) {
        this.side1 = side1;
    }

    public Bitmap getSide2() {
        return side2;
    }

    public void setSide2(Bitmap side2) {
        this.side2 = side2;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Read accessor for IS_TUNABLE, named without the is prefix that isARMORED and
     * isGARAGE_VEHICLE use.
     */
    public boolean IS_TUNABLE() {
        return IS_TUNABLE;
    }

    public void setIS_TUNABLE(boolean IS_TUNABLE) {
        this.IS_TUNABLE = IS_TUNABLE;
    }

    public boolean isGARAGE_VEHICLE() {
        return GARAGE_VEHICLE;
    }

    public void setGARAGE_VEHICLE(boolean GARAGE_VEHICLE) {
        this.GARAGE_VEHICLE = GARAGE_VEHICLE;
    }

    public int getPASSENGERS() {
        return PASSENGERS;
    }

    public void setPASSENGERS(int PASSENGERS) {
        this.PASSENGERS = PASSENGERS;
    }

    public String getMANUFACTURER() {
        return MANUFACTURER;
    }

    public void setMANUFACTURER(String MANUFACTURER) {
        this.MANUFACTURER = MANUFACTURER;
    }

    public String getVEHICLE_CLASS() {
        return VEHICLE_CLASS;
    }

    public void setVEHICLE_CLASS(String VEHICLE_CLASS) {
        this.VEHICLE_CLASS = VEHICLE_CLASS;
    }

    public String getPURCHASE_SITE() {
        return PURCHASE_SITE;
    }

    public void setPURCHASE_SITE(String PURCHASE_SITE) {
        this.PURCHASE_SITE = PURCHASE_SITE;
    }

    public int getPRICE_ONLINE() {
        return PRICE_ONLINE;
    }

    public void setPRICE_ONLINE(int PRICE_ONLINE) {
        this.PRICE_ONLINE = PRICE_ONLINE;
    }

    public int getSELL_PRICE_ONLINE() {
        return SELL_PRICE_ONLINE;
    }

    public void setSELL_PRICE_ONLINE(int SELL_PRICE_ONLINE) {
        this.SELL_PRICE_ONLINE = SELL_PRICE_ONLINE;
    }

    public int getPRICE_STORY() {
        return PRICE_STORY;
    }

    public void setPRICE_STORY(int PRICE_STORY) {
        this.PRICE_STORY = PRICE_STORY;
    }

    public int getSELL_PRICE_STORY() {
        return SELL_PRICE_STORY;
    }

    public void setSELL_PRICE_STORY(int SELL_PRICE_STORY) {
        this.SELL_PRICE_STORY = SELL_PRICE_STORY;
    }

    /**
     * Multiplies before dividing by 100 so the ratio's fractional part survives, because dividing
     * the ratio first would give zero for any ratio below 100. Integer division then truncates
     * toward zero, and the product has to fit in an int.
     */
    public int getMAX_SPEED() {
        if(StaticObjects.metrics)
            return MAX_SPEED;
        else
            return (StaticObjects.exchangeRatioKmhMph * MAX_SPEED)/100;
    }

    /**
     * Stores the raw value, which getMAX_SPEED later returns unchanged or scaled depending on the
     * flag at read time.
     */
    public void setMAX_SPEED(int MAX_SPEED) {
        this.MAX_SPEED = MAX_SPEED;
    }

    /**
     * Same conversion as getMAX_SPEED, applied to the tuned top speed.
     */
    public int getMAX_SPEED_TUNED() {
        if(StaticObjects.metrics)
            return MAX_SPEED_TUNED;
        else
            return (StaticObjects.exchangeRatioKmhMph * MAX_SPEED_TUNED)/100;
    }

    public void setMAX_SPEED_TUNED(int MAX_SPEED_TUNED) {
        this.MAX_SPEED_TUNED = MAX_SPEED_TUNED;
    }

    public int getACCELERATION() {
        return ACCELERATION;
    }

    public void setACCELERATION(int ACCELERATION) {
        this.ACCELERATION = ACCELERATION;
    }

    public int getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(int WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public String getDRIVETRAIN() {
        return DRIVETRAIN;
    }

    public void setDRIVETRAIN(String DRIVETRAIN) {
        this.DRIVETRAIN = DRIVETRAIN;
    }

    public int getTRACTION() {
        return TRACTION;
    }

    public void setTRACTION(int TRACTION) {
        this.TRACTION = TRACTION;
    }

    public int getBREAKS() {
        return BREAKS;
    }

    public void setBREAKS(int BREAKS) {
        this.BREAKS = BREAKS;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getINGAME_DESCRIPTION() {
        return INGAME_DESCRIPTION;
    }

    public void setINGAME_DESCRIPTION(String INGAME_DESCRIPTION) {
        this.INGAME_DESCRIPTION = INGAME_DESCRIPTION;
    }

    public String getREALLIFE_EQUIVALENT() {
        return REALLIFE_EQUIVALENT;
    }

    public void setREALLIFE_EQUIVALENT(String REALLIFE_EQUIVALENT) {
        this.REALLIFE_EQUIVALENT = REALLIFE_EQUIVALENT;
    }

    /**
     * Read accessor for the favorite mark; this class only holds the flag and does not persist it.
     */
    public boolean IS_FAVORITE() {
        return IS_FAVORITE;
    }

    public void setIS_FAVORITE(boolean IS_FAVORITE) {
        this.IS_FAVORITE = IS_FAVORITE;
    }
}
