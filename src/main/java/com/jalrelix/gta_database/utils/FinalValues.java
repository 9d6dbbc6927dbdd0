/*
 * Groups named string constants by topic in two nested classes, one for vehicle attributes and one
 * for cheat attributes. Every field is public static final with a literal value, so each is a
 * compile-time constant. The nested classes have no access modifier and are not static, so only
 * code in this package can name them, for example as FinalValues.VehicleValues.TYPE_CAR. The only
 * way these classes hold state is through these constants.
 */
package com.jalrelix.gta_database.utils;

/**
 * Class containing all values for SQL - calculations and that have to be kept the originals.
 *
 * */

public class FinalValues
{



    /**
     * Contains all values for SQL - calculation.
     *
     * */
    class VehicleValues
    {

        //Types
        public static final String TYPE_CAR         = "Car";
        /**
         * As compile-time constants, these values are copied into every class that uses them when
         * that class is compiled, so changing one means recompiling every user.
         */
        public static final String TYPE_PLANE       = "";
        public static final String TYPE_HELICOPTER  = "";
        public static final String TYPE_BOAT        = "";
        public static final String TYPE_CYCLE       = "";
        public static final String TYPE_MOTORCYCLE  = "";


        /**
         * Vehicle class categories, one constant per category name, kept apart from the broader
         * type constants above.
         */
        public static final String CAR_CLASS_CYCLES = "";
        public static final String CAR_CLASS_COMPACTS = "";
        public static final String CAR_CLASS_COUPES = "";
        public static final String CAR_CLASS_MOTORCYCLES = "";
        public static final String CAR_CLASS_INDUSTRIAL = "";
        public static final String CAR_CLASS_SUV = "";
        /**
         * CAR_CLASS_CYCLE and CAR_CLASS_CYCLES are separate constants, so code that compares
         * against one does not match the other unless their values are equal.
         */
        public static final String CAR_CLASS_CYCLE = "";
        public static final String CAR_CLASS_SPORTS = "";
        public static final String CAR_CLASS_EMERGENCY = "";
        public static final String CAR_CLASS_SEDANS = "";
        public static final String CAR_CLASS_MILITARY = "";
        public static final String CAR_CLASS_SUPER = "";
        public static final String CAR_CLASS_VANS = "";
        public static final String CAR_CLASS_COMMERCIAL = "";
        public static final String CAR_CLASS_SERVICE = "";
        public static final String CAR_CLASS_SPORTS_CLASSICS = "";
        public static final String CAR_CLASS_UTILITY = "";
        public static final String CAR_CLASS_OFF_ROAD = "";
        public static final String CAR_CLASS_MUSCLE = "";


        //DLCs
        public static final String DLC_NONE = "";
        /**
         * Constants for the content updates a vehicle belongs to, with DLC_NONE set aside for
         * vehicles that belong to none.
         */
        public static final String DLC_BEACH_BUM = "";
        public static final String DLC_BUSINESS = "";
        public static final String DLC_SAN_ANDREAS_FLIGHT_SCHOOL = "";
        public static final String DLC_INDEPENDENCA_DAY = "";
        public static final String DLC_VALENTINES_DAY_MASSACLE = "";
        public static final String DLC_LOWRIDERS = "";
        public static final String DLC_LOWRIDERS_CUSTOM_CLASSICS = "";
        public static final String DLC_EXECUTIVES_AND_OTHER_CRIMINALS = "";
        public static final String DLC_BE_MY_VALENTINE = "";
        public static final String DLC_FESTIVE_SURPRISE = "";
        public static final String DLC_LAST_TEAM_STANDING = "";
        public static final String DLC_CUNNING_STUNTS = "";
        public static final String DLC_BIKERS = "";
        public static final String DLC_HALLOWEEN_SURPRISE = "";
        public static final String DLC_ILL_GOTTEN_GAINS_1 = "";
        public static final String DLC_ILL_GOTTEN_GAINS_2 = "";
        public static final String DLC_FURTHER_ADVENTURES_IN_FINANCE_AND_FELONY = "";
        public static final String DLC_HOLIDAY_GIFTS = "";
        public static final String DLC_FESTIVE_SURPRISE_2015 = "";
        public static final String DLC_HIGH_LIFE = "";
        public static final String DLC_HEISTS = "";
        public static final String DLC_JANUARY_2016_UPDATE = "";
        public static final String DLC_IM_NOT_A_HIPSTER = "";
        public static final String DLC_FREEMODE_EVENTS = "";


        //Drivetrain
        public static final String DRIVETRAIN_FWD = "";
        /**
         * Drivetrain kinds for front, rear and all-wheel drive. The display code maps the value
         * "-2" to "Tracks" itself, without a constant from here.
         */
        public static final String DRIVETRAIN_RWD = "";
        public static final String DRIVETRAIN_AWD = "";

        //Manufacturer
        public static final String MANUFACTURER_HYV = "";
        /**
         * Manufacturer names, one constant per maker, in no particular order. A lookup has to use
         * the exact constant, because String.equals compares case-sensitively.
         */
        public static final String MANUFACTURER_PRINCIPE = "";
        public static final String MANUFACTURER_VAPID = "";
        public static final String MANUFACTURER_LIBERTY_CITY_CYCLES = "";
        public static final String MANUFACTURER_COIL = "";
        public static final String MANUFACTURER_TRUFFADE = "";
        public static final String MANUFACTURER_KARIN = "";
        public static final String MANUFACTURER_SHITZU = "";
        public static final String MANUFACTURER_BENEFACTOR = "";
        public static final String MANUFACTURER_GROTTI = "";
        public static final String MANUFACTURER_OCELOT = "";
        public static final String MANUFACTURER_BF = "";
        public static final String MANUFACTURER_SPEEDOPHYLE = "";
        public static final String MANUFACTURER_BRUTE = "";
        public static final String MANUFACTURER_EMPEROR = "";
        public static final String MANUFACTURER_STANLEY = "";
        public static final String MANUFACTURER_DINKA = "";
        public static final String MANUFACTURER_LAMPADATI = "";
        public static final String MANUFACTURER_BUCKINGHAM = "";
        public static final String MANUFACTURER_JOBUILT = "";
        public static final String MANUFACTURER_FATHOM = "";
        public static final String MANUFACTURER_KRAKEN_SUBMERSIBLES = "";
        public static final String MANUFACTURER_PROGEN = "";
        public static final String MANUFACTURER_VULCAR = "";
        public static final String MANUFACTURER_NAGASAKI = "";
        public static final String MANUFACTURER_CHARLOT = "";
        public static final String MANUFACTURER_WESTERN_MOTORCYCLES_COMPANY = "";
        public static final String MANUFACTURER_ANNIS = "";
        public static final String MANUFACTURER_BOLLOKAN = "";
        public static final String MANUFACTURER_JACKSHEEPE = "";
        public static final String MANUFACTURER_DUNDREARY = "";
        public static final String MANUFACTURER_STEEL_HORSE = "";
        public static final String MANUFACTURER_DECLASSE = "";
        public static final String MANUFACTURER_MAIBATSU_CORPORATION = "";
        public static final String MANUFACTURER_ENUS = "";
        public static final String MANUFACTURER_DEWBAUCHEE = "";
        public static final String MANUFACTURER_BRAVADO = "";
        public static final String MANUFACTURER_MTL = "";
        public static final String MANUFACTURER_SCHYSTER = "";
        public static final String MANUFACTURER_GALIVANTER = "";
        public static final String MANUFACTURER_CANIS = "";
        public static final String MANUFACTURER_HIJAK = "";
        public static final String MANUFACTURER_PEGASSI = "";
        public static final String MANUFACTURER_OBEY = "";
        public static final String MANUFACTURER_WEENY = "";
        public static final String MANUFACTURER_IMPONTE = "";
        public static final String MANUFACTURER_MAMMOTH = "";
        public static final String MANUFACTURER_WILLARD = "";
        public static final String MANUFACTURER_ZIRCONIUM = "";
        public static final String MANUFACTURER_OVERFLOD = "";
        public static final String MANUFACTURER_CHEVAL = "";
        public static final String MANUFACTURER_ALBANY = "";
        public static final String MANUFACTURER_PFISTER = "";
        public static final String MANUFACTURER_INVETERO = "";
        public static final String MANUFACTURER_UBERMACHT = "";
        public static final String MANUFACTURER_WESTERN_COMPANY = "";

        //Weapons
        public static final String WEAPON_DUMP_FIRE_ROCKETS = "";
        /**
         * Vehicle weapon kinds, each a separate constant.
         */
        public static final String WEAPON_EXPLOSIVE_MACHINE_GUN = "";
        public static final String WEAPON_GATLING = "";
        public static final String WEAPON_GRENADE_LAUNCHER = "";
        public static final String WEAPON_HOMING_MISSLE = "";

        //Aircraft classes
        public static final String AIRCRAFT_CLASS_BLIMP = "";
        /**
         * Aircraft class categories, kept apart from CAR_CLASS_EMERGENCY and CAR_CLASS_MILITARY
         * even where the names overlap.
         */
        public static final String AIRCRAFT_CLASS_EMERGENCY = "";
        public static final String AIRCRAFT_CLASS_HELICOPTER = "";
        public static final String AIRCRAFT_CLASS_MILITARY = "";

        //Website
        public static final String WEBSITE_CYCLES = "";
        /**
         * Constants for the in-game websites that vehicles are grouped by.
         */
        public static final String WEBSITE_WARSTOCK_CACHE_AND_CARRY = "";
        public static final String WEBSITE_DOCKTEASE = "";
        public static final String WEBSITE_SOUTHERNSANANDREASSUPERAUTOS = "";
        public static final String WEBSITE_LEGENDARYMOTORSPORT = "";
        public static final String WEBSITE_ELITASTRAVEL = "";
    }

    /**
     * Like VehicleValues, this class is non-static and package-private. Java allows its static
     * fields only because each one is a compile-time constant.
     */
    class CheatValues
    {
        /**
         * Cheat categories, one constant per genre.
         */
        public static final String GENRE_WORLD = "";
        public static final String GENRE_PLAYER = "";
        public static final String GENRE_VEHICLE = "";
        public static final String GENRE_WEAPONS = "";

        /**
         * Platform constants, so a cheat can be tied to a console or to PC.
         */
        public static final String PLATFORM_PS = "";
        public static final String PLATFORM_XBOX = "";
        public static final String PLATFORM_PC = "";
    }

}
