package com.dalnovel.streetcricketscorer.Classes;

/**
 * One Groups_Details node, read by FirebaseUI. The fields carry the database keys; thumb_image
 * stays null for an incomplete node.
 */
public class GroupsDetails {

    public String groupname;
    public String grouptype;
    public String thumb_image;

    public GroupsDetails(){}

    public String getGroupname() {
        return groupname;
    }

    public String getGrouptype() {
        return grouptype;
    }

    public String getThumb_image() {
        return thumb_image;
    }
}
