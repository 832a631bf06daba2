/*
 * Holds the three child views of one article row so ArticleListAdapter can rebind them.
 */
package com.prilavia.hospital.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleViewHolder
{

    final ArticleActivity activity;
    /**
     * Filled once when the row is inflated, and read again on reuse.
     */
    public ImageView iconView;
    public TextView readView;
    public TextView titleView;

    ArticleViewHolder(ArticleActivity articleActivity)
    {
        activity = articleActivity;
    }
}
