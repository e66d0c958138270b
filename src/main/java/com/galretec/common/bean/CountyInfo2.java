/*
 * Holds one county as an id, a name and a selected flag, carries all three through an Android
 * Parcel, and is the element type of CityInfo2's children list. The Parcel constructor must read
 * in the order writeToParcel writes: id, name, selected.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CountyInfo2 implements Parcelable {
    private String id;
    private String name;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The flag travels as a byte: true is written as 1 and false as 0, and the reader maps any
        // nonzero byte back to true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public CountyInfo2() {
    }

    protected CountyInfo2(Parcel in) {
        id = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<CountyInfo2> CREATOR = new Creator<CountyInfo2>() {
        @Override
        public CountyInfo2 createFromParcel(Parcel in) {
            return new CountyInfo2(in);
        }

        @Override
        public CountyInfo2[] newArray(int size) {
            return new CountyInfo2[size];
        }
    };
}
