// Part of the stand-in for com.cjj.loadmore.RecyclerViewWithFooter: passes the caller's adapter
// changes on to the list (the rows keep their positions; the footer stays after them) and tells
// the list its data changed.
package com.cjj.loadmore;

import android.support.v7.widget.RecyclerView;

class FooterDataObserver extends RecyclerView.AdapterDataObserver {
    final FooterAdapter adapter;

    FooterDataObserver(FooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
        adapter.list.onDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
        adapter.list.onDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        adapter.list.onDataChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
        adapter.list.onDataChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
        adapter.list.onDataChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        adapter.notifyItemMoved(fromPosition, toPosition);
        adapter.list.onDataChanged();
    }
}
