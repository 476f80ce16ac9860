/*
 * Holds one bracket match: the two competing teams, title, date, match id, winning team and a
 * height. Each value is set through the constructor or the setters and read back through the
 * getters. Because the class is Serializable, serializing it also needs the TeamsData objects to
 * be serializable.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models;

import java.io.Serializable;

public class MatchData implements Serializable {
    private TeamsData competitorOne;
    private TeamsData competitorTwo;
    private String matchTitle,matchDate,MatchId,WinTeam;
    /**
     * Height is not a constructor argument, so it stays 0 until setHeight is called.
     */
    private int height;


    /**
     * Saves all six arguments as given, including nulls, and leaves height at 0.
     */
    public MatchData(TeamsData competitorOne, TeamsData competitorTwo, String matchTitle, String matchDate, String matchId,String winTeam) {
        this.competitorOne = competitorOne;
        this.competitorTwo = competitorTwo;
        this.matchTitle = matchTitle;
        this.matchDate = matchDate;
        MatchId = matchId;
        WinTeam=winTeam;
    }

    public int getHeight() {
        return height;

    }

    public void setHeight(int height) {
        this.height = height;
    }

    public TeamsData getCompetitorTwo() {
        return competitorTwo;
    }

    public void setCompetitorTwo(TeamsData competitorTwo) {
        this.competitorTwo = competitorTwo;
    }

    public TeamsData getCompetitorOne() {
        return competitorOne;
    }

    public void setCompetitorOne(TeamsData competitorOne) {
        this.competitorOne = competitorOne;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    /**
     * The winner is kept as a plain string, not as one of the two TeamsData competitors.
     */
    public String getWinnerTeam(){
        return WinTeam;
    }
    public void setWinnerTeam(String winnerTeam){
        WinTeam=winnerTeam;
    }
}
