/*
 * Puts the postion value into params, builds the URL by appending /banner/get to the common URL,
 * and types the reply as ResponseList<AdvertInfo>, with isList returning true.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AdvertInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AdvertRequest extends Request{

	public AdvertRequest(Activity context,String postion) {
		super(context);
		params.put("postion", postion);
	}

	@Override
	public Type getType() {
		return new TypeToken<ResponseList<AdvertInfo>>(){}.getType();
	}

	@Override
	public String getUrl() {
		return getCommonUrl()+"/banner/get";
	}

	@Override
	public boolean isList() {
		return true;
	}

}
