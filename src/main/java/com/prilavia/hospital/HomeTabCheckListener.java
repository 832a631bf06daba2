/*
 * Maps the checked bottom tab to its page. For home, chat and my it logs an analytics event,
 * highlights the tab through selectTab and moves the pager to index 0, 1 or 3.
 */
package com.prilavia.hospital;

import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;

class HomeTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final HomeActivity activity;

    HomeTabCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.main_tab_home:
                MobclickAgent.onEvent(activity, "A");
                activity. selectTab(activity.homeTab);
                activity.viewPager.setCurrentItem(0);
                break;

            case R.id.main_tab_chat:
                MobclickAgent.onEvent(activity, "B");
                activity.selectTab(activity.chatTab);
                activity.viewPager.setCurrentItem(1);
                break;

            // Redeem only restyles the tab: it logs no event and leaves the pager where it is, so
            // index 2 is never selected from here.
            case R.id.main_tab_redeem:
                activity.selectTab(activity.redeemTab);
                break;

            case R.id.main_tab_my:
                MobclickAgent.onEvent(activity, "C");
                activity.selectTab(activity.myTab);
                activity.viewPager.setCurrentItem(3);
                break;
        }
    }

}
