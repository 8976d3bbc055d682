/*
 * Turns BDLocation results into text and into exposure form fields: a short address, a diagnostic
 * message for a location type and error code, a multi-line report, and address fields copied onto
 * an AddExposureData. formatTime keeps one static SimpleDateFormat, created on its first
 * successful call and given a new pattern on later calls. buildLocationReport uses it for its
 * callback time.
 */
package app.util;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.quadavex.media.entity.AddExposureData;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocationUtils {

    /**
     * Created lazily by formatTime and then reused, so the pattern from the most recent call stays
     * applied.
     */
    private static SimpleDateFormat timeFormat;

    /**
     * A null or empty pattern defaults to "yyyy-MM-dd HH:mm:ss". If building the first formatter
     * throws, the field stays null, this call returns "NULL", and the next call tries again.
     */
    public static String formatTime(long milliseconds, String timePattern) {
        if (TextUtils.isEmpty(timePattern)) {
            timePattern = "yyyy-MM-dd HH:mm:ss";
        }

        if (timeFormat == null) {
            try {
                timeFormat = new SimpleDateFormat(timePattern, Locale.CHINA);
            } catch (Throwable e) {
                // 创建失败时 timeFormat 保持为 null
            }
        } else {
            timeFormat.applyPattern(timePattern);
        }

        // SimpleDateFormat.format(Object) accepts the boxed long as a millisecond count.
        return (timeFormat != null) ? timeFormat.format(milliseconds) : "NULL";
    }

    /**
     * Joins province, city, district, town and street with no separators; StringBuffer prints a
     * null part as "null".
     */
    public static String getAddressString(BDLocation location) {
        if (location == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(256);
        sb.append(location
                .getProvince());
        sb.append(location
                .getCity());
        sb.append(location
                .getDistrict());
        sb.append(location
                .getTown());
        sb.append(location
                .getStreet());
        return sb.toString();
    }

    /**
     * Only the listed pairs of location type and error code add a message, followed by a newline
     * and the description; any other pair returns just the "诊断结果: " prefix.
     */
    public static String getLocationErrorMessage(int locType,int errorCode,String description) {
        StringBuffer sb = new StringBuffer(256);

        sb.append("诊断结果: ");
        if (locType == BDLocation.TypeNetWorkLocation) {
            if (errorCode == 1) {
                sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                sb.append("\n" + description);
            } else if (errorCode == 2) {
                sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                sb.append("\n" + description);
            }
        } else if (locType == BDLocation.TypeOffLineLocationFail) {
            if (errorCode == 3) {
                sb.append("定位失败，请您检查您的网络状态");
                sb.append("\n" + description);
            }
        } else if (locType == BDLocation.TypeCriteriaException) {
            if (errorCode == 4) {
                sb.append("定位失败，无法获取任何有效定位依据");
                sb.append("\n" + description);
            } else if (errorCode == 5) {
                sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                sb.append("\n" + description);
            } else if (errorCode == 6) {
                sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                sb.append("\n" + description);
            } else if (errorCode == 7) {
                sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                sb.append("\n" + description);
            } else if (errorCode == 9) {
                sb.append("定位失败，无法获取任何有效定位依据");
                sb.append("\n" + description);
            }
        } else if (locType == BDLocation.TypeServerError) {
            if (errorCode == 8) {
                sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                sb.append("\n" + description);
            }
        }
        return sb.toString();
    }
    /**
     * Returns null for a null location. Speed, satellite count and altitude are added for GPS
     * fixes; a network fix adds its altitude when it has one.
     */
    public static String buildLocationReport(BDLocation location) {
        if (location == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(256);
        sb.append("\n定位时间 : ");
        sb.append(location.getTime());

        // Reuses the shared formatter, so after this call it holds the full date-time pattern.
        sb.append("\n回调时间: " + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        sb.append("\n定位类型 : ");
        sb.append(location.getLocType());
        sb.append("\n经度 : ");
        sb.append(location.getLongitude());
        sb.append("\n纬度 : ");
        sb.append(location.getLatitude());
        sb.append("\n精度 : ");
        sb.append(location.getRadius());
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            if (location.hasAltitude()) {
                sb.append("\n海拔高度 : ");
                sb.append(location.getAltitude());
            }
        }
        sb.append("\n方向: ");
        sb.append(location.getDirection());
        sb.append("\n国家编码 : ");
        sb.append(location.getCountryCode());
        sb.append("\n国家 : ");
        sb.append(location.getCountry());
        sb.append("\n省份 : ");
        sb.append(location.getProvince());
        sb.append("\n城市编码 : ");
        sb.append(location.getCityCode());
        sb.append("\n城市 : ");
        sb.append(location.getCity());
        sb.append("\n区县 : ");
        sb.append(location.getDistrict());
        sb.append("\n乡镇街道 : ");
        sb.append(location.getTown());
        sb.append("\n地址 : ");
        sb.append(location.getAddrStr());
        sb.append("\n附近街道 : ");
        sb.append(location.getStreet());
        sb.append("\n室内外结果 : ");
        sb.append(location.getUserIndoorState());
        sb.append("\n位置语义化 : ");
        sb.append(location.getLocationDescribe());
        sb.append("\nPOI兴趣点 : ");
        // Each POI adds one line with its name and tags; a null or empty list leaves the heading
        // with nothing after it.
        if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
            for (int i = 0; i < location.getPoiList().size(); i++) {
                Poi poi = location.getPoiList().get(i);
                sb.append("\n POI名称 : ");
                sb.append(poi.getName() + ", ");
                sb.append("POI类型 : ");
                sb.append(poi.getTags());
            }
        }
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\n速度 : ");
            sb.append(location.getSpeed());
            sb.append("\n卫星数 : ");
            sb.append(location.getSatelliteNumber());
            sb.append("\n海拔高度 : ");
            sb.append(location.getAltitude());
        }

        return sb.toString();
    }

    /**
     * Fills and returns the same object it receives; a null location returns it untouched.
     */
    public static AddExposureData fillExposureAddress(BDLocation location, AddExposureData data) {
        if (location == null) {
            return data;
        }
        data.setBrokeAddressGpsLatitude(String.valueOf(location.getLatitude()));
        data.setBrokeAddressGpsLongitude(String.valueOf(location.getLongitude()));
        data.setBrokeAddressProvince(location.getProvince());
        data.setBrokeAddressCity(location.getCity());
        data.setBrokeAddressDistrict(location.getDistrict());
        // The street field receives the town value, not the street.
        data.setBrokeAddressStreet(location.getTown());
        // Plain string concatenation, so a null street or street number shows up as "null" in the
        // detail.
        data.setBrokeAddressDetail(location.getStreet()+location.getStreetNumber());

        return data;
    }
}
