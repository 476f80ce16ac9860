/*
 * Holds one group's id, name, type, thumbnail image and creator as strings, with public fields and
 * matching getters and setters. The no-argument constructor leaves every field null; the
 * five-argument one fills them in declaration order.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class Groups {

    public String groupid;
    public String groupname;
    public String grouptype;
    public String thumb_image;
    public String creator;

    public Groups(){}

    public Groups(String groupid, String groupname, String grouptype, String thumb_image, String creator) {
        this.groupid = groupid;
        this.groupname = groupname;
        this.grouptype = grouptype;
        this.thumb_image = thumb_image;
        this.creator = creator;
    }

    /**
     * The accessor pair is spelled GroupId while the field is the lowercase groupid.
     */
    public String getGroupId() {
        return groupid;
    }

    public void setGroupId(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }
    /**
     * Creator is stored as given, with no format checks.
     */
    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
