/*
 * Runnable that scrolls the limited-time detail screen's scroll view fully down; it reaches the
 * view through the touch listener that posts it.
 */
package com.prilavia.hospital.activity;

import android.view.View;

/**
 * 滑动到底部
 */
class ScrollToBottomTask implements Runnable
{
	final ScrollToBottomTouchListener listener;
	ScrollToBottomTask(ScrollToBottomTouchListener scrollbottomtouchlistener)
	{
		listener = scrollbottomtouchlistener;
	}

	@Override
	public void run()
	{
		listener.activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
