/*
 * Holds the tip text, time text and connecting line of one progress row, all looked up once when
 * the row is created.
 */
package com.prilavia.hospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.R;

public class ProgressStepViewHolder extends RecyclerView.ViewHolder
{

    /**
     * Kept from the creating adapter; the fields shown here do not read it.
     */
    final ProgressStepAdapter adapter;
    TextView tipView;
    TextView timeView;
    ImageView lineView;

    public ProgressStepViewHolder(ProgressStepAdapter progressStepAdapter, View view)
    {
        super(view);
        adapter = progressStepAdapter;
        // The IDs must exist in item_yuyue_detail.
        tipView = (TextView) view.findViewById(R.id.tv_time_step_tip);
        timeView = (TextView) view.findViewById(R.id.tv_time_step);
        lineView = (ImageView) view.findViewById(R.id.iv_bottom_step);
    }
}
