/*
 * Wraps MMKV's default instance, fetched again on every call, in static typed put and get methods.
 * Any value that reaches the Object overload is stored as JSON text and read back through
 * getString and JsonUtils.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

import app.common.JsonUtils;

/**
 * The app's key-value store over MMKV's default instance; objects are kept as JSON text.
 */
public class SpUtils {

    public static void put(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void put(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void put(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void put(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Overload choice matters here: a boxed Integer or Boolean matches this Object overload before
     * the primitive ones, so it is stored as JSON text and not as a number.
     */
    public static void put(String key, Object value) {
        MMKV.defaultMMKV().encode(key, JsonUtils.toJson(value));
    }

    /**
     * Null when the key was never written.
     */
    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static long getLong(String key) {
        // A missing key reads as MMKV's default of 0, which looks the same as a stored 0, and
        // getBoolean likewise gives false.
        return MMKV.defaultMMKV().decodeLong(key);
    }

    public static boolean getBoolean(String key) {
        return MMKV.defaultMMKV().decodeBool(key);
    }

    /**
     * Null when the key was never written.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        return JsonUtils.fromJson(getString(key), clazz);
    }

    public static void remove(String key) {
        MMKV.defaultMMKV().removeValueForKey(key);
    }
}
