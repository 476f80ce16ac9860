/*
 * Holds one post as strings: id, header, profile image URL, description, state, post image URL,
 * video URL, web URL, date-time, a related id and a creator. All fields are public; every one has
 * a getter and all but header have a setter, so after construction header changes only by writing
 * the field directly. No value is parsed or validated, so the date-time stays whatever text was
 * given.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class Posts {

    public String postId;
    public String header;
    public String profileImg_url;
    public String description;
    public String post_state;
    public String post_imgurl;
    public String youtube_url;
    public String weburl;
    public String date_time;
    public String relatedToID;
    public String creator;

    /**
     * Parameters follow field declaration order; all are String, so swapped arguments compile and
     * go into the wrong fields.
     */
    public Posts(String postId, String header, String profileImg_url, String description, String post_state, String post_imgurl, String youtube_url, String weburl, String date_time, String relatedToID, String creator) {

        this.postId = postId;
        this.header = header;
        this.profileImg_url = profileImg_url;
        this.description = description;
        this.post_state = post_state;
        this.post_imgurl = post_imgurl;
        this.youtube_url = youtube_url;
        this.weburl = weburl;
        this.date_time = date_time;
        this.relatedToID = relatedToID;
        this.creator = creator;
    }

    /**
     * Leaves every field null, including header, which has no setter and so stays null unless the
     * public field is assigned.
     */
    public Posts(){}

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Read-only accessor; there is no setHeader, unlike every other field here.
     */
    public String getHeader() {
        return header;
    }

    public String getProfileImg_url() {
        return profileImg_url;
    }

    public void setProfileImg_url(String profileImg_url) {
        this.profileImg_url = profileImg_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPost_state() {
        return post_state;
    }

    public void setPost_state(String post_state) {
        this.post_state = post_state;
    }

    /**
     * Three separate URL fields are kept: post image, video and web link, each readable and
     * writable on its own.
     */
    public String getPost_imgurl() {
        return post_imgurl;
    }

    public void setPost_imgurl(String post_imgurl) {
        this.post_imgurl = post_imgurl;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    /**
     * Related id is stored as text without any lookup of what it refers to.
     */
    public String getRelatedToID() {
        return relatedToID;
    }

    public void setRelatedToID(String relatedToID) {
        this.relatedToID = relatedToID;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

}
