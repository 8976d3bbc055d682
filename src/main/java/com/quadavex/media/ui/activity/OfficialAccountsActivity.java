/*
 * Builds a page of account grids and news sections from local sample data and sends taps to other
 * screens. initView sets up four RecyclerViews: three grids of OAEntity and one vertical list of
 * OANewsTitleEntity sections, each adapter built on one of the list fields. initData then fills
 * those same fields and calls notifyDataSetChanged so the views redraw. Taps arrive through
 * adapter listeners and through onClick for the header and add buttons, and each ends in
 * startActivity, finish or a toast. The presenter type and the LiveContentView callbacks are
 * declared, but this class never calls the presenter.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsTitleEntity;
import com.quadavex.media.ui.adapter.OAMydapter;
import com.quadavex.media.ui.adapter.OANewsTitleAdapter;
import com.quadavex.media.ui.adapter.OARecommendAdapter;
import com.quadavex.media.ui.adapter.OAdapter;

import base.mvp.BaseView;
import lib.common.core.util.StatusBarUtils;
import app.news.contract.LiveContract;
import app.news.presenter.LiveTabPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class OfficialAccountsActivity extends AppMVPActivity<LiveTabPresenterImpl> implements LiveContract.LiveContentView {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id._rv_hot)
    public RecyclerView rvHot;
    @BindView(R.id._rv_my)
    public RecyclerView rvMy;
    @BindView(R.id._rv_recommended)
    public RecyclerView rvRecommended;
    @BindView(R.id.rl_new_list)
    public RecyclerView rvNewList;

    /**
     * Backing lists for the three grids. initData only appends to them, so running it a second
     * time would show each entry twice.
     */
    private List<OAEntity> hotList=new ArrayList<>();
    private List<OAEntity> myList=new ArrayList<>();
    private List<OAEntity> recommendList=new ArrayList<>();
    private OAdapter hotAdapter;
    private OAMydapter myAdapter;
    private OARecommendAdapter recommendAdapter;

    /**
     * Sections of the bottom list, each holding its own NewsItemEntity list. initData replaces
     * newsItemList for later sections, so afterwards the field refers to the last section's items,
     * not to every item.
     */
    private List<OANewsTitleEntity> newsTitleList = new ArrayList<>();
    private List<NewsItemEntity> newsItemList = new ArrayList<>();
    private OANewsTitleAdapter newsTitleAdapter;




    @Override
    public int getLayoutId() {
        // The status bar mode is set as a side effect of returning the layout id, so it takes
        // effect wherever the layout id is requested.
        StatusBarUtils.applyActivityMode0(this);
        return R.layout.activity_official_accounts;
    }

    @Override
    public int initView() {
        // Fake bold makes the title heavier through its paint, with no bold typeface needed.
        tvTitle.getPaint().setFakeBoldText(true);
        // GridLayoutManager extends LinearLayoutManager, so this variable type works. With 3
        // columns, the six hot entries from initData fill two rows.
        LinearLayoutManager hotLayoutManager = new GridLayoutManager(this,3);
        hotLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotAdapter =new OAdapter(R.layout.rv_oa_hot_item,hotList);
        rvHot.setLayoutManager(hotLayoutManager);
        rvHot.setAdapter(hotAdapter);
        //点击
        hotAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onHotItemClick(baseQuickAdapter, view, position);
        });




        // Two columns: the four entries that initData adds form two rows.
        LinearLayoutManager myLayoutManager = new GridLayoutManager(this,2);
        myLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myAdapter =new OAMydapter(R.layout.rv_oa_my_item,myList);
        rvMy.setLayoutManager(myLayoutManager);
        rvMy.setAdapter(myAdapter);
        //点击
        myAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onMyItemClick(baseQuickAdapter, view, position);
        });

        // Four columns: the four recommended entries fit in a single row.
        LinearLayoutManager recommendedLayoutManager = new GridLayoutManager(this,4);
        recommendedLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendAdapter =new OARecommendAdapter(R.layout.rv_oa_recommend_item,recommendList);
        rvRecommended.setLayoutManager(recommendedLayoutManager);
        rvRecommended.setAdapter(recommendAdapter);
        // Only the icon and the star view are registered, so taps elsewhere on a recommended cell
        // never reach onRecommendItemClick.
        recommendAdapter.addChildClickViewIds(R.id.img_icon, R.id.tv_star);
        recommendAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            onRecommendItemClick(baseQuickAdapter, view, position);
        });

        //======================      底部新闻列表           ===============================

        newsTitleAdapter = new OANewsTitleAdapter(newsTitleList);

        rvNewList.setLayoutManager(new LinearLayoutManager(getHostContext()));
        rvNewList.setAdapter(newsTitleAdapter);

        // Only a tap whose view id is rl_title_item opens OADetailsActivity. No position or
        // section is passed on, so every section opens the same screen.
        newsTitleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

                switch (view.getId()) {
                    case R.id.rl_title_item:
                        startActivity(new Intent(OfficialAccountsActivity.this, OADetailsActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

        return 0;
    }

    /**
     * 热门推荐
     */
    private void onHotItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Reads the entity at the tapped position of hotList and sends its name as the "name"
        // extra. For example, a tap on position 4 sends 专家学者.
        startActivity(new Intent(getHostContext(), OAHotActivity.class).putExtra("name",hotList.get(position).getName()));
    }

    /**
     * 我的列表
     */
    private void onMyItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Opens the details screen with no extras, so the tapped position does not change what
        // opens.
        startActivity(new Intent(this, OADetailsActivity.class));
    }

    /**
     * 头部推荐
     */
    private void onRecommendItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // The icon opens details. The star only shows a toast and changes no entity, so its "关注+"
        // label stays as initData set it.
        switch (view.getId()) {
            case R.id.img_icon:
                startActivity(new Intent(this, OADetailsActivity.class));
                break;
            case R.id.tv_star:

                showToast("关注");
                break;
            default:
                break;
        }
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    /**
     * Left empty: messages sent through the view contract are dropped on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * Needs initView to have run first. The adapters are created there, and the notify calls
     * below would hit null otherwise.
     */
    @Override
    public void initData() {

        // Index i picks one fixed icon and name, which gives six entries in order 0 to 5. The loop
        // bound and the branches must change together, or some index adds nothing.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                OAEntity entity = new OAEntity();
                entity.setDrawable(R.mipmap.oa_area);
                entity.setName("区域");

                hotList.add(entity);
            }else if (i == 1) {
                OAEntity entity = new OAEntity();
                entity.setDrawable(R.mipmap.oa_book);
                entity.setName("通讯员");
                hotList.add(entity);
            }else if (i == 2) {
                OAEntity entity = new OAEntity();
                entity.setDrawable(R.mipmap.oa_school);
                entity.setName("厅局");
                hotList.add(entity);
            }else if (i == 3) {
                OAEntity entity = new OAEntity();
                entity.setDrawable(R.mipmap.oa_industry);
                entity.setName("行业");
                hotList.add(entity);
            }else if (i == 4) {
                OAEntity entity = new OAEntity();
                entity.setDrawable(R.mipmap.oa_experts);
                entity.setName("专家学者");
                hotList.add(entity);
            }else if (i == 5) {
                OAEntity entity = new OAEntity();
                entity.setDrawable(R.mipmap.oa_school);
                entity.setName("院校");
                hotList.add(entity);
            }

        }
        // Four placeholder entries, all of type 0 and with no name set.
        for (int i = 0; i < 4; i++) {
            OAEntity entity = new OAEntity();
            entity.setDrawable(R.mipmap.oa_test);
            entity.setType(0);
            myList.add(entity);
        }

        // Four recommended entries that share one name and the follow label shown on the star
        // view.
        for (int i = 0; i < 4; i++) {
            OAEntity entity = new OAEntity();
            entity.setDrawable(R.mipmap.oa_test);
            entity.setName("示例新闻中心");
            entity.setType(0);
            entity.setState("关注+");
            recommendList.add(entity);
        }
        recommendAdapter.notifyDataSetChanged();
        myAdapter.notifyDataSetChanged();
        hotAdapter.notifyDataSetChanged();

        //加载底部列表数据
        for (int i = 0; i < 3; i++) {
            // Section 0 is type 1 with four items, and sections 1 and 2 are type 2 with two items
            // each, so the list holds 3 sections and 8 items. Each item's id is its section index,
            // not a unique number.
            if (i==0) {
                OANewsTitleEntity newsTitleEntity = new OANewsTitleEntity();
                newsTitleEntity.setId(i);
                newsTitleEntity.setTitle("今日精选");
                newsTitleEntity.setType(1);
                for (int j = 0; j < 4; j++) {
                    NewsItemEntity itemEntity = new NewsItemEntity();
                    itemEntity.setId(i);
                    itemEntity.setArticleTitle("定西共青团举行“学党史、强信念、跟党走”主题团日暨集中入团示范活动");
                    itemEntity.setArticleTopMark("1");
                    itemEntity.setArticleCoverPicture("http://res.example/a/10001/202104/f2f21bd0441c4ad68827ecc319202cf8.jpeg");
                    itemEntity.setArticleCoverPicture1("http://res.example/a/10001/202104/f2f21bd0441c4ad68827ecc319202cf8.jpeg");
                    itemEntity.setCoverPictureShowType("default");
                    itemEntity.setDiffDateTime("1周前(2021-03-02)");
                    itemEntity.setArticleSource("示例新闻中心");
                    itemEntity.setContentModelId(1);
                    newsItemList.add(itemEntity);
                }
                // Section 0 takes the list created at field initialisation, which is why it is
                // filled before any reassignment happens.
                newsTitleEntity.setDatas(newsItemList);
                newsTitleList.add(newsTitleEntity);
            }else{
                // each section gets its own item list
                newsItemList = new ArrayList<>();
                OANewsTitleEntity newsTitleEntity = new OANewsTitleEntity();
                newsTitleEntity.setId(i);
                newsTitleEntity.setTitle("沣东新城");
                newsTitleEntity.setType(2);
                for (int j = 0; j < 2; j++) {

                    NewsItemEntity itemEntity = new NewsItemEntity();
                    itemEntity.setId(i);
                    itemEntity.setArticleTitle("定西共青团举行“学党史、强信念、跟党走”主题团日暨集中入团示范活动");
                    itemEntity.setArticleTopMark("1");
                    itemEntity.setArticleCoverPicture("http://res.example/a/10001/202104/f2f21bd0441c4ad68827ecc319202cf8.jpeg");
                    itemEntity.setArticleCoverPicture1("http://res.example/a/10001/202104/f2f21bd0441c4ad68827ecc319202cf8.jpeg");
                    itemEntity.setCoverPictureShowType("default");
                    itemEntity.setDiffDateTime("1周前(2021-03-02)");
                    itemEntity.setArticleSource("沣东新城");
                    itemEntity.setContentModelId(1);
                    newsItemList.add(itemEntity);

                }
                newsTitleEntity.setDatas(newsItemList);
                newsTitleList.add(newsTitleEntity);
            }


        }
        // One refresh, after all three sections have been added.
        newsTitleAdapter.notifyDataSetChanged();
    }

    /**
     * All four ids share this handler. tv_add and tv_recommended_add both open OAHotActivity
     * without a "name" extra, unlike a tap in the hot grid.
     */
    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.tv_add, R.id.tv_my_add, R.id.tv_recommended_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(this, OAHotActivity.class));
                break;
            case R.id.tv_my_add:
                startActivity(new Intent(this, MyStarActivity.class));
                break;
            case R.id.tv_recommended_add:
                startActivity(new Intent(this, OAHotActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Empty: live content delivered through this contract is not shown here.
     */
    @Override
    public void showLiveContent(List<LiveContentEntity> list) {

    }
}
