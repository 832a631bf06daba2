/*
 * Shows one expert's picture, name and title, taken from a list passed in the arguments. initData
 * reads "position" and "expertlist", fills the views and makes the whole root layout clickable
 * through ExpertClickListener. This is why initListener adds nothing.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.model.ExpertDetailInfo;

import java.util.ArrayList;

public class ExpertFragment extends BaseFragment {
    private LinearLayout rootLayout;
    private ImageView avatar;
    private TextView nameView;
    private TextView titleView;
    ArrayList<ExpertDetailInfo> expertList;
    int position;

    @Override
    public void initView() {
        rootLayout = findViewTyped(R.id.rootview);
        avatar = findViewTyped(R.id.iv_expert_img);
        nameView = findViewTyped(R.id.tv_expert_name);
        titleView = findViewTyped(R.id.tv_expert_title);
    }

    @Override
    public void initData() {
        // getInt returns 0 when "position" is missing, so the first expert is shown. A position
        // past the end of the list throws on get.
        position = getArguments().getInt("position");
        expertList = (ArrayList<ExpertDetailInfo>) getArguments().getSerializable("expertlist");
        imageLoader.load(getActivity(), expertList.get(position).img, avatar);
        nameView.setText(expertList.get(position).name);
        titleView.setText(expertList.get(position).title);
        rootLayout.setOnClickListener(new ExpertClickListener(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_expert;
    }

    @Override
    public void onClick(View v) {
    }
}
