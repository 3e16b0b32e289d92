package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/**
 * The older home and what it opens (/umer/...): platform messages (banner pictures and the message centre) with their
 * pages, order counts (the orders of OlderOrders) and the code of an order scanned, the shop's marketing activities with their projects (commodities) and a QR code of an
 * activity's link; the customers on the map (as OlderCustomers shows them) and the region tree, the referrers; the
 * statistics from the order lines (bought: orderType 1, handwork: orderType 2) and the older cards' records (opened or
 * renewed and paid for, deducted), for a day, a month or a day range.
 * Older paging is by createDate (ms).
 */
final class OlderHome {
    private static final String C = "/umer/webService/common/", P = "/umer/webService/personnel/biz/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final Db db;
    private final OlderCustomers customers;

    OlderHome(StubServer s) {
        this.s = s;
        db = s.db;
        customers = new OlderCustomers(s);
    }

    void install() {
        s.on(C + "messages", this::messages);
        s.open("/messagePage", r -> page(row("messages", "messageId", r.s("messageId"), "消息不存在")));
        s.on(C + "getZoningMap", r -> Customers.zoning(db.all("regions")));
        s.on(P + "order/orderGroupNum", this::orderGroups);
        s.on(P + "order/orderNumList", this::orderDays);
        s.on(P + "order/scanFinishOrder", this::scanned);
        s.on(P + "projectActivity/activityList", r -> Db.cursor(db.where("activities", "shopId", r.shopId()).stream()
                .map(this::activity).collect(Collectors.toList()), r, "createDate"));
        s.on(P + "projectActivity/activityDetail", this::activityDetail);
        s.on(P + "projectActivity/activityQr", this::qr);
        s.open("/activityPage", r -> page(row("activities", "activityId", r.s("activityId"), "活动不存在")));
        s.open("/qrPicture", this::qrPicture);
        s.on(P + "customer/customerMapList", this::mapList);
        s.on(P + "customer/customerReferrerSourceList", this::referrers);
        s.on(P + "plan/performanceList", r -> records(r, true));
        s.on(P + "plan/handworkDetailList", r -> records(r, false));
        s.on(P + "plan/newLyExpendCustomerList", this::newlyPaying);
    }

    static long millis(String text) {
        return LocalDateTime.parse(text.length() == 10 ? text + " 00:00:00" : text, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private JSONObject row(String table, String key, String id, String missing) {
        JSONObject o = db.one(table, key, id);
        if (o == null) throw refuse(missing);
        return o;
    }

    private static Raw page(JSONObject o) {
        String title = str(o.containsKey("title") ? o.get("title") : o.get("activityName"));
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + str(o.get("content")) + "</body></html>";
        return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The platform's messages: the home banner ("index") or the message centre ("news"), newest first. */
    private Object messages(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : db.all("messages")) {
            if (!eq(m.get("banner"), r.s("banner")) || r.has("platform") && !eq(m.get("platform"), r.s("platform"))) continue;
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"title", "summary", "filePath", "messageType"}) o.put(k, m.get(k));
            o.put("url", r.host() + "/messagePage?messageId=" + m.get("messageId"));
            o.put("createTime", m.get("createDate"));
            o.put("createDate", millis(m.getString("createDate")));
            out.add(o);
        }
        r.desc = "查询成功";
        return Db.cursor(out, r, "createDate");
    }

    private List<JSONObject> makes(Req r) {
        return db.where("makes", "personnelId", r.has("personnelId") ? r.s("personnelId") : r.staffId());
    }

    private Object orderGroups(Req r) {
        int[] n = new int[6];
        makes(r).stream().filter(m -> OlderOrders.ofType(m, r.s("orderType"))).forEach(m -> n[OlderOrders.status(m)]++);
        JSONObject o = new JSONObject(true);
        o.put("stay", String.valueOf(n[1]));
        o.put("finish", String.valueOf(n[2] + n[3]));
        o.put("canceling", String.valueOf(n[5]));
        return o;
    }

    /** The order whose code the customer shows, done by the staff member it is booked with: it waits for her comment (2). */
    private Object scanned(Req r) {
        JSONObject m = db.one("makes", "payCode", r.s("payCode"));
        if (m == null || !eq(m.get("shopId"), r.shopId())) throw refuse("订单不存在");
        if (!eq(m.get("personnelId"), r.staffId())) throw refuse("该订单不是您的预约");
        if (OlderOrders.status(m) != 1) throw refuse("该订单已处理");
        m.put("approveStatus", 2);
        r.desc = "订单已完成";
        return null;
    }

    /** The month's days with orders that are not cancelled, and how many. */
    private Object orderDays(Req r) {
        Map<String, Integer> days = new TreeMap<>();
        for (JSONObject m : makes(r)) {
            String day = str(m.get("makeStartDate")).substring(0, 10);
            if (OlderOrders.status(m) != 5 && day.startsWith(OlderOrders.month(r))) days.merge(day, 1, Integer::sum);
        }
        return days.entrySet().stream().map(e -> {
            JSONObject o = new JSONObject(true);
            o.put("dayTime", e.getKey());
            o.put("orderNum", String.valueOf(e.getValue()));
            return o;
        }).collect(Collectors.toList());
    }

    /** An activity's projects: the commodities with their usual and their activity prices. */
    private List<JSONObject> projects(JSONObject a) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : a.getJSONArray("projects")) {
            JSONObject p = (JSONObject) x, c = db.one("commodities", "commodityId", p.get("commodityId")), o = new JSONObject(true);
            o.put("projectName", c.get("name"));
            o.put("filePath", str(c.get("filePath")));
            o.put("duration", str(c.get("duration")));
            o.put("unitPrice", c.get("price"));
            o.put("coursePrice", str(c.get("coursePrice")));
            o.put("activityUnitPrice", p.get("activityUnitPrice"));
            o.put("activityCoursePrice", p.get("activityCoursePrice"));
            o.put("createDate", millis(p.getString("createDate")));
            out.add(o);
        }
        return out;
    }

    /** An activity in the list: its state from its dates (0 to come, 1 on, 2 over) and its lowest activity prices. */
    private JSONObject activity(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.get("activityId"));
        for (String k : new String[]{"activityName", "activityStartDate", "activityEndDate"}) o.put(k, a.get(k));
        String now = Db.now();
        o.put("approveStatus", now.compareTo(a.getString("activityStartDate")) < 0 ? "0" : now.compareTo(a.getString("activityEndDate")) > 0 ? "2" : "1");
        for (String k : new String[]{"activityUnitPrice", "activityCoursePrice"}) {
            o.put(k, money(a.getJSONArray("projects").stream().map(p -> num(((JSONObject) p).get(k))).min(Comparator.naturalOrder()).orElse(BigDecimal.ZERO)));
        }
        o.put("createDate", millis(a.getString("createDate")));
        return o;
    }

    private JSONObject shopActivity(Req r) {
        JSONObject a = db.one("activities", "activityId", r.s("activityId"));
        if (a == null || !eq(a.get("shopId"), r.shopId())) throw refuse("活动不存在");
        return a;
    }

    private Object activityDetail(Req r) {
        JSONObject a = shopActivity(r), o = new JSONObject(true);
        for (String k : new String[]{"activityName", "activityStartDate", "activityEndDate"}) o.put(k, a.get(k));
        o.put("projectDtos", Db.cursor(projects(a), r, "createDate"));
        return o;
    }

    /** The activity's link for a staff member (customers who come by it count as theirs), and the address of its QR picture. */
    private Object qr(Req r) {
        JSONObject a = shopActivity(r), o = new JSONObject(true);
        String query = "activityId=" + a.get("activityId") + "&personnelId=" + (r.has("personnelId") ? r.s("personnelId") : r.staffId());
        o.put("qrContent", r.host() + "/activityPage?" + query);
        o.put("qrPath", "/qrPicture?" + query);
        return o;
    }

    private Object qrPicture(Req r) throws Exception {
        String query = "activityId=" + row("activities", "activityId", r.s("activityId"), "活动不存在").get("activityId") + "&personnelId=" + r.s("personnelId");
        BitMatrix m = new QRCodeWriter().encode(r.host() + "/activityPage?" + query, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    /** The shop's customers, of one staff member (personnelId) and one rank (rankId) when they are sent. */
    private List<JSONObject> customers(Req r) {
        return db.where("customers", "shopId", r.shopId()).stream()
                .filter(c -> (!r.has("personnelId") || eq(c.get("personnelId"), r.s("personnelId")))
                        && (!r.has("rankId") || eq(c.get("customerLevelType"), r.s("rankId"))))
                .collect(Collectors.toList());
    }

    /** The customers as the older lists show them, whose address lies in the chosen province, city and district (codes; empty is any). */
    private Object mapList(Req r) {
        String[] levels = {"provinceId", "cityId", "areaId"};
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : customers(r)) {
            List<JSONObject> path = Outside.path(db.all("regions"), str(c.get("address")));
            boolean in = true;
            for (int i = 0; i < levels.length; i++) in &= !r.has(levels[i]) || i < path.size() && eq(path.get(i).get("code"), r.s(levels[i]));
            if (in) out.add(customers.row(c));
        }
        return out;
    }

    /** The period asked for: a day (dayTime), a month (monthTime), or a range of days, both ends included; none is any time. */
    private static Predicate<String> period(Req r) {
        if (r.has("dayTime") || r.has("monthTime")) {
            String at = r.has("dayTime") ? r.s("dayTime") : r.s("monthTime");
            return d -> d.startsWith(at);
        }
        String from = r.s("startDayTime"), to = r.s("endDayTime");
        return d -> (from.isEmpty() || d.substring(0, 10).compareTo(from) >= 0) && (to.isEmpty() || d.substring(0, 10).compareTo(to) <= 0);
    }

    /** The customers who referred customers joining in the period (the staff member's customers, if named), with how many each referred then. */
    private Object referrers(Req r) {
        Predicate<String> in = period(r);
        Map<JSONObject, Long> counts = new LinkedHashMap<>();
        for (JSONObject c : db.where("customers", "shopId", r.shopId())) {
            JSONObject referrer = db.one("customers", "customerId", c.get("referrerCustomerId"));
            if (referrer != null && in.test(str(c.get("createDate"))) && (!r.has("personnelId") || eq(referrer.get("personnelId"), r.s("personnelId")))) {
                counts.merge(referrer, 1L, Long::sum);
            }
        }
        return counts.entrySet().stream().map(e -> customers.row(e.getKey()).fluentPut("referrerNum", String.valueOf(e.getValue())))
                .collect(Collectors.toList());
    }

    /**
     * The staff member's records in the period, newest first: sales (bought order lines; cards opened or renewed and paid
     * for) or uses (used order lines; card deductions for a project, not a stored-value card paying for another card).
     */
    private List<JSONObject> records(Req r, boolean sales) {
        Predicate<String> in = period(r);
        String staff = r.has("personnelId") ? r.s("personnelId") : r.staffId();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : db.where("orders", "shopId", r.shopId())) {
            if (o.getIntValue("orderType") != (sales ? 1 : 2) || !in.test(o.getString("expenseDate"))) continue;
            for (Object x : o.getJSONArray("commodityList")) {
                JSONObject l = (JSONObject) x, commodity = db.one("commodities", "commodityId", l.get("commodityId"));
                if (!eq(l.get("personnelId"), staff)) continue;
                out.add(record(o.get("customerId"), o.get("orderId"), commodity == null ? "" : commodity.get("typeLabel"), l.get("name"), l.get("name"),
                        num(l.get("price")), sales ? "购买" : "消耗", o.getString("expenseDate"), staff));
            }
        }
        for (JSONObject e : db.where("cardRecords", "shopId", r.shopId())) {
            boolean sale = !"use".equals(e.get("kind"));
            if (sale != sales || (sale ? num(e.get("paid")).signum() <= 0 : str(e.get("commodityId")).isEmpty())
                    || !eq(e.get("personnelId"), staff) || !in.test(e.getString("recordDate"))) continue;
            JSONObject k = db.one("cards", "cardId", e.get("cardId")), project = db.one("commodities", "commodityId", k.get("commodityId"));
            JSONObject used = db.one("commodities", "commodityId", e.get("commodityId"));
            out.add(record(k.get("customerId"), e.get("cardRecordId"), db.label("CARD_TYPE", k.get("cardType")), project == null ? null : project.get("name"),
                    used == null ? "" : used.get("name"), num(e.get("paid")), "open".equals(e.get("kind")) ? "开卡" : sale ? "续卡" : "扣卡",
                    e.getString("recordDate"), staff));
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("expenseTime")).reversed());
        return out;
    }

    /** A sale or use as the statistics' lists show it: the customer, the card type and project, the price, what was done and when. */
    private JSONObject record(Object customerId, Object id, Object cardType, Object cardProject, Object project, BigDecimal price, String what,
                              String when, String staff) {
        JSONObject c = db.one("customers", "customerId", customerId), o = customers.row(c);
        o.put("shopCustomerId", c.get("customerId"));
        o.put("shopCustomerName", c.get("name"));
        o.put("shopCustomerHeader", str(c.get("header")));
        o.put("id", id);
        o.put("cardTypeName", cardType);
        o.put("cardProjectName", cardProject);
        o.put("projectName", project);
        o.put("recordPrice", price);
        o.put("recordTypeLabel", what);
        o.put("expenseTime", when);
        o.put("personnelName", db.one("personnel", "personnelId", staff).get("name"));
        return o;
    }

    /** The customers whose first purchase (bought order or card opened or renewed) falls in the period, with what the staff member sold them then. */
    private Object newlyPaying(Req r) {
        Map<Object, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject o : records(r, true)) {
            String when = o.getString("expenseTime"), id = o.getString("shopCustomerId");
            boolean earlier = db.where("orders", "customerId", id).stream().anyMatch(x -> x.getIntValue("orderType") == 1 && x.getString("expenseDate").compareTo(when) < 0)
                    || db.where("cardRecords", "customerId", id).stream().anyMatch(x -> !"use".equals(x.get("kind")) && x.getString("recordDate").compareTo(when) < 0);
            if (!earlier) out.merge(id, o, (a, b) -> a.fluentPut("recordPrice", num(a.get("recordPrice")).add(num(b.get("recordPrice")))));
        }
        return new ArrayList<>(out.values());
    }
}
