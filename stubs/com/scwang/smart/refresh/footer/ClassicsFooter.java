// Stand-in for SmartRefreshLayout's ClassicsFooter (not served for androidx): a spinner and "正在加载..." while loading more, "没有更多数据了" at the end.
package com.scwang.smart.refresh.footer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        super(context);
        mTitleText.setText("上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mProgressView.setVisibility(GONE);
        mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        // Only the Loading state shows progress; the library's release-to-load prompt has no
        // matching state in this stub.
        if (newState == RefreshState.Loading) {
            mProgressView.setVisibility(VISIBLE);
            mTitleText.setText("正在加载...");
        } else {
            mProgressView.setVisibility(GONE);
            mTitleText.setText(oldState == RefreshState.Loading ? "加载完成" : "上拉加载更多");
        }
    }
}
