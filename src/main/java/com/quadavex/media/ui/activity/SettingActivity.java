/*
 * Shows the stored login profile and the cache size, and opens the settings sub-screens from its
 * rows. The profile is drawn once in initData and again when a type-100 bus event brings an
 * updated LoginEntity; the cache label is re-read after each clear. Clearing the cache and signing
 * out both run only after confirmation.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quadavex.media.R;
import com.quadavex.media.base.AppActivity;
import com.quadavex.media.entity.LoginEntity;

import app.core.news.util.CacheUtils;
import app.store.AppPrefs;
import lib.common.core.event.BusEvent;

/**
 * Settings: the signed-in profile (opened from the avatar or name on the My tab), nickname, text size,
 * cache, about and sign-out.
 */
public class SettingActivity extends AppActivity implements View.OnClickListener {

    private ImageView ivHead;
    private TextView tvNick;
    private TextView tvPhone;
    private TextView tvCacheSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int initView() {
        ivHead = findViewById(R.id.iv_head);
        tvNick = findViewById(R.id.tv_nick);
        tvPhone = findViewById(R.id.tv_phone);
        tvCacheSize = findViewById(R.id.tv_cache_size);
        int[] ids = {R.id.iv_back, R.id.ll_user_info, R.id.ll_change_nick, R.id.ll_text_size, R.id.ll_clear_cache, R.id.ll_about, R.id.btn_sign_out};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        return 0;
    }

    @Override
    public void initData() {
        showUser(getLoginEntity());
        tvCacheSize.setText(CacheUtils.getCacheSize(this));
    }

    private void showUser(LoginEntity entity) {
        // Nothing is drawn without a signed-in user, so the layout's default texts stay.
        if (entity == null) {
            return;
        }
        // An empty nickname falls back to a fixed label.
        tvNick.setText(TextUtils.isEmpty(entity.getNickName()) ? "已登录" : entity.getNickName());
        tvPhone.setText(entity.getUserPhone());
        // The placeholder stands in while the avatar loads, and the result is cropped to a circle.
        Glide.with(this).load(entity.getUserImg()).placeholder(R.mipmap.icon_herd).circleCrop().into(ivHead);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 100: the nickname was changed (ChangeNickActivity), carrying the stored LoginEntity.
     */
    @Override
    public <T> void handleBusEvent(BusEvent<T> event) {
        if (event.type == 100) {
            showUser((LoginEntity) event.data);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_user_info || id == R.id.ll_change_nick) {
            // Both the profile row and the nickname row open the nickname editor.
            navigateTo(ChangeNickActivity.class);
        } else if (id == R.id.ll_text_size) {
            navigateTo(TextSizeActivity.class);
        } else if (id == R.id.ll_clear_cache) {
            new XPopup.Builder(this).asConfirm("温馨提示", "确定要删除缓存吗？", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    CacheUtils.clearCache(SettingActivity.this);
                    // Re-reads the size after clearing so the label shows what is left.
                    tvCacheSize.setText(CacheUtils.getCacheSize(SettingActivity.this));
                }
            }).show();
        } else if (id == R.id.ll_about) {
            navigateTo(AboutActivity.class);
        } else if (id == R.id.btn_sign_out) {
            // Uses a custom confirm layout with explicit cancel and confirm labels; the null
            // cancel listener means cancel just closes the dialog, and false keeps the cancel
            // button shown.
            new XPopup.Builder(this).asConfirm("温馨提示", "确定退出登录！", "取消", "确认", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Clears the stored login, then closes settings.
                    AppPrefs.getInstance().logout();
                    finish();
                }
            }, null, false, R.layout.my_confim_popup).show();
        }
    }
}
