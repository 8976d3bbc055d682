// Stand-in for XPopup's BasePopupView (com.lxj:xpopup, not served): a full-screen view shown in its own Dialog, holding the popup's inflated getImplLayoutId() content.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    protected Dialog dialog;
    private boolean contentCreated;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, after the content has been added: find and wire its views here.
     */
    protected void onCreate() {
    }

    /**
     * The content view; by default getImplLayoutId() inflated with this view as parent.
     */
    protected View createPopupContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /**
     * Where the content sits inside the full-screen popup.
     */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected View getPopupContentView() {
        return getChildAt(0);
    }

    /**
     * Resource id of a view id name in the app's resources (the ids a bound layout must use), 0 if
     * there is none.
     */
    protected int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private void initPopupContent() {
        View content = createPopupContent();
        LayoutParams params = content.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) content.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = getContentGravity();
        addView(content, params);
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!contentCreated) {
            initPopupContent();
            contentCreated = true;
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : Color.TRANSPARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed));
        if (Boolean.TRUE.equals(popupInfo.isMoveUpToKeyboard)) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnDismissListener(d -> doAfterDismiss());
        dialog.show();
        if (popupInfo.popupAnimation == PopupAnimation.ScrollAlphaFromTop) {
            View content = getPopupContentView();
            content.setAlpha(0f);
            content.setTranslationY(-content.getResources().getDisplayMetrics().density * 24);
            content.animate().alpha(1f).translationY(0f).setDuration(250).start();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void doAfterDismiss() {
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentCreated = false;
        }
    }

    /**
     * A tap outside the content dismisses the popup when dismissOnTouchOutside allows it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        if (event.getAction() == MotionEvent.ACTION_UP && content != null && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            Rect rect = new Rect();
            content.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
