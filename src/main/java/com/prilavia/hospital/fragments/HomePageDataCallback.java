/*
 * Spreads one HomePageBannerInfo response across HomeNewPageFragment. It sets the scrolling
 * messages, banners, news, expert grid, video, visitor count and the digit counter. After storing
 * the data it redraws the articles, starts the message scrolling and passes isMIA to
 * showMiaDialog. Its Handler is bound to the thread that creates the callback and posts
 * CountBounceRunnable, which reaches the fragment through this callback's fragment field.
 */
package com.prilavia.hospital.fragments;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.HomePageBannerInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class HomePageDataCallback extends ResultCallback {

    private Handler handler = new Handler();

    final HomeNewPageFragment fragment;

    HomePageDataCallback(HomeNewPageFragment mFragment) {

        fragment = mFragment;

    }

    @Override
    public void onResult(int resultCode, String msg, Result result) {

        super.onResult(resultCode, msg, result);

        fragment.scrollMessages = ((HomePageBannerInfo) result).msg.msg;
        fragment.bannerList = ((HomePageBannerInfo) result).banner;
        fragment.newsList = ((HomePageBannerInfo) result).news;
        // expertList is cleared and refilled in place, so the grid adapter is notified about the
        // same list object it already holds.
        fragment.expertList.clear();
        fragment.expertList.addAll(((HomePageBannerInfo) result).xpert);
        Log.d("HomeExpertAdapter","home===expertList"+fragment.expertList.toString());
        fragment.expertGridAdapter.notifyDataSetChanged();

        fragment.video = ((HomePageBannerInfo) result).video;
        // The page is returned to the top each time new content arrives.
        fragment.scrollView.scrollTo(0, 0);
        fragment.testCountView.setText(((HomePageBannerInfo) result).visitnum + "人已完成测试");

        fragment.renderArticles();

        showCount(((HomePageBannerInfo) result).savenums);

        // startScrolling runs after scrollMessages has been assigned. ScrollInfoTickHandler takes
        // the tick count modulo that list's size, so the response must supply at least one
        // message.
        fragment.startScrolling();

        fragment.showMiaDialog(((HomePageBannerInfo) result).isMIA);
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
    }

    /**
     * Builds one item_home_count view per character of nums; for example, "1234" gives four views
     * showing 1, 2, 3 and 4. Removing all views first stops a reload from adding to the old
     * digits.
     */
    private void showCount(String nums) {

        fragment.wanhuiCountLayout.removeAllViews();

        for (int i = 0; i < nums.length(); i++) {

            View countView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_home_count, null);
            TextView countText = (TextView) countView.findViewById(R.id.tv_count);
            countText.setText(nums.charAt(i) + "");
            fragment.wanhuiCountLayout.addView(countView);
        }

        // The bounce starts 3 seconds after the digits are laid out.
        handler.postDelayed(new CountBounceRunnable(this), 3000);

    }
}
