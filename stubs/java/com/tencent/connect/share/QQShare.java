// Stand-in for the QQ open SDK's com.tencent.connect.share.QQShare (not served): the QQ share
// client for a token. The app only keeps one; it never shares through it.
package com.tencent.connect.share;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class QQShare {
    private final Context context;
    private final QQToken token;

    public QQShare(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }
}
