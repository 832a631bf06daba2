/*
 * Holds the views of one item_my_appointment row. They are looked up by id once, in the
 * constructor, so AppointmentAdapter.bindHolder can refill them on each rebind without searching
 * the layout again.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;

class AppointmentViewHolder extends RecyclerView.ViewHolder{

    final AppointmentAdapter adapter;

    /**
     * The expert's picture, name, specialty tags, title line and top divider. bindHolder hides the
     * divider on the first row only.
     */
    RoundedImageView expertImage;
    TextView expertName;
    TextView expertTags;
    TextView expertIntro;
    ImageView divider;

    /**
     * The appointment time, type and content, filled from exeTime, type and server. progressButton
     * is a TextView used as a button; bindHolder sets its label and click listener for each row.
     */
    TextView appointTime;
    TextView appointType;
    TextView appointContent;
    TextView progressButton;

    public AppointmentViewHolder(AppointmentAdapter mAdapter, View rootView) {
        // super(rootView) hands the row's root view to RecyclerView before the child views are
        // looked up in it.
        super(rootView);
        adapter = mAdapter;
        expertImage = (RoundedImageView) rootView.findViewById(R.id.iv_expert);
        expertName = (TextView) rootView.findViewById(R.id.tv_expert_name);
        expertTags = (TextView) rootView.findViewById(R.id.tv_expert_lable);
        expertIntro = (TextView) rootView.findViewById(R.id.tv_expert_introduce);
        divider = (ImageView) rootView.findViewById(R.id.iv_line);

        appointTime = (TextView) rootView.findViewById(R.id.tv_yuyue_time);
        appointType = (TextView) rootView.findViewById(R.id.tv_yuyue_type);
        appointContent = (TextView) rootView.findViewById(R.id.tv_yuyue_content);
        progressButton = (TextView) rootView.findViewById(R.id.tv_yuyue_progress);

    }


}
