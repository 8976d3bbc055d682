// Stand-in for XPopup's XPopupImageLoader (com.lxj:xpopup, not served): loads one viewer page's image into its view.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);
}
