/*
 * ViewPager whose swipe paging can be switched off with setCanScroll, while page changes made in
 * code still work.
 */
package com.prilavia.hospital.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    /**
     * Scrolling starts off, so swipes are ignored until setCanScroll(true) is called.
     */
    private boolean canScroll = false;// 设置是否可以滚动

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false when scrolling is off means the pager never intercepts, so touches reach the
     * child pages instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {// 表示是否滚动,true则可以滚动
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When off, the pager does not consume touch events, so a drag cannot move between pages.
        if (canScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * Not gated by canScroll, so pages can still be changed in code while swiping is off.
     */
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

}
