/*
 * A parcelable record of thirteen text fields and a list of StoreItemDetailsBannerInfo entries. It
 * can be filled through setters or rebuilt from a Parcel via CREATOR, which calls the protected
 * constructor, so writeToParcel and that constructor must agree on field order. No field is parsed
 * or checked, and numeric-looking values stay text.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreItemDetailsInfo implements Parcelable {
    private String shoper_id;
    private String shop_logo;
    private String shop_nickname;
    private String province;
    private String city;
    private String country;
    private String address;
    /**
     * shop_rate and distance are strings, so a reader needing numbers must parse them and handle
     * null or non-numeric text.
     */
    private String shop_rate;
    private String distance;
    private String business_status;
    private String business_hours;
    private String shop_phone;
    private String shop_info;
    /**
     * Declared as List, but a Parcel round trip always yields an ArrayList or null, so code must
     * not rely on keeping its own List type.
     */
    private List<StoreItemDetailsBannerInfo> banner;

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

    public String getShop_rate() {
        return shop_rate;
    }

    public void setShop_rate(String shop_rate) {
        this.shop_rate = shop_rate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(String business_status) {
        this.business_status = business_status;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public String getShop_info() {
        return shop_info;
    }

    public void setShop_info(String shop_info) {
        this.shop_info = shop_info;
    }

    public List<StoreItemDetailsBannerInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<StoreItemDetailsBannerInfo> banner) {
        this.banner = banner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with a read at the same position in the Parcel constructor. Inserting a
        // write here without the matching read, such as a new string before city, would make city
        // take that value and shift every later field by one.
        dest.writeString(shoper_id);
        dest.writeString(shop_logo);
        dest.writeString(shop_nickname);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(address);
        dest.writeString(shop_rate);
        dest.writeString(distance);
        dest.writeString(business_status);
        dest.writeString(business_hours);
        dest.writeString(shop_phone);
        dest.writeString(shop_info);
        // The list goes last; a null list is marked so that it reads back as null.
        dest.writeTypedList(banner);
    }

    /**
     * The Parcel constructor is protected, so this no-argument constructor is how other code
     * creates an instance before calling the setters.
     */
    public StoreItemDetailsInfo() {
    }

    protected StoreItemDetailsInfo(Parcel in) {
        shoper_id = in.readString();
        shop_logo = in.readString();
        shop_nickname = in.readString();
        province = in.readString();
        city = in.readString();
        country = in.readString();
        address = in.readString();
        shop_rate = in.readString();
        distance = in.readString();
        business_status = in.readString();
        business_hours = in.readString();
        shop_phone = in.readString();
        shop_info = in.readString();
        // createTypedArrayList rebuilds each banner with StoreItemDetailsBannerInfo.CREATOR; an
        // empty list comes back empty and a null list as null.
        banner = in.createTypedArrayList(StoreItemDetailsBannerInfo.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * sizes arrays.
     */
    public static final Creator<StoreItemDetailsInfo> CREATOR = new Creator<StoreItemDetailsInfo>() {
        @Override
        public StoreItemDetailsInfo createFromParcel(Parcel in) {
            return new StoreItemDetailsInfo(in);
        }

        @Override
        public StoreItemDetailsInfo[] newArray(int size) {
            return new StoreItemDetailsInfo[size];
        }
    };
}
