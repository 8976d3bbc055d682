/*
 * Shows one radio button per font level and checks the one matching the level stored in AppPrefs.
 * On each change it writes the new level back and resizes a preview text. levels and optionIds are
 * parallel arrays: index i pairs a level with its radio button.
 */
package com.quadavex.media.ui.activity;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;

import app.store.AppPrefs;

/**
 * Text size: picks the text level the news detail pages read from AppPrefs (smallest 9, small 11,
 * medium 14, large 17, largest 20, the levels NewsDetailActivity and OANewsDetailsActivity store).
 */
public class TextSizeActivity extends AppActivity {

    private final int[] levels = {9, 11, 14, 17, 20};
    private final int[] optionIds = {R.id.rb_smallest, R.id.rb_small, R.id.rb_normal, R.id.rb_large, R.id.rb_largest};

    private TextView tvPreview;
    private RadioGroup rgTextSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_size;
    }

    @Override
    public int initView() {
        tvPreview = findViewById(R.id.tv_preview);
        rgTextSize = findViewById(R.id.rg_text_size);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        return 0;
    }

    @Override
    public void initData() {
        // If the stored level is not one of the five, no button is checked, but the preview still
        // uses that level.
        int level = AppPrefs.getInstance().getFontSize();
        for (int i = 0; i < levels.length; i++) {
            if (levels[i] == level) {
                rgTextSize.check(optionIds[i]);
            }
        }
        // The preview is drawn 2 larger than the stored level, so level 14 shows at 16.
        tvPreview.setTextSize(level + 2);
        // The listener is attached after the initial check, so restoring the saved level does not
        // write it back to AppPrefs.
        rgTextSize.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < optionIds.length; i++) {
                if (optionIds[i] == checkedId) {
                    AppPrefs.getInstance().setFontSize(levels[i]);
                    tvPreview.setTextSize(levels[i] + 2);
                }
            }
        });
    }
}
