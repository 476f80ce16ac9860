package com.dalnovel.streetcricketscorer.Classes;

/**
 * A flat holder for one player. It is also the FirebaseUI model of Groups/<g>/Players, so the
 * fields carry the database keys (playername, role, thumb_image, status); playerId is the node's
 * key and stays null when read from the database.
 */
public class Players {

    public String playerId;
    public String playername;
    public String role;
    public String thumb_image;
    public String status;

    public Players(){}

    public Players(String playerId, String playername, String role, String thumb_image, String status) {
        this.playerId = playerId;
        this.playername = playername;
        this.role = role;
        this.thumb_image = thumb_image;
        this.status = status;
    }

    public String getPlayerId() {
        return playerId;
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

    /**
     * Reads the field status; the accessor name differs from the field name.
     */
    public String getPlayerStatus() {
        return status;
    }
}
