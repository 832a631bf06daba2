/*
 * Load-more hook that requests orders for the current page, which MyOrderCallback advances after
 * each non-empty batch.
 */
package com.prilavia.hospital.activity;

class MyOrderLoadMoreListener
    implements com.cjj.loadmore.OnLoadMoreListener
{

	final MyOrderActivity activity;
    MyOrderLoadMoreListener(MyOrderActivity myorderactivity)
    {
        activity = myorderactivity;
    }

    @Override
    public void onLoadMore()
    {
        activity.requestOrders();
    }
}
