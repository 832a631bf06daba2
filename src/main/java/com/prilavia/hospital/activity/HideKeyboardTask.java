/*
 * Runnable that hides the soft keyboard of the expert detail screen, using the application window
 * token of the activity's decor view.
 */
package com.prilavia.hospital.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 自动隐藏输入法
 */
class HideKeyboardTask implements Runnable
{
	final ExpertDetailActivity activity;
	HideKeyboardTask(ExpertDetailActivity expertdetailactivity)
	{
		activity = expertdetailactivity;
	}

	@Override
	public void run()
	{
		InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags of 0 hide the keyboard however it was opened.
		inputmethodmanager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getApplicationWindowToken(), 0);
	}
}
