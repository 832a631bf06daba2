/*
 * Shows one banner picture from a list passed in the arguments and, when tapped, opens a screen
 * chosen by that banner's type. initData reads the "index" and "bannerlist" arguments and loads
 * the image. onClick later reuses the same position and list, so both must stay set for the life
 * of the fragment.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.widget.ImageView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.prilavia.hospital.activity.ExpertLimitTimeDetailActivity;
import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.model.BannerInfo;

import java.util.ArrayList;

public class AdvertPicFragment extends BaseFragment {
    private int position;
    private ArrayList<BannerInfo> bannerList = new ArrayList<>();
    private ImageView bannerImage;

    @Override
    public void initView() {
        bannerImage = findViewTyped(R.id.iv_banner_pic);
    }

    @Override
    public void initData() {
        // The argument comes back as an Object and is unboxed here, so a missing "index" key
        // throws. The index must also lie inside bannerList, or the get calls here and in onClick
        // throw.
        position = (int) getArguments().get("index");
        bannerList = (ArrayList<BannerInfo>) getArguments().get("bannerlist");
        imageLoader.load(getActivity(), bannerList.get(position).img, bannerImage);
    }

    @Override
    public void initListener() {
        bannerImage.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_advert;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_banner_pic:
                // Types "0" and "3" both open a web view at jumpid, and "3" goes through
                // startWithTitle with false. "1" opens the expert detail screen, and "2" opens the
                // limited-time screen with 0L. Any other type, null included, does nothing.
                if ("0".equals(bannerList.get(position).type)) {
                    WebViewActivity.start(getActivity(), bannerList.get(position).jumpid);
                } else if ("1".equals(bannerList.get(position).type)) {
                    ExpertDetailActivity.start(getActivity(), bannerList.get(position).jumpid);
                } else if ("2".equals(bannerList.get(position).type)) {
                    ExpertLimitTimeDetailActivity.start(getActivity(), bannerList.get(position).jumpid, 0L);
                } else if ("3".equals(bannerList.get(position).type)) {
                    WebViewActivity.startWithTitle(getActivity(), bannerList.get(position).jumpid, false);
                }
                break;
        }
    }
}
