/*
 * Holds one area choice as three id and name pairs, for province, city and country, all text and
 * all null until set.
 */
package com.galretec.common.bean;

/**
 * The selected row of the area table.
 */
public class SingleArea {
    /**
     * Each id and its name are set separately, so nothing keeps a name in step with its id; change
     * both together.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    /**
     * The country pair may stay null when only the province and city pairs are set, so readers
     * should not assume all six are filled.
     */
    private String countryId;
    private String countryName;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
