// Stand-in for JPush JPushInterface (push service, not reachable here): no registration, nothing is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) Log.d("JPush", "no push service here: init does not register");
    }

    /** Empty until registered, and registration never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
        if (debugMode) Log.d("JPush", "notification opened: " + msgId + " (" + whichPushSdk + "), not reported");
    }
}
