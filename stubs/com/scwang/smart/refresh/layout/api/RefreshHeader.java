// Stand-in for SmartRefreshLayout's RefreshHeader (not served for androidx): the component shown above the content while refreshing.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
