/*
 * Hooks to set up a SmartRefreshLayout and handle its refresh and load-more events.
 */
package app.contract;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshListener {

    void onRefresh(SmartRefreshLayout refreshLayout);

    void onLoadMore(SmartRefreshLayout refreshLayout);

    void initRefreshLayout(SmartRefreshLayout refreshLayout);
}
