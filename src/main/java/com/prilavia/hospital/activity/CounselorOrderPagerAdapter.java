/*
 * Supplies two order list pages, each a new CounselorOrderFragment that is told its type through
 * the "type" argument.
 */
package com.prilavia.hospital.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavia.hospital.fragments.CounselorOrderFragment;

/**
 * 咨询订单列表分页adapter
 */
class CounselorOrderPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final CounselorOrderActivity activity;

    public CounselorOrderPagerAdapter(CounselorOrderActivity activity1, android.support.v4.app.FragmentManager fm) {
        super(fm);
        activity = activity1;
    }

    @Override
    public Fragment getItem(int position) {
        String stype;
        CounselorOrderFragment fragment = new CounselorOrderFragment();
        // The type is the one-based page number as text: position 0 gives "1" and position 1 gives
        // "2". It must stay in step with getCount.
        stype = (position + 1) + "";

        Bundle args = new Bundle();
        args.putString("type", stype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
