package lib.common.core.log;

import android.util.Log;

/**
 * Logs the name of the class that is being created.
 */
public class ClassLogger {

    public static void log(Class clazz) {
        Log.d("ClassLogger", clazz.getName());
    }
}
