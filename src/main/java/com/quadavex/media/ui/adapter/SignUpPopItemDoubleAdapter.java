/*
 * Binds FieldOptionsEntity rows through BaseQuickAdapter, using a layout the caller supplies, and
 * shows each option's text and checked flag on the ck_select box. Changes to the box go to
 * OnDoubleItemCheckListener together with the row's adapter position at the moment of the change.
 * The adapter never writes the flag back itself, so the listener is where the entity has to be
 * updated. The listener must be set before any box can be toggled, because the change handler
 * calls it directly.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.FieldOptionsEntity;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignUpPopItemDoubleAdapter extends BaseQuickAdapter<FieldOptionsEntity, BaseViewHolder> {

    private List<QuestionOptionsEntity> options;
    private Context context;
    private int mode;//1 单选 2 多选3文本
    private OnDoubleItemCheckListener listener;

    public SignUpPopItemDoubleAdapter(int layoutResId, @Nullable List<FieldOptionsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FieldOptionsEntity item) {

        int type = holder.getItemViewType();
        EditText textEdit = null;
        CheckBox checkBox = null;


        textEdit = holder.getView(R.id.tv_edit_fo);
        checkBox = holder.getView(R.id.ck_select);
        holder.setText(R.id.ck_select, item.getOptionContent());
        // the previous item's listener is dropped before the box shows this item's state
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());


        EditText finalTextEdit = textEdit;
        // This handler is attached after setChecked, so binding a row does not fire it. On a user
        // change it first moves focus to the row's edit field and then reports the state. The
        // position it reports comes from getAdapterPosition, which follows the row if items have
        // shifted since the bind.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                finalTextEdit.setFocusable(true);
                finalTextEdit.setFocusableInTouchMode(true);
                finalTextEdit.requestFocus();
                listener.onItemChecked(holder.getAdapterPosition(), isChecked);
            }
        });


    }

    public interface OnDoubleItemCheckListener {
        void onItemChecked(int position, boolean isCheck);
    }

    /**
     * The listener stays null until this is called, and toggling a box in that state reaches the
     * null listener.
     */
    public void setItemCheckListener(OnDoubleItemCheckListener listener) {
        this.listener = listener;
    }

}
