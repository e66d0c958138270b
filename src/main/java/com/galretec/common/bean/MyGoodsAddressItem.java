/*
 * Holds one delivery address as plain strings: an address id, a name and telephone, province, city
 * and country each with a matching id, free address text, a type and an is_default flag. The class
 * is Serializable but declares no serialVersionUID, so Java computes that id from the class shape,
 * and any added or renamed field breaks the reading of earlier serialized copies.
 */
package com.galretec.common.bean;

import java.io.Serializable;

public class MyGoodsAddressItem implements Serializable {
    private String address_id;
    private String name;
    private String telephone;
    /**
     * Each place level is stored twice, as a name and as an id; every setter changes only its own
     * side, so updating a name leaves its id untouched.
     */
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String country;
    private String country_id;
    private String address;
    private String type;
    /**
     * is_default is a String rather than a boolean, so checks must compare its text.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
