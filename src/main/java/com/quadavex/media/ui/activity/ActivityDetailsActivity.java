/*
 * Shows one event's details and handles signing up for it. initView reads the event id from the
 * intent and asks the presenter for the details. The presenter answers through showDetails, which
 * fills the page; showSignUpList, which opens the form popup; and showRegisterCode, which opens
 * the success popup. Scrolling fades the top bar in and moves the highlight between three section
 * tabs. A tab click sets the scrolling flag, which stops scroll callbacks from changing the
 * highlight until ScrollIdleListener sees the scroll stop. activityDetails comes from showDetails,
 * and screenSize comes from onClick, so the popups need both to have run first.
 */
package com.quadavex.media.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.DataBean;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import com.quadavex.media.ui.adapter.ActvivtyDetailsBannerAdapter;
import com.quadavex.media.ui.adapter.PopSignUpAdapter;
import com.youth.banner.Banner;

import base.mvp.BaseView;
import shared.common.app.util.ImageLoader;
import app.news.common.util.ScreenUtils;
import app.common.base.util.StringUtils;
import app.news.contract.ActivityContract.ActivityDetailsView;
import app.news.presenter.ActivityPresenterImpl;
import app.util.ActivityStatus;
import app.util.HtmlImageResizer;
import app.share.ShareContent;
import app.share.ShareHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailsActivity extends AppMVPActivity<ActivityPresenterImpl> implements ActivityDetailsView, View.OnClickListener, PopSignUpAdapter.ItemActionListener {

    @BindView(R.id.rootView)
    public FrameLayout rootView;
    @BindView(R.id.rl_img_back)
    public FrameLayout rlImgBack;
    /**
     * While true, onScrollChanged leaves the tab highlight alone. It is set by tab clicks and
     * cleared only through setScrolling, which ScrollIdleListener calls after a finger lift once
     * scrolling stops. So after a tab click the highlight stays fixed until the user next touches
     * and releases the scroll view.
     */
    private boolean scrolling = false;
    private boolean commodityTabActive = false;
    private boolean commentTabActive = false;
    private boolean detailsTabActive = false;
    private Handler handler = new Handler();
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.cd_banner)
    public Banner banner;
    /**
     * Shared with the banner adapter; loadBanner appends one entry per picture URL and then hands
     * the list to the banner.
     */
    private List<DataBean> bannerData = new ArrayList<>();
    @BindView(R.id.img_top_back)
    public ImageView imgTopBack;
    @BindView(R.id.rl_img_share)
    public FrameLayout imgShare;
    @BindView(R.id.tv_sing_up_time_tip)
    public TextView tvSingUpTimeTip;
    @BindView(R.id.tv_sing_up_time)
    public TextView tvSingUpTime;
    @BindView(R.id.tv_activity_time_tip)
    public TextView tvActivityTimeTip;
    @BindView(R.id.tv_activity_time)
    public TextView tvActivityTime;
    @BindView(R.id.tv_activity_address_tip)
    public TextView tvActivityAddressTip;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_activity_cost_tip)
    public TextView tvActivityCostTip;
    @BindView(R.id.tv_cost)
    public TextView tvCost;
    @BindView(R.id.tv_activity_way_tip)
    public TextView tvActivityWayTip;
    @BindView(R.id.tv_way)
    public TextView tvWay;
    @BindView(R.id.tv_activity_singe_num_tip)
    public TextView tvActivitySingeNumTip;
    @BindView(R.id.tv_singe_num)
    public TextView tvSingeNum;
    @BindView(R.id.tv_singe_num_max)
    public TextView tvSingeNumMAX;
    @BindView(R.id.bt_purchase)
    public Button btPurchase;
    @BindView(R.id.cd_activity)
    public TextView cdActivity;
    @BindView(R.id.cd_tv_commodity)
    public TextView cdTvCommodity;
    @BindView(R.id.cd_tv_comment)
    public TextView cdTvComment;
    @BindView(R.id.cd_tv_details)
    public TextView cdTvDetails;
    @BindView(R.id.cd_sv)
    public NestedScrollView cdSv;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.tv_comment_more)
    public TextView tvCommentMore;
    @BindView(R.id.tv_write_comment)
    public TextView tvWriteComment;
    @BindView(R.id.ll_singe_way)
    public LinearLayout llSingeWay;
    @BindView(R.id.tv_singe_way)
    public TextView tvSingeWay;
    @BindView(R.id.ll_get_way)
    public LinearLayout llGetWay;
    @BindView(R.id.tv_get_way)
    public TextView tvGetWay;
    @BindView(R.id.tv_get_content)
    public TextView tvGetContent;
    @BindView(R.id.ll_details)
    public LinearLayout llDetails;

    private View popupView;
    private PopupWindow popupWindow;

    private EditText edtName;
    private EditText edtPhone;
    private EditText edtCode;

    /**
     * Set at the start of every onClick, and read by showPopup callers to size popups at 90% of
     * the screen. A popup therefore needs an earlier click to have filled this.
     */
    private int[] screenSize;
    /**
     * Comes from the intent extra "id", or 1 when the extra is missing. It is used for every
     * presenter call and for the share link.
     */
    private int activityId;
    private String imgUrl;
    private String eventName;
    /**
     * Replaced by showSignUpList. Adapter callbacks write the user's answers into it, and
     * submitSignUp reads them back.
     */
    private List<SingUpPopShowEntity> popItems = new ArrayList<>();
    private SingUpCodeEntity signUpCode;
    private PopSignUpAdapter popSignUpAdapter;
    /**
     * adjustPopupMargins adds navigation-bar margins only when this is the purchase or submit
     * button.
     */
    private int clickedViewId;

    private StringBuffer signUpBuffer;
    private TextView tvTitlePop;
    private TextView tvSignUpTimePop;
    private TextView popTvActivityTime;
    private TextView popTvActivityAddress;
    private TextView popTvSignPersonNum;
    private RecyclerView rvPop;
    private ImageView imgClosePop;
    private TextView tvSendCode;
    private TextView tvSubmitSignUpPop;
    /**
     * Registration number from showRegisterCode, shown in the success popup.
     */
    private String signUpNumber = "";

    private ImageView imgCloseSuccess;
    private ImageView imgIconBgSuccess;
    private TextView tvTitleSuccess;
    private TextView tvSignUpNumSuccess;
    private TextView tvSignUpTimeSuccess;
    private TextView tvActivityTimeSuccess;
    private TextView tvActivityAddressSuccess;
    private TextView tvTipSuccess;
    private ActivityDetailsEntity activityDetails;
    /**
     * Scroll targets for the tabs. They are cached in onWindowFocusChanged and refreshed when the
     * web content finishes loading or a tab is clicked.
     */
    private int singeWayTop;
    private int detailsTop;
    private int getWayTop;
    /**
     * Scroll distance over which the top bar fades in. It stays 0 until the first window focus.
     */
    private int bannerHeight;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int initView() {
        // titleBar pads ll_top for the status bar. Navigation-bar changes move any open popup
        // clear of the bar.
        ImmersionBar.with(this).titleBar(R.id.ll_top).setOnNavigationBarListener((isVisible, type) -> {
            onNavigationBarChanged(isVisible);
        }).init();
        boldLabels();
        activityId = getIntent().getIntExtra("id", 1);
        imgUrl = getIntent().getStringExtra("img_url");
        ActvivtyDetailsBannerAdapter bannerAdapter = new ActvivtyDetailsBannerAdapter(bannerData);
        banner.setAdapter(bannerAdapter);
        banner.isAutoLoop(false);
        // Watches finger lifts so the scrolling flag can be cleared once the view settles.
        cdSv.setOnTouchListener(new ScrollIdleListener(this));
        cdSv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        // The button stays grey and disabled until bindDetails sees a delFlag of 4.
        setPurchaseButton(getResources().getColor(R.color.color_999), false);
        // The result arrives in showDetails.
        presenter.loadActivityDetails(activityId);

        return 0;
    }

    @Override
    public void showRegisterCode(String signUpNumber) {
        // The form popup is closed before the success popup replaces it. A type of 2 selects the
        // success binding in showPopup.
        popupWindow.dismiss();
        this.signUpNumber = signUpNumber;
        showPopup(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (screenSize[0] * 0.9),
                (int) (screenSize[1] * 0.9), R.style.BottomAnimation, R.layout.dialog_sign_up_success_layout, 2);
    }

    @Override
    public void showSignUpList(List<SingUpPopShowEntity> popItems, SingUpCodeEntity entity) {
        this.popItems = popItems;
        this.signUpCode = entity;
        // This callback also handles the full-capacity case. It treats now >= max as full: for
        // example 20/20 or 21/20 shows the toast, while 19/20 opens the form.
        if (!isLoggedIn()) {
            navigateTo(LoginActivity.class);
        } else if (activityDetails.getNumberApplicantsNow() == activityDetails.getNumberApplicantsMax() || activityDetails.getNumberApplicantsNow() > activityDetails.getNumberApplicantsMax()) {
            showToast("名额已满");
        } else {
            // When the form has no fields, no popup opens.
            if (!this.popItems.isEmpty()) {
                showPopup(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) (screenSize[0] * 0.9),
                        (int) (screenSize[1] * 0.9), R.style.BottomAnimation, R.layout.dialog_sign_up_layout, 0);
            }
            // An existing registration number is shown as a toast even when the form popup has
            // just opened.
            if (null != entity && !TextUtils.isEmpty(entity.getEventRegistrationCode())) {
                showToast("您已报名\n报名号:" + entity.getEventRegistrationCode());
            }
        }
    }


    @Override
    public void showDetails(ActivityDetailsEntity entity) {
        activityDetails = entity;
        bindDetails(entity);
    }


    private void bindDetails(ActivityDetailsEntity entity) {
        // Only delFlag 4 enables sign-up. Any other value keeps the grey, disabled button but
        // still gets its label from ActivityStatus.
        if (entity.getDelFlag() == 4) {
            setPurchaseButton(getResources().getColor(R.color.primary), true);
        }
        btPurchase.setText(ActivityStatus.getActivityStatusText(entity.getDelFlag()));
        tvSingUpTime.setText(entity.getRegistrationTime());
        tvActivityTime.setText(entity.getEventTime());
        tvAddress.setText(entity.getEventAddress());
        tvCost.setText(entity.getEventCost());
        tvWay.setText(entity.getWaysReceive());
        eventName = entity.getEventName();
        // Concatenating with "" passes a String; passing the int to setText would make it look up
        // a resource id.
        tvSingeNum.setText("" + entity.getNumberApplicantsNow());
        tvSingeNumMAX.setText("" + entity.getNumberApplicantsMax());
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.color_f8));
        // The web content's height moves the sections below it, so their tops are read again once
        // the page has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                singeWayTop = llSingeWay.getTop();
                getWayTop = llGetWay.getTop();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps taps on links from navigating inside this view.
                return true; // Return true to indicate that the URL should not be loaded
            }
        });
        // The HTML is loaded with no base URL after its images are resized to fit the width.
        webView.loadDataWithBaseURL(null, HtmlImageResizer.fitImagesToWidth(entity.getEventDetail()), "text/html", "UTF-8", null);
        tvCommentMore.setText(entity.getWaysRegistration());
        tvGetContent.setText(entity.getWaysReceive());
        // Posting defers the banner fill until after the current main-thread message.
        handler.post(() -> {
            refreshBanner(entity);
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // These values are read only after layout, once the window has focus. Before that
        // bannerHeight is 0, so in onScrollChanged the test scrollY < 0 fails and the bar stays
        // opaque.
        bannerHeight = banner.getMeasuredHeight();
       detailsTop = llDetails.getTop();
       singeWayTop = llSingeWay.getTop();
       getWayTop = llGetWay.getTop();
    }

    private void refreshBanner(ActivityDetailsEntity activityDetails) {
        loadBanner(activityDetails);
    }

    private void setPurchaseButton(int color, boolean enabled) {
        btPurchase.setBackgroundColor(color);
        btPurchase.setEnabled(enabled);
    }

    private void boldLabels() {
        tvSingUpTimeTip.getPaint().setFakeBoldText(true);
        tvActivityTimeTip.getPaint().setFakeBoldText(true);
        tvActivityAddressTip.getPaint().setFakeBoldText(true);
        tvActivityCostTip.getPaint().setFakeBoldText(true);
        tvActivityWayTip.getPaint().setFakeBoldText(true);
        tvActivitySingeNumTip.getPaint().setFakeBoldText(true);
        cdActivity.getPaint().setFakeBoldText(true);
        tvSingeWay.getPaint().setFakeBoldText(true);
        tvGetWay.getPaint().setFakeBoldText(true);
        tvSingeNum.getPaint().setFakeBoldText(true);
        tvSingeNumMAX.getPaint().setFakeBoldText(true);
    }

    private void shareActivity() {
        // Nothing is shared before the details have loaded.
        if (activityDetails == null) {
            return;
        }
        ShareContent content = new ShareContent();
        // The share image is the URL passed in the intent, not a banner picture.
        content.imageUrl = imgUrl;
        content.targetUrl = "http://events.example/app_template/event_registration.html?id=" + activityId;
        content.title = activityDetails.getEventName();
        content.description = "";
        ShareHelper.showSharePopup(this, content, rootView);
    }

    private void resetWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * A type of 0 binds the sign-up form; any other value binds the success layout. Each call
     * inflates a new view and replaces popupWindow and popupView.
     */
    private void showPopup(int gravity, int width, int height, int animRes, int id, int type) {
        popupView = LayoutInflater.from(this).inflate(id, null);
        popupWindow = new PopupWindow(popupView, width, height);
        if (type == 0)
            bindSignUpPopup();
        else
            bindSuccessPopup();
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Without clipping the popup may extend under the system bars; repositionPopup then adds
        // margins.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(animRes);
        popupWindow.showAtLocation(getWindow().getDecorView(), gravity, 0, 0);
        // Dims the whole activity window to half while the popup shows. The dismiss listener
        // restores full opacity.
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(() -> resetWindowAlpha());
        repositionPopup();
    }

    private void bindSuccessPopup() {
        imgCloseSuccess = popupView.findViewById(R.id.img_close_su);
        imgIconBgSuccess = popupView.findViewById(R.id.img_icon_bg_su);
        // Rounds the corners of the event image from the intent with a radius of 10.
        ImageLoader.loadRounded(imgIconBgSuccess, imgUrl, 10);
        tvTitleSuccess = popupView.findViewById(R.id.tv_title_su);
        tvSignUpNumSuccess = popupView.findViewById(R.id.tv_sing_up_num_su);
        tvSignUpTimeSuccess = popupView.findViewById(R.id.tv_sign_up_time_su);
        tvActivityTimeSuccess = popupView.findViewById(R.id.tv_activity_time_su);
        tvActivityAddressSuccess = popupView.findViewById(R.id.tv_activity_address_su);
        tvTipSuccess = popupView.findViewById(R.id.tv_tip_su);
        imgCloseSuccess.setOnClickListener(this);
        tvSignUpNumSuccess.setText("报名号:" + signUpNumber);
        tvTitleSuccess.setText(activityDetails.getEventName());
        tvSignUpTimeSuccess.setText("报名时间:" + activityDetails.getRegistrationTime());
        tvActivityTimeSuccess.setText("活动时间:" + activityDetails.getEventTime());
        tvActivityAddressSuccess.setText("活动地址:" + activityDetails.getEventAddress());
    }

    private void bindSignUpPopup() {
        rvPop = popupView.findViewById(R.id.rv_pop);
        imgClosePop = popupView.findViewById(R.id.img_close);
        edtName = popupView.findViewById(R.id.edt_name);
        tvSubmitSignUpPop = popupView.findViewById(R.id.tv_submit_sing_up_pop);
        tvTitlePop = popupView.findViewById(R.id.tv_title_pop);
        edtName = popupView.findViewById(R.id.edt_name);
        edtPhone = popupView.findViewById(R.id.edt_phone);
        edtCode = popupView.findViewById(R.id.edt_code);
        tvSendCode = popupView.findViewById(R.id.tv_send_code);
        tvSignUpTimePop = popupView.findViewById(R.id.tv_sign_up_time);
        popTvActivityTime = popupView.findViewById(R.id.tv_activity_time);
        popTvActivityAddress = popupView.findViewById(R.id.tv_activity_address);
        popTvSignPersonNum = popupView.findViewById(R.id.tv_sign_person_no);
        imgClosePop.setOnClickListener(this);
        tvSubmitSignUpPop.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        // This activity implements the adapter's ItemActionListener, whose callbacks write answers
        // back into popItems.
        popSignUpAdapter = new PopSignUpAdapter(popItems, getHostContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext());
        rvPop.setLayoutManager(linearLayoutManager);
        rvPop.setAdapter(popSignUpAdapter);
        tvTitlePop.setText(activityDetails.getEventName());
        tvSignUpTimePop.setText("报名时间:" + activityDetails.getRegistrationTime());
        popTvActivityTime.setText("活动时间:" + activityDetails.getEventTime());
        popTvActivityAddress.setText("活动地址:" + activityDetails.getEventAddress());
        // Shown as now/max, for example 12/50.
        popTvSignPersonNum.setText("报名人数:" + activityDetails.getNumberApplicantsNow() + "/" + activityDetails.getNumberApplicantsMax());
    }


    @Override
    @OnClick({R.id.bt_purchase,R.id.cd_tv_commodity, R.id.cd_tv_comment, R.id.cd_tv_details, R.id.fl_top_back, R.id.rl_img_share, R.id.img_close,R.id.tv_submit_sing_up_pop,R.id.rl_img_back,R.id.img_close_su, R.id.img_share})
    public void onClick(View v) {
        // Screen size is read again on every click, so popups opened from this click match the
        // current rotation.
        screenSize = ScreenUtils.getScreenSize(this);
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.rl_img_back:
                finish();
                break;
            case R.id.fl_top_back:
                finish();
                break;
            case R.id.img_close_su:
                popupWindow.dismiss();
                break;
            case R.id.tv_submit_sing_up_pop:
                submitSignUp();
                break;
            case R.id.img_close:
                popupWindow.dismiss();
                break;
            case R.id.cd_tv_commodity:
                // The first tab uses detailsTop as cached at focus time. The other two read their
                // section's top at click time.
                cdSv.smoothScrollTo(0, detailsTop);
                // Stops onScrollChanged from moving the highlight during this smooth scroll.
                scrolling = true;
                commodityTabActive = true;
                resetTabColors();
                cdTvCommodity.setTextColor(getResources().getColor(R.color.primary));
                cdTvCommodity.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
                break;
            case R.id.cd_tv_comment:
                scrolling = true;
                commentTabActive = true;
                singeWayTop = llSingeWay.getTop();
                cdSv.smoothScrollTo(0, singeWayTop);
                resetTabColors();
                cdTvComment.setTextColor(getResources().getColor(R.color.primary));
                cdTvComment.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
                break;
            case R.id.cd_tv_details:
                scrolling = true;
                detailsTabActive = true;
                getWayTop = llGetWay.getTop();
                cdSv.smoothScrollTo(0, getWayTop);
                resetTabColors();
                cdTvDetails.setTextColor(getResources().getColor(R.color.primary));
                cdTvDetails.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
                break;
            case R.id.rl_img_share:
                shareActivity();
                break;
            case R.id.bt_purchase:
                if (!isLoggedIn()) {
                    navigateTo(LoginActivity.class);
                } else {
                    // Login is checked here and again in showSignUpList, because the session may
                    // change while the form request is in flight.
                    presenter.loadSignUpForm(activityId);
                }
                break;
        }
    }

    /**
     * Walks the form items in order and encodes each answer as an "id:value" segment ending in
     * "--!1--". It stops at the first unanswered item and shows a toast with that item's 1-based
     * position. Field types other than 1 to 4 add nothing.
     */
    private void submitSignUp() {
        signUpBuffer = new StringBuffer();
        for (int i = 0; i < popItems.size(); i++) {
            switch (popItems.get(i).getFieldType()) {
                // Each checked option adds its own segment. For example, item 7 with A and C
                // checked gives "7:A--!1--7:C--!1--". An item with no option checked stops the
                // submit.
                case 1:
                    boolean anyChecked = false;
                    for (int j = 0; j < popItems.get(i).getFieldOptions().size(); j++) {
                        if (popItems.get(i).getFieldOptions().get(j).isChecked()) {
                            signUpBuffer.append(popItems.get(i).getId() + ":" + popItems.get(i).getFieldOptions().get(j).getOption() + "--!1--");
                            anyChecked = true;
                        }
                    }
                    if (!anyChecked) {
                        showToast("第" + (i + 1) + "题不能为空");
                        return;
                    }
                    break;
                // All checked options share one segment, joined by commas. With options A, B, C
                // and A, B checked the loop builds "8:A,B,". The trailing comma is then removed,
                // the separator is added, and the result is "8:A,B--!1--".
                case 2:
                    int uncheckedCount = 0;
                    for (int j = 0; j < popItems.get(i).getFieldOptions().size(); j++) {
                        if (j == 0)
                            signUpBuffer.append(popItems.get(i).getId() + ":");
                        if (popItems.get(i).getFieldOptions().get(j).isChecked()) {
                            if (j == popItems.get(i).getFieldOptions().size() - 1) {
                                signUpBuffer.append(popItems.get(i).getFieldOptions().get(j).getOption());
                            } else
                                signUpBuffer.append(popItems.get(i).getFieldOptions().get(j).getOption() + ",");
                        } else {
                            uncheckedCount++;
                        }
                        // This only fires on the last option, when the unchecked count equals the
                        // option count, meaning none was checked.
                        if (uncheckedCount > popItems.get(i).getFieldOptions().size() - 1) {
                            showToast("第" + (i + 1) + "项不能为空");
                            return;
                        }
                    }
                    if (signUpBuffer.toString().endsWith(",")) {
                        signUpBuffer.deleteCharAt(signUpBuffer.length() - 1);
                    }
                    signUpBuffer.append("--!1--");
                    break;
                // Types 3 and 4 are encoded the same way and need non-empty typed text, which
                // onEditTextChanged stores on the item.
                case 3:
                    if (TextUtils.isEmpty(popItems.get(i).getInputContnet())) {
                        showToast("第" + (i + 1) + "项不能为空");
                        return;
                    }
                    signUpBuffer.append(popItems.get(i).getId() + ":" + popItems.get(i).getInputContnet() + "--!1--");
                    break;
                case 4:
                    if (TextUtils.isEmpty(popItems.get(i).getInputContnet())) {
                        showToast("第" + (i + 1) + "项不能为空");
                        return;
                    }
                    signUpBuffer.append(popItems.get(i).getId() + ":" + popItems.get(i).getInputContnet() + "--!1--");
                    break;
            }
        }
        // An empty form sends nothing. Otherwise the final separator is cut off before sending: 6
        // is the length of "--!1--", so "7:A--!1--8:B--!1--" is sent as "7:A--!1--8:B".
        if (!TextUtils.isEmpty(signUpBuffer.toString())) {
            if (signUpBuffer.toString().endsWith("--!1--")) {
                presenter.registerActivity(activityId, signUpBuffer.substring(0, signUpBuffer.length() - 6));
            }
        }
    }

    private void onNavigationBarChanged(boolean isVisible) {
        repositionPopup();
    }

    private void repositionPopup() {
        // Sizes are read now and applied after the post.
        int height = ImmersionBar.getNavigationBarHeight(this);
        int width = ImmersionBar.getNavigationBarWidth(this);
        // With no popup ever created, navigation bar changes are ignored. Posting waits until the popup
        // content has layout params.
        if (null != popupView) {
            View rl_content = popupView.findViewById(R.id.rlContent);
            popupView.post(() -> {
                adjustPopupMargins(rl_content, height, width);
            });
        }
    }


    /**
     * Keeps the popup content clear of the navigation bar. For popups not opened from the purchase
     * or submit buttons, the layout params are set back unchanged.
     */
    private void adjustPopupMargins(View rlContent, int height, int width) {
        Display display = getWindowManager().getDefaultDisplay();
        int orientation = display.getRotation();
        boolean isLandscape = orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270;
        boolean isRightLandscape = orientation == Surface.ROTATION_90;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
        if (clickedViewId == R.id.bt_purchase || clickedViewId == R.id.tv_submit_sing_up_pop) {
            // Portrait reserves space at the bottom. ROTATION_90 reserves it on the right.
            // ROTATION_270 picks the side by OSUtils.isEMUI3_x().
            if (!isLandscape) {
                params.setMargins(0, 0, 0, height);
            } else if (isRightLandscape) {
                params.setMargins(0, 0, width, 0);
            } else if (OSUtils.isEMUI3_x()) {
                params.setMargins(0, 0, width, 0);
            } else {
                params.setMargins(width, 0, 0, 0);
            }
        }
        rlContent.setLayoutParams(params);
    }


    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Over the banner, the bar's alpha is scrollY / bannerHeight. For example, with a height
        // of 600 and scrollY 150, alpha is 0.25: the bar is a quarter opaque, the status-bar icons
        // are light because alpha is below 0.3, and the back icon is white at alpha 63. Past the
        // banner the bar is opaque, the icons are dark and share is disabled.
        if (scrollY < bannerHeight) {
            float alpha = (float) scrollY / bannerHeight;
            llTop.setAlpha(alpha);
            if (alpha < 0.3)
                ImmersionBar.with(this).statusBarDarkFont(false).init();
            imgTopBack.setColorFilter(Color.argb((int) (alpha * 255), 255, 255, 255));
            imgShare.setEnabled(true);
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            llTop.setAlpha(1);
            imgShare.setEnabled(false);
            imgTopBack.setColorFilter(Color.argb(255, 0, 0, 0));
        }
        // The three checks run in order, so when several sections are visible the last one wins:
        // details beats comment, and comment beats commodity.
        if (isViewVisible(llDetails, scrollY) && !scrolling) {
            resetTabColors();
            cdTvCommodity.setTextColor(getResources().getColor(R.color.primary));
            cdTvCommodity.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
        }
        if (isViewVisible(llSingeWay, scrollY) && !scrolling) {
            resetTabColors();
            cdTvComment.setTextColor(getResources().getColor(R.color.primary));
            cdTvComment.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
        }
        if (isViewVisible(llGetWay, scrollY) && !scrolling) {
            resetTabColors();
            cdTvDetails.setTextColor(getResources().getColor(R.color.primary));
            cdTvDetails.setBackground(getResources().getDrawable(R.drawable.bg_bottom_stroke));
        }
    }

    private void loadBanner(ActivityDetailsEntity activityDetails) {
        if (!TextUtils.isEmpty(activityDetails.getTopPicture())) {
            // topPicture holds image URLs joined by "--!1--". Each one becomes a banner item
            // titled with eventName, which bindDetails sets before posting this.
            String[] imgArr = activityDetails.getTopPicture().split("--!1--");
            for (int i = 0; i < imgArr.length; i++) {
                DataBean bannerBean = new DataBean();
                bannerBean.setImageUrl(imgArr[i]);
                bannerBean.setTitle(eventName);
                bannerData.add(bannerBean);
            }
        }
        // The banner is given the list even when no pictures were added.
        banner.setDatas(bannerData);
    }

    /**
     * Clears all three tabs so exactly one can be highlighted afterwards.
     */
    private void resetTabColors() {
        cdTvCommodity.setTextColor(ContextCompat.getColor(this, R.color.lable_color));
        cdTvComment.setTextColor(ContextCompat.getColor(this, R.color.lable_color));
        cdTvDetails.setTextColor(ContextCompat.getColor(this, R.color.lable_color));
        cdTvCommodity.setBackground(null);
        cdTvComment.setBackground(null);
        cdTvDetails.setBackground(null);
    }

    /**
     * Package-private so ScrollIdleListener can clear the flag.
     */
    void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    public void showActivityList(List<ActivityItemmEntity> activityList) {

    }

    @Override
    public void showCodeError(String message) {

    }

    @Override
    public void showActivityListError(String message) {

    }

    @Override
    public void showItemsError(String message) {

    }

    @Override
    public void showItems(List<ActivityItemmEntity> activities) {

    }

    @Override
    public boolean isStyleDisabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_activity;
    }

    @Override
    public void showSignUpListError(int code, String message) {

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void showDetailError(String message) {

    }

    @Override
    public void onItemCheckChanged(int position, int checkPosition, SingUpPopShowEntity item) {
        // Stores the adapter's updated item at its position, so submitSignUp sees the checked
        // options.
        popItems.set(position, item);
    }

    @Override
    public void onEditTextChanged(EditText editText, int position, String content) {
        // Keeps typed text on the item; submitSignUp reads it for field types 3 and 4.
        popItems.get(position).setInputContnet(content);
    }

    @Override
    public void initData() {

    }

    /**
     * The alpha applies to the whole activity window, not only to one view.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The result is getLocalVisibleRect's answer: true when any part of the view is on screen. As
     * a side effect, the view's window y is stored as its tag.
     */
    public boolean isViewVisible(View view, int scrollY) {
        //Create a Rect object
        Rect scrollBounds = new Rect();
        Point point = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        scrollBounds.set(0, 0, width, height);
        int[] xy = new int[2];
        xy[1]  = xy[1] + StringUtils.dpToPx(this, scrollY);
        view.getLocationInWindow(xy);
        view.setTag(xy[1]);
        //Gets the visible part of the current view to create a Rect object
        if (view.getLocalVisibleRect(scrollBounds)) {
            return true;
        } else {
            return false;
        }
    }
}
