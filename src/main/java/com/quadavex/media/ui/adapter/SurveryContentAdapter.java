/*
 * Binds QuestionOptionsEntity rows whose checkbox text joins the option label and the option
 * content with "、"; for example, label "A" and content "Yes" show as "A、Yes". Each change of a box
 * first stores the new state in that row's entity and then passes the row's adapter position and
 * the state to OnContentCheckListener, which must be set before any box is toggled.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SurveryContentAdapter extends BaseQuickAdapter<QuestionOptionsEntity, BaseViewHolder> {

    private List<QuestionOptionsEntity> options;
    private Context context;
    private int mode;//1 单选 2 多选3文本
    private OnContentCheckListener listener;

    public SurveryContentAdapter(int layoutResId, @Nullable List<QuestionOptionsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, QuestionOptionsEntity item) {

        int type = holder.getItemViewType();
        CheckBox checkBox = null;


        checkBox = holder.getView(R.id.ck_select);
        holder.setText(R.id.ck_select, item.getQuestionOption() + "、" + item.getQuestionOptionContent());


        // Each bind replaces the handler, so a recycled box updates the entity it now shows. The
        // entity is updated before the listener runs, so the listener already sees the new flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                item.setChecked(isChecked);
                listener.onItemChecked(holder.getAdapterPosition(), isChecked);
            }
        });


    }

    public interface OnContentCheckListener {
        void onItemChecked(int position, boolean isCheck);
    }

    public void setItemCheckListener(OnContentCheckListener listener) {
        this.listener = listener;
    }

}
