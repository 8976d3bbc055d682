/*
 * Shows one live broadcast: its name, source and time come from the launching intent, and its
 * content entries load in pages of contentPageSize into a list. A repeating Handler task reloads
 * page 1 every refreshIntervalMs while the screen is open, and pull-to-refresh and load-more also
 * go through presenter.loadLiveContents. All of them share contentPage. showLiveContent reads it
 * to decide whether to replace or append the list, and showMessage rolls it back when a request
 * fails. The repeating task reposts itself, so it must be removed on leaving, as the back click
 * and onDestroy do.
 */
package com.quadavex.media.ui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.adapter.AllDeviceRvAdapter;
import com.quadavex.media.ui.adapter.LiveContentAdapter;
import com.quadavex.media.ui.adapter.LiveDetailsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import app.news.contract.LiveContract;
import app.news.presenter.LiveContentPresenter;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailsActivity extends AppMVPActivity<LiveContentPresenter> implements LiveContract.LiveContentView {

    private AllDeviceRvAdapter deviceAdapter;
    private LiveDetailsAdapter detailsAdapter;
    private List<NewsItemEntity> newsItems = new ArrayList<>();
    private LiveContentAdapter contentAdapter;
    /**
     * The single list the adapter shows: showLiveContent clears it for page 1 and appends to it
     * for later pages, then hands it back to the adapter.
     */
    private List<LiveContentEntity> contents = new ArrayList<>();

    //=========bindView(开始)==////
    //返回
    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    //标题
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    //直播名称
    @BindView(R.id.tv_live_name)
    public TextView tvLiveName;
    //直播来源
    @BindView(R.id.tv_live_source)
    public TextView tvLiveSource;
    //直播时间
    @BindView(R.id.tv_live_time)
    public TextView tvLiveTime;
    //列表显示
    @BindView(com.quadavex.newslu.R.id.recyclerView)
    public RecyclerView recyclerView;
    //下拉刷新上拉加载
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    //空界面
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;


    //=========bindView(结束)==////

    //直播Id
    private int liveId;
    //Handler运作
    private Handler handler = new Handler();
    //刷新任务
    private Runnable refreshRunnable;
    //刷新间隔
    private long refreshIntervalMs = 10000;//10秒
    //当前页码，初始为第一页
    private int contentPage = 1;
    /**
     * Page size for every request; contentPage counts from 1.
     */
    private int contentPageSize = 10;

    @OnClick(com.quadavex.newslu.R.id.iv_back)
    public void onClick() {
        // Removing the polling task before finish() stops it from firing between now and
        // onDestroy.
        handler.removeCallbacks(refreshRunnable);
        finish();
    }

    @Override
    public int initView() {
        initRefreshLayout(refreshLayout);

        //接收直播Id
        liveId = getIntent().getIntExtra("id", 0);

        tvLiveName.setText(getIntent().getStringExtra("liveTitle"));
        tvLiveSource.setText(getIntent().getStringExtra("liveSource"));
        tvLiveTime.setText("" + getIntent().getStringExtra("createDateStr"));

        // liveId, read just above, is 0 when the intent has no "id" extra; this first request asks
        // for page 1.
        presenter.loadLiveContents(liveId,contentPage,contentPageSize);

        contentAdapter = new LiveContentAdapter(this, R.layout.rv_live_content_item, contents);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(contentAdapter);

        // 初始化刷新任务
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                //设置页码为1
                contentPage= 1;
                presenter.loadLiveContents(liveId,contentPage,contentPageSize);
                // 重新安排定时任务
                handler.postDelayed(this, refreshIntervalMs);
            }
        };
        // The first poll fires 10 s after setup, and each run reposts itself. Resetting
        // contentPage to 1 means a poll drops pages added by load-more: with 30 entries shown
        // after three pages, the next poll leaves only the first 10.
        handler.postDelayed(refreshRunnable, refreshIntervalMs);
        return 0;
    }

    @Override
    public void loadMore() {
        super.loadMore();

        onLoadMore(refreshLayout);
        // The page is advanced before the request, and showMessage steps it back on failure, so 2
        // goes to 3 and returns to 2 if that load fails.
        contentPage++;
        presenter.loadLiveContents(liveId,contentPage,contentPageSize);

    }


    @Override
    public void refresh() {
        super.refresh();
        onLoadMore(refreshLayout);
        // Restarting at page 1 makes the response replace the list instead of appending to it.
        contentPage = 1;
        presenter.loadLiveContents(liveId,contentPage,contentPageSize);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_details;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only window flags change here: portrait clears FLAG_FULLSCREEN and forces the status bar
        // on, and landscape does the reverse. Each branch clears the opposite flag first, so this
        // code never leaves both set.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏  显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏 隐藏状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    //==================实现接口(开始)====================////

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (contentPage > 1) {
            contentPage--;
        }
    }

    @Override
    public void showLiveContent(List<LiveContentEntity> beans) {
        hideLoading();
        onLoadMore(refreshLayout);
        //第一页时先移除旧数据，再绑定数据
        if (contentPage == 1) {
            contents.clear();
        }

        contents.addAll(beans);
        if (contents.isEmpty()) {
            showToast("暂无数据");
        } else if (beans.isEmpty()) {
            showToast("没有更多数据");
        }
        // For example, page 1 with no entries clears the list, toasts 暂无数据 and shows the empty
        // layout. Page 3 with no entries keeps the 20 items already there, toasts 没有更多数据 and hides
        // it. The second branch covers a later page that comes back empty while the list is also
        // empty.
        if (beans.isEmpty() && contentPage == 1) {
            //加载空界面显示
            emptyLayout.setVisibility(View.VISIBLE);
        } else if (beans.isEmpty() && contents.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            //加载空界面隐藏
            emptyLayout.setVisibility(View.GONE);
        }
        // The adapter gets the same list object each time, after it has been cleared or extended.
        contentAdapter.setList(contents);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除定时任务
        handler.removeCallbacks(refreshRunnable);
    }
//==================实现接口(结束)====================////

    public void cancelRefresh() {
        // 取消任何计划的刷新回调
        handler.removeCallbacksAndMessages(null);
    }
}
