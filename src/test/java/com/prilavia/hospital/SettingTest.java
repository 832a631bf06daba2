/*
 * Exercises the settings screen reached from the my tab as the logged-in counsellor: the version
 * text, update check, terms page, profile edit and logout. It also covers a failed logout and a
 * newer server version. setUp waits until the backend holds a push id for the account before
 * opening settings, so the logout test can see that id cleared. The backend's setVersion prepares
 * server state, and profile, pushInfo and loggedIn read it back.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.activity.SettingActivity;
import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.manager.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: settings from the counsellor's "my" tab, the update check and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private AppRunner runner;
    private SettingActivity settings;

    @Before
    public void setUp() {
        runner = new AppRunner();
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        runner.runUntil("push id uploaded", () -> !"".equals(runner.backend.pushInfo("13800000000")));
        runner.click(R.id.main_tab_my);
        runner.click(R.id.ll_counselor_setting);
        settings = runner.top(SettingActivity.class);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void settingsEditProfileAndLogOut() {
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_setting_version)).getText().toString());
        runner.click(R.id.ll_setting_check);
        runner.runUntil("up to date", () -> "当前已是最新版本！".equals(runner.toast()));
        runner.click(R.id.ll_setting_law);
        assertEquals("http://app.example/other/fuwuhetong.html", runner.top(WebViewActivity.class).getIntent().getStringExtra("url"));
        // Back from the terms page returns to settings before the next click.
        runner.top().onBackPressed();
        runner.settle();
        runner.click(R.id.ll_setting_editinfo);
        runner.type(R.id.et_info_name, "王老师");
        runner.click(R.id.tv_finish);
        runner.runUntil("back in settings", () -> runner.top() == settings);
        // The backend's profile for the account now starts with the edited name.
        assertEquals("王老师/1/[]", runner.backend.profile("13800000000"));

        // Confirming logout must finish settings, open ForceLoginActivity, clear the server push
        // id and login, and leave the stored user id empty.
        runner.click(R.id.tv_setting_quit);
        assertTrue(runner.dialogTexts().contains("确定退出？"));
        runner.clickInDialog("确定");
        runner.runUntil("force login", () -> runner.top() instanceof ForceLoginActivity);
        assertTrue(settings.isFinishing());
        assertEquals("", runner.backend.pushInfo("13800000000"));
        assertFalse(runner.backend.loggedIn("13800000000"));
        assertEquals("", ConfigPrefs.getInstance(settings).getUserId());
    }

    @Test
    public void failedLogoutLeavesTheScreenUsable() {
        // With the backend down, the confirmed logout fails with a network toast, leaves no
        // progress dialog, keeps settings on top and keeps the stored user id 100.
        runner.backend.stop();
        runner.click(R.id.tv_setting_quit);
        runner.clickInDialog("确定");
        runner.runUntil("network toast", () -> "啊哦~网络开小差了".equals(runner.toast()));
        assertNull("no progress left up", runner.dialog());
        assertSame(settings, runner.top());
        assertEquals("100", ConfigPrefs.getInstance(settings).getUserId());
    }

    @Test
    public void newerVersionOffersTheDownload() {
        // The backend reports version 1.1, newer than the app's 1.0.0, so the check shows a dialog
        // whose confirm sends a VIEW intent for the download URL.
        runner.backend.setVersion("1.1", false);
        runner.click(R.id.ll_setting_check);
        runner.runUntil("update dialog", () -> runner.dialogTexts().contains("当前不是最新版本"));
        runner.clickInDialog("确定");
        Intent view = runner.nextOutsideIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.com/download/hospital.apk", view.getDataString());
    }
}
