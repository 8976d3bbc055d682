// Stand-in for ShareSDK's WeChat Favorites platform: a Platform named "WechatFavorite" (not reachable here).
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    public WechatFavorite() {
        super(NAME);
    }
}
