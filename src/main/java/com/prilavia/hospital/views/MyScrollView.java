/*
 * ScrollView that tracks whether its content is at the top and at the bottom, recomputing both
 * after each layout and each scroll so the ScrollEdgeListener queries simply read the cached
 * flags.
 */
package com.prilavia.hospital.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView implements ScrollEdgeListener {

    private boolean atTop = false;
    private boolean atBottom = false;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isAtTop() {
        return atTop;
    }

    @Override
    public boolean isAtBottom() {
        return atBottom;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Content shorter than the view cannot scroll, so it counts as being at both edges at
        // once.
        if (this.getChildAt(0).getHeight() < this.getHeight()) {
            atTop = true;
            atBottom = true;
        } else {
            atTop = this.getScrollY() == 0;
            // For example, a child bottom of 1500, height 800 and scrollY 700 gives 1500 minus
            // 1500, which is zero, so atBottom is true.
            atBottom = (this.getChildAt(0).getBottom() - (this.getHeight() + this.getScrollY())) == 0;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called on each scroll step, so the flags follow the current scroll position.
        atTop = this.getScrollY() == 0;
        atBottom = (this.getChildAt(0).getBottom() - (this.getHeight() + this.getScrollY())) == 0;
    }

}
