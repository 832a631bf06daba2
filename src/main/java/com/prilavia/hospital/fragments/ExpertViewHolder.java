/*
 * Caches the views of one item_emotional_expert row by id, so ExpertAdapter.bindHolder can fill
 * them and attach a click listener to itemLayout.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;

class ExpertViewHolder extends RecyclerView.ViewHolder {

    final ExpertAdapter adapter;
    /**
     * itemLayout is the container for the whole row and receives the tap. zxNum shows the
     * consultation count and tags shows the joined specialties.
     */
    RelativeLayout itemLayout;
    RoundedImageView avatar;
    TextView name;
    TextView zxNum;
    TextView tags;
    TextView intro;

    public ExpertViewHolder(ExpertAdapter mAdapter, View rootView) {
        super(rootView);
        adapter = mAdapter;
        itemLayout = (RelativeLayout) rootView.findViewById(R.id.rl_item_expert);
        avatar = (RoundedImageView) rootView.findViewById(R.id.iv_expert);
        name = (TextView) rootView.findViewById(R.id.tv_expert_name);
        zxNum = (TextView) rootView.findViewById(R.id.tv_expert_zxnum);
        tags = (TextView) rootView.findViewById(R.id.tv_expert_lable);
        intro = (TextView) rootView.findViewById(R.id.tv_expert_introduce);
    }


}
