/*
 * Declares a public class whose only member is an empty no-argument constructor.
 */
package com.jalrelix.gta_database.monsieur_asrit;

public class Feuer
{

    public Feuer  ()
    {

    }

}
