/* Stand-in for SmartRefreshLayout's RefreshLayout: the layout as the refresh listener sees it (the real
   library is not served by any registry reached here). */
package com.scwang.smartrefresh.layout.api;

/**
 * Only autoRefresh here; the library's interface has many more methods.
 */
public interface RefreshLayout {

    /** Starts a refresh (calling the listener) unless one is running; true when it started one. */
    boolean autoRefresh();
}
