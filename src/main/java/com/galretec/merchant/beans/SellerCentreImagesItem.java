/*
 * Pairs an image id with its image string; the id is what tells one entry apart from the others in
 * SellerCentreImagesData's list.
 */
package com.galretec.merchant.beans;

/**
 * 商家图片
 */
public class SellerCentreImagesItem {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
