/*
 * Dialog callback for commenting on an expert. Confirming sends an EmotionAddSubmitRequest with
 * the saved user id, the activity's pid and the typed text. The dialog is handed to
 * CommentSubmitCallback so the reply can close it.
 */
package com.prilavia.hospital.activity;

import android.app.Dialog;

import com.prilavia.hospital.dialog.DialogCallback;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.request.EmotionAddSubmitRequest;

class ExpertDetailCommentListener
    implements DialogCallback
{

    final ExpertDetailActivity activity;

    ExpertDetailCommentListener(ExpertDetailActivity expertdetailactivity)
    {
        activity = expertdetailactivity;
    }

    @Override
    public void onDialogClosed(Dialog dialog)
    {
        // A plain close schedules the same delayed keyboard hiding that a successful submit does.
        activity.scheduleHideKeyboard();
    }

    @Override
    public void onDialogConfirmed(Dialog dialog, String s)
    {
        // The dialog stays open while the request runs.
        activity.requestManager.get(new EmotionAddSubmitRequest(activity, ConfigPrefs.getInstance(activity).getUserId(), activity.pid, s), new CommentSubmitCallback(this, dialog));
    }
}
