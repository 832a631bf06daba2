/*
 * Two-tab screen for the counselor's orders, in progress and done, backed by a ViewPager. initData
 * builds two CounselorOrderFragment instances, gives the pager an adapter bound to this activity,
 * and sizes the tab indicator. Tab clicks set the page directly, and a page-change listener bound
 * to this activity reacts to swipes.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.fragments.CounselorOrderFragment;

import java.util.ArrayList;

public class CounselorOrderActivity extends BaseActivity  {

    private ViewPager viewPager;
    TextView ingTab, doneTab;
    private ImageView indicator;
    LinearLayout indicatorLayout;
    /**
     * Filled with exactly two fragments in initData.
     */
    private ArrayList<CounselorOrderFragment> fragments;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CounselorOrderActivity.class));
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ingTab = (TextView) findViewById(R.id.tv_yuyue_ing);
        doneTab = (TextView) findViewById(R.id.tv_yuyue_done);
        indicator = (ImageView) findViewById(R.id.iv_line);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_line);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CounselorOrderFragment fragment = new CounselorOrderFragment();
            fragments.add(fragment);
        }
        viewPager.setAdapter(new CounselorOrderPagerAdapter(CounselorOrderActivity.this, getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
        // either fragment.
        viewPager.setOffscreenPageLimit(2);
        // The indicator takes the measured pixel width of the in-progress label plus 10 px, so a
        // 180 px label gives 190 px. Its container is half the screen, one tab's share: 540 px on
        // a 1080 px screen.
        int ingTabWidth = (int) ingTab.getPaint().measureText("进行中的订单");
        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        indicatorParams.width = ingTabWidth + 10;
        indicator.setLayoutParams(indicatorParams);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorLayout.getLayoutParams();
        layoutParams.width = AppUtils.getScreenWidth(CounselorOrderActivity.this) / 2;
        indicatorLayout.setLayoutParams(layoutParams);
    }

    @Override
    public String getTitleText() {
        return "我的订单";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        ingTab.setOnClickListener(this);
        doneTab.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new CounselorPageChangeListener(CounselorOrderActivity.this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counselor_order;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The in-progress tab is page 0 and the done tab page 1; the back item closes the
            // screen.
            case R.id.tv_yuyue_ing:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_yuyue_done:
                viewPager.setCurrentItem(1);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

}
