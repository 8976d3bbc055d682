// Stand-in for SmartRefreshLayout's RefreshState (not served for androidx): the states this stand-in passes through.
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
