/*
 * Base for fragments that inflate the layout from getLayoutId and then run initView, initData and
 * initListener in that order. After those hooks it configures an optional title bar from five
 * overridable getters. Each title-bar item is shown and wired to this click listener only when its
 * getter returns non-null or non-zero and its views exist in the layout; otherwise its container
 * is set to GONE. Subclasses also get the ImageLoader and HttpManager instances and a login check
 * based on the stored user id.
 */
package com.prilavia.hospital;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.manager.ImageLoader;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public ImageLoader imageLoader = ImageLoader.getInstance();
    public HttpManager requestManager = HttpManager.getInstance();

    private TextView titleText;

    /**
     * Null until onCreateView assigns it, so findView dereferences null if called earlier.
     */
    protected View rootView;

    /**
     * 标题文字
     */
    public String getTitleText() {
        // Returning null hides the title view; override to show text.
        return null;
    }

    /**
     * 关闭按钮文字
     */
    public String getCloseText() {
        return null;
    }

    /**
     * 右侧文字
     */
    public String getRightText() {
        return null;
    }

    /**
     * 左侧图片
     */
    public int getLeftImageRes() {
        // Zero means no image, and the left button is hidden. Any non-zero value is passed to
        // setImageResource.
        return 0;
    }

    /**
     * 右侧图片
     */
    public int getRightImageRes() {
        return 0;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract int getLayoutId();

    /**
     * Searches only inside rootView, not the host activity's views.
     */
    public View findView(int id) {
        return rootView.findViewById(id);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent. The returned view is attached by the fragment machinery, not
        // here.
        rootView = View.inflate(getActivity(), getLayoutId(), null);
        initView();
        initData();
        initListener();
        // Runs after the three hooks, so the getters can depend on state that initView or initData
        // set.
        setupTitleBar();
        return rootView;
    }

    /**
     * Each item is looked up by fixed ids, and layouts without a title bar just get null lookups
     * and are left untouched. Click handling for every shown item goes to this fragment's onClick.
     */
    private void setupTitleBar() {
        View leftView = findView(R.id.title_back);
        ImageView leftImage = (ImageView) findView(R.id.iv_title_back_image);
        if(getLeftImageRes()!=0 && leftView!=null && leftImage!=null){
            leftImage.setImageResource(getLeftImageRes());
            leftView.setOnClickListener(this);
        } else {
            if (leftView!=null) {
                leftView.setVisibility(View.GONE);
            }
        }

        titleText = (TextView) findView(R.id.title_content);
        // The getter is called twice, so it must return the same value both times.
        if(getTitleText()!=null && titleText!=null){
            titleText.setText(getTitleText());
        } else {
            if(titleText!=null) {
                titleText.setVisibility(View.GONE);
            }
        }

        TextView closeText = (TextView) findView(R.id.title_colse);
        if(getCloseText()!=null && closeText!=null){
            closeText.setVisibility(View.VISIBLE);
            closeText.setText(getCloseText());
            closeText.setOnClickListener(this);
        } else {
            if (closeText!=null) {
                closeText.setVisibility(View.GONE);
            }
        }

        View rightView = findView(R.id.title_ritht_image);
        ImageView rightImage = (ImageView) findView(R.id.iv_title_right_image);
        if(getRightImageRes()!=0 && rightView!=null && rightImage!=null){
            rightImage.setImageResource(getRightImageRes());
            rightView.setOnClickListener(this);
        } else {
            if(rightView!=null) {
                rightView.setVisibility(View.GONE);
            }
        }

        View rightText = findView(R.id.title_ritht_text);
        TextView rightTitleText = (TextView) findView(R.id.tv_title_right_text);
        if(getRightText()!=null && rightText!=null && rightTitleText!=null){
            rightTitleText.setText(getRightText());
            rightText.setOnClickListener(this);
        } else {
            if(rightText!=null) {
                rightText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the title again even if setupTitleBar hid it. Does nothing before onCreateView or when
     * the layout has no title_content.
     */
    public void setTitleText(String text) {
        if (titleText!=null) {
            titleText.setText(text);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the user id stored in ConfigPrefs is non-empty according to AppUtils.isEmpty.
     */
    public boolean isLoggedIn() {
        return !AppUtils.isEmpty(ConfigPrefs.getInstance(getActivity()).getUserId());
    }

    /**
     * The cast is unchecked, so a mismatched T fails with ClassCastException where the result is
     * assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewTyped(int res) {
        if (rootView != null) {
            return (T) rootView.findViewById(res);
        } else {
            return (T) findView(res);
        }
    }
}
