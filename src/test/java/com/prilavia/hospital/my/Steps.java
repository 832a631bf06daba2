package com.prilavia.hospital.my;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.Phone;
import com.prilavia.hospital.R;
import com.prilavia.hospital.SplashActivity;
import com.prilavia.hospital.activity.AuthCodeActivity;
import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.prilavia.hospital.activity.PerfectInfoActivity;
import com.prilavia.hospital.activity.SelectQuestionActivity;
import com.prilavia.hospital.activity.SetPasswordActivity;

import java.io.IOException;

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
        Phone counsellor = new Phone(runner.backend);
        counsellor.call("c=user&a=login&mobile=13800000000&password=counsel123");
        for (JsonElement row : counsellor.call("c=consultant&a=myordered&type=1").getAsJsonArray("result")) {
            String code = row.getAsJsonObject().get("ordercode").getAsString();
            if (mobile.equals(row.getAsJsonObject().get("mobile").getAsString())) {
                counsellor.call("c=consultant&a=dial&code=" + code + "&mobile=" + mobile);
                runner.backend.endCall(code, seconds);
                return;
            }
        }
        throw new AssertionError("no open appointment of " + mobile);
    }

    static void back(AppRunner runner) {
        runner.top().onBackPressed();
        runner.settle();
    }
}
