// Stand-in for me.imid.swipebacklayout.lib.SwipeBackLayout (SwipeBackLayout library, not served):
// wraps an activity's window content; a touch that starts within the edge size of the left edge
// and is dragged right past a third of the width finishes the activity. An edge size of 0 turns
// the gesture off.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    /** Edge size before setEdgeSize, in dp. */
    private static final int DEFAULT_EDGE_SIZE_DP = 20;

    private final int touchSlop;
    private int edgeSize;
    private int trackedEdges = EDGE_LEFT;
    private Activity activity;

    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (DEFAULT_EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Width in pixels of the strip along the edge where a swipe may start; 0 turns swiping off.
     */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    /**
     * The edges a swipe may start from; only EDGE_LEFT is tracked.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackedEdges = edgeFlags;
    }

    /**
     * Moves the window's content (the decor's child) into this layout and this layout into the
     * decor, so it sees every touch; views are still found through the window as before.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    private boolean swipeEnabled() {
        return edgeSize > 0 && (trackedEdges & EDGE_LEFT) != 0 && activity != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keep it if it started at the edge.
                startTracking(event);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                if (dragging) {
                    getChildAt(0).setTranslationX(Math.max(0f, event.getX() - downX));
                }
                return tracking;
            case MotionEvent.ACTION_UP:
                if (dragging && event.getX() - downX > getWidth() / 3f) {
                    // The content stays where the swipe left it while the activity closes.
                    tracking = false;
                    dragging = false;
                    activity.finish();
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
            default:
                return tracking;
        }
    }

    private void startTracking(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        tracking = downX <= edgeSize;
        dragging = false;
    }

    /**
     * A tracked touch becomes a swipe once it moves right more than the touch slop, and more
     * sideways than up or down.
     */
    private void checkDragStart(MotionEvent event) {
        if (tracking && !dragging) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (dx > touchSlop && dx > Math.abs(dy)) {
                dragging = true;
            }
        }
    }

    private void reset() {
        if (dragging && getChildCount() > 0) {
            getChildAt(0).setTranslationX(0f);
        }
        tracking = false;
        dragging = false;
    }
}
