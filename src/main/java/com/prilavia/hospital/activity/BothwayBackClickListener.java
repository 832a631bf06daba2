package com.prilavia.hospital.activity;

import android.view.View;

class BothwayBackClickListener implements android.view.View.OnClickListener
{

    final BothwayCallbackActivity activity;

    BothwayBackClickListener(BothwayCallbackActivity bothwayCallbackActivity)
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
