/*
 * FragmentPagerAdapter over MySubscribeActivity's fragments list: each page returns the fragment
 * already stored at that index, and the page count follows the list's size.
 */
package com.prilavia.hospital.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SubscribePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final MySubscribeActivity activity;

    public SubscribePagerAdapter(MySubscribeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
