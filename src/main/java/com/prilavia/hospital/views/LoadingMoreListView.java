/*
 * List view that installs a RefreshListener on itself during construction and stores a load more
 * listener set from outside. The two finished setters defer entirely to LoadingListView.
 */
package com.prilavia.hospital.views;

import android.content.Context;
import android.util.AttributeSet;

public class LoadingMoreListView extends LoadingListView {

    LoadMoreListener loadMoreListener;

    public LoadingMoreListView(Context context) {
        super(context);
        // Every constructor calls this, so the refresh listener is in place whatever way the view
        // is created.
        initRefreshListener();
    }

    public LoadingMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRefreshListener();
    }

    public LoadingMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRefreshListener();
    }

    private void initRefreshListener() {
        // The listener is given this view, so it can reach loadMoreListener through the package
        // visible field.
        setRefreshListener(new RefreshListener(this));
    }

    @Override
    public void setLoadingRoutineFinished() {
        super.setLoadingRoutineFinished();
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    public void setRoutineFinished(boolean finished) {
        super.setRoutineFinished(finished);
    }
}
