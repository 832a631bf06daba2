// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken (not served): the app id a QQ
// client works for.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
