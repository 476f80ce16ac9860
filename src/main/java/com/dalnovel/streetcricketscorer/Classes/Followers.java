/*
 * Holds one follower's id, name, email, thumbnail path and scorer state, all set by the
 * constructor and read back through getters.
 */
package com.dalnovel.streetcricketscorer.Classes;

/**
 * A flat holder for one follower of a group, with its scorer state ("scorer" or "not scorer").
 */
public class Followers {

    public String followerId;
    public String followerName;
    public String followerEmail;
    public String thumb_image;
    public String scorer_state;

    public Followers(String followerId, String followerName, String followerEmail, String thumb_image, String scorer_state) {
        this.followerId = followerId;
        this.followerName = followerName;
        this.followerEmail = followerEmail;
        this.thumb_image = thumb_image;
        this.scorer_state = scorer_state;
    }

    public String getFollowerId() {
        return followerId;
    }

    public String getFollowerName() {
        return followerName;
    }

    public String getFollowerEmail() {
        return followerEmail;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public String getScorer_state() {
        return scorer_state;
    }

    /**
     * Scorer state is the only field with a setter, so it can change after the list is built. All
     * fields are public, so any of them can also be written directly.
     */
    public void setScorer_state(String scorer_state) {
        this.scorer_state = scorer_state;
    }
}
