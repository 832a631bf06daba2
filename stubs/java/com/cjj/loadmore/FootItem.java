// Stand-in for com.cjj.loadmore.FootItem (RecyclerViewWithFooter library, not served): makes the
// footer row's view and shows the footer's three states in it.
package com.cjj.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class FootItem {

    public abstract View onCreateView(ViewGroup parent);

    /** More rows are being loaded. */
    public abstract void showLoading(View view);

    /** Nothing more to load; text says so. */
    public abstract void showEnd(View view, CharSequence text);

    /** The list has nothing to show. */
    public abstract void showEmpty(View view);
}
