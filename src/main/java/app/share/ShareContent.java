package app.share;

/**
 *分享内容
 */

public class ShareContent {


    /**
     * 分享的标题
     */
    public String title;
    /**
     * 分享的描述
     */
    public String description;
    /**
     *分享的图片
     */
    public String imageUrl;
    /**
     *分享的目标地址
     */
    public String targetUrl;
}
