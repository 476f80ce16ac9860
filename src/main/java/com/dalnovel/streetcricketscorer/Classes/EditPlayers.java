/*
 * Holds one player's id, name, role, thumbnail image, status and match count, all as strings. The
 * no-argument constructor leaves every field null until set, while the six-argument one fills them
 * in declaration order.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class EditPlayers {

    public String plid;
    public String playername;
    public String role;
    public String thumb_image;
    public String status;
    public String matchCount;

    public EditPlayers(){}

    public EditPlayers(String plid, String playername, String role, String thumb_image, String status, String matchCount) {
        this.plid = plid;
        this.playername = playername;
        this.role = role;
        this.thumb_image = thumb_image;
        this.status = status;
        this.matchCount = matchCount;
    }

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public String getPlayername() {
        return playername;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    /**
     * Reads the status field; this accessor pair is named PlayerStatus rather than after the
     * field.
     */
    public String getPlayerStatus() {
        return status;
    }

    public void setPlayerStatus(String status) {
        this.status = status;
    }

    /**
     * Returns matchCount as text; this accessor pair uses the plural MatchesCount, which differs
     * from the field name.
     */
    public String getMatchesCount() {
        return matchCount;
    }

    public void setMatchesCount(String matchCount) {
        this.matchCount = matchCount;
    }
}
