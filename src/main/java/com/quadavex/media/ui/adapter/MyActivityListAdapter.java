/*
 * Shows the user's activities, one per row. Each row has a Glide-loaded poster with cropped,
 * rounded corners, the event name, the time and address with labels, and a sign-up badge whose
 * text and background are chosen from getDelFlag().
 */
package com.quadavex.media.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyActivityListAdapter extends BaseQuickAdapter<ActivityItemmEntity, BaseViewHolder> {


    public MyActivityListAdapter(int layoutResId, @Nullable List<ActivityItemmEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ActivityItemmEntity item) {
        ImageView pic = helper.getView(R.id.image);
        // MultiTransformation applies CenterCrop first and then RoundedCorners(10), so the corners
        // are rounded on the already-cropped poster. Glide tied to the ImageView replaces any
        // earlier request on a recycled row.
        Glide.with(pic).load(item.getPosterPicture()).
                apply(new RequestOptions().transform(new MultiTransformation<>(
                        new CenterCrop(), new RoundedCorners(10)))).into(pic);
        helper.setText(R.id.bannerTitle, item.getEventName());
        helper.setText(R.id.tv_time, "时间:" + item.getEventTime());
        helper.setText(R.id.tv_address, "地址:" + item.getEventAddress());

        // Flags 3, 5, 6 and 88 get a black badge and 4 gets a red one, each with its own text. Any
        // other value, such as 7, keeps the text "已结束" and sets no background, so the badge keeps
        // whatever background it already had.
        String status = "已结束";
        if (item.getDelFlag() == 3) {
            helper.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            status = "报名未开始";
        } else if (item.getDelFlag() == 4) {
            helper.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_red_results);
            status = "报名中";
        } else if (item.getDelFlag() == 5) {
            helper.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            status = "活动未开始";
        } else if (item.getDelFlag() == 6) {
            helper.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            status = "活动进行中";
        } else if (item.getDelFlag() == 88) {
            helper.setBackgroundResource(R.id.tv_sing_up, R.drawable.bg_sign_up_black_results);
            status = "已结束";
        }
        helper.setText(R.id.tv_sing_up, status);

    }
}
