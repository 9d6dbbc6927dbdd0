/*
 * Wraps one writable handle to the bundled database and maps its rows to app objects. The
 * constructor opens the handle and records in StaticObjects whether that worked; the other
 * database methods use that handle, so they depend on a successful construction. Favorite flags
 * are written back to the VEHICLES and CHEATS tables. getFullVehicle reads one VEHICLES row and
 * hands its cursor to createVehicle, which copies each column into a Vehicle and decodes the image
 * blobs into bitmaps. Two private helpers turn a SearchAttribute into an SQL condition fragment.
 */
package com.jalrelix.gta_database.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalrelix.gta_database.utils.StaticObjects;
import com.jalrelix.gta_database.utils.Vehicle;

public class DatabaseManager {

    /**
     * Stays null when the constructor fails, so any later query or update would then throw a
     * NullPointerException.
     */
    private SQLiteDatabase db;

    private static String defaultIntValue = "0";

    public DatabaseManager(Context context) {
        try
        {
            //create the DatabaseHandler object and get access to the db
            DatabaseHandler dbHandler = new DatabaseHandler(context);
            // getWritableDatabase is where the asset copy and the opening happen, so a missing or
            // unreadable file surfaces here as an exception.
            db = dbHandler.getWritableDatabase();
            // Callers learn the outcome from this static flag rather than from an exception,
            // because the constructor catches the failure after printing it.
            StaticObjects.databaseCreationSuccessfull = true;
        } catch (Exception e) {
            StaticObjects.databaseCreationSuccessfull = false;
            e.printStackTrace();
        }
    }

    /**
     * Sets the "favorite" status of given vehicle to "favorite"
     * @param id id of the vehicle, which should be influenced
     * @param favorite value, to which "favorite" should be set
     */
    public void setVehicleFavorite(int id, boolean favorite) {
        ContentValues values = new ContentValues();
        // ContentValues keeps the boolean as given; createVehicle later reads this column as an
        // int and treats any non-zero value as true.
        values.put("favorite",favorite);
        String[] where = new String[1];
        where[0] = String.valueOf(id);
        // The id is bound to the placeholder, so an id with no matching row updates nothing and
        // raises no error.
        this.db.update("VEHICLES", values,"ID == ?", where);
    }

    /**
     * Same update as setVehicleFavorite, applied to the CHEATS table.
     */
    public void setCheatFavorite(int id, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("favorite",favorite);
        String[] where = new String[1];
        where[0] = String.valueOf(id);
        this.db.update("CHEATS",values, "ID == ?", where);
    }

    public Vehicle getFullVehicle(int id) {
        // The id is an int, so concatenating it cannot change the query's shape; the resulting
        // cursor goes straight to createVehicle, which closes it.
        String query = "SELECT * FROM VEHICLES WHERE ID == '"+id+"'";
        Cursor cur = db.rawQuery(query, null);
        return createVehicle(cur);
    }

    public Cursor getIcon(int id) {
        // Returns the open cursor holding only the icon blob; the caller owns it and has to close
        // it.
        return db.rawQuery("SELECT icon FROM VEHICLES WHERE ID == " + id,null);
    }

    /**
     * Creates a "Vehicle" object from the given cursor
     * @param cur Cursor for the vehicle database, where an individual vehicle
     *            can be extracted from
     * @return Single Vehicle object
     */
    private Vehicle createVehicle(Cursor cur) {
        Vehicle vehicle = new Vehicle();
        // Only the first row is used; if no row matched, moveToFirst returns false and the reads
        // below throw CursorIndexOutOfBoundsException to the caller.
        cur.moveToFirst();

        // getColumnIndexOrThrow raises IllegalArgumentException for an unknown column name, so
        // each name here must match the VEHICLES schema exactly.
        vehicle.setID(cur.getInt(cur.getColumnIndexOrThrow("ID")));
        // Flag columns are stored as integers and mapped through convertToBool, e.g. 0 gives false
        // while 1 or 2 give true.
        vehicle.setIS_FAVORITE(convertToBool(cur.getInt(cur.getColumnIndexOrThrow("favorite"))));
        vehicle.setNAME(cur.getString(cur.getColumnIndexOrThrow("name")));
        vehicle.setTYPE(cur.getString(cur.getColumnIndexOrThrow("type")));
        vehicle.setIS_TUNABLE(convertToBool(cur.getInt(cur.getColumnIndexOrThrow("isTunable"))));
        vehicle.setGARAGE_VEHICLE(convertToBool(cur.getInt(cur.getColumnIndexOrThrow("isGarageVehicle"))));
        vehicle.setPASSENGERS(cur.getInt(cur.getColumnIndexOrThrow("passengers")));
        vehicle.setMANUFACTURER(cur.getString(cur.getColumnIndexOrThrow("manufacturer")));
        vehicle.setVEHICLE_CLASS(cur.getString(cur.getColumnIndexOrThrow("vehicleClass")));
        vehicle.setPURCHASE_SITE(cur.getString(cur.getColumnIndexOrThrow("purchaseSite")));
        vehicle.setPRICE_STORY(cur.getInt(cur.getColumnIndexOrThrow("priceStory")));
        vehicle.setSELL_PRICE_STORY(cur.getInt(cur.getColumnIndexOrThrow("sellPriceStory")));
        vehicle.setPRICE_ONLINE(cur.getInt(cur.getColumnIndexOrThrow("priceOnline")));
        vehicle.setSELL_PRICE_ONLINE(cur.getInt(cur.getColumnIndexOrThrow("sellPriceOnline")));
        vehicle.setMAX_SPEED(cur.getInt(cur.getColumnIndexOrThrow("maxSpeed")));
        vehicle.setMAX_SPEED_TUNED(cur.getInt(cur.getColumnIndexOrThrow("maxSpeedTuned")));
        vehicle.setMAX_WHEELY_SPEED(cur.getInt(cur.getColumnIndexOrThrow("maxSpeedWheely")));
        vehicle.setMAX_WHEELY_SPEED_TUNED(cur.getInt(cur.getColumnIndexOrThrow("maxSpeedWheelyTuned")));
        vehicle.setACCELERATION(cur.getInt(cur.getColumnIndexOrThrow("acceleration")));
        vehicle.setWEIGHT(cur.getInt(cur.getColumnIndexOrThrow("weight")));
        vehicle.setDRIVETRAIN(cur.getString(cur.getColumnIndexOrThrow("drivetrain")));
        vehicle.setTRACTION(cur.getInt(cur.getColumnIndexOrThrow("traction")));
        vehicle.setBREAKS(cur.getInt(cur.getColumnIndexOrThrow("breaks")));
        vehicle.setWHEELS(cur.getInt(cur.getColumnIndexOrThrow("wheels")));
        vehicle.setARMORED(convertToBool(cur.getInt(cur.getColumnIndexOrThrow("armed"))));
        // The weapons column holds a list in text form, which fromStringToArray splits into an
        // array.
        vehicle.setWEAPONS(fromStringToArray(cur.getString(cur.getColumnIndexOrThrow("weapons"))));
        vehicle.setROCKETS_NEEDED_TO_DESTROY(cur.getInt(cur.getColumnIndexOrThrow("rocketsNeededToDestroy")));
        vehicle.setCONTAINED_IN_DLC(cur.getString(cur.getColumnIndexOrThrow("containedInDLC")));
        vehicle.setDESCRIPTION(cur.getString(cur.getColumnIndexOrThrow("description")));
        vehicle.setINGAME_DESCRIPTION(cur.getString(cur.getColumnIndexOrThrow("ingameDescription")));
        vehicle.setREALLIFE_EQUIVALENT(cur.getString(cur.getColumnIndexOrThrow("reallifeEquivalent")));

        // The image reads sit inside the try, so a missing column stops the remaining images but
        // keeps every field already set on the returned Vehicle.
        try {
            byte[] iconByte = cur.getBlob(cur.getColumnIndexOrThrow("icon"));
            // A NULL blob leaves that image unset on the Vehicle.
            if (iconByte != null) {
                // decodeByteArray returns null when the bytes are not a decodable image, and that
                // null is passed on to the setter.
                Bitmap icon = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                vehicle.setIcon(icon);
            }

            iconByte = cur.getBlob(cur.getColumnIndexOrThrow("imageFront"));
            if (iconByte != null) {
                Bitmap front = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                vehicle.setFront(front);
            }

            iconByte = cur.getBlob(cur.getColumnIndexOrThrow("imageBackside"));
            if (iconByte != null) {
                Bitmap backside = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                vehicle.setBackside(backside);
            }

            iconByte = cur.getBlob(cur.getColumnIndexOrThrow("imageSide1"));
            if (iconByte != null) {
                Bitmap side1 = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                vehicle.setSide1(side1);
            }

            iconByte = cur.getBlob(cur.getColumnIndexOrThrow("imageSide2"));
            if (iconByte != null) {
                Bitmap side2 = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                vehicle.setSide2(side2);
            }

            iconByte = cur.getBlob(cur.getColumnIndexOrThrow("imageInside"));
            if (iconByte != null) {
                Bitmap inside = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                vehicle.setInside(inside);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not an image step failed, so on this path the cursor passed in is
            // closed before returning.
            cur.close();
        }

        return vehicle;
    }

    /**
     * Decides whether a SearchAttribute yields a condition: it needs a first value, except for
     * NEEDED and NOT_ALLOWED, which compare against 0 and need none.
     */
    private boolean hasToBeInterpreted(SearchAttribute searchAttribute) {
        boolean hasToBeInterpreted = false;
        if (searchAttribute.getFirstValueString() != null
                 || searchAttribute.getSearchParameter() == SearchParameter.NEEDED
                 || searchAttribute.getSearchParameter() == SearchParameter.NOT_ALLOWED) {
            // A parameter outside the five listed cases leaves the result false even when a value
            // is present.
            switch (searchAttribute.getSearchParameter()) {
                case BIGGER_THAN: hasToBeInterpreted = true; break;
                case SMALLER_THAN: hasToBeInterpreted = true; break;
                case EXACTLY_LIKE: hasToBeInterpreted = true; break;
                case NOT_ALLOWED: hasToBeInterpreted = true; break;
                case NEEDED: hasToBeInterpreted = true; break;
            }
        }
        return hasToBeInterpreted;
    }

    /**
     * Appends one comparison with no leading or trailing joiner, so the caller adds whatever
     * connects several conditions.
     */
    private void conditionFromSearchAttribute(SearchAttribute searchAttribute, StringBuilder statement) {
        switch (searchAttribute.getSearchParameter()) {
            // BIGGER_THAN and SMALLER_THAN are inclusive; for column priceStory and value 1000
            // this appends priceStory >= "1000".
            case BIGGER_THAN: statement.append(searchAttribute.getColumnName() + " >= " + "\"" + searchAttribute.getFirstValueString() + "\""); break;
            case SMALLER_THAN: statement.append(searchAttribute.getColumnName() + " <= " + "\"" + searchAttribute.getFirstValueString() + "\""); break;
            case EXACTLY_LIKE: statement.append(searchAttribute.getColumnName() + " IS " + "\"" + searchAttribute.getFirstValueString() + "\""); break;
            // NOT_ALLOWED and NEEDED ignore the value and test the column against 0, e.g. NEEDED
            // on isTunable appends isTunable != 0.
            case NOT_ALLOWED: statement.append(searchAttribute.getColumnName() + " == " + 0); break;
            case NEEDED: statement.append(searchAttribute.getColumnName() + " != " + 0); break;
        }
    }

    /**
     * Only this getter is synchronized; the other methods read the field directly.
     */
    public synchronized SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Any non-zero integer counts as true, not only 1.
     */
    private boolean convertToBool(int i){
        return i != 0;
    }

    /**
     * Inverse of convertToBool, giving 1 for true and 0 for false.
     */
    private int convertToInt(boolean b){
        return b ? 1 : 0;
    }

    /**
     * Parses the list text, e.g. "[Minigun, Rockets]" becomes {"Minigun", "Rockets"}, while "[]"
     * gives a one-element array holding an empty string.
     */
    private String[] fromStringToArray(String string){
        String[] array = null;
        try
        {
            // Only the exact ", " separator splits, so "[a,b]" stays the single element "a,b".
            array = string.replace("[", "").replace("]", "").split(", ");
        } catch (Exception e) {

        }
        // Null input makes replace throw, the exception is caught, and null is returned.
        return array;
    }
}
