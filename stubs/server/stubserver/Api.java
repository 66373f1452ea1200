// Stand-in for the app's backend server: the account, profile, content, measurement and real-name endpoints of
// data/ApiService.kt (the relation endpoints are in Social). Every handler runs under the store lock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Member;
import stubserver.Store.Notice;
import stubserver.Store.Rec;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Ok;
import stubserver.StubServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.empty;
import static stubserver.Store.m;

final class Api {
    private final Store s;
    private final Oss oss;

    Api(Store s, Oss oss) {
        this.s = s;
        this.oss = oss;
    }

    // ---- codes and sign-in

    private static String phone(String p) {
        if (p == null || !p.trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        return p.trim();
    }

    private void useCode(String phone, String code) {
        if (empty(code)) throw new Fail("请输入手机验证码");
        String[] c = s.codes.get(phone);
        if (c == null || !c[0].equals(code.trim())) throw new Fail("验证码错误");
        s.codes.remove(phone);
        if (Store.now() > Long.parseLong(c[1])) throw new Fail("验证码已过期，请重新获取");
    }

    Object sendCode(Req r) {
        String phone = phone(r.p("phoneNumber"));
        String code = String.format("%06d", s.rnd.nextInt(1_000_000));
        s.codes.put(phone, new String[]{code, String.valueOf(Store.now() + (long) (s.conf("codeMinutes", 5) * 60_000))});
        // The code only goes to this stub's log. No text message is sent, though the reply says
        // the code was sent.
        StubServer.log("sign-in code for " + phone + ": " + code);
        return new Ok("验证码已发送", null);
    }

    private void checkNick(String nick, Member me) {
        Member other = s.byNick(nick);
        if (other != null && other != me) throw new Fail("该昵称已被使用");
    }

    Object register(Req r) {
        String nick = r.need("nickName", "请输入昵称"), phone = phone(r.p("phoneNumber")), pw = r.need("password", "请输入用户登录密码");
        if (s.byPhone(phone) != null) throw new Fail("该手机号已注册");
        checkNick(nick, null);
        String invite = r.p("inviteCode");
        Member inviter = empty(invite) ? null : s.byInvite(invite.trim());
        if (!empty(invite) && inviter == null) throw new Fail("邀请码不存在");
        String gender = r.p("gender");
        if (gender != null && !gender.equals("M") && !gender.equals("F")) throw new Fail("性别参数错误");
        useCode(phone, r.p("code"));
        Member m = s.newMember();
        m.phone = phone;
        m.nickName = nick;
        m.password = Store.sha256(m.salt + pw);
        if (gender != null) m.gender = gender;
        if (inviter != null) m.invitedBy = inviter.id;
        return new Ok("注册成功", null);
    }

    private Object signIn(Member m) {
        m.lastLoginDate = Store.fmt(Store.now());
        return new Ok("登录成功", s.userInfo(m, s.token(m)));
    }

    Object login(Req r) {
        String phone = r.need("phoneNumber", "请输入用户手机号码"), pw = r.need("password", "请输入用户登录密码");
        Member m = s.byPhone(phone);
        if (m == null || m.password == null || !m.password.equals(Store.sha256(m.salt + pw))) throw new Fail("手机号或密码错误");
        return signIn(m);
    }

    Object loginByCode(Req r) {
        String phone = phone(r.p("phoneNumber"));
        Member m = s.byPhone(phone);
        if (m == null) throw new Fail("该手机号未注册");
        useCode(phone, r.p("code"));
        return signIn(m);
    }

    Object updatePassword(Req r) {
        String phone = phone(r.p("phoneNumber")), pw = r.need("newPassword", "请输入新密码");
        Member m = s.byPhone(phone);
        if (m == null) throw new Fail("该手机号未注册");
        useCode(phone, r.p("code"));
        m.password = Store.sha256(m.salt + pw);
        return new Ok("密码修改成功", null);
    }

    /** The WeChat identity an access code stands for. */
    private static String openId(Req r) { return "o" + Store.sha256("wechat:" + r.need("accessCode", "微信授权失败")).substring(0, 27); }

    Object wxLogin(Req r) {
        // The access code is hashed into the identity here, so each distinct code gives its own
        // openId and a new member. WeChat's OAuth instead exchanges a code for the openId of the
        // user who granted it, and that openId stays the same from one code to the next.
        String openId = openId(r);
        Integer id = s.wechat.get(openId);
        Member m = id == null ? null : s.members.get(id);
        if (m == null) {
            m = s.newMember();
            m.gender = "";
            String nick = "微信用户" + m.id;
            while (s.byNick(nick) != m && s.byNick(nick) != null) nick += s.random(1);
            m.nickName = nick;
            m.openId = openId;
            s.wechat.put(openId, m.id);
        }
        return signIn(m);
    }

    Object bindWx(Req r) {
        String openId = openId(r);
        Integer other = s.wechat.get(openId);
        if (other != null && other != r.me.id) throw new Fail("该微信已绑定其他账号");
        if (r.me.openId != null && !r.me.openId.equals(openId)) throw new Fail("已绑定其他微信，请先解绑");
        r.me.openId = openId;
        s.wechat.put(openId, r.me.id);
        return "绑定成功";
    }

    Object unBindWx(Req r) {
        if (r.me.openId == null) throw new Fail("尚未绑定微信");
        if (r.me.phone == null) throw new Fail("请先绑定手机号，再解绑微信");
        s.wechat.remove(r.me.openId);
        r.me.openId = null;
        return "解绑成功";
    }

    // ---- profile

    Object info(Req r) { return s.userInfo(r.me, r.token); }

    Object changeMember(Req r) {
        JsonObject o = r.obj();
        Member me = r.me;
        String nick = str(o, "nickName"), gender = str(o, "gender"), birthday = str(o, "birthday");
        String height = str(o, "height"), weight = str(o, "weight");
        if (nick != null) {
            if (empty(nick)) throw new Fail("请输入昵称");
            checkNick(nick.trim(), me);
        }
        if (gender != null && !gender.equals("M") && !gender.equals("F")) throw new Fail("请选择性别");
        if (birthday != null) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                f.setLenient(false);
                if (f.parse(birthday.trim()).getTime() > Store.now()) throw new Fail("生日不能晚于今天");
            } catch (ParseException e) {
                throw new Fail("生日格式错误");
            }
        }
        if (height != null && !Store.positive(height)) throw new Fail("请输入正确的身高");
        if (weight != null && !Store.positive(weight)) throw new Fail("请输入正确的体重");
        Integer step = count(o, "targetStep", "目标步数"), time = count(o, "totalTime", "运动时长"), total = count(o, "totalCount", "运动次数");
        if (nick != null) me.nickName = nick.trim();
        if (gender != null) me.gender = gender;
        if (birthday != null) me.birthday = birthday.trim();
        if (height != null) me.height = height.trim();
        if (weight != null) me.weight = weight.trim();
        if (step != null) me.targetStep = step;
        if (time != null) me.totalTime = time;
        if (total != null) me.totalCount = total;
        return "修改成功";
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer count(JsonObject o, String k, String label) {
        String v = str(o, k);
        if (v == null) return null;
        try {
            int n = (int) Double.parseDouble(v.trim());
            if (n < 0) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的" + label);
        }
    }

    Object changeAvatar(Req r) {
        Object[] part = StubServer.multipart(r).get("avatarFile");
        if (part == null || ((byte[]) part[1]).length == 0) throw new Fail("请选择头像图片");
        String name = part[0] == null ? "" : (String) part[0];
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        if (!ext.matches("[a-z0-9]{1,5}")) ext = "jpg";
        String path = "/files/avatar/" + r.me.id + "-" + s.random(10) + "." + ext;
        String type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : ext.equals("webp") ? "image/webp" : "image/jpeg";
        if (r.me.avatar.startsWith("/files/")) s.files.remove(r.me.avatar);
        s.files.put(path, new Object[]{part[1], type});
        r.me.avatar = path;
        return s.url(path);
    }

    Object checkNickName(Req r) {
        String nick = r.need("nickName", "请输入昵称");
        checkNick(nick, r.me);
        return new Ok("昵称可用", null);
    }

    Object heartbeat(Req r) {
        r.me.platform = r.p("platform");
        r.me.registrationId = r.p("registrationId");
        return null;
    }

    Object updatePhone(Req r) {
        String phone = phone(r.p("phoneNumber"));
        Member other = s.byPhone(phone);
        if (other == r.me) throw new Fail("已绑定该手机号");
        if (other != null) throw new Fail("该手机号已被其他账号绑定");
        useCode(phone, r.p("code"));
        r.me.phone = phone;
        return "绑定成功";
    }

    Object deleteMember(Req r) {
        s.delete(r.me);
        oss.objects.values().removeIf(o -> o.owner == r.me.id);
        return "账号已注销";
    }

    Object trialEndTime(Req r) {
        if (!"trial".equals(r.me.accountType)) throw new Fail("非试用账号");
        return m("memberId", r.me.id, "trialEndTime", Store.fmt(r.me.trialEnd), "isExpired", Store.now() >= r.me.trialEnd);
    }

    Object getRealName(Req r) {
        Member me = r.me;
        if (!me.hasReal) return null;
        return m("realName", me.realName, "pos", s.url(me.pos), "back", s.url(me.back), "person", s.url(me.person),
                "status", me.realStatus, "createdTime", Store.fmt(me.realTime), "memberId", me.id);
    }

    Object realName(Req r) {
        Member me = r.me;
        String name = r.need("realName", "请输入真实姓名");
        String[] keys = {r.need("posFile", "请上传正面照"), r.need("backFile", "请上传背面照"), r.need("personFile", "请上传手持照")};
        for (String k : keys) {
            Oss.Obj o = oss.objects.get(k);
            if (o == null || o.owner != me.id) throw new Fail("照片未上传成功，请重新提交");
        }
        if (me.hasReal && me.realStatus == 1) throw new Fail("已通过实名认证");
        if (me.hasReal && me.realStatus == 0) throw new Fail("实名认证审核中，请勿重复提交");
        me.hasReal = true;
        me.realName = name;
        me.pos = "/" + Oss.BUCKET + "/" + keys[0];
        me.back = "/" + Oss.BUCKET + "/" + keys[1];
        me.person = "/" + Oss.BUCKET + "/" + keys[2];
        me.realStatus = 0;
        me.realTime = Store.now();
        s.notice(me.id, "实名认证", "您的实名认证已提交，请等待审核");
        return "提交成功，请等待审核";
    }

    Object assumeRole(Req r) { return oss.assumeRole(r.me); }

    Object shareLog(Req r) {
        List<Object> out = new ArrayList<>();
        for (Member m : s.members.values())
            if (Integer.valueOf(r.me.id).equals(m.invitedBy))
                out.add(m("memberId", m.id, "avatar", s.url(m.avatar), "nickName", m.nickName, "gender", m.gender, "regDateTime", Store.fmt(m.regTime)));
        return out;
    }

    Object getSetting(Req r) {
        Member me = r.me;
        return m("friendApply", me.friendApply, "openLocation", me.openLocation, "openPhone", me.openPhone, "id", me.settingId,
                "memberId", me.id, "updatedTime", Store.fmt(me.settingTime));
    }

    Object changeSetting(Req r) {
        JsonObject o = r.obj();
        Integer loc = flag(o, "openLocation"), apply = flag(o, "friendApply"), phone = flag(o, "openPhone");
        if (loc != null) r.me.openLocation = loc;
        if (apply != null) r.me.friendApply = apply;
        if (phone != null) r.me.openPhone = phone;
        r.me.settingTime = Store.now();
        return "设置成功";
    }

    static Integer flag(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null) return null;
        if (!v.equals("0") && !v.equals("1")) throw new Fail("参数错误：" + k);
        return Integer.parseInt(v);
    }

    // ---- content held by the server (seed.json)

    private List<Object> content(String name) {
        List<Object> out = new ArrayList<>();
        JsonArray a = s.seed.has(name) ? s.seed.getAsJsonArray(name) : new JsonArray();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> f : o.entrySet())
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isString())
                    f.setValue(new com.google.gson.JsonPrimitive(s.url(f.getValue().getAsString())));
            out.add(o);
        }
        return out;
    }

    Object launchPage(Req r) {
        List<Object> out = content("launchPages");
        out.removeIf(o -> ((JsonObject) o).get("showStatus").getAsInt() != 1);
        out.sort(Comparator.comparingInt(o -> ((JsonObject) o).get("sort").getAsInt()));
        return out;
    }

    Object banner(Req r) { return content("banners"); }

    Object advert(Req r) { return content("adverts"); }

    Object article(Req r) {
        String code = r.args.get(0);
        List<Object> out = content("articles");
        if (!code.isEmpty()) out.removeIf(o -> !code.equals(((JsonObject) o).get("locationCode").getAsString()));
        return out;
    }

    // ---- notices raised by the server's own events

    Object notifications(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = s.notices.size() - 1; i >= 0; i--) {
            Notice n = s.notices.get(i);
            if (n.memberId != r.me.id) continue;
            out.add(m("content", n.content, "id", n.id, "memberId", n.memberId, "readStatus", n.readStatus, "title", n.title));
            n.readStatus = 1;
        }
        return out;
    }

    Object deleteNotification(Req r) {
        int id = r.arg(0);
        if (!s.notices.removeIf(n -> n.id == id && n.memberId == r.me.id)) throw new Fail("通知不存在");
        List<Object> out = new ArrayList<>();
        for (int i = s.notices.size() - 1; i >= 0; i--) {
            Notice n = s.notices.get(i);
            if (n.memberId == r.me.id) out.add(m("content", n.content, "id", n.id, "memberId", n.memberId, "readStatus", n.readStatus, "title", n.title));
        }
        return new Ok("删除成功", out);
    }

    // ---- measurements

    /** Stores the records of a body (one object or an array of them); each needs a time and some numbers. */
    private int save(Req r, String... required) {
        if (r.json == null) throw new Fail("没有可保存的数据");
        List<JsonObject> items = new ArrayList<>();
        if (r.json.isJsonArray()) for (JsonElement e : r.json.getAsJsonArray()) items.add(e.getAsJsonObject());
        else items.add(r.obj());
        List<Rec> recs = new ArrayList<>();
        for (JsonObject o : items) {
            Rec rec = new Rec();
            rec.time = time(o);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equals("time") || !e.getValue().isJsonPrimitive()) continue;
                try {
                    rec.v.put(e.getKey(), Double.parseDouble(e.getValue().getAsString()));
                } catch (NumberFormatException ignored) {
                    // not a number (mac, markTime, flags)
                }
            }
            for (String k : required) if (!rec.v.containsKey(k)) throw new Fail("缺少数据：" + k);
            recs.add(rec);
        }
        r.me.recs.addAll(recs);
        return recs.size();
    }

    private static long time(JsonObject o) {
        if (o.has("time") && !o.get("time").isJsonNull()) return o.get("time").getAsLong();
        String t = str(o, "markTime");
        if (t == null) throw new Fail("缺少测量时间");
        try {
            return new SimpleDateFormat(t.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t.trim()).getTime();
        } catch (ParseException e) {
            throw new Fail("测量时间格式错误");
        }
    }

    Object batchSave(Req r) { return "已保存" + save(r) + "条"; }

    Object weight(Req r) { return "已保存" + save(r, "weight") + "条"; }

    Object temperature(Req r) { return "已保存" + save(r, "temperature") + "条"; }

    private static long[] dayRange(String queryDate) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd").parse(empty(queryDate) ? Store.day(Store.now()) : queryDate.trim()).getTime();
            return new long[]{start, start + Store.DAY};
        } catch (ParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    private static List<Double> values(Member m, long[] day, String... keys) {
        List<Double> out = new ArrayList<>();
        for (Rec rec : m.recs) {
            if (rec.time < day[0] || rec.time >= day[1]) continue;
            for (String k : keys) {
                Double v = rec.v.get(k);
                if (v != null && v > 0) {
                    out.add(v);
                    break;
                }
            }
        }
        return out;
    }

    private static final double STRIDE_METRES = 0.7;

    private static double max(List<Double> v) { return v.isEmpty() ? 0 : Collections.max(v); }

    /** Steps, kcal and metres of a member's day: the band's counters only grow over a day, so the highest counts. */
    private static int[] sport(Member m, long[] day) {
        double step = max(values(m, day, "step", "sportStep")), kcal = max(values(m, day, "kcal"));
        List<Double> dist = values(m, day, "distance");
        return new int[]{(int) step, (int) Math.round(kcal), (int) Math.round(dist.isEmpty() ? step * STRIDE_METRES : max(dist))};
    }

    /** {minValue, maxValue, count (readings outside the normal range), remark} of one kind of reading. */
    private Map<String, Object> stat(List<Double> v, String range, boolean shared) {
        if (!shared) return m("count", null, "maxValue", null, "minValue", null, "remark", "未共享");
        if (v.isEmpty()) return m("count", 0, "maxValue", null, "minValue", null, "remark", "暂无数据");
        double[] r = range(range);
        int bad = 0;
        for (double x : v) if (x < r[0] || x > r[1]) bad++;
        double last = v.get(v.size() - 1);
        return m("count", bad, "maxValue", (int) Math.round(max(v)), "minValue", (int) Math.round(Collections.min(v)),
                "remark", last > r[1] ? "偏高" : last < r[0] ? "偏低" : "正常");
    }

    private double[] range(String k) {
        JsonObject ranges = s.config().has("ranges") ? s.config().getAsJsonObject("ranges") : new JsonObject();
        if (!ranges.has(k)) return new double[]{Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY};
        JsonArray a = ranges.getAsJsonArray(k);
        return new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()};
    }

    /** Members in the step ranking of m's day: m and m's friends, most steps first. */
    private List<Member> ranking(Member m, long[] day) {
        List<Member> list = new ArrayList<>();
        list.add(m);
        for (int id : m.friends) if (!m.black.containsKey(id)) list.add(s.members.get(id));
        Map<Integer, Integer> steps = new java.util.HashMap<>();
        for (Member x : list) steps.put(x.id, sport(x, day)[0]);
        list.sort((a, b) -> !steps.get(a.id).equals(steps.get(b.id)) ? steps.get(b.id) - steps.get(a.id) : a.id - b.id);
        return list;
    }

    Object healthyData(Req r) {
        Member me = r.me, f = s.member(r.args.get(0));
        if (f != me && !me.friends.contains(f.id)) throw new Fail("对方不是您的好友，无法查看健康数据");
        long[] day = dayRange(r.p("queryDate"));
        int[] sp = sport(f, day);
        List<Double> sys = values(f, day, "systolicPressure"), dia = values(f, day, "diastolicPressure");
        boolean bp = s.shares(f, me, "bloodPressureSwitch"), sleep = s.shares(f, me, "sleepSwitch");
        Map<String, Object> s1 = stat(sys, "systolicPressure", bp), d1 = stat(dia, "diastolicPressure", bp);
        Object c1 = s1.get("count"), c2 = d1.get("count");
        Map<String, Object> bloodPressure = m("count", c1 == null ? null : (Integer) c1 + (Integer) c2,
                "emptyDataDesc", !bp ? "未共享" : sys.isEmpty() ? "暂无数据" : "", "minSystolic", s1.get("minValue"),
                "minDiastolic", d1.get("minValue"), "maxSystolic", s1.get("maxValue"), "maxDiastolic", d1.get("maxValue"),
                "remark", !"正常".equals(s1.get("remark")) ? s1.get("remark") : d1.get("remark"));
        List<Double> sleeps = values(f, day, "sleepTime");
        double total = 0;
        for (double x : sleeps) total += x;
        List<Member> rank = ranking(f, day);
        String remark = f == me ? null : s.remark(me, f);
        return m("avatar", s.url(f.avatar), "nickName", f.nickName, "displayName", remark == null ? f.nickName : remark,
                "sportStep", sp[0], "kcal", sp[1], "distance", sp[2], "sportSort", rank.indexOf(f) + 1,
                "heartRate", stat(values(f, day, "heartRate"), "heartRate", s.shares(f, me, "heartRateSwitch")),
                "bloodOxygen", stat(values(f, day, "bloodOxygen"), "bloodOxygen", s.shares(f, me, "bloodOxygenSwitch")),
                "bloodGlucose", stat(values(f, day, "bloodGlucose", "bloodSugar"), "bloodGlucose", s.shares(f, me, "bloodGlucoseSwitch")),
                "pressure", stat(values(f, day, "pressure", "fatigue"), "pressure", s.shares(f, me, "pressureSwitch")),
                "respiratoryRate", stat(values(f, day, "respiratoryRate"), "respiratoryRate", s.shares(f, me, "rateSwitch")),
                "diastolePressure", d1, "bloodPressure", bloodPressure,
                "sleepFitData", m("count", sleep ? sleeps.size() : 0, "totalSleep", sleep ? (int) Math.round(total) : 0));
    }

    Object rank(Req r) {
        long[] day = dayRange(r.p("queryDate"));
        List<Member> rank = ranking(r.me, day);
        List<Object> info = new ArrayList<>();
        for (int i = 0; i < rank.size(); i++) {
            Member f = rank.get(i);
            String remark = f == r.me ? null : s.remark(r.me, f);
            info.add(m("avatar", s.url(f.avatar), "displayName", remark == null ? f.nickName : remark, "memberId", f.id,
                    "nickName", f.nickName, "sort", i + 1, "step", sport(f, day)[0]));
        }
        int[] sp = sport(r.me, day);
        return m("avatar", s.url(r.me.avatar), "distance", sp[2], "kcal", sp[1], "memberId", r.me.id, "nickName", r.me.nickName,
                "step", sp[0], "sort", rank.indexOf(r.me) + 1, "infoList", info);
    }

    Object addEquipment(Req r) {
        String mac = r.need("mac", "缺少设备MAC地址").toUpperCase();
        for (Member m : s.members.values())
            if (m != r.me && m.equipment.containsKey(mac)) throw new Fail("该设备已被其他账号绑定");
        Map<String, Object> old = r.me.equipment.get(mac);
        r.me.equipment.put(mac, m("mac", mac, "modelName", r.p("modelName"), "brand", r.p("brand"),
                "createdTime", old == null ? Store.fmt(Store.now()) : old.get("createdTime")));
        return "绑定成功";
    }

    Object deleteEquipment(Req r) {
        r.me.equipment.remove(r.args.get(0).toUpperCase());
        return "解绑成功";
    }
}
