/*
 * Shared base for the app's screens. onCreate inflates the layout a subclass names, calls its
 * initViews, initData and setListeners hooks in that order, and only then builds the title bar,
 * tints the status bar, sets the swipe-back edge and initialises JPush. Subclasses shape the title
 * bar by overriding getter hooks whose defaults of null or 0 hide each element. Title bar views
 * use the activity itself as click listener, so a subclass's onClick receives their ids. onPause
 * and onResume forward the lifecycle to the push and analytics libraries.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.manager.ImageLoader;
import com.statusbar.tint.StatusBarTint;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity implements OnClickListener {

    public ImageLoader config = ImageLoader.getInstance();
    public HttpManager requestManager = HttpManager.getInstance();
    /**
     * Set to this at the start of onCreate and null before then, so isLoggedIn and anything else
     * reading it must run after onCreate begins.
     */
    public Activity activity;

    private TextView titleView;

    private void initSwipeBack() {
        SwipeBackLayout layout = getSwipeBackLayout();
        if (isSwipeBackEnabled()) {
            // A 200 px touch edge on the left starts swipe-back; an edge of 0 leaves no area to
            // start the gesture, which turns it off.
            layout.setEdgeSize(200);
        } else {
            layout.setEdgeSize(0);
        }
        layout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    private void initTitleBar() {
        // 左上角返回
        View leftLayout = findViewById(R.id.title_back);
        ImageView iconBack = (ImageView) findViewById(R.id.iv_title_back_image);
        // Each element is shown only when its hook gives a value and its views exist in the
        // layout; otherwise its container, if present, is hidden. A layout without these ids
        // passes through untouched.
        if (getBackIcon() != 0 && leftLayout != null && iconBack != null) {
            iconBack.setImageResource(getBackIcon());
            leftLayout.setOnClickListener(this);
        } else {
            if (leftLayout != null) {
                leftLayout.setVisibility(View.GONE);
            }
        }

        /*标题栏*/
        titleView = (TextView) findViewById(R.id.title_content);
        if (getTitleText() != null && titleView != null) {
            titleView.setText(getTitleText());
        } else {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }

        /*关闭*/
        TextView closeView = (TextView) findViewById(R.id.title_colse);
        if (getCloseText() != null && closeView != null) {
            // The close view is the only element made visible explicitly, so it shows even if the
            // layout starts it hidden.
            closeView.setVisibility(View.VISIBLE);
            closeView.setText(getCloseText());
            closeView.setOnClickListener(this);
        } else {
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
        }

        /*右上角 图标*/
        View rightIconLayout = findViewById(R.id.title_ritht_image);
        ImageView rightImageView = (ImageView) findViewById(R.id.iv_title_right_image);
        if (getRightIcon() != 0 && rightIconLayout != null && rightImageView != null) {
            rightImageView.setImageResource(getRightIcon());
            rightIconLayout.setOnClickListener(this);
        } else {
            if (rightIconLayout != null) {
                rightIconLayout.setVisibility(View.GONE);
            }
        }

        /*右上角 文字*/
        View rightLayout = findViewById(R.id.title_ritht_text);
        TextView rightTextView = (TextView) findViewById(R.id.tv_title_right_text);
        if (getRightText() != null && rightLayout != null && rightTextView != null) {
            rightTextView.setText(getRightText());
            rightLayout.setOnClickListener(this);
        } else {
            if (rightLayout != null) {
                rightLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unchecked cast: T is inferred from the assignment, and a wrong type fails with
     * ClassCastException at the caller.
     */
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Does nothing until initTitleBar has found titleView, so calls from initViews or initData are
     * lost; it also reveals a title the bar had hidden.
     */
    public void setTitleText(String titleText) {
        if (titleView != null) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public abstract void initViews();

    public abstract void initData();

    public String getTitleText() {
        return null;
    }

    public String getCloseText() {
        return null;
    }

    public int getBackIcon() {
        return 0;
    }

    public int getRightIcon() {
        return 0;
    }

    public String getRightText() {
        return null;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public abstract void setListeners();

    protected abstract int getLayoutId();

    /**
     * Logged in means the stored user id is not empty; uses the activity field, so call it after
     * onCreate has started.
     */
    public boolean isLoggedIn() {
        return !AppUtils.isEmpty(ConfigPrefs.getInstance(activity).getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // activity is assigned before setContentView so the subclass hooks below can use it.
        setContentView(getLayoutId());

        initViews();
        initData();
        setListeners();
        // The title bar is built after the hooks, so its visibility and click wiring override
        // anything the hooks set on those views.
        initTitleBar();
        initStatusBar();
        initSwipeBack();
        cn.jpush.android.api.JPushInterface.setDebugMode(true);
        cn.jpush.android.api.JPushInterface.init(this.getApplicationContext());

    }

    @Override
    protected void onPause() {
        super.onPause();
        cn.jpush.android.api.JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cn.jpush.android.api.JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    // 状态栏白底黑字
    public void initStatusBar() {
        // Color.parseColor throws IllegalArgumentException if an override of getStatusBarColor
        // returns a string it cannot parse.
        StatusBarTint.setColor(this, Color.parseColor(getStatusBarColor()), isLightStatusBar());
        AppUtils.setStatusBarDarkMode(getWindow(),true);
    }

    public boolean isLightStatusBar() {
        return true;
    }

    public String getStatusBarColor() {
        return "#FAFAFA";
    }
}
