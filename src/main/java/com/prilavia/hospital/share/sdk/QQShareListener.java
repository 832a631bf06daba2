package com.prilavia.hospital.share.sdk;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Shared QQ listener; all three callbacks ignore what they receive.
 */
final class QQShareListener implements IUiListener {

    @Override
    public void a(Object objModel) {
    }

    @Override
    public void a(UiError uiError) {
    }

    @Override
    public void a() {
    }
}
