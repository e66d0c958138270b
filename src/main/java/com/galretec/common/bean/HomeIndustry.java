/*
 * Holds a home industry entry with an id, a name, an image string and an int iconID, and carries
 * all four through an Android Parcel. writeToParcel and the Parcel constructor walk the fields in
 * the same order, three strings and then one int, and CREATOR rebuilds instances from a parcel.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home industry entry. iconID is a local drawable for the fixed entries.
 */
public class HomeIndustry implements Parcelable {
    private String id;
    private String name;
    private String image;
    private int iconID;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        // iconID goes last as an int; a field inserted before it in one method but not in the
        // other would shift every later read.
        dest.writeInt(iconID);
    }

    public HomeIndustry() {
    }

    protected HomeIndustry(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        iconID = in.readInt();
    }

    public static final Creator<HomeIndustry> CREATOR = new Creator<HomeIndustry>() {
        @Override
        public HomeIndustry createFromParcel(Parcel in) {
            return new HomeIndustry(in);
        }

        @Override
        public HomeIndustry[] newArray(int size) {
            return new HomeIndustry[size];
        }
    };
}
