/*
 * A parcelable node holding an id, a name and a list of CityInfo2 entries. It is readable by Gson
 * from JSON and can be passed between Android components through a Parcel.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Area tree read back from uniPayArea.prop, which holds the ProvinceInfo list (key "sub").
 */
public class ProvinceInfo2 implements Parcelable {
    private String id;
    private String name;
    /**
     * Gson writes this list under the key children and, when reading, accepts either children or
     * sub, so JSON keyed sub fills it too.
     */
    @SerializedName(value = "children", alternate = {"sub"})
    private ArrayList<CityInfo2> children;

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

    public ArrayList<CityInfo2> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CityInfo2> children) {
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
        // Written in the order id, name, children. The Parcel constructor reads in the same order,
        // so both must change together.
        dest.writeTypedList(children);
    }

    public ProvinceInfo2() {
    }

    protected ProvinceInfo2(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Null children round-trip as null, and an empty list comes back as an empty ArrayList.
        children = in.createTypedArrayList(CityInfo2.CREATOR);
    }

    public static final Creator<ProvinceInfo2> CREATOR = new Creator<ProvinceInfo2>() {
        @Override
        public ProvinceInfo2 createFromParcel(Parcel in) {
            return new ProvinceInfo2(in);
        }

        @Override
        public ProvinceInfo2[] newArray(int size) {
            return new ProvinceInfo2[size];
        }
    };
}
