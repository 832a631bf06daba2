// Backend stand-in (stands in for the service's PHP backend and its two-way call gateway): what a
// counsellor sees and does: appointments and paid orders, two-way calls (printed on the console;
// Backend.endCall reports a hang-up), booked call-backs, call remarks, the MIA test, completion.
package backend;

import static backend.Req.fail;
import static backend.Req.obj;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ConsultantApi {
    private final Store s;

    ConsultantApi(Store store) {
        this.s = store;
    }

    void routes(Map<String, Backend.Handler> r) {
        r.put("consultant/myordered", this::appointments);
        r.put("consultant/myorder", this::orders);
        r.put("consultant/dial", this::dial);
        r.put("consultant/adddial", this::bookCall);
        r.put("consultant/addsubmit", this::remark);
        r.put("consultant/orderinfo", this::orderInfo);
        r.put("consultant/subscribedetails", q -> details(s.caseOf(q.p("code"), q.counsellor())));
        r.put("consultant/subscribelist", this::callList);
        r.put("consultant/sendinfo", this::sendMia);
        r.put("consultant/lookresult", this::miaResult);
        r.put("consultant/serverok", this::complete);
    }

    /**
     * type "1": appointments not done yet, endtime = the booked call-back or 24 hours after asking;
     * type "2": appointments with calls (call records). An appointment can be in both.
     */
    private Object appointments(Req q) {
        Store.User me = q.counsellor();
        boolean records = q.p("type").equals("2");
        List<Object> list = new ArrayList<>();
        for (Store.Appointment a : s.appointments()) {
            if (a.counsellorId.equals(me.id) && (records ? !a.calls.isEmpty() : !a.done())) {
                Store.User user = s.users.get(a.userId);
                list.add(obj("ytime", Store.time(a.bookedAt > 0 ? a.bookedAt : a.created), "sex", Store.sex(user.gender),
                        "mobile", user.mobile, "model", "电话咨询", "name", user.nickname, "price", "0", "ordercode", a.code,
                        "endtime", a.bookedAt > 0 ? a.bookedAt : a.created + 86400));
            }
        }
        return q.page(list);
    }

    /** type "1": paid orders in service; "2": completed ones. */
    private Object orders(Req q) {
        Store.User me = q.counsellor();
        boolean done = q.p("type").equals("2");
        JsonObject profile = s.profileOf(me.id);
        List<Object> list = new ArrayList<>();
        for (Store.Order o : s.orders()) {
            if (o.counsellorId.equals(me.id) && (o.doneAt > 0) == done) {
                list.add(obj("oname", s.productName(o.model), "servername", profile == null ? me.nickname : profile.get("name"),
                        "name", o.name, "mobile", o.mobile, "sex", Store.sex(o.sex), "price", s.productPrice(o.model),
                        "ordercode", o.code, "model", s.productName(o.model)));
            }
        }
        return q.page(list);
    }

    /** Places a two-way call between the counsellor's phone and mobile; it lasts until Backend.endCall. */
    private Object dial(Req q) {
        Store.User me = q.counsellor();
        Store.Case c = s.caseOf(q.p("code"), me);
        String mobile = q.mobile("mobile");
        Store.Call call = new Store.Call("CL" + s.nextId(), me.mobile, mobile);
        c.calls.add(call);
        System.out.println("CALL " + call.callid + ": " + me.mobile + " <-> " + mobile + " (" + c.code + ")");
        return obj("statusMsg", "呼叫中");
    }

    /** Books a call-back at exeTime (epoch seconds) from the counsellor's phone "from". */
    private Object bookCall(Req q) {
        Store.User me = q.counsellor();
        Store.Case c = s.caseOf(q.p("code"), me);
        String from = q.p("from").isEmpty() ? me.mobile : q.mobile("from");
        String mobile = q.mobile("mobile");
        try {
            c.bookedAt = Long.parseLong(q.p("exeTime"));
        } catch (NumberFormatException e) {
            throw fail("请选择预约时间");
        }
        c.bookedFrom = from;
        System.out.println("CALLBACK booked " + c.code + ": " + from + " -> " + mobile + " at " + Store.time(c.bookedAt));
        return obj();
    }

    private Object remark(Req q) {
        Store.Case c = s.caseOf(q.p("code"), q.counsellor());
        for (Store.Call call : c.calls) {
            if (call.callid.equals(q.p("callid"))) {
                call.remark = q.need("content", "请填写备注");
                return obj("statusMsg", "添加成功");
            }
        }
        throw fail("通话记录不存在");
    }

    private Object orderInfo(Req q) {
        Store.Case c = s.caseOf(q.p("code"), q.counsellor());
        List<Object> server = new ArrayList<>();
        for (Store.Call call : c.calls) {
            server.add(0, obj("callid", call.callid, "datetime", Store.time(call.at), "duration", duration(call), "remark", call.remark));
        }
        return obj("orderinfo", details(c), "server", server);
    }

    private static String duration(Store.Call call) {
        return call.endedAt == 0 ? "通话中" : call.seconds == 0 ? "未接通" : EmotionApi.duration(call.seconds);
    }

    /** The client and the question: an appointment's text, or an order buyer's chosen problems. */
    private Object details(Store.Case c) {
        Store.User user = s.users.get(c.userId);
        String question;
        String name = user.nickname;
        String sex = Store.sex(user.gender);
        if (c instanceof Store.Appointment) {
            question = ((Store.Appointment) c).content;
        } else {
            Store.Order o = (Store.Order) c;
            List<String> names = new ArrayList<>();
            user.questions.forEach(id -> names.add(s.questions.get(id).getAsString()));
            question = names.isEmpty() ? "用户未选择问题" : "用户关心的问题：" + String.join("、", names);
            name = o.name;
            sex = Store.sex(o.sex);
        }
        return obj("ytime", Store.time(c.bookedAt > 0 ? c.bookedAt : c.created), "name", name, "sex", sex,
                "ellipsis", question.length() > 20 ? question.substring(0, 20) + "…" : question, "question", question);
    }

    private Object callList(Req q) {
        Store.Case c = s.caseOf(q.p("code"), q.counsellor());
        List<Object> list = new ArrayList<>();
        for (Store.Call call : c.calls) {
            list.add(0, obj("datetime", Store.time(call.at), "duration", duration(call)));
        }
        return list;
    }

    /** Sends the MIA test link to the buyer (through the SMS stand-in). */
    private Object sendMia(Req q) {
        Store.Order o = s.orderOf(q.p("code"), q.counsellor());
        o.miaSentAt = Store.now();
        System.out.println("SMS to " + o.mobile + ": MIA test " + s.config.getAsJsonObject("saveconfig").get("testulr").getAsString());
        return obj("statusMsg", "发送成功");
    }

    private Object miaResult(Req q) {
        Store.Order o = s.orderOf(q.p("code"), q.counsellor());
        if (o.miaSentAt == 0) {
            throw fail("尚未发送MIA测试");
        }
        return obj("url", s.miaResultUrl + o.code);
    }

    /** Completes the service: the order is done and a confirm slip waits for the user. */
    private Object complete(Req q) {
        Store.User me = q.counsellor();
        Store.Order o = s.orderOf(q.p("code"), me);
        if (o.doneAt > 0) {
            throw fail("该订单已完成");
        }
        o.doneAt = Store.now();
        List<String> remarks = new ArrayList<>();
        o.calls.stream().filter(call -> !call.remark.isEmpty()).forEach(call -> remarks.add(call.remark));
        Store.Slip slip = new Store.Slip(s.nextCode("QR"), o, s.productName(o.model) + "咨询服务", me.nickname,
                String.join("；", remarks));
        o.slips.add(slip);
        s.slips.put(slip.confirmNo, slip);
        return obj("statusMsg", "成功");
    }
}
