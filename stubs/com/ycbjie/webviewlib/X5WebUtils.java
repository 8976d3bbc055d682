// Stand-in for ycbjie YCWebView X5WebUtils: init would load the X5 core; there is none here, pages use the system WebView.
package com.ycbjie.webviewlib;

import android.content.Context;

public class X5WebUtils {

    public static void init(Context context) {
    }
}
