// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * Appointments (makes) of a staff member: the day's half-hour slots from the shop's earliest shift start to its latest
 * shift end, the month grid, one appointment, add, edit, delete. A make holds the slots from its start up to its end;
 * a staff member's makes may not overlap. A make cancelled in the older version (approveStatus 5) holds none; one
 * booked there for a name typed in has no customer and shows that name.
 */
final class Makes {
    private static final String C = "/ymhy/webService/personnel/biz/customer/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final Db db;
    private final Customers customers;

    Makes(StubServer s) {
        this.s = s;
        db = s.db;
        customers = new Customers(s);
    }

    void install() {
        s.on(C + "reserveTimeList", this::slots);
        s.on(C + "makeList", this::month);
        s.optional(C + "selectCustomerMake", this::one);
        s.on(C + "addCustomerMake", r -> save(r, new JSONObject(true)));
        s.on(C + "editCustomerMake", r -> save(r, make(r)));
        s.on(C + "deleteCustomerMake", r -> {
            db.all("makes").remove(make(r));
            r.desc = "删除成功";
            return null;
        });
    }

    private List<LocalTime> times(Object shopId) {
        List<JSONObject> shifts = db.where("workTimes", "shopId", shopId);
        LocalTime from = shifts.stream().map(w -> LocalTime.parse(w.getString("startWorkTime"))).min(Comparator.naturalOrder()).orElse(LocalTime.of(9, 0));
        LocalTime to = shifts.stream().map(w -> LocalTime.parse(w.getString("endWorkTime"))).max(Comparator.naturalOrder()).orElse(LocalTime.of(21, 0));
        List<LocalTime> out = new ArrayList<>();
        for (LocalTime t = from; !t.isAfter(to); t = t.plusMinutes(30)) out.add(t);
        return out;
    }

    private static LocalDateTime at(Object date) {
        return LocalDateTime.parse(str(date), TIME);
    }

    /** The staff member's makes of one day (yyyy-MM-dd), earliest first, leaving out the make named except. */
    private List<JSONObject> ofDay(Object staffId, String day, String except) {
        return db.where("makes", "personnelId", staffId).stream()
                .filter(m -> str(m.get("makeStartDate")).startsWith(day) && !eq(m.get("makeId"), except) && m.getIntValue("approveStatus") != 5)
                .sorted(Comparator.comparing(m -> str(m.get("makeStartDate")))).collect(Collectors.toList());
    }

    private JSONObject customer(JSONObject make) {
        JSONObject c = db.one("customers", "customerId", make.get("customerId"));
        return c == null ? new JSONObject().fluentPut("name", make.get("reserveName")) : customers.view(c);
    }

    private static boolean holds(JSONObject make, LocalDateTime slot) {
        return !slot.isBefore(at(make.get("makeStartDate"))) && slot.isBefore(at(make.get("makeEndDate")));
    }

    private Object slots(Req r) {
        LocalDate day = r.has("dayTime") ? LocalDate.parse(r.s("dayTime").substring(0, 10)) : LocalDate.now();
        String staffId = r.has("personnelId") ? r.s("personnelId") : r.staffId();
        List<JSONObject> makes = ofDay(staffId, day.toString(), r.s("makeId"));
        JSONArray out = new JSONArray();
        for (LocalTime t : times(r.shopId())) {
            LocalDateTime slot = day.atTime(t);
            JSONObject o = new JSONObject(true);
            o.put("time", t.toString());
            o.put("ifEnd", slot.isBefore(LocalDateTime.now()));
            o.put("ifReserve", makes.stream().anyMatch(m -> holds(m, slot)));
            o.put("select", false);
            out.add(o);
        }
        return out;
    }

    private Object month(Req r) {
        YearMonth month = r.has("monthTime") ? YearMonth.parse(r.s("monthTime").substring(0, 7)) : YearMonth.now();
        String staffId = r.has("personnelId") ? r.s("personnelId") : r.staffId();
        List<LocalTime> times = times(r.shopId());
        JSONArray out = new JSONArray();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            List<JSONObject> makes = ofDay(staffId, d.toString(), "");
            JSONArray cells = new JSONArray();
            for (JSONObject m : makes) {
                LocalDate day = d;
                List<LocalTime> held = times.stream().filter(t -> holds(m, day.atTime(t))).collect(Collectors.toList());
                JSONObject c = customer(m);
                for (int i = 0; i < held.size(); i++) {
                    JSONObject cell = new JSONObject(true);
                    cell.put("time", held.get(i).toString());
                    cell.put("makeId", m.get("makeId"));
                    cell.put("customerName", c.get("name"));
                    cell.put("dayTime", d.toString());
                    cell.put("type", 0);
                    cell.put("mark", held.size() == 1 ? 4 : i == 0 ? 1 : i == held.size() - 1 ? 3 : 2);
                    for (String k : new String[]{"remindColor", "birthdayLabel", "birthdayColor"}) cell.put(k, c.get(k));
                    cells.add(cell);
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("dayTime", d.toString());
            row.put("week", "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
            row.put("makeNum", makes.size());
            row.put("customerMakes", cells);
            out.add(row);
        }
        return out;
    }

    private JSONObject make(Req r) {
        JSONObject m = db.one("makes", "makeId", r.s("makeId"));
        if (m == null || r.staff != null && !eq(m.get("shopId"), r.shopId())) throw StubServer.refuse("该预约不存在或已删除");
        return m;
    }

    private Object one(Req r) {
        JSONObject m = make(r), out = new JSONObject(true);
        JSONObject c = customer(m);
        JSONObject staff = db.one("personnel", "personnelId", m.get("personnelId"));
        for (String k : new String[]{"makeId", "customerId", "personnelId", "makeStartDate", "makeEndDate", "remark"}) out.put(k, m.get(k));
        out.put("customerName", c.get("name"));
        out.put("personnelName", staff == null ? null : staff.get("name"));
        out.put("customerRemark", c.get("remark"));
        for (String k : new String[]{"birthday", "birthdayColor", "remindColor", "remindType"}) out.put(k, c.get(k));
        String month = str(m.get("makeStartDate")).substring(0, 7);
        for (JSONObject t : db.where("targets", "personnelId", m.get("personnelId"))) {
            JSONArray chosen = eq(t.get("targetTime"), month) && t.containsKey("targetCustomerDtos") ? t.getJSONArray("targetCustomerDtos") : new JSONArray();
            for (Object x : chosen) {
                if (!eq(((JSONObject) x).get("customerId"), m.get("customerId"))) continue;
                out.put("targetPrice", ((JSONObject) x).get("price"));
                out.put("targetRemark", ((JSONObject) x).get("remark"));
            }
        }
        JSONArray tails = new JSONArray();
        db.where("tailRecords", "customerId", m.get("customerId")).stream()
                .sorted(Comparator.comparing((JSONObject t) -> str(t.get("createDate"))).reversed()).forEach(t -> tails.add(tail(t)));
        out.put("customerTailRecordDtos", tails);
        r.desc = "查询成功";
        return out;
    }

    /** A follow-up record as the appointment shows it: text, pictures, labels. */
    private JSONObject tail(JSONObject t) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"remark", "beddingRemark", "createDate", "comment", "createTime"}) o.put(k, t.get(k));
        JSONArray pics = new JSONArray(), labels = new JSONArray();
        for (Object f : t.containsKey("fileList") ? t.getJSONArray("fileList") : new JSONArray()) {
            pics.add(f instanceof JSONObject ? f : new JSONObject(Map.of("filePath", f)));
        }
        for (String v : str(t.get("tailLabels")).split(",")) {
            db.where("dictionary", "type", "TAIL_LABEL").stream().filter(e -> eq(e.get("value"), v.trim()))
                    .forEach(e -> labels.add(new JSONObject(Map.of("label", e.get("label")))));
        }
        o.put("picList", pics);
        o.put("tailLabelList", labels);
        return o;
    }

    private Object save(Req r, JSONObject m) {
        JSONObject c = db.one("customers", "customerId", r.s("customerId"));
        if (c == null || !eq(c.get("shopId"), r.shopId())) throw StubServer.refuse("请选择顾客");
        LocalDateTime from, to;
        try {
            from = at(r.s("makeStartDate"));
            to = at(r.s("makeEndDate"));
        } catch (DateTimeParseException e) {
            throw StubServer.refuse("预约时间格式不正确");
        }
        if (!to.isAfter(from)) throw StubServer.refuse("结束时间必须晚于开始时间");
        String staffId = r.has("personnelId") ? r.s("personnelId") : r.staffId();
        for (JSONObject other : ofDay(staffId, from.toLocalDate().toString(), str(m.get("makeId")))) {
            if (from.isBefore(at(other.get("makeEndDate"))) && at(other.get("makeStartDate")).isBefore(to)) {
                throw StubServer.refuse("该时间段已有预约，请重新选择");
            }
        }
        m.put("shopId", r.shopId());
        m.put("customerId", c.get("customerId"));
        m.put("personnelId", Integer.valueOf(staffId));
        m.put("makeStartDate", from.format(TIME));
        m.put("makeEndDate", to.format(TIME));
        if (r.has("remark") || !m.containsKey("remark")) m.put("remark", r.s("remark"));
        r.desc = m.containsKey("makeId") ? "修改成功" : "预约成功";
        if (!m.containsKey("makeId")) db.add("makes", "makeId", m);
        return null;
    }
}
