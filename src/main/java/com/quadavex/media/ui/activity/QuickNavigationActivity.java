/*
 * A menu screen that gives BaseActivity its layout and init hooks. getLayoutId supplies the
 * layout, and onCreate binds the annotated views. initView bolds the title, and one click handler
 * maps each bound row to the activity it starts.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadavex.common.base.BaseActivity;
import com.quadavex.newslu.R;

/**
 * Menu screen whose rows each open another activity, while the back icon closes it. Row IDs come
 * from com.quadavex.media.R, and the back and title IDs come from the imported com.quadavex.newslu.R.
 */
public class QuickNavigationActivity extends BaseActivity {
    @BindView(com.quadavex.media.R.id.ll_political_situation)
    public LinearLayout llPoliticalSituation;
    /**
     * The row that opens SurveyActivity.
     */
    @BindView(com.quadavex.media.R.id.ll_survey)
    public LinearLayout llSurvey;
    @BindView(com.quadavex.media.R.id.ll_live)
    public LinearLayout llLive;
    @BindView(com.quadavex.media.R.id.ll_masses_num)
    public LinearLayout llMassesNum;
    @BindView(com.quadavex.media.R.id.ll_activity)
    public LinearLayout llActivity;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return com.quadavex.media.R.layout.activity_quick_navigation;
    }

    @Override
    public int getStyleMode() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds QuickNavigationActivity_ViewBinding for this class and runs it
        // against the window's decor view, which fills the @BindView fields and wires the @OnClick
        // handler; the layout must already be in the window, or the required-view lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initView() {
        // Fake bold makes the title thicker through its paint instead of switching to a bold
        // typeface.
        tvTitle.getPaint().setFakeBoldText(true);
        return 0;
    }

    /**
     * Every ID listed here gets a click listener from the binding, so an ID without a matching
     * case below would be clickable but do nothing.
     */
    @OnClick({R.id.iv_back, com.quadavex.media.R.id.ll_live, com.quadavex.media.R.id.ll_masses_num, com.quadavex.media.R.id.ll_political_situation, com.quadavex.media.R.id.ll_survey, com.quadavex.media.R.id.ll_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon ends this screen; each row case starts its activity and leaves this
            // menu underneath it on the back stack.
            case R.id.iv_back:
                finish();
                break;
            case com.quadavex.media.R.id.ll_political_situation:
                startActivity(new Intent(this, PoliticalSituationActivity.class));
                break;
            case com.quadavex.media.R.id.ll_survey:
                startActivity(new Intent(this, SurveyActivity.class));
                break;
            case com.quadavex.media.R.id.ll_live:
                startActivity(new Intent(this, LiveActivity.class));
                break;
            case com.quadavex.media.R.id.ll_masses_num:
                startActivity(new Intent(this, OfficialAccountsActivity.class));
                break;
            case com.quadavex.media.R.id.ll_activity:
                startActivity(new Intent(this, ActivityMainActivity.class));
                break;
        }
    }

}
