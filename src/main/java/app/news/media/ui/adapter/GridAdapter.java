/*
 * A generic BaseAdapter that inflates the same layout for every row and reuses rows the list
 * recycles. Each row stores a ViewHolder in its tag, and the holder caches findViewById lookups by
 * id. Subclasses only implement bindView to fill a holder from one item.
 */
package app.news.media.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for a GridView (or ListView) of one item layout; subclasses fill each row in bindView.
 */
public abstract class GridAdapter<T> extends BaseAdapter {

    private List<T> data;
    private int layoutRes;

    public GridAdapter(List<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not asked for any position.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent but not attaching it gives the row the parent's layout
            // params. The adapter view adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so cached child views are
            // reused and not looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position));
        return convertView;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    public static class ViewHolder {
        /**
         * Maps view ids to children found inside this row; each id is searched at most once while
         * found.
         */
        private final SparseArray<View> views = new SparseArray<>();
        private final View item;

        ViewHolder(View item) {
            this.item = item;
        }

        public View getView(int id) {
            View view = views.get(id);
            // A lookup that returns null is stored as null, so the next call for that id searches
            // again.
            if (view == null) {
                view = item.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        /**
         * The id must name a TextView in the row, or the cast throws.
         */
        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }
    }
}
