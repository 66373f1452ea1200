// Stand-in for the app's backend server: the relation endpoints of data/ApiService.kt (friends, friend requests,
// guard requests and links, blacklist, remarks and labels, what one shares with a friend, people nearby).
// Every handler runs under the store lock.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Apply;
import stubserver.Store.Member;
import stubserver.Store.Rel;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.empty;
import static stubserver.Store.m;

final class Social {
    private final Store s;

    Social(Store s) { this.s = s; }

    private Member other(Req r, String id) {
        if (empty(id)) throw new Fail("缺少好友ID");
        Member o = s.member(id);
        if (o == r.me) throw new Fail("不能对自己进行此操作");
        return o;
    }

    private static boolean matches(String keyWord, Member m, String remark) {
        if (empty(keyWord)) return true;
        String k = keyWord.trim();
        return m.nickName.contains(k) || (remark != null && remark.contains(k)) || String.valueOf(m.id).contains(k);
    }

    // ---- friends

    Object friends(Req r) {
        Member me = r.me;
        String type = empty(r.p("friendType")) ? "0" : r.p("friendType").trim(), group = r.p("groupName");
        Set<Integer> ids = type.equals("1") ? me.guarding : type.equals("2") ? me.guardedBy : me.friends;
        if (!type.matches("[012]")) throw new Fail("参数错误：friendType");
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Member f = s.members.get(id);
            if (f == null || me.black.containsKey(id) || !me.friends.contains(id)) continue;
            Rel rel = s.rel(me.id, id);
            if (!empty(group) && !rel.groups.contains(group.trim())) continue;
            if (matches(r.p("keyWord"), f, rel.displayName)) out.add(s.friend(me, f));
        }
        return out;
    }

    Object friendDetails(Req r) {
        Member f = other(r, r.args.get(0));
        return s.friend(r.me, f);
    }

    Object changeFriend(Req r) {
        JsonObject o = r.obj();
        Member f = other(r, r.p("friendMemberId"));
        Rel rel = s.rel(r.me.id, f.id);
        if (o.has("displayName")) {
            String name = o.get("displayName").isJsonNull() ? "" : o.get("displayName").getAsString().trim();
            if (name.length() > 20) throw new Fail("备注不能超过20个字");
            rel.displayName = name.isEmpty() ? null : name;
        }
        if (o.has("groupList")) {
            if (!o.get("groupList").isJsonArray()) throw new Fail("参数错误：groupList");
            Set<String> groups = new LinkedHashSet<>();
            for (JsonElement e : o.getAsJsonArray("groupList")) if (!e.isJsonNull() && !empty(e.getAsString())) groups.add(e.getAsString().trim());
            rel.groups = new ArrayList<>(groups);
        }
        return "修改成功";
    }

    Object deleteFriend(Req r) {
        Member me = r.me, f = other(r, r.p("friendMemberId"));
        if (!me.friends.contains(f.id)) throw new Fail("你们还不是好友");
        me.friends.remove(f.id);
        f.friends.remove(me.id);
        me.guarding.remove(f.id);
        f.guardedBy.remove(me.id);
        f.guarding.remove(me.id);
        me.guardedBy.remove(f.id);
        s.followApplies.removeIf(a -> (a.from == me.id && a.to == f.id) || (a.from == f.id && a.to == me.id));
        s.rels.remove(me.id + ":" + f.id);
        s.rels.remove(f.id + ":" + me.id);
        return "已删除好友";
    }

    // ---- friend requests

    private static Apply pending(List<Apply> list, int from, int to) {
        for (Apply a : list) if (a.from == from && a.to == to && a.status == 0) return a;
        return null;
    }

    private Apply newApply(List<Apply> list, int from, int to) {
        Apply a = new Apply();
        a.id = s.nextApply++;
        a.from = from;
        a.to = to;
        a.time = Store.now();
        list.add(a);
        return a;
    }

    Object applyFriend(Req r) {
        Member me = r.me, f = other(r, r.p("friendMemberId"));
        if (me.friends.contains(f.id)) throw new Fail("你们已经是好友了");
        if (me.black.containsKey(f.id)) throw new Fail("请先将对方移出黑名单");
        if (f.black.containsKey(me.id) || f.friendApply == 0) throw new Fail("对方不接受好友申请");
        Apply a = pending(s.friendApplies, me.id, f.id);
        if (a != null) {
            a.time = Store.now();
            return "好友申请已发送，请等待对方同意";
        }
        newApply(s.friendApplies, me.id, f.id);
        s.notice(f.id, "好友申请", me.nickName + " 请求添加您为好友");
        return "好友申请已发送，请等待对方同意";
    }

    Object applies(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = s.friendApplies.size() - 1; i >= 0; i--) {
            Apply a = s.friendApplies.get(i);
            Member f = s.members.get(a.from);
            if (a.to != r.me.id || f == null || r.me.black.containsKey(f.id)) continue;
            Map<String, Object> e = s.friend(r.me, f);
            e.put("applyId", a.id);
            e.put("applyType", a.status);
            e.put("createdTime", Store.fmt(a.time));
            out.add(e);
        }
        return out;
    }

    Object handleApply(Req r) {
        int id = r.arg(0);
        String type = r.need("applyType", "缺少处理结果");
        Apply a = null;
        for (Apply x : s.friendApplies) if (x.id == id && x.to == r.me.id) a = x;
        if (a == null) throw new Fail("好友申请不存在");
        if (a.status != 0) throw new Fail("该申请已处理");
        Member f = s.member(a.from);
        if (type.equals("0")) {
            s.friendApplies.remove(a);
            return "已忽略该申请";
        }
        if (!type.equals("1")) throw new Fail("参数错误：applyType");
        a.status = 1;
        r.me.friends.add(f.id);
        f.friends.add(r.me.id);
        Apply back = pending(s.friendApplies, r.me.id, f.id);
        if (back != null) back.status = 1;
        s.notice(f.id, "好友申请已通过", r.me.nickName + " 已同意您的好友申请");
        return "已添加 " + f.nickName + " 为好友";
    }

    // ---- finding people

    Object searchAccount(Req r) {
        String id = r.p("friendMemberId"), phone = r.p("phoneNumber");
        Member m = null;
        if (!empty(id) && id.trim().matches("\\d{1,9}")) m = s.members.get(Integer.parseInt(id.trim()));
        if (m == null && !empty(id)) m = s.byPhone(id.trim());
        if (m == null && !empty(phone)) m = s.byPhone(phone.trim());
        boolean byPhone = m != null && m.phone != null && (m.phone.equals(trim(id)) || m.phone.equals(trim(phone)))
                && !String.valueOf(m.id).equals(trim(id));
        if (m == null || m == r.me || s.blocked(r.me, m) || (byPhone && m.openPhone != 1)) return new StubServer.Ok("未找到此用户", null);
        return s.search(r.me, m);
    }

    private static String trim(String v) { return v == null ? null : v.trim(); }

    private double[] point(Req r) {
        String lat = r.p("latitude"), lng = r.p("longitude");
        if (empty(lat) || empty(lng)) {
            if (r.me.lat == null) throw new Fail("无法获取您的位置");
            return new double[]{r.me.lat, r.me.lng};
        }
        try {
            double a = Double.parseDouble(lat), b = Double.parseDouble(lng);
            if (Math.abs(a) > 90 || Math.abs(b) > 180) throw new NumberFormatException();
            r.me.lat = a;
            r.me.lng = b;
            return new double[]{a, b};
        } catch (NumberFormatException e) {
            throw new Fail("位置参数错误");
        }
    }

    Object updateLocation(Req r) {
        if (empty(r.p("latitude")) || empty(r.p("longitude"))) throw new Fail("位置参数错误");
        point(r);
        return "位置已更新";
    }

    Object searchAround(Req r) {
        double[] p = point(r);
        double limit = s.conf("nearbyKm", 5);
        List<Member> found = new ArrayList<>();
        for (Member m : s.members.values()) {
            if (m == r.me || m.lat == null || m.openLocation != 1 || r.me.friends.contains(m.id) || s.blocked(r.me, m)) continue;
            if (Store.km(p[0], p[1], m.lat, m.lng) <= limit) found.add(m);
        }
        found.sort((a, b) -> Double.compare(Store.km(p[0], p[1], a.lat, a.lng), Store.km(p[0], p[1], b.lat, b.lng)));
        List<Object> out = new ArrayList<>();
        for (Member m : found) out.add(s.search(r.me, m));
        return out;
    }

    // ---- guarding

    Object follow(Req r) {
        Member me = r.me, f = other(r, r.args.get(0));
        if (!me.friends.contains(f.id)) throw new Fail("只能守护您的好友");
        if (s.blocked(me, f)) throw new Fail("无法守护该用户");
        if (me.guarding.contains(f.id)) throw new Fail("您已在守护对方");
        Apply a = pending(s.followApplies, me.id, f.id);
        if (a != null) a.time = Store.now();
        else {
            newApply(s.followApplies, me.id, f.id);
            s.notice(f.id, "守护申请", me.nickName + " 申请守护您");
        }
        return "守护申请已发送，请等待对方同意";
    }

    Object followApplies(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = s.followApplies.size() - 1; i >= 0; i--) {
            Apply a = s.followApplies.get(i);
            Member f = s.members.get(a.from);
            if (a.to != r.me.id || a.status != 0 || f == null || r.me.black.containsKey(f.id)) continue;
            String remark = s.remark(r.me, f);
            out.add(m("applyId", a.id, "avatar", s.url(f.avatar), "createdTime", Store.fmt(a.time),
                    "displayName", remark == null ? f.nickName : remark, "memberId", f.id, "nickName", f.nickName));
        }
        return out;
    }

    Object handleFollow(Req r) {
        int id = r.arg(0);
        String status = r.need("applyStatus", "缺少处理结果");
        Apply a = null;
        for (Apply x : s.followApplies) if (x.id == id && x.to == r.me.id && x.status == 0) a = x;
        if (a == null) throw new Fail("守护申请不存在或已处理");
        if (!status.equals("0") && !status.equals("1")) throw new Fail("参数错误：applyStatus");
        s.followApplies.remove(a);
        if (status.equals("0")) return "已拒绝守护申请";
        Member asker = s.member(a.from);
        if (!r.me.friends.contains(asker.id)) throw new Fail("你们已不是好友");
        asker.guarding.add(r.me.id);
        r.me.guardedBy.add(asker.id);
        s.rel(asker.id, r.me.id).guardSince = Store.now();
        s.notice(asker.id, "守护申请已通过", r.me.nickName + " 已同意您的守护申请");
        return asker.nickName + " 现在守护您";
    }

    Object stopGuarding(Req r) {
        Member f = other(r, r.args.get(0));
        if (!r.me.guarding.remove(f.id)) throw new Fail("您没有守护对方");
        f.guardedBy.remove(r.me.id);
        return "已取消守护";
    }

    Object stopGuarded(Req r) {
        Member f = other(r, r.args.get(0));
        if (!f.guarding.remove(r.me.id)) throw new Fail("对方没有守护您");
        r.me.guardedBy.remove(f.id);
        return "已解除对方的守护";
    }

    // ---- blacklist

    Object blackList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : r.me.black.entrySet()) {
            Member f = s.members.get(e.getKey());
            String remark = f == null ? null : s.remark(r.me, f);
            if (f == null || !matches(r.p("keyWord"), f, remark)) continue;
            out.add(m("avatar", s.url(f.avatar), "createdTime", Store.fmt(e.getValue()), "displayName", remark == null ? f.nickName : remark,
                    "memberId", f.id, "nickName", f.nickName));
        }
        return out;
    }

    Object addBlack(Req r) {
        Member f = other(r, r.p("friendMemberId"));
        if (!r.me.black.containsKey(f.id)) r.me.black.put(f.id, Store.now());
        s.friendApplies.removeIf(a -> a.from == f.id && a.to == r.me.id && a.status == 0);
        s.followApplies.removeIf(a -> a.from == f.id && a.to == r.me.id);
        return "已加入黑名单";
    }

    Object deleteBlack(Req r) {
        r.me.black.remove(r.arg(0));
        return "已移出黑名单";
    }

    // ---- what I share with a friend

    Object getFitSwitch(Req r) {
        Member f = other(r, r.args.get(0));
        return new java.util.LinkedHashMap<>(s.rel(r.me.id, f.id).sw);
    }

    Object changeFitSwitch(Req r) {
        JsonObject o = r.obj();
        Member f = other(r, r.p("friendMemberId"));
        Map<String, Integer> next = new java.util.LinkedHashMap<>(s.rel(r.me.id, f.id).sw);
        for (String k : Store.SWITCHES) {
            Integer v = Api.flag(o, k);
            if (v != null) next.put(k, v);
        }
        s.rel(r.me.id, f.id).sw.putAll(next);
        return "设置成功";
    }
}
