// Stand-in for SmartRefreshLayout's ClassicsHeader (not served for androidx): a spinner and "正在刷新..." while the layout refreshes.
package com.scwang.smart.refresh.header;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ClassicsHeader extends ClassicsAbstract<ClassicsHeader> implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        // No last-update time line is shown, unlike the library's ClassicsHeader.
        mTitleText.setText("下拉可以刷新");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            mProgressView.setVisibility(VISIBLE);
            mTitleText.setText("正在刷新...");
        } else {
            mProgressView.setVisibility(GONE);
            mTitleText.setText(oldState == RefreshState.Refreshing ? "刷新完成" : "下拉可以刷新");
        }
    }
}
