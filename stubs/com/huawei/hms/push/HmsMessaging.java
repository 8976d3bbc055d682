// Stand-in for Huawei HMS Push HmsMessaging (push service, not reachable here): auto-init has nothing to start, no token ever arrives.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
