/*
 * Lays out a survey as a list of QuestionListEntity items, each numbered from its adapter
 * position, and picks a row by item type: type 3 is a free-text answer, type 1 is a choice list
 * where checking one option clears the others, and any other type is a choice list where several
 * can be checked. Choice rows build a new nested option adapter on every bind, SurveryitemAdapter
 * for type 1 and SurveryContentDoubleAdapter otherwise, and write each option change into the
 * entity before reporting it. The context must implement OnQuestionChangeListener, because both
 * text edits and option checks are reported by casting it to that interface.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionListEntity;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SurveryTitleAdapter extends BaseMultiItemQuickAdapter<QuestionListEntity, BaseViewHolder> {

    private Context context;

    private SurveryContentAdapter contentAdapter;
    private SurveryContentDoubleAdapter contentDoubleAdapter;

    public SurveryTitleAdapter(@Nullable List<QuestionListEntity> data, Context context
    ) {
        super(data);
        this.context = context;
        // Types 1 and 2 share rv_survey_list_item with its nested option list, while type 3 uses
        // rv_survey_text_item with a single edit field.
        addItemType(3, R.layout.rv_survey_text_item);
        addItemType(2, R.layout.rv_survey_list_item);
        addItemType(1, R.layout.rv_survey_list_item);

    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, QuestionListEntity item) {

        switch (holder.getItemViewType()) {

            case 3:
                // The shown number is the position plus one, so the first question reads "1、"
                // followed by its name.
                holder.setText(R.id.tv_name, (holder.getAdapterPosition() + 1) + "、" + item.getQuestionName());

                EditText editText = holder.getView(R.id.edit_text);
                // A field with a tag was bound before and keeps the watcher it got then.
                boolean watched = editText.getTag() != null;
                // The tag is refreshed on every bind, so the one watcher on this field reports
                // edits under the question the row shows now.
                editText.setTag(holder.getAdapterPosition());
                // A recycled field shows this question's answer, not the text typed for its last one.
                editText.setText(item.getInputContnet());

                // On the first bind the watcher is added after setText, so loading the saved
                // answer is not reported. On later binds the watcher already exists, so setText
                // reports the saved answer again under the new tag.
                if (!watched) {
                    editText.addTextChangedListener(new ContentTextWatcher(holder));
                }
                break;
            case 1:

                holder.setText(R.id.tv_name, (holder.getAdapterPosition() + 1) + "、" + item.getQuestionName());

                RecyclerView mRecyclerView = holder.getView(R.id.rv_item);
                // A new layout manager and option adapter are created on each bind, so no option
                // state is kept in the row's views between binds.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                SurveryitemAdapter surveryitemAdapter = new SurveryitemAdapter(context, item.getQuestionOptions());
                // Stable ids here are the positions that SurveryitemAdapter returns from
                // getItemId.
                surveryitemAdapter.setHasStableIds(true);
                mRecyclerView.setAdapter(surveryitemAdapter);
                surveryitemAdapter.setItemCheckListener(new SurveryitemAdapter.OnSurveyItemClickListener() {
                    @Override
                    public void onSurveyItemChecked(int position, View view, boolean isCheck, List<QuestionOptionsEntity> items) {

                        // Only clicks coming from the checkbox change the answer.
                        if (view.getId() == R.id.ck_select) {


                            // Every option is cleared, and then the tapped one takes the box's new
                            // state, so at most one option stays checked. For example, tapping
                            // option 2 while option 0 is checked leaves only option 2 checked, and
                            // unchecking a checked option leaves none checked.
                            for (int i = 0; i < item.getQuestionOptions().size(); i++) {
                                item.getQuestionOptions().get(i).setChecked(false);
                            }
                            item.getQuestionOptions().get(position).setChecked(isCheck);
                            ((OnQuestionChangeListener) context).onQuestionOptionChecked(holder.getAdapterPosition(), position, item);
                            // Passing the same option list back redraws every option row, so the
                            // boxes cleared above also appear unchecked.
                            surveryitemAdapter.setItems(item.getQuestionOptions());
                        }


                    }
                });

                break;
            default:
                holder.setText(R.id.tv_name, (holder.getAdapterPosition() + 1) + "、" + item.getQuestionName());
                contentDoubleAdapter = new SurveryContentDoubleAdapter(R.layout.rv_survey_item_multiple_item,
                        item.getQuestionOptions());

                RecyclerView recyclerView = holder.getView(R.id.rv_item);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(contentDoubleAdapter);
                // Here the flag of the tapped option is set without touching the others, so
                // several options can stay checked. The context then gets the question's position,
                // the option's index and the whole question.
                contentDoubleAdapter.setItemCheckListener(new SurveryContentDoubleAdapter.OnDoubleContentCheckListener() {
                    @Override
                    public void onItemChecked(int position, boolean isCheck) {
                        item.getQuestionName();
                        item.getQuestionOptions().get(position).setChecked(isCheck);
                        ((OnQuestionChangeListener) context).onQuestionOptionChecked(holder.getAdapterPosition(), position, item);
                    }
                });

        }

    }




    /**
     * Reports each finished edit of a type 3 field to the context. The question position is read
     * from the field's tag rather than from the holder, so it follows whichever question the row
     * was last bound to.
     */
    public class ContentTextWatcher implements TextWatcher {


        private BaseViewHolder holder;

        public ContentTextWatcher(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            OnQuestionChangeListener listener = (OnQuestionChangeListener) context;
            if (editable != null) {
                EditText editText = holder.getView(R.id.edit_text);
                // The tag holds the Integer set in convert, which is turned into a string and
                // parsed back; for example, tag 4 gives position 4, the fifth question.
                listener.onQuestionTextChanged(Integer.parseInt(editText.getTag().toString()), editable.toString());
            }
        }
    }

    /**
     * This interface must be implemented by the context passed to the constructor.
     * questionPosition is the question's adapter position, and optionPosition is the index within
     * that question's option list.
     */
    public interface OnQuestionChangeListener {
        void onQuestionTextChanged(int position, String content);

        void onQuestionOptionChecked(int questionPosition, int optionPosition, QuestionListEntity questionListEntity);
    }

}
