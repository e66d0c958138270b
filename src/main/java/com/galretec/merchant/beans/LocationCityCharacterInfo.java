/*
 * Groups a list of LocationCharacterCity entries under one area_key string. The getter returns the
 * stored list itself, which is null until set.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class LocationCityCharacterInfo {

    private String area_key;

    private List<LocationCharacterCity> city;

    public String getArea_key() {
        return area_key;
    }

    public void setArea_key(String area_key) {
        this.area_key = area_key;
    }

    public List<LocationCharacterCity> getCity() {
        return city;
    }

    public void setCity(List<LocationCharacterCity> city) {
        this.city = city;
    }
}
