/*
 * Caches the three TextViews of one call-record row in the subscription details list.
 */
package com.prilavia.hospital.activity;

import android.widget.TextView;

class SubscribeItemHolder {

    final SubscribeDetailsActivity activity;
    public TextView numberView;
    public TextView timeView;
    public TextView durationView;

    SubscribeItemHolder(SubscribeDetailsActivity activity) {
        this.activity = activity;
    }
}
