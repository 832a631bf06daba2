package com.prilavia.hospital.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.model.ExpertDetailInfo;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ExpertViewHolder2) viewHolder, i);
    }

    public void bindHolder(ExpertViewHolder2 expertViewHolder2, int i) {
        fragment.imageLoader.loadWithTransform(fragment.getActivity(), ((ExpertDetailInfo) fragment.expertList.get(i)).img, expertViewHolder2.expertImage, new CornerRadiusTransform(fragment.getActivity(), 5));
        expertViewHolder2.nameText.setText(((ExpertDetailInfo) fragment.expertList.get(i)).name);
        expertViewHolder2.orderCountText.setText(((ExpertDetailInfo) fragment.expertList.get(i)).people + "咨询");
        expertViewHolder2.localText.setText(((ExpertDetailInfo) fragment.expertList.get(i)).area);

        if(((ExpertDetailInfo) fragment.expertList.get(i)).msg != null && ((ExpertDetailInfo) fragment.expertList.get(i)).msg.size() > 0) {
            expertViewHolder2.introduceLayout.removeAllViews();
            for(int k = 0 ; k < ((ExpertDetailInfo) fragment.expertList.get(i)).msg.size() ; k++) {
                View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_introduce,null);
                TextView introduceText = (TextView)view.findViewById(R.id.tv_levelinfo);
                introduceText.setText(((ExpertDetailInfo) fragment.expertList.get(i)).msg.get(k).levelinfo);
                expertViewHolder2.introduceLayout.addView(view);
            }
            expertViewHolder2.introduceLayout.setVisibility(View.VISIBLE);
            expertViewHolder2.introduceText.setVisibility(View.GONE);
        }else {
            expertViewHolder2.introduceLayout.setVisibility(View.GONE);
            expertViewHolder2.introduceText.setVisibility(View.VISIBLE);
            expertViewHolder2.introduceText.setText(((ExpertDetailInfo) fragment.expertList.get(i)).title);
        }


        StringBuffer specialty = new StringBuffer();
        for (int j = 0; j < ((ExpertDetailInfo) fragment.expertList.get(i)).specialty.size(); j++) {
            specialty.append(((ExpertDetailInfo) fragment.expertList.get(i)).specialty.get(j));
            if (j != ((ExpertDetailInfo) fragment.expertList.get(i)).specialty.size() - 1) {
                specialty.append("  |  ");
            }
        }
        if (!AppUtils.isEmpty(specialty.toString())) {
            expertViewHolder2.labelText.setText(specialty.toString());
        } else {
            expertViewHolder2.labelText.setText("");
        }
        expertViewHolder2.itemView.setOnClickListener(new ExpertDetailClickListener(this, i));
    }

    public ExpertViewHolder2 newHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emotional_expert, viewGroup, false);
        return new ExpertViewHolder2(this, view);
    }
}
