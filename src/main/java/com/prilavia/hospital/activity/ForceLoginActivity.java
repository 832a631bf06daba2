/*
 * Shows a three-page pager with a dot indicator and two buttons that open registration or phone
 * login, and the back key does not close it. initViews binds the views, initData attaches the
 * pager adapter, and setListeners wires the buttons and a page listener that receives this
 * activity. The views must therefore be bound before the other two steps run. selectPoint is the
 * hook for moving the highlighted dot.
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

public class ForceLoginActivity extends BaseActivity {

    private ViewPager viewPager;
    private LinearLayout registLayout;
    private LinearLayout loginLayout;
    private ForceLoginPagerAdapter pagerAdapter;
    ImageView pointImage1;
    ImageView pointImage2;
    ImageView pointImage3;
    private TextView registText;
    private TextView loginText;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForceLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Resets all three dots to the unselected drawable before marking current, so exactly one dot
     * looks selected whatever was highlighted before; current should be one of the three point
     * images.
     */
    void selectPoint(ImageView current) {
        pointImage1.setBackgroundResource(R.drawable.login_point_unsel);
        pointImage2.setBackgroundResource(R.drawable.login_point_unsel);
        pointImage3.setBackgroundResource(R.drawable.login_point_unsel);
        current.setBackgroundResource(R.drawable.login_point_sel);
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findView(R.id.viewpager);
        pointImage1 = (ImageView) findView(R.id.iv_point1);
        pointImage2 = (ImageView) findView(R.id.iv_point2);
        pointImage3 = (ImageView) findView(R.id.iv_point3);
        registLayout = (LinearLayout) findView(R.id.ll_phone_regist);
        loginLayout = (LinearLayout) findView(R.id.ll_phone_login);
        registText = (TextView) findView(R.id.tv_regist);
        loginText = (TextView) findView(R.id.tv_login);
    }

    @Override
    public void initData() {
        pagerAdapter = new ForceLoginPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on either side of the current one alive instead of recreating
        // them while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void setListeners() {
        registLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ForceLoginPageListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_force_login;
    }


    /**
     * Left empty so the back key does nothing here and this screen is not closed by it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone_regist:
                RegisterActivity.start(ForceLoginActivity.this);
                break;
            case R.id.ll_phone_login:
                LoginActivity.start(ForceLoginActivity.this);
                break;
        }
    }
}
