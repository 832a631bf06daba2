package com.prilavia.hospital.activity;

import android.view.View;

class BothwayCreateOrderClickListener implements android.view.View.OnClickListener
{

    final BothwayCallbackActivity activity;

    BothwayCreateOrderClickListener(BothwayCallbackActivity bothwayCallbackActivity)
    {
        activity = bothwayCallbackActivity;
    }

    @Override
    public void onClick(View view)
    {
        // The click only calls addDial, and the view argument is unused.
        activity.addDial();
    }
}
