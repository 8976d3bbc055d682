package com.quadavex.common;

import android.app.Application;

/**
 * Application base of the common library; the app's AppApplication extends it.
 */
public class BaseApplication extends Application {
}
