/*
 * Holds one slider entry: header, description, image URL, an int image value and a web URL. Fields
 * are private and only getters exist, so an entry cannot change after construction.
 */
package com.dalnovel.streetcricketscorer.Classes;

public class SliderItem {

    private String header;
    private String description;
    private String imgurl;
    private int res_img;
    private String weburl;

    /**
     * Argument order differs from field order: image URL and int image come first, then header,
     * description and web URL.
     */
    public SliderItem(String imgURL, int resourceImg, String header, String description, String weburl) {

        this.imgurl = imgURL;
        this.res_img = resourceImg;
        this.header = header;
        this.description = description;
        this.weburl = weburl;
    }

    public String getImage() {
        return imgurl;
    }

    /**
     * Returns the int given as resourceImg; it is stored alongside the URL, and neither getter
     * chooses between the two.
     */
    public int getResourceImage() {
        return res_img;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public String getWebUrl() {
        return weburl;
    }

}
