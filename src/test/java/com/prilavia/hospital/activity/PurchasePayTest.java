/*
 * Runs the purchase form through to payment and the pay result page, and checks the form's
 * validation toasts one by one. PayTask.answerPaidForTests sets whether the Alipay pay task
 * reports the payment as paid. Each test starts with a new runner.
 */
package com.prilavia.hospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.model.AddOrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J13: buy a service package on the purchase page, pay for the order, the pay result pages. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePayTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // Payments are switched back to unpaid so that a later test starts from the failing
        // answer.
        PayTask.answerPaidForTests(false);
        runner.stop();
    }

    /** Writes text into the field's input dialog and confirms it. */
    private void fill(int field, String text) {
        // Tapping a field opens an input dialog. The text goes into the dialog's EditText, and the
        // confirm button copies it into the field.
        runner.click(field);
        ((EditText) runner.dialog().findViewById(R.id.et_detail_question)).setText(text);
        runner.clickInDialog("确定");
    }

    @Test
    public void buyThenPayUnpaidAndPaid() {
        // Logs in with the counsellor account used across these tests.
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        runner.click(R.id.rl_buy_plan);
        // The platinum package shows up in the order as model 8 at a price of 20000.
        runner.click(R.id.tv_platinum);
        fill(R.id.et_name, "张三");
        // This choice gives sex 1 in the order.
        runner.click(R.id.tv_mr);
        fill(R.id.et_phone, "13900000001");
        runner.click(R.id.iv_agree);
        runner.click(R.id.ll_purchase);
        runner.runUntil("order made", () -> runner.top() instanceof OrderPayActivity);
        OrderPayActivity pay = runner.top(OrderPayActivity.class);
        AddOrderInfo order = pay.orderInfo;
        // Checks name, mobile, sex and model in a single assertion, joined with slashes.
        assertEquals("张三/13900000001/1/8", order.name + "/" + order.mobile + "/" + order.sex + "/" + order.model);
        String texts = runner.visibleTexts();
        // visibleTexts joins the visible texts with newlines in screen order, so this checks that
        // the three texts appear together and in this order.
        assertTrue(texts, texts.contains("订单编号：" + order.order_no + "\n规格：珀金百合\n¥ 20000\n"));
        assertTrue(texts, texts.contains("应付金额：¥20000"));

        // Alipay is chosen. With payments set to unpaid, the first try shows the failure dialog.
        runner.click(R.id.ll_ali);
        runner.click(R.id.tv_pay);
        runner.runUntil("failure dialog", () -> runner.dialogTexts().contains("支付失败"));
        runner.clickInDialog("知道了");
        // The same pay screen retries, and this time it is paid.
        PayTask.answerPaidForTests(true);
        runner.click(R.id.tv_pay);
        runner.runUntil("paid", () -> runner.top() instanceof PaySuccessActivity);
        // The pay screen finishes itself once the success page opens.
        assertTrue(pay.isFinishing());
        assertTrue(runner.visibleTexts().contains("支付成功\n¥20000\n"));

        // The test button opens a WebViewActivity with the autologin URL.
        runner.click(R.id.tv_test);
        assertEquals("http://service.example/specialty_test/www/www/ajax/action.php?_act=autologin",
                runner.top(WebViewActivity.class).getIntent().getStringExtra("url"));
        runner.top().finish();
        runner.settle();
        // The later-test button goes back to HomeActivity.
        runner.click(R.id.tv_delay_test);
        runner.top(HomeActivity.class);
    }

    @Test
    public void formChecksToastInTheCodesOrder() {
        // The purchase page is opened directly with no login, so the order request fails only
        // after every check on the phone passes.
        runner.open(new Intent(RuntimeEnvironment.getApplication(), PurchaseActivity.class));
        // Each tap stops at the first field that fails, so the toasts follow the order in which
        // the fields are checked.
        runner.click(R.id.ll_purchase);
        assertEquals("请选择规格", runner.toast());
        runner.click(R.id.tv_deep);
        runner.click(R.id.ll_purchase);
        assertEquals("请输入姓名", runner.toast());
        fill(R.id.et_name, "李四");
        runner.click(R.id.ll_purchase);
        assertEquals("请选择性别", runner.toast());
        runner.click(R.id.tv_miss);
        runner.click(R.id.ll_purchase);
        assertEquals("请输入手机号", runner.toast());
        // Ten digits fail the length check. The eleven digits entered next pass it.
        fill(R.id.et_phone, "1390000123");
        runner.click(R.id.ll_purchase);
        assertEquals("手机号位数不对请重新输入", runner.toast());
        fill(R.id.et_phone, "13900001234");
        runner.click(R.id.ll_purchase);
        assertEquals("请先阅读《咨询购买协议》", runner.toast());
        // The agreement toggles on every tap, so two taps leave it unchecked.
        runner.click(R.id.iv_agree);
        runner.click(R.id.iv_agree);
        // Clears the recorded toasts, so the assertion proves that a new toast was shown.
        ShadowToast.reset();
        runner.click(R.id.ll_purchase);
        assertEquals("a second tap takes the agreement back", "请先阅读《咨询购买协议》", runner.toast());

        runner.click(R.id.iv_agree);
        runner.click(R.id.ll_purchase);
        // With every check passed, the request goes out. Because nobody is logged in, the server's
        // answer opens ForceLoginActivity and its message is toasted.
        runner.runUntil("order request answered", () -> runner.top() instanceof ForceLoginActivity);
        assertEquals("the server wants a login first", "请先登录", runner.toast());
    }
}
