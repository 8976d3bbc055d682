/*
 * Renders a sign-up form as numbered fields. Types 3 and 4 are text inputs, and types 1 and 2 are
 * option lists shown in a nested RecyclerView. Input is not handled here. The Context passed in
 * must implement ItemActionListener, and each text change or option toggle is forwarded to it with
 * the field's position. Option toggles also update the checked flags on the entity's
 * FieldOptionsEntity list directly.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.entity.FieldOptionsEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;

import java.util.List;

public class PopSignUpAdapter extends BaseMultiItemQuickAdapter<SingUpPopShowEntity, BaseViewHolder> {
    /**
     * This Context must implement ItemActionListener, because the option and text callbacks cast
     * it to that interface.
     */
    private Context context;
    private SignUpPopItemDoubleAdapter doubleAdapter;

    public PopSignUpAdapter(@Nullable List<SingUpPopShowEntity> data, Context context) {
        super(data);
        this.context = context;
        // Types 4 and 3 get separate input layouts. Types 2 and 1 share one list layout and are
        // told apart inside convert.
        addItemType(4, R.layout.rv_sign_up_pop_input_num_item);
        addItemType(3, R.layout.rv_sign_up_pop_input_text_item);
        addItemType(2, R.layout.rv_survey_list_item);
        addItemType(1, R.layout.rv_survey_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SingUpPopShowEntity item) {

        int itemViewType = helper.getItemViewType();
        // Numbering is one-based from the adapter position. For example, the first field reads
        // "1、" followed by its name.
        helper.setText(R.id.tv_name, "" + (helper.getAdapterPosition() + 1) + "、" + item.getFieldName());
        switch (helper.getItemViewType()) {
            case 3:
            case 4:
                EditText editText = helper.getView(R.id.edit_text);
                // A field with a tag was bound before and keeps the watcher it got then.
                boolean watched = editText.getTag() != null;
                // The tag holds this row's adapter position. The watcher reads it on each change
                // to tell the listener which field the text belongs to.
                editText.setTag(helper.getAdapterPosition());
                // A recycled field shows this field's answer, not the text typed for its last one.
                editText.setText(item.getInputContnet());
                // Each EditText gets only one watcher, so a recycled row does not fire several
                // callbacks per keystroke. Because setText above runs while the watcher is
                // attached, rebinding also triggers afterTextChanged with the stored answer.
                if (!watched) {
                    editText.addTextChangedListener(new EditTextWatcher(helper));
                }
                break;
            default:
                RecyclerView recyclerView = helper.getView(R.id.rv_item);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Type 1 is a single choice. Any other type reaching this branch, such as 2,
                // allows several choices.
                if (1 == itemViewType) {
                    SignUpPopItemAdapter popItemAdapter = new SignUpPopItemAdapter(context, item.getFieldOptions());
                    // Stable ids are set before setAdapter, because RecyclerView does not allow
                    // changing them once the adapter has observers.
                    popItemAdapter.setHasStableIds(true);
                    recyclerView.setAdapter(popItemAdapter);
                    popItemAdapter.setItemCheckListener(new SignUpPopItemAdapter.OnItemCheckListener() {
                        @Override
                        public void onItemChecked(int position, View view, boolean isChecked, List<FieldOptionsEntity> options) {
                            int id = view.getId();
                            // Only taps on the ck_select view count as a choice.
                            if (id == R.id.ck_select) {
                                // Clearing every option and then setting the tapped one keeps at
                                // most one option checked. If isChecked is false, for example when
                                // unticking option 2, all options end up unchecked.
                                for (int i = 0; i < item.getFieldOptions().size(); i++) {
                                    item.getFieldOptions().get(i).setChecked(false);
                                }
                                item.getFieldOptions().get(position).setChecked(isChecked);
                                // The form row position is read when the click happens, so it
                                // reflects the row's place at that moment.
                                ItemActionListener listener = (ItemActionListener) context;
                                listener.onItemCheckChanged(helper.getAdapterPosition(), position, item);
                                // Hands the updated option list back to the inner adapter after
                                // the flags change.
                                popItemAdapter.setItems(item.getFieldOptions());
                            }
                        }
                    });
                } else {
                    // A new multi-choice adapter is built on every bind and stored in the field,
                    // which therefore refers only to the most recently bound multi-choice row.
                    doubleAdapter = new SignUpPopItemDoubleAdapter(R.layout.rv_survey_item_multiple_item, item.getFieldOptions());
                    recyclerView.setAdapter(doubleAdapter);
                    doubleAdapter.setItemCheckListener(new SignUpPopItemDoubleAdapter.OnDoubleItemCheckListener() {
                        @Override
                        public void onItemChecked(int pos, boolean checked) {
                            String surveyTitle = item.getFieldName();
                            // Only the tapped option's flag changes here, so any number of options
                            // can be checked at once.
                            item.getFieldOptions().get(pos).setChecked(checked);
                            ItemActionListener listener = (ItemActionListener) context;
                            listener.onItemCheckChanged(helper.getAdapterPosition(), pos, item);
                        }
                    });

                }
                break;
        }
    }


    /**
     * Watches one row's EditText. Only afterTextChanged does any work, forwarding the full new
     * text.
     */
    public class EditTextWatcher implements TextWatcher {
        private BaseViewHolder holder;

        public EditTextWatcher(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ItemActionListener listener = (ItemActionListener) context;
            if (s != null) {
                EditText editText = this.holder.getView(R.id.edit_text);
                // The position comes from the EditText's tag, which convert sets before the
                // watcher is added. parseInt turns the tag's string form back into an int.
                listener.onEditTextChanged(editText,
                        Integer.parseInt(editText.getTag().toString()),
                        s.toString());
            }
        }
    }

    /**
     * 本地监听item操作
     */
    public interface ItemActionListener {
        /**
         * item选择事件回调
         *
         * @param pos      item所在adapter的位置
         * @param subPos   item 位置
         * @param item     展示的数据
         */
        void onItemCheckChanged(int pos, int subPos, SingUpPopShowEntity item);

        /**
         * 编辑框内容变化回调
         *
         * @param text   edittext文本
         * @param pos    edittext位置
         * @param result edittext内容
         */
        void onEditTextChanged(EditText text, int pos, String result);


    }
}
