/*
 * Shows the captcha countdown on getAgainView, where each message's what is the number of seconds
 * left.
 */
package com.prilavia.hospital.activity;

import android.os.Handler;
import android.os.Message;

import com.prilavia.hospital.R;

/**
 * 验证码倒计时显示，message.what 为剩余秒数
 */
class CountdownHandler extends Handler
{

    final AuthCodeActivity activity;

    CountdownHandler(AuthCodeActivity authCodeActivity)
    {
        activity = authCodeActivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Every message first shows the remaining seconds, disables the view and greys it out. A
        // count of 0 is then overridden below.
        activity.getAgainView.setText((new StringBuilder()).append(message.what).append("秒后可重新获取验证码").toString());
        activity.getAgainView.setEnabled(false);
        activity.getAgainView.setTextColor(activity.getResources().getColor(R.color.captchacolor));
        // At zero the view is re-enabled, takes the theme color and invites a new request.
        if (message.what == 0)
        {
            activity.getAgainView.setTextColor(activity.getResources().getColor(R.color.theme_color));
            activity.getAgainView.setEnabled(true);
            activity.getAgainView.setText("点击重新获取");
        }
    }
}
