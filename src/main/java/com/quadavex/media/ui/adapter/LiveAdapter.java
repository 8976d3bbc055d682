/*
 * Lists live streams in two row layouts: type 10 carries an icon image and type 11 is text only.
 * convert loads the icon only for type 10. It then applies the status badge, title, optional
 * source and creation date, which both layouts share.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.LiveEntity;

import shared.common.app.util.ImageLoader;
import app.common.base.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 直播列表adapter
 */
public class LiveAdapter extends BaseMultiItemQuickAdapter<LiveEntity, BaseViewHolder> {

    private Context context;

    public LiveAdapter(@Nullable List<LiveEntity> data, Context context) {
        super(data);
        this.context = context;
        // These type numbers must match the item type each LiveEntity reports, because the
        // multi-item base adapter picks the row layout from that value.
        addItemType(10, R.layout.rv_live_item);
        addItemType(11, R.layout.rv_live_text_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LiveEntity item) {
        // Only the type-10 layout has the head image, so type-11 rows skip image loading.
        switch (helper.getItemViewType()) {
            case 10:

                ImageView img = helper.getView(R.id.head);
                ImageLoader.loadWithPlaceholder(img, item.getLiveIcon(), R.mipmap.placeholder);
                break;
        }
        // getLiveStatus() must not be null because equals is called on it. "1" shows not started
        // on a red dot, "2" shows live on a gray dot, and every other value, unknown ones
        // included, shows ended on gray.
        if (item.getLiveStatus().equals("1")) {
            helper.setText(R.id.tv_live_state, "未开始");
            helper.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_red);
        } else if (item.getLiveStatus().equals("2")) {
            helper.setText(R.id.tv_live_state, "直播中");
            helper.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_gray);
        } else {
            helper.setText(R.id.tv_live_state, "已结束");
            helper.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_gray);
        }

        // A classify value of "1" overrides the badge just set. For example, a stream with status
        // "2" and classify "1" shows "现场云" on yellow instead of "直播中". getLiveClassify() must also
        // be non-null.
        if (item.getLiveClassify().equals("1")) {
            helper.setText(R.id.tv_live_state, "现场云");
            helper.getView(R.id.view_state).setBackgroundResource(R.drawable.bg_round_yellow);
        }
        helper.setText(R.id.title, item.getLiveTitle());

        // The source line is removed from the layout when empty and made visible again otherwise,
        // which undoes a hide left by a recycled row.
        if (StringUtils.isEmpty(item.getLiveSource())) {
            helper.setGone(R.id.articleSource, true);
        } else {
            helper.setVisible(R.id.articleSource, true);
            helper.setText(R.id.articleSource, item.getLiveSource());
        }
        // The empty-string prefix turns the date value into text.
        helper.setText(R.id.article_time, "" + item.getCreateDateStr());

        TextView tvName = helper.getView(R.id.title);
    }

}
