/*
 * Describes one group of the service square: id, type name, show type and its list of services.
 * Each service is a Parcelable entry with a name, icon and link, so the list can be handed to
 * another screen in a Bundle.
 */
package com.quadavex.media.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Service square group: type name, show type ("gongge" = grid, else list) and its services.
 */
public class SquareEntity {

    private int id;
    private String serviceTypeName;
    private String showType;
    /**
     * The list is typed as ArrayList of a Parcelable, so it can go straight into a Bundle.
     * SquareEntity itself is not Parcelable.
     */
    private ArrayList<LibraryEntity> appServiceLibraryList;

    public int getId() {
        return id;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getShowType() {
        return showType;
    }

    public ArrayList<LibraryEntity> getAppServiceLibraryList() {
        return appServiceLibraryList;
    }

    public static class LibraryEntity implements Parcelable {

        private String serviceName;
        private String serviceIcon;
        private String serviceLink;

        /**
         * The constructor reads the strings in the same order writeToParcel writes them: name,
         * icon, link. Changing either order alone would put values in the wrong fields.
         */
        protected LibraryEntity(Parcel in) {
            serviceName = in.readString();
            serviceIcon = in.readString();
            serviceLink = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild entries; it is the only way in, since the constructor is
         * protected.
         */
        public static final Creator<LibraryEntity> CREATOR = new Creator<LibraryEntity>() {
            @Override
            public LibraryEntity createFromParcel(Parcel in) {
                return new LibraryEntity(in);
            }

            @Override
            public LibraryEntity[] newArray(int size) {
                // Returns an array of nulls of the given size for the framework to fill.
                return new LibraryEntity[size];
            }
        };

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceIcon() {
            return serviceIcon;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        @Override
        public int describeContents() {
            // 0 means the entry holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings are written and read back as null, so empty fields survive the round
            // trip.
            dest.writeString(serviceName);
            dest.writeString(serviceIcon);
            dest.writeString(serviceLink);
        }
    }
}
