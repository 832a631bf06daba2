package com.prilavia.hospital.activity;

import android.app.Dialog;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

/**
 * Result of submitting a comment from the dialog.
 */
class CommentSubmitCallback extends ResultCallback
{
	final ExpertDetailCommentListener listener;
	final Dialog dialog;
	CommentSubmitCallback(ExpertDetailCommentListener commentListener, Dialog dialog)
	{
		listener = commentListener;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable)
	{
		// On failure the dialog is not dismissed and stays open.
		super.onFailure(i, headers, bytes, throwable);
	}

	@Override
	public void onResult(int i, String s, Result result)
	{
		super.onResult(i, s, result);
		// The toast and the keyboard hiding come before dismiss, and success is the only path that closes
		// the dialog.
		AppUtils.showToast("提交成功");
		listener.activity.scheduleHideKeyboard();
		dialog.dismiss();
	}
}
