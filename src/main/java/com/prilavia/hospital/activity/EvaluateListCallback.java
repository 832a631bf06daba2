/*
 * Merges one page of evaluations into EvaluateActivity's list and settles the refresh and loading
 * views. Page 1 replaces the list and later pages append. The refresh, load-more and retry
 * listeners set page before requesting, so they decide whether the reply replaces or appends.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class EvaluateListCallback extends ResultCallback {
    final EvaluateActivity activity;

    EvaluateListCallback(EvaluateActivity evaluateactivity) {
        activity = evaluateactivity;
    }

    @Override
    public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
        activity.refreshLayout.finishRefresh();
        // Both paths stop the refresh animation; failure sets loading type 2 and success type 3.
        activity.loadingLayout.setLoadingType(2);
    }

    @Override
    public void onListResult(int i, String s, List<? extends Result> list) {
        super.onListResult(i, s, list);
        ArrayList results = (ArrayList) list;
        if (results != null && results.size() > 0) {
            if (activity.page == 1) {
                activity.evaluateList.clear();
            }
            activity.evaluateList.addAll(results);
            activity.adapter.notifyDataSetChanged();
            // Page moves on only after a non-empty batch, so an empty reply asks for the same page
            // next time.
            activity.page = activity.page + 1;
        }
        activity.refreshLayout.finishRefresh();
        activity.loadingLayout.setLoadingType(3);
        // A batch of fewer than 10 items, including an empty or null one, is taken as the last page.
        if (results == null || results.size() < 10) {
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.setEnd("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
        }
    }
}
