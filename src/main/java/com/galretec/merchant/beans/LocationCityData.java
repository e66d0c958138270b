/*
 * Wraps a location-city reply: a status, a message and a LocationCityInfo payload.
 */
package com.galretec.merchant.beans;

public class LocationCityData {

    private String status;

    private String message;

    /**
     * Stays null until setInfo is called, so readers must handle a reply without it.
     */
    private LocationCityInfo info;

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

    public LocationCityInfo getInfo() {
        return info;
    }

    public void setInfo(LocationCityInfo info) {
        this.info = info;
    }
}
