// Backend stand-in (stands in for the service's PHP backend and its database): the starting data
// read from data.json, and the state the requests change: users, captchas, sessions,
// appointments (questions to experts), orders, calls, reviews and confirm slips. In memory only.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    static final class User {
        final String id;
        final String mobile;
        final long created = now();
        String salt;
        String hash;
        String nickname = "";
        String gender = "1";
        String avatar = "";
        String status = "1";
        String isExpert = "0";
        String pushinfo = "";
        List<String> questions = new ArrayList<>();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    static final class Captcha {
        final String code;
        final String type;
        final long sent = now();
        boolean used;

        Captcha(String code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    /** What a counsellor handles: an appointment or a paid order, with its calls and booked call-back. */
    static class Case {
        final String id;
        final String code;
        final String userId;
        final long created = now();
        String counsellorId = "";
        final List<Call> calls = new ArrayList<>();
        long bookedAt;
        String bookedFrom = "";

        Case(String id, String code, String userId) {
            this.id = id;
            this.code = code;
            this.userId = userId;
        }
    }

    /** A question to an expert; done once a call with the user lasted more than 0 seconds. */
    static final class Appointment extends Case {
        final String expertId;
        final String content;
        int seenCalls;

        Appointment(String id, String code, String userId, String expertId, String content) {
            super(id, code, userId);
            this.expertId = expertId;
            this.content = content;
        }

        boolean done() {
            return calls.stream().anyMatch(call -> call.seconds > 0);
        }
    }

    static final class Order extends Case {
        final String name;
        final String mobile;
        final String sex;
        final String model;
        String payway = "";
        long paidAt;
        long doneAt;
        long miaSentAt;
        final List<Slip> slips = new ArrayList<>();

        Order(String id, String code, String userId, String name, String mobile, String sex, String model) {
            super(id, code, userId);
            this.name = name;
            this.mobile = mobile;
            this.sex = sex;
            this.model = model;
        }
    }

    static final class Call {
        final String callid;
        final String from;
        final String to;
        final long at = now();
        long endedAt;
        int seconds;
        String remark = "";

        Call(String callid, String from, String to) {
            this.callid = callid;
            this.from = from;
            this.to = to;
        }
    }

    static final class Review {
        final String userId;
        final String expertId;
        final int star;
        final String signa;
        final String content;

        Review(String userId, String expertId, int star, String signa, String content) {
            this.userId = userId;
            this.expertId = expertId;
            this.star = star;
            this.signa = signa;
            this.content = content;
        }
    }

    /** A service confirm slip, made when the counsellor completes an order; the user confirms it. */
    static final class Slip {
        final String confirmNo;
        final Order order;
        final String service;
        final String serviceMan;
        final String suggest;
        final long intime = now();
        String status = "1";
        String comment = "";
        long confirmedAt;

        Slip(String confirmNo, Order order, String service, String serviceMan, String suggest) {
            this.confirmNo = confirmNo;
            this.order = order;
            this.service = service;
            this.serviceMan = serviceMan;
            this.suggest = suggest;
        }
    }

    final SecureRandom random = new SecureRandom();
    final JsonObject config;
    final JsonObject upgrade;
    final JsonObject home;
    final JsonObject pay;
    final JsonObject products;
    final JsonObject questions;
    final JsonObject freeOffer;
    final String miaResultUrl;
    final List<JsonObject> experts = new ArrayList<>();
    final List<JsonObject> articles = new ArrayList<>();
    final String counsellorId;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Case> cases = new LinkedHashMap<>();
    final Map<String, Slip> slips = new HashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private int sequence = 1000;

    /** Image paths "/static/..." in the data file become URLs of this server. */
    Store(Path dataFile, String base) throws IOException {
        String text = Files.readString(dataFile, StandardCharsets.UTF_8).replace("\"/static/", "\"" + base + "/static/");
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        config = data.getAsJsonObject("config");
        upgrade = data.getAsJsonObject("upgrade");
        home = data.getAsJsonObject("home");
        pay = data.getAsJsonObject("pay");
        products = data.getAsJsonObject("products");
        questions = data.getAsJsonObject("questions");
        freeOffer = data.getAsJsonObject("freeOffer");
        miaResultUrl = data.get("miaResultUrl").getAsString();
        for (JsonElement e : data.getAsJsonArray("experts")) {
            experts.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        JsonObject c = data.getAsJsonObject("counsellor");
        User counsellor = new User(c.get("id").getAsString(), c.get("mobile").getAsString());
        setPassword(counsellor, c.get("password").getAsString());
        counsellor.nickname = c.get("nickname").getAsString();
        counsellor.gender = c.get("gender").getAsString();
        counsellor.status = "0";
        counsellor.isExpert = "1";
        users.put(counsellor.id, counsellor);
        counsellorId = counsellor.id;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long epochSeconds) {
        return epochSeconds == 0 ? "" : format(epochSeconds, "yyyy-MM-dd HH:mm");
    }

    static String day(long epochSeconds) {
        return epochSeconds == 0 ? "" : format(epochSeconds, "yyyy-MM-dd");
    }

    static String format(long epochSeconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZONE).format(Instant.ofEpochSecond(epochSeconds));
    }

    static String sex(String gender) {
        return "1".equals(gender) ? "男" : "女";
    }

    String nextId() {
        return String.valueOf(++sequence);
    }

    /** A unique number: prefix, today's date, a sequence number. */
    String nextCode(String prefix) {
        return prefix + format(now(), "yyyyMMdd") + nextId();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    void setPassword(User user, String password) {
        user.salt = randomHex(16);
        user.hash = hash(user.salt, password);
    }

    boolean passwordMatches(User user, String password) {
        return user.hash.equals(hash(user.salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            return HexFormat.of().formatHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    User byMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** Checks the captcha sent to mobile for this type; use marks it spent. */
    void checkCaptcha(String mobile, String code, String type, boolean use) {
        Captcha captcha = captchas.get(mobile);
        if (captcha == null || captcha.used || !captcha.code.equals(code) || !captcha.type.equals(type)) {
            throw Req.fail("验证码错误");
        }
        if (now() - captcha.sent > 600) {
            throw Req.fail("验证码已过期，请重新获取");
        }
        captcha.used = use;
    }

    JsonObject expert(String id) {
        for (JsonObject e : experts) {
            if (e.get("id").getAsString().equals(id)) {
                return e;
            }
        }
        throw Req.fail("专家不存在");
    }

    /** The expert as the app sees it: people counts its appointments too, comment_num its reviews. */
    JsonObject expertView(JsonObject e) {
        String id = e.get("id").getAsString();
        JsonObject view = e.deepCopy();
        long asked = cases.values().stream().filter(c -> c instanceof Appointment && ((Appointment) c).expertId.equals(id)).count();
        view.addProperty("people", String.valueOf(e.get("people").getAsLong() + asked));
        view.addProperty("comment_num", String.valueOf(reviews.stream().filter(r -> r.expertId.equals(id)).count()));
        return view;
    }

    /** The expert profile a counsellor works under (the first expert whose adminid is the counsellor), or null. */
    JsonObject profileOf(String counsellorId) {
        for (JsonObject e : experts) {
            if (!counsellorId.isEmpty() && e.get("adminid").getAsString().equals(counsellorId)) {
                return e;
            }
        }
        return null;
    }

    List<Appointment> appointments() {
        List<Appointment> list = new ArrayList<>();
        for (Case c : cases.values()) {
            if (c instanceof Appointment) {
                list.add(0, (Appointment) c);
            }
        }
        return list;
    }

    List<Order> orders() {
        List<Order> list = new ArrayList<>();
        for (Case c : cases.values()) {
            if (c instanceof Order) {
                list.add(0, (Order) c);
            }
        }
        return list;
    }

    /** The case with this code, handled by this counsellor. */
    Case caseOf(String code, User counsellor) {
        Case c = cases.get(code);
        if (c == null || !c.counsellorId.equals(counsellor.id)) {
            throw Req.fail("订单不存在");
        }
        return c;
    }

    Order orderOf(String code, User counsellor) {
        if (!(caseOf(code, counsellor) instanceof Order)) {
            throw Req.fail("订单不存在");
        }
        return (Order) cases.get(code);
    }

    String productName(String model) {
        return products.has(model) ? products.getAsJsonObject(model).get("name").getAsString() : "";
    }

    String productPrice(String model) {
        return products.getAsJsonObject(model).get("price").getAsString();
    }
}
