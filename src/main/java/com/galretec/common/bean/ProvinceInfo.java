/*
 * A parcelable node with an id, a name and a nested list of CityInfo entries, so the whole
 * structure can be passed between Android components.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceInfo implements Parcelable {
    private String id;
    private String name;
    private ArrayList<CityInfo> sub;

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

    public ArrayList<CityInfo> getSub() {
        return sub;
    }

    public void setSub(ArrayList<CityInfo> sub) {
        this.sub = sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, sub must match the read order in the Parcel constructor, or
        // values land in the wrong fields.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(sub);
    }

    public ProvinceInfo() {
    }

    protected ProvinceInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A null sub list is written as null and read back as null; an empty one comes back as an
        // empty ArrayList.
        sub = in.createTypedArrayList(CityInfo.CREATOR);
    }

    public static final Creator<ProvinceInfo> CREATOR = new Creator<ProvinceInfo>() {
        @Override
        public ProvinceInfo createFromParcel(Parcel in) {
            return new ProvinceInfo(in);
        }

        @Override
        public ProvinceInfo[] newArray(int size) {
            return new ProvinceInfo[size];
        }
    };
}
