package lib.common.core.util;

import android.util.Log;

/**
 * Debug log lines for the app's own tags.
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
