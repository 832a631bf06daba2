package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;

class CounselorOrderDetailEmptyCallback extends ResultCallback {

    final CounselorOrderDetailActivity activity;
    CounselorOrderDetailEmptyCallback(CounselorOrderDetailActivity activity1) {
        super();
        activity = activity1;
    }

}
