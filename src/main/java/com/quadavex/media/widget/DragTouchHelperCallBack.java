/*
 * Lets an ItemTouchHelper reorder items by dragging. Each move is applied to the shared list and
 * reported to the adapter as a single move, and the held item's background is switched for the
 * drag and restored on release.
 */
package com.quadavex.media.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder a grid: the dragged item moves in every direction, its place in the list moves
 * with it, and it wears dragBg while held and normalBg once dropped. No swipe. Drags start from
 * ItemTouchHelper.startDrag, not from a long press.
 */
public class DragTouchHelperCallBack<T> extends ItemTouchHelper.Callback {

    /**
     * Expected to be the list the adapter shows: only this list is reordered, and the adapter is
     * told only that a row moved.
     */
    private final List<T> list;
    private final int dragBg;
    private final int normalBg;

    public DragTouchHelperCallBack(List<T> list, int dragBg, int normalBg) {
        this.list = list;
        this.dragBg = dragBg;
        this.normalBg = normalBg;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe directions are 0, so no gesture reaches onSwiped.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Adjacent swaps shift every item between the two places by one instead of swapping the
        // ends. From 1 to 4 the swaps are (1,2), (2,3) and (3,4), so the item lands at 4 and the
        // ones at 2 to 4 move up to 1 to 3.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        recyclerView.getAdapter().notifyItemMoved(from, to);
        // Returning true accepts the move, so the drag carries on from the new place.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setBackgroundResource(dragBg);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundResource(normalBg);
    }
}
