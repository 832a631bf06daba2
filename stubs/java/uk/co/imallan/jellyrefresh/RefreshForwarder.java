// Part of the stand-in for uk.co.imallan.jellyrefresh.JellyRefreshLayout: passes
// SwipeRefreshLayout's pull on to the JellyRefreshListener with the layout.
package uk.co.imallan.jellyrefresh;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
    final JellyRefreshLayout layout;
    final JellyRefreshLayout.JellyRefreshListener listener;

    RefreshForwarder(JellyRefreshLayout layout, JellyRefreshLayout.JellyRefreshListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh(layout);
    }
}
