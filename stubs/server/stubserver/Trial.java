// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/** Why a trial customer did not buy (未成交原因): add, list, edit, delete; the member list shows them too. */
final class Trial {
    private static final String C = "/ymhy/webService/personnel/biz/customer/";
    private final StubServer s;
    private final Db db;

    Trial(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(C + "addNoPayRecrod", this::add);
        s.on(C + "selectNoPayRecrodList", r -> Db.page(reasons(db, r.s("customerId")), r));
        s.on(C + "updateNoPayRecrod", r -> {
            reason(r).put("remark", remark(r));
            r.desc = "修改成功";
            return null;
        });
        s.on(C + "deleteNoPayRecrod", r -> {
            db.all("noPayRecords").remove(reason(r));
            r.desc = "删除成功";
            return null;
        });
    }

    /** A customer's reasons, newest first, as the list rows show them. */
    static List<JSONObject> reasons(Db db, Object customerId) {
        return db.where("noPayRecords", "customerId", customerId).stream()
                .sorted(Comparator.comparing((JSONObject o) -> str(o.get("createDate"))).thenComparing(o -> o.getIntValue("noPayRecordId")).reversed())
                .map(o -> {
                    JSONObject v = new JSONObject(true);
                    for (String k : new String[]{"noPayRecordId", "remark", "createDate"}) v.put(k, o.get(k));
                    return v;
                }).collect(Collectors.toList());
    }

    private static String remark(Req r) {
        if (r.s("remark").isBlank()) throw StubServer.refuse("请添加未成交原因");
        return r.s("remark").trim();
    }

    private JSONObject reason(Req r) {
        JSONObject o = db.one("noPayRecords", "noPayRecordId", r.s("noPayRecordId"));
        if (o == null || !eq(o.get("shopId"), r.shopId())) throw StubServer.refuse("该未成交原因不存在或已删除");
        return o;
    }

    private Object add(Req r) {
        JSONObject c = db.one("customers", "customerId", r.s("customerId"));
        if (c == null || !eq(c.get("shopId"), r.shopId())) throw StubServer.refuse("该顾客不存在");
        JSONObject o = new JSONObject(true);
        o.put("shopId", r.shopId());
        o.put("customerId", c.get("customerId"));
        o.put("personnelId", r.staffId());
        o.put("remark", remark(r));
        o.put("createDate", Db.now());
        db.add("noPayRecords", "noPayRecordId", o);
        r.desc = "添加成功";
        return null;
    }
}
