/*
 * Holds one ranking entry as thirteen strings: player id and name, team name, thumbnail, rank,
 * matches, points, ratings, state and four further data strings. Only getters are provided, but
 * the fields are public, so values can still be changed by direct assignment. Nothing is parsed,
 * so rank, points and ratings compare as text unless a caller converts them.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class Rankings {

    /**
     * All thirteen fields share one declaration, in the same order the constructor takes them.
     */
    public String plid, pname, teamname, thumbImage, rank, matches, points, ratings, state, playerOfYear_data, batting_data, bowling_data, fielding_data;

    /**
     * Every parameter is a String in field order; swapping two of them compiles and puts values
     * into the wrong fields.
     */
    public Rankings(String plid, String pname, String teamname, String thumbImage, String rank, String matches, String points, String ratings, String state, String playerOfYear_data, String batting_data, String bowling_data, String fielding_data) {
        this.plid = plid;
        this.pname = pname;
        this.teamname = teamname;
        this.thumbImage = thumbImage;
        this.rank = rank;
        this.matches = matches;
        this.points = points;
        this.ratings = ratings;
        this.state = state;
        this.playerOfYear_data = playerOfYear_data;
        this.batting_data = batting_data;
        this.bowling_data = bowling_data;
        this.fielding_data = fielding_data;
    }

    public String getPlid() {
        return plid;
    }

    public String getPname() {
        return pname;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getRank() {
        return rank;
    }

    public String getMatches() {
        return matches;
    }

    public String getPoints() {
        return points;
    }

    public String getRatings() {
        return ratings;
    }

    /**
     * The four data getters return their strings as stored, with no decoding.
     */
    public String getPlayerOfYear_data() {
        return playerOfYear_data;
    }

    /**
     * Declared between the data getters but returns the state field.
     */
    public String getState() {
        return state;
    }

    public String getBatting_data() {
        return batting_data;
    }

    public String getBowling_data() {
        return bowling_data;
    }

    public String getFielding_data() {
        return fielding_data;
    }
}
