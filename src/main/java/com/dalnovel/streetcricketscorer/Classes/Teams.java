/*
 * Holds one team's id, name, group, logo path and player count as strings, with public fields,
 * getters and setters. The no-argument constructor leaves every field null; the five-argument one
 * fills them in declaration order.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class Teams {

    public String teamid;
    public String teamname;
    public String group;
    public String logopath;
    /**
     * Player count kept as text, so callers must parse it before counting or comparing.
     */
    public String pcount;

    public Teams(){}

    public Teams(String teamid, String teamname, String group, String logopath, String pcount) {
        this.teamid = teamid;
        this.teamname = teamname;
        this.group = group;
        this.logopath = logopath;
        this.pcount = pcount;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Returns the path as stored, with no check that it points anywhere.
     */
    public String getLogopath() {
        return logopath;
    }

    public void setLogopath(String logopath) {
        this.logopath = logopath;
    }

    public String getPcount() {
        return pcount;
    }

    public void setPcount(String pcount) {
        this.pcount = pcount;
    }
}
