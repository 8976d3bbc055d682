// Stand-in for Baidu LocationClientOption: the request settings; the location stand-in delivers the fix it is handed whatever they are.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {Hight_Accuracy}

    public void setLocationMode(LocationMode mode) {}
    public void setCoorType(String type) {}
    public void setScanSpan(int span) {}
    public void setOnceLocation(boolean once) {}
    public void setOpenGps(boolean open) {}
    public void setIsNeedAddress(boolean need) {}
    public void setIsNeedLocationPoiList(boolean need) {}
}
