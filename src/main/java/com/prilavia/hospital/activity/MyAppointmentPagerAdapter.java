/*
 * Pager adapter that serves the activity's fragments list directly, so page count and order follow
 * that list, which must be filled before the pager asks for pages.
 */
package com.prilavia.hospital.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

public class MyAppointmentPagerAdapter extends FragmentPagerAdapter
{

	final MyAppointmentActivity activity;

	public MyAppointmentPagerAdapter(MyAppointmentActivity myappointmentactivity, FragmentManager fm)
	{
		super(fm);
		activity = myappointmentactivity;
	}

	@Override
	public int getCount()
	{
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int i)
	{
		return activity.fragments.get(i);
	}
}
