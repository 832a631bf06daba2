/*
 * Builds the profile update call with one of two parameter sets: a push info string alone, or
 * nickname and gender with an optional avatar file. Both read the reply as a ResponseObject of
 * UserLoginInfo from the user update action.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.model.UserLoginInfo;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;

public class UserUpdateRequest extends Request {

    /**
     * Sends only pushinfo; nickname, gender and avatar are left out of this call.
     */
    public UserUpdateRequest(Activity activity, String pushInfo) {
        super(activity);
        params.put("pushinfo", pushInfo);
    }

    public UserUpdateRequest(Activity activity, String nickName, String gender, String storepath) {
        super(activity);
        params.put("nickname", nickName);
        params.put("gender", gender);
        try {
            // With an empty path no avatar entry is added, so only nickname and gender go out.
            if (!AppUtils.isEmpty(storepath)) {
                // The file is put in as an open stream under the fixed name avatar.jpg, whatever
                // the real file is called.
                params.put("avatar", new FileInputStream(storepath), "avatar.jpg");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<UserLoginInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=user&a=update";
    }

}
