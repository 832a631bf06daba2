/*
 * Calls the upgrade index endpoint with no params of its own and has the reply parsed as
 * ResponseObject<CheckUpdateInfo>; only the Activity is needed to build it.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.CheckUpdateInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CheckUpdateRequest extends Request{

	public CheckUpdateRequest(Activity context) {
		super(context);
	}

	@Override
	public Type getType() {
		return new TypeToken<ResponseObject<CheckUpdateInfo>>(){}.getType();
	}

	@Override
	public String getUrl() {
		return getCommonUrl()+"c=upgrade&a=index";
	}

}
