/*
 * Shows a list of FieldOptionsEntity options as checkbox rows inflated from
 * rv_survey_item_single_item, and writes each tap back into that option's checked flag before
 * reporting it. The adapter holds the list by reference in items, so the caller's list and the
 * adapter see the same flags. setItems swaps that reference and addItems appends to it, and each
 * then redraws every row. Taps reach the caller only through OnItemCheckListener, which must be
 * set before rows are bound, because onBindViewHolder attaches a click handler only when a
 * listener is present.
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
import com.quadavex.media.entity.FieldOptionsEntity;

import java.util.ArrayList;
import java.util.List;

public class SignUpPopItemAdapter extends RecyclerView.Adapter<SignUpPopItemAdapter.MyHolder> {


    /**
     * This field is public and is replaced by the constructor and by setItems, so it may be null;
     * getItemCount counts a null list as zero rows.
     */
    public List<FieldOptionsEntity> items = new ArrayList<>();

    private Context context;

    private OnItemCheckListener itemCheckListener;


    public SignUpPopItemAdapter(Context context, List<FieldOptionsEntity> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Appends to the current list, creating one first if it is null. A null argument adds nothing
     * but still redraws all rows. The list is held by reference, so appending also grows the list
     * that was passed in earlier.
     */
    public void addItems(List<FieldOptionsEntity> items) {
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
        // The checked state is read from the option itself, so a recycled row shows the state of
        // the option it now holds.
        holder.checkBox.setChecked(items.get(position).isChecked());
        holder.checkBox.setText(items.get(position).getOptionContent());

        if (itemCheckListener != null) {
            // The click handler runs after the box has toggled itself, so isChecked already gives
            // the new state. For example, tapping an unchecked box stores true in the option and
            // passes true to the listener along with the whole list.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.editText.setFocusable(true);
                    holder.editText.setFocusableInTouchMode(true);
                    holder.editText.requestFocus();
                    items.get(position).setChecked(holder.checkBox.isChecked());
                    itemCheckListener.onItemChecked(position, view, holder.checkBox.isChecked(), items);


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


    public interface OnItemCheckListener {
        void onItemChecked(int position, View view, boolean isCheck, List<FieldOptionsEntity> options);
    }

    public void setItemCheckListener(OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }


    /**
     * Both branches store the argument as it is, so a null list leaves the adapter with zero rows.
     */
    public void setItems(List<FieldOptionsEntity> items) {
        if (items != null) {
            this.items = items;
        } else
            this.items = null;
        notifyDataSetChanged();

    }

    /**
     * Each row's id is its position, so the third row has id 2.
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
