/*
 * Tests the expert consultation screen, reached either from the appointment screen's free-consult
 * row or opened directly with a pid and an end time in seconds. setUp launches and logs in before
 * each test. open() starts the screen and waits until the expert name is filled, because the
 * details arrive from the backend after the screen shows. text() reads a TextView on whichever
 * screen is on top.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.activity.ExpertLimitTimeDetailActivity;
import com.prilavia.hospital.activity.MyAppointmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: the limited-time free consultation with an expert. */
@RunWith(RobolectricTestRunner.class)
public class LimitTimeConsultTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
        runner.launch();
        runner.logIn("13800000000", "counsel123");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private String text(int id) {
        return ((TextView) runner.top().findViewById(id)).getText().toString();
    }

    /**
     * time is epoch seconds, which the tests build from currentTimeMillis / 1000; with 0, the
     * second test expects the countdown row to be GONE.
     */
    private ExpertLimitTimeDetailActivity open(String pid, long time) {
        runner.open(new Intent(runner.top(), ExpertLimitTimeDetailActivity.class).putExtra("pid", pid).putExtra("time", time));
        runner.runUntil("expert shown", () -> text(R.id.tv_detail_name).length() > 0);
        return runner.top(ExpertLimitTimeDetailActivity.class);
    }

    @Test
    public void freeConsultSendsQuestionAndCloses() {
        runner.open(new Intent(runner.top(), MyAppointmentActivity.class));
        // The free-consult row becomes visible only after the appointment data loads, so the test
        // waits before clicking it.
        runner.runUntil("free consult offered", () -> runner.top().findViewById(R.id.ll_zixun).getVisibility() == View.VISIBLE);
        runner.click(R.id.tv_zixun);
        ExpertLimitTimeDetailActivity consult = runner.top(ExpertLimitTimeDetailActivity.class);
        runner.runUntil("expert shown", () -> text(R.id.tv_detail_name).equals("周文"));
        assertEquals(View.VISIBLE, consult.findViewById(R.id.ll_limit_time).getVisibility());
        runner.runUntil("countdown", () -> text(R.id.tv_limit_time).length() > 0);
        // For this expert's data the countdown reads as a whole number of days.
        assertEquals("2天后", text(R.id.tv_limit_time));
        assertEquals("1935咨询", text(R.id.tv_detail_zixunnum));

        // The first submit has an empty question and only toasts; after text is typed, the screen
        // finishes with a success toast and MyAppointmentActivity is back on top.
        runner.click(R.id.tv_detail_tiwen);
        assertEquals("请描述您遇到的问题！", runner.toast());
        runner.type(R.id.et_detail_question, "他想离婚，我想挽回");
        runner.click(R.id.tv_detail_tiwen);
        runner.runUntil("closed", () -> consult.isFinishing());
        assertEquals("提交成功", runner.toast());
        runner.top(MyAppointmentActivity.class);

        // Reopening expert 2 shows its consult count one higher, 1935 to 1936, so the submitted
        // question was counted for that expert.
        open("2", 0);
        assertEquals("1936咨询", text(R.id.tv_detail_zixunnum));
    }

    @Test
    public void countdownShowsTimeLeftOnlyWhenGiven() {
        // The end is 2 h 3 min 4 s ahead. Seconds may pass before the text shows, so the pattern
        // allows 3 or 2 minutes and makes the seconds optional.
        long end = System.currentTimeMillis() / 1000 + 2 * 3600 + 3 * 60 + 4;
        ExpertLimitTimeDetailActivity consult = open("1", end);
        runner.runUntil("countdown", () -> text(R.id.tv_limit_time).length() > 0);
        assertTrue(text(R.id.tv_limit_time), text(R.id.tv_limit_time).matches("2时[23]分(\\d+秒)?"));

        runner.click(R.id.iv_detail_back);
        assertTrue(consult.isFinishing());
        assertEquals(View.GONE, open("1", 0).findViewById(R.id.ll_limit_time).getVisibility());
        // The end is two seconds ahead, so the row must hide by itself once the countdown runs
        // out.
        ExpertLimitTimeDetailActivity ending = open("1", System.currentTimeMillis() / 1000 + 2);
        runner.runUntil("the row hides once the time is up", () -> ending.findViewById(R.id.ll_limit_time).getVisibility() == View.GONE);
    }
}
