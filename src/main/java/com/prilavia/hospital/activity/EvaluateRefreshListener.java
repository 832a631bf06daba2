/*
 * Pull-to-refresh hook: it puts the list footer back into loading, resets page to 1 and requests
 * again, so the reply replaces the list instead of appending.
 */
package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class EvaluateRefreshListener
    implements JellyRefreshLayout.JellyRefreshListener
{

    final EvaluateActivity activity;

    EvaluateRefreshListener(EvaluateActivity evaluateactivity)
    {
        activity = evaluateactivity;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyrefreshlayout)
    {
        activity.recyclerView.setLoading();
        activity.page = 1;
        activity.requestEvaluations();
    }
}
