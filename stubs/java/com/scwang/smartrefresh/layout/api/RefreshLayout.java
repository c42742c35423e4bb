/*
 * Stand-in for SmartRefreshLayout 1.1's API (com.scwang.smartrefresh.layout), which no registry
 * serves: see SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
