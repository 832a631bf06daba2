// Backend stand-in (stands in for the service's PHP backend): one request as the handlers see it,
// its query and form params (url-encoded or multipart), uploaded files and session cookie.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    static final String COOKIE = "HSESSID";

    /** A refused request: the reply carries this code and message. */
    static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Store store;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final String token;
    String setCookie;

    Req(Store store, String query, String contentType, byte[] body, List<String> cookieHeaders) {
        this.store = store;
        parseForm(query, params);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String found = null;
        for (String header : cookieHeaders == null ? List.<String>of() : cookieHeaders) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    found = kv[1];
                }
            }
        }
        token = found;
    }

    static Refuse fail(String message) {
        return new Refuse(Backend.FAIL, message);
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** The param, trimmed, or "" when absent. */
    String p(String name) {
        return params.getOrDefault(name, "").trim();
    }

    String need(String name, String message) {
        if (p(name).isEmpty()) {
            throw fail(message);
        }
        return p(name);
    }

    /** An 11-digit mobile number (the app may send it as 3-4-4 with '-'). */
    String mobile(String name) {
        String mobile = p(name).replace("-", "").replace(" ", "");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式错误");
        }
        return mobile;
    }

    int page() {
        return Math.max(1, number("page", 1));
    }

    int limit() {
        return Math.max(1, number("limit", 10));
    }

    private int number(String name, int fallback) {
        try {
            return p(name).isEmpty() ? fallback : Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            throw fail("参数错误：" + name);
        }
    }

    /** This page of the list (page from 1). */
    <T> List<T> page(List<T> list) {
        int from = Math.min(list.size(), (page() - 1) * limit());
        return list.subList(from, Math.min(list.size(), from + limit()));
    }

    /** The session's user, or null; a userid param naming someone else counts as no session. */
    Store.User optUser() {
        Store.User user = token == null ? null : store.users.get(store.sessions.get(token));
        if (user != null && !p("userid").isEmpty() && !p("userid").equals(user.id)) {
            return null;
        }
        return user;
    }

    Store.User user() {
        Store.User user = optUser();
        if (user == null) {
            throw new Refuse(Backend.NEED_LOGIN, "请先登录");
        }
        return user;
    }

    /** The session's user, who must be a counsellor. */
    Store.User counsellor() {
        Store.User user = user();
        if (!"1".equals(user.isExpert)) {
            throw fail("仅咨询师可以操作");
        }
        return user;
    }

    /** Starts a session for the user: the reply sets its cookie. */
    void login(Store.User user) {
        String session = store.randomHex(16);
        store.sessions.put(session, user.id);
        setCookie = COOKIE + "=" + session + "; Path=/";
    }

    void logout() {
        if (token != null) {
            store.sessions.remove(token);
        }
        setCookie = COOKIE + "=deleted; Path=/; Max-Age=0";
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                into.put(decode(kv[0]), decode(kv[1]));
            }
        }
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            String name = attribute(head, "name");
            if (attribute(head, "filename") != null) {
                files.put(name, content);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
