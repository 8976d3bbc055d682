/*
 * Binds QuestionOptionsEntity rows that show only the option content on the ck_select box, with
 * the box checked from the entity's flag. When the user changes a box, the row's edit field is
 * given focus. The new state then goes to OnDoubleContentCheckListener with the row's current
 * adapter position. The adapter does not store the flag, so the listener has to write it into the
 * entity. SurveryTitleAdapter relies on this for its multiple-choice questions.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SurveryContentDoubleAdapter extends BaseQuickAdapter<QuestionOptionsEntity, BaseViewHolder> {

    private List<QuestionOptionsEntity> options;
    private Context context;
    private int mode;//1 单选 2 多选3文本
    private OnDoubleContentCheckListener listener;

    public SurveryContentDoubleAdapter(int layoutResId, @Nullable List<QuestionOptionsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, QuestionOptionsEntity item) {

        int type = holder.getItemViewType();
        EditText textEdit = null;
        CheckBox checkBox = null;


        textEdit = holder.getView(R.id.tv_edit_fo);
        checkBox = holder.getView(R.id.ck_select);
        holder.setText(R.id.ck_select, item.getQuestionOptionContent());
        // the previous item's listener is dropped before the box shows this item's state
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());


        EditText finalTextEdit = textEdit;
        // This handler is attached only after setChecked has applied the entity's flag, so binding
        // a row never reports a change. Reading getAdapterPosition at change time gives the row's
        // current index, for example 2 for the third option.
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

    public interface OnDoubleContentCheckListener {
        void onItemChecked(int position, boolean isCheck);
    }

    /**
     * This must be set before a user can toggle a box, because the change handler calls the
     * listener without a null check.
     */
    public void setItemCheckListener(OnDoubleContentCheckListener listener) {
        this.listener = listener;
    }

}
