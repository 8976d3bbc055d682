// Stand-in for XPopup's AttachPopupView (com.lxj:xpopup, not served): a popup whose content sits below its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    public BasePopupView show() {
        super.show();
        post(this::doAttach);
        return this;
    }

    /**
     * Moves the content below popupInfo.atView and gives it popupInfo.popupWidth when set. Does
     * nothing before there is an anchor and content.
     */
    public void doAttach() {
        View content = getPopupContentView();
        if (popupInfo == null || popupInfo.atView == null || content == null) {
            return;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        popupInfo.atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.leftMargin = anchor[0] - self[0];
        params.topMargin = anchor[1] - self[1] + popupInfo.atView.getHeight();
        if (popupInfo.popupWidth > 0) {
            params.width = popupInfo.popupWidth;
        }
        content.setLayoutParams(params);
    }
}
