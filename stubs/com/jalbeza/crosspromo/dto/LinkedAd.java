package com.jalbeza.crosspromo.dto;

/**
 * Stand-in for the cross-promotion library's ad: its title, its link and the address of its icon.
 */
public class LinkedAd {
    private String title;
    private String link;
    private String imgResource;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImgResource() {
        return imgResource;
    }
}
