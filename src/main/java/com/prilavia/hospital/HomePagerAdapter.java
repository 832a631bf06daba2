/*
 * Feeds the home ViewPager from the activity's fragments list, reading the list on every call, so
 * count and items follow whatever the list holds.
 */
package com.prilavia.hospital;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

public class HomePagerAdapter extends FragmentPagerAdapter {

    final HomeActivity activity;

    public HomePagerAdapter(HomeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    // Always report positions as changed so pages are recreated on refresh
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie within the list; FragmentPagerAdapter calls this only when it has no
        // fragment yet for that slot.
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

}
