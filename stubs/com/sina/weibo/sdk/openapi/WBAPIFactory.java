// Stand-in for Weibo SDK WBAPIFactory (no Weibo client or service here): the IWBAPI it makes has nothing to
// register with; a share is not delivered (logged), and no authorization is ever in flight.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private boolean logger;

            @Override
            public void registerApp(Context context, AuthInfo info) {
            }

            @Override
            public void setLoggerEnable(boolean enable) {
                logger = enable;
            }

            @Override
            public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
                if (logger) Log.w("WeiboSDK", "Weibo is not available: share not sent");
            }

            @Override
            public void authorizeCallback(int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
