/*
 * Application entry point that sets process-wide defaults. A static block installs header and
 * footer factories for every SmartRefreshLayout before any layout exists. onCreate stores the
 * singleton, enables MultiDex, builds the HTTP client settings, records the launch time and
 * installs a crash handler. getInstance returns null until onCreate has run.
 */
package com.quadavex.media.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.quadavex.common.BaseApplication;
import com.quadavex.media.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.error.CrashHandler;
import common.HttpRequestBuilder;

public class AppApplication extends BaseApplication {

    /**
     * Assigned in onCreate and kept static so other code can reach the Application without a
     * Context.
     */
    private static AppApplication instance;

    static {
        // Runs when the class loads, before any layout is inflated, so every refresh layout gets
        // these header and footer defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Passes white and the system dark background color as the header's colors.
            layout.setPrimaryColorsId(R.color.white, android.R.color.background_dark);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20.0F));
    }

    private void saveLaunchTime() {
        // Writes the current time under the key launchTime in the private prefs file data; commit
        // writes synchronously, so the value is stored before onCreate goes on.
        SharedPreferences pref =getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("launchTime", System.currentTimeMillis());
        editor.commit();//提交保存
    }

    public static AppApplication getInstance() {
        return instance;
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so getInstance is valid for the rest of this setup.
        instance = this;
        MultiDex.install(this);
        new HttpRequestBuilder().baseUrl("https://api.example/app/").timeout(5).build();
        registerLifecycleCallbacks();
        saveLaunchTime();
        // Installed last, so a crash during the earlier setup steps does not reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
