/*
 * Moves the selected dot on the force-login pager. Page indexes 0 to 2 each pass their matching
 * point image to selectPoint, other indexes do nothing, and scroll callbacks are ignored.
 */
package com.prilavia.hospital.activity;

class ForceLoginPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final ForceLoginActivity activity;

    ForceLoginPageListener(ForceLoginActivity forceloginactivity)
    {
        activity = forceloginactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // The three cases match the three pages ForceLoginPagerAdapter reports.
        switch(i)
        {
        case 0:
            activity.selectPoint(activity.pointImage1);
            return;

        case 1:
            activity.selectPoint(activity.pointImage2);
            return;

        case 2:
            activity.selectPoint(activity.pointImage3);
            return;
        }
    }
}
