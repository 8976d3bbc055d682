// Stand-in for XPopup's AttachListPopupView (com.lxj:xpopup, not served): a list of texts below an anchor, in the bound layouts: ids recyclerView (list) and tv_text, iv_image (row).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {

    protected int bindLayoutId;
    protected int bindItemLayoutId;
    String[] data;
    int[] iconIds;
    private OnSelectListener selectListener;
    RecyclerView recyclerView;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        // A zero bindLayoutId is returned as is in this stub, unlike XPopup, which falls back to
        // its own built-in list layout.
        return bindLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(idOf("recyclerView"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                View item = holder.itemView;
                ((TextView) item.findViewById(idOf("tv_text"))).setText(data[position]);
                ImageView icon = item.findViewById(idOf("iv_image"));
                if (icon != null) {
                    if (iconIds != null && iconIds.length > position) {
                        icon.setImageResource(iconIds[position]);
                        icon.setVisibility(VISIBLE);
                    } else {
                        icon.setVisibility(GONE);
                    }
                }
                item.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition();
                    if (selectListener != null) {
                        selectListener.onSelect(index, data[index]);
                    }
                    // Tapping a row always dismisses the popup here, while XPopup dismisses it
                    // only when the popup's autoDismiss option is on.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data == null ? 0 : data.length;
            }
        });
    }
}
