// Backend stand-in (stands in for the service's PHP backend): experts, articles, questions to
// experts (each makes an appointment), the user's appointments and experts, and reviews.
package backend;

import static backend.Req.fail;
import static backend.Req.obj;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class EmotionApi {
    private final Store s;

    EmotionApi(Store store) {
        this.s = store;
    }

    void routes(Map<String, Backend.Handler> r) {
        r.put("emotion/lists", q -> views(q.page(s.experts)));
        r.put("emotion/info", q -> s.expertView(s.expert(q.p("pid"))));
        r.put("emotion/caselists", this::articles);
        r.put("emotion/addsubmit", this::ask);
        r.put("emotion/addcomment", this::addComment);
        r.put("emotion/commentlist", this::comments);
        r.put("emotion/hotlist", this::hotList);
        r.put("emotion/myordered", this::myAppointments);
        r.put("emotion/myorderedinfo", this::appointmentInfo);
        r.put("emotion/myexpert", this::myExperts);
    }

    private List<JsonObject> views(List<JsonObject> experts) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : experts) {
            list.add(s.expertView(e));
        }
        return list;
    }

    /** hotlist: the hot articles; list: this page of all articles. */
    private Object articles(Req q) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject a : s.articles) {
            if (a.has("hot") && a.get("hot").getAsBoolean()) {
                hot.add(a);
            }
        }
        return obj("hotlist", hot, "list", q.page(s.articles));
    }

    /** A question to an expert: stored as an appointment of the user with the expert's counsellor. */
    private Object ask(Req q) {
        Store.User user = q.user();
        JsonObject expert = s.expert(q.p("pid"));
        String content = q.need("content", "请描述您遇到的问题！");
        String id = s.nextId();
        Store.Appointment a = new Store.Appointment(id, "YY" + Store.format(Store.now(), "yyyyMMdd") + id, user.id,
                expert.get("id").getAsString(), content);
        a.counsellorId = expert.get("adminid").getAsString();
        s.cases.put(a.code, a);
        return obj("statusMsg", "提交成功");
    }

    private Object addComment(Req q) {
        Store.User user = q.user();
        JsonObject expert = s.expert(q.p("pid"));
        int star;
        try {
            star = Integer.parseInt(q.p("star"));
        } catch (NumberFormatException e) {
            throw fail("请选择评分");
        }
        String content = q.need("content", "请输入您的意见和建议");
        s.reviews.add(new Store.Review(user.id, expert.get("id").getAsString(), star, q.p("signa"), content));
        return obj("statusMsg", "评价成功");
    }

    /** The expert's reviews, newest first; the reviewer's mobile masked like 138****5678. */
    private Object comments(Req q) {
        String pid = s.expert(q.p("pid")).get("id").getAsString();
        List<Object> list = new ArrayList<>();
        for (int i = s.reviews.size() - 1; i >= 0; i--) {
            Store.Review r = s.reviews.get(i);
            if (r.expertId.equals(pid)) {
                String mobile = s.users.get(r.userId).mobile;
                list.add(obj("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7), "level", String.valueOf(r.star),
                        "info", r.content, "uid", r.userId));
            }
        }
        return q.page(list);
    }

    /**
     * hotlist: the four most consulted experts. freetime: the data file's free offer (one expert, for
     * some hours after the user registered) while it runs and the user has not asked that expert yet.
     */
    private Object hotList(Req q) {
        Store.User user = q.user();
        List<JsonObject> hot = views(s.experts);
        hot.sort(Comparator.comparingLong((JsonObject e) -> e.get("people").getAsLong()).reversed());
        String pid = s.freeOffer.get("pid").getAsString();
        long until = user.created + s.freeOffer.get("hours").getAsLong() * 3600;
        boolean asked = s.appointments().stream().anyMatch(a -> a.userId.equals(user.id) && a.expertId.equals(pid));
        Object freetime = asked || until <= Store.now() ? null
                : obj("id", pid, "tname", s.freeOffer.get("tname"), "freetime", String.valueOf(until));
        return obj("freetime", freetime, "hotlist", hot.subList(0, Math.min(4, hot.size())));
    }

    /** status "0": ongoing (id = the appointment's id); "1": done (id = the expert's id, for the review). */
    private Object myAppointments(Req q) {
        Store.User user = q.user();
        boolean done = q.p("status").equals("1");
        List<Object> list = new ArrayList<>();
        for (Store.Appointment a : s.appointments()) {
            if (a.userId.equals(user.id) && a.done() == done) {
                JsonObject e = s.expert(a.expertId);
                list.add(obj("id", done ? a.expertId : a.id, "img", e.get("img"), "specialty", e.get("specialty"),
                        "name", e.get("name"), "title", e.get("title"), "type", "电话咨询",
                        "exeTime", Store.time(a.bookedAt > 0 ? a.bookedAt : a.created), "server", a.content));
            }
        }
        return q.page(list);
    }

    /** The appointment's progress, from its latest call; looking at it marks its calls seen. */
    private Object appointmentInfo(Req q) {
        Store.User user = q.user();
        Store.Appointment found = null;
        for (Store.Appointment a : s.appointments()) {
            if (a.id.equals(q.p("orderId")) && a.userId.equals(user.id)) {
                found = a;
            }
        }
        if (found == null) {
            throw fail("预约不存在");
        }
        found.seenCalls = found.calls.size();
        Store.Call last = found.calls.isEmpty() ? null : found.calls.get(found.calls.size() - 1);
        JsonObject e = s.expert(found.expertId);
        return List.of(obj("img", e.get("img"), "specialty", e.get("specialty"), "name", e.get("name"), "pid", found.expertId,
                "type", "电话咨询", "exeTime", Store.time(found.bookedAt > 0 ? found.bookedAt : found.created),
                "title", e.get("title"), "server", found.content, "createTime", Store.time(found.created),
                "callTime", last == null ? "" : Store.time(last.at), "endTime", last == null ? "" : Store.time(last.endedAt),
                "duration", last == null || last.seconds == 0 ? "" : duration(last.seconds)));
    }

    static String duration(int seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /** The experts of the user's paid orders (their counsellor's profile), then those the user asked; newest first. */
    private Object myExperts(Req q) {
        Store.User user = q.user();
        List<String> ids = new ArrayList<>();
        for (Store.Order o : s.orders()) {
            JsonObject profile = s.profileOf(o.counsellorId);
            if (o.userId.equals(user.id) && o.paidAt > 0 && profile != null) {
                ids.add(profile.get("id").getAsString());
            }
        }
        for (Store.Appointment a : s.appointments()) {
            if (a.userId.equals(user.id)) {
                ids.add(a.expertId);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids.stream().distinct().toList()) {
            list.add(s.expertView(s.expert(id)));
        }
        return list;
    }
}
