// Stand-in for the default footer item of com.cjj.loadmore (RecyclerViewWithFooter library, not
// served): a centred text line.
package com.cjj.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Each footer state is text alone in one centred TextView: fixed loading words, the end text, or
 * nothing.
 */
public class DefaultFootItem extends FootItem {
    private static final int PADDING_DP = 12;

    @Override
    public View onCreateView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int padding = (int) (PADDING_DP * parent.getResources().getDisplayMetrics().density + 0.5f);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    public void showLoading(View view) {
        ((TextView) view).setText("正在加载...");
    }

    @Override
    public void showEnd(View view, CharSequence text) {
        ((TextView) view).setText(text);
    }

    @Override
    public void showEmpty(View view) {
        ((TextView) view).setText("");
    }
}
