// Stand-in for the app's backend server: the HTTP API under /prod-api/ that data/ApiService.kt calls (answers in the
// envelope {code, msg, data}: 0 ok, 401 bad token, else an error message), plus the OSS object store the real-name
// photos are put into (see Oss), and the seed's content pictures under /files/content/ (plain placeholders shipped
// beside it in stubserver/files/content/). In-memory state; listens on 127.0.0.1 only.
// Start: java -cp <classes, with stubserver/seed.json and files/ beside them>:gson-2.8.9.jar stubserver.StubServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Oss oss;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer other than success: code 401 or an error shown to the user. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(String msg) { this(500, msg); }
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A success whose msg is not the default one. */
    static final class Ok {
        final String msg;
        final Object data;
        Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    interface Handler { Object handle(Req r); }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean auth;
        final Handler h;
        Route(String method, String path, boolean auth, Handler h) {
            this.method = method;
            this.pattern = path.split("/", -1);
            this.auth = auth;
            this.h = h;
        }
    }

    /** One API request: its parameters from query, form or JSON body, path arguments and the signed-in member. */
    static final class Req {
        String method, token, contentType;
        final List<String> args = new ArrayList<>();
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonElement json;
        byte[] body;
        Store.Member me;

        String p(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String need(String name, String msg) {
            String v = p(name);
            if (Store.empty(v)) throw new Fail(msg);
            return v.trim();
        }

        int arg(int i) {
            try {
                return Integer.parseInt(args.get(i));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误");
            }
        }

        JsonObject obj() {
            if (json == null || !json.isJsonObject()) throw new Fail("请求体不是JSON对象");
            return json.getAsJsonObject();
        }
    }

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.oss = new Oss(store);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        Api a = new Api(store, oss);
        Social s = new Social(store);
        open("GET", "fit/member/sendCode", a::sendCode);
        open("POST", "fit/member/reg", a::register);
        open("POST", "fit/member/login", a::login);
        open("POST", "fit/member/loginByCode", a::loginByCode);
        open("POST", "fit/member/updatePassword", a::updatePassword);
        open("POST", "wechat/login/oauth2/login", a::wxLogin);
        open("GET", "fit/member/nickName/check", a::checkNickName);
        open("GET", "launchPage", a::launchPage);
        open("GET", "advert/banner", a::banner);
        open("GET", "advert", a::advert);
        open("GET", "article/{}", a::article);
        on("POST", "wechat/login/bind", a::bindWx);
        on("POST", "wechat/login/unBind", a::unBindWx);
        on("GET", "fit/member/info", a::info);
        on("PUT", "fit/member", a::changeMember);
        on("DELETE", "fit/member", a::deleteMember);
        on("PUT", "fit/member/avatar/change", a::changeAvatar);
        on("PUT", "fit/member/heartbeat", a::heartbeat);
        on("PUT", "fit/member/update/phone", a::updatePhone);
        on("GET", "fit/member/trial/endTime", a::trialEndTime);
        on("GET", "fit/member/realName", a::getRealName);
        on("POST", "fit/member/realName", a::realName);
        on("GET", "common/oss/assumeRole", a::assumeRole);
        on("GET", "member/share/log", a::shareLog);
        on("GET", "member/setting", a::getSetting);
        on("PUT", "member/setting", a::changeSetting);
        on("GET", "notification", a::notifications);
        on("DELETE", "notification/{}", a::deleteNotification);
        on("POST", "fit/member/data/comprehensive/batchSave", a::batchSave);
        on("POST", "fit/weight", a::weight);
        on("POST", "fit/temperature", a::temperature);
        on("GET", "fit/member/data/{}", a::healthyData);
        on("GET", "fit/bandSport/rank", a::rank);
        on("POST", "Member/equipment", a::addEquipment);
        on("DELETE", "Member/equipment/{}", a::deleteEquipment);
        on("GET", "member/friend", s::friends);
        on("PUT", "member/friend", s::changeFriend);
        on("DELETE", "member/friend", s::deleteFriend);
        on("GET", "member/friend/{}", s::friendDetails);
        on("POST", "friend/apply", s::applyFriend);
        on("GET", "friend/apply", s::applies);
        on("PUT", "friend/apply/{}", s::handleApply);
        on("GET", "friend/apply/search", s::searchAccount);
        on("POST", "friend/apply/location", s::updateLocation);
        on("POST", "friend/apply/location/search", s::searchAround);
        on("POST", "member/follow/{}", s::follow);
        on("GET", "member/follow", s::followApplies);
        on("PUT", "member/follow/{}", s::handleFollow);
        on("DELETE", "member/follow/remove/follow/{}", s::stopGuarding);
        on("DELETE", "member/follow/remove/followed/{}", s::stopGuarded);
        on("GET", "member/black", s::blackList);
        on("POST", "member/black", s::addBlack);
        on("DELETE", "member/black/{}", s::deleteBlack);
        on("GET", "fitSwitch/{}", s::getFitSwitch);
        on("PUT", "fitSwitch", s::changeFitSwitch);
    }

    private void on(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    private void open(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer s = new StubServer(h, new Store(Store.loadSeed()));
            h.createContext("/", s::handle);
            h.setExecutor(s.pool);
            h.start();
            log("listening on http://127.0.0.1:" + s.port() + "/prod-api/");
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last sign-in code sent to this phone and not used yet, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            String[] c = store.codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** Moves the trial end of the account with this phone (for runs that need an expired trial). */
    public void setTrialEnd(String phone, long epochMillis) {
        synchronized (store) {
            Store.Member m = store.byPhone(phone);
            if (m == null) throw new IllegalArgumentException("no account for " + phone);
            m.trialEnd = epochMillis;
        }
    }

    /** Decides the pending real-name request of a member, as the operator's review would. */
    public void reviewRealName(int memberId, boolean pass) {
        synchronized (store) {
            Store.Member m = store.members.get(memberId);
            if (m == null || !m.hasReal || m.realStatus != 0) throw new IllegalStateException("no pending real-name request");
            m.realStatus = pass ? 1 : -1;
            store.notice(m.id, "实名认证", pass ? "您的实名认证已通过" : "您的实名认证未通过，请重新提交");
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stubserver port " + s.port());
    }

    static void log(String s) { System.out.println("[stubserver] " + s); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/prod-api/")) api(ex, path.substring("/prod-api/".length()));
            else if (path.startsWith("/files/")) file(ex, ex.getRequestURI().getPath());
            else oss.handle(ex, read(ex.getRequestBody()));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // response already started
            }
        } finally {
            ex.close();
        }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        Object[] f;
        synchronized (store) { f = store.files.get(path); }
        if (f == null && path.startsWith("/files/content/") && path.endsWith(".jpg")) {
            try (InputStream in = StubServer.class.getResourceAsStream(path.substring(1))) {
                if (in != null) f = new Object[]{read(in), "image/jpeg"};
            }
        }
        if (f == null || !"GET".equals(ex.getRequestMethod())) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, (String) f[1], (byte[]) f[0]);
    }

    private void api(HttpExchange ex, String rawPath) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.body = read(ex.getRequestBody());
        Headers h = ex.getRequestHeaders();
        r.contentType = h.getFirst("Content-Type") == null ? "" : h.getFirst("Content-Type");
        r.token = h.getFirst("Authorization");
        if (r.token != null && r.token.startsWith("Bearer ")) r.token = r.token.substring(7);
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) parseForm(text, r.form);
        else if (!r.contentType.startsWith("multipart/") && !text.trim().isEmpty()) {
            try {
                r.json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                reply(ex, r, rawPath, 400, "请求体不是有效的JSON", null);
                return;
            }
        }
        String[] seg = rawPath.split("/", -1);
        for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i]);
        Route route = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (!matches(rt.pattern, seg)) continue;
            pathKnown = true;
            if (rt.method.equals(r.method)) { route = rt; break; }
        }
        if (route == null) {
            reply(ex, r, rawPath, pathKnown ? 405 : 404, pathKnown ? "不支持的请求方法" : "接口不存在", null);
            return;
        }
        for (int i = 0; i < route.pattern.length; i++) if (route.pattern[i].equals("{}")) r.args.add(seg[i]);
        int code = 0;
        String msg = "操作成功";
        Object data = null;
        synchronized (store) {
            String host = h.getFirst("Host");
            store.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            try {
                if (r.token != null) {
                    Integer id = store.tokens.get(r.token);
                    r.me = id == null ? null : store.members.get(id);
                }
                if (route.auth && r.me == null) throw new Fail(401, r.token == null ? "请先登录" : "登录已失效，请重新登录");
                if (r.me != null) r.me.lastActive = Store.now();
                data = route.h.handle(r);
                if (data instanceof Ok) {
                    msg = ((Ok) data).msg;
                    data = ((Ok) data).data;
                }
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                data = null;
            }
        }
        byte[] out = gson.toJson(Store.m("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json;charset=UTF-8", out);
        log(r.method + " /prod-api/" + rawPath + " -> " + code + (code == 0 ? "" : " " + msg));
    }

    /** An envelope with an HTTP status other than 200, for requests that reach no endpoint. */
    private void reply(HttpExchange ex, Req r, String rawPath, int status, String msg, Object data) throws IOException {
        byte[] out = gson.toJson(Store.m("code", status, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json;charset=UTF-8", out);
        log(r.method + " /prod-api/" + rawPath + " -> HTTP " + status + " " + msg);
    }

    private static boolean matches(String[] pattern, String[] seg) {
        if (pattern.length != seg.length) return false;
        for (int i = 0; i < seg.length; i++) if (!pattern[i].equals("{}") && !pattern[i].equals(seg[i])) return false;
        return true;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(decode(k.replace("+", " ")), decode(v.replace("+", "%20")));
        }
    }

    /** The parts of a multipart/form-data body: field name -> {filename, bytes}. */
    static Map<String, Object[]> multipart(Req r) {
        Map<String, Object[]> parts = new HashMap<>();
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), body = r.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;                                                          // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) parts.put(name, new Object[]{filename, Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))});
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        for (String p : head.split(";|\r\n")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] x, int from) {
        outer:
        for (int i = from; i <= a.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (a[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }
}
