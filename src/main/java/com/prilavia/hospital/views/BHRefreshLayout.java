/*
 * Thin subclass of JellyRefreshLayout that adds no behaviour; its three constructors pass code,
 * XML attribute and default style creation straight through.
 */
package com.prilavia.hospital.views;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

public class BHRefreshLayout extends JellyRefreshLayout {
    public BHRefreshLayout(Context context) {
        super(context);
    }

    public BHRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BHRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
