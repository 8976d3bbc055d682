/*
 * One share-grid entry: a label and its drawable resource id.
 */
package app.share;

public class ShareItem {


    /**
     * 分享 标题
     */
    public String title;
    /**
     * 分享的图标
     */
    public int iconRes;

    public ShareItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
