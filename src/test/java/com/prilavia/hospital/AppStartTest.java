/*
 * Drives the app's launch through AppRunner and checks what the first screens show: the first-run
 * login gate over the splash, the splash-to-tabs path for a logged-in user with the push id
 * reaching the backend, and the update prompt that the backend's reported version triggers. Each
 * test moves only through the runner's clock (runFor, runUntil, settle) and its lookups. The order
 * of launch, log-in and clock steps therefore decides which screen is on top when an assertion
 * runs.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.manager.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the app's start, splash, config, update check and the first-run gate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        // A fresh runner for every test, so no activity stack or backend data carries over between
        // tests.
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // Runs even when an assertion fails, so a failed test still stops its runner.
        runner.stop();
    }

    @Test
    public void loggedOutStartOpensForceLoginOverTheSplash() {
        runner.launch();
        // With no session the gate screen is on top straight after launch, while the splash stays
        // in the stack beneath it.
        runner.top(ForceLoginActivity.class);
        assertTrue(runner.find(SplashActivity.class) != null);
        // 3500 ms covers the splash's 3 s timer with room to spare; after it the splash is gone
        // but the gate stays on top.
        runner.runFor(3500);
        assertNull("the splash closes after 3 s", runner.find(SplashActivity.class));
        runner.top(ForceLoginActivity.class);
        assertTrue(runner.visibleTexts().contains("手机登录"));
        // The config URLs are read back from the preferences, which shows the start fetched the
        // server config and stored it.
        ConfigPrefs prefs = ConfigPrefs.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("http://www.example.com/film.html", prefs.getFilmUrl());
        assertEquals("http://www.example.com/service/help.html", prefs.getHelpUrl());
        assertNull("an up-to-date app shows no update dialog", runner.dialog());
    }

    @Test
    public void loggedInStartShowsSplashThenTabsAndUploadsPushId() {
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        // The upload is asynchronous after log-in, so the test polls until the backend's stored
        // push info for this mobile is no longer empty.
        runner.runUntil("push id uploaded", () -> !"".equals(runner.backend.pushInfo("13800000000")));
        assertEquals(JPushInterface.getRegistrationID(runner.top()), runner.backend.pushInfo("13800000000"));

        // With the session kept, a relaunch lands on the splash; the jump control skips its wait
        // and opens the tabs.
        runner.relaunch();
        runner.top(SplashActivity.class);
        runner.click(R.id.tv_splash_jump);
        HomeActivity home = runner.top(HomeActivity.class);
        // Exactly two receivers for this action may remain after the relaunch; a leftover
        // registration from the first home screen would raise the count.
        assertEquals("the closed home screen's receivers went with it", 2,
                shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("MIAPaySucess")).size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_tab_my).getVisibility());
        assertEquals(4, home.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, home.dotImage.getVisibility());

        // A single back press is expected to show the exit-confirmation toast.
        home.onBackPressed();
        assertEquals("再按一次退出程序", runner.toast());
    }

    @Test
    public void newerServerVersionOffersUpdate() {
        // A newer version with the force flag false: confirming opens the download link as a VIEW
        // intent and leaves the home screen open.
        runner.backend.setVersion("1.0.1", false);
        runner.launch();
        runner.runUntil("update dialog", () -> runner.dialogTexts().contains("当前不是最新版本"));
        runner.clickInDialog("确定");
        Intent view = runner.nextOutsideIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.com/download/hospital.apk", view.getDataString());
        assertFalse("a non-forced update keeps the app open", runner.find(HomeActivity.class).isFinishing());
    }

    @Test
    public void forcedUpdateClosesTheApp() {
        // With the force flag true, the same confirm button finishes the home screen instead.
        runner.backend.setVersion("1.1.0", true);
        runner.launch();
        runner.runUntil("update dialog", () -> runner.dialogTexts().contains("当前不是最新版本"));
        HomeActivity home = runner.find(HomeActivity.class);
        runner.clickInDialog("确定");
        assertTrue(home.isFinishing());
    }
}
