/*
 * Caches the four views of one expert row, so HomeExpertAdapter can refill a recycled row without
 * looking them up again.
 */
package com.prilavia.hospital.adapter;

import android.widget.TextView;

import com.prilavia.hospital.views.roundedimageview.RoundedImageView;

class ExpertViewHolder {
    final HomeExpertAdapter adapter;
    TextView nameView;
    TextView msgView;
    TextView ratingView;
    RoundedImageView avatarView;

    ExpertViewHolder(HomeExpertAdapter adapter) {
        this.adapter = adapter;
    }
}
