package com.prilavia.hospital.activity;

/**
 * 轮播图翻到下一页
 */
class ArticleRotateTask
        implements Runnable
{

    final ArticleActivity activity;

    ArticleRotateTask(ArticleActivity articleActivity)
    {
        activity = articleActivity;
    }

    @Override
    public void run()
    {
        synchronized (activity.pager)
        {
            // The index wraps at the number of banners: with four, 3 becomes 0. An empty message then
            // goes to the handler.
            activity.pageIndex = activity.hotList.isEmpty() ? 0 : (1 + activity.pageIndex) % activity.hotList.size();
            activity.handler.obtainMessage().sendToTarget();
        }
    }
}
