/*
 * Lists LiveContentEntity entries, each shown as a date, a source and a WebView that renders the
 * entry's HTML body. On each bind, the img src URLs are pulled out of the HTML with regexes and
 * passed to an ImageJsBridge registered under "imagelistener". The HTML is then loaded with a
 * script that makes images full width. When the page finishes, another script makes every img call
 * window.imagelistener.openImage. Links inside the content open in WebActivity, and entering or
 * leaving fullscreen video flips the activity's orientation. setData replaces the list and
 * addItems appends to it, and both refresh every row.
 */
package com.quadavex.media.ui.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadavex.media.R;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.ui.activity.WebActivity;
import com.quadavex.media.widget.CustomNestedScrollWebView;

import app.util.ImageJsBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AllDeviceRvAdapter extends RecyclerView.Adapter<AllDeviceRvAdapter.MyViewHoler> {

    private Activity activity;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private List<LiveContentEntity> data;
    /**
     * Each bind assigns a new list here, so the bridge built for one row keeps that row's URLs and
     * is not changed by later binds.
     */
    private List<Object> imageUrls = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(View view, int position, boolean type, String url, LiveContentEntity data);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position, View view,String url,long typeId);
    }

    public AllDeviceRvAdapter(Activity activity) {
        this.activity = activity;
    }

    public AllDeviceRvAdapter(Activity activity, List<LiveContentEntity> list) {
        this.activity = activity;
        // Both branches store the argument as given, and a null list makes getItemCount return 0.
        if (null != list) {
            this.data = list;
        } else {
            this.data = null;
        }
    }

    /**
     * 加入图片点击js代码
     */
    private void injectImageClickScript(WebView webView) {
        // Runs from onPageFinished, once the img elements exist. The handler it sets calls the
        // object registered as "imagelistener" in onBindViewHolder, so the two names must match.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                " objs[i].onclick=function() " +
                " {" +
                "   window.imagelistener.openImage(this.src); " +
                " } " +
                "}" +
                "})()");
    }

    /**
     * The choice is based on the current configuration, so a show followed by a hide goes portrait
     * to landscape and back. If the screen is already landscape when fullscreen starts, it
     * switches to portrait instead.
     */
    private void toggleScreenOrientation() {
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //从html 获取图片地址
    public static List<String> extractImageUrls(String html) {
        List<String> list = new ArrayList();
        Pattern p_image;
        Matcher m_image;
        String regEx_img = "<(img|IMG)(.*?)(/>|></img>|>)"; //图片标签
        p_image = Pattern.compile(regEx_img);
        m_image = p_image.matcher(html);
        boolean result = m_image.find();
        if (result) {
            while (result) {
                // 得到<img />数据
                String str_img = m_image.group(2);
                // 匹配<img>中的src数据
                Matcher m = Pattern
                        .compile("(src|SRC)=(\"|')(.*?)(\"|')")
                        .matcher(str_img);
                // Only the first src in a tag is taken. The lazy match stops at the first quote of
                // either kind, so src="a'b" gives a.
                if (m.find()) {
                    list.add(m.group(3));
                }
                result = m_image.find();
            }
        }
        return list;
    }


    @Override
    public int getItemCount() {
        if (null == data) {
            return 0;
        }
        return data.size();
    }

    /**
     * A null list is replaced by a new ArrayList first. Otherwise the items are added to the list
     * passed to the constructor or to setData, which belongs to the caller.
     */
    public void addItems(List<LiveContentEntity> data) {
        //addAll
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoler holder, int position) {
        if (holder instanceof MyViewHoler) {
            if (null != data && data.size() > 0) {

                // The URLs come from the raw content, before the width script is appended, so the
                // script adds no entries.
                List<String> list = extractImageUrls(data.get(position).getLiveContent());
                // each item's bridge gets a list of that item's own images
                imageUrls = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    imageUrls.add(list.get(i));
                }

                //直播日期
                holder.tv_live_time.setText(data.get(position).getCreateDateStr());
                //来源
                holder.tv_live_source.setText(data.get(position).getLiveContentSource());
                //webview
                WebSettings webSettings = holder.web_view.getSettings();
                //允许js代码
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDefaultTextEncodingName("UTF-8");
                //添加js交互接口类，并起别名 imagelistener
                holder.web_view.addJavascriptInterface(new ImageJsBridge(activity, imageUrls), "imagelistener");

                //加载内容，并让图片宽度适配屏幕
                holder.web_view.loadDataWithBaseURL(null, data.get(position).getLiveContent() + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(var i = 0; i<imgs.length; i++){" +
                        "imgs[i].style.width = '100%';" +
                        "imgs[i].style.height = 'auto';" +
                        "imgs[i].style.maxWidth = '100%';}" +
                        "</script>", "text/html", "UTF-8", null);
            }

            // Both clients are set on every bind, even when the list is empty, so a recycled
            // WebView always carries this adapter's handlers.
            holder.web_view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    injectImageClickScript(view);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from navigating itself, so every link in
                    // the content opens in WebActivity with type "href_web".
                    WebActivity.startWithType(activity, url, "href_web");
                    return true;
                }
            });
            // onShowCustomView and onHideCustomView come in pairs, so each call to
            // toggleScreenOrientation undoes the previous one.
            holder.web_view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onHideCustomView() { // 退出全屏
                    super.onHideCustomView();
                    //切换横竖屏
                    toggleScreenOrientation();
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {  //全屏播放
                    super.onShowCustomView(view, callback);
                    //切换横竖屏
                    toggleScreenOrientation();
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater, and attachToRoot false lets RecyclerView add the
        // row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.rv_live_content_item, parent, false);
        return new MyViewHoler(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /**
     * The list is stored by reference, and null is allowed (it shows no rows).
     */
    public void setData(List<LiveContentEntity> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these public fields through the matching _ViewBinding class, so the
     * ids and types here must match the row layout.
     */
    public class MyViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_live_time)
        public TextView tv_live_time;
        @BindView(R.id.tv_live_source)
        public TextView tv_live_source;
        @BindView(R.id.web_view)
        public CustomNestedScrollWebView web_view;

        public MyViewHoler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
