/*
 * Checks the reply rules of HttpManager and ResultCallback, using LoginActivity as the context for
 * requests. Outcome records the status code from onFailure or the result from onResult, and each
 * test waits until one of them is set. The cases are a refused login, a needs-login reply, a
 * stopped backend and a body that is not JSON, served by a small local HttpServer.
 */
package com.prilavia.hospital.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.activity.LoginActivity;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.request.ConfigRequest;
import com.prilavia.hospital.request.UserGetUserInfoRequest;
import com.prilavia.hospital.request.UserLoginRequest;
import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.Header;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The reply rules every job rests on: a refusal, needs-login, a network error and a body that is no JSON. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    private AppRunner runner;
    private LoginActivity activity;
    private final Outcome outcome = new Outcome();

    /**
     * Both fields stay null until a callback arrives. In these tests every failure arrives with
     * status -1.
     */
    static class Outcome extends ResultCallback {
        Integer failure;
        Result result;

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            failure = statusCode;
        }

        @Override
        public void onResult(int statusCode, String content, Result result) {
            this.result = result;
        }
    }

    @Before
    public void setUp() {
        runner = new AppRunner();
        // Requests are built with an activity, so a LoginActivity is opened for them.
        activity = (LoginActivity) runner.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void refusalToastsTheServerMessageAndFails() {
        // A wrong password is refused. The server's message is toasted and onFailure gets -1.
        HttpManager.getInstance().post(new UserLoginRequest(activity, "13800000000", "wrong-password"), outcome);
        runner.runUntil("reply", () -> outcome.failure != null || outcome.result != null);
        assertEquals(Integer.valueOf(-1), outcome.failure);
        assertEquals("手机号或密码错误", runner.toast());
        runner.top(LoginActivity.class);
    }

    @Test
    public void needsLoginOpensTheForceLoginScreen() {
        // Asking for user info without a login gets a needs-login reply, which opens
        // ForceLoginActivity.
        HttpManager.getInstance().get(new UserGetUserInfoRequest(activity, "100"), outcome);
        runner.runUntil("reply", () -> outcome.failure != null || outcome.result != null);
        assertEquals(Integer.valueOf(-1), outcome.failure);
        runner.top(ForceLoginActivity.class);
    }

    @Test
    public void networkErrorWithoutCallbackOnlyToasts() {
        // With the backend stopped, the request cannot connect. A null callback is allowed, and
        // the only effect is the network toast.
        runner.backend.stop();
        HttpManager.getInstance().get(new ConfigRequest(activity), null);
        runner.runUntil("network toast", () -> "啊哦~网络开小差了".equals(runner.toast()));
        runner.top(LoginActivity.class);
    }

    @Test
    public void bodyThatIsNoJsonFailsWithToast() throws IOException {
        // Port 0 lets the system pick a free port.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] body = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an HTML body, so only the JSON parse can fail.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbage.start();
        // Sending the app's requests to this server through the system property must happen before
        // the request below is built.
        System.setProperty("hospital.server", "http://localhost:" + garbage.getAddress().getPort());
        try {
            HttpManager.getInstance().get(new ConfigRequest(activity), outcome);
            runner.runUntil("reply", () -> outcome.failure != null || outcome.result != null);
        } finally {
            // Stops the server at once, and in finally, so that it stops even when the wait fails.
            garbage.stop(0);
        }
        // A parse failure ends in onFailure with -1 and no result, and shows the parse error
        // toast.
        assertEquals(Integer.valueOf(-1), outcome.failure);
        assertNull(outcome.result);
        assertEquals("json 解析错误", runner.toast());
    }
}
