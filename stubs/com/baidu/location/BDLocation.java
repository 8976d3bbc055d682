// Stand-in for Baidu BDLocation: a location fix, made for LocationClient.setFix with a position, its address
// parts and the places near it; what a device would add besides reads as not known (0, null, false).
package com.baidu.location;

import java.util.List;

/**
 * Holds a position, address parts and nearby places set once in the constructor; the Baidu class
 * also has a no-argument constructor and setters, which this stub lacks, so a fix here cannot
 * change once built.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String town;
    private final String street;
    private final List<Poi> poiList;

    public BDLocation(double latitude, double longitude, String province, String city, String district, String town,
                      String street, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
        this.poiList = poiList;
    }

    public String getTime() { return null; }
    /**
     * Always 0 in this stub, which matches none of the Type constants above, whereas the Baidu SDK
     * reports one of those codes, such as 61 for a GPS fix or 161 for a network fix.
     */
    public int getLocType() { return 0; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return 0; }
    public boolean hasAltitude() { return false; }
    public double getAltitude() { return 0; }
    public float getDirection() { return 0; }
    public float getSpeed() { return 0; }
    public int getSatelliteNumber() { return 0; }
    public String getCountryCode() { return null; }
    public String getCountry() { return null; }
    public String getProvince() { return province; }
    public String getCityCode() { return null; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getTown() { return town; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return null; }
    public String getAddrStr() { return null; }
    public int getUserIndoorState() { return 0; }
    public String getLocationDescribe() { return null; }
    public List<Poi> getPoiList() { return poiList; }
}
