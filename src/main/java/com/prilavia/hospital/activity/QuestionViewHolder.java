/*
 * Caches the icon and the two text views of one question row; QuestionTagAdapter stores it as the
 * row view's tag.
 */
package com.prilavia.hospital.activity;

import android.widget.ImageView;
import android.widget.TextView;

class QuestionViewHolder {
    private final QuestionTagAdapter adapter;

    QuestionViewHolder(QuestionTagAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView icon;
    public TextView oneText;
    public TextView twoText;
}
