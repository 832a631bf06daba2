/*
 * Handles the dialog buttons for HomeNewPageFragment. Confirming opens WebViewActivity at a fixed
 * auto-login address, and declining runs only the base class behaviour.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.dialog.DialogButtonListener;

class AutoLoginListener extends DialogButtonListener {

    final HomeNewPageFragment fragment;

    AutoLoginListener(HomeNewPageFragment mFragment) {

        fragment = mFragment;
    }

    @Override
    public void onSuccess(me.drakeet.materialdialog.MaterialDialog response) {

        // The base handler runs first; the web page is opened after it returns.
        super.onSuccess(response);

        WebViewActivity.start(fragment.getActivity(), "http://test.service.example/specialty_test/www/www/ajax/action.php?_act=autologin");
    }

    @Override
    public void onFailure(me.drakeet.materialdialog.MaterialDialog response) {
        super.onFailure(response);

    }
}
