/*
 * Declares a subclass of Feuer whose only member is an empty no-argument constructor.
 */
package com.jalrelix.gta_database.monsieur_asrit;

public class Monsieur_Asrit extends Feuer
{

    public Monsieur_Asrit  ()
    {

    }

}
