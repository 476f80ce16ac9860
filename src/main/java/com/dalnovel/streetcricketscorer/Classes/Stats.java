/*
 * Holds one statistics row as seven strings: two player id fields, rank, bold stats text, sub
 * stats text, mnumState and team name. All fields are public with getters and setters, so either
 * route changes the same value. No field is parsed, so rank compares as text unless the caller
 * converts it.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class Stats {

    public String plid;
    /**
     * A second id field kept beside plid; both have separate accessors and are set independently.
     */
    public String plid2;
    public String rank;
    public String boldStats;
    public String subStats;
    public String mnumState;
    public String teamname;

    /**
     * Parameters follow field declaration order, with teamname last; since all are String, a
     * swapped argument compiles and fills the wrong field.
     */
    public Stats(String plid, String plid2, String rank, String boldStats, String subStats, String mnumState, String teamname) {
        this.plid = plid;
        this.plid2 = plid2;
        this.rank = rank;
        this.boldStats = boldStats;
        this.subStats = subStats;
        this.mnumState = mnumState;
        this.teamname = teamname;
    }

    /**
     * The accessor order below differs from the field order, starting with teamname and rank.
     */
    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public String getPlid2() {
        return plid2;
    }

    public void setPlid2(String plid2) {
        this.plid2 = plid2;
    }

    /**
     * Bold and sub stats are free text stored as given.
     */
    public String getBoldStats() {
        return boldStats;
    }

    public void setBoldStats(String boldStats) {
        this.boldStats = boldStats;
    }

    public String getSubStats() {
        return subStats;
    }

    public void setSubStats(String subStats) {
        this.subStats = subStats;
    }

    /**
     * Returned exactly as stored.
     */
    public String getMnumState() {
        return mnumState;
    }

    public void setMnumState(String mnumState) {
        this.mnumState = mnumState;
    }
}
