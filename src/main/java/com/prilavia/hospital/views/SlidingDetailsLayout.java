/*
 * Stacks its children vertically, each the full size of the layout, and switches between page 0
 * and page 1 by scrolling its own content. A vertical move is intercepted only when the current
 * page cannot scroll further that way; the finger is then tracked, and release starts a 300 ms
 * Scroller animation to the chosen page. position changes only when that animation ends in
 * computeScroll(). A listener, if set, hears onStart when a drag begins, onStop and possibly
 * onReset on release, then onTabSelected and onEnd once the scroll settles.
 */
package com.prilavia.hospital.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-size pages, the first child above the second. Pulling up at the bottom edge of page 0
 * slides to page 1; pulling down at the top edge of page 1 slides back. A drag shorter than a
 * sixth of the height springs back to the page it started from.
 */
public class SlidingDetailsLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    private TabChangeListener listener;
    private int position = 0;
    /**
     * Page chosen on release; it is copied into position only when the animation finishes.
     */
    private int targetPosition = 0;
    private boolean dragging = false;
    private float downY;
    /**
     * Finger y when the drag began, so the content does not jump by the touch-slop distance
     * crossed before the drag started.
     */
    private float dragStartY;

    public SlidingDetailsLayout(Context context) {
        this(context, null);
    }

    public SlidingDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPositionChangeListener(TabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans i*height to (i+1)*height; with height 1000, page 1 shows when scrollY
            // is 1000.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Re-aligns to the current page after a size change, unless a drag or an animation owns
        // the scroll offset.
        if (changed && !dragging && scroller.isFinished()) {
            scrollTo(0, position * height);
        }
    }

    /**
     * A vertical move starts a drag only away from the current page, and only when that page
     * cannot scroll further in the finger's direction.
     */
    private boolean canDrag(float dy) {
        if (getChildCount() < 2 || Math.abs(dy) < touchSlop || !scroller.isFinished()) {
            return false;
        }
        View page = getChildAt(position);
        if (position == 0) {
            // On page 0 only an upward move (negative dy) made while the page sits at its bottom
            // edge counts.
            return dy < 0 && !page.canScrollVertically(1);
        }
        return dy > 0 && !page.canScrollVertically(-1);
    }

    private void startDrag(float y) {
        dragging = true;
        dragStartY = y;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canDrag(ev.getY() - downY)) {
                    startDrag(ev.getY());
                }
                break;
        }
        // Once this returns true, the child gets a cancel and the rest of the gesture comes to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claims the gesture so that moves reach this view when no child took the down
                // event.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canDrag(ev.getY() - downY)) {
                    startDrag(ev.getY());
                }
                if (dragging) {
                    // E.g. position 1, height 1000, dragStartY 300, finger at 500: offset 800,
                    // then clamped to 0..height.
                    int offset = position * getHeight() + (int) (dragStartY - ev.getY());
                    scrollTo(0, Math.max(0, Math.min(getHeight(), offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (listener != null) {
            listener.onStop();
        }
        int moved = Math.abs(getScrollY() - position * getHeight());
        // A move beyond a sixth of the height flips the page: with height 1200, 201 px or more
        // switches, while 200 springs back.
        targetPosition = moved > getHeight() / 6 ? 1 - position : position;
        if (targetPosition == position && listener != null) {
            listener.onReset();
        }
        // Animates from the current offset to the target page over 300 ms; computeScroll() drives
        // each frame.
        scroller.startScroll(0, getScrollY(), 0, targetPosition * getHeight() - getScrollY(), 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                // onTabSelected fires even when the page did not change, after a spring-back.
                position = targetPosition;
                if (listener != null) {
                    listener.onTabSelected(position);
                    listener.onEnd();
                }
            }
        }
    }
}
