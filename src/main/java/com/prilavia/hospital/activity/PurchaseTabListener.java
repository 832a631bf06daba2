/*
 * Switches between PurchaseActivity's two title layouts when a tab is selected; the other
 * TabChangeListener callbacks do nothing.
 */
package com.prilavia.hospital.activity;

import android.view.View;

import com.prilavia.hospital.views.TabChangeListener;

class PurchaseTabListener implements TabChangeListener {
    private final PurchaseActivity activity;

    PurchaseTabListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onTabSelected(int position) {
        // Tab 0 shows titleOneLayout and every other index shows titleTwoLayout, so exactly one of
        // the two is visible after any selection.
        if (position == 0) {
            activity.titleOneLayout.setVisibility(View.VISIBLE);
            activity.titleTwoLayout.setVisibility(View.GONE);
        } else {
            activity.titleOneLayout.setVisibility(View.GONE);
            activity.titleTwoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onEnd() {

    }
}
