/*
 * Holds status and message plus a list of SellerCentreImagesItem, each pairing an image id with an
 * image string. The list is returned as stored, so it is null until setInfo is called.
 */
package com.galretec.merchant.beans;

import java.util.List;

/**
 * 商家图片列表
 */
public class SellerCentreImagesData {
    private String status;
    private String message;
    private List<SellerCentreImagesItem> info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SellerCentreImagesItem> getInfo() {
        return info;
    }

    public void setInfo(List<SellerCentreImagesItem> info) {
        this.info = info;
    }
}
