// Backend stand-in (stands in for the service's PHP backend): accounts, the SMS captcha gateway
// (it prints each code on the console instead of sending it), sessions, profile, config, upgrade
// and the home page.
package backend;

import static backend.Req.fail;
import static backend.Req.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {
    private final Store s;
    private final Backend backend;

    UserApi(Store store, Backend backend) {
        this.s = store;
        this.backend = backend;
    }

    void routes(Map<String, Backend.Handler> r) {
        r.put("captcha/index", this::captcha);
        r.put("user/checkregistercaptcha", this::checkCaptcha);
        r.put("user/register", this::register);
        r.put("user/login", this::login);
        r.put("user/logout", this::logout);
        r.put("user/resetpwd", this::resetPassword);
        r.put("user/update", this::update);
        r.put("user/getuserinfo", q -> loginInfo(q.user()));
        r.put("user/question", this::question);
        r.put("user/log", this::log);
        r.put("config/index", q -> s.config);
        r.put("upgrade/index", q -> s.upgrade);
        r.put("index/index", this::home);
        r.put("banner/get", this::banners);
    }

    /** type "1" register (number must be free), "2" reset password (number must be registered). */
    private Object captcha(Req q) {
        String mobile = q.mobile("mobile");
        String type = q.p("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw fail("验证码类型错误");
        }
        if (type.equals("1") && s.byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        if (type.equals("2") && s.byMobile(mobile) == null) {
            throw fail("该手机号未注册");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.captchas.put(mobile, new Store.Captcha(code, type));
        System.out.println("SMS to " + mobile + ": " + code);
        return obj();
    }

    private Object checkCaptcha(Req q) {
        s.checkCaptcha(q.mobile("mobile"), q.p("captcha"), q.p("type"), false);
        return obj();
    }

    private Object register(Req q) {
        String mobile = q.mobile("mobile");
        String password = password(q);
        if (s.byMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        s.checkCaptcha(mobile, q.p("captcha"), "1", true);
        Store.User user = new Store.User(s.nextId(), mobile);
        s.setPassword(user, password);
        s.users.put(user.id, user);
        q.login(user);
        return loginInfo(user);
    }

    private Object login(Req q) {
        Store.User user = s.byMobile(q.mobile("mobile"));
        if (user == null || !s.passwordMatches(user, q.p("password"))) {
            throw fail("手机号或密码错误");
        }
        q.login(user);
        return loginInfo(user);
    }

    private Object logout(Req q) {
        q.logout();
        return obj();
    }

    private Object resetPassword(Req q) {
        String mobile = q.mobile("mobile");
        String password = password(q);
        Store.User user = s.byMobile(mobile);
        if (user == null) {
            throw fail("该手机号未注册");
        }
        s.checkCaptcha(mobile, q.p("captcha"), "2", true);
        s.setPassword(user, password);
        return obj();
    }

    private static String password(Req q) {
        String password = q.p("password");
        if (password.length() < 6 || password.length() > 16) {
            throw fail("密码为6-16位字母/数字");
        }
        return password;
    }

    /** Absent params stay unchanged; a nickname completes the profile (status "0"). */
    private Object update(Req q) {
        Store.User user = q.user();
        if (q.params.containsKey("pushinfo")) {
            user.pushinfo = q.p("pushinfo");
        }
        if (q.params.containsKey("gender")) {
            if (!q.p("gender").equals("0") && !q.p("gender").equals("1")) {
                throw fail("性别错误");
            }
            user.gender = q.p("gender");
        }
        if (q.params.containsKey("nickname")) {
            user.nickname = q.need("nickname", "请输入用户昵称");
            user.status = "0";
        }
        byte[] avatar = q.files.get("avatar");
        if (avatar != null) {
            String name = user.id + "-" + s.nextId() + ".jpg";
            s.uploads.put(name, avatar);
            user.avatar = backend.url() + "/uploads/" + name;
        }
        return loginInfo(user);
    }

    /** question: a JSON array of one or two tag ids "1".."9". */
    private Object question(Req q) {
        Store.User user = q.user();
        List<String> ids = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(q.need("question", "请选择问题")).getAsJsonArray();
            for (JsonElement e : array) {
                ids.add(e.getAsString());
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            throw fail("问题格式错误");
        }
        if (ids.isEmpty() || ids.size() > 2 || ids.stream().anyMatch(id -> !s.questions.has(id))) {
            throw fail("亲，最多选择两个问题哦!");
        }
        user.questions = ids;
        return obj();
    }

    /**
     * The red dots. status "1": one of the user's ongoing appointments has a call the user has not
     * looked at yet (myorderedinfo marks them seen). isread "1": a confirm slip waits for the user.
     * Nobody logged in (no userid, no session): no dots.
     */
    private Object log(Req q) {
        if (q.p("userid").isEmpty() && q.optUser() == null) {
            return obj("status", "0", "isread", "0");
        }
        Store.User user = q.user();
        boolean newCall = s.appointments().stream().anyMatch(a -> a.userId.equals(user.id) && !a.done() && a.calls.size() > a.seenCalls);
        boolean slipWaits = s.slips.values().stream().anyMatch(slip -> slip.order.userId.equals(user.id) && !slip.status.equals("3"));
        return obj("status", newCall ? "1" : "0", "isread", slipWaits ? "1" : "0");
    }

    /** The whole user as the app saves it. end_time: the end of the user's latest paid service. */
    Object loginInfo(Store.User user) {
        long end = 0;
        for (Store.Order order : s.orders()) {
            if (order.userId.equals(user.id) && order.paidAt > 0) {
                end = Math.max(end, order.paidAt + 365 * 86400L);
            }
        }
        return obj("userId", user.id, "nickname", user.nickname, "avatarUrl", user.avatar, "status", user.status,
                "end_time", Store.day(end), "is_expert", user.isExpert, "iospush_status", user.pushinfo.isEmpty() ? "0" : "1");
    }

    /** isMIA "1": the data file says so, or the counsellor sent the MIA test to one of the user's ongoing orders. */
    private Object home(Req q) {
        Store.User user = q.optUser();
        boolean miaSent = user != null && s.orders().stream().anyMatch(o -> o.userId.equals(user.id) && o.miaSentAt > 0 && o.doneAt == 0);
        List<JsonObject> experts = new ArrayList<>();
        for (JsonObject e : s.experts.subList(0, Math.min(6, s.experts.size()))) {
            experts.add(s.expertView(e));
        }
        return obj("isMIA", miaSent ? "1" : s.home.get("isMIA").getAsString(),
                "banner", s.home.get("banner"),
                "news", s.articles.subList(0, Math.min(4, s.articles.size())),
                "xpert", experts,
                "msg", obj("msg", s.home.get("msg"), "visitnum", s.config.get("visitnum")),
                "visitnum", s.config.get("visitnum"),
                "video", s.home.get("video"),
                "savenums", s.config.get("savenums"));
    }

    /** The home banners as adverts (AdvertRequest, "/banner/get", which nothing calls). */
    private Object banners(Req q) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : s.home.getAsJsonArray("banner")) {
            JsonObject b = e.getAsJsonObject();
            list.add(obj("bannerId", String.valueOf(list.size() + 1), "title", b.get("title"), "type", b.get("type"),
                    "url", b.get("img"), "jump_url", b.get("jumpid")));
        }
        return list;
    }
}
