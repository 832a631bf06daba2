/*
 * QQ UI listener that ignores completion, errors and cancellation; ShareHelper keeps one as
 * qqListener.
 */
package com.prilavia.hospital.share.sdk;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QQShareListener implements IUiListener {

    @Override
    public void onComplete(Object objModel) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
