package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * The study tab (shop notices, courses) and the task tab (missions, this month's points). A mission shows the staff
 * member's record of today (daily), this month (monthly) or any (limited); submitted and approved records earn points.
 */
final class Study {
    private static final String STUDY = "/ymhy/webService/personnel/biz/study/", MISSION = "/ymhy/webService/personnel/biz/mission/";
    private final StubServer s;
    private final Db db;

    Study(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(STUDY + "selectShopInformList", r -> Db.page(newest(db.where("notices", "shopId", r.shopId())), r));
        s.on(STUDY + "selectCourseList", this::courses);
        s.on(MISSION + "selectPersonnelMissionList", this::missions);
        s.on(MISSION + "selectMissionIntegral", this::integral);
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        return rows.stream().sorted(Comparator.comparing((JSONObject o) -> str(o.get("createDate"))).reversed()).collect(Collectors.toList());
    }

    private Object courses(Req r) {
        List<JSONObject> found = newest(db.all("courses").stream()
                .filter(c -> (!r.has("courseLevel") || eq(c.get("courseLevel"), r.s("courseLevel")))
                        && str(c.get("title")).contains(r.s("keywords").trim()))
                .collect(Collectors.toList()));
        return Db.page(found, r).stream().map(c -> {
            JSONObject v = c.clone(), p = db.one("programas", "programaId", c.get("programaId"));
            if (p != null) {
                for (String k : new String[]{"Title", "Price", "OriginalPrice", "Content"}) {
                    v.put("programa" + k, p.get(Character.toLowerCase(k.charAt(0)) + k.substring(1)));
                }
                for (String k : new String[]{"authorName", "authorIntoroduce", "authorHeader"}) v.put(k, p.get(k));
                v.put("programaSubscriptionNum", db.where("subscriptions", "programaId", c.get("programaId")).size());
            }
            boolean member = db.where("subscriptions", "programaId", c.get("programaId")).stream().anyMatch(x -> eq(x.get("personnelId"), r.staffId()));
            v.put("memberStauts", member || c.getIntValue("ifFree") == 1 ? 1 : 0);
            return v;
        }).collect(Collectors.toList());
    }

    private JSONObject record(JSONObject mission, String staffId) {
        int type = mission.getIntValue("type");
        String period = type == 1 ? Db.today() : type == 2 ? Db.month() : "";
        return db.where("missionRecords", "missionId", mission.get("missionId")).stream()
                .filter(x -> eq(x.get("personnelId"), staffId) && str(x.get("createDate")).startsWith(period)).reduce((a, b) -> b).orElse(null);
    }

    private Object missions(Req r) {
        return db.where("missions", "shopId", r.shopId()).stream().filter(m -> !r.has("type") || eq(m.get("type"), r.s("type"))).map(m -> {
            JSONObject v = m.clone(), rec = record(m, r.staffId());
            v.put("missionRecordId", rec == null ? null : rec.get("missionRecordId"));
            v.put("recordNum", rec == null ? 0 : rec.getIntValue("totalNum"));
            v.put("approveStatus", rec == null ? 0 : rec.getIntValue("approveStatus"));
            v.put("missionRecordRemark", rec == null ? null : rec.get("remark"));
            return v;
        }).collect(Collectors.toList());
    }

    private Object integral(Req r) {
        int sum = 0;
        for (JSONObject x : db.where("missionRecords", "personnelId", r.staffId())) {
            JSONObject m = db.one("missions", "missionId", x.get("missionId"));
            int status = x.getIntValue("approveStatus");
            if (m != null && (status == 1 || status == 2) && str(x.get("createDate")).startsWith(Db.month())) sum += m.getIntValue("integral");
        }
        JSONObject o = new JSONObject();
        o.put("integral", sum);
        return o;
    }
}
