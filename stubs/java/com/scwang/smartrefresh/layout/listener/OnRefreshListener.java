/* Stand-in for SmartRefreshLayout's OnRefreshListener: told when a refresh starts (the real library is
   not served by any registry reached here). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
