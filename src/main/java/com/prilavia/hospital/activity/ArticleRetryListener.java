package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

class ArticleRetryListener implements RetryListener
{

    final ArticleActivity activity;

    ArticleRetryListener(ArticleActivity articleActivity)
    {
        activity = articleActivity;
    }

    @Override
    public void onRetry()
    {
        // The page resets to 1 before requestArticles, so a retry never continues from a later page.
        activity.page = 1;
        activity.requestArticles();
    }
}
