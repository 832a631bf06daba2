package com.prilavia.hospital.views;

/**
 * Events of a SlidingDetailsLayout page switch. Position 0 is the top page, 1 the details page.
 */
public interface TabChangeListener {
    /** A drag past a page edge has begun. */
    void onStart();

    /** The layout has settled on a page. */
    void onTabSelected(int position);

    /** The finger was lifted after dragging. */
    void onStop();

    /** The drag was too short and the layout springs back to the same page. */
    void onReset();

    /** The slide animation has ended. */
    void onEnd();
}
