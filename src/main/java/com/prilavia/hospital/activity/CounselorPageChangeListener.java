/*
 * Keeps the two tab labels and the sliding indicator in step with the pager. onPageSelected swaps
 * the highlight color between the tabs, while onPageScrolled moves the indicator's left margin as
 * the pages are dragged.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.prilavia.hospital.dialog.AppUtils;

/**
 * 切换页面时更新标签颜色，并让指示条跟随滑动
 */
class CounselorPageChangeListener
        implements ViewPager.OnPageChangeListener
{

    final CounselorOrderActivity activity;

    CounselorPageChangeListener(CounselorOrderActivity counselorOrderActivity)
    {
        activity = counselorOrderActivity;
    }

    @Override
    public void onPageSelected(int i)
    {
        // Page 0 highlights ingTab and page 1 highlights doneTab. Any other index changes no
        // color.
        switch (i)
        {
            case 0:
                activity.ingTab.setTextColor(Color.parseColor("#ff6f32"));
                activity.doneTab.setTextColor(Color.parseColor("#1a1a1a"));
                return;

            case 1:
                activity.ingTab.setTextColor(Color.parseColor("#1a1a1a"));
                activity.doneTab.setTextColor(Color.parseColor("#ff6f32"));
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
        ViewGroup.MarginLayoutParams marginlayoutparams = (ViewGroup.MarginLayoutParams) activity.indicatorLayout.getLayoutParams();
        // Each page moves the indicator by half the screen width. For example, with a width of
        // 1080, page 0 scrolled halfway (i 0, f 0.5) gives 540 × 0.5 = 270.
        marginlayoutparams.leftMargin = (int) (AppUtils.getScreenWidth(activity.activity) / 2 * (i + f));
        activity.indicatorLayout.setLayoutParams(marginlayoutparams);
    }

    /**
     * Scroll state changes need no handling here.
     */
    @Override
    public void onPageScrollStateChanged(int i)
    {
    }
}
