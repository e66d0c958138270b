/*
 * Holds one shop entry, every field a String with a plain getter and setter whose snake_case name
 * matches the field; nothing is converted or checked, so unset fields read as null.
 */
package com.galretec.home.beans;

public class ShopInfo {
    private String shoper_id;
    private String shop_logo;
    private String shop_nickname;
    /**
     * A percentage kept as text; any arithmetic on it needs parsing first, and a null or
     * non-numeric value must be handled there.
     */
    private String return_percent;
    private String city;
    private String country;
    private String address;
    /**
     * Also text, so comparing two distances as Strings orders them by characters, not by numeric
     * value.
     */
    private String distance;

    public String getShoper_id() {
        return shoper_id;
    }

    public void setShoper_id(String shoper_id) {
        this.shoper_id = shoper_id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_nickname() {
        return shop_nickname;
    }

    public void setShop_nickname(String shop_nickname) {
        this.shop_nickname = shop_nickname;
    }

    public String getReturn_percent() {
        return return_percent;
    }

    public void setReturn_percent(String return_percent) {
        this.return_percent = return_percent;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
