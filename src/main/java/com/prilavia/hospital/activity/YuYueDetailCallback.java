package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.YuYueDetailInfo;

import cz.msebera.android.httpclient.Header;

import java.util.List;

class YuYueDetailCallback extends ResultCallback
{

    final YuYueDetailActivity activity;

    YuYueDetailCallback(YuYueDetailActivity yuYueDetailActivity2)
    {
        activity = yuYueDetailActivity2;
    }

    @Override
    public void onListResult(int i, String s, List<? extends Result> list)
    {
        super.onListResult(i, s, list);
        // Only the first item of the list becomes the detail. The detail
        // and progress are shown before loading type 3 is set. An empty list sets type 2, as a
        // failure does.
        if (list.size() > 0)
        {
            activity.detail = (YuYueDetailInfo) list.get(0);
            activity.showDetail();
            activity.buildProgress();
            activity.loadingLayout.setLoadingType(3);
        } else
        {
            activity.loadingLayout.setLoadingType(2);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable)
    {
        super.onFailure(i, headers, responseBody, throwable);
        activity.loadingLayout.setLoadingType(2);
    }
}
