// Stand-in for Baidu Poi: a point of interest near a fix (Parcelable value holder).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the Baidu class, this stub carries no id or rank, only name, tags and address, parcelled
 * in that order.
 */
public class Poi implements Parcelable {
    private final String name;
    private final String tags;
    private final String addr;

    public Poi(String name, String tags, String addr) {
        this.name = name;
        this.tags = tags;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }

    public String getAddr() {
        return addr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tags);
        dest.writeString(addr);
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            return new Poi(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
