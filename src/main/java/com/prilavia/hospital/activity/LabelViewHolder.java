package com.prilavia.hospital.activity;

import android.widget.TextView;

/**
 * Caches the label TextView of one assessment-label row, kept as the row view's tag.
 */
class LabelViewHolder {

    final LabelAdapter adapter;
    TextView label;

    LabelViewHolder(LabelAdapter adapter) {
        this.adapter = adapter;
    }
}
