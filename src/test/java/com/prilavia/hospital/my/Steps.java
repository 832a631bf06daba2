package com.prilavia.hospital.my;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.widget.EditText;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.SplashActivity;
import com.prilavia.hospital.activity.AuthCodeActivity;
import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.prilavia.hospital.activity.PerfectInfoActivity;
import com.prilavia.hospital.activity.SelectQuestionActivity;
import com.prilavia.hospital.activity.SetPasswordActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the tests of the My tab do around their jobs. */
final class Steps {

    private Steps() {
    }

    /** Registers through the app from its start (number, captcha, password, nickname 小李); ends on the My tab. */
    static void register(AppRunner runner, String mobile) {
        start(runner);
        runner.click(R.id.ll_phone_regist);
        runner.type(R.id.et_register_phone, mobile);
        runner.click(R.id.tv_register_next);
        runner.runUntil("captcha screen", () -> runner.top() instanceof AuthCodeActivity);
        runner.type(R.id.et_captcha, runner.backend.lastCaptcha(mobile));
        runner.click(R.id.tv_captcha_next);
        runner.runUntil("password screen", () -> runner.top() instanceof SetPasswordActivity);
        runner.type(R.id.et_set_password, "secret1");
        runner.click(R.id.tv_finish);
        runner.runUntil("profile screen", () -> runner.top() instanceof PerfectInfoActivity);
        runner.type(R.id.et_info_name, "小李");
        runner.click(R.id.tv_finish);
        runner.runUntil("question screen", () -> runner.top() instanceof SelectQuestionActivity);
        runner.click(R.id.tv_question_skip);
        myTab(runner);
    }

    /** The counsellor logs in from the app's start; ends on the My tab. */
    static void counsellor(AppRunner runner) {
        start(runner);
        runner.logIn("13800000000", "counsel123");
        myTab(runner);
    }

    private static void start(AppRunner runner) {
        runner.launch();
        runner.runUntil("splash closed", () -> runner.find(SplashActivity.class) == null);
    }

    private static void myTab(AppRunner runner) {
        runner.top(HomeActivity.class);
        runner.click(R.id.main_tab_my);
    }

    /** Asks the expert a question on the expert's page, then goes back. */
    static void ask(AppRunner runner, String pid, String question) {
        runner.open(new Intent(runner.top(), ExpertDetailActivity.class).putExtra("pid", pid));
        runner.click(R.id.tv_detail_tiwen);
        ((EditText) runner.dialog().findViewById(R.id.et_detail_question)).setText(question);
        runner.clickInDialog("提交");
        runner.runUntil("question sent", () -> runner.dialog() == null);
        back(runner);
    }

    /** The counsellor's phone calls the user about the latest open appointment; the call ends after seconds (0: hung up). */
    static void call(AppRunner runner, String mobile, int seconds) throws IOException {
        URLConnection login = new URL(runner.backend.url() + "/index.php?c=user&a=login&mobile=13800000000&password=counsel123").openConnection();
        String session = login.getHeaderField("Set-Cookie").split(";")[0];
        Matcher row = Pattern.compile("\"mobile\":\"" + mobile + "\"[^}]*\"ordercode\":\"(\\w+)\"").matcher(consultant(runner, session, "myordered&type=1"));
        row.find();
        consultant(runner, session, "dial&code=" + row.group(1) + "&mobile=" + mobile);
        runner.backend.endCall(row.group(1), seconds);
    }

    private static String consultant(AppRunner runner, String session, String action) throws IOException {
        URLConnection c = new URL(runner.backend.url() + "/index.php?c=consultant&a=" + action).openConnection();
        c.setRequestProperty("Cookie", session);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    static void back(AppRunner runner) {
        runner.top().onBackPressed();
        runner.settle();
    }

    /** A finger pulls the list down from its top; no frames are drawn, so the settled spinner's call is made here. */
    static void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long time = SystemClock.uptimeMillis();
        for (int y = 50; y <= 650; y += 10) {
            int action = y == 50 ? MotionEvent.ACTION_DOWN : y == 650 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100, y, 0));
        }
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull started no refresh");
        }
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
