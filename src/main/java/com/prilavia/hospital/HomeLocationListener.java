/*
 * Receives location fixes and saves latitude and longitude as strings in ConfigPrefs for the
 * activity's context. A null fix is skipped, leaving the stored values unchanged.
 */
package com.prilavia.hospital;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.prilavia.hospital.manager.ConfigPrefs;

class HomeLocationListener implements BDLocationListener {
	final HomeActivity activity;

	HomeLocationListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation != null) {
			Log.d("BDLocation", "" + bdLocation.getLocType());

			ConfigPrefs.getInstance(activity).setLatitude("" + bdLocation.getLatitude());
			ConfigPrefs.getInstance(activity).setLongitude("" + bdLocation.getLongitude());
		}
	}
}
