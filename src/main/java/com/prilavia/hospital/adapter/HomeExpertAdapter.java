/*
 * Binds expert records to list rows and shows at most the first six. Each row gets avatar, name,
 * consult and rating counts, plus either the first message highlighted with an icon or the
 * expert's title in gray. Rows are recycled through an ExpertViewHolder kept in each view's tag.
 */
package com.prilavia.hospital.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeExpertAdapter extends BaseAdapter {
    /**
     * The caller's list itself is kept, not a copy, so the caller's later changes show up after
     * the adapter is notified.
     */
    private ArrayList<ExpertDetailInfo> experts;

    public HomeExpertAdapter(ArrayList<ExpertDetailInfo> list) {
        this.experts = list;
        // A null list throws NullPointerException here, before any row is built.
        Log.d("HomeExpertAdapter", "expertList" + list.toString());
    }

    @Override
    public int getCount() {
        // Caps the count at six: 9 experts give 6 and 4 give 4, so entries past index 5 are never
        // shown.
        return experts.size() <= 6 ? experts.size() : 6;
    }

    @Override
    public Object getItem(int i) {
        return experts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertViewHolder holder;
        if (convertView == null) {
            holder = new ExpertViewHolder(this);
            // Inflated with a null parent, so the row root's layout_ attributes are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_expert, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_expert_name);
            holder.msgView = (TextView) convertView
                    .findViewById(R.id.tv_expert_msg);
            holder.ratingView = (TextView) convertView.findViewById(R.id.tv_expert_pingjia);
            holder.avatarView = (RoundedImageView) convertView
                    .findViewById(R.id.iv_expert_img);
            // Storing the holder in the tag lets the else branch recover it from a recycled view.
            convertView.setTag(holder);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }
        // The placeholder shows the default icon until the image loads, and it replaces any avatar
        // left from the row's earlier use.
        Glide.with(parent.getContext())
                .load(experts.get(position).img)
                .placeholder(R.drawable.icon_qinggan)
                .crossFade()
                .into(holder.avatarView);
        holder.nameView.setText(experts.get(position).name);
        // Example: people 12 and comment_num 3 give "12咨询  |  3评价".
        holder.ratingView.setText(experts.get(position).people + "咨询  |  " +
                experts.get(position).comment_num + "评价");
        // A null or empty msg list falls back to the title; otherwise only the first message's
        // levelinfo is shown.
        if (experts.get(position).msg != null && experts.get(position).msg.size() > 0) {
            holder.msgView.setText(experts.get(position).msg.get(0).levelinfo);
            holder.msgView.setTextColor(Color.parseColor("#ff6f32"));
            Drawable drawable = parent.getContext().getResources()
                    .getDrawable(R.drawable.icon_biezhen);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
            // first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            holder.msgView.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.msgView.setText(experts.get(position).title);
            holder.msgView.setTextColor(Color.parseColor("#aaaaaa"));
            // A recycled row may still carry the orange text and icon from a message row, so this
            // branch resets both.
            holder.msgView.setCompoundDrawables(null, null, null, null);
        }
        return convertView;
    }
}
