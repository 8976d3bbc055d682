/*
 * Shows one tab's service entries, either as an icon grid or as a name list chosen by the
 * "showtype" argument, and opens a tapped entry's link in WebServerViewActivity. `newInstance`
 * packs the label, entries and type into arguments. `onStart` reads them back and rebuilds the
 * adapter and the click handler each time the fragment starts.
 */
package com.quadavex.media.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quadavex.media.R;
import com.quadavex.media.entity.SquareEntity;
import com.quadavex.media.ui.activity.WebServerViewActivity;

import shared.common.app.util.ImageLoader;
import app.news.media.ui.adapter.GridAdapter;

import java.util.ArrayList;

public class TabFragment extends Fragment {

    /**
     * Read from the arguments in onStart; the click handlers index into it.
     */
    private ArrayList<SquareEntity.LibraryEntity> libraries = null;
    private BaseAdapter gridAdapter = null;
    private BaseAdapter listAdapter = null;
    private String showType = null;

    /**
     * Creates a tab with its label, library entries and display type as arguments.
     */
    public static TabFragment newInstance(String title, ArrayList<SquareEntity.LibraryEntity> libraries, String showtype) {
        // These keys must match the ones read back in onStart.
        Bundle args = new Bundle();
        args.putString("label", title);
        args.putParcelableArrayList("mLibrary", libraries);
        args.putString("showtype", showtype);
        TabFragment f = new TabFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the framework attaches it to the container.
        return inflater.inflate(R.layout.fragment_gridview, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        String label = getArguments().getString("label");
        // Arguments must be present, since they are read without a null check.
        libraries = getArguments().getParcelableArrayList("mLibrary");
        showType = getArguments().getString("showtype");

        GridView gridView = getView().findViewById(R.id.grid_photo);
        ListView listView = getView().findViewById(R.id.listView);
        // Both views are hidden first; exactly one is shown by the branch below.
        gridView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        String showtype1 = showType + "1";
        // "gongge" selects the grid; any other value selects the list. showType must be non-null
        // because equals is called on it.
        if (showType.equals("gongge")) {
            String showtype2 = showType + "2";

            gridView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            gridAdapter = new GridAdapter<SquareEntity.LibraryEntity>(libraries, R.layout.item_gridview) {
                @Override
                public void bindView(GridAdapter.ViewHolder holder, SquareEntity.LibraryEntity entity) {
                    // Grid cells show the service icon and name.
                    ImageLoader.loadImage((ImageView) holder.getView(R.id.img_icon), entity.getServiceIcon());
                    holder.setText(R.id.txt_icon, entity.getServiceName());
                }
            };
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebServerViewActivity.class);
                    Bundle proBundle = new Bundle();
                    // The position indexes libraries, which has the same order as the adapter's
                    // data; the link is passed under "url".
                    proBundle.putString("url", libraries.get(position).getServiceLink());
                    intent.putExtras(proBundle);
                    startActivity(intent);
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            // The list reuses GridAdapter with a list row layout and shows only the name.
            listAdapter = new GridAdapter<SquareEntity.LibraryEntity>(libraries, R.layout.item_listview) {
                @Override
                public void bindView(GridAdapter.ViewHolder holder, SquareEntity.LibraryEntity entity) {
                    holder.setText(R.id.txt_name, entity.getServiceName());
                }
            };

            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebServerViewActivity.class);
                    Bundle proBundle = new Bundle();
                    // Same launch as the grid: the tapped entry's link is passed under "url".
                    proBundle.putString("url", libraries.get(position).getServiceLink());
                    intent.putExtras(proBundle);
                    startActivity(intent);
                }
            });
        }
    }
}
