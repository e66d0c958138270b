package com.galretec.common.bean;

/**
 * One banner page: image URL, title and the view type of the page.
 */
public class BannerDataBean {
    public String imageUrl;
    public String title;
    public int viewType;

    public BannerDataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
