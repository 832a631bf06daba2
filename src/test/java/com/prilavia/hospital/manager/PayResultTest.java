/*
 * Checks that AlipayManager and WXPayEntryActivity turn pay results into the pay_success or
 * pay_fail broadcast, scoped to the app's package. Alipay answers are fed as raw result strings in
 * a message to the manager's handler. WeChat answers travel through the SDK's MMessageActV2
 * channel, which starts WXPayEntryActivity the way WeChat would. broadcastSince counts the
 * broadcasts before and after each answer, so each answer may add at most one broadcast.
 */
package com.prilavia.hospital.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** B4: the Alipay and WeChat pay results turned into the pay_success / pay_fail broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    private AppRunner runner;
    /**
     * Robolectric's shadow of this application records every broadcast sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The action of the broadcast sent since the last call (package-scoped), or null. */
    private String broadcastSince(int before) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // No new broadcast gives null. Otherwise exactly one broadcast must have been added, and
        // it must target this package.
        if (sent.size() == before) {
            return null;
        }
        assertEquals(before + 1, sent.size());
        assertEquals(app.getPackageName(), sent.get(before).getPackage());
        return sent.get(before).getAction();
    }

    private String alipayAnswers(String raw) {
        int before = shadowOf(app).getBroadcastIntents().size();
        AlipayManager manager = AlipayManager.getInstance(app);
        // Message 1 carries the raw result string, just as the handler gets it from the pay task.
        manager.handler.sendMessage(manager.handler.obtainMessage(1, raw));
        runner.settle();
        return broadcastSince(before);
    }

    /** WeChat's answer as it arrives: the response through the SDK's message channel, with WeChat's token or not. */
    private String weChatAnswers(int errCode, boolean fromWeChat) {
        int before = shadowOf(app).getBroadcastIntents().size();
        Bundle answer = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The SDK's own toBundle writes errCode into the bundle in the form the entry activity
        // reads.
        resp.toBundle(answer);
        if (fromWeChat) {
            // The WeChat token marks the message as coming from WeChat. Without it, the answer is
            // ignored.
            answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        }
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx00000000000000aa";
        args.bundle = answer;
        // started directly: Robolectric would merge these extras into the previous answer's pending intent
        args.launchMode = 1;
        // send returns true once it has started the target activity.
        assertTrue(MMessageActV2.send(app, args));
        runner.settle();
        // The result activity finishes itself after handling each answer.
        assertNull("the result page closes", runner.top());
        return broadcastSince(before);
    }

    @Test
    public void alipayResultStatus9000AloneIsPaid() {
        // Only resultStatus 9000 counts as paid. 6001, or no status at all, fails.
        assertEquals("pay_success", alipayAnswers("resultStatus={9000};memo={};result={out_trade_no=DD1}"));
        assertEquals("pay_fail", alipayAnswers("resultStatus={6001};memo={用户取消};result={}"));
        assertEquals("pay_fail", alipayAnswers("memo={};result={}"));
    }

    @Test
    public void weChatErrCodeZeroAloneIsPaid() throws PackageManager.NameNotFoundException {
        // The activity must be exported so that another app can start it.
        assertTrue("WeChat may open it", app.getPackageManager().getActivityInfo(new ComponentName(app, WXPayEntryActivity.class), 0).exported);
        // errCode 0 is paid and -2 fails. An answer without the token sends no broadcast.
        assertEquals("pay_success", weChatAnswers(0, true));
        assertEquals("pay_fail", weChatAnswers(-2, true));
        assertNull("an answer not from WeChat is ignored", weChatAnswers(0, false));
    }
}
