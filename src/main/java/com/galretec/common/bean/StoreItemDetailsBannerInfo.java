/*
 * A parcelable wrapper around one image string, so a list of them can be written with
 * writeTypedList and rebuilt through CREATOR.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreItemDetailsBannerInfo implements Parcelable {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written. The Parcel constructor reads it back, so adding a field
        // means adding it to both, in the same order.
        dest.writeString(image);
    }

    public StoreItemDetailsBannerInfo() {
    }

    protected StoreItemDetailsBannerInfo(Parcel in) {
        image = in.readString();
    }

    public static final Creator<StoreItemDetailsBannerInfo> CREATOR = new Creator<StoreItemDetailsBannerInfo>() {
        @Override
        public StoreItemDetailsBannerInfo createFromParcel(Parcel in) {
            return new StoreItemDetailsBannerInfo(in);
        }

        @Override
        public StoreItemDetailsBannerInfo[] newArray(int size) {
            return new StoreItemDetailsBannerInfo[size];
        }
    };
}
