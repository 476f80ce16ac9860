package com.dalnovel.streetcricketscorer.Classes;

/**
 * A flat holder for one player in a squad picker, with its selection state (for example
 * "selected in edit Team", "selected in opposite Team" or "no").
 */
public class Squads {

    public String playerid;
    public String playername;
    public String role;
    public String thumb_image;
    public String selection_state;

    public Squads(String playerid, String playername, String role, String thumb_image, String selection_state) {
        this.playerid = playerid;
        this.playername = playername;
        this.role = role;
        this.thumb_image = thumb_image;
        this.selection_state = selection_state;
    }

    public String getPlayerid() {
        return playerid;
    }

    public String getPlayername() {
        return playername;
    }

    public String getRole() {
        return role;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public String getSelection_state() {
        return selection_state;
    }

    public void setSelection_state(String selection_state) {
        this.selection_state = selection_state;
    }
}
