/*
 * Shows a list of POIs passed in by the caller and returns the tapped one as the activity result;
 * leaving with back sets no result, so no address comes back.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;

import java.util.List;

/**
 * Lists the POIs near the report's location (extra "data", a list of Poi); the tapped one goes
 * back as extra "address" with RESULT_OK.
 */
public class SelectAddressActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public int initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        return 0;
    }

    @Override
    public void initData() {
        // The adapter works on this same list, so a row position indexes straight into it.
        List<Poi> pois = getIntent().getParcelableArrayListExtra("data");
        BaseQuickAdapter<Poi, BaseViewHolder> adapter = new BaseQuickAdapter<Poi, BaseViewHolder>(R.layout.item_select_address, pois) {
            @Override
            protected void convert(BaseViewHolder holder, Poi poi) {
                // Each row shows the POI's name and its address.
                holder.setText(R.id.poi_name, poi.getName());
                holder.setText(R.id.poi_addr, poi.getAddr());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Poi is Parcelable, so the chosen entry itself goes back in the result intent, and
            // the activity finishes right after setting it.
            setResult(RESULT_OK, new Intent().putExtra("address", pois.get(position)));
            finish();
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
