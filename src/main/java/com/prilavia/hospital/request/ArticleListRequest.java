/*
 * Fetches one page from the emotion caselists endpoint; the page number travels as a String param,
 * and the reply is parsed as a single ResponseObject<ArticleListInfo>, not a ResponseList.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.ArticleListInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ArticleListRequest extends Request {
    public ArticleListRequest(Activity context,String page) {
        super(context);
        params.put("page",page);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<ArticleListInfo>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=emotion&a=caselists";
    }
}
