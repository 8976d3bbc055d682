/*
 * List adapter that shows one image per string, loading each string through ImageLoader into the
 * R.id.image view of the given item layout.
 */
package com.quadavex.media.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import shared.common.app.util.ImageLoader;

public class Image2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Image2Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // Registering R.id.image sends taps on it to the adapter's child-click listener, so the
        // item layout passed in must contain that id.
        addChildClickViewIds(R.id.image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        ImageLoader.loadImage(helper.getView(R.id.image), item);
    }
}
