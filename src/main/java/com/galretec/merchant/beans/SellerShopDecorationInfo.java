/*
 * Holds every shop setting as a plain string: identity, contact, industry, opening times, region,
 * address, coordinates, description, rate and two status values. Each field has its own getter and
 * setter that store the value unchanged, with no validation or derived values. The accessor names
 * keep the fields' underscores, for example getShop_logo and setShop_logo, so renaming a field
 * means renaming its accessors too. No setter reads or updates any other field, so values that
 * belong together, such as an id and its name, are kept consistent only by the caller.
 */
package com.galretec.merchant.beans;

/**
 * 门店装修信息
 */
public class SellerShopDecorationInfo {
    private String shop_logo;
    private String shop_nickname;
    private String shop_name;
    private String shop_phone;
    /**
     * The industry is held twice, as shop_industry and shop_industry_name. Setting one does not
     * change the other, so a caller that changes the industry must update both.
     */
    private String shop_industry;
    private String shop_industry_name;
    /**
     * Opening hours and opening days are two separate strings; nothing here parses them or checks
     * that they agree.
     */
    private String business_hours;
    private String business_week;
    /**
     * Each region level has an id field and a name field, province_id with province, city_id with
     * city and country_id with country. Their setters are independent, so changing an id without
     * also setting the matching name leaves the pair out of step.
     */
    private String province_id;
    private String city_id;
    private String country_id;
    private String province;
    private String city;
    private String country;
    private String address;
    /**
     * The coordinates are strings, so they must be parsed before any numeric use; a null or
     * malformed value only fails at that point.
     */
    private String latitude;
    private String longitude;
    private String shop_info;
    private String shop_rate;
    /**
     * status and business_status are two separate strings; no code here relates one to the other.
     */
    private String status;
    private String business_status;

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

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public String getShop_industry() {
        return shop_industry;
    }

    public void setShop_industry(String shop_industry) {
        this.shop_industry = shop_industry;
    }

    public String getShop_industry_name() {
        return shop_industry_name;
    }

    public void setShop_industry_name(String shop_industry_name) {
        this.shop_industry_name = shop_industry_name;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getBusiness_week() {
        return business_week;
    }

    public void setBusiness_week(String business_week) {
        this.business_week = business_week;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getShop_info() {
        return shop_info;
    }

    public void setShop_info(String shop_info) {
        this.shop_info = shop_info;
    }

    public String getShop_rate() {
        return shop_rate;
    }

    public void setShop_rate(String shop_rate) {
        this.shop_rate = shop_rate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(String business_status) {
        this.business_status = business_status;
    }
}
