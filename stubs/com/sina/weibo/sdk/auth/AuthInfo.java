// Stand-in for Weibo SDK AuthInfo: the app key, redirect URL and scope an app registers with (no Weibo service here reads them).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
