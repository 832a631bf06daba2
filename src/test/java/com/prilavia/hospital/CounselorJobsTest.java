/*
 * Covers the counsellor's side of consultations. Client-side data is made directly through Phone,
 * which calls the backend's API on one session: user() registers a client, ask() posts questions,
 * order() creates an order and marks it paid, and appointments() switches that session to the
 * counsellor. open() then launches the app, logs in as the counsellor and opens a My-tab list, so
 * the data helpers must run before it. Call outcomes are set on the backend with endCall(code,
 * seconds), where 0 seconds shows as an unconnected call.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.prilavia.hospital.activity.BothwayCallbackActivity;
import com.prilavia.hospital.activity.CommunicateActivity;
import com.prilavia.hospital.activity.CounselorOrderActivity;
import com.prilavia.hospital.activity.CounselorOrderDetailActivity;
import com.prilavia.hospital.activity.SubscribeDetailsActivity;
import com.prilavia.hospital.activity.WebViewActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Counsellor: J22 appointments and call records, J23 orders, detail and notes, J25 booking a call-back. */
@RunWith(RobolectricTestRunner.class)
public class CounselorJobsTest {

    /**
     * Longer than 20 characters, so the details screen first shows its first 20 characters with an
     * ellipsis until it is unfolded.
     */
    private static final String QUESTION = "我和爱人最近总是吵架，不知道该怎么办才好，请帮帮我们";
    private AppRunner runner;
    private Phone phone;
    /**
     * Set by user() and used by order() as the client's mobile, so user() must run first.
     */
    private String mobile;

    @Before
    public void setUp() {
        runner = new AppRunner();
        phone = new Phone(runner.backend);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void appointmentCallThenItsRecords() throws Exception {
        user("13911130011");
        ask("1", QUESTION);
        // The counsellor's appointments come newest first, so element 0 is the question just
        // asked.
        String code = appointments().get(0).getAsJsonObject().get("ordercode").getAsString();
        open(R.id.ll_counselor_time, "倒计时:");
        assertTrue(runner.visibleTexts().contains("姓名：小王\n性别：男\n电话：13911130011\n立即呼叫"));
        // Each press starts a call and endCall then records its outcome: first 0 s, then 95 s,
        // which the records later show as 1 min 35 s.
        runner.click(R.id.ll_at_one_call);
        assertEquals("正在呼叫，请留意来电\n", runner.dialogTexts());
        runner.backend.endCall(code, 0);
        runner.click(R.id.ll_at_one_call);
        runner.backend.endCall(code, 95);
        // The list's parent is the refresh layout; after the second call the appointment is
        // expected to leave the in-progress list.
        runner.pullDown((SwipeRefreshLayout) runner.top().findViewById(R.id.recyclerview_yuyue_ing).getParent());
        assertTrue("the refreshed list is empty", runner.visibleTexts().contains("暂无进行中的预约"));
        runner.top().finish();
        runner.settle();
        runner.click(R.id.ll_counselor_time);
        runner.runUntil("call records", () -> runner.visibleTexts().contains("查看通话记录"));
        assertTrue(runner.visibleTexts().contains("暂无进行中的预约"));
        runner.click(R.id.ll_check_record);
        SubscribeDetailsActivity details = runner.top(SubscribeDetailsActivity.class);
        runner.runUntil("details", () -> runner.visibleTexts().startsWith("小王的预约\n本次预约时间："));
        assertTrue(runner.visibleTexts().contains("\n" + QUESTION.substring(0, 20) + "…\n展开查看全部\n"));
        runner.click(R.id.ll_unfold);
        assertTrue(runner.visibleTexts().contains("\n" + QUESTION + "\n收起\n"));
        ListView calls = details.findViewById(R.id.lv_record);
        // Positions 1 and 2 hold the calls newest first: call 2 at 95 s = 1 min 35 s, then call 1,
        // unconnected.
        assertEquals("2 通话时长：1分35秒", text(calls, 1, R.id.tv_list_number) + " " + text(calls, 1, R.id.tv_list_duration));
        assertEquals("1 通话时长：未接通", text(calls, 2, R.id.tv_list_number) + " " + text(calls, 2, R.id.tv_list_duration));
    }

    @Test
    public void countdownShowsTimeLeftEachSecondAndNothingWhenPast() throws Exception {
        user("13911130012");
        ask("1", "第一个问题");
        ask("2", "第二个问题");
        JsonArray list = appointments();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 2; i++) {
            // Gives the first appointment a call time 5400 s (1 h 30 min) ahead and the second 60
            // s past, so the first shows an hours countdown and the second an empty one.
            phone.call("c=consultant&a=adddial&from=13800000000&mobile=13911130012&exeTime=" + (i == 0 ? now + 5400 : now - 60)
                    + "&code=" + list.get(i).getAsJsonObject().get("ordercode").getAsString());
        }
        open(R.id.ll_counselor_time, "倒计时:");
        TextView countdown = row(R.id.recyclerview_yuyue_ing, 0).findViewById(R.id.tv_countdown);
        String shown = countdown.getText().toString();
        assertTrue(shown, shown.matches("倒计时:1时\\d+分\\d+秒"));
        // After 1.5 s of clock the text must differ, which shows the countdown ticks at least once
        // a second.
        runner.runFor(1500);
        assertNotEquals(shown, countdown.getText().toString());
        assertEquals("", ((TextView) row(R.id.recyclerview_yuyue_ing, 1).findViewById(R.id.tv_countdown)).getText().toString());
        // Counts threads with java.util.Timer's default "Timer-" names; finishing the screen must
        // end exactly one of them.
        long timers = timers();
        runner.top().finish();
        runner.runUntil("the countdown's timer stops with its screen", () -> timers() == timers - 1);
    }

    private static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void orderFromListToCompleted() throws Exception {
        user("13911130001");
        // order() runs on the client session that user() opened; paying it on the backend makes it
        // appear in the counsellor's list.
        String code = order();
        open(R.id.ll_counselor_order, "订单编号");
        assertTrue(runner.visibleTexts().contains("订单编号：" + code + "\n金百合\n10000\n姓名：李四\n性别：女\n电话：13911130001\n"));
        runner.click(R.id.tv_order_result);
        assertEquals("尚未发送MIA测试", runner.toast());
        runner.click(R.id.tv_order_phone_call);
        assertEquals("正在呼叫，请留意来电\n", runner.dialogTexts());
        // 300 s, shown on the detail below as 5 min 0 s.
        runner.backend.endCall(code, 300);
        row(R.id.recyclerview_order, 0).performClick();
        runner.runUntil("detail", () -> runner.visibleTexts().startsWith("李四的订单\n"));
        assertTrue(runner.visibleTexts().contains("\n5分0秒\n沟通情况备注\n发送MIA测试\n查看测试结果\n完成服务\n"));
        runner.click(R.id.tv_send_test);
        assertEquals("发送成功", runner.toast());
        runner.click(R.id.tv_check_result);
        assertTrue(runner.top(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("?code=" + code));
        runner.top().finish();
        runner.settle();
        runner.click(R.id.tv_service_complete);
        assertEquals("成功", runner.toast());
        CounselorOrderActivity orders = runner.top(CounselorOrderActivity.class);
        runner.runUntil("moved to completed", () -> runner.visibleTexts().contains("无进行中的订单"));
        // The completed-orders page is found by its fragment argument type "2"; its first row
        // hides the bottom action bar and opens the completed detail.
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if ("2".equals(page.getArguments().getString("type"))) {
                View done = ((ViewGroup) page.getView().findViewById(R.id.recyclerview_order)).getChildAt(0);
                assertEquals(View.GONE, done.findViewById(R.id.ll_order_bottom).getVisibility());
                done.performClick();
            }
        }
        runner.runUntil("completed detail", () -> runner.visibleTexts().contains("拨打电话\n预约电话\n查看测试结果\n"));
        runner.click(R.id.tv_check_result);
        // For a completed order, the result button opens the call-back booking screen for the same
        // order number.
        assertEquals("订单编号：" + code, runner.top(BothwayCallbackActivity.class).<TextView>findView(R.id.tv_ordercode).getText().toString());
    }

    @Test
    public void notesRefuseEmptyAndSaveOnTheirCall() throws Exception {
        user("13911130003");
        String code = order();
        open(R.id.ll_counselor_order, "订单编号");
        runner.click(R.id.tv_order_phone_call);
        // Two calls of 0 s and 61 s; the detail lists the 61 s call (1 min 1 s) first.
        runner.backend.endCall(code, 0);
        runner.click(R.id.tv_order_phone_call);
        runner.backend.endCall(code, 61);
        row(R.id.recyclerview_order, 0).performClick();
        runner.runUntil("detail", () -> runner.visibleTexts().contains("服务记录\n2\n"));
        assertTrue("newest call first", runner.visibleTexts().contains("\n1分1秒\n沟通情况备注\n"));
        runner.click(R.id.tv_counselor_order_describe);
        runner.top(CommunicateActivity.class);
        // Saving with an empty note is refused with a toast.
        runner.click(R.id.title_ritht_text);
        assertEquals("请填写备注", runner.toast());
        runner.type(R.id.et_communicate, "用户情绪稳定");
        runner.click(R.id.title_ritht_text);
        assertEquals("添加成功", runner.toast());
        runner.top(CounselorOrderDetailActivity.class);
        runner.runUntil("remark shown", () -> runner.visibleTexts().contains("\n1分1秒\n用户情绪稳定\n"));
        // Only the call the note was added from shows it; the entry at position 2 keeps the
        // placeholder label.
        assertEquals("沟通情况备注", text(runner.top().findViewById(R.id.lv_service_record), 2, R.id.tv_counselor_order_describe));
        runner.click(R.id.tv_counselor_order_describe);
        // Reopening the note on that call prefills the saved text.
        assertEquals("用户情绪稳定", runner.top(CommunicateActivity.class).<TextView>findView(R.id.et_communicate).getText().toString());
    }

    @Test
    public void bookCallbackPicksDateThenTime() throws Exception {
        user("13911130002");
        String code = order();
        open(R.id.ll_counselor_order, "订单编号");
        runner.click(R.id.tv_order_phone_yuyue);
        BothwayCallbackActivity book = runner.top(BothwayCallbackActivity.class);
        assertTrue(runner.visibleTexts().contains("订单编号：" + code + "\n订单名称\n金百合\n服务项目\n林静\n客户姓名\n李四\n客户性别\n女\n"
                + "客户电话\n13911130002\n咨询师电话\n13800000000\n"));
        runner.click(R.id.tv_create_order);
        assertEquals("请选择预约时间", runner.toast());
        runner.click(R.id.tv_broadcast_time);
        // The pickers are fragments found by their tags in the activity's framework fragment
        // manager; the day callback takes a zero-based month, so 0 is January.
        DatePickerDialog date = (DatePickerDialog) book.getFragmentManager().findFragmentByTag("Datepickerdialog");
        date.onDayOfMonthSelected(2030, 0, 2);
        // Read just before confirming the date, since the time picker opens at the current time of
        // day.
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        date.getDialog().findViewById(R.id.ok).performClick();
        runner.settle();
        TimePickerDialog time = (TimePickerDialog) book.getFragmentManager().findFragmentByTag("TimePickerDialog");
        time.getDialog().findViewById(R.id.ok).performClick();
        runner.settle();
        String shown = book.<TextView>findView(R.id.tv_broadcast_time).getText().toString();
        assertEquals("the time picker starts at the time of day", "2030-01-02 " + now, shown);
        long picked = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(shown).getTime();
        // callId holds the picked moment in epoch seconds, parsed here in the test's default time
        // zone.
        assertEquals(picked / 1000, Long.parseLong(book.callId));
        runner.click(R.id.tv_create_order);
        assertEquals("预约成功", runner.toast());
        runner.top(CounselorOrderActivity.class);
        row(R.id.recyclerview_order, 0).performClick();
        // The detail shows the booked time in Asia/Shanghai, so the expectation is formatted in
        // that zone from the same instant.
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        server.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        runner.runUntil("booked time", () -> runner.visibleTexts().contains("本次预约时间：" + server.format(new Date(picked))));
    }

    @Test
    public void orderListLoadsMoreAndRefreshStartsAgain() throws Exception {
        user("13911130004");
        // 11 orders fill page 1 with 10 rows and leave one for page 2.
        for (int i = 0; i < 11; i++) {
            order();
        }
        open(R.id.ll_counselor_order, "订单编号");
        RecyclerView list = runner.top().findViewById(R.id.recyclerview_order);
        assertEquals("10 rows and the footer", 11, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // Overshooting the scroll triggers the page-2 load, which adds the one remaining row.
        runner.runUntil("page 2", () -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        runner.settle();
        assertTrue(runner.visibleTexts().contains("没有更多数据"));
        list.scrollToPosition(0);
        runner.settle();
        SwipeRefreshLayout refresh = runner.top().findViewById(R.id.refreshlayout);
        runner.pullDown(refresh);
        assertEquals("page 1 again replaces the rows", 11, list.getAdapter().getItemCount());
        // With the backend stopped the next refresh fails; the test expects the network toast and
        // a stopped spinner.
        runner.backend.stop();
        runner.pullDown(refresh);
        runner.runUntil("network toast", () -> "啊哦~网络开小差了".equals(runner.toast()));
        assertFalse("a failed refresh stops the spinner", refresh.isRefreshing());
    }

    private View row(int list, int position) {
        // Takes a laid-out child, so positions count from the first row on screen.
        return ((ViewGroup) runner.top().findViewById(list)).getChildAt(position);
    }

    private static String text(ListView list, int position, int id) {
        // Builds the row from the adapter, so rows that are off screen can be read too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Launches the app and logs in as the counsellor, so all test data must already exist.
     */
    private void open(int menu, String loaded) {
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        runner.click(R.id.main_tab_my);
        runner.click(menu);
        runner.runUntil("list", () -> runner.visibleTexts().contains(loaded));
    }

    /** Registers 小王 with this mobile as the user's app does; the session stays for the calls that follow. */
    private void user(String mobile) throws Exception {
        this.mobile = mobile;
        phone.call("c=captcha&a=index&type=1&mobile=" + mobile);
        // The captcha is read back from the backend for the mobile that just requested it.
        phone.call("c=user&a=register&password=secret1&mobile=" + mobile + "&captcha=" + runner.backend.lastCaptcha(mobile));
        phone.call("c=user&a=update&nickname=" + enc("小王"));
    }

    /** The user buys a service for 李四 and pays; returns the order number. */
    private String order() throws Exception {
        String code = phone.call("c=seouser&a=addorder&model=7&sex=0&name=" + enc("李四")
                + "&mobile=" + mobile).getAsJsonObject("result").get("order_no").getAsString();
        runner.backend.markPaid(code);
        return code;
    }

    private void ask(String pid, String question) throws Exception {
        phone.call("c=emotion&a=addsubmit&pid=" + pid + "&content=" + enc(question));
    }

    /** The counsellor's appointments, newest first; the session becomes the counsellor's. */
    private JsonArray appointments() throws Exception {
        // Logging in replaces the client session, so later Phone calls act as the counsellor.
        phone.call("c=user&a=login&mobile=13800000000&password=counsel123");
        return phone.call("c=consultant&a=myordered&type=1").getAsJsonArray("result");
    }

    private static String enc(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }
}
