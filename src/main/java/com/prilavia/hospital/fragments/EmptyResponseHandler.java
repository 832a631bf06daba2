/*
 * A callback bound to a CounselorOrderFragment; it overrides nothing, so responses get
 * ResultCallback's default handling.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.manager.ResultCallback;

class EmptyResponseHandler extends ResultCallback {

    final CounselorOrderFragment orderFragment;

    EmptyResponseHandler(CounselorOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }
}
