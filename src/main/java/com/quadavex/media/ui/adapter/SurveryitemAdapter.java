/*
 * Shows the options of a single-choice survey question as checkbox rows from
 * rv_survey_item_single_item; SurveryTitleAdapter creates one for each type 1 question it binds.
 * The QuestionOptionsEntity list is held by reference, so a tap sets the option's flag in the same
 * list the question entity owns. The listener is then called with the position, the view, the
 * state and that list. Redraws go through setItems or addItems, which both call
 * notifyDataSetChanged.
 */
package com.quadavex.media.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.entity.QuestionOptionsEntity;

import java.util.ArrayList;
import java.util.List;

public class SurveryitemAdapter extends RecyclerView.Adapter<SurveryitemAdapter.MyHolder> {


    /**
     * This field is public and is replaced by the constructor and by setItems, so it can be null;
     * a null list gives a count of zero.
     */
    public List<QuestionOptionsEntity> items = new ArrayList<>();

    private Context context;

    private OnSurveyItemClickListener itemCheckListener;


    public SurveryitemAdapter(Context context, List<QuestionOptionsEntity> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Grows the current list, or a new one if it is null; with a null argument nothing is added,
     * but all rows are still redrawn.
     */
    public void addItems(List<QuestionOptionsEntity> items) {
        if (items != null) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Each bind sets the checkbox from the option's own flag, which is how the cleared boxes
        // redraw after SurveryTitleAdapter resets the flags and calls setItems.
        holder.checkBox.setChecked(items.get(position).isChecked());
        holder.checkBox.setText(items.get(position).getQuestionOptionContent());

        // A listener set after a row is bound only takes effect once that row is bound again.
        if (itemCheckListener != null) {
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.editText.setFocusable(true);
                    holder.editText.setFocusableInTouchMode(true);
                    holder.editText.requestFocus();
                    // The box has already toggled by the time onClick runs, so isChecked returns
                    // the state after the tap, and that state is stored before the listener sees
                    // the list.
                    items.get(position).setChecked(holder.checkBox.isChecked());
                    itemCheckListener.onSurveyItemChecked(position, view, holder.checkBox.isChecked(), items);


                }
            });

        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemLayout = LayoutInflater.from(context).inflate(R.layout.rv_survey_item_single_item, parent, false);
        return new MyHolder(itemLayout);
    }


    public interface OnSurveyItemClickListener {
        void onSurveyItemChecked(int position, View view, boolean isCheck, List<QuestionOptionsEntity> options);
    }

    public void setItemCheckListener(OnSurveyItemClickListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }


    /**
     * Both branches just store the argument, so a null list shows no rows.
     */
    public void setItems(List<QuestionOptionsEntity> items) {
        if (items != null) {
            this.items = items;
        } else
            this.items = null;
        notifyDataSetChanged();

    }

    /**
     * Ids equal positions, so with stable ids on, the first option has id 0 and the fourth has id
     * 3.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private EditText editText;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ck_select);
            editText = itemView.findViewById(R.id.tv_edit_fo);
        }
    }

}
