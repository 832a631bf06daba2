package com.prilavia.hospital.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.v;

import com.prilavia.hospital.fragments.ForceLoginFragment;

/**
 * Supplies 3 ForceLoginFragment pages.
 */
class ForceLoginPagerAdapter extends ag
{
	final ForceLoginActivity activity;

	public ForceLoginPagerAdapter(ForceLoginActivity forceloginactivity, v v)
	{
		super(v);
		activity = forceloginactivity;
	}

	@Override
	public int b()
	{
		return 3;
	}

	@Override
	public Fragment a(int i)
	{
		// Builds a new fragment on every call. Its only input is "index".
		ForceLoginFragment forceloginfragment = new ForceLoginFragment();
		Bundle bundle = new Bundle();
		// The index is stored as a String, for example "2", not as an int.
		bundle.putString("index", "" + i);
		forceloginfragment.g(bundle);
		return forceloginfragment;
	}
}
