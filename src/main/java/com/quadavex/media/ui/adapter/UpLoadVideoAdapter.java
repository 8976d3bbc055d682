/*
 * Shows upload tiles for UpLoadVideoEntity items. Each thumbnail is loaded through the image
 * engine configured in Matisse's SelectionSpec, at a width computed from the grid. Progress is
 * then shown, and an upload is started at 0, the same way as in UpLoadContributeAdapter. The
 * placeholder drawable is read once from the activity theme's item_placeholder attribute. The
 * adapter must be attached to a RecyclerView with a GridLayoutManager before the first bind,
 * because computeItemWidth casts its layout manager to read the span count.
 */
package com.quadavex.media.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.UpLoadVideoEntity;
import com.quadavex.media.widget.RingProgressBar;

import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UpLoadVideoAdapter extends BaseQuickAdapter<UpLoadVideoEntity, BaseViewHolder> {
    private int cachedColumnWidth;
    private final SelectionSpec selectionSpec;
    private final Drawable placeholder;
    private final Activity activity;

    public UpLoadVideoAdapter(int layoutResId, @Nullable List<UpLoadVideoEntity> data, Activity activity) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.close);
        addChildClickViewIds(R.id.item);
        this.activity = activity;
        // Only one attribute is requested, so index 0 is item_placeholder; the TypedArray is
        // recycled as soon as the drawable has been read.
        TypedArray ta = activity.getTheme().obtainStyledAttributes(new int[]{R.attr.item_placeholder});
        placeholder = ta.getDrawable(0);
        ta.recycle();
        selectionSpec = SelectionSpec.getInstance();

    }


    /**
     * The width is the screen width minus the spacing between columns, divided by the column
     * count, and then scaled by thumbnailScale. For example, a 1080 px screen with 4 px spacing
     * and 3 columns gives 1080 − 8 = 1072, then 357, and a scale of 0.5 gives 178, because the
     * field is an int.
     */
    private int computeItemWidth(Context context) {
        // Zero means the width has not been computed yet. After the first computation the value is
        // reused for every later bind, even if the span count changes.
        if (cachedColumnWidth == 0) {
            GridLayoutManager manager = (GridLayoutManager) getRecyclerView().getLayoutManager();
            int columnCount = manager.getSpanCount();
            cachedColumnWidth = context.getResources().getDisplayMetrics().widthPixels - (context.getResources().getDimensionPixelSize(R.dimen.media_grid_spacing) * (columnCount - 1));
            cachedColumnWidth /= columnCount;
            cachedColumnWidth *= selectionSpec.thumbnailScale;
        }
        return cachedColumnWidth;
    }


    private void bindProgress(BaseViewHolder holder, UpLoadVideoEntity item) {
        RingProgressBar progressBar = holder.getView(R.id.progress_bar);
        progressBar.setProgress(item.getProgress());
        if (item.getProgress() == 100) {
            holder.setGone(R.id.progress_bar, true);
            holder.setGone(R.id.v_bg, true);

        } else {
            holder.setGone(R.id.progress_bar, false);
            holder.setGone(R.id.v_bg, false);
        }

        // A zero progress calls startUpLoad on each bind with the row's current position, while
        // 100 hides the ring and overlay.
        if (item.getProgress() == 0) {
            item.startUpLoad(holder.getAdapterPosition());
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UpLoadVideoEntity item) {

        ImageView imageView = holder.getView(R.id.image_view);

        SelectionSpec.getInstance().imageEngine.loadThumbnail(getContext(), computeItemWidth(getContext()), placeholder, imageView, item.uri);
        bindProgress(holder, item);
    }
}
