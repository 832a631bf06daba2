/*
 * A ResultCallback holding its CounselorOrderDetailActivity; it overrides nothing, so each result
 * gets ResultCallback's default handling.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;

class CounselorDialCallback extends ResultCallback {

    final CounselorOrderDetailActivity activity;
    CounselorDialCallback(CounselorOrderDetailActivity activity1) {
        super();
        activity = activity1;
    }

}
