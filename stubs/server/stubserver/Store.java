// Stand-in for the app's backend server: its in-memory state (accounts, tokens, codes, relations, requests,
// notices, measurements) and the views of it that the endpoints answer with. Content and settings come from
// seed.json, a resource beside this class on the classpath (or the file named by -Dstubserver.seed).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final String[] SWITCHES = {"bloodGlucoseSwitch", "bloodOxygenSwitch", "bloodPressureSwitch", "heartRateSwitch",
            "locationSwitch", "pressureSwitch", "rateSwitch", "sleepSwitch", "temperatureSwitch"};
    static final long DAY = 86_400_000L;

    final SecureRandom rnd = new SecureRandom();
    final JsonObject seed;
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();        // phone -> {code, expiry millis}
    final Map<String, Integer> wechat = new HashMap<>();        // WeChat openId -> member
    final Map<String, Rel> rels = new HashMap<>();              // "viewer:other" -> what viewer keeps about other
    final List<Apply> friendApplies = new ArrayList<>(), followApplies = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Object[]> files = new HashMap<>();       // "/files/..." -> {bytes, content type}
    int nextId = 10001, nextApply = 1, nextNotice = 1, nextSetting = 1;
    String base = "";                                           // http://host:port of the request being served

    Store(JsonObject seed) { this.seed = seed; }

    static JsonObject loadSeed() {
        String file = System.getProperty("stubserver.seed");
        try (InputStream in = file != null ? new FileInputStream(file) : Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static final class Member {
        int id;
        String phone, password, salt, nickName, avatar = "", gender = "M", birthday, height = "0", weight = "0", region;
        String inviteCode, imSign, accountType = "trial", openId, lastLoginDate, platform, registrationId;
        int targetStep = 2000, totalTime, totalCount, settingId, friendApply = 1, openLocation = 1, openPhone = 1;
        Integer invitedBy;
        long regTime, trialEnd, lastActive, settingTime;
        Double lat, lng;
        String realName, pos, back, person;
        int realStatus;
        long realTime;
        boolean hasReal;
        final Set<Integer> friends = new LinkedHashSet<>(), guarding = new LinkedHashSet<>(), guardedBy = new LinkedHashSet<>();
        final Map<Integer, Long> black = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> equipment = new LinkedHashMap<>();
        final List<Rec> recs = new ArrayList<>();
    }

    /** One uploaded measurement: its time and the values it carries. */
    static final class Rec {
        long time;
        final Map<String, Double> v = new HashMap<>();
    }

    /** What a viewer keeps about another member: remark, labels, what the viewer shares with them, since when. */
    static final class Rel {
        String displayName;
        List<String> groups = new ArrayList<>();
        final Map<String, Integer> sw = new LinkedHashMap<>();
        long guardSince;
        Rel() { for (String k : SWITCHES) sw.put(k, 1); }
    }

    static final class Apply { int id, from, to, status; long time; }

    static final class Notice { int id, memberId, readStatus; String title, content; }

    // ---- helpers

    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    static long now() { return System.currentTimeMillis(); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String random(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789abcdefghijkmnpqrstuvwxyz";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
        return b.toString();
    }

    JsonObject config() { return seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject(); }

    double conf(String key, double def) { JsonElement e = config().get(key); return e == null ? def : e.getAsDouble(); }

    /** A stored path ("/files/..." or "/ash-fit/...") as a URL on this server; other values as they are. */
    String url(String path) { return path != null && path.startsWith("/") ? base + path : path; }

    Member member(int id) {
        Member m = members.get(id);
        if (m == null) throw new StubServer.Fail("用户不存在");
        return m;
    }

    Member member(String id) {
        try {
            return member(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            if (e instanceof StubServer.Fail) throw e;
            throw new StubServer.Fail("用户不存在");
        }
    }

    Member byPhone(String phone) {
        for (Member m : members.values()) if (phone.equals(m.phone)) return m;
        return null;
    }

    Member byNick(String nick) {
        for (Member m : members.values()) if (nick.equals(m.nickName)) return m;
        return null;
    }

    Member newMember() {
        Member m = new Member();
        m.id = nextId++;
        m.regTime = m.lastActive = m.settingTime = now();
        m.trialEnd = m.regTime + (long) (conf("trialDays", 7) * DAY);
        m.settingId = nextSetting++;
        m.salt = random(16);
        do m.inviteCode = random(6).toUpperCase(); while (byInvite(m.inviteCode) != null);
        m.imSign = sha256(m.salt + ":" + m.id + ":" + m.regTime);
        members.put(m.id, m);
        return m;
    }

    Member byInvite(String code) {
        for (Member m : members.values()) if (code.equalsIgnoreCase(m.inviteCode)) return m;
        return null;
    }

    String token(Member m) {
        String t = sha256(random(32) + m.id + now());
        tokens.put(t, m.id);
        return t;
    }

    Rel rel(int viewer, int other) {
        Rel r = rels.get(viewer + ":" + other);
        if (r == null) rels.put(viewer + ":" + other, r = new Rel());
        return r;
    }

    /** Whether owner lets viewer see the part named by switchName (always for oneself). */
    boolean shares(Member owner, Member viewer, String switchName) {
        return owner.id == viewer.id || rel(owner.id, viewer.id).sw.get(switchName) == 1;
    }

    boolean blocked(Member a, Member b) { return a.black.containsKey(b.id) || b.black.containsKey(a.id); }

    void notice(int memberId, String title, String content) {
        Notice n = new Notice();
        n.id = nextNotice++;
        n.memberId = memberId;
        n.title = title;
        n.content = content;
        notices.add(n);
    }

    static String days(long since) { return String.valueOf((now() - since) / DAY + 1); }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** friendTypeStatus of f as viewer sees it: 0 not friends, 1 friends, 2 viewer guards f, 3 f guards viewer, 4 both. */
    static int status(Member v, Member f) {
        if (!v.friends.contains(f.id)) return 0;
        boolean i = v.guarding.contains(f.id), they = f.guarding.contains(v.id);
        return i && they ? 4 : i ? 2 : they ? 3 : 1;
    }

    boolean infoComplete(Member m) {
        return !empty(m.gender) && m.birthday != null && positive(m.height) && positive(m.weight);
    }

    static boolean positive(String s) {
        try {
            return Double.parseDouble(s) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    Map<String, Object> userInfo(Member m, String token) {
        return m("avatar", url(m.avatar), "targetStep", m.targetStep, "totalCount", m.totalCount, "totalTime", m.totalTime,
                "birthday", m.birthday, "weight", m.weight, "height", m.height, "gender", m.gender, "identityCard", null,
                "lastLoginDate", m.lastLoginDate, "memberId", m.id, "nickName", m.nickName, "phoneNumber", m.phone,
                "region", m.region, "token", token, "myFollow", m.guarding.size(), "followMe", m.guardedBy.size(),
                "friendSize", m.friends.size(), "imSign", m.imSign, "inviteCode", m.inviteCode,
                "wechatBindType", m.openId == null ? 0 : 1, "accountType", m.accountType, "infoComplete", infoComplete(m));
    }

    /** SearchFriendEntity of m as viewer sees it. */
    Map<String, Object> search(Member v, Member m) {
        return m("accountType", "trial".equals(m.accountType) ? 1 : 0, "avatar", url(m.avatar), "birthday", m.birthday,
                "gender", m.gender, "memberId", m.id, "nickName", m.nickName, "phoneNumber", m.openPhone == 1 ? m.phone : null,
                "region", m.region, "displayName", remark(v, m), "username", String.valueOf(m.id));
    }

    String remark(Member v, Member m) {
        Rel r = rels.get(v.id + ":" + m.id);
        return r == null ? null : r.displayName;
    }

    /** FriendEntity of f as viewer sees it. */
    Map<String, Object> friend(Member v, Member f) {
        Rel mine = rel(v.id, f.id);
        String followDays = v.guarding.contains(f.id) ? days(mine.guardSince) : null;
        String followMeDays = f.guarding.contains(v.id) ? days(rel(f.id, v.id).guardSince) : null;
        Map<String, Object> e = m("memberId", f.id, "nickName", f.nickName, "avatar", url(f.avatar), "gender", f.gender,
                "birthday", f.birthday, "region", f.region, "username", String.valueOf(f.id),
                "phoneNumber", f.openPhone == 1 ? f.phone : null, "displayName", mine.displayName, "groupList", mine.groups,
                "followDays", followDays, "followMeDays", followMeDays,
                "totalFollowDate", Math.max(followDays == null ? 0 : Integer.parseInt(followDays), followMeDays == null ? 0 : Integer.parseInt(followMeDays)),
                "refreshTime", fmt(f.lastActive), "realNameStatus", f.hasReal ? f.realStatus : -2,
                "friendTypeStatus", status(v, f), "regDateTime", fmt(f.regTime), "distance", 0, "unit", "m");
        if (f.lat != null && shares(f, v, "locationSwitch")) {
            e.put("latitude", f.lat);
            e.put("longitude", f.lng);
            if (v.lat != null) {
                double km = km(v.lat, v.lng, f.lat, f.lng);
                e.put("distance", km < 1 ? (int) Math.round(km * 1000) : (int) Math.round(km));
                e.put("unit", km < 1 ? "m" : "km");
            }
        }
        return e;
    }

    /** Removes a member and every trace of it in others' state. */
    void delete(Member me) {
        members.remove(me.id);
        tokens.values().removeIf(id -> id == me.id);
        wechat.values().removeIf(id -> id == me.id);
        friendApplies.removeIf(a -> a.from == me.id || a.to == me.id);
        followApplies.removeIf(a -> a.from == me.id || a.to == me.id);
        notices.removeIf(n -> n.memberId == me.id);
        for (Iterator<String> it = rels.keySet().iterator(); it.hasNext(); ) {
            String[] k = it.next().split(":");
            if (k[0].equals(String.valueOf(me.id)) || k[1].equals(String.valueOf(me.id))) it.remove();
        }
        for (Member o : members.values()) {
            o.friends.remove(me.id);
            o.guarding.remove(me.id);
            o.guardedBy.remove(me.id);
            o.black.remove(me.id);
            if (Integer.valueOf(me.id).equals(o.invitedBy)) o.invitedBy = null;
        }
        if (me.avatar.startsWith("/files/")) files.remove(me.avatar);
    }
}
