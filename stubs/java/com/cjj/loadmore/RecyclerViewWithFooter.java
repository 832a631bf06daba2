// Stand-in for com.cjj.loadmore.RecyclerViewWithFooter (load-more RecyclerView library, not
// served): a vertical list whose last row, while a load-more listener is set, is a footer showing
// loading, the end text, or nothing (empty). In the loading state the listener is told once when
// the footer comes into view (by scrolling, or after the layout that follows a data change when
// the list is shorter than the screen); setLoading() and every data change in that state arm it
// again, setEnd() and setEmpty() stop it.
package com.cjj.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerViewWithFooter extends RecyclerView {

    private static final int STATE_LOADING = 0;
    private static final int STATE_END = 1;
    private static final int STATE_EMPTY = 2;

    /** Marks a footer update as a state change, so the footer row is re-bound in place. */
    private static final Object FOOT_STATE_PAYLOAD = new Object();

    private final LoadMoreCheck loadMoreCheck = new LoadMoreCheck(this);
    private FootItem footItem = new DefaultFootItem();
    private FooterAdapter footerAdapter;
    private OnLoadMoreListener loadMoreListener;
    private int footState = STATE_LOADING;
    private CharSequence endText;
    private boolean loadMoreArmed = true;
    private boolean checkAfterLayout;

    public RecyclerViewWithFooter(Context context) {
        super(context);
        init(context);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Shows the caller's adapter with the footer row after its rows.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.detach();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(this, adapter);
        super.setAdapter(footerAdapter);
    }

    public void setFootItem(FootItem item) {
        footItem = item;
        if (footerAdapter != null) {
            // A fresh adapter makes the footer view again, from the new item.
            setAdapter(footerAdapter.inner);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        boolean hadFooter = hasFooter();
        loadMoreListener = listener;
        if (footerAdapter != null && hadFooter != hasFooter()) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    public void setLoading() {
        footState = STATE_LOADING;
        loadMoreArmed = true;
        showFootState();
    }

    public void setEnd(CharSequence text) {
        footState = STATE_END;
        endText = text;
        loadMoreArmed = false;
        showFootState();
    }

    public void setEmpty() {
        footState = STATE_EMPTY;
        loadMoreArmed = false;
        showFootState();
    }

    boolean hasFooter() {
        return loadMoreListener != null;
    }

    View createFooterView(ViewGroup parent) {
        return footItem.onCreateView(parent);
    }

    void bindFooterView(View view) {
        switch (footState) {
            case STATE_END:
                footItem.showEnd(view, endText);
                break;
            case STATE_EMPTY:
                footItem.showEmpty(view);
                break;
            default:
                footItem.showLoading(view);
                break;
        }
    }

    private void showFootState() {
        if (footerAdapter != null && hasFooter()) {
            footerAdapter.notifyItemChanged(footerAdapter.footerPosition(), FOOT_STATE_PAYLOAD);
        }
    }

    /**
     * The caller's data changed, which answers a load: in the loading state load-more is armed
     * again, and checked once the list is laid out anew.
     */
    void onDataChanged() {
        if (footState == STATE_LOADING) {
            loadMoreArmed = true;
            checkAfterLayout = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (checkAfterLayout) {
            checkAfterLayout = false;
            post(loadMoreCheck);
        }
    }

    /**
     * Tells the listener, once per arming, when the footer is in view in the loading state.
     */
    void checkLoadMore() {
        if (!loadMoreArmed || footState != STATE_LOADING || !hasFooter() || footerAdapter == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.findLastVisibleItemPosition() == footerAdapter.footerPosition()) {
            loadMoreArmed = false;
            loadMoreListener.onLoadMore();
        }
    }
}
