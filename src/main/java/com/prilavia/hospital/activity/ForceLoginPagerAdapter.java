/*
 * Supplies exactly three pages; each is a new ForceLoginFragment whose index argument is the page
 * position.
 */
package com.prilavia.hospital.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.prilavia.hospital.fragments.ForceLoginFragment;

class ForceLoginPagerAdapter extends FragmentPagerAdapter
{
	final ForceLoginActivity activity;

	public ForceLoginPagerAdapter(ForceLoginActivity forceloginactivity, FragmentManager fm)
	{
		super(fm);
		activity = forceloginactivity;
	}

	@Override
	public int getCount()
	{
		return 3;
	}

	@Override
	public Fragment getItem(int i)
	{
		ForceLoginFragment forceloginfragment = new ForceLoginFragment();
		Bundle bundle = new Bundle();
		// The position is stored as a string, so position 1 becomes "1" and the fragment must read
		// it with getString.
		bundle.putString("index", "" + i);
		forceloginfragment.setArguments(bundle);
		return forceloginfragment;
	}
}
