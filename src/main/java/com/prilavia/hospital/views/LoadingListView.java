package com.prilavia.hospital.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks its refresh listener for more rows whenever its last row is on screen,
 * until setLoadingRoutineFinished() marks the end of the data. It asks once per row count, so a
 * page that is still loading is not requested twice; the count grows when the page arrives. The
 * first request comes from the first layout, when only the header rows (if any) are shown.
 */
public class LoadingListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Receives the load-more request.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private boolean routineFinished = false;
    private int requestedCount = -1;

    public LoadingListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public LoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public LoadingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * No more data: the last row no longer triggers a request.
     */
    public void setLoadingRoutineFinished() {
        routineFinished = true;
    }

    /**
     * false lets the last row trigger requests again, e.g. after a pull-to-refresh.
     */
    public void setRoutineFinished(boolean finished) {
        routineFinished = finished;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (refreshListener == null || routineFinished || totalItemCount == 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != requestedCount) {
            requestedCount = totalItemCount;
            refreshListener.onRefresh();
        }
    }
}
