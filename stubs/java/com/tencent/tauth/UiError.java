// Stand-in for the QQ open SDK's com.tencent.tauth.UiError (not served): the error a QQ request
// reports to IUiListener.onError. The app only names the type.
package com.tencent.tauth;

public class UiError {
}
