/*
 * Asks the article screen to request articles again when the list's load-more is retried; it keeps
 * the current page number as it is.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.LoadMoreListener;

class ArticleReloadListener implements LoadMoreListener {

    final ArticleActivity activity;

    ArticleReloadListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.requestArticles();
    }

}
