// Stand-in for Baidu LocationClientOption: the request settings (plain holder).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {Hight_Accuracy}

    private LocationMode locationMode;
    private String coorType;
    private int scanSpan;
    private boolean onceLocation;
    private boolean openGps;
    private boolean needAddress;
    private boolean needPoiList;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setCoorType(String type) { coorType = type; }
    public void setScanSpan(int span) { scanSpan = span; }
    public void setOnceLocation(boolean once) { onceLocation = once; }
    public void setOpenGps(boolean open) { openGps = open; }
    public void setIsNeedAddress(boolean need) { needAddress = need; }
    public void setIsNeedLocationPoiList(boolean need) { needPoiList = need; }
}
