/*
 * Load-more hook that requests evaluations for the current page, the value EvaluateListCallback
 * last advanced.
 */
package com.prilavia.hospital.activity;

class EvaluateLoadMoreListener
    implements com.cjj.loadmore.OnLoadMoreListener
{

    final EvaluateActivity activity;

    EvaluateLoadMoreListener(EvaluateActivity evaluateactivity)
    {
        activity = evaluateactivity;
    }

    @Override
    public void onLoadMore()
    {
        activity.requestEvaluations();
    }
}
