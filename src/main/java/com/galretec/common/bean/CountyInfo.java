/*
 * Holds one county as an id and a name, carries it through an Android Parcel, and is the element
 * type of CityInfo's sub list. The fields are written and read in the same order, id then name, so
 * any new field must be added at the same position in both places.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CountyInfo implements Parcelable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public CountyInfo() {
    }

    protected CountyInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<CountyInfo> CREATOR = new Creator<CountyInfo>() {
        @Override
        public CountyInfo createFromParcel(Parcel in) {
            return new CountyInfo(in);
        }

        @Override
        public CountyInfo[] newArray(int size) {
            return new CountyInfo[size];
        }
    };
}
