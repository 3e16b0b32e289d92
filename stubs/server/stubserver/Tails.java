// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * Follow-up records (跟进) with their photos, voice, tags and item stages; the member's remark; customer notes (客情);
 * the member's, the shop's and the day's lists of them. An item's stage is kept per member and commodity
 * ("customerExpenses", made when the item is first offered for a stage); likes and collects are the staff ids in
 * a record's likedBy and collectedBy.
 */
final class Tails {
    private static final String C = "/ymhy/webService/personnel/biz/customer/", DATA = "/ymhy/webService/personnel/biz/data/";
    private final StubServer s;
    private final Db db;

    Tails(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(C + "customerTailRecord", this::addTail);
        s.on(C + "customerTailRecordList", r -> page(r, "tailRecords", this::tail));
        s.optional(C + "customerRemark", this::remark);
        s.on(C + "selectCustomerOperationCommodityList", this::items);
        s.on(C + "saveCustomerRemark", this::addNote);
        s.on(C + "selectCustomerRemark", r -> page(r, "customerRemarks", this::note));
        s.on(DATA + "selectPersonnelCustomerTailList", this::day);
    }

    private JSONObject customer(Req r) {
        JSONObject c = db.one("customers", "customerId", r.s("customerId"));
        if (c == null || r.staff != null && !eq(c.get("shopId"), r.shopId())) throw refuse("该顾客不存在");
        return c;
    }

    private Object addTail(Req r) {
        JSONObject c = customer(r);
        if (r.s("remark").isBlank()) throw refuse("请输入跟进内容");
        List<JSONObject> items = new ArrayList<>();
        for (Object o : r.list("expenses")) {
            JSONObject item = db.one("customerExpenses", "customerExpenseId", ((JSONObject) o).get("customerExpenseId"));
            if (item == null || !eq(item.get("customerId"), c.get("customerId"))) throw refuse("该项目不属于此顾客");
            items.add(item);
        }
        JSONArray stages = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            String stage = r.list("expenses").getJSONObject(i).getString("stageType");
            items.get(i).put("stageType", stage);
            JSONObject st = new JSONObject(true);
            st.put("commodityName", items.get(i).get("commodityName"));
            st.put("stageType", stage);
            stages.add(st);
        }
        JSONObject t = new JSONObject(true);
        t.put("shopId", c.get("shopId"));
        t.put("customerId", c.get("customerId"));
        t.put("personnelId", r.staff.get("personnelId"));
        for (String k : new String[]{"remark", "beddingRemark", "tailLabels", "voicePath"}) t.put(k, r.s(k));
        t.put("fileList", r.files("files").stream().map(s::saveFile).collect(Collectors.toList()));
        t.put("tailStageList", stages);
        t.put("createDate", Db.now());
        db.add("tailRecords", "customerTailRecordId", t);
        r.desc = "跟进记录已保存";
        return null;
    }

    private Object remark(Req r) {
        customer(r).put("remark", r.s("remark"));
        r.desc = "备注已保存";
        return null;
    }

    /** The member's items used or bought on dayTime, each with the stage it has reached. */
    private Object items(Req r) {
        JSONObject c = customer(r);
        Map<Object, String> names = new LinkedHashMap<>();
        for (JSONObject o : db.where("orders", "customerId", c.get("customerId"))) {
            if (!str(o.get("expenseDate")).startsWith(r.has("dayTime") ? r.s("dayTime") : Db.today())) continue;
            for (Object l : o.getJSONArray("commodityList")) names.putIfAbsent(((JSONObject) l).get("commodityId"), ((JSONObject) l).getString("name"));
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Object, String> n : names.entrySet()) {
            JSONObject item = db.where("customerExpenses", "customerId", c.get("customerId")).stream()
                    .filter(x -> eq(x.get("commodityId"), n.getKey())).findFirst().orElse(null);
            if (item == null) {
                item = new JSONObject(true);
                item.put("customerId", c.get("customerId"));
                item.put("commodityId", n.getKey());
                item.put("commodityName", n.getValue());
                item.put("stageType", "");
                db.add("customerExpenses", "customerExpenseId", item);
            }
            out.add(item);
        }
        r.desc = "查询成功";
        return out;
    }

    private Object addNote(Req r) {
        JSONObject c = customer(r);
        if (r.s("remark").isBlank()) throw refuse("请输入客情");
        JSONObject n = new JSONObject(true);
        n.put("shopId", c.get("shopId"));
        n.put("customerId", c.get("customerId"));
        n.put("personnelId", r.staff.get("personnelId"));
        n.put("remark", r.s("remark"));
        n.put("fileList", r.list("fileList"));
        n.put("createDate", Db.now());
        db.add("customerRemarks", "customerRemarkId", n);
        r.desc = "客情已保存";
        return null;
    }

    /** The shop's records, newest first: of one member (customerId), of a month (monthTime), shared ones, or those I collected. */
    private Object page(Req r, String table, java.util.function.BiFunction<JSONObject, Req, JSONObject> view) {
        List<JSONObject> found = db.where(table, "shopId", r.shopId()).stream()
                .filter(x -> (!r.has("customerId") || eq(x.get("customerId"), r.s("customerId")))
                        && str(x.get("createDate")).startsWith(r.s("monthTime"))
                        && (!"collect".equals(r.s("searchType")) || mine(x, "collectedBy", r))
                        && (!table.equals("tailRecords") || !r.has("shareType") || shared(x, r.i("shareType", 0))))
                .sorted(Comparator.comparing((JSONObject x) -> str(x.get("createDate"))).reversed()).collect(Collectors.toList());
        r.desc = "查询成功";
        return Db.page(found, r).stream().map(x -> view.apply(x, r)).collect(Collectors.toList());
    }

    /** A follow-up the shop shared with the staff (shareType 1 a staff member's, 2 the shop's with its comment); 0 either. */
    private static boolean shared(JSONObject x, int type) {
        return type == 0 ? x.getIntValue("shareType") > 0 : x.getIntValue("shareType") == type;
    }

    private static boolean mine(JSONObject x, String key, Req r) {
        return x.containsKey(key) && x.getJSONArray(key).stream().anyMatch(id -> eq(id, r.staffId()));
    }

    private JSONObject common(JSONObject x, Req r, String idKey) {
        JSONObject v = x.clone();
        v.put(idKey, x.get(idKey));
        JSONObject staff = db.one("personnel", "personnelId", x.get("personnelId"));
        v.put("personnelName", staff == null ? "" : staff.get("name"));
        v.put("personnelHeader", staff == null ? "" : staff.get("header"));
        JSONObject customer = db.one("customers", "customerId", x.get("customerId"));
        v.put("customerName", customer == null ? "" : customer.get("name"));
        v.put("ifLike", mine(x, "likedBy", r) ? 1 : 0);
        v.put("likeNum", x.containsKey("likedBy") ? x.getJSONArray("likedBy").size() : 0);
        v.put("ifCollect", mine(x, "collectedBy", r) ? 1 : 0);
        return v;
    }

    private JSONObject tail(JSONObject t, Req r) {
        JSONObject v = common(t, r, "customerTailRecordId");
        v.put("id", t.get("customerTailRecordId"));
        v.put("createTime", t.get("createDate"));
        JSONObject shop = db.one("shops", "shopId", t.get("shopId"));
        v.put("shopName", shop == null ? "" : shop.get("shopName"));
        v.put("shareType", t.getIntValue("shareType"));
        v.put("picList", t.getJSONArray("fileList").stream().map(f -> new JSONObject(Map.of("filePath", f))).collect(Collectors.toList()));
        List<JSONObject> labels = new ArrayList<>();
        for (String value : str(t.get("tailLabels")).split(",")) {
            db.where("dictionary", "type", "TAIL_LABEL").stream().filter(e -> eq(e.get("value"), value)).findFirst()
                    .ifPresent(e -> labels.add(new JSONObject(Map.of("label", e.get("label")))));
        }
        v.put("tailLabelList", labels);
        v.putIfAbsent("tailStageList", new JSONArray());
        return v;
    }

    private JSONObject note(JSONObject n, Req r) {
        return common(n, r, "customerRemarkId");
    }

    /** The day's follow-ups of one staff member, by member, with the member's orders of that day. */
    private Object day(Req r) {
        String day = r.has("dayTime") ? r.s("dayTime") : Db.today();
        List<JSONObject> tails = db.where("tailRecords", "personnelId", r.staffId()).stream()
                .filter(t -> str(t.get("createDate")).startsWith(day)).sorted(Comparator.comparing(t -> str(t.get("createDate"))))
                .collect(Collectors.toList());
        Map<Object, JSONArray> byCustomer = new LinkedHashMap<>();
        for (JSONObject t : tails) byCustomer.computeIfAbsent(str(t.get("customerId")), k -> new JSONArray()).add(tail(t, r));
        JSONObject target = db.where("targets", "personnelId", r.staffId()).stream().filter(x -> eq(x.get("targetTime"), day.substring(0, 7)))
                .reduce((a, b) -> b).orElse(new JSONObject());
        JSONArray customers = new JSONArray();
        for (Map.Entry<Object, JSONArray> e : byCustomer.entrySet()) {
            JSONObject c = db.one("customers", "customerId", e.getKey()), dto = new JSONObject(true);
            dto.put("customerName", c == null ? "" : c.get("name"));
            dto.put("personnelHeader", c == null ? "" : c.get("header"));
            dto.put("ifMonthTarget", target.containsKey("targetCustomerDtos") && target.getJSONArray("targetCustomerDtos").stream()
                    .anyMatch(x -> eq(((JSONObject) x).get("customerId"), e.getKey())) ? 1 : 0);
            dto.put("customerTailRecordDtos", e.getValue());
            dto.put("orderDtos", db.where("orders", "customerId", e.getKey()).stream().filter(o -> str(o.get("expenseDate")).startsWith(day))
                    .collect(Collectors.toList()));
            customers.add(dto);
        }
        JSONObject out = new JSONObject(true);
        out.put("customerNum", byCustomer.size());
        out.put("tailNum", tails.size());
        out.put("commentNum", tails.stream().filter(t -> !str(t.get("comment")).isBlank()).count());
        out.put("makeNum", db.where("makes", "personnelId", r.staffId()).stream().filter(m -> str(m.get("makeStartDate")).startsWith(day)).count());
        out.put("customerDtos", customers);
        r.desc = "查询成功";
        return out;
    }
}
