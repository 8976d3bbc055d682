/*
 * Binds a caller-owned list of ShareItem entries to item_share rows, each showing the item's icon
 * resource and title. A click reports the view, its current adapter position and the bound item.
 * The list is kept as given, not copied, so the adapter must be notified of any change to it.
 */
package com.example.share;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.share.OnShareItemClickListener;
import app.share.ShareItem;

import java.util.List;

/**
 * Share grid of ShareHelper's popup: one icon with its title per platform; a tap hands the
 * position and its ShareItem to the listener.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    private final List<ShareItem> items;
    private final Activity activity;
    private final OnShareItemClickListener listener;

    public ShareAdapter(List<ShareItem> items, Activity activity, OnShareItemClickListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself, and passing
        // parent still gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        // The position is read at click time because rows shift after insertions or removals, and
        // it can be -1 (NO_POSITION) while a row is being removed. The item is the one captured at
        // bind.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_share_icon);
            title = itemView.findViewById(R.id.tv_share_title);
        }
    }
}
