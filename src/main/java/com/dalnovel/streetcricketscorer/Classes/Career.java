/*
 * Holds a header string given at construction and a value string that stays null until assigned
 * directly.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class Career {

    public String headerText;

    public Career(String headerText){
        this.headerText = headerText;
    }

    public String valueText;
}
