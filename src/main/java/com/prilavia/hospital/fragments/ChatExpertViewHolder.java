/*
 * Caches the views of one expert row in a RecyclerView list: the constructor looks up each child
 * by id once, so binding code can set them directly, and it keeps the ChatAdapter that created it.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;

class ChatExpertViewHolder extends RecyclerView.ViewHolder {
    LinearLayout introduceLayout;
    RoundedImageView expertImage;
    TextView nameText,orderCountText,labelText,introduceText;
    TextView localText;

    final ChatAdapter adapter;

    /**
     * Each cast assumes the inflated row has that id with that view class. If an id is missing,
     * its field stays null.
     */
    public ChatExpertViewHolder(ChatAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        expertImage = (RoundedImageView) itemView.findViewById(R.id.iv_expert);
        nameText = (TextView) itemView.findViewById(R.id.tv_expert_name);
        orderCountText = (TextView) itemView.findViewById(R.id.tv_expert_zxnum);
        labelText = (TextView) itemView.findViewById(R.id.tv_expert_lable);
        introduceText = (TextView) itemView.findViewById(R.id.tv_expert_introduce);
        localText = (TextView) itemView.findViewById(R.id.tv_list_local);
        introduceLayout = (LinearLayout) itemView.findViewById(R.id.ll_expert_introduce);
    }
}
