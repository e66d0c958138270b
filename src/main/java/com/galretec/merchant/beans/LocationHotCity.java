/*
 * Holds one hot-city entry, which has only its area_name string.
 */
package com.galretec.merchant.beans;

public class LocationHotCity {

    private String area_name;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
