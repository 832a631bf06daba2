/*
 * Retries a failed load from page 1 through loadPage, so AppointmentListCallback clears the list
 * and refills it.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class AppointmentRetryListener implements RetryListener {

    final MyAppointmentFragment fragment;

    AppointmentRetryListener(MyAppointmentFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onRetry() {

        fragment.page = 1;
        fragment.loadPage();
    }
}
