package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class ArticleRefreshListener implements uk.co.imallan.jellyrefresh.e {

    final ArticleActivity activity;

    ArticleRefreshListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JellyRefreshLayout jellyRefreshLayout) {
        activity.listView.setisRoutineFinished(false);
        activity.page = 1;
        activity.initSwipeBack();
    }

}
