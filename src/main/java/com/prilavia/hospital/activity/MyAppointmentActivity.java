/*
 * Shows appointments in two swipeable tabs with an underline under the tab labels, and tapping a
 * label moves the pager to that tab. initData builds the two fragments, hands the pager an adapter
 * that receives this activity, and sizes the underline, while MyAppointmentPageListener receives
 * this activity to follow page changes. Views must be bound in initViews before initData measures
 * and resizes them.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.fragments.MyAppointmentFragment;

import java.util.ArrayList;

public class MyAppointmentActivity extends BaseActivity {

    private ViewPager viewPager;
    TextView ingText;
    TextView doneText;
    private ImageView lineImage;
    LinearLayout lineLayout;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyAppointmentActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Holds the tab fragments in pager order: index 0 is the page opened by the first label and
     * index 1 the page opened by the second. It stays null until initData fills it.
     */
    ArrayList<MyAppointmentFragment> fragments;

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ingText = (TextView) findViewById(R.id.tv_yuyue_ing);
        doneText = (TextView) findViewById(R.id.tv_yuyue_done);
        lineImage = (ImageView) findViewById(R.id.iv_line);
        lineLayout = (LinearLayout)findViewById(R.id.ll_line);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MyAppointmentFragment orderFragment = new MyAppointmentFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its index as a string under "status", so the first gets "0"
            // and the second "1".
            bundle.putString("status", i + "");
            orderFragment.setArguments(bundle);

            fragments.add(orderFragment);
        }
        viewPager.setAdapter(new MyAppointmentPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);

        // The underline is the measured label text width plus 10 pixels, so a text 120 pixels wide
        // gives a 130-pixel line.
        int ingLength = (int) ingText.getPaint().measureText("进行中的预约");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineImage.getLayoutParams();
        params.width = ingLength + 10;
        lineImage.setLayoutParams(params);

        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
        // The underline's container takes half the screen, one slot per tab; on a 1080-pixel
        // screen that is 540.
        lineParams.width = AppUtils.getScreenWidth(this) / 2;
        lineLayout.setLayoutParams(lineParams);
    }

    @Override
    public String getTitleText() {
        return "我的预约";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        ingText.setOnClickListener(this);
        doneText.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new MyAppointmentPageListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
