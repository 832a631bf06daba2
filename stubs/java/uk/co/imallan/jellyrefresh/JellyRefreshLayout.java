// Stand-in for uk.co.imallan.jellyrefresh.JellyRefreshLayout (pull-to-refresh library, not
// served): the support library's SwipeRefreshLayout under this name, telling a JellyRefreshListener
// when the user pulls, and finishRefresh() to hide the spinner again.
package uk.co.imallan.jellyrefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class JellyRefreshLayout extends SwipeRefreshLayout {

    public interface JellyRefreshListener {
        void onRefresh(JellyRefreshLayout layout);
    }

    public JellyRefreshLayout(Context context) {
        super(context);
    }

    public JellyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * SwipeRefreshLayout takes no default style, so the style attribute is not passed on.
     */
    public JellyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    public void setRefreshListener(JellyRefreshListener listener) {
        setOnRefreshListener(new RefreshForwarder(this, listener));
    }

    public void finishRefresh() {
        setRefreshing(false);
    }
}
