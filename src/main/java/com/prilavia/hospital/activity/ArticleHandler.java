/*
 * Moves the article pager to the page index the activity currently holds whenever any message
 * arrives; the message content is ignored.
 */
package com.prilavia.hospital.activity;

import android.os.Handler;
import android.os.Message;

class ArticleHandler extends Handler {

    final ArticleActivity articleActivity;

    ArticleHandler(ArticleActivity articleActivity1) {
        super();
        articleActivity = articleActivity1;
    }

    @Override
    public void handleMessage(Message msg) {
        articleActivity.pager.setCurrentItem(articleActivity.pageIndex);
    }
}
