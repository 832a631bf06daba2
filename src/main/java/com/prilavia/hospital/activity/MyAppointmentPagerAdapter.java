package com.prilavia.hospital.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.v;

/**
 * The page count and the pages both come from activity.fragments, so positions stay in step.
 */
public class MyAppointmentPagerAdapter extends ag
{

	final MyAppointmentActivity activity;

	public MyAppointmentPagerAdapter(MyAppointmentActivity myappointmentactivity, v v)
	{
		super(v);
		activity = myappointmentactivity;
	}

	@Override
	public int b()
	{
		return activity.fragments.size();
	}

	@Override
	public Fragment a(int i)
	{
		return (Fragment)activity.fragments.get(i);
	}
}
