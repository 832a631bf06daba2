package com.prilavia.hospital;

import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.v;

public class HomePagerAdapter extends ag {

    final HomeActivity activity;

    public HomePagerAdapter(HomeActivity activity, v fm) {
        super(fm);
        this.activity = activity;
    }

    // Always report positions as changed so pages are recreated on refresh
    @Override
    public int a(Object object) {
        return -2;
    }

    @Override
    public Fragment a(int position) {
        // Positions index activity.fragments directly, so the list order decides which fragment
        // each position returns.
        return activity.fragments.get(position);
    }

    @Override
    public int b() {
        // The page count is the list size at the moment of the call.
        return activity.fragments.size();
    }

}
