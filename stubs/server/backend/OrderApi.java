// Backend stand-in (stands in for the service's PHP backend and its pay gateway side): buying a
// service package, signing WeChat/Alipay pay requests (signing only: nothing here marks an order
// paid; Backend.markPaid, a test's call, does), the user's orders and their confirm slips.
package backend;

import static backend.Req.fail;
import static backend.Req.obj;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class OrderApi {
    private final Store s;

    OrderApi(Store store) {
        this.s = store;
    }

    void routes(Map<String, Backend.Handler> r) {
        r.put("seouser/addorder", this::addOrder);
        r.put("orders/pay", this::pay);
        r.put("orders/myorder", this::myOrders);
        r.put("orders/orderinfo", q -> List.of(detail(own(q, q.p("ordercode")))));
        r.put("orders/orderlist", this::slips);
        r.put("orders/getordernote", q -> note(slip(q)));
        r.put("orders/getorderdetail", q -> note(slip(q)));
        r.put("orders/updateorders", this::confirm);
    }

    /** model: a product of the data file (7, 8, 62, 9, 10, 3); sex "1" 先生 / "0" 女士. */
    private Object addOrder(Req q) {
        Store.User user = q.user();
        String model = q.p("model");
        if (!s.products.has(model)) {
            throw fail("请选择规格");
        }
        String name = q.need("name", "请输入姓名");
        if (!q.p("sex").equals("1") && !q.p("sex").equals("0")) {
            throw fail("请选择性别");
        }
        String id = s.nextId();
        Store.Order o = new Store.Order(id, "DD" + Store.format(Store.now(), "yyyyMMddHHmm") + id, user.id, name,
                q.mobile("mobile"), q.p("sex"), model);
        s.cases.put(o.code, o);
        return obj("order_no", o.code, "id", o.id, "num", "1", "model", model, "sex", o.sex, "name", o.name,
                "mobile", o.mobile, "price", s.productPrice(model), "source", "android",
                "total_price", s.productPrice(model), "addtime", Store.time(o.created));
    }

    private Store.Order own(Req q, String code) {
        Store.User user = q.user();
        Store.Case c = s.cases.get(code);
        if (!(c instanceof Store.Order) || !c.userId.equals(user.id)) {
            throw fail("订单不存在");
        }
        return (Store.Order) c;
    }

    /** payway "1310": a signed WeChat app-pay request; "12": a signed Alipay order string. */
    private Object pay(Req q) {
        Store.Order o = own(q, q.p("order_no"));
        if (o.paidAt > 0) {
            throw fail("订单已支付");
        }
        String key = s.pay.get("key").getAsString();
        String price = s.productPrice(o.model) + ".00";
        if (q.p("payway").equals("1310")) {
            o.payway = "微信支付";
            Map<String, String> f = new TreeMap<>();
            f.put("appid", s.pay.get("wxAppId").getAsString());
            f.put("partnerid", s.pay.get("wxPartnerId").getAsString());
            // The prepay id is built here from the time and random hex, unlike WeChat Pay, where
            // the app's prepay id is the one its unified order request returns, so no order exists
            // on WeChat's side for it.
            f.put("prepayid", "wx" + Store.format(Store.now(), "ddHHmmss") + s.randomHex(12));
            f.put("package", "Sign=WXPay");
            f.put("noncestr", s.randomHex(16));
            f.put("timestamp", String.valueOf(Store.now()));
            String sign = HexFormat.of().withUpperCase().formatHex(hmac(key, join(f, false) + "&key=" + key));
            System.out.println("PAY " + o.code + " WeChat prepay " + f.get("prepayid") + " " + price);
            return obj("wxresult", obj("appid", f.get("appid"), "partnerid", f.get("partnerid"), "prepayid", f.get("prepayid"),
                    "wxpackage", f.get("package"), "noncestr", f.get("noncestr"), "timestamp", f.get("timestamp"), "sign", sign));
        }
        if (q.p("payway").equals("12")) {
            o.payway = "支付宝";
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.code);
            biz.addProperty("total_amount", price);
            biz.addProperty("subject", s.productName(o.model));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> f = new TreeMap<>();
            f.put("app_id", s.pay.get("alipayAppId").getAsString());
            f.put("method", "alipay.trade.app.pay");
            f.put("charset", "utf-8");
            // This stub signs the Alipay order string with HMAC-SHA256 over the shared pay key,
            // unlike Alipay, whose sign types for app pay are RSA and RSA2 signed with the
            // merchant's private key, so Alipay itself would not accept this signature.
            f.put("sign_type", "HMAC-SHA256");
            f.put("timestamp", Store.format(Store.now(), "yyyy-MM-dd HH:mm:ss"));
            f.put("version", "1.0");
            f.put("notify_url", s.pay.get("notifyUrl").getAsString());
            f.put("biz_content", biz.toString());
            String sign = Base64.getEncoder().encodeToString(hmac(key, join(f, false)));
            System.out.println("PAY " + o.code + " Alipay " + price);
            return obj("Signature", join(f, true) + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8));
        }
        throw fail("不支持的支付方式");
    }

    private static String join(Map<String, String> fields, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return sb.toString();
    }

    private static byte[] hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ftime: the status text; f_time "1" while a confirm slip waits, "2" when all are confirmed. */
    private Object myOrders(Req q) {
        Store.User user = q.user();
        List<Object> list = new ArrayList<>();
        for (Store.Order o : s.orders()) {
            if (!o.userId.equals(user.id)) {
                continue;
            }
            JsonObject profile = s.profileOf(o.counsellorId);
            boolean waits = o.slips.stream().anyMatch(slip -> !slip.status.equals("3"));
            list.add(obj("id", o.id, "ordercode", o.code, "model", s.productName(o.model),
                    "ftime", o.paidAt == 0 ? "待支付" : o.doneAt == 0 ? "服务中" : "已完成",
                    "specialty", profile == null ? List.of() : profile.get("specialty"),
                    "name", profile == null ? "" : profile.get("name"), "img", profile == null ? "" : profile.get("img"),
                    "title", profile == null ? "" : profile.get("title"), "mobile", o.mobile,
                    "price", paid(o), "total_price", s.productPrice(o.model), "addtime", Store.time(o.created),
                    "f_time", o.slips.isEmpty() ? "0" : waits ? "1" : "2"));
        }
        return q.page(list);
    }

    private String paid(Store.Order o) {
        return o.paidAt == 0 ? "0" : s.productPrice(o.model);
    }

    /** name: the counsellor; tname: the expert profile the counsellor works under. */
    private Object detail(Store.Order o) {
        JsonObject profile = s.profileOf(o.counsellorId);
        Store.User counsellor = s.users.get(o.counsellorId);
        return obj("tname", profile == null ? "" : profile.get("name"), "ordercode", o.code, "price", paid(o),
                "total_price", s.productPrice(o.model), "addtime", Store.time(o.created),
                "contracttime", o.paidAt == 0 ? "" : Store.day(o.paidAt) + "至" + Store.day(o.paidAt + 365 * 86400L),
                "name", counsellor == null ? "" : counsellor.nickname, "paytpey", o.paidAt == 0 ? "" : o.payway,
                "model", s.productName(o.model));
    }

    private Object slips(Req q) {
        Store.Order o = own(q, q.p("order_no"));
        List<Object> list = new ArrayList<>();
        for (Store.Slip slip : o.slips) {
            Map<String, Object> row = note(slip);
            row.putAll(obj("confirm_no", slip.confirmNo, "confirmId", slip.confirmNo, "status", slip.status,
                    "intime", Store.time(slip.intime)));
            list.add(row);
        }
        return list;
    }

    /** The confirm slip named by order_no (its confirm_no), of one of the user's orders. */
    private Store.Slip slip(Req q) {
        Store.Slip slip = s.slips.get(q.p("order_no"));
        if (slip == null || !slip.order.userId.equals(q.user().id)) {
            throw fail("确认单不存在");
        }
        return slip;
    }

    private Map<String, Object> note(Store.Slip slip) {
        Store.Order o = slip.order;
        return obj("order_no", o.code, "service", slip.service, "service_man", slip.serviceMan, "suggest", slip.suggest,
                "comment", slip.comment, "startdate", Store.format(o.paidAt, "yyyy.MM.dd"),
                "enddate", Store.format(o.doneAt, "yyyy.MM.dd"), "price", s.productPrice(o.model), "ctime", Store.time(slip.confirmedAt));
    }

    /** comment "1" 满意, "2" 尚可, "3" 一般: confirms the slip (status 3). */
    private Object confirm(Req q) {
        Store.Slip slip = slip(q);
        if (!q.p("comment").matches("[123]")) {
            throw fail("请选择服务评价");
        }
        if (slip.status.equals("3")) {
            throw fail("该服务已确认");
        }
        slip.status = "3";
        slip.comment = q.p("comment");
        slip.confirmedAt = Store.now();
        return obj();
    }
}
