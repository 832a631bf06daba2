/*
 * Drives the account screens end to end through AppRunner against a backend on a local port. Each
 * test starts at the force-login gate once the splash has closed, then types and clicks by view
 * id. It waits with runUntil for a screen, a toast or backend state, and checks both the UI and
 * what the backend recorded. The private helpers cover the register path up to the profile, a form
 * refusing its own input, the password visibility toggle and tapping a problem tag.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.widget.GridView;
import android.widget.TextView;

import com.prilavia.hospital.activity.AuthCodeActivity;
import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.activity.ForgetPasswordActivity;
import com.prilavia.hospital.activity.LoginActivity;
import com.prilavia.hospital.activity.PerfectInfoActivity;
import com.prilavia.hospital.activity.RegisterActivity;
import com.prilavia.hospital.activity.SelectQuestionActivity;
import com.prilavia.hospital.activity.SetPasswordActivity;
import com.prilavia.hospital.manager.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2-J7: the login gate, registering with an SMS captcha, profile, problem tags, log in, password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new runner per test: its constructor clears the app's singletons and starts a fresh
     * backend, so neither preferences nor accounts carry over between tests.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
        runner.launch();
        // The gate opens above the splash, so the splash must be gone before
        // top(ForceLoginActivity.class) can hold; top fails the setup if another screen is on top.
        runner.runUntil("splash closed", () -> runner.find(SplashActivity.class) == null);
        runner.top(ForceLoginActivity.class);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void registerThenProfileAndTags() {
        ForceLoginActivity gate = runner.top(ForceLoginActivity.class);
        ((ViewPager) gate.findViewById(R.id.viewpager)).setCurrentItem(2);
        runner.settle();
        // Page index 2 is the third page, so its dot, iv_point3, must carry the selected drawable;
        // the settle before lets the pager apply the page change.
        assertEquals(R.drawable.login_point_sel, shadowOf(gate.findViewById(R.id.iv_point3).getBackground()).getCreatedFromResId());
        gate.onBackPressed();
        assertFalse("the gate ignores back", gate.isFinishing());
        runner.click(R.id.ll_phone_regist);
        runner.type(R.id.et_register_phone, "13911110001");
        // The field groups the 11 digits as 3-4-4: 13911110001 shows as 139-1111-0001.
        assertEquals("139-1111-0001", text(R.id.et_register_phone));
        runner.click(R.id.ll_register_delete);
        assertEquals("", text(R.id.et_register_phone));
        toProfile("13911110001", "secret1");
        // Registering already logs the user in and stores the number, before the profile is
        // complete.
        assertTrue(runner.backend.loggedIn("13911110001"));
        assertEquals("13911110001", ConfigPrefs.getInstance(gate).getMobile());

        runner.type(R.id.et_info_name, "小林");
        runner.click(R.id.iv_info_woman);
        runner.click(R.id.tv_finish);
        runner.runUntil("tags screen", () -> runner.top() instanceof SelectQuestionActivity);
        // Choosing the woman icon records gender 0, where leaving the default records 1 (see
        // loginWithUnfinishedProfileOpensProfile); tags stay empty until the tags screen confirms.
        assertEquals("小林/0/[]", runner.backend.profile("13911110001"));
        // The four registration screens must all be gone once the profile is sent, not merely
        // covered by the tags screen.
        for (Class<? extends Activity> closed : java.util.List.of(RegisterActivity.class, AuthCodeActivity.class,
                SetPasswordActivity.class, PerfectInfoActivity.class)) {
            assertNull(closed + " closes on login_finish", runner.find(closed));
        }
        assertFalse("their receivers go with them",
                shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("login_finish")));
        tag(0);
        tag(2);
        tag(4);
        // Positions 0, 2 and 4 are selected, one more than allowed, so confirm is refused and the
        // screen stays.
        refused(R.id.tv_question_confirm, "亲，最多选择两个问题哦!");
        // Tapping position 0 again deselects it, leaving positions 2 and 4.
        tag(0);
        runner.click(R.id.tv_question_confirm);
        runner.runUntil("home", () -> runner.top() instanceof HomeActivity);
        // Grid positions 2 and 4 are stored as 3 and 5, one above each position.
        assertEquals("小林/0/[3, 5]", runner.backend.profile("13911110001"));
    }

    @Test
    public void registerFormChecksAndRefusals() {
        runner.click(R.id.ll_phone_regist);
        refused(R.id.tv_register_next, "请输入手机号");
        runner.type(R.id.et_register_phone, "1391111000");
        // Ten digits, one short of a full number, gets the wrong-length toast rather than the
        // empty one.
        refused(R.id.tv_register_next, "手机号位数不对请重新输入");
        // 13800000000 is an account the backend already holds (the login tests sign in with it),
        // so this refusal comes from the server, not the form.
        runner.type(R.id.et_register_phone, "13800000000");
        runner.click(R.id.tv_register_next);
        runner.runUntil("taken number refused", () -> "该手机号已注册".equals(runner.toast()));
        runner.top(RegisterActivity.class);

        runner.type(R.id.et_register_phone, "13911110002");
        runner.click(R.id.tv_register_next);
        runner.runUntil("captcha screen", () -> runner.top() instanceof AuthCodeActivity);
        refused(R.id.tv_captcha_next, "请输入验证码");
        runner.type(R.id.et_captcha, "12345");
        // A five-digit code is refused on the device before any request is sent.
        refused(R.id.tv_captcha_next, "验证码位数有误");
        runner.type(R.id.et_captcha, runner.backend.lastCaptcha("13911110002"));
        runner.click(R.id.tv_captcha_next);
        runner.runUntil("password screen", () -> runner.top() instanceof SetPasswordActivity);
        refused(R.id.tv_finish, "请输入密码");
        runner.type(R.id.et_set_password, "12345");
        // Five characters is below the 6-16 range; 123456 below is the shortest accepted.
        refused(R.id.tv_finish, "密码为6-16位字母/数字");
        assertShowHide(R.id.et_set_password, R.id.ll_set_look);
        runner.type(R.id.et_set_password, "123456");
        runner.click(R.id.tv_finish);
        runner.runUntil("profile screen", () -> runner.top() instanceof PerfectInfoActivity);
        runner.type(R.id.et_info_name, "  ");
        // Two spaces count as no nickname and get the same toast as an empty field.
        refused(R.id.tv_finish, "请输入用户昵称");
    }

    @Test
    public void countdownEndsThenResendReplacesTheCode() {
        runner.click(R.id.ll_phone_regist);
        runner.type(R.id.et_register_phone, "13911110003");
        runner.click(R.id.tv_register_next);
        runner.runUntil("captcha screen", () -> runner.top() instanceof AuthCodeActivity);
        TextView again = runner.top().findViewById(R.id.tv_get_again);
        // The resend link is disabled while the countdown runs.
        assertFalse(again.isEnabled());
        String first = runner.backend.lastCaptcha("13911110003");
        // 61000 ms on the app's clock runs the countdown out, after which the link reads "点击重新获取".
        runner.runFor(61000);
        assertEquals("点击重新获取", again.getText().toString());
        runner.click(R.id.tv_get_again);
        // The link turning disabled again shows that a new countdown, and so a new send, has
        // started.
        runner.runUntil("countdown again", () -> !again.isEnabled());
        runner.type(R.id.et_captcha, first);
        runner.click(R.id.tv_captcha_next);
        // The first code no longer passes once the backend has sent a replacement.
        runner.runUntil("stale code refused", () -> "验证码错误".equals(runner.toast()));
        runner.type(R.id.et_captcha, runner.backend.lastCaptcha("13911110003"));
        runner.click(R.id.tv_captcha_next);
        runner.runUntil("password screen", () -> runner.top() instanceof SetPasswordActivity);
    }

    @Test
    public void loginSavesTheUserAndGoesHome() {
        runner.logIn("13800000000", "counsel123");
        runner.top(HomeActivity.class);
        // The backend returns user id 100 and the expert flag 1 for this account, and login stores
        // both in ConfigPrefs.
        assertEquals("100", ConfigPrefs.getInstance(runner.top()).getUserId());
        assertEquals("1", ConfigPrefs.getInstance(runner.top()).getIsExpert());
    }

    /** A user who left before the profile is sent back to it on logging in; skipping the tags goes home. */
    @Test
    public void loginWithUnfinishedProfileOpensProfile() {
        runner.click(R.id.ll_phone_regist);
        toProfile("13911110004", "secret4");
        // Leaves each screen by its own back button, newest first, down to the gate; the order
        // matters because click looks only in the top activity and fails when the id is missing.
        runner.click(R.id.ll_info_back);
        runner.click(R.id.ll_set_back);
        runner.click(R.id.ll_captcha_close);
        runner.click(R.id.ll_register_back);
        runner.logIn("13911110004", "secret4");
        // The unfinished profile is detected on login, so this user lands on the profile screen
        // instead of home.
        runner.top(PerfectInfoActivity.class);
        runner.type(R.id.et_info_name, "阿青");
        runner.click(R.id.tv_finish);
        runner.runUntil("tags screen", () -> runner.top() instanceof SelectQuestionActivity);
        runner.click(R.id.tv_question_skip);
        runner.top(HomeActivity.class);
        assertEquals("阿青/1/[]", runner.backend.profile("13911110004"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        runner.click(R.id.ll_phone_login);
        // Kept so the test can check later that this screen, buried under the reset screens, was
        // closed.
        LoginActivity firstLogin = runner.top(LoginActivity.class);
        runner.click(R.id.tv_forget_password);
        runner.type(R.id.et_forget_phone, "13800000000");
        runner.click(R.id.tv_forget_next);
        runner.runUntil("captcha screen", () -> runner.top() instanceof AuthCodeActivity);
        runner.type(R.id.et_captcha, runner.backend.lastCaptcha("13800000000"));
        runner.click(R.id.tv_captcha_next);
        runner.runUntil("password screen", () -> runner.top() instanceof SetPasswordActivity);
        // The shared password screen shows "重置密码" here, where registration shows "设置密码".
        assertTrue(runner.visibleTexts().contains("重置密码\n"));
        runner.type(R.id.et_set_password, "newpass1");
        runner.click(R.id.tv_finish);
        runner.runUntil("login screen", () -> runner.top() instanceof LoginActivity);
        assertEquals("重置成功", runner.toast());
        // A new login screen is on top, while this one, lower in the stack, closes through the
        // login_finish broadcast.
        assertTrue("the screens below close on login_finish", firstLogin.isFinishing());

        runner.type(R.id.et_login_phone, "13800000000");
        runner.type(R.id.et_login_password, "counsel123");
        runner.click(R.id.tv_login);
        // The reset replaced the password on the backend, so the old one is refused with the
        // generic wrong-credentials toast.
        runner.runUntil("old password refused", () -> "手机号或密码错误".equals(runner.toast()));
        runner.type(R.id.et_login_password, "newpass1");
        runner.click(R.id.tv_login);
        runner.runUntil("home", () -> runner.top() instanceof HomeActivity);
    }

    @Test
    public void loginAndForgetFormChecks() {
        runner.click(R.id.ll_phone_login);
        runner.top(LoginActivity.class);
        refused(R.id.tv_login, "请输入手机号");
        runner.type(R.id.et_login_phone, "1380000000");
        refused(R.id.tv_login, "手机号位数不对请重新输入");
        runner.type(R.id.et_login_phone, "13800000000");
        refused(R.id.tv_login, "请输入密码");
        runner.type(R.id.et_login_password, "12345");
        refused(R.id.tv_login, "密码为6-16位字母/数字");
        assertShowHide(R.id.et_login_password, R.id.ll_login_look);

        runner.click(R.id.tv_forget_password);
        refused(R.id.tv_forget_next, "请输入手机号");
        runner.type(R.id.et_forget_phone, "1380000000");
        refused(R.id.tv_forget_next, "手机号位数不对请重新输入");
        // A well-formed number the backend has no account for is refused by the server with the
        // not-registered toast.
        runner.type(R.id.et_forget_phone, "13900000009");
        runner.click(R.id.tv_forget_next);
        runner.runUntil("unknown number refused", () -> "该手机号未注册".equals(runner.toast()));
        runner.top(ForgetPasswordActivity.class);
    }

    /** From the register screen: the number, the SMS captcha and the password, up to the profile. */
    private void toProfile(String mobile, String password) {
        runner.type(R.id.et_register_phone, mobile);
        runner.click(R.id.tv_register_next);
        runner.runUntil("captcha screen", () -> runner.top() instanceof AuthCodeActivity);
        // The captcha screen names the number the code was sent to.
        assertTrue(runner.visibleTexts().contains("验证码已发送至手机 " + mobile));
        runner.type(R.id.et_captcha, runner.backend.lastCaptcha(mobile));
        runner.click(R.id.tv_captcha_next);
        runner.runUntil("password screen", () -> runner.top() instanceof SetPasswordActivity);
        assertTrue(runner.visibleTexts().contains("设置密码\n"));
        runner.type(R.id.et_set_password, password);
        runner.click(R.id.tv_finish);
        runner.runUntil("profile screen", () -> runner.top() instanceof PerfectInfoActivity);
    }

    /** A form's own check: its toast, the same screen, no request under way. */
    private void refused(int button, String toast) {
        // Taken before the click so that assertSame below compares identity: even a new instance
        // of the same screen fails.
        Activity form = runner.top();
        runner.click(button);
        assertEquals(toast, runner.toast());
        assertSame(form, runner.top());
        assertNull(runner.dialog());
    }

    private void assertShowHide(int password, int toggle) {
        TextView field = runner.top().findViewById(password);
        runner.click(toggle);
        // The first click shows the password as plain text; the second hides it again, so the
        // toggle must flip both ways.
        assertFalse(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        runner.click(toggle);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private void tag(int position) {
        GridView grid = runner.top().findViewById(R.id.select_question);
        // getChildAt counts laid-out children, which match adapter positions only while the grid
        // is scrolled to its top; the position doubles as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Lets the tap's selection state reach the grid before the next tap or check.
        runner.settle();
    }

    private String text(int id) {
        // Reads from the current top activity; the cast fails if the id is not a TextView there.
        return ((TextView) runner.top().findViewById(id)).getText().toString();
    }
}
