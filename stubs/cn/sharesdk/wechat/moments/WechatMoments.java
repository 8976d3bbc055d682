// Stand-in for ShareSDK's WeChat Moments platform: a Platform named "WechatMoments" (not reachable here).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
