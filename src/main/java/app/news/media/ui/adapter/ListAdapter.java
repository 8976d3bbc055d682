package app.news.media.ui.adapter;

import java.util.List;

/**
 * Adapter for a ListView of one item layout; the same row handling as GridAdapter.
 */
public abstract class ListAdapter<T> extends GridAdapter<T> {

    public ListAdapter(List<T> data, int layoutRes) {
        super(data, layoutRes);
    }
}
