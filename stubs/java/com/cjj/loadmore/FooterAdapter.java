// Part of the stand-in for com.cjj.loadmore.RecyclerViewWithFooter: the caller's adapter with the
// footer as an extra last row (while a load-more listener is set), passing on its changes.
package com.cjj.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Puts the caller's rows first and, only while the list has a load-more listener, one footer row
 * after them, which the list creates and binds; every other call passes to the caller's adapter
 * unchanged.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE;

    final RecyclerViewWithFooter list;
    final RecyclerView.Adapter inner;
    private final FooterDataObserver observer;

    FooterAdapter(RecyclerViewWithFooter list, RecyclerView.Adapter inner) {
        this.list = list;
        this.inner = inner;
        observer = new FooterDataObserver(this);
        inner.registerAdapterDataObserver(observer);
    }

    /**
     * Stops listening to the caller's adapter, once this one is replaced.
     */
    void detach() {
        inner.unregisterAdapterDataObserver(observer);
    }

    int footerPosition() {
        return inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (list.hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (list.hasFooter() && position == footerPosition()) {
            return FOOTER_VIEW_TYPE;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW_TYPE) {
            return new FooterHolder(list.createFooterView(parent));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            list.bindFooterView(holder.itemView);
        } else {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            list.bindFooterView(holder.itemView);
        } else {
            inner.onBindViewHolder(holder, position, payloads);
        }
    }
}
