/*
 * Checks that every entry point to the service line opens the system dialer with the number the
 * backend's config sets. setUp sets that number before launch and runs past the splash, so each
 * test starts after the config has loaded. dials() takes the next intent that left the app and
 * checks that it is a dial for exactly that number. The first test walks the counsellor's home,
 * all-services and purchase screens; the second registers a new user through the app's own screens
 * and dials from the My tab.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.prilavia.hospital.activity.AllServeActivity;
import com.prilavia.hospital.activity.AuthCodeActivity;
import com.prilavia.hospital.activity.PerfectInfoActivity;
import com.prilavia.hospital.activity.PurchaseActivity;
import com.prilavia.hospital.activity.SelectQuestionActivity;
import com.prilavia.hospital.activity.SetPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: every service-line entry opens the dialer with the line the server's config gives. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
        // Set before launch, because the number comes from the config the app fetches at start.
        runner.backend.setTel("4008001234");
        runner.launch();
        runner.runFor(3500);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private void dials() {
        // Consumes one outgoing intent, so each call must follow exactly one dial action; with no
        // intent waiting, the null result fails on getAction.
        Intent dial = runner.nextOutsideIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    private void pressPhoneIcon() {
        // A bare ACTION_DOWN is enough to trigger the icon; settle lets the confirm dialog appear
        // before its text is checked.
        runner.top().findViewById(R.id.iv_phone).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        runner.settle();
        assertTrue(runner.dialogTexts().contains("是否拨打客服电话？"));
    }

    @Test
    public void homePurchaseAndAllServiceEntriesDialTheLine() {
        runner.logIn("13800000000", "counsel123");
        runner.top(HomeActivity.class);
        pressPhoneIcon();
        runner.clickInDialog("取消");
        assertNull(runner.dialog());
        // nextOutsideIntent gives null when nothing was sent, which is how cancelling is shown to
        // dial nothing.
        assertNull("cancel dials nothing", runner.nextOutsideIntent());
        pressPhoneIcon();
        runner.clickInDialog("拨打电话");
        assertNull(runner.dialog());
        dials();

        // These two home rows dial straight away, with no confirm dialog in between.
        for (int row : new int[] {R.id.ll_dial_tel, R.id.ll_tel_call}) {
            runner.click(row);
            dials();
        }
        runner.click(R.id.tv_all_service);
        runner.top(AllServeActivity.class);
        // Each of the four category rows on the all-services screen dials the same configured
        // line.
        for (int row : new int[] {R.id.ll_hunyin_tel, R.id.ll_third_tel, R.id.ll_ganqing_tel, R.id.ll_other_tel}) {
            runner.click(row);
            dials();
        }
        // Finishing the all-services screen returns to home, where the purchase entry is.
        runner.top().finish();
        runner.settle();
        runner.click(R.id.rl_buy_plan);
        runner.top(PurchaseActivity.class);
        runner.click(R.id.ll_phone);
        // Unlike the home rows, the purchase screen's phone row asks for confirmation first.
        runner.clickInDialog("拨打电话");
        dials();
    }

    @Test
    public void myTabServiceLineForAUser() {
        // Registration runs screen by screen: each runUntil waits for the next screen after its
        // network step before typing into it, and the captcha is read back from the backend.
        runner.click(R.id.ll_phone_regist);
        runner.type(R.id.et_register_phone, "13911140001");
        runner.click(R.id.tv_register_next);
        runner.runUntil("captcha screen", () -> runner.top() instanceof AuthCodeActivity);
        runner.type(R.id.et_captcha, runner.backend.lastCaptcha("13911140001"));
        runner.click(R.id.tv_captcha_next);
        runner.runUntil("password screen", () -> runner.top() instanceof SetPasswordActivity);
        runner.type(R.id.et_set_password, "secret1");
        runner.click(R.id.tv_finish);
        runner.runUntil("profile screen", () -> runner.top() instanceof PerfectInfoActivity);
        runner.type(R.id.et_info_name, "小周");
        runner.click(R.id.tv_finish);
        runner.runUntil("tags screen", () -> runner.top() instanceof SelectQuestionActivity);
        runner.click(R.id.tv_question_confirm);
        runner.runUntil("home", () -> runner.top() instanceof HomeActivity);
        // For a plain user the My tab's service row dials with no dialog.
        runner.click(R.id.main_tab_my);
        runner.click(R.id.ll_my_kefu);
        dials();
    }
}
