/*
 * Shares an image or a web page to social platforms and shows the picker that starts a share.
 * showSharePopup fills a four-column grid with five platform entries. A tap sends the chosen
 * position and the content's imageUrl through shareImage to shareToPlatform, which builds ShareSDK
 * image parameters and reports success or cancel with a toast. shareToQq, shareToWeibo and
 * shareToWechat instead send a title, description and target page through each platform's own SDK.
 * Weibo and WeChat first load a 100 by 100 thumbnail with Glide and shrink it with compressBitmap,
 * and they send only once that load finishes.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.share.R;
import com.example.share.ShareAdapter;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareHelper {

    /**
     * Passed to WXAPIFactory and registerApp in shareToWechat.
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Used by Tencent.createInstance in shareToQq.
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Together with the redirect address and scope below, builds the AuthInfo that shareToWeibo
     * registers.
     */
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

    public static final String WEIBO_REDIRECT_URL = "http://www.weibo.com";

    public static final String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    /**
     * position only picks whether url, unless it is a remote address, is a local path or a remote URL.
     */
    public static void shareImage(Activity activity, String url, String platName, int position) {

        // Public entry point; the null check, parameter building and platform lookup all happen in
        // shareToPlatform.
        shareToPlatform(activity, url, platName, position);

    }

    /**
     * Both Glide callbacks use this to turn the loaded bitmap into thumbData bytes small enough
     * for the size check in compressBitmap.
     */
    public static byte[] toThumbnail(Bitmap bitmap) {
        return compressBitmap(bitmap);
    }


    /**
     * 分享图片
     */
    private static void shareToPlatform(final Activity activity, String url, String platName, int position) {
        // A null url ends the share silently, with no toast and no platform call.
        if (url == null) {
            return;
        }
        Platform.ShareParams sharePar = new Platform.ShareParams();
        // Title and text are set to null, so the share carries just the image, as the SHARE_IMAGE
        // type set below declares.
        sharePar.setTitle(null);
        sharePar.setText(null);
        // Positions 0 and 1 treat url as a local file path unless it is a remote address. Every
        // other value passes it as a remote image URL.
        if ((position == 1 || position == 0) && !url.startsWith("http")) {
            sharePar.setImagePath(url);
        } else {
            sharePar.setImageUrl(url);
        }
        sharePar.setShareType(Platform.SHARE_IMAGE);
        // The platform is looked up by the name the caller passed, for example SinaWeibo.NAME from
        // the popup, and gets a new listener on each call.
        Platform platform = ShareSDK.getPlatform(platName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(activity, "您已取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        // share runs only after the listener is attached, so its completion and cancel callbacks
        // reach this call's toasts.
        platform.share(sharePar);
    }


    /**
     * Builds a Bundle of title, summary, target page, image address and app name and hands it to
     * the QQ SDK through a Tencent instance created for QQ_APP_ID.
     */
    private static void shareToQq(Activity activity, ShareContent shareContent) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareContent.title);// 标题
        params.putString("summary", shareContent.description);// 摘要
        params.putString("targetUrl", shareContent.targetUrl);// 内容地址
        String appLogoUrl = shareContent.imageUrl;
        // A null or empty imageUrl falls back to a fixed default icon address, so the Bundle
        // always carries an image address.
        if (shareContent.imageUrl == null || shareContent.imageUrl.length() == 0) {
            appLogoUrl = "https://cdn.example/public/icon/appshare.png";
        }
        params.putString("imageUrl", appLogoUrl);// 图片地址
        params.putString("appName", "示例应用");// 应用名称
        Tencent.createInstance(QQ_APP_ID, activity).shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onError(UiError shareResult) {
            }

            @Override
            public void onWarning(int i) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object object) {
            }
        });
    }

    /**
     * 分享到微博
     */
    private static void shareToWeibo(Activity activity, ShareContent shareContent) {
        // Registers a newly created IWBAPI with the key, redirect address and scope before any
        // message is built.
        AuthInfo mAuthInfo = new AuthInfo(activity, WEIBO_APP_KEY, WEIBO_REDIRECT_URL, WEIBO_SCOPE);
        IWBAPI mWBAPI = WBAPIFactory.createWBAPI(activity);
        mWBAPI.registerApp(activity, mAuthInfo);
        mWBAPI.setLoggerEnable(true);
        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.actionUrl = shareContent.targetUrl;
        mediaObject.description = shareContent.description;
        mediaObject.title = shareContent.title;
        // The title also fills defaultText and the text object, so it appears three times in the
        // message.
        mediaObject.defaultText = shareContent.title;
        TextObject textObject = new TextObject();
        textObject.text = shareContent.title;
        // 没有图片时使用应用图标
        Object icon = shareContent.imageUrl;
        // With no image, the launcher drawable id is boxed as an Integer so that Glide loads it as
        // a resource rather than a URL. The variable is typed Object so that either kind can be
        // passed to load.
        if (shareContent.imageUrl == null || shareContent.imageUrl.length() == 0) {
            icon = Integer.valueOf(R.drawable.ic_launcher);
        }
        Glide.with(activity).asBitmap()
                .load(icon)
                .into(new SimpleTarget<Bitmap>(100, 100) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mediaObject.thumbData = toThumbnail(resource);

                        message.mediaObject = mediaObject;
                        message.textObject = textObject;
                        mWBAPI.shareMessage(message, false);
                    }
                });
    }

    private static void initSdk(Activity activity) {

    }


    /**
     * Registers WECHAT_APP_ID on a new IWXAPI, wraps targetUrl in a web-page object and fills in
     * the title and description. The scene value is copied into the request as given, without
     * checks.
     */
    private static void shareToWechat(Context context, ShareContent shareContent, final int scene) {
        final IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareContent.targetUrl;
        final WXMediaMessage wxMedia = new WXMediaMessage(webpageObject);
        wxMedia.title = shareContent.title;
        // The share content's description is the WeChat summary.
        wxMedia.description = shareContent.description;

        // 设置缩略图
        Object icon = shareContent.imageUrl;
        // This is the same fallback as in Weibo: the launcher drawable id is used when imageUrl is
        // null or empty.
        if (shareContent.imageUrl == null || shareContent.imageUrl.length() == 0) {
            icon = Integer.valueOf(R.drawable.ic_launcher);
        }
        Glide.with(context).asBitmap()
                .load(icon)
                .into(new SimpleTarget<Bitmap>(100, 100) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // thumbData is set before the request is built, so the message that is
                        // sent carries the thumbnail.
                        wxMedia.thumbData = toThumbnail(resource);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id is the current time in milliseconds, so two shares in
                        // the same millisecond get the same id.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = wxMedia;
                        req.scene = scene;
                        api.sendReq(req);

                    }
                });
    }


    /**
     * SHARE_NAMES and SHARE_ICONS are parallel arrays: index i of each makes grid entry i. The
     * click switch in showSharePopup relies on this order: 0 SinaWeibo, 1 QQ, 2 Wechat, 3
     * WechatMoments, 4 WechatFavorite.
     */
    private static String[] SHARE_NAMES = new String[]{"新浪", "QQ", "微信", "微信朋友圈", "微信收藏"};
    private static int[] SHARE_ICONS = new int[]{
            R.drawable.umeng_socialize_sina, R.drawable.umeng_socialize_qq,
            R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle,
            R.drawable.umeng_socialize_fav
    };

    public static void showSharePopup(final Activity activity, final ShareContent content,
                                      final View anchor) {
        // 加载popupWindow视图
        View contentView = View.inflate(activity, R.layout.share_layout, null);
        // The popup fills the screen. Tapping the cover view inside it or the cancel text closes
        // it.
        final PopupWindow popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable());

        TextView bt = contentView.findViewById(R.id.cancel);
        RecyclerView rv = contentView.findViewById(R.id.recycler);
        View view = contentView.findViewById(R.id.cover);
        List<ShareItem> shareItems = new ArrayList<>();
        // The loop is bounded by SHARE_NAMES.length, so SHARE_ICONS needs at least as many
        // entries, or indexing throws.
        for (int i = 0; i < SHARE_NAMES.length; i++) {
            shareItems.add(new ShareItem(SHARE_NAMES[i], SHARE_ICONS[i]));
        }
        // Each tap shares content.imageUrl, not the target page, and then dismisses the popup.
        // Positions above 4 share nothing but still close it.
        ShareAdapter adapter = new ShareAdapter(shareItems, activity, new OnShareItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o) {
                // position goes on to shareImage. Sina (0) and QQ (1) share a local path (a remote
                // address stays a URL), and the three WeChat entries share a URL.
                if (position == 0) {
                    shareImage(activity, content.imageUrl, SinaWeibo.NAME, position);
                } else if (position == 1) {
                    shareImage(activity, content.imageUrl, QQ.NAME, position);
                } else if (position == 2) {
                    shareImage(activity, content.imageUrl, Wechat.NAME, position);
                } else if (position == 3) {
                    shareImage(activity, content.imageUrl, WechatMoments.NAME, position);
                } else if (position == 4) {
                    shareImage(activity, content.imageUrl, WechatFavorite.NAME, position);
                }
                popup.dismiss();

            }
        });
        // Four columns, so the five entries lay out as a row of four and a row of one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        bt.setOnClickListener(v -> popup.dismiss());
        view.setOnClickListener(v -> popup.dismiss());

        // Shown as a drop-down under anchor only after the grid and the close listeners are wired.
        popup.showAsDropDown(anchor);
    }

    private static String cachedImageUrl;

    /**
     * 对bitmap 进行一次压缩 避免生成的缩略图的过大
     */
    private static byte[] compressBitmap(Bitmap bitmap) {
        // Encodes as JPEG at quality 100 first, then at 90, 80 and so on while the output is still
        // too large. Each pass re-encodes the original bitmap, not the previous output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // length / 1024 is integer division, so the loop stops once the output is under 33 KiB.
        // For example, 33,791 bytes gives 32 and ends the loop, while 33,792 gives 33 and
        // continues it.
        while (baos.toByteArray().length / 1024 > 32) {   //循环判断如果压缩后图片是否大于32kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
        }
        // Returns the last encoding, which is the first one that passed the size check.
        return baos.toByteArray();
    }
}
