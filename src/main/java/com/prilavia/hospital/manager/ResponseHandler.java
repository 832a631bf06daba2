/*
 * Turns a raw HTTP reply into ResultCallback calls. On success it logs the request and body,
 * clears the pending entry, and drops the reply if the request's activity is finishing. It then
 * parses the JSON twice: first as ResponseBase to check the code, then as the request's declared
 * list or object type. A non-success code shows the server message, and needLogin also opens the
 * forced-login screen; an HTTP failure is forwarded to onFailure and shows a network toast.
 */
package com.prilavia.hospital.manager;

import android.app.Activity;
import android.content.Context;

import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.config.ResultCodes;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.request.Request;
import com.prilavia.hospital.request.ResponseBase;
import com.prilavia.hospital.request.ResponseList;
import com.prilavia.hospital.request.ResponseObject;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

class ResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final HttpManager manager;
    private Request request;
    private ResultCallback callback;

    public ResponseHandler(HttpManager httpManager, Request request, ResultCallback callback) {
        manager = httpManager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        try {
            com.orhanobut.logger.Logger.d(request.getUrl() + "&" + request.getParams().toString() + " #### \n");
            // new String(byte[]) decodes with the platform's default charset.
            String response = new String(responseBody);
            com.orhanobut.logger.Logger.json(response);
            if (callback != null) {
                // Removed before the finishing check, so ignored replies also leave
                // pendingRequests.
                manager.pendingRequests.remove(request.getUrl() + "?" + request.getParams().toString());
                // A finishing activity gets no callback at all, neither a result nor a failure.
                if( request.getActivity().isFinishing()){
                    //如果活动结束了，直接无视接口返回
                    return;
                }
                // Gson returns null for an empty body, which is reported as a failure; malformed
                // JSON throws and reaches the catch block below.
                ResponseBase responseBase = manager.gson.fromJson(response, ResponseBase.class);
                if (responseBase == null) {
                    callback.onFailure(-1, null, null, null);
                } else if (!handleResultCode(request.activity, responseBase.code, responseBase.message)) {
                    callback.onFailure(-1, null, null, null);
                } else if (request.isList()) {
                    // getType() must describe a ResponseList type, or the assignment throws
                    // ClassCastException, which the catch block turns into onFailure.
                    ResponseList responseList = manager.gson.fromJson(response, request.getType());
                    if (callback != null && responseList != null) {
                        // On a non-success code the callback gets an empty list rather than
                        // whatever the server sent.
                        if(responseList.code != ResultCodes.success){
                            responseList.result = new ArrayList<Result>();
                        }
                        callback.onListResult(responseList.code, responseList.message, responseList.result);
                    } else {
                        callback.onFailure(-1, null, null, null);
                    }
                } else {
                    ResponseObject responseObject = manager.gson.fromJson(response, request.getType());
                    if (callback != null && responseObject != null) {
                        if(responseObject.code != ResultCodes.success){
                            responseObject.result = new Result();
                        }
                        callback.onResult(responseObject.code, responseObject.message, responseObject.result);
                    } else {
                        callback.onFailure(-1, null, null, null);
                    }
                }
            }
        } catch (RuntimeException e) {
            // 处理解析失败的情况
            callback.onFailure(-1, null, null, null);
            // Any RuntimeException thrown inside the try, including one thrown by the callback's
            // own onResult or onListResult, ends here as onFailure plus this toast.
            AppUtils.showToast("json 解析错误");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Removes the pending entry even when callback is null, unlike onSuccess.
        manager.pendingRequests.remove(request.getUrl() + "?" + request.getParams().toString());
        if (callback != null) {
            callback.onFailure(statusCode, headers, responseBody, error);
        }

        // Shown for every HTTP failure, whether or not a callback is set.
        AppUtils.showToast("啊哦~网络开小差了");
    }

    /**
     * Returns true only for ResultCodes.success; any other code toasts resultMsg and returns
     * false. For needLogin, context must be an Activity for the cast.
     */
    public boolean handleResultCode(Context context, long resultCode, String resultMsg) {
        if (resultCode == ResultCodes.success) {
            return true;
        } else {
            AppUtils.showToast(resultMsg);
            if (resultCode == ResultCodes.needLogin) {
                ForceLoginActivity.start((Activity) context);
            } else if (resultCode == ResultCodes.silent) {
                // ignore
            }
            return false;
        }
    }
}
