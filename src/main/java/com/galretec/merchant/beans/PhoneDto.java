/*
 * Holds a contact's name and phone number, with no setters, and implements Parcelable so Android
 * can pass it in a Parcel. The Parcel constructor, CREATOR and writeToParcel together fix the
 * field order.
 */
package com.galretec.merchant.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通讯录联系人
 */
public class PhoneDto implements Parcelable {
    private String name;
    private String telPhone;

    public PhoneDto(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }

    /**
     * Must read name and then telPhone, the order writeToParcel writes them; swapping either side
     * swaps the two values on the receiving end.
     */
    protected PhoneDto(Parcel in) {
        name = in.readString();
        telPhone = in.readString();
    }

    public static final Creator<PhoneDto> CREATOR = new Creator<PhoneDto>() {
        @Override
        public PhoneDto createFromParcel(Parcel in) {
            return new PhoneDto(in);
        }

        @Override
        public PhoneDto[] newArray(int size) {
            return new PhoneDto[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    @Override
    public int describeContents() {
        // Returns 0 because this parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(telPhone);
    }
}
