package com.quadavex.media.ui.adapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.TagEditEntity;

import java.util.List;

/**
 * One channel tag of the channel editor: its title, and in edit mode the close mark that removes it.
 */
public class HomeTagEditAdapter extends BaseQuickAdapter<TagEditEntity, BaseViewHolder> {

    private boolean editMode = false;

    public HomeTagEditAdapter(int layoutResId, @Nullable List<TagEditEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.close, R.id.item);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TagEditEntity item) {
        helper.setText(R.id.item, item.getTitle());
        helper.setGone(R.id.close, !editMode);
    }
}
