/*
 * Handles a pull-to-refresh on the article list by restarting paging at page 1 and requesting
 * articles again.
 */
package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class ArticleRefreshListener implements JellyRefreshLayout.JellyRefreshListener {

    final ArticleActivity activity;

    ArticleRefreshListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {
        // Clears the list's finished flag before the page is reset, so the restarted list is not
        // treated as done.
        activity.listView.setRoutineFinished(false);
        activity.page = 1;
        activity.requestArticles();
    }

}
