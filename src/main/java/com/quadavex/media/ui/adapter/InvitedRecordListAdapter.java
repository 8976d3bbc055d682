/*
 * Shows one invitation record per row: the invitation date, the invited user's nickname and their
 * phone number.
 */
package com.quadavex.media.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.InviteRecordEntity;

import app.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 邀请记录适配器
 */
public class InvitedRecordListAdapter extends BaseQuickAdapter<InviteRecordEntity, BaseViewHolder> {

    public InvitedRecordListAdapter(int layoutResId, @Nullable List<InviteRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, InviteRecordEntity item) {
        // The raw invitation time string is normalised by DateUtils.normalizeDefaultDate before
        // display instead of being shown as stored.
        helper.setText(R.id.tv_date, DateUtils.normalizeDefaultDate(item.getInvitationTimeStr()));
        helper.setText(R.id.tv_user, item.getNickName());
        helper.setText(R.id.tv_phone_num, item.getUserPhone());
    }
}
