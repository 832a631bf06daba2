/*
 * Pull-to-refresh for orders: the footer goes back to loading and page resets to 1 before the
 * request, so the reply replaces the list.
 */
package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class MyOrderRefreshListener
    implements JellyRefreshLayout.JellyRefreshListener
{

    final MyOrderActivity activity;

    MyOrderRefreshListener(MyOrderActivity myorderactivity)
    {
        activity = myorderactivity;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyrefreshlayout)
    {
        activity.recyclerView.setLoading();
        activity.page = 1;
        activity.requestOrders();
    }
}
