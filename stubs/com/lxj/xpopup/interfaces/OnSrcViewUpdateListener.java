// Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj:xpopup, not served): told which page the image viewer has moved to.
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
