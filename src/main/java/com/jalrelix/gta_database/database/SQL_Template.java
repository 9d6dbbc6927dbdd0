/*
 * Holds the table and column name constants for the VEHICLES and CHEATS tables, together with the
 * option lists used to filter and sort vehicles and the cheat genres and platforms. Each entry
 * class maps its column names to an SqlDataType through a string switch, and that switch throws
 * for any name it has no case for. Cheat_Entry also turns an image column plus a platform string
 * into a button drawable id from R.mipmap. Everything is reached statically, and the only state is
 * the shared public arrays.
 */
package com.jalrelix.gta_database.database;

import android.provider.BaseColumns;

import com.jalrelix.gta_database.R;

public final class SQL_Template {

    /**
     * The private constructor keeps the outer class from being instantiated; it only groups the
     * two entry classes under one name.
     */
    private SQL_Template(){}

    /**
     * Implementing BaseColumns brings in Android's _ID and _COUNT constants; the table's own id
     * column is the separate COLUMN_ID value "ID", not BaseColumns._ID.
     */
    public static class VehicleEntry implements BaseColumns {
        public static final String TABLE_NAME = "VEHICLES";
        /**
         * The switch cases in getSqlDataType compare against these values, so each must stay a
         * compile-time constant and be distinct within the class; two constants with the same
         * string would make the switch fail to compile.
         */
        public static final String COLUMN_ID = "ID";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_FAVORITE = "favorite";
        public static final String COLUMN_MANUFACTURER = "manufacturer";
        public static final String COLUMN_PURCHASE_SITE = "purchaseSite";
        public static final String COLUMN_VEHICLE_CLASS = "vehicleClass";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_DRIVETRAIN = "drivetrain";
        public static final String COLUMN_IS_GARAGE_VEHICLE = "isGarageVehicle";
        public static final String COLUMN_PASSENGERS = "passengers";
        public static final String COLUMN_REALLIFE_EQUIVALENT = "reallifeEquivalent";
        public static final String COLUMN_WEAPONS = "weapons";
        public static final String COLUMN_CONTAINED_IN_DLC = "containedInDLC";
        public static final String COLUMN_IS_TUNABLE = "isTunable";
        public static final String COLUMN_ACCELERATION = "acceleration";
        public static final String COLUMN_BREAKS = "breaks";
        public static final String COLUMN_TRACTION = "traction";
        public static final String COLUMN_PRICE_STORY = "priceStory";
        public static final String COLUMN_PRICE_ONLINE = "priceOnline";
        public static final String COLUMN_SELL_PRICE_STORY = "sellPriceStory";
        public static final String COLUMN_SELL_PRICE_ONLINE = "sellPriceOnline";
        public static final String COLUMN_DESCRIPTION = "description";
        public static final String COLUMN_INGAME_DESCRIPTION = "ingameDescription";
        public static final String COLUMN_MAX_SPEED = "maxSpeed";
        public static final String COLUMN_MAX_SPEED_TUNED = "maxSpeedTuned";
        public static final String COLUMN_MAX_SPEED_WHEELY = "maxSpeedWheely";
        public static final String COLUMN_MAX_SPEED_WHEELY_TUNED = "maxSpeedWheelyTuned";
        public static final String COLUMN_WHEELS = "wheels";
        public static final String COLUMN_WEIGHT = "weight";
        public static final String COLUMN_ROCKETS_NEEDED_TO_DESTROY = "rocketsNeededToDestroy";
        public static final String COLUMN_ARMED = "armed";
        public static final String COLUMN_ICON = "icon";
        public static final String COLUMN_IMAGE_FRONT = "imageFront";
        public static final String COLUMN_IMAGE_SIDE_1 = "imageSide1";
        public static final String COLUMN_IMAGE_SIDE_2 = "imageSide2";
        public static final String COLUMN_IMAGE_BACKSIDE = "imageBackside";
        public static final String COLUMN_IMAGE_INSIDE = "imageInside";

        public static String[] manufacturers_all = {
                "Any",
                "Albany",
                "Annis",
                "Benefactor",
                "BF",
                "Bollokan",
                "Bravado",
                "Brute",
                "Buckingham",
                "Canis",
                "Charlot",
                "Cheval",
                "Coil",
                "Declasse",
                "Dewbauchee",
                "Dinka",
                "Dundreary",
                "Emperor",
                "Enus",
                "Fathom",
                "Galivanter",
                "Grotti",
                "HYV",
                "Hijak",
                "Imponte",
                "Invetero",
                "Jacksheepe",
                "Jobuilt",
                "Karin",
                "Lampadati",
                "Liberty City Cycles",
                "Maibatsu Corporation",
                "Mammoth",
                "MTL",
                "Nagasaki",
                "Obey",
                "Ocelot",
                "Overflod",
                "Pegassi",
                "Pfister",
                "Principe",
                "Progen",
                "Kraken Submersibles",
                "Schyster",
                "Shitzu",
                "Speedophile",
                "Stanley",
                "Steel Horse",
                "Truffade",
                "\u00dcbermacht",
                "Vapid",
                "Vulcar",
                "Weeny",
                "Western Company",
                "Western Motorcycles Company",
                "Willard",
                "Zirconium"};
        /**
         * Holds exactly the union of the car, boat and aircraft site lists below, in one
         * alphabetical list after "Any".
         */
        public static String[] purchase_sites_all = {
                "Any",
                "Docktease.com",
                "elitastravel.com",
                "legendarymotorsport.net",
                "southernsanandreassuperautos.com",
                "warstock-cache-and-carry-com"};
        /**
         * Contains every class from the three per-kind lists below, plus "Cycles", which appears
         * in none of them.
         */
        public static String[] vehicle_classes_all = {
                "Any",
                "Blimp",
                "Boats",
                "Commercial",
                "Compacts",
                "Coupes",
                "Cycles",
                "Emergency",
                "Industrial",
                "Military",
                "Motorcycles",
                "Muscle",
                "Other",
                "Off-Road",
                "Sedans",
                "Service",
                "Sports",
                "Sports Classics",
                "Super",
                "SUVs",
                "Under-water",
                "Utility",
                "Vans"};
        /**
         * Equals manufacturers_all without Buckingham, Kraken Submersibles and Speedophile, in the
         * same order.
         */
        public static String[] manufacturers_cars = {
                "Any",
                "Albany",
                "Annis",
                "Benefactor",
                "BF",
                "Bollokan",
                "Bravado",
                "Brute",
                "Canis",
                "Charlot",
                "Cheval",
                "Coil",
                "Declasse",
                "Dewbauchee",
                "Dinka",
                "Dundreary",
                "Emperor",
                "Enus",
                "Fathom",
                "Galivanter",
                "Grotti",
                "HYV",
                "Hijak",
                "Imponte",
                "Invetero",
                "Jacksheepe",
                "Jobuilt",
                "Karin",
                "Lampadati",
                "Liberty City Cycles",
                "Maibatsu Corporation",
                "Mammoth",
                "MTL",
                "Nagasaki",
                "Obey",
                "Ocelot",
                "Overflod",
                "Pegassi",
                "Pfister",
                "Principe",
                "Progen",
                "Schyster",
                "Shitzu",
                "Stanley",
                "Steel Horse",
                "Truffade",
                "\u00dcbermacht",
                "Vapid",
                "Vulcar",
                "Weeny",
                "Western Company",
                "Western Motorcycles Company",
                "Willard",
                "Zirconium"};
        /**
         * The per-kind lists are written out by hand rather than derived from manufacturers_all,
         * so a name added to one list does not appear in the others.
         */
        public static String[] manufacturers_aircrafts = {
                "Any",
                "Buckingham",
                "Mammoth",
                "HVY",
                "JoBuilt",
                "Maibatsu Corporation",
                "Nagasaki",
                "Western Company"};
        /**
         * Dinka, Lampadati, Nagasaki, Pegassi and Shitzu also appear in manufacturers_cars, so one
         * manufacturer can fall under more than one vehicle kind.
         */
        public static String[] manufacturers_boats = {
                "Any",
                "Buckingham",
                "Dinka",
                "Kraken Submersibles",
                "Lampadati",
                "Nagasaki",
                "Pegassi",
                "Shitzu",
                "Speedophile"};
        public static String[] purchase_sites_cars = {
                "Any",
                "legendarymotorsport.net",
                "southernsanandreassuperautos.com",
                "warstock-cache-and-carry-com"};
        public static String[] purchase_sites_boats = {
                "Any",
                "Docktease.com"};
        /**
         * "warstock-cache-and-carry-com" appears in both this list and purchase_sites_cars, so one
         * site can serve more than one kind.
         */
        public static String[] purchase_sites_aircrafts = {
                "Any",
                "elitastravel.com",
                "warstock-cache-and-carry-com"};
        /**
         * Emergency and Military appear both here and in vehicle_classes_aircrafts, so a class
         * value alone does not determine the vehicle kind.
         */
        public static String[] vehicle_classes_cars = {
                "Any",
                "Commercial",
                "Compacts",
                "Coupes",
                "Emergency",
                "Industrial",
                "Military",
                "Motorcycles",
                "Muscle",
                "Off-Road",
                "Sedans",
                "Service",
                "Sports",
                "Sports Classics",
                "Super",
                "SUVs",
                "Utility",
                "Vans"};
        public static String[] vehicle_classes_aircrafts = {
                "Any",
                "Emergency",
                "Military",
                "Blimp",
                "Other"};
        public static String[] vehicle_classes_boats= {
                "Any",
                "Boats",
                "Under-water"};
        public static String[] drivetrain = {
                "Any",
                "AWD",
                "FWD",
                "RWD"};
        public static String[] vehicle_weapons = {
                "Any",
                "Homing missle",
                "Dump fire rockets",
                "Explosive Machine Gun",
                "Gatling",
                "Grande launcher"};
        /**
         * getSqlDataType types containedInDLC as TEXT, so any comparison or sort on that column
         * works on the spelling of these names, not on their position in this array.
         */
        public static String[] gta5_dlcs = {
                "Any",
                "Normal Game",
                "Beach Bum Update",
                "Holiday Gifts",
                "Valentine's Day Massacre Special",
                "Business Update",
                "High Life Update",
                "I'm Not a Hipster Update",
                "Independence Day Special",
                "San Andreas Flight School Update",
                "Last Team Standing Update",
                "Festive Surprise",
                "Heists Update",
                "Ill-Gotten Gains Part 1",
                "Ill-Gotten Gains Part 2",
                "Freemode Events Update",
                "Lowriders",
                "Halloween Surprise",
                "Executives and Other Criminals",
                "Festive Surprise 2015",
                "January 2016 Update",
                "Be My Valentine",
                "Lowriders: Custom Classics",
                "Further Adventures in Finance and Felony",
                "Cunning Stunts",
                "Bikers"};
        /**
         * The sort choices are raw column values with no "Any" entry. Each one, such as
         * "maxSpeedTuned", equals a COLUMN_ constant, and getSqlDataType returns INTEGER for every
         * entry except name and containedInDLC, which are TEXT.
         */
        public static String[] vehicle_sort_by_cars = {
                "name",
                "containedInDLC",
                "acceleration",
                "breaks",
                "maxSpeed",
                "maxSpeedTuned",
                "maxSpeedWheely",
                "maxSpeedWheelyTuned",
                "priceStory",
                "priceOnline",
                "passengers",
                "wheels",
                "weight"};
        /**
         * Uses the same form as vehicle_sort_by_cars but holds only seven columns, each of which
         * also appears in that list.
         */
        public static String[] vehicle_sort_by = {
                "name",
                "containedInDLC",
                "maxSpeed",
                "priceStory",
                "priceOnline",
                "passengers",
                "weight"};
        public static String[] vehicle_types = {
                "Any",
                "Boat",
                "Car",
                "Plane",
                "Helicopter",
                "Bike"};

        /**
         * Looks the type up by exact, case-sensitive name: "maxSpeed" gives INTEGER, while
         * "MaxSpeed" reaches the default case and throws. A null argument throws
         * NullPointerException, because a switch on a String calls hashCode on it first.
         */
        public static SqlDataType getSqlDataType(String inputString){
            switch (inputString){
                case COLUMN_NAME: return SqlDataType.TEXT;
                case COLUMN_ID: return SqlDataType.INTEGER;
                case COLUMN_FAVORITE: return SqlDataType.INTEGER;
                case COLUMN_MANUFACTURER: return SqlDataType.TEXT;
                case COLUMN_PURCHASE_SITE: return SqlDataType.TEXT;
                case COLUMN_VEHICLE_CLASS: return SqlDataType.TEXT;
                case COLUMN_TYPE: return SqlDataType.TEXT;
                case COLUMN_DRIVETRAIN: return SqlDataType.TEXT;
                // Columns named like flags, such as isGarageVehicle, isTunable, armed and
                // favorite, are typed INTEGER; SQLite has no separate boolean storage class, so
                // such values are stored as numbers.
                case COLUMN_IS_GARAGE_VEHICLE: return SqlDataType.INTEGER;
                case COLUMN_PASSENGERS: return SqlDataType.INTEGER;
                case COLUMN_REALLIFE_EQUIVALENT: return SqlDataType.TEXT;
                case COLUMN_CONTAINED_IN_DLC: return SqlDataType.TEXT;
                case COLUMN_IS_TUNABLE: return SqlDataType.INTEGER;
                case COLUMN_ACCELERATION: return SqlDataType.INTEGER;
                case COLUMN_BREAKS: return SqlDataType.INTEGER;
                case COLUMN_TRACTION: return SqlDataType.INTEGER;
                case COLUMN_PRICE_STORY: return SqlDataType.INTEGER;
                case COLUMN_PRICE_ONLINE: return SqlDataType.INTEGER;
                case COLUMN_SELL_PRICE_STORY: return SqlDataType.INTEGER;
                case COLUMN_SELL_PRICE_ONLINE: return SqlDataType.INTEGER;
                case COLUMN_DESCRIPTION: return SqlDataType.TEXT;
                case COLUMN_INGAME_DESCRIPTION: return SqlDataType.TEXT;
                case COLUMN_MAX_SPEED: return SqlDataType.INTEGER;
                case COLUMN_MAX_SPEED_TUNED: return SqlDataType.INTEGER;
                case COLUMN_MAX_SPEED_WHEELY: return SqlDataType.INTEGER;
                case COLUMN_MAX_SPEED_WHEELY_TUNED: return SqlDataType.INTEGER;
                case COLUMN_WHEELS: return SqlDataType.INTEGER;
                case COLUMN_WEIGHT: return SqlDataType.INTEGER;
                case COLUMN_ROCKETS_NEEDED_TO_DESTROY: return SqlDataType.INTEGER;
                case COLUMN_ARMED: return SqlDataType.INTEGER;
                // The icon and vehicle image columns are BLOB here, whereas the cheat image
                // columns in Cheat_Entry are TEXT.
                case COLUMN_ICON: return SqlDataType.BLOB;
                case COLUMN_IMAGE_FRONT: return SqlDataType.BLOB;
                case COLUMN_IMAGE_SIDE_1: return SqlDataType.BLOB;
                case COLUMN_IMAGE_SIDE_2: return SqlDataType.BLOB;
                case COLUMN_IMAGE_BACKSIDE: return SqlDataType.BLOB;
                case COLUMN_IMAGE_INSIDE: return SqlDataType.BLOB;
                // Because an unknown name throws instead of returning a default, a column constant
                // must have a case here before it can be passed in.
                default: throw new RuntimeException("Wrong String inserted!!");
            }
        }
    }

    /**
     * Follows the same BaseColumns pattern as VehicleEntry, but its id column is the lowercase
     * "id".
     */
    public static class Cheat_Entry implements BaseColumns {
        public static final String TABLE_NAME = "CHEATS";

        public static final int ENTRY_COUNT = 22;

        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_FAVORITE = "favorite";
        public static final String COLUMN_PLATFORM = "platform";
        public static final String COLUMN_GENRE = "genre";
        public static final String COLUMN_DESCRIPTION = "description";
        public static final String COLUMN_TELEPHONECHEAT = "telephoneCheat";
        public static final String COLUMN_KEYBOARDCHEAT = "keyboardCheat";
        /**
         * There are sixteen image columns, image00 to image15, but only image00 to image11 have a
         * button in getIdtoImageByString; the rest resolve to 0.
         */
        public static final String COLUMN_IMAGE00 = "image00";
        public static final String COLUMN_IMAGE01 = "image01";
        public static final String COLUMN_IMAGE02 = "image02";
        public static final String COLUMN_IMAGE03 = "image03";
        public static final String COLUMN_IMAGE04 = "image04";
        public static final String COLUMN_IMAGE05 = "image05";
        public static final String COLUMN_IMAGE06 = "image06";
        public static final String COLUMN_IMAGE07 = "image07";
        public static final String COLUMN_IMAGE08 = "image08";
        public static final String COLUMN_IMAGE09 = "image09";
        public static final String COLUMN_IMAGE10 = "image10";
        public static final String COLUMN_IMAGE11 = "image11";
        public static final String COLUMN_IMAGE12 = "image12";
        public static final String COLUMN_IMAGE13 = "image13";
        public static final String COLUMN_IMAGE14 = "image14";
        public static final String COLUMN_IMAGE15 = "image15";

        /**
         * Unlike the vehicle filter lists, genre and platform have no "Any" entry, so index 0 is a
         * real value.
         */
        public static String[] genre = {
                "World",
                "Player",
                "Vehicle",
                "Weapon"};

        /**
         * These strings feed the check in getIdtoImageByString, where only "XBOX" selects the Xbox
         * buttons; "PC" and "PS" both get the PlayStation set.
         */
        public static String[] platform = {
                "PC",
                "PS",
                "XBOX"};

        /**
         * Works like VehicleEntry.getSqlDataType, with the same exact matching and exception for
         * unknown names; here the image columns are TEXT rather than BLOB.
         */
        public static SqlDataType getSqlDataType(String inputString){
            switch (inputString){
                case COLUMN_NAME: return SqlDataType.TEXT;
                case COLUMN_ID: return SqlDataType.INTEGER;
                case COLUMN_FAVORITE: return SqlDataType.INTEGER;
                case COLUMN_PLATFORM: return SqlDataType.TEXT;
                case COLUMN_GENRE: return SqlDataType.TEXT;
                case COLUMN_DESCRIPTION: return SqlDataType.TEXT;
                // telephoneCheat is typed INTEGER while keyboardCheat is TEXT, so readers of the
                // two columns must use different getters.
                case COLUMN_TELEPHONECHEAT: return SqlDataType.INTEGER;
                case COLUMN_KEYBOARDCHEAT: return SqlDataType.TEXT;
                case COLUMN_IMAGE00: return SqlDataType.TEXT;
                case COLUMN_IMAGE01: return SqlDataType.TEXT;
                case COLUMN_IMAGE02: return SqlDataType.TEXT;
                case COLUMN_IMAGE03: return SqlDataType.TEXT;
                case COLUMN_IMAGE04: return SqlDataType.TEXT;
                case COLUMN_IMAGE05: return SqlDataType.TEXT;
                case COLUMN_IMAGE06: return SqlDataType.TEXT;
                case COLUMN_IMAGE07: return SqlDataType.TEXT;
                case COLUMN_IMAGE08: return SqlDataType.TEXT;
                case COLUMN_IMAGE09: return SqlDataType.TEXT;
                case COLUMN_IMAGE10: return SqlDataType.TEXT;
                case COLUMN_IMAGE11: return SqlDataType.TEXT;
                case COLUMN_IMAGE12: return SqlDataType.TEXT;
                case COLUMN_IMAGE13: return SqlDataType.TEXT;
                case COLUMN_IMAGE14: return SqlDataType.TEXT;
                case COLUMN_IMAGE15: return SqlDataType.TEXT;
                default: throw new RuntimeException("Wrong String inserted!!");
            }
        }

        // Maps an image column to the button drawable of the given platform; 0 if no button matches
        public static int getIdtoImageByString(String columnName, String platform){
            // -1 marks a column outside image00 to image11; it matches no case in the second
            // switch, so imageId stays 0.
            int currentImageIndex = -1;
            int imageId = 0;
            // Only the exact string "XBOX" takes this branch; "PC", "PS", a lowercase "xbox" or
            // any other value uses the PlayStation drawables. A null platform throws
            // NullPointerException at equals.
            if(platform.equals("XBOX")){
                // The column becomes an index from 0 to 11 first, and the index then picks the
                // drawable. For example, image05 gives 5, which selects R.mipmap.xbox_button_lt.
                switch (columnName){
                    case COLUMN_IMAGE00: currentImageIndex = 0; break;
                    case COLUMN_IMAGE01: currentImageIndex = 1; break;
                    case COLUMN_IMAGE02: currentImageIndex = 2; break;
                    case COLUMN_IMAGE03: currentImageIndex = 3; break;
                    case COLUMN_IMAGE04: currentImageIndex = 4; break;
                    case COLUMN_IMAGE05: currentImageIndex = 5; break;
                    case COLUMN_IMAGE06: currentImageIndex = 6; break;
                    case COLUMN_IMAGE07: currentImageIndex = 7; break;
                    case COLUMN_IMAGE08: currentImageIndex = 8; break;
                    case COLUMN_IMAGE09: currentImageIndex = 9; break;
                    case COLUMN_IMAGE10: currentImageIndex = 10; break;
                    case COLUMN_IMAGE11: currentImageIndex = 11; break;
                }
                switch (currentImageIndex){
                    // The index order is the same for both platforms: 0-3 are the d-pad buttons,
                    // 4-7 the shoulder buttons and triggers, and 8-11 the face buttons in the pairs
                    // A/Cross, B/Circle, X/Square, Y/Triangle. Reordering one branch without the
                    // other changes which button each column shows.
                    case 0: imageId = R.mipmap.xbox_button_dpad_down; break;
                    case 1: imageId = R.mipmap.xbox_button_dpad_left; break;
                    case 2: imageId = R.mipmap.xbox_button_dpad_right; break;
                    case 3: imageId = R.mipmap.xbox_button_dpad_up; break;
                    case 4: imageId = R.mipmap.xbox_button_lb; break;
                    case 5: imageId = R.mipmap.xbox_button_lt; break;
                    case 6: imageId = R.mipmap.xbox_button_rb; break;
                    case 7: imageId = R.mipmap.xbox_button_rt; break;
                    case 8: imageId = R.mipmap.xbox_button_a; break;
                    case 9: imageId = R.mipmap.xbox_button_b; break;
                    case 10: imageId = R.mipmap.xbox_button_x; break;
                    case 11: imageId = R.mipmap.xbox_button_y; break;
                }
            }else{
                // Uses the same column-to-index mapping as the Xbox branch; image08 gives 8, which
                // here selects R.mipmap.ps_button_x.
                switch (columnName){
                    case COLUMN_IMAGE00: currentImageIndex = 0; break;
                    case COLUMN_IMAGE01: currentImageIndex = 1; break;
                    case COLUMN_IMAGE02: currentImageIndex = 2; break;
                    case COLUMN_IMAGE03: currentImageIndex = 3; break;
                    case COLUMN_IMAGE04: currentImageIndex = 4; break;
                    case COLUMN_IMAGE05: currentImageIndex = 5; break;
                    case COLUMN_IMAGE06: currentImageIndex = 6; break;
                    case COLUMN_IMAGE07: currentImageIndex = 7; break;
                    case COLUMN_IMAGE08: currentImageIndex = 8; break;
                    case COLUMN_IMAGE09: currentImageIndex = 9; break;
                    case COLUMN_IMAGE10: currentImageIndex = 10; break;
                    case COLUMN_IMAGE11: currentImageIndex = 11; break;
                }
                switch (currentImageIndex){
                    case 0: imageId = R.mipmap.ps_button_dpad_down; break;
                    case 1: imageId = R.mipmap.ps_button_dpad_left; break;
                    case 2: imageId = R.mipmap.ps_button_dpad_right; break;
                    case 3: imageId = R.mipmap.ps_button_dpad_up; break;
                    case 4: imageId = R.mipmap.ps_button_l1; break;
                    case 5: imageId = R.mipmap.ps_button_l2; break;
                    case 6: imageId = R.mipmap.ps_button_r1; break;
                    case 7: imageId = R.mipmap.ps_button_r2; break;
                    case 8: imageId = R.mipmap.ps_button_x; break;
                    case 9: imageId = R.mipmap.ps_button_kreis; break;
                    case 10: imageId = R.mipmap.ps_button_viereck; break;
                    case 11: imageId = R.mipmap.ps_button_dreieck; break;
                }
            }
            // Android never assigns 0 as a resource id, so a caller can tell an unmatched column
            // from a real drawable.
            return imageId;
        }
    }
}
