/*
 * Thin subclass of RecyclerViewWithFooter that adds no behaviour; its three constructors pass
 * code, XML attribute and default style creation straight through.
 */
package com.prilavia.hospital.views;

import android.content.Context;
import android.util.AttributeSet;

import com.cjj.loadmore.RecyclerViewWithFooter;

public class BHRecyclerView extends RecyclerViewWithFooter {
    public BHRecyclerView(Context context) {
        super(context);
    }

    public BHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BHRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
