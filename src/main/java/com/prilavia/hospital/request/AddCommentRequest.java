/*
 * Describes the add-comment call: the constructor stores userid, pid, star, signa and the comment
 * text as params, and the reply from the emotion addcomment endpoint is parsed as
 * ResponseObject<AddSubmit>.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AddSubmit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AddCommentRequest extends Request{

	public AddCommentRequest(Activity context,String userid,String pid,int star,String signa,String content) {
		super(context);
		params.put("userid", userid);
		params.put("pid", pid);
		// star is the only int value here; the rest are Strings.
		params.put("star", star);
		params.put("signa", signa);
		params.put("content", content);
	}

	@Override
	public Type getType() {
		return new TypeToken<ResponseObject<AddSubmit>>(){}.getType();
	}

	@Override
	public String getUrl() {
		return getCommonUrl()+"c=emotion&a=addcomment";
	}

}
