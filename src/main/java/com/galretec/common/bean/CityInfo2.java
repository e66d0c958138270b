/*
 * Holds one city as an id, a name and a list of CountyInfo2 entries; Gson fills it from JSON and
 * an Android Parcel carries it. The same field order, id, name, children, must hold in
 * writeToParcel and in the Parcel constructor, and CREATOR rebuilds instances from a parcel.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityInfo2 implements Parcelable {
    private String id;
    private String name;
    /**
     * Gson fills children from a JSON key named either children or sub and writes it back out as
     * children, so replies that use either name land in this field.
     */
    @SerializedName(value = "children", alternate = {"sub"})
    private ArrayList<CountyInfo2> children;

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

    public ArrayList<CountyInfo2> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CountyInfo2> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(children);
    }

    public CityInfo2() {
    }

    protected CityInfo2(Parcel in) {
        id = in.readString();
        name = in.readString();
        children = in.createTypedArrayList(CountyInfo2.CREATOR);
    }

    public static final Creator<CityInfo2> CREATOR = new Creator<CityInfo2>() {
        @Override
        public CityInfo2 createFromParcel(Parcel in) {
            return new CityInfo2(in);
        }

        @Override
        public CityInfo2[] newArray(int size) {
            return new CityInfo2[size];
        }
    };
}
