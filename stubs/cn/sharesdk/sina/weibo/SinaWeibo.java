// Stand-in for ShareSDK's Sina Weibo platform: a Platform named "SinaWeibo" (not reachable here).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
