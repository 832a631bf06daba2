/*
 * Drives the my-orders list, the order detail and the service-confirm slip screens under
 * Robolectric, against the backend that AppRunner hosts. Each test registers its own mobile number
 * through a Phone, which calls the backend's HTTP API directly the way the buyer's app would. The
 * test then steers the app's UI through the runner by clicking, settling the main looper and
 * waiting on conditions. The helpers order, completedOrder and slipOf reuse the Phone session that
 * register set up. openMyOrders expects HomeActivity on top, which is where register leaves the
 * app.
 */
package com.prilavia.hospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.Phone;
import com.prilavia.hospital.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * J18: my orders, order detail, the confirm slips of a completed service. Orders are bought and
 * completed over HTTP as the buyer's and the counsellor's apps would; paying is Backend.markPaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /**
     * A new runner is made before each test and stopped after it, so no screens or backend state
     * carry over between tests.
     */
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void myOrdersPageRefreshAndEmptyText() throws Exception {
        // A user who was just registered has no orders, so the list shows its empty text.
        Phone user = register("13911110001");
        MyOrderActivity orders = openMyOrders();
        assertEquals(View.VISIBLE, orders.emptyText.getVisibility());
        // The list is closed and settled so that the next openMyOrders starts a new
        // MyOrderActivity and loads it again.
        orders.finish();
        runner.settle();
        // Ten plain orders plus one completed order make 11. The first page holds 10 of them, so
        // the 11th only arrives with page 2.
        for (int i = 0; i < 10; i++) {
            order(user, "13911110001");
        }
        String done = completedOrder(user, "13911110001");
        orders = openMyOrders();
        assertEquals(View.GONE, orders.emptyText.getVisibility());
        assertEquals(10, orders.orders.size());
        // The completed order was made last and sits in row 0, which shows that the newest order
        // comes first.
        assertEquals(done, rowText(orders.recyclerView, 0, R.id.tv_order_num));
        assertEquals("请确认服务", rowText(orders.recyclerView, 0, R.id.tv_order_confirm_service));
        // An order that is unpaid and not completed hides the confirm-service block.
        assertEquals(View.GONE, row(orders.recyclerView, 1, R.id.ll_order_confirm_service).getVisibility());

        // Scrolling far past the end asks for the next page. `orders` is reassigned above, so the
        // lambdas use the effectively final copy `list`.
        orders.recyclerView.scrollBy(0, 100000);
        MyOrderActivity list = orders;
        runner.runUntil("page 2", () -> list.orders.size() == 11);
        // A second scroll past the end asks for page 3. That page is empty, so the footer switches
        // to its no-more-data text.
        orders.recyclerView.scrollBy(0, 100000);
        runner.settle();
        assertTrue(runner.visibleTexts().contains("没有更多数据"));

        // Rates the completed order's slip with comment=1 through the orders API, as the buyer's
        // app would. This changes what row 0 shows after the refresh.
        user.call("c=orders&a=updateorders&comment=1&order_no=" + slipOf(user, done));
        // The list goes back to the top so that the pull-down gesture reaches the refresh layout.
        orders.recyclerView.scrollToPosition(0);
        runner.settle();
        runner.pullDown(orders.refreshLayout);
        // A refresh replaces the list with page 1 alone, so the count drops from 11 to 10.
        runner.runUntil("page 1 again", () -> list.orders.size() == 10);
        assertEquals("服务已完成", rowText(orders.recyclerView, 0, R.id.tv_order_confirm_service));
    }

    @Test
    public void orderDetailShowsOnlyTheRowsItHas() throws Exception {
        // One unpaid order, then a newer one that gets paid. Row 0 is the paid order and row 1 is
        // the unpaid one.
        Phone user = register("13911110002");
        order(user, "13911110002");
        String paid = order(user, "13911110002");
        // The backend marks the order paid directly, so no pay SDK is involved.
        runner.backend.markPaid(paid);
        MyOrderActivity orders = openMyOrders();

        // Position 0 with id 0 clicks the whole row view (see row).
        clickRow(orders.recyclerView, 0, 0);
        OrderDetailActivity detail = runner.top(OrderDetailActivity.class);
        // Gives the detail screen time to load the order.
        runner.runFor(1000);
        assertEquals(paid, text(detail, R.id.tv_order_num));
        assertEquals("10000", text(detail, R.id.tv_order_paid));
        assertEquals("其他", text(detail, R.id.tv_order_paytype));
        assertTrue(text(detail, R.id.tv_order_contract_time).contains("至"));
        // A paid order shows the counsel and emotional sections. The unpaid order in row 1 hides
        // these and also the contract time.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_order_counsel).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_order_emotional).getVisibility());
        detail.finish();
        runner.settle();

        clickRow(orders.recyclerView, 1, 0);
        detail = runner.top(OrderDetailActivity.class);
        runner.runFor(1000);
        assertEquals("0", text(detail, R.id.tv_order_paid));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_order_counsel).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_order_emotional).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_order_contract_time).getVisibility());
    }

    @Test
    public void confirmSlipFromTheListThenSeeItFinished() throws Exception {
        Phone user = register("13911110003");
        // A completed order shows a confirm block, and tapping that block opens its list of slips.
        String code = completedOrder(user, "13911110003");
        clickRow(openMyOrders().recyclerView, 0, R.id.ll_order_confirm_service);
        ServiceConfirmListActivity list = runner.top(ServiceConfirmListActivity.class);
        // One completed order gives exactly one slip.
        runner.runUntil("slips", () -> list.orders.size() == 1);
        assertEquals("请确认本次服务", rowText(slips(list), 0, R.id.tv_confirm_service));

        // Tapping the label of an unconfirmed slip opens the slip form and not the finished
        // screen.
        clickRow(slips(list), 0, R.id.tv_confirm_service);
        runner.runFor(1000);
        ServiceConfirmSlipActivity slip = runner.top(ServiceConfirmSlipActivity.class);
        assertEquals(code, text(slip, R.id.tv_order_no));
        assertEquals("10000元", text(slip, R.id.tv_price));
        // Picks the middle rating. The finished screen then shows the text that the last test maps
        // from comment "2".
        runner.click(R.id.ll_fair);
        runner.click(R.id.tv_finish);
        runner.runUntil("finished slip", () -> runner.top() instanceof ConfirmFinishActivity);
        runner.runFor(1000);
        // The slip screen finishes itself once the confirmation is sent.
        assertTrue(slip.isFinishing());
        assertEquals("评价：尚可", text(runner.top(), R.id.tv_comment));
        // The confirm time is shown as yyyy-MM-dd HH:mm after its prefix.
        assertTrue(text(runner.top(), R.id.tv_ctime).matches("确认时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        runner.top().finish();
        // Closing the finished screen returns to the list, which reloads. Status "3" marks the
        // slip as confirmed.
        runner.runUntil("list reloaded", () -> "3".equals(list.orders.get(0).status));
        assertEquals("已确认本次服务", rowText(slips(list), 0, R.id.tv_confirm_service));
        // A confirmed slip opens ConfirmFinishActivity directly.
        clickRow(slips(list), 0, R.id.tv_confirm_service);
        runner.top(ConfirmFinishActivity.class);
    }

    @Test
    public void pushOpensTheSlipAndFinishingUntouchedRatesSatisfied() throws Exception {
        Phone user = register("13911110004");
        // The confirm number comes from the order list API and not from the UI.
        String confirmNo = slipOf(user, completedOrder(user, "13911110004"));
        // Type "902" with a pageId mimics a push intent, which HomeActivity routes to the slip
        // screen for that confirm number.
        runner.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("type", "902").putExtra("pageId", confirmNo));
        runner.top(ServiceConfirmSlipActivity.class);
        runner.runFor(1000);
        // Finishing without choosing a rating submits the top rating.
        runner.click(R.id.tv_finish);
        runner.runUntil("finished slip", () -> runner.top() instanceof ConfirmFinishActivity);
        runner.runFor(1000);
        assertEquals("评价：满意", text(runner.top(), R.id.tv_comment));
    }

    @Test
    public void statusPicksTheScreenAndCommentTheRatingText() throws Exception {
        Phone user = register("13911110005");
        completedOrder(user, "13911110005");
        clickRow(openMyOrders().recyclerView, 0, R.id.ll_order_confirm_service);
        ServiceConfirmListActivity list = runner.top(ServiceConfirmListActivity.class);
        runner.runUntil("slips", () -> list.orders.size() == 1);
        // Editing the status only in the loaded list picks the screen without touching the
        // backend. Status "2" still opens the slip form.
        list.orders.get(0).status = "2";
        list.adapter.notifyDataSetChanged();
        clickRow(slips(list), 0, R.id.tv_confirm_service);
        runner.top(ServiceConfirmSlipActivity.class).finish();
        // Once the slip screen closes, the list reloads from the backend, which restores the
        // unconfirmed status "1".
        runner.runUntil("list reloaded", () -> runner.top() == list && list.orders.get(0).status.equals("1"));
        // Status "4" opens the finished screen.
        list.orders.get(0).status = "4";
        list.adapter.notifyDataSetChanged();
        clickRow(slips(list), 0, R.id.tv_confirm_service);
        ConfirmFinishActivity finish = runner.top(ConfirmFinishActivity.class);
        // The test waits for orderInfo to load, so its comment is not overwritten by the load that
        // follows.
        runner.runUntil("finished slip", () -> finish.orderInfo != null);

        // Comments "1", "2" and "3" give three rating texts. A null comment falls back to the same
        // text as "3".
        String[][] texts = {{"1", "评价：满意"}, {"2", "评价：尚可"}, {"3", "评价：一般"}, {null, "评价：一般"}};
        for (String[] comment : texts) {
            finish.orderInfo.comment = comment[0];
            finish.showOrderInfo();
            assertEquals(comment[1], text(finish, R.id.tv_comment));
        }
    }

    /**
     * Goes through the my tab, then waits a second so the first page of orders can load.
     */
    private MyOrderActivity openMyOrders() {
        runner.click(R.id.main_tab_my);
        runner.click(R.id.ll_my_order);
        MyOrderActivity orders = runner.top(MyOrderActivity.class);
        runner.runFor(1000);
        return orders;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * An id of 0 selects the row's own view. The position must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /**
     * Settles after the click so that any screen it starts is on top before the caller looks.
     */
    private void clickRow(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
        runner.settle();
    }

    /** The confirm slips' list, laid out anew. */
    private RecyclerView slips(ServiceConfirmListActivity list) {
        // Settles first so that changes to the adapter are laid out before rows are looked up.
        runner.settle();
        return (RecyclerView) list.findViewById(R.id.rv_confirm_service);
    }

    /** Registers as the user's app would, logs in through the app; returns the user's phone. */
    private Phone register(String mobile) throws IOException {
        Phone user = new Phone(runner.backend);
        // Asks for a captcha and then registers with the captcha the backend recorded for that
        // mobile number.
        user.call("c=captcha&a=index&type=1&mobile=" + mobile);
        user.call("c=user&a=register&password=secret1&mobile=" + mobile + "&captcha=" + runner.backend.lastCaptcha(mobile));
        user.call("c=user&a=update&nickname=Li");
        // The app logs in by itself, so its session is separate from the Phone session.
        runner.launch();
        runner.logIn(mobile, "secret1");
        runner.top(HomeActivity.class);
        return user;
    }

    /** The buyer's app orders 金百合 (Seouser addorder); returns the order number. */
    private String order(Phone user, String mobile) throws IOException {
        // Returns the order_no field of the JSON result.
        return user.call("c=Seouser&a=addorder&name=Li&sex=1&model=7&mobile=" + mobile).getAsJsonObject("result")
                .get("order_no").getAsString();
    }

    /** An order paid and then completed by the counsellor's app (consultant serverok). */
    private String completedOrder(Phone user, String mobile) throws IOException {
        String code = order(user, mobile);
        runner.backend.markPaid(code);
        Phone counsellor = new Phone(runner.backend);
        // A fixed counsellor account logs in on its own Phone, then serverok completes the order
        // that was just paid.
        counsellor.call("c=user&a=login&mobile=13800000000&password=counsel123");
        counsellor.call("c=Consultant&a=serverok&code=" + code);
        return code;
    }

    private String slipOf(Phone user, String code) throws IOException {
        // Reads confirm_no from the first entry of the result array for that order number.
        return user.call("c=orders&a=orderlist&order_no=" + code).getAsJsonArray("result").get(0).getAsJsonObject()
                .get("confirm_no").getAsString();
    }
}
