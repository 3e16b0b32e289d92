// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * The member list with its filters and derived labels, its counts, and the data dictionary. Dictionary entries with
 * min/max are ranges of a measure (days since the last visit or payment, visits, days to a reminder); the others are
 * values of a customer field. Also the writes the list shows (period dates, reminders), the reminders list, and the
 * members on the map with the region tree they are filtered by.
 */
final class Customers {
    private static final String C = "/ymhy/webService/personnel/biz/customer/";
    private static final Map<String, String> FILTERS = Map.of("customerType", "CUSTOMER_SOURCE", "expenseRecodeType", "EXPENSE_RECORD_TYPE",
            "payRecodeType", "PAY_RECORD_TYPE", "remindType", "REMIND_TYPE", "customerLevelType", "CUSTOMER_TYPE", "customerLevel", "CUSTOMER_LEVEL");
    private static final Map<String, String> FIELDS = Map.of("CUSTOMER_SOURCE", "customerSource", "CUSTOMER_TYPE", "customerLevelType",
            "CUSTOMER_LEVEL", "customerLevel");
    private final StubServer s;
    private final Db db;

    Customers(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(C + "selectCustomerList", this::list);
        s.on(C + "selectCustomerTotalNum", r -> {
            JSONObject o = new JSONObject();
            o.put("totalNum", mine(r).size());
            return o;
        });
        s.on(C + "customerTypeList", r -> dictionary(r, "CUSTOMER_SOURCE", r.s("experienceStatus")));
        s.optional("/ymhy/webService/common/dataDictionary",
                r -> dictionary(r, r.s("type"), r.s("type").equals("EXPERIENCE_NUM_TYPE") ? "1" : "0"));
        s.on(C + "customerMenstrualSet", this::menstrualSet);
        s.on(C + "addCustomerRemind", r -> remind(r, new JSONObject()));
        s.on(C + "editCustomerRemind", r -> remind(r, db.one("reminds", "remindId", r.s("remindId"))));
        s.on(C + "deleteCustomerRemind", r -> {
            if (!db.all("reminds").remove(db.one("reminds", "remindId", r.s("remindId")))) throw StubServer.refuse("该提醒不存在或已删除");
            r.desc = "删除成功";
            return null;
        });
        s.on(C + "remindList", this::reminds);
        s.on("/ymhy/webService/common/getZoningMap", r -> zoning(db.all("regions")));
        s.on(C + "selectMapCustomerList", this::mapList);
    }

    /** The customer a write names, which must be one of this shop's. */
    private JSONObject customer(Req r) {
        JSONObject c = db.one("customers", "customerId", r.s("customerId"));
        if (c == null || !eq(c.get("shopId"), r.shopId())) throw StubServer.refuse("该顾客不存在");
        return c;
    }

    private static String date(Req r, String key) {
        try {
            return LocalDate.parse(r.s(key).substring(0, 10)).toString();
        } catch (DateTimeException | IndexOutOfBoundsException e) {
            throw StubServer.refuse("日期格式不正确：" + r.s(key));
        }
    }

    private Object menstrualSet(Req r) {
        JSONObject c = customer(r);
        c.put("menstrualStartDate", date(r, "menstrualStartDate"));
        c.put("menstrualEndDate", date(r, "menstrualEndDate"));
        r.desc = "经期设置成功";
        return null;
    }

    private Object remind(Req r, JSONObject row) {
        if (row == null) throw StubServer.refuse("该提醒不存在或已删除");
        JSONObject c = customer(r);
        if (!r.has("remark")) throw StubServer.refuse("请输入提醒");
        row.put("shopId", r.shopId());
        row.put("customerId", c.get("customerId"));
        row.put("personnelId", r.staffId());
        row.put("remark", r.s("remark"));
        row.put("remindDate", date(r, "remindDate") + " 00:00:00");
        r.desc = row.containsKey("remindId") ? "修改成功" : "添加成功";
        if (!row.containsKey("remindId")) {
            row.put("createDate", Db.now());
            db.add("reminds", "remindId", row);
        }
        return null;
    }

    /** A staff member's reminders, of one customer if named, of one kind (REMIND_TYPE, days from dayTime) if named. */
    private Object reminds(Req r) {
        String day = r.has("dayTime") ? r.s("dayTime") : Db.today();
        JSONObject kind = r.i("remindType", 0) == 0 ? null : db.where("dictionary", "type", "REMIND_TYPE").stream()
                .filter(e -> eq(e.get("value"), r.s("remindType"))).findFirst().orElse(null);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : db.where("reminds", "personnelId", r.has("personnelId") ? r.s("personnelId") : r.staffId())) {
            long d = Db.days(day, x.getString("remindDate"));
            if (r.has("customerId") && !eq(x.get("customerId"), r.s("customerId"))
                    || kind != null && (d < kind.getIntValue("min") || kind.containsKey("max") && d > kind.getIntValue("max"))) continue;
            JSONObject o = x.clone();
            JSONObject c = db.one("customers", "customerId", x.get("customerId")), staff = db.one("personnel", "personnelId", x.get("personnelId"));
            o.put("customerName", c == null ? null : c.get("name"));
            o.put("personnelName", staff == null ? null : staff.get("name"));
            out.add(o);
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("remindDate")));
        return out;
    }

    /** The region tree, each level led by "不限" (no narrower choice). */
    static JSONArray zoning(List<?> level) {
        JSONArray out = new JSONArray();
        if (level.isEmpty()) return out;
        out.add(new JSONObject(Map.of("name", "不限", "list", new JSONArray())));
        for (Object o : level) {
            JSONObject g = (JSONObject) o, z = new JSONObject(true);
            z.put("code", g.get("code"));
            z.put("name", g.get("name"));
            z.put("list", zoning(g.containsKey("list") ? g.getJSONArray("list") : List.of()));
            out.add(z);
        }
        return out;
    }

    /** The staff member's members whose address lies in the chosen region (names joined, province first), placed by the geocoder. */
    private Object mapList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : db.where("customers", "personnelId", r.staffId())) {
            List<JSONObject> path = Outside.path(db.all("regions"), str(c.get("address")));
            String names = path.stream().map(g -> g.getString("name")).collect(Collectors.joining());
            if (!names.startsWith(r.s("address"))) continue;
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"customerId", "name", "phone", "address"}) o.put(k, c.get(k));
            o.put("customerHeader", str(c.get("header")));
            o.put("longitude", path.isEmpty() ? "" : path.get(path.size() - 1).getString("lng"));
            o.put("latitude", path.isEmpty() ? "" : path.get(path.size() - 1).getString("lat"));
            out.add(o);
        }
        return out;
    }

    private List<JSONObject> mine(Req r) {
        return db.where("customers", "personnelId", r.staffId()).stream()
                .filter(c -> (!r.has("customerStatus") || eq(c.get("customerStatus"), r.s("customerStatus")))
                        && (!r.has("experienceStatus") || eq(c.get("experienceStatus"), r.s("experienceStatus"))))
                .collect(Collectors.toList());
    }

    private List<JSONObject> orders(JSONObject c) {
        return db.where("orders", "customerId", c.get("customerId")).stream()
                .sorted(Comparator.comparing((JSONObject o) -> str(o.get("expenseDate"))).reversed()).collect(Collectors.toList());
    }

    private String last(JSONObject c, int type) {
        return orders(c).stream().filter(o -> type == 0 || o.getIntValue("orderType") == type)
                .map(o -> o.getString("expenseDate")).findFirst().orElse("");
    }

    private static int since(String date) { return date.isEmpty() ? Integer.MAX_VALUE : (int) Db.days(date, Db.today()); }

    private static String numType(JSONObject c) { return eq(c.get("experienceStatus"), 1) ? "EXPERIENCE_NUM_TYPE" : "EXPENSE_NUM_TYPE"; }

    private Integer measure(JSONObject c, String type) {
        switch (type) {
            case "EXPENSE_RECORD_TYPE": return since(last(c, 0));
            case "PAY_RECORD_TYPE": return since(last(c, 1));
            case "EXPENSE_NUM_TYPE": return (int) orders(c).stream().filter(o -> str(o.get("expenseDate")).startsWith(Db.month())).count();
            case "EXPERIENCE_NUM_TYPE": return (int) orders(c).stream().filter(o -> o.getIntValue("orderType") == 2).count();
            case "REMIND_TYPE": return db.where("reminds", "customerId", c.get("customerId")).stream()
                    .map(x -> (int) Db.days(Db.today(), x.getString("remindDate"))).min(Integer::compare).orElse(null);
            default: return null;
        }
    }

    private JSONObject entry(JSONObject c, String type) {
        Integer m = FIELDS.containsKey(type) ? null : measure(c, type);
        for (JSONObject e : db.where("dictionary", "type", type)) {
            boolean in = FIELDS.containsKey(type) ? eq(c.get(FIELDS.get(type)), e.get("value"))
                    : m != null && e.containsKey("min") && m >= e.getIntValue("min") && m <= (e.containsKey("max") ? e.getIntValue("max") : Integer.MAX_VALUE);
            if (in) return e;
        }
        return null;
    }

    private boolean falls(JSONObject c, String type, String value) {
        JSONObject e = entry(c, type);
        // the older trial list names the entry by its label
        return e != null && (eq(e.get("value"), value) || eq(e.get("label"), value));
    }

    private boolean matches(JSONObject c, Req r) {
        for (Map.Entry<String, String> f : FILTERS.entrySet()) {
            if (r.has(f.getKey()) && !falls(c, f.getValue(), r.s(f.getKey()))) return false;
        }
        String k = r.s("keywords").trim();
        return (!r.has("experienceNumType") || falls(c, numType(c), r.s("experienceNumType")))
                && (!r.has("menstrualType") || eq(menstrual(c), r.s("menstrualType")))
                && (!r.has("referrerCustomerId") || eq(c.get("referrerCustomerId"), r.s("referrerCustomerId")))
                && (k.isEmpty() || str(c.get("name")).contains(k) || str(c.get("phone")).contains(k));
    }

    private Object list(Req r) {
        String op = r.s("operation");
        Comparator<JSONObject> order = op.equals("payRecodeDate") ? Comparator.comparing(c -> last(c, 1))
                : op.equals("expenseRecodeDate") ? Comparator.comparing(c -> last(c, 0)) : Comparator.comparing(c -> str(c.get("createDate")));
        List<JSONObject> found = mine(r).stream().filter(c -> matches(c, r))
                .sorted(r.s("sort").equals("asc") ? order : order.reversed()).collect(Collectors.toList());
        return Db.page(found, r).stream().map(this::view).collect(Collectors.toList());
    }

    private static void label(JSONObject v, JSONObject e, String label, String color) {
        v.put(label, e == null ? null : e.get("label"));
        v.put(color, e == null ? null : e.get("color"));
    }

    JSONObject view(JSONObject c) {
        JSONObject v = c.clone();
        String today = Db.today();
        Object id = c.get("customerId");
        List<JSONObject> orders = orders(c);
        v.put("id", id);
        v.put("balance", new Orders(s).balanceOf(id));
        JSONObject staff = db.one("personnel", "personnelId", c.get("personnelId"));
        v.put("personnelName", staff == null ? null : staff.get("name"));
        JSONObject referrer = db.one("customers", "customerId", c.get("referrerCustomerId"));
        v.put("referrerCustomerName", referrer == null ? null : referrer.get("name"));
        JSONObject source = entry(c, "CUSTOMER_SOURCE");
        v.put("customerSource", source == null ? c.get("customerSource") : source.get("label"));
        long d = str(c.get("createDate")).isEmpty() ? 0 : Db.days(c.getString("createDate"), today);
        v.put("memberDuration", d < 30 ? d + "天" : d < 365 ? d / 30 + "个月" : d / 365 + "年");
        label(v, entry(c, "EXPENSE_RECORD_TYPE"), "expenseSevenDayLabel", "expenseSevenDayColor");
        label(v, entry(c, "PAY_RECORD_TYPE"), "payThirtyDayLabel", "payThirtyDayColor");
        JSONObject num = entry(c, numType(c));
        v.put("experienceNumLabel", num == null ? null : num.get("label"));
        v.put("experienceNum", measure(c, "EXPERIENCE_NUM_TYPE"));
        JSONObject remind = entry(c, "REMIND_TYPE");
        v.put("remindStatus", remind == null ? 0 : 1);
        v.put("remindType", remind == null ? 0 : remind.getIntValue("value"));
        v.put("remindColor", remind == null ? null : remind.get("color"));
        long birthday = untilBirthday(str(c.get("birthday")));
        if (birthday >= 0 && birthday <= 7) {
            v.put("birthdayColor", "#FF5722");
            v.put("birthdayLabel", birthday == 0 ? "今天生日" : birthday + "天后生日");
        }
        int period = menstrual(c);
        if (period > 0) {
            v.put("menstrualLabel", new String[]{"经期中", "经期将至", "非经期"}[period - 1]);
            v.put("menstrualColor", new String[]{"#E91E63", "#FF9800", "#4CAF50"}[period - 1]);
        }
        v.put("makeStatus", db.where("makes", "customerId", id).stream().anyMatch(m -> str(m.get("makeStartDate")).startsWith(today)) ? 1 : 0);
        v.put("dayExpenseStatus", orders.stream().anyMatch(o -> str(o.get("expenseDate")).startsWith(today)) ? "1" : "0");
        v.put("customerTailRecordRemark", db.where("tailRecords", "customerId", id).stream()
                .filter(t -> str(t.get("createDate")).startsWith(today)).map(t -> t.get("remark")).reduce((a, b) -> b).orElse(null));
        JSONArray dtos = new JSONArray();
        for (JSONObject o : orders.subList(0, Math.min(3, orders.size()))) {
            JSONObject dto = new JSONObject();
            for (String k : new String[]{"orderId", "expenseDate", "commodityList"}) dto.put(k, o.get(k));
            dto.put("orderTypeLabel", o.getIntValue("orderType") == 1 ? "购买" : "消耗");
            dtos.add(dto);
        }
        v.put("orderDtos", dtos);
        v.put("noPayRecordDtos", Trial.reasons(db, id));
        return v;
    }

    /** The menstrualType of a customer: 1 in her period, 2 one due within 7 days, 3 neither, 0 dates not set. */
    private static int menstrual(JSONObject c) {
        String from = str(c.get("menstrualStartDate")), to = str(c.get("menstrualEndDate")), today = Db.today();
        if (from.isEmpty() || to.isEmpty()) return 0;
        return Db.days(from, today) >= 0 && Db.days(today, to) >= 0 ? 1 : Db.days(today, from) > 0 && Db.days(today, from) <= 7 ? 2 : 3;
    }

    private static long untilBirthday(String birthday) {
        try {
            LocalDate next = LocalDate.parse(Db.today().substring(0, 4) + birthday.substring(4, 10));
            return Db.days(Db.today(), (next.isBefore(LocalDate.now()) ? next.plusYears(1) : next).toString());
        } catch (DateTimeException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    private Object dictionary(Req r, String type, String experienceStatus) {
        JSONArray out = new JSONArray();
        List<JSONObject> customers = r.staff == null ? List.of() : db.where("customers", "personnelId", r.staffId()).stream()
                .filter(c -> experienceStatus.isEmpty() || eq(c.get("experienceStatus"), experienceStatus)).collect(Collectors.toList());
        for (JSONObject e : db.where("dictionary", "type", type)) {
            JSONObject o = e.clone();
            o.put("num", customers.stream().filter(c -> falls(c, type, e.getString("value"))).count());
            out.add(o);
        }
        r.desc = "查询成功";
        return out;
    }
}
