// Stand-in for SmartRefreshLayout's RefreshFooter (not served for androidx): the component shown below the content while loading more.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {

    /**
     * Shows or clears the "no more data" state; returns true when the footer handles it.
     */
    boolean setNoMoreData(boolean noMoreData);
}
