package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer.Req;

/**
 * The older version's orders and projects (/umer/...). An order is an appointment (a make) of a staff member:
 * orderType manual unless online, approveStatus 1 to do, 2 done (3 done and commented), 5 cancelled; priced by visit
 * (priceType 0) or by course (1). It holds the half-hour slots from its start up to its end; a day's slots are the
 * half hours of the staff member's working hours that weekday (staffWorkTimes; 09:00-18:00 on weekdays until she
 * sets them). A project is a commodity with the details of "projects"; the categories ("projectTypes") are a tree
 * whose numbers begin with their parent's; a staff member's projects ("staffProjects") are those she chose from the
 * shop's. Older paging is by createDate (ms).
 */
final class OlderOrders {
    private static final String C = "/umer/webService/common/", P = "/umer/webService/personnel/biz/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final Db db;

    OlderOrders(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(P + "order/myOrderList", r -> Db.cursor(orders(r).filter(m -> listed(m, r)).map(this::order).collect(Collectors.toList()), r, "createDate"));
        s.on(P + "order/orderDetail", r -> order(mine(r)));
        s.on(P + "order/confirmFinishOrder", r -> settle(r, 2, "订单已完成"));
        s.on(P + "order/cancelOrder", r -> settle(r, 5, "订单已取消"));
        s.on(P + "order/orderSave", this::save);
        s.on(P + "order/dayOrderList", this::timetable);
        s.on("/umer/webService/personnel/messages", this::todays);
        s.on(C + "reservePeriodList", r -> Stream.iterate(LocalDate.now(), d -> d.plusDays(1)).limit(7).map(d -> {
            JSONObject o = new JSONObject(true);
            o.put("dateTime", d.toString());
            o.put("week", "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
            return o;
        }).collect(Collectors.toList()));
        s.on(C + "reserveTimeList", this::slots);
        s.on(C + "projectTypeTree", r -> db.all("projectTypes"));
        s.on(P + "project/myProjectList", r -> Db.cursor(chosen(r).stream().filter(c -> inGroup(c, r))
                .map(c -> project(projectOf(c.get("commodityId"))).fluentPut("createDate", String.valueOf(millis(c.get("createDate")))))
                .collect(Collectors.toList()), r, "createDate"));
        s.on(P + "project/projectList", r -> Db.cursor(shopProjects(r).stream()
                .filter(p -> inGroup(p, r) && chosen(r).stream().noneMatch(c -> eq(c.get("commodityId"), p.get("commodityId"))))
                .map(this::project).filter(p -> p.getString("projectName").contains(r.s("projectName"))).collect(Collectors.toList()), r, "createDate"));
        s.on(P + "project/projectDetails", r -> project(shopProject(r, r.s("id"))));
        s.on(P + "project/chooseProject", this::choose);
        s.on(P + "project/delProject", this::remove);
    }

    static long millis(Object time) {
        String t = str(time);
        return LocalDateTime.parse(t.length() == 10 ? t + " 00:00:00" : t, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDateTime at(Object time) { return LocalDateTime.parse(str(time), TIME); }

    static int status(JSONObject m) { return m.containsKey("approveStatus") ? m.getIntValue("approveStatus") : 1; }

    private static String type(JSONObject m) { return m.containsKey("orderType") ? m.getString("orderType") : "manual"; }

    private String staffId(Req r) { return r.has("personnelId") ? r.s("personnelId") : r.staffId(); }

    /** The staff member's orders in her shop. */
    private Stream<JSONObject> orders(Req r) {
        return db.where("makes", "personnelId", staffId(r)).stream().filter(m -> eq(m.get("shopId"), r.shopId()));
    }

    /** orderType manual: those booked by hand; online (the platform's list) or none: all. */
    static boolean ofType(JSONObject m, String orderType) { return !"manual".equals(orderType) || "manual".equals(type(m)); }

    /** The month asked for (yyyy-M or yyyy-MM) as yyyy-MM, this month without one. */
    static String month(Req r) {
        try {
            return r.has("month") ? YearMonth.parse(r.s("month").trim(), DateTimeFormatter.ofPattern("yyyy-M")).toString() : Db.month();
        } catch (DateTimeParseException e) {
            throw refuse("月份格式不正确");
        }
    }

    /** approveStatus 1 to do, 2 done, 5 cancelled, any other all; of the orderType; of the dayTime when given. */
    private static boolean listed(JSONObject m, Req r) {
        int st = status(m);
        boolean state = switch (r.s("approveStatus")) {
            case "1" -> st == 1;
            case "2" -> st == 2 || st == 3;
            case "5" -> st == 5;
            default -> true;
        };
        return state && ofType(m, r.s("orderType")) && str(m.get("makeStartDate")).startsWith(r.s("dayTime"));
    }

    private JSONObject mine(Req r) {
        JSONObject m = db.one("makes", "makeId", r.s("orderNo"));
        if (m == null || !eq(m.get("shopId"), r.shopId())) throw refuse("订单不存在");
        if (!eq(m.get("personnelId"), staffId(r))) throw refuse("该订单不是您的预约");
        return m;
    }

    private Object settle(Req r, int status, String done) {
        JSONObject m = mine(r);
        if (status(m) != 1) throw refuse(status(m) == 5 ? "该订单已取消" : "该订单已完成");
        m.put("approveStatus", status);
        r.desc = done;
        return null;
    }

    private JSONObject projectOf(Object commodityId) { return db.one("projects", "commodityId", commodityId); }

    /** An order as the older screens read it (OrderBean). */
    private JSONObject order(JSONObject m) {
        JSONObject c = db.one("customers", "customerId", m.get("customerId")), o = new JSONObject(true);
        JSONObject p = projectOf(m.get("commodityId")), v = p == null ? new JSONObject() : project(p);
        boolean online = "online".equals(type(m));
        String priceType = m.containsKey("priceType") ? m.getString("priceType") : "0";
        o.put("orderNo", m.getString("makeId"));
        o.put("orderType", type(m));
        o.put("orderTypeLabel", online ? "平台订单" : "线下订单");
        o.put("priceType", priceType);
        for (String k : new String[]{"projectName", "filePath", "duration", "unitPrice", "coursePrice", "courseRemark"}) o.put(k, v.get(k));
        o.put("orderPrice", money(num(v.get("1".equals(priceType) ? "coursePrice" : "unitPrice")).subtract(num(m.get("discountsPrice")))));
        o.put("discountsType", m.get("discountsType"));
        o.put("discountsPrice", m.get("discountsPrice"));
        o.put("modeName", m.containsKey("modeName") ? m.get("modeName") : online ? "线上支付" : "到店支付");
        o.put("modeIcon", str(m.get("modeIcon")));
        o.put("customerId", c == null ? null : c.getString("customerId"));
        o.put("customerName", c == null ? m.get("reserveName") : c.get("name"));
        o.put("customerHeader", c == null ? "" : str(c.get("header")));
        o.put("reserveName", m.containsKey("reserveName") ? m.get("reserveName") : c == null ? null : c.get("name"));
        o.put("reservePhone", m.containsKey("reservePhone") ? m.get("reservePhone") : c == null ? null : c.get("phone"));
        o.put("makeTime", str(m.get("makeStartDate")).substring(0, 16) + "-" + str(m.get("makeEndDate")).substring(11, 16));
        String made = str(m.containsKey("createDate") ? m.get("createDate") : m.get("makeStartDate"));
        o.put("orderTime", made);
        o.put("approveStatus", status(m));
        o.put("createDate", millis(made));
        return o;
    }

    /** The half hours the staff member works on a day, none on a day off. */
    private List<LocalTime> hours(String staffId, LocalDate day) {
        JSONObject w = db.one("staffWorkTimes", "personnelId", staffId);
        int i = day.getDayOfWeek().getValue() - 1;
        List<LocalTime> out = new ArrayList<>();
        if (w == null ? i >= 5 : w.getIntValue(OlderUsers.flag(i)) != 1) return out;
        LocalTime from = w == null ? LocalTime.of(9, 0) : LocalTime.parse(w.getString(OlderUsers.DAYS[i] + "Start"));
        LocalTime to = w == null ? LocalTime.of(18, 0) : LocalTime.parse(w.getString(OlderUsers.DAYS[i] + "End"));
        for (LocalTime t = from; t.isBefore(to); t = t.plusMinutes(30)) out.add(t);
        return out;
    }

    /** The staff member's orders of a day that are not cancelled, earliest first. */
    private List<JSONObject> ofDay(String staffId, LocalDate day) {
        return db.where("makes", "personnelId", staffId).stream()
                .filter(m -> status(m) != 5 && str(m.get("makeStartDate")).startsWith(day.toString()))
                .sorted(Comparator.comparing(m -> str(m.get("makeStartDate")))).collect(Collectors.toList());
    }

    private static boolean holds(JSONObject m, LocalDateTime slot) {
        return !slot.isBefore(at(m.get("makeStartDate"))) && slot.isBefore(at(m.get("makeEndDate")));
    }

    private static LocalDate day(Req r, String key) {
        try {
            return r.has(key) ? LocalDate.parse(r.s(key).trim().substring(0, 10)) : LocalDate.now();
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            throw refuse("日期格式不正确");
        }
    }

    /** A day's slots: ifEnd when it has begun, ifReserve when an order holds it. */
    private Object slots(Req r) {
        LocalDate day = day(r, "dateTime");
        List<JSONObject> orders = ofDay(staffId(r), day);
        JSONArray out = new JSONArray();
        for (LocalTime t : hours(staffId(r), day)) {
            LocalDateTime slot = day.atTime(t);
            JSONObject o = new JSONObject(true);
            o.put("time", t.toString());
            o.put("ifEnd", slot.isBefore(LocalDateTime.now()) ? 1 : 0);
            o.put("ifReserve", orders.stream().anyMatch(m -> holds(m, slot)) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** A day's timetable: a row for each slot worked or booked, with the order that holds it. */
    private Object timetable(Req r) {
        LocalDate day = day(r, "dayTime");
        List<JSONObject> orders = ofDay(staffId(r), day);
        TreeSet<LocalTime> times = new TreeSet<>(hours(staffId(r), day));
        for (JSONObject m : orders) {
            for (LocalDateTime t = at(m.get("makeStartDate")); t.isBefore(at(m.get("makeEndDate"))); t = t.plusMinutes(30)) times.add(t.toLocalTime());
        }
        JSONArray out = new JSONArray();
        for (LocalTime t : times) {
            JSONObject m = orders.stream().filter(o -> holds(o, day.atTime(t))).findFirst().orElse(null);
            JSONObject o = m == null ? new JSONObject(true) : order(m);
            o.put("makeTime", t.toString());
            o.put("shaColor", m == null ? "#FFFFFF" : "online".equals(type(m)) ? "#E3F2FD" : "#FDE8EC");
            out.add(o);
        }
        return out;
    }

    /** The orders of a day summary's day (today without one). */
    private Object todays(Req r) {
        JSONObject summary = db.one("summaries", "summarizeId", r.s("summarizeId"));
        String day = summary == null ? Db.today() : summary.getString("dayTime");
        return ofDay(r.staffId(), LocalDate.parse(day)).stream().map(this::order).collect(Collectors.toList());
    }

    /** An order booked by hand: the slots from the start to the end of the last one, free and (when booked ahead) not begun. */
    private Object save(Req r) {
        if (!r.has("reserveName")) throw refuse("请选择顾客");
        LocalDateTime from, last;
        try {
            from = at(r.s("makeStartDate"));
            last = at(r.s("makeEndDate"));
        } catch (DateTimeParseException e) {
            throw refuse("请选择时间段");
        }
        if (last.isBefore(from)) throw refuse("结束时间不能早于开始时间");
        LocalDateTime to = last.plusMinutes(30);
        if ("0".equals(r.s("manualType")) && from.isBefore(LocalDateTime.now())) throw refuse("预约时间已过，请重新选择");
        String staffId = staffId(r);
        for (JSONObject m : ofDay(staffId, from.toLocalDate())) {
            if (from.isBefore(at(m.get("makeEndDate"))) && at(m.get("makeStartDate")).isBefore(to)) throw refuse("该时间段已有预约，请重新选择");
        }
        JSONObject m = new JSONObject(true), c = null, p = null;
        if (r.has("customerId")) {
            c = db.one("customers", "customerId", r.s("customerId"));
            if (c == null || !eq(c.get("shopId"), r.shopId())) throw refuse("顾客不存在");
        }
        if (r.has("projectId")) p = shopProject(r, r.s("projectId"));
        m.put("shopId", r.staff.get("shopId"));
        m.put("customerId", c == null ? null : c.get("customerId"));
        m.put("personnelId", Integer.valueOf(staffId));
        m.put("commodityId", p == null ? null : p.get("commodityId"));
        m.put("makeStartDate", from.format(TIME));
        m.put("makeEndDate", to.format(TIME));
        m.put("remark", p == null ? "" : project(p).get("projectName"));
        m.put("orderType", "manual");
        m.put("manualType", r.s("manualType"));
        m.put("priceType", r.has("priceType") ? r.s("priceType") : "0");
        m.put("reserveName", r.s("reserveName"));
        m.put("reservePhone", r.s("reservePhone"));
        m.put("approveStatus", 1);
        m.put("createDate", Db.now());
        db.add("makes", "makeId", m);
        r.desc = "订单添加成功";
        return Orders.one("orderNo", m.getString("makeId"));
    }

    private List<JSONObject> shopProjects(Req r) {
        return db.all("projects").stream().filter(p -> eq(db.one("commodities", "commodityId", p.get("commodityId")).get("shopId"), r.shopId()))
                .collect(Collectors.toList());
    }

    private JSONObject shopProject(Req r, String id) {
        return shopProjects(r).stream().filter(p -> eq(p.get("commodityId"), id)).findFirst().orElseThrow(() -> refuse("项目不存在"));
    }

    private List<JSONObject> chosen(Req r) { return db.where("staffProjects", "personnelId", staffId(r)); }

    /** In the category numbered groupNo or one below it (all for none). */
    private boolean inGroup(JSONObject projectOrChoice, Req r) {
        return str(projectOf(projectOrChoice.get("commodityId")).get("groupNo")).startsWith(r.s("groupNo"));
    }

    /** A project as the older screens read it (ProjectBean): the commodity, its details and pictures; 30 minutes a slot. */
    private JSONObject project(JSONObject p) {
        JSONObject c = db.one("commodities", "commodityId", p.get("commodityId")), o = new JSONObject(true);
        JSONArray pics = new JSONArray();
        for (Object f : p.containsKey("pictures") ? p.getJSONArray("pictures") : new JSONArray()) pics.add(Orders.one("filePath", f));
        int minutes = num(c.get("duration")).intValue();
        o.put("id", c.getString("commodityId"));
        o.put("projectName", c.get("name"));
        o.put("filePath", pics.isEmpty() ? "" : pics.getJSONObject(0).get("filePath"));
        o.put("duration", str(c.get("duration")));
        o.put("durationNum", (minutes + 29) / 30);
        o.put("unitPrice", c.get("price"));
        o.put("coursePrice", c.get("coursePrice"));
        for (String k : new String[]{"courseRemark", "description", "noticeMatters", "applyPerson", "brand"}) o.put(k, p.get(k));
        o.put("createDate", String.valueOf(millis(p.get("createDate"))));
        o.put("picList", pics);
        return o;
    }

    private List<String> ids(Req r) {
        List<String> ids = Stream.of(r.s("projectIds").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        if (ids.isEmpty()) throw refuse("请选择项目");
        return ids;
    }

    private Object choose(Req r) {
        List<String> ids = ids(r);
        for (String id : ids) {
            JSONObject p = shopProject(r, id);
            if (chosen(r).stream().anyMatch(c -> eq(c.get("commodityId"), id))) throw refuse(project(p).get("projectName") + "已在我的项目中");
        }
        for (String id : ids) {
            JSONObject c = new JSONObject(true);
            c.put("personnelId", Integer.valueOf(staffId(r)));
            c.put("commodityId", Integer.valueOf(id));
            c.put("createDate", Db.now());
            db.all("staffProjects").add(c);
        }
        r.desc = "添加成功";
        return null;
    }

    private Object remove(Req r) {
        List<String> ids = ids(r);
        List<JSONObject> gone = chosen(r).stream().filter(c -> ids.contains(str(c.get("commodityId")))).collect(Collectors.toList());
        if (gone.size() < ids.size()) throw refuse("该项目不在我的项目中");
        db.all("staffProjects").removeAll(gone);
        r.desc = "删除成功";
        return null;
    }
}
