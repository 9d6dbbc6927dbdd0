/*
 * Turns raw database values into display text. Both getProcessedText overloads go through
 * checkIfStringIs0. That method maps the values "-1", "0" and "null" to "N/A" and "-2" to "Tracks"
 * before looking at the flag, and otherwise passes the text to switchFlags, which chooses one
 * formatter by flag. The sb field is scratch space replaced by setDotsBetweenNumbers and
 * getMeasuredData, so two threads should not format through one instance at the same time.
 */
package com.jalrelix.gta_database.utils;

/**
 * Formats raw database values for display.
 *
 */

public class TextProcessing
{

    /**---------------------------------------Objects and Values-----------------------------------------*/

    //related to setDotsBetweenNumbers and getMeasuredData
    private StringBuilder sb;


    /**
     * Flags run from 0 to 6, with FLAG_PRICE being 0. A flag outside this set yields "N/A".
     */
    public static final int FLAG_MEASURED_DATA  = 1;
    public static final int FLAG_DRIVETRAIN     = 2;
    public static final int FLAG_WEAPON         = 3;
    public static final int FLAG_PRICE          = 0;
    public static final int FLAG_OTHER          = 4;
    public static final int FLAG_MAX_SPEED      = 5;
    public static final int FLAG_WEIGHT         = 6;



    /**---------------------------------------Methods-----------------------------------------*/


    public String getProcessedText ( int text ,int flag )
    {

        // The int is turned into text with "" + text, so 0 becomes "0" and then "N/A", and -2
        // becomes "Tracks".
        return checkIfStringIs0( "" + text, flag );

    }

    public String getProcessedText ( String text ,int flag )
    {

        if ( text == null )
        {

            // Only a null reference is caught here; the four-letter text "null" is turned into
            // "N/A" in checkIfStringIs0.
            return "N/A";

        }else
        {

            return checkIfStringIs0( text, flag );

        }

    }

    private String switchFlags ( String text ,int flag )
    {

        // Stays "N/A" when the flag matches no case.
        String result = "N/A";

        switch ( flag )
        {

            case FLAG_MEASURED_DATA:

                result = getMeasuredData ( text );

                break;

            case FLAG_DRIVETRAIN:

                result = getDrivetrain( text );

                break;

            case FLAG_WEAPON:

                result = setMPH_KMH( text );

                break;

            case FLAG_PRICE:

                result = setDotsBetweenNumbers ( text );

                break;

            case FLAG_OTHER:

                result = getOtherText( text );

                break;

            case FLAG_MAX_SPEED:

                result = setMPH_KMH( text );

                break;

            case FLAG_WEIGHT:

                result = getWeight ( text );

                break;

            default:

                break;

        }

        return result;
    }//switchFlags


    //----------------------------------------Method for the Switch-----------------------------------------------

    private String setDotsBetweenNumbers ( String s )
    {

        String result;

        sb = new StringBuilder( s );

        // Commas are placed from the right in steps of three, so each insert sits left of the ones
        // before and does not move them. For "1250000" (length 7), i=4 gives "1250,000", i=1 gives
        // "1,250,000", and i=-2 ends the loop.
        for ( int i = ( sb.length() - 3 ) ;i >= 1 ;i = i - 3 )
        {

                try
                {

                    sb.insert( i,',' );

                }catch ( Exception e)
                {

                }

        }

        // The dollar sign follows the digits, for example "1,250,000$".
        result = sb.toString() + "$";

        return result;
    }

    //Setzt die Punkte an den Zeiten - andere Methode weil unterschiedliche Logik
    private String getMeasuredData( String s )
    {

        String result;

        sb = new StringBuilder( s );

        // The last three digits are treated as the fraction. "4250" gives "4.250sec.". Values of
        // three digits or fewer get "0." and zeros in front, so "42" gives "0.042sec.".
        if ( sb.length() <= 3 )
        {

            result = "0." + "000".substring( sb.length() ) + s + "sec.";

        }else
        {

            sb.insert( sb.length() - 3 ,'.' );

            result = sb.toString() + "sec.";

        }

        return result;
    }

    //Übersetzt den Wert in der Datenbank
    private String getDrivetrain( String text )
    {

        if ( text.equals( "-2" ) )
        {

            text = "Tracks";

        }

        return text;
    }


    private String getWeight ( String text )
    {

        // A space comes before the unit, for example "1500" becomes "1500 kg".
        return text + " kg";
    }

    private String getOtherText( String text )
    {

        if( text.equals( "-1" ) || text.equals( "-2" ) || text.equals( "0" ) || text.equals( "null" ) )
        {

            text = "N/A";

        }

        return text;

    }


    private String checkIfStringIs0 ( String text ,int flag )
    {

        String result;

        // The sentinel check comes before the flag, so "-2" becomes "Tracks" for any flag, price
        // included.
        if ( text.equals( "-1" ) || text.equals( "-2" ) || text.equals( "0" ) || text.equals( "null" ) )
        {

            if( text.equals( "-2" ) )
            {

                result = "Tracks";

            }else
            {

               result = "N/A";

            }

        }else
        {

            result = switchFlags( text, flag );

        }

        return result;
    }


    //set the units
    private String setMPH_KMH ( String text )
    {

        String result;

        // StaticObjects.metrics is read at each call, so changing it affects later output. The
        // number passes through unchanged and only the suffix differs, for example "200km/h"
        // against "200mp/h".
        if ( StaticObjects.metrics )
        {

            result = text + "km/h" ;

        }  else
        {

            result = text + "mp/h" ;

        }

        return result;

    }

}
