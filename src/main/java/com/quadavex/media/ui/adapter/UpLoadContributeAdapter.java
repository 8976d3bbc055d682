/*
 * Shows a grid of pending uploads from UploadData items. Type 10 is an image tile, type 11 is a
 * video tile, and type 2 is an add tile from item_image_gray_add, which convert leaves as
 * inflated. Image tiles load their URI through Glide. Video tiles load a single frame of the video
 * as the thumbnail. Both kinds then go through bindProgress, which shows the ring and overlay
 * until progress reaches 100 and starts the upload while progress is 0. Taps on the close and item
 * views are delivered through the base adapter's child click handling.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.UploadData;
import com.quadavex.media.widget.RingProgressBar;

import java.security.MessageDigest;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UpLoadContributeAdapter extends BaseMultiItemQuickAdapter<UploadData, BaseViewHolder> {

    private Context context;

    public UpLoadContributeAdapter(Context context, @Nullable List<UploadData> data) {
        super(data);
        this.context = context;
        addItemType(10, R.layout.item_image_upload);
        addItemType(11, R.layout.item_video_upload);
        addItemType(2, R.layout.item_image_gray_add);
        addChildClickViewIds(R.id.close);
        addChildClickViewIds(R.id.item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UploadData item) {
        switch (holder.getItemViewType()) {
            case 10:
                Glide.with(getContext()).load(item.getUri()).into((ImageView) holder.getView(R.id.iv_image));
                bindProgress(holder, item);
                break;
            case 11:
                bindVideo(holder, item);
                break;
        }
    }

    /**
     * The progress value is pushed to the ring on every bind, so a row that is redrawn as the
     * upload advances shows the latest value.
     */
    private void bindProgress(BaseViewHolder holder, UploadData item) {
        RingProgressBar progressBar = holder.getView(R.id.progress_bar);
        progressBar.setProgress(item.getProgress());
        // At 100 the ring and the dimmed overlay are hidden. Any other value, such as 40, keeps
        // both visible with the ring at 40.
        if (item.getProgress() == 100) {
            holder.setGone(R.id.progress_bar, true);
            holder.setGone(R.id.v_bg, true);

        } else {
            holder.setGone(R.id.progress_bar, false);
            holder.setGone(R.id.v_bg, false);
        }

        // Each bind while progress is still 0 calls startUpLoad again, passing the row's current
        // adapter position.
        if (item.getProgress() == 0) {
            item.startUpLoad(holder.getAdapterPosition());
        }
    }

    private void bindVideo(BaseViewHolder holder, UploadData item) {
        // The thumbnail is the video frame at 1 microsecond, decoded with OPTION_CLOSEST and
        // passed through the transform below.
        RequestOptions requestOptions = RequestOptions.frameOf(1).set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST).transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        Glide.with(context).load(item.getUri()).apply(requestOptions).into((ImageView) holder.getView(R.id.image_view));
        bindProgress(holder, item);
    }
}
