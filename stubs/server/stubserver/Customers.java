package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * The member list with its filters and derived labels, its counts, and the data dictionary. Dictionary entries with
 * min/max are ranges of a measure (days since the last visit or payment, visits, days to a reminder); the others are
 * values of a customer field.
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
        return e != null && eq(e.get("value"), value);
    }

    private boolean matches(JSONObject c, Req r) {
        for (Map.Entry<String, String> f : FILTERS.entrySet()) {
            if (r.has(f.getKey()) && !falls(c, f.getValue(), r.s(f.getKey()))) return false;
        }
        String k = r.s("keywords").trim();
        return (!r.has("experienceNumType") || falls(c, numType(c), r.s("experienceNumType")))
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
        String from = str(c.get("menstrualStartDate")), to = str(c.get("menstrualEndDate"));
        if (!from.isEmpty() && !to.isEmpty()) {
            boolean in = Db.days(from, today) >= 0 && Db.days(today, to) >= 0, soon = !in && Db.days(today, from) > 0 && Db.days(today, from) <= 7;
            v.put("menstrualLabel", in ? "经期中" : soon ? "经期将至" : "非经期");
            v.put("menstrualColor", in ? "#E91E63" : soon ? "#FF9800" : "#4CAF50");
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
