// Stand-in for Baidu BDLocation: a location fix (plain value holder, so a test or setting can hand one in).
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private String time;
    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private boolean hasAltitude;
    private double altitude;
    private float direction;
    private float speed;
    private int satelliteNumber;
    private String countryCode;
    private String country;
    private String province;
    private String cityCode;
    private String city;
    private String district;
    private String town;
    private String street;
    private String streetNumber;
    private String addrStr;
    private int userIndoorState;
    private String locationDescribe;
    private List<Poi> poiList;

    public String getTime() { return time; }
    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public boolean hasAltitude() { return hasAltitude; }
    public double getAltitude() { return altitude; }
    public float getDirection() { return direction; }
    public float getSpeed() { return speed; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public String getCountryCode() { return countryCode; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCityCode() { return cityCode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getStreetNumber() { return streetNumber; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public int getUserIndoorState() { return userIndoorState; }
    public String getLocationDescribe() { return locationDescribe; }
    public List<Poi> getPoiList() { return poiList; }
    public void setPoiList(List<Poi> poiList) { this.poiList = poiList; }
}
