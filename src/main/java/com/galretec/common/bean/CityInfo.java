/*
 * Holds one city as an id, a name and its list of CountyInfo entries, and flattens itself into an
 * Android Parcel. writeToParcel and the Parcel constructor must touch the fields in the same
 * order, id, then name, then sub, or every later read shifts. CREATOR is the hook Android calls to
 * rebuild single instances and arrays.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CityInfo implements Parcelable {
    private String id;
    private String name;
    private ArrayList<CountyInfo> sub;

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

    public ArrayList<CountyInfo> getSub() {
        return sub;
    }

    public void setSub(ArrayList<CountyInfo> sub) {
        this.sub = sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(sub);
    }

    public CityInfo() {
    }

    protected CityInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        // createTypedArrayList pairs with writeTypedList above and rebuilds each county through
        // CountyInfo.CREATOR.
        sub = in.createTypedArrayList(CountyInfo.CREATOR);
    }

    public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
