/*
 * Shows a points screen. initView sets up a list and asks the presenter for the point data. The
 * presenter then calls onMyIntegralLoaded, which writes the total and each task's current and
 * limit values into fixed text views. The class answers the full IntegralView contract, so
 * inventory, exchange, order and rule callbacks also land here. The back arrow closes the screen
 * and the right-hand text opens IntegralRulesActivity.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.InventoryGoodsEntity;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.entity.ProductOrderInfo;
import com.quadavex.media.ui.adapter.MyIntegralAdapter;
import com.quadavex.newslu.R;

import base.mvp.BaseView;
import app.news.contract.IntegralContract;
import app.news.presenter.IntegralPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */

public class MyIntegralActivity extends AppMVPActivity<IntegralPresenter> implements IntegralContract.IntegralView {
    /**
     * 我的积分: shows the point total and per-task progress. Of the IntegralView callbacks, only
     * onMyIntegralLoaded does any work.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(com.quadavex.media.R.id.tv_right)
    public TextView tvRight;
    @BindView(com.quadavex.media.R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * The adapter is given this same list instance in initView, so the list the adapter shows is
     * this one.
     */
    private MyIntegralAdapter adapter;
    private List<MyIntegralEntity> entities = new ArrayList<>();
    /**
     * For rows 2 to 8, the tvInteNumN view takes the current value and the tvInteAllNumN view the
     * matching limit, as filled in onMyIntegralLoaded. Row 1 gets only its AllNum view, set to
     * today's total.
     */
    @BindView(com.quadavex.media.R.id.tv_total)
    public TextView tvTotal;
    @BindView(com.quadavex.media.R.id.tv_inte_num1)
    public TextView tvInteNum1;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num1)
    public TextView tvInteAllNum1;
    @BindView(com.quadavex.media.R.id.tv_inte_num2)
    public TextView tvInteNum2;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num2)
    public TextView tvInteAllNum2;
    @BindView(com.quadavex.media.R.id.tv_inte_num3)
    public TextView tvInteNum3;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num3)
    public TextView tvInteAllNum3;
    @BindView(com.quadavex.media.R.id.tv_inte_num4)
    public TextView tvInteNum4;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num4)
    public TextView tvInteAllNum4;
    @BindView(com.quadavex.media.R.id.tv_inte_num5)
    public TextView tvInteNum5;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num5)
    public TextView tvInteAllNum5;
    @BindView(com.quadavex.media.R.id.tv_inte_num6)
    public TextView tvInteNum6;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num6)
    public TextView tvInteAllNum6;
    @BindView(com.quadavex.media.R.id.tv_inte_num7)
    public TextView tvInteNum7;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num7)
    public TextView tvInteAllNum7;
    @BindView(com.quadavex.media.R.id.tv_inte_num8)
    public TextView tvInteNum8;
    @BindView(com.quadavex.media.R.id.tv_inte_all_num8)
    public TextView tvInteAllNum8;

    @Override
    public int getLayoutId() {
        // The layout comes from com.quadavex.media.R. Every bound id must exist in this inflated
        // layout, or binding throws.
        return com.quadavex.media.R.layout.activity_my_integral;
    }

    @Override
    public int getStyleMode() {
        return 0;
    }

    /**
     * Nothing is fetched here; the load request is sent from initView once the adapter is
     * attached.
     */
    @Override
    public void initData() {

    }

    @Override
    public int initView() {
        // setFakeBoldText makes the paint draw the title bold without needing a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        adapter = new MyIntegralAdapter(com.quadavex.media.R.layout.rv_interal_info_item, entities);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(adapter);
        // Sent last, after the list is wired up; the result comes back through onMyIntegralLoaded.
        presenter.loadMyIntegral();
        return 0;
    }

    /**
     * Both ids route to this one method, and the switch on view.getId() tells them apart. Any
     * other id falls through with no action.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Starts the rules page on top; this activity stays on the back stack, so
                // returning lands here again.
                startActivity(new Intent(this.getHostContext(), IntegralRulesActivity.class));
                break;
        }
    }


    /**
     * A failed load changes nothing on screen, so the score views keep whatever the layout gave
     * them.
     */
    @Override
    public void onMyIntegralError(String message) {
    }

    @Override
    public void onMyIntegralLoaded(MyIntegralEntity myIntegralEntity) {
        // Prefixing each value with "" makes Java build its String form by concatenation, so
        // setText always receives text whatever type the getter returns.
        tvTotal.setText("" + myIntegralEntity.getUserAllScore());
        tvInteAllNum1.setText("" + myIntegralEntity.getAllScoreOfToday());
        // Rows 2 and 3 pair the current first-read and first-comment scores with their full
        // values. Rows 4 to 8 pair today's count with the daily maximum.
        tvInteAllNum2.setText("" + myIntegralEntity.getFirstReadNewsScore());
        tvInteNum2.setText("" + myIntegralEntity.getCurrentFirstReadNewsScore());
        tvInteNum3.setText("" + myIntegralEntity.getCurrentFirstSubmitComment());
        tvInteAllNum3.setText("" + myIntegralEntity.getFirstSubmitComment());
        tvInteNum4.setText("" + myIntegralEntity.getReadArticleScoreOfToday());
        tvInteAllNum4.setText("" + myIntegralEntity.getMaxReadArticleOfDay());
        tvInteNum5.setText("" + myIntegralEntity.getSubmitCommentOfToday());
        tvInteAllNum5.setText("" + myIntegralEntity.getMaxCommentOfDay());
        tvInteNum6.setText("" + myIntegralEntity.getShareArticleOfToday());
        tvInteAllNum6.setText("" + myIntegralEntity.getMaxShareArticle());
        tvInteNum7.setText("" + myIntegralEntity.getCollectArticleOfToday());
        tvInteAllNum7.setText("" + myIntegralEntity.getMaxCollectArticleOfDay());
        tvInteNum8.setText("" + myIntegralEntity.getReadVideoOfToday());
        tvInteAllNum8.setText("" + myIntegralEntity.getMaxReadVideoOfDay());
    }

    @Override
    public void onInventoryGoodsListError(String message) {

    }

    @Override
    public void onInventoryGoodsError(String message) {

    }

    @Override
    public void onExchangeSuccess(String orderNo) {

    }

    @Override
    public void onInventoryGoodsListLoaded(List<InventoryGoodsEntity> result) {

    }

    @Override
    public void onInventoryGoodsLoaded(InventoryGoodsEntity inventoryGoodsEntity) {

    }

    @Override
    public void onProductOrderListLoaded(List<ProductOrderInfo> result) {

    }

    @Override
    public void onProductOrderLoaded(ProductOrderInfo orderInfo) {

    }

    @Override
    public void onProductOrderListError(String message) {

    }

    @Override
    public void onProductOrderError(String message) {

    }

    @Override
    public void onRuleLoaded(String rule) {

    }

    @Override
    public void onRuleError(String message) {

    }

    @Override
    public void onExchangeError(String message) {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }
}
