package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models;

import java.io.Serializable;

/**
 * One side of a bracket cell: team name, score text and logo path ("-" hides the logo).
 */
public class TeamsData implements Serializable {

    private String name, score, logo;

    public TeamsData(String name, String score, String logo) {
        this.name = name;
        this.score = score;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getLogo() {
        return logo;
    }
}
