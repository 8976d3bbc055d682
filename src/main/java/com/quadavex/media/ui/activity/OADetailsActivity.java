/*
 * Shows a details screen whose body is a vertical news list. initView creates OANewsAdapter over
 * the shared newsItems list and makes every row open OANewsDetailsActivity. initData fills that
 * same list with sample entries and refreshes the adapter. The view fields are filled by
 * ButterKnife in onCreate. In onClick, only the back button has an action, and it closes the
 * screen.
 */
package com.quadavex.media.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.adapter.OANewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import lib.common.core.util.StatusBarUtils;
import app.news.contract.LiveContract;
import app.news.presenter.LiveTabPresenterImpl;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OADetailsActivity extends AppMVPActivity<LiveTabPresenterImpl> implements LiveContract.LiveContentView {
    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_oa_icon)
    public ImageView imgOaIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_star)
    public TextView tvStar;
    @BindView(com.quadavex.newslu.R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyImage)
    public ImageView emptyImage;
    @BindView(R.id.emptyText)
    public TextView emptyText;
    @BindView(com.quadavex.newslu.R.id.emptyLayout)
    public RelativeLayout emptyLayout;

    /**
     * Created in initView. initData calls notifyDataSetChanged on it, so initView must
     * have run before initData.
     */
    private OANewsAdapter newsAdapter;
    /**
     * Handed to the adapter in initView. initData appends to it and then notifies the adapter.
     */
    private List<NewsItemEntity> newsItems = new ArrayList<>();

    @Override
    public void initData() {
        // Adds four entries with ids 0 to 3 that are otherwise identical. The loop appends rather
        // than replacing, so a second call to initData would show eight rows.
        for (int i=0;i<4;i++){
            NewsItemEntity item = new NewsItemEntity();
            item.setId(i);
            item.setArticleTitle("定西共青团举行“学党史、强信念、跟党走”主题团日暨集中入团示范活动");
            item.setArticleTopMark("1");
            item.setArticleCoverPicture("http://res.media-cloud.example/a/10001/202104/f2f21bd0441c4ad68827ecc319202cf8.jpeg");
            item.setArticleCoverPicture1("http://res.media-cloud.example/a/10001/202104/f2f21bd0441c4ad68827ecc319202cf8.jpeg");
            item.setCoverPictureShowType("default");
            item.setDiffDateTime("1周前(2021-03-02)");
            item.setArticleSource("示例新闻中心");
            item.setContentModelId(1);
            newsItems.add(item);
        }
        // A full refresh is needed because the entries were added to the list after the adapter
        // had already been given that list.
        newsAdapter.notifyDataSetChanged();
    }

    // Sets up the news list and its item click.
    @Override
    public int initView() {
        newsAdapter = new OANewsAdapter(newsItems, getHostContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Each row opens the same details screen with the same two arguments, so the
                // clicked position does not change what is shown.
                OANewsDetailsActivity.start(getHostContext(), 91, "");
            }
        });
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect every time the layout id is requested, not
        // only when the layout is inflated.
        StatusBarUtils.setActivityStatusBar(OADetailsActivity.this, R.color.color_E12424,false, true);
        return R.layout.activity_o_a_details;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.img_right, R.id.tv_star})
    public void onClick(View v) {
        if (v.getId() == com.quadavex.newslu.R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields from this activity's window. Until this call has run, every field
        // read elsewhere in the class stays null.
        ButterKnife.bind(this);
    }

    @Override
    public void showLiveContent(List<LiveContentEntity> entities) {

    }

    @Override
    public void showMessage(String message) {

    }

}
