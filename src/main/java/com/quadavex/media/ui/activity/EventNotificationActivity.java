/*
 * Displays the details of one event registration, using an event object and an image URL supplied
 * through the launching intent. The generated EventNotificationActivity_ViewBinding fills the view
 * fields. It also routes taps on img_right to onClick, which closes the screen. The title view's
 * id comes from a different R class than the rest.
 */
package com.quadavex.media.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.common.base.BaseActivity;
import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;

import shared.common.app.util.ImageLoader;

public class EventNotificationActivity extends BaseActivity {
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.rl_toorbar)
    public RelativeLayout rlToorbar;
    @BindView(R.id.img_icon_bg_su)
    public ImageView imgIconBgSu;
    @BindView(R.id.tv_title_su)
    public TextView tvTitleSu;
    @BindView(R.id.tv_sing_up_num_su)
    public TextView tvSingUpNumSu;
    @BindView(R.id.tv_sign_up_time_su)
    public TextView tvSignUpTimeSu;
    @BindView(R.id.tv_activity_time_su)
    public TextView tvActivityTimeSu;
    @BindView(R.id.tv_activity_address_su)
    public TextView tvActivityAddressSu;
    @BindView(R.id.tv_tip_su)
    public TextView tvTipSu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_notification;
    }

    /**
     * The generated binding calls this no-argument form for img_right, so the tapped view is not
     * needed.
     */
    @OnClick(R.id.img_right)
    public void onClick() {
        finish();
    }

    @Override
    public void initData() {

    }

    // Shows the event passed in the intent.
    @Override
    public int initView() {
        // The intent must carry an ActivityItemmEntity under "entity", since every getter call
        // below dereferences it without a null check.
        ActivityItemmEntity entity= (ActivityItemmEntity) getIntent().getSerializableExtra("entity");
        String imgUrl=getIntent().getStringExtra("img_url");
        ImageLoader.loadRounded(imgIconBgSu, imgUrl, 10);
        tvSingUpNumSu.setText("报名号:"+entity.getEventRegistrationCode());
        tvTitleSu.setText(entity.getEventName());
        tvSignUpTimeSu.setText("报名时间:"+entity.getRegistrationTime());
        tvActivityTimeSu.setText(entity.getEventTime());
        // Fake bold thickens the strokes of this view's paint, so the event time stands out
        // without switching typeface.
        tvActivityTimeSu.getPaint().setFakeBoldText(true);
        tvActivityAddressSu.setText("活动地址:"+entity.getEventAddress());
        return 0;
    }
}
