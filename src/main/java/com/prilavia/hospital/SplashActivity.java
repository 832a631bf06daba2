/*
 * Full-screen splash that closes on its own after 3000 ms through SplashFinishRunnable, or earlier
 * when the jump text is tapped. onDestroy removes every pending callback, so the delayed runnable
 * does not run after an early finish. Each resume calls ConfigManager.initConfig.
 */
package com.prilavia.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilavia.hospital.activity.BaseActivity;
import com.prilavia.hospital.manager.ConfigManager;

public class SplashActivity extends BaseActivity {

    /**
     * Created during field initialization, so it posts to the thread that constructs the activity.
     */
    private Handler handler = new Handler();

    private TextView jumpText;
    /**
     * Never read. The automatic close is driven by the 3000 ms delay in
     * initData.
     */
    private int countdown = 3;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        jumpText = (TextView) findViewById(R.id.tv_splash_jump);
    }

    @Override
    public void initData() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Posted on each initData call. Cancellation relies on onDestroy.
        handler.postDelayed(new SplashFinishRunnable(this), 3000);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void setListeners() {
        jumpText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_splash_jump:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes all pending callbacks and messages, including the delayed finish.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConfigManager.getInstance(this).initConfig();
    }

}
