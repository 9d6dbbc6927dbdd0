/*
 * Holds one search filter per searchable vehicle column plus a sort string, each filter starting
 * as IGNORED and bound to a database column name. The constructor gathers every filter into
 * allAttributes in a fixed order, so code that needs all filters can walk that list instead of
 * calling each getter. Callers change a filter either by mutating the SearchAttribute a getter
 * returns or by swapping it with a setter, and only mutation is seen through the list, because the
 * setters reassign the field alone. The sort string is kept as free text and is not checked here.
 */
package com.jalrelix.gta_database.database;

import java.util.ArrayList;

public class SearchQuerySettings {
    /**
     * Live list holding the same SearchAttribute objects as the fields below, in the order of the
     * add calls in populateAllAttributesList; any consumer walking it meets the filters in that
     * order.
     */
    private ArrayList<SearchAttribute> allAttributes = new ArrayList<>();

    /**
     * Every filter starts as IGNORED. The string names its column, which need not match the field
     * name: isFavorite is bound to favorite.
     */
    private SearchAttribute isFavorite = new SearchAttribute(SearchParameter.IGNORED, "favorite");
    private SearchAttribute type = new SearchAttribute(SearchParameter.IGNORED, "type");
    private SearchAttribute isTunable = new SearchAttribute(SearchParameter.IGNORED, "isTunable");
    private SearchAttribute isGarageVehicle = new SearchAttribute(SearchParameter.IGNORED, "isGarageVehicle");
    private SearchAttribute passengers = new SearchAttribute(SearchParameter.IGNORED, "passengers");
    private SearchAttribute manufacturer = new SearchAttribute(SearchParameter.IGNORED, "manufacturer");
    private SearchAttribute vehicleClass = new SearchAttribute(SearchParameter.IGNORED, "vehicleClass");
    private SearchAttribute purchaseSite = new SearchAttribute(SearchParameter.IGNORED, "purchaseSite");
    private SearchAttribute priceOnline = new SearchAttribute(SearchParameter.IGNORED, "priceOnline");
    private SearchAttribute sellPriceOnline = new SearchAttribute(SearchParameter.IGNORED, "sellPriceOnline");
    private SearchAttribute priceStory = new SearchAttribute(SearchParameter.IGNORED, "priceStory");
    private SearchAttribute sellPriceStory = new SearchAttribute(SearchParameter.IGNORED, "sellPriceStory");
    private SearchAttribute maxSpeed = new SearchAttribute(SearchParameter.IGNORED, "maxSpeed");
    private SearchAttribute maxSpeedTuned = new SearchAttribute(SearchParameter.IGNORED, "maxSpeedTuned");
    private SearchAttribute maxSpeedWheely = new SearchAttribute(SearchParameter.IGNORED, "maxSpeedWheely");
    private SearchAttribute maxSpeedWheelyTuned = new SearchAttribute(SearchParameter.IGNORED, "maxSpeedWheelyTuned");
    private SearchAttribute acceleration = new SearchAttribute(SearchParameter.IGNORED, "acceleration");
    private SearchAttribute weight = new SearchAttribute(SearchParameter.IGNORED, "weight");
    private SearchAttribute drivetrain = new SearchAttribute(SearchParameter.IGNORED, "drivetrain");
    private SearchAttribute traction = new SearchAttribute(SearchParameter.IGNORED, "traction");
    private SearchAttribute breaks = new SearchAttribute(SearchParameter.IGNORED, "breaks");
    private SearchAttribute wheels = new SearchAttribute(SearchParameter.IGNORED, "wheels");
    private SearchAttribute armed = new SearchAttribute(SearchParameter.IGNORED, "armed");
    private SearchAttribute rocketsNeededToDestroy = new SearchAttribute(SearchParameter.IGNORED, "rocketsNeededToDestroy");
    private SearchAttribute containedInDLC = new SearchAttribute(SearchParameter.IGNORED, "containedInDLC");

    /**
     * Default ordering text in the form of an SQL ORDER BY clause, a column name followed by a
     * direction.
     */
    private String sortby = "name asc";

    /**
     * Field initializers run before this body, so every filter object already exists when the list
     * is filled and no null entries are added.
     */
    public SearchQuerySettings() {
        populateAllAttributesList();
    }

    /**
     * Appends all twenty-five filters, one per field. A new filter field reaches list-based
     * consumers only if it is also added here, and its position here decides where it appears in
     * the list.
     */
    private void populateAllAttributesList() {
        allAttributes.add(isFavorite);
        allAttributes.add(type);
        allAttributes.add(isTunable);
        allAttributes.add(isGarageVehicle);
        allAttributes.add(passengers);
        allAttributes.add(manufacturer);
        allAttributes.add(vehicleClass);
        allAttributes.add(purchaseSite);
        allAttributes.add(priceOnline);
        allAttributes.add(sellPriceOnline);
        allAttributes.add(priceStory);
        allAttributes.add(sellPriceStory);
        allAttributes.add(maxSpeed);
        allAttributes.add(maxSpeedTuned);
        allAttributes.add(maxSpeedWheely);
        allAttributes.add(maxSpeedWheelyTuned);
        allAttributes.add(acceleration);
        allAttributes.add(weight);
        allAttributes.add(drivetrain);
        allAttributes.add(traction);
        allAttributes.add(breaks);
        allAttributes.add(wheels);
        allAttributes.add(armed);
        allAttributes.add(rocketsNeededToDestroy);
        allAttributes.add(containedInDLC);
    }

    /**
     * Returns the list itself rather than a copy, so a caller that adds, removes or reorders
     * entries changes what every later caller sees.
     */
    public ArrayList<SearchAttribute> getAllAttributes() {
        return allAttributes;
    }

    public SearchAttribute getMaxSpeedWheely() {
        return maxSpeedWheely;
    }

    /**
     * Like every setter in this class, this reassigns the field only. The list from
     * getAllAttributes keeps the SearchAttribute added by the constructor, so a filter set this
     * way is seen through this getter but not through the list.
     */
    public void setMaxSpeedWheely(SearchAttribute maxSpeedWheely) {
        this.maxSpeedWheely = maxSpeedWheely;
    }

    public SearchAttribute getMaxSpeedWheelyTuned() {
        return maxSpeedWheelyTuned;
    }

    public void setMaxSpeedWheelyTuned(SearchAttribute maxSpeedWheelyTuned) {
        this.maxSpeedWheelyTuned = maxSpeedWheelyTuned;
    }

    public SearchAttribute getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(SearchAttribute isFavorite) {
        this.isFavorite = isFavorite;
    }

    public SearchAttribute getType() {
        return type;
    }

    public void setType(SearchAttribute type) {
        this.type = type;
    }

    public SearchAttribute getIsTunable() {
        return isTunable;
    }

    public void setIsTunable(SearchAttribute isTunable) {
        this.isTunable = isTunable;
    }

    public SearchAttribute getIsGarageVehicle() {
        return isGarageVehicle;
    }

    public void setIsGarageVehicle(SearchAttribute isGarageVehicle) {
        this.isGarageVehicle = isGarageVehicle;
    }

    public SearchAttribute getPassengers() {
        return passengers;
    }

    public void setPassengers(SearchAttribute passengers) {
        this.passengers = passengers;
    }

    public SearchAttribute getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(SearchAttribute manufacturer) {
        this.manufacturer = manufacturer;
    }

    public SearchAttribute getVehicleClass() {
        return vehicleClass;
    }

    public void setVehicleClass(SearchAttribute vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public SearchAttribute getPurchaseSite() {
        return purchaseSite;
    }

    public void setPurchaseSite(SearchAttribute purchaseSite) {
        this.purchaseSite = purchaseSite;
    }

    public SearchAttribute getPriceOnline() {
        return priceOnline;
    }

    public void setPriceOnline(SearchAttribute priceOnline) {
        this.priceOnline = priceOnline;
    }

    public SearchAttribute getSellPriceOnline() {
        return sellPriceOnline;
    }

    public void setSellPriceOnline(SearchAttribute sellPriceOnline) {
        this.sellPriceOnline = sellPriceOnline;
    }

    public SearchAttribute getPriceStory() {
        return priceStory;
    }

    public void setPriceStory(SearchAttribute priceStory) {
        this.priceStory = priceStory;
    }

    public SearchAttribute getSellPriceStory() {
        return sellPriceStory;
    }

    public void setSellPriceStory(SearchAttribute sellPriceStory) {
        this.sellPriceStory = sellPriceStory;
    }

    public SearchAttribute getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(SearchAttribute maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public SearchAttribute getMaxSpeedTuned() {
        return maxSpeedTuned;
    }

    public void setMaxSpeedTuned(SearchAttribute maxSpeedTuned) {
        this.maxSpeedTuned = maxSpeedTuned;
    }

    public SearchAttribute getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(SearchAttribute acceleration) {
        this.acceleration = acceleration;
    }

    public SearchAttribute getWeight() {
        return weight;
    }

    public void setWeight(SearchAttribute weight) {
        this.weight = weight;
    }

    public SearchAttribute getDrivetrain() {
        return drivetrain;
    }

    public void setDrivetrain(SearchAttribute drivetrain) {
        this.drivetrain = drivetrain;
    }

    public SearchAttribute getTraction() {
        return traction;
    }

    public void setTraction(SearchAttribute traction) {
        this.traction = traction;
    }

    public SearchAttribute getBreaks() {
        return breaks;
    }

    public void setBreaks(SearchAttribute breaks) {
        this.breaks = breaks;
    }

    public SearchAttribute getWheels() {
        return wheels;
    }

    public void setWheels(SearchAttribute wheels) {
        this.wheels = wheels;
    }

    public SearchAttribute getArmed() {
        return armed;
    }

    public void setArmed(SearchAttribute armed) {
        this.armed = armed;
    }

    public SearchAttribute getRocketsNeededToDestroy() {
        return rocketsNeededToDestroy;
    }

    public void setRocketsNeededToDestroy(SearchAttribute rocketsNeededToDestroy) {
        this.rocketsNeededToDestroy = rocketsNeededToDestroy;
    }

    public SearchAttribute getContainedInDLC() {
        return containedInDLC;
    }

    public void setContainedInDLC(SearchAttribute containedInDLC) {
        this.containedInDLC = containedInDLC;
    }

    public String getSortby() {
        return sortby;
    }

    /**
     * Stored unchanged with no check on its content; null is accepted.
     */
    public void setSortby(String sortby) {
        this.sortby = sortby;
    }
}
