/*
 * Calls the config index endpoint with no params of its own and has the reply parsed as
 * ResponseObject<ConfigInfo>; only the Activity is needed.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.ConfigInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ConfigRequest extends Request{

	public ConfigRequest(Activity context) {
		super(context);
	}

	@Override
	public Type getType() {
		return new TypeToken<ResponseObject<ConfigInfo>>(){}.getType();
	}

	@Override
	public String getUrl() {
		return getCommonUrl()+"c=config&a=index";
	}

}
