/*
 * Base callback whose methods are empty defaults, so subclasses override only the outcomes they
 * need.
 */
package com.prilavia.hospital.manager;

import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ResultCallback {
	
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error){
	}

	public void onResult(int statusCode, String content, Result result){
	}
	
	public void onListResult(int statusCode, String content, List<? extends Result> result){
	}

}
