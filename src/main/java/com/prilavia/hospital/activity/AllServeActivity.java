/*
 * Shows a grid of service entries and routes each tap. The hunyin, third and ganqing rows open a
 * web page whose address comes from ConfigManager, the other rows open a fixed web chat or the
 * film page, and the tel rows open the dialer. Most taps log an analytics event with a per-entry
 * id before navigating. setListeners calls setOnClickListener on fields that initViews fills, so
 * initViews has to run first.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ConfigManager;
import com.umeng.analytics.MobclickAgent;

public class AllServeActivity extends BaseActivity {


    /**
     * Twenty entry rows, grouped hunyin 1 to 5, third 6 to 10, ganqing 11 to 15 and other 16 to
     * 20; the number in each name matches its layout id.
     */
    private LinearLayout hunyin1Layout, hunyin2Layout, hunyin3Layout, hunyin4Layout, hunyin5Layout, third6Layout,
            third7Layout, third8Layout, third9Layout, third10Layout, ganqing11Layout,
            ganqing12Layout, ganqing13Layout, ganqing14Layout, ganqing15Layout, other16Layout, other17Layout,
            other18Layout, other19Layout, other20Layout;
    /**
     * Four rows, one per group, that all dial the same configured number.
     */
    private LinearLayout hunyinTelLayout, thirdTelLayout, ganqingTelLayout, otherTelLayout;

    /**
     * Opens this screen from the given activity with a plain explicit intent that carries no
     * extras.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, AllServeActivity.class);
        activity.startActivity(i);
    }

    // ======================内部方法区=============================

    private void openHelpServe() {
        // Reads the help URL at tap time; all five hunyin rows share it.
        WebViewActivity.start(activity, ConfigManager.getInstance(activity).getHelpUrl());
    }

    private void openLeaveServe() {
        // Leave URL, read at tap time and shared by the five third rows.
        WebViewActivity.start(activity, ConfigManager.getInstance(activity).getLeaveUrl());
    }


    // =======================重写的方法===========================
    @Override
    public void initViews() {
        // Each result is cast to LinearLayout, so the layout must declare these ids as
        // LinearLayouts or the cast throws.
        hunyin1Layout = (LinearLayout) findView(R.id.ll_hunyin_1);
        hunyin2Layout = (LinearLayout) findView(R.id.ll_hunyin_2);
        hunyin3Layout = (LinearLayout) findView(R.id.ll_hunyin_3);
        hunyin4Layout = (LinearLayout) findView(R.id.ll_hunyin_4);
        hunyin5Layout = (LinearLayout) findView(R.id.ll_hunyin_5);
        third6Layout = (LinearLayout) findView(R.id.ll_third_6);
        third7Layout = (LinearLayout) findView(R.id.ll_third_7);
        third8Layout = (LinearLayout) findView(R.id.ll_third_8);
        third9Layout = (LinearLayout) findView(R.id.ll_third_9);
        third10Layout = (LinearLayout) findView(R.id.ll_third_10);
        ganqing11Layout = (LinearLayout) findView(R.id.ll_ganqing_11);
        ganqing12Layout = (LinearLayout) findView(R.id.ll_ganqing_12);
        ganqing13Layout = (LinearLayout) findView(R.id.ll_ganqing_13);
        ganqing14Layout = (LinearLayout) findView(R.id.ll_ganqing_14);
        ganqing15Layout = (LinearLayout) findView(R.id.ll_ganqing_15);
        other16Layout = (LinearLayout) findView(R.id.ll_other_16);
        other17Layout = (LinearLayout) findView(R.id.ll_other_17);
        other18Layout = (LinearLayout) findView(R.id.ll_other_18);
        other19Layout = (LinearLayout) findView(R.id.ll_other_19);
        other20Layout = (LinearLayout) findView(R.id.ll_other_20);

        // Tel rows are looked up apart from the entry rows but handled by the same onClick.
        hunyinTelLayout = (LinearLayout) findView(R.id.ll_hunyin_tel);
        thirdTelLayout = (LinearLayout) findView(R.id.ll_third_tel);
        ganqingTelLayout = (LinearLayout) findView(R.id.ll_ganqing_tel);
        otherTelLayout = (LinearLayout) findView(R.id.ll_other_tel);

    }

    /**
     * Nothing is loaded up front; every target address is read from ConfigManager when its row is
     * tapped.
     */
    @Override
    public void initData() {
    }

    @Override
    public String getTitleText() {
        return "全部服务";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        // Every row gets this activity as listener, so all taps arrive in onClick, which tells
        // them apart by view id.
        hunyin1Layout.setOnClickListener(this);
        hunyin2Layout.setOnClickListener(this);
        hunyin3Layout.setOnClickListener(this);
        hunyin4Layout.setOnClickListener(this);
        hunyin5Layout.setOnClickListener(this);
        third6Layout.setOnClickListener(this);
        third7Layout.setOnClickListener(this);
        third8Layout.setOnClickListener(this);
        third9Layout.setOnClickListener(this);
        third10Layout.setOnClickListener(this);
        ganqing11Layout.setOnClickListener(this);
        ganqing12Layout.setOnClickListener(this);
        ganqing13Layout.setOnClickListener(this);
        ganqing14Layout.setOnClickListener(this);
        ganqing15Layout.setOnClickListener(this);
        other16Layout.setOnClickListener(this);
        other17Layout.setOnClickListener(this);
        other18Layout.setOnClickListener(this);
        other19Layout.setOnClickListener(this);
        other20Layout.setOnClickListener(this);
        ganqingTelLayout.setOnClickListener(this);
        hunyinTelLayout.setOnClickListener(this);
        thirdTelLayout.setOnClickListener(this);
        otherTelLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_serve;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id without a case matches nothing and the tap does nothing.
        switch (v.getId()) {
            // The back arrow in the title bar closes this screen.
            case R.id.title_back:
                finish();
                break;
            // Each hunyin row logs its own event id, A8 to A12, then opens the same help page.
            case R.id.ll_hunyin_1:
                MobclickAgent.onEvent(activity, "A8");
                openHelpServe();
                break;
            case R.id.ll_hunyin_2:
                MobclickAgent.onEvent(activity, "A9");
                openHelpServe();
                break;
            case R.id.ll_hunyin_3:
                MobclickAgent.onEvent(activity, "A10");
                openHelpServe();
                break;
            case R.id.ll_hunyin_4:
                MobclickAgent.onEvent(activity, "A11");
                openHelpServe();
                break;
            case R.id.ll_hunyin_5:
                MobclickAgent.onEvent(activity, "A12");
                openHelpServe();
                break;
            // Third rows log A14 to A18 and all open the leave page.
            case R.id.ll_third_6:
                MobclickAgent.onEvent(activity, "A14");
                openLeaveServe();
                break;
            case R.id.ll_third_7:
                MobclickAgent.onEvent(activity, "A15");
                openLeaveServe();
                break;
            case R.id.ll_third_8:
                MobclickAgent.onEvent(activity, "A16");
                openLeaveServe();
                break;
            case R.id.ll_third_9:
                MobclickAgent.onEvent(activity, "A17");
                openLeaveServe();
                break;
            case R.id.ll_third_10:
                MobclickAgent.onEvent(activity, "A18");
                openLeaveServe();
                break;
            // Ganqing rows log A20 to A24 and all open the emotion page through openGanqingServe.
            case R.id.ll_ganqing_11:
                MobclickAgent.onEvent(activity, "A20");
                openGanqingServe();
                break;

            case R.id.ll_ganqing_12:
                MobclickAgent.onEvent(activity, "A21");
                openGanqingServe();
                break;
            case R.id.ll_ganqing_13:
                MobclickAgent.onEvent(activity, "A22");
                openGanqingServe();
                break;
            case R.id.ll_ganqing_14:
                MobclickAgent.onEvent(activity, "A23");
                openGanqingServe();
                break;
            case R.id.ll_ganqing_15:
                MobclickAgent.onEvent(activity, "A24");
                openGanqingServe();
                break;


            // Rows 16, 17, 18 and 20 open the same fixed chat address and log no event.
            case R.id.ll_other_16:
                WebViewActivity.start(activity, "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
                break;


            case R.id.ll_other_17:
                WebViewActivity.start(activity, "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
                break;
            case R.id.ll_other_18:
                WebViewActivity.start(activity, "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
                break;

            // Row 19 alone takes its address from config, the film URL, and logs A26.
            case R.id.ll_other_19:
                MobclickAgent.onEvent(activity, "A26");
                WebViewActivity.start(activity, ConfigManager.getInstance(activity).getFilmUrl());
                break;

            case R.id.ll_other_20:
                WebViewActivity.start(activity, "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
                break;

            // All four tel rows dial the same configured number; only hunyin (A13) and ganqing
            // (A19) log an event, and ACTION_DIAL leaves the actual call to the user.
            case R.id.ll_hunyin_tel:
                MobclickAgent.onEvent(activity, "A13");
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigManager.getInstance(activity).getTel())));
                break;

            case R.id.ll_third_tel:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigManager.getInstance(activity).getTel())));
                break;
            case R.id.ll_ganqing_tel:
                MobclickAgent.onEvent(activity, "A19");
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigManager.getInstance(activity).getTel())));
                break;
            case R.id.ll_other_tel:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigManager.getInstance(activity).getTel())));
                break;


        }
    }


    /**
     * Emotion URL for the five ganqing rows, read at tap time like the other two openers.
     */
    private void openGanqingServe() {
        WebViewActivity.start(activity, ConfigManager.getInstance(activity).getEmotionUrl());
    }
}
