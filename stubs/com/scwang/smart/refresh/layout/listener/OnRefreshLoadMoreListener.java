// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served for androidx).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
