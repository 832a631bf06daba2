package com.prilavia.hospital.activity;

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
		// 130 is View.FOCUS_DOWN.
		listener.activity.scrollView.fullScroll(130);
	}
}
