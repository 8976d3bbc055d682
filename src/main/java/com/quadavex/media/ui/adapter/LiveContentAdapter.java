/*
 * Shows live-content entries whose bodies are HTML, each rendered in the row's WebView, and lets
 * tapped images be opened through a JavaScript bridge. setList first collects every img src from
 * all entries into imageList, then hands the data to the base adapter. convert configures the
 * row's WebView, registers an ImageJsBridge over imageList under the name "imagelistener", and
 * loads the HTML with an image-fitting script appended. After each page loads, a script wires
 * every img to the bridge. Web video full screen goes through the chrome client, which flips the
 * activity's orientation and overlays a black container on the window's decor view.
 */
package com.quadavex.media.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.widget.CustomNestedScrollWebView;

import app.common.base.util.StringUtils;
import app.util.ImageJsBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 直播内容适配器
 */
public class LiveContentAdapter extends BaseQuickAdapter<LiveContentEntity, BaseViewHolder> {
    /**
     * This is the image list handed to each ImageJsBridge built in convert; setList clears and
     * refills it from all entries.
     */
    private List<Object> imageList = new ArrayList<>();
    /**
     * Holds the src strings extracted in setList before they are copied into imageList.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * fullScreenContainer and customView are non-null only while a web video is in full screen;
     * enterFullScreen and exitFullScreen use customView as that flag.
     */
    private FullScreenContainer fullScreenContainer;
    private View customView;
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    private Activity activity;
    /**
     * Points at the WebView of the row bound most recently. setupWebView and exitFullScreen act on
     * this field, so with several rows they affect the last bound one.
     */
    public CustomNestedScrollWebView webView;
    /**
     * Saved on entering full screen and invoked on exit to tell the WebView its custom view is
     * gone.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    public LiveContentAdapter(Activity activity, int layoutResId, @Nullable List<LiveContentEntity> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @SuppressLint({"WrongConstant", "JavascriptInterface"})
    private void setupWebView() {
        webView.setScrollBarSize(0);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportZoom(true);//设置允许WebView使用缩放功能
        // Pages loaded from file URLs get no access to other file or cross-origin content.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnClickListener(null);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        // With no caching, plus cleared history and cache on each bind, every bind renders its
        // content fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearHistory();
        webView.clearCache(true);  //清除缓存。

        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Page text is scaled to 300 percent of its normal size.
        webView.getSettings().setTextZoom(300);

        //添加自定义的Webviewclient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The click script runs only after the page finishes, because the img elements
                // must already exist in the DOM to receive handlers.
                injectImageClickScript(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link navigation is cancelled in this WebView (returning true) and opened
                // in WebActivity with the type "href_web".
                WebActivity.startWithType(activity, url, "href_web");
                return true;
            }
        });
        // When the page requests a full-screen view (typically HTML5 video), orientation is
        // flipped before entering full screen; when it hides the view, orientation is flipped back
        // before leaving.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                toggleScreenOrientation();
                exitFullScreen();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                toggleScreenOrientation();
                enterFullScreen(view, callback);
            }
        });


    }

    /**
     * 向WebView注入一段JS脚本，
     * 为img标签添加点击事件，点击时通过imagelistener.openImage传递图片的url
     *
     * @param view =
     */
    private void injectImageClickScript(WebView view) {
        // Only img elements present when this runs get an onclick handler. Each handler passes its
        // src to window.imagelistener.openImage, the interface name registered in convert.
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)" +
                        " { " +
                        "objs[i].onclick=function()  " +
                        "{   " +
                        "window.imagelistener.openImage(this.src);  " +
                        "} " +
                        "}" +
                        "})()"
        );
    }

    /**
     * Finds tags written as "img" or "IMG" and reads the first quoted src or SRC attribute inside
     * each one. For example, <img class="a" src="x.jpg"/> yields "x.jpg", and a tag without a
     * quoted src adds nothing. html must not be null. Because '.' does not match line breaks here,
     * a tag split across lines is not matched.
     */
    public static List<String> extractImageUrls(String html) {
        List<String> imageUrls = new ArrayList<>();
        Pattern pattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        Matcher matcher = pattern.matcher(html);
        boolean result = matcher.find();
        while (result) {
            String img = matcher.group(2);
            Pattern srcPattern = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
            Matcher srcMatcher = srcPattern.matcher(img);
            if (srcMatcher.find()) {
                imageUrls.add(srcMatcher.group(3));
            }
            result = matcher.find();
        }
        return imageUrls;
    }


    /**
     * 切换横竖屏
     */
    private void toggleScreenOrientation() {
        // The decision uses the current configuration: portrait requests landscape, and any other
        // orientation requests portrait.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setFullScreenFlag(boolean exit) {
        // FLAG_FULLSCREEN is the mask, so passing exit=true clears the flag and exit=false sets
        // it.
        int flag = exit ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void enterFullScreen(View v, WebChromeClient.CustomViewCallback callback) {
        // While a custom view is already shown, a second one is refused by reporting it hidden at
        // once, and the existing state is kept.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the container can be stacked over all existing
        // window content at full size.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        fullScreenContainer = new FullScreenContainer(activity);
        fullScreenContainer.addView(v, FULL_SCREEN_PARAMS);
        decor.addView(fullScreenContainer, FULL_SCREEN_PARAMS);
        customView = v;
        setFullScreenFlag(false);
        customViewCallback = callback;
    }

    private void exitFullScreen() {
        // Nothing happens when full screen is not active, so an extra hide request is harmless.
        if (customView == null) {
            return;
        }
        setFullScreenFlag(true);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(fullScreenContainer);
        fullScreenContainer = null;
        customView = null;
        // The WebView is told its custom view is gone only after the container has been removed
        // and the fields cleared.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-screen backdrop for a web video's custom view.
     */
    public static class FullScreenContainer extends FrameLayout {


        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true consumes touches that the child view does not handle, so they never
            // reach the views underneath.
            return true;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LiveContentEntity item) {
        // Each bind reconfigures the WebView and registers the bridge again under the same name
        // before loading the content.
        webView = helper.getView(R.id.web_view);
        setupWebView();
        // 添加js交互接口类，并起别名 imagelistner
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.addJavascriptInterface(new ImageJsBridge(activity, imageList), "imagelistener");

        // The script is appended after the entry's HTML so it runs once the img elements are
        // parsed. It stretches each image to the page width, keeps its aspect ratio with auto
        // height, and caps it at 100 percent.
        String fitImagesScript = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');"
                + "var maxwidth = document.body.clientWidth;"
                + "for(var i = 0; i<imgs.length; i++){"
                + "imgs[i].style.width = '100%';"
                + "imgs[i].style.height = 'auto';"
                + "imgs[i].style.maxWidth = '100%';"
                + "}</script>";
        // The HTML is loaded with a null base URL, as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, item.getLiveContent() + fitImagesScript, "text/html", "UTF-8", null);

        if (StringUtils.isEmpty(item.getLiveContentSource())) {
            helper.setGone(R.id.tv_live_source, true);
        } else {
            helper.setVisible(R.id.tv_live_source, true);
            helper.setText(R.id.tv_live_source, item.getLiveContentSource());
        }
        helper.setText(R.id.tv_live_time, item.getCreateDateStr());
    }

    @Override
    public void setList(@Nullable Collection<? extends LiveContentEntity> newData) {
        imageUrls.clear();
        imageList.clear();
        for (LiveContentEntity item : newData == null ? new ArrayList<LiveContentEntity>() : newData) {
            imageUrls.addAll(extractImageUrls(item.getLiveContent()));
        }
        for (int i = 0; i < imageUrls.size(); i++) {
            imageList.add(imageUrls.get(i));

        }
        super.setList(newData);
    }
}
