/*
 * Opens the tapped article from activity.cachedList in WebViewActivity.
 */
package com.prilavia.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

class ArticleItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final ArticleActivity activity;

    ArticleItemClickListener(ArticleActivity articleActivity)
    {
        activity = articleActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The clicked position is shifted down by one before indexing cachedList, so list position
        // 1 opens item 0.
        WebViewActivity.startWithTitle(activity.activity, activity.cachedList.get(i - 1).url, false);
    }
}
