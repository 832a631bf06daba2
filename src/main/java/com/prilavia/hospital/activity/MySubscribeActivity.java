/*
 * Shows two tabs, the YuYueIngFragment page and the CallRecordFragment page, in a pager with an
 * underline, and tapping a label moves the pager to its tab. initData sizes the underline, fills
 * fragments in that order, and gives the pager an adapter that receives this activity.
 * SubscribePageChangeListener follows swipes.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.fragments.CallRecordFragment;
import com.prilavia.hospital.fragments.YuYueIngFragment;

import java.util.ArrayList;

public class MySubscribeActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MySubscribeActivity.class);
        activity.startActivity(intent);
    }

    private ViewPager viewPager;
    TextView ingText;
    TextView callRecordText;
    private ImageView lineImage;
    LinearLayout lineLayout;

    @Override
    public void initViews() {
        viewPager = (ViewPager)findViewById(R.id.vp_pager);
        ingText = (TextView) findViewById(R.id.tv_yuyue_ing);
        callRecordText = (TextView) findViewById(R.id.tv_call_record);
        lineImage = (ImageView) findViewById(R.id.iv_line);
        lineLayout = (LinearLayout)findViewById(R.id.ll_line);
    }

    /**
     * Pager order: index 0 matches the first label and index 1 the second, as onClick expects.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        viewPager.setAdapter(new SubscribePagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);

        // The underline is the measured label text width plus 10 pixels, so text 120 pixels wide
        // gives 130.
        int ingLength = (int) ingText.getPaint().measureText("进行中的预约");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineImage.getLayoutParams();
        params.width = ingLength + 10;
        lineImage.setLayoutParams(params);

        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams)lineLayout.getLayoutParams();
        // Half the screen width per tab slot, 540 pixels on a 1080-pixel screen.
        lineParams.width = AppUtils.getScreenWidth(this)/2;
        lineLayout.setLayoutParams(lineParams);

        YuYueIngFragment yuYueIngFragment = new YuYueIngFragment();
        fragments.add(yuYueIngFragment);
        CallRecordFragment callRecordFragment = new CallRecordFragment();
        fragments.add(callRecordFragment);

        // This adapter is set after fragments holds both entries and replaces the one set above.
        viewPager.setAdapter(new SubscribePagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);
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
        callRecordText.setOnClickListener(this);
        // The listener receives this activity; ingText, callRecordText and lineLayout are
        // package-private and so can be reached from it.
        viewPager.setOnPageChangeListener(new SubscribePageChangeListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_yuyue_ing:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_call_record:
                viewPager.setCurrentItem(1);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
}
