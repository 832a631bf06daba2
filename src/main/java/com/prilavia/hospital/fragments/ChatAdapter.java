/*
 * Shows the fragment's expert list in a RecyclerView. newHolder inflates an item_emotional_expert
 * row, and bindHolder fills it with a rounded avatar, name, people count, area, either a stack of
 * inflated introduction lines or a single title line, and a joined specialty label, then sets a
 * click listener that opens the expert's detail screen. It reads the fragment's list directly and
 * keeps no copy, so the list must be changed before notifying.
 */
package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.views.CornerRadiusTransform;

class ChatAdapter extends RecyclerView.Adapter {
    final ChatFragment fragment;

    ChatAdapter(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.expertList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChatExpertViewHolder) holder, position);
    }

    public void bindHolder(ChatExpertViewHolder holder, int position) {
        // The avatar is loaded through the fragment's shared image loader with a corner radius
        // transform of 5.
        fragment.imageLoader.loadWithTransform(fragment.getActivity(), fragment.expertList.get(position).img, holder.expertImage, new CornerRadiusTransform(fragment.getActivity(), 5));
        holder.nameText.setText(fragment.expertList.get(position).name);
        holder.orderCountText.setText(fragment.expertList.get(position).people + "咨询");
        holder.localText.setText(fragment.expertList.get(position).area);

        if(fragment.expertList.get(position).msg != null && fragment.expertList.get(position).msg.size() > 0) {
            // Holders are recycled, so lines added for a previous expert must be removed first; an
            // expert with 3 msg entries ends up with exactly 3 inflated lines.
            holder.introduceLayout.removeAllViews();
            for(int k = 0 ; k < fragment.expertList.get(position).msg.size() ; k++) {
                View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_introduce,null);
                TextView introduceText = (TextView)view.findViewById(R.id.tv_levelinfo);
                introduceText.setText(fragment.expertList.get(position).msg.get(k).levelinfo);
                holder.introduceLayout.addView(view);
            }
            holder.introduceLayout.setVisibility(View.VISIBLE);
            holder.introduceText.setVisibility(View.GONE);
        }else {
            holder.introduceLayout.setVisibility(View.GONE);
            holder.introduceText.setVisibility(View.VISIBLE);
            holder.introduceText.setText(fragment.expertList.get(position).title);
        }


        // Joins the specialties with a padded bar and no separator after the last, so [A, B, C]
        // becomes "A  |  B  |  C" and a single entry stays as it is.
        StringBuffer specialty = new StringBuffer();
        for (int j = 0; j < fragment.expertList.get(position).specialty.size(); j++) {
            specialty.append(fragment.expertList.get(position).specialty.get(j));
            if (j != fragment.expertList.get(position).specialty.size() - 1) {
                specialty.append("  |  ");
            }
        }
        // An empty specialty list yields an empty string, which clears any label left over from a
        // recycled row.
        if (!AppUtils.isEmpty(specialty.toString())) {
            holder.labelText.setText(specialty.toString());
        } else {
            holder.labelText.setText("");
        }
        holder.itemView.setOnClickListener(new ExpertDetailClickListener(this, position));
    }

    public ChatExpertViewHolder newHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotional_expert, parent, false);
        return new ChatExpertViewHolder(this, view);
    }
}
