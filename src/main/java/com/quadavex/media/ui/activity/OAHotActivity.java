/*
 * Shows a two-pane picker. The left list holds six fixed categories, and the right list holds
 * eight sample entries. initView reads the "name" extra into selectedName and builds both adapters
 * over the shared lists. initData then fills those lists and marks the left item whose name equals
 * selectedName, so initView must run before initData. After that, tapping a left item moves the
 * single check mark through selectLeftItem. tv_right opens OASearchActivity, and the back button
 * closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.ui.adapter.OAMydapter;
import com.quadavex.media.ui.adapter.OAdapter;
import com.quadavex.newslu.R;

import base.mvp.BaseView;
import lib.common.core.util.StatusBarUtils;
import app.news.contract.LiveContract;
import app.news.presenter.LiveTabPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class OAHotActivity extends AppMVPActivity<LiveTabPresenterImpl> implements LiveContract.LiveContentView {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.media.R.id.tv_right)
    public ImageView tvRight;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.quadavex.media.R.id.rv_left)
    public RecyclerView rvLeft;
    @BindView(com.quadavex.media.R.id.rv_right)
    public RecyclerView rvRight;

    /**
     * Both adapters are created in initView and are only refreshed in initData.
     */
    private OAdapter leftAdapter;
    private OAMydapter rightAdapter;
    /**
     * Never null once initView has run, so initData can call equals on it without a null
     * check.
     */
    private String selectedName;

    /**
     * The check state lives on these entities, not in the adapter, so changing a flag here
     * followed by a notify is how the selection gets redrawn.
     */
    private List<OAEntity> leftItems = new ArrayList<>();
    private List<OAEntity> rightItems = new ArrayList<>();

    /**
     * Clears every flag and then sets the one at position, so exactly one left item is checked
     * afterwards. For example, tapping position 2 leaves only the third category checked. position
     * must be a valid index into leftItems.
     */
    private void selectLeftItem(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < leftItems.size(); i++) {
            leftItems.get(i).setCheck(false);
        }
        leftItems.get(position).setCheck(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Each index from 0 to 5 matches exactly one branch, so leftItems gets six categories in
        // this fixed order, each with type 1 and two icon resources.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                OAEntity item = new OAEntity();
                item.setDrawable(com.quadavex.media.R.mipmap.oa_area_black);
                item.setDrawableSelect(com.quadavex.media.R.mipmap.oa_area_white);
                item.setType(1);
                item.setName("区域");
                leftItems.add(item);
            }else if (i == 1) {
                OAEntity item = new OAEntity();
                item.setDrawable(com.quadavex.media.R.mipmap.oa_book_black);
                item.setDrawableSelect(com.quadavex.media.R.mipmap.oa_book_white);
                item.setType(1);
                item.setName("通讯员");
                leftItems.add(item);
            }else if (i == 2) {
                OAEntity item = new OAEntity();
                item.setDrawable(com.quadavex.media.R.mipmap.oa_bureaus_black);
                item.setDrawableSelect(com.quadavex.media.R.mipmap.oa_bureaus_white);
                item.setType(1);
                item.setName("厅局");
                leftItems.add(item);
            }else if (i == 3) {
                OAEntity item = new OAEntity();
                item.setDrawable(com.quadavex.media.R.mipmap.oa_industry_black);
                item.setDrawableSelect(com.quadavex.media.R.mipmap.oa_industry_white);
                item.setType(1);
                item.setName("行业");
                leftItems.add(item);
            } else if (i == 4) {
                OAEntity item = new OAEntity();
                item.setDrawable(com.quadavex.media.R.mipmap.oa_experts_black);
                item.setDrawableSelect(com.quadavex.media.R.mipmap.oa_experts_white);
                item.setType(1);
                item.setName("专家学者");
                leftItems.add(item);
            }else if (i == 5) {
                OAEntity item = new OAEntity();
                item.setDrawable(com.quadavex.media.R.mipmap.oa_school_black);
                item.setDrawableSelect(com.quadavex.media.R.mipmap.oa_school_white);
                item.setType(1);
                item.setName("院校");
                leftItems.add(item);
            }
        }
        // Eight identical right entries with type 0 and the same state text.
        for (int i = 0; i < 8; i++) {
            OAEntity item = new OAEntity();
            item.setDrawable(com.quadavex.media.R.mipmap.oa_test);
            item.setName("示例新闻中心");
            item.setType(0);
            item.setState("关注+");
            rightItems.add(item);
        }

        rightAdapter.notifyDataSetChanged();
        // Checks only the first item whose name matches. For example, if the extra equals the
        // third category's name, only index 2 is checked. If the extra matches none of the six
        // names, no item starts checked.
        for (int i = 0; i < leftItems.size(); i++) {
            if (selectedName.equals(leftItems.get(i).getName())) {
                leftItems.get(i).setCheck(true);
                break;
            }
        }
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public int initView() {
        tvTitle.getPaint().setFakeBoldText(true);
        // TextUtils.isEmpty treats a missing extra and an empty one alike, so both fall back to
        // the first category's name.
        selectedName = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(selectedName)){
            selectedName = "区域";
        }
        leftAdapter = new OAdapter(com.quadavex.media.R.layout.rv_oa_left_item,leftItems);
        rvLeft.setLayoutManager(new LinearLayoutManager(getHostContext()));
        rvLeft.setAdapter(leftAdapter);

        rightAdapter = new OAMydapter(com.quadavex.media.R.layout.rv_oa_right_item,rightItems);
        rvRight.setLayoutManager(new LinearLayoutManager(getHostContext()));
        rvRight.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener((adapter, view, position) -> selectLeftItem(adapter, view, position));
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {});
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar mode each time the layout id is requested.
        StatusBarUtils.applyActivityMode0(this);
        return com.quadavex.media.R.layout.activity_o_a_hot;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @OnClick({R.id.iv_back, com.quadavex.media.R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.quadavex.media.R.id.tv_right:
                startActivity(new Intent(getHostContext(),OASearchActivity.class));
                break;
        }
    }

    @Override
    public void showLiveContent(List<LiveContentEntity> entities) {

    }

    @Override
    public void showMessage(String message) {

    }


}
