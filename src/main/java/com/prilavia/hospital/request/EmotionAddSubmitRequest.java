/*
 * Sends userid, pid and content to the emotion addsubmit endpoint and parses the reply as
 * ResponseObject<AddSubmit>; it matches AddCommentRequest without the star and signa params.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AddSubmit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EmotionAddSubmitRequest extends Request {
    public EmotionAddSubmitRequest(Activity context,String userid,String pid, String content) {
        super(context);
        params.put("userid",userid);
        params.put("pid",pid);
        params.put("content",content);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<AddSubmit>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=emotion&a=addsubmit";
    }
}
