// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Part;
import stubserver.StubServer.Req;

/** The older staff profile, reviews, shop, share links, working hours and shop invitations (/umer/...). */
final class OlderUsers {
    private static final String USER = "/umer/webService/personnel/sys/user/";
    static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private final StubServer s;
    private final Db db;

    OlderUsers(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(USER + "personnelInfo", this::profile);
        s.on(USER + "updateInfo", this::updateProfile);
        s.on("/umer/webService/personnel/biz/comment/commentGroupNum", this::commentCounts);
        s.on(USER + "shopInfo", this::shop);
        s.on("/umer/webService/common/getShareUrl", this::shareUrl);
        s.open("/share", this::sharePage);
        s.on(USER + "getWorkTime", r -> week(staff(r.s("personnelId"))));
        s.on(USER + "workTime", this::setWeek);
        s.on(USER + "inviteInfo", this::invitation);
        s.on(USER + "acceptInvitation", this::accept);
    }

    private JSONObject staff(String id) {
        JSONObject p = db.one("personnel", "personnelId", id);
        if (p == null || p.getIntValue("deleted") != 0) throw refuse("该员工不存在");
        return p;
    }

    private void self(Req r, String id) {
        if (!eq(id, r.staffId())) throw refuse("只能修改本人的信息");
    }

    private String shopName(Object shopId) {
        JSONObject shop = db.one("shops", "shopId", shopId);
        return shop == null ? "" : shop.getString("shopName");
    }

    private Object profile(Req r) {
        JSONObject p = staff(r.s("id")), u = new JSONObject(true);
        for (String k : new String[]{"name", "phone", "header", "sex", "workExperience", "description", "identityFront", "identityBack", "auth"}) {
            u.put(k, str(p.get(k)));
        }
        u.put("shopName", shopName(p.get("shopId")));
        r.desc = "查询成功";
        return u;
    }

    /** Each uploaded file is the avatar or an ID card side whose local path (header, identityFrontFile, identityBackFile) ends in its name. */
    private Object updateProfile(Req r) {
        self(r, r.s("id"));
        if (r.s("name").isBlank()) throw refuse("请填写姓名");
        if (!r.s("sex").matches("[01]")) throw refuse("请选择性别");
        JSONObject p = r.staff;
        for (Part f : r.files("files")) {
            String[][] slots = {{"header", "header"}, {"identityFrontFile", "identityFront"}, {"identityBackFile", "identityBack"}};
            for (String[] slot : slots) {
                if (r.has(slot[0]) && f.filename() != null && r.s(slot[0]).endsWith("/" + f.filename())) p.put(slot[1], s.saveFile(f));
            }
        }
        boolean review = "2".equals(p.getString("auth")) || "3".equals(p.getString("auth"));
        if (review && (str(p.get("identityFront")).isEmpty() || str(p.get("identityBack")).isEmpty())) throw refuse("请添加身份证照片");
        p.put("name", r.s("name").trim());
        p.put("sex", r.s("sex"));
        p.put("workExperience", r.s("workExperience"));
        p.put("description", r.s("description"));
        if (review) p.put("auth", "0");
        r.desc = review ? "提交成功，请等待审核" : "保存成功";
        return null;
    }

    private Object commentCounts(Req r) {
        List<JSONObject> all = db.where("comments", "personnelId", staff(r.s("personnelId")).get("personnelId"));
        JSONObject c = new JSONObject(true);
        c.put("personnelId", r.s("personnelId"));
        c.put("totalReputation", String.valueOf(all.size()));
        String[][] levels = {{"goodReputation", "3"}, {"middleReputation", "2"}, {"badReputation", "1"}};
        for (String[] l : levels) c.put(l[0], String.valueOf(all.stream().filter(o -> eq(o.get("commentLevel"), l[1])).count()));
        r.desc = "查询成功";
        return new JSONArray(List.of(c));
    }

    private Object shop(Req r) {
        if (!r.has("shopId")) throw refuse("您暂无绑定店铺");
        JSONObject shop = db.one("shops", "shopId", r.s("shopId"));
        if (shop == null) throw refuse("该店铺不存在");
        JSONObject o = new JSONObject(true);
        o.put("id", shop.get("shopId"));
        for (String k : new String[]{"shopName", "shortName", "description", "address", "phone"}) o.put(k, str(shop.get(k)));
        r.desc = "查询成功";
        return o;
    }

    /** type 1 is a shop's page, 2 a staff member's. */
    private Object shareUrl(Req r) {
        if (!r.s("type").matches("[12]")) throw refuse("分享类型错误");
        page(r.s("type"), r.s("id"));
        JSONObject o = new JSONObject();
        o.put("url", r.host() + "/share?type=" + r.s("type") + "&id=" + r.s("id"));
        r.desc = "查询成功";
        return o;
    }

    private String page(String type, String id) {
        if ("1".equals(type)) {
            JSONObject shop = db.one("shops", "shopId", id);
            if (shop == null) throw refuse("该店铺不存在");
            return shop.getString("shopName") + "<p>" + str(shop.get("address")) + " " + str(shop.get("phone"));
        }
        JSONObject p = staff(id);
        return "美容师 " + p.getString("name") + " · " + shopName(p.get("shopId")) + "<p>" + str(p.get("description"));
    }

    private Object sharePage(Req r) {
        String html = "<html><meta charset=\"utf-8\"><body><h3>" + page(r.s("type"), r.s("id")) + "</body></html>";
        return new StubServer.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A staff member's week, Monday first; until she sets it, 09:00-18:00 on weekdays. */
    private JSONObject week(JSONObject p) {
        JSONObject w = db.one("staffWorkTimes", "personnelId", p.get("personnelId")), o = new JSONObject(true);
        JSONArray days = new JSONArray();
        for (int i = 0; i < DAYS.length; i++) {
            JSONObject d = new JSONObject(true);
            d.put("start", w == null ? "09:00" : w.getString(DAYS[i] + "Start"));
            d.put("end", w == null ? "18:00" : w.getString(DAYS[i] + "End"));
            d.put("ifWork", w == null ? (i < 5 ? 1 : 0) : w.getIntValue(flag(i)));
            d.put("weekName", WEEK[i]);
            days.add(d);
        }
        o.put("id", p.get("personnelId"));
        o.put("personnelId", p.get("personnelId"));
        o.put("timeList", days);
        return o;
    }

    static String flag(int day) {
        return "if" + DAYS[day].substring(0, 1).toUpperCase(Locale.ROOT) + DAYS[day].substring(1) + "Work";
    }

    private Object setWeek(Req r) {
        self(r, r.s("id"));
        JSONObject w = new JSONObject(true);
        w.put("personnelId", r.staff.get("personnelId"));
        for (int i = 0; i < DAYS.length; i++) {
            String start = r.s(DAYS[i] + "Start"), end = r.s(DAYS[i] + "End");
            if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d")) throw refuse("请设置" + WEEK[i] + "的工作时间");
            if (end.compareTo(start) <= 0) throw refuse(WEEK[i] + "的下班时间须晚于上班时间");
            w.put(DAYS[i] + "Start", start);
            w.put(DAYS[i] + "End", end);
            w.put(flag(i), "1".equals(r.s(flag(i))) ? 1 : 0);
        }
        db.all("staffWorkTimes").removeIf(o -> eq(o.get("personnelId"), w.get("personnelId")));
        db.all("staffWorkTimes").add(w);
        r.desc = "保存成功";
        return null;
    }

    private JSONObject pending(Object personnelId) {
        return db.where("invitations", "personnelId", personnelId).stream().filter(i -> i.getIntValue("state") == 0)
                .max((a, b) -> str(a.get("createDate")).compareTo(str(b.get("createDate")))).orElse(null);
    }

    /** The newest invitation still open; an empty object when there is none. */
    private Object invitation(Req r) {
        JSONObject i = pending(staff(r.s("id")).get("personnelId")), o = new JSONObject(true);
        if (i != null) {
            JSONObject shop = db.one("shops", "shopId", i.get("shopId"));
            o.put("businessId", str(i.get("businessId")));
            o.put("shopId", str(i.get("shopId")));
            o.put("shopPhone", shop == null ? "" : str(shop.get("phone")));
        }
        r.desc = "查询成功";
        return o;
    }

    private Object accept(Req r) {
        self(r, r.s("id"));
        JSONObject i = db.one("invitations", "businessId", r.s("businessId"));
        if (i == null || i.getIntValue("state") != 0 || !eq(i.get("personnelId"), r.staffId()) || !eq(i.get("shopId"), r.s("shopId"))) {
            throw refuse("该邀请不存在或已失效");
        }
        i.put("state", 1);
        r.staff.put("shopId", i.get("shopId"));
        r.desc = "已加入" + shopName(i.get("shopId"));
        return null;
    }
}
