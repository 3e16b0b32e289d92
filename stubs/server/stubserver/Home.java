// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.StubServer.Req;

/**
 * The home screen's figures: performance (bought, orderType 1) and handwork (used, orderType 2) by the staff member's
 * order lines, new customers (trial customers by createDate, conversions by convertDate), the monthly targets with their
 * target customers, the daily summary, a day's appointments and follow-up count.
 */
final class Home {
    private static final String DATA = "/ymhy/webService/personnel/biz/data/", MAKE = "/ymhy/webService/personnel/biz/customer/";
    private static final String[] SUMMARY = {"summary", "questionStatus", "questionRemark", "questionSolveStatus", "workStatus", "leisureStatus",
        "leisureRemark", "operationStatus", "operationRemark", "validDuration", "talkTarget", "performanceTarget"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final Db db;
    private final Orders orders;

    Home(StubServer s) {
        this.s = s;
        db = s.db;
        orders = new Orders(s);
    }

    void install() {
        s.on(DATA + "statistics", r -> one("totalPrice", money(performance(db, r.staffId(), year(r)))));
        s.on(DATA + "statisticsList", r -> months(r, "totalPrice", m -> money(performance(db, r.staffId(), m))));
        s.on(DATA + "handwork", r -> one("totalNum", handwork(db, r.staffId(), year(r))));
        s.on(DATA + "handworkList", r -> months(r, "totalNum", m -> String.valueOf(handwork(db, r.staffId(), m))));
        s.on(DATA + "selectPersonnelTarget", this::target);
        s.on(DATA + "selectPersonnelSummarize", this::summarize);
        s.on(DATA + "selectTailNum", r -> one("totalNum", db.where("tailRecords", "personnelId", r.staffId()).stream()
                .filter(t -> str(t.get("createDate")).startsWith(day(r))).count()));
        s.on(DATA + "newCustomerDetail", this::newCustomers);
        s.on(DATA + "performanceOrderList", this::performanceOrders);
        s.on(DATA + "projectHandworkList", r -> {
            Map<String, Integer> byName = new LinkedHashMap<>();
            for (JSONObject l : lines(db, r.staffId(), 2, period(r))) byName.merge(l.getString("name"), l.getIntValue("useNum"), Integer::sum);
            return byName.entrySet().stream().map(e -> {
                JSONObject o = one("commodityName", e.getKey());
                o.put("totalNum", e.getValue());
                return o;
            }).collect(Collectors.toList());
        });
        s.on(DATA + "selectPersonnelTargetStatus", r -> {
            JSONObject t = goal(r.staffId(), r.s("targetTime")), o = one("targetId", t.getIntValue("targetId"));
            o.put("approveStatus", t.getIntValue("approveStatus"));
            return o;
        });
        for (JSONObject picture : db.all("seedPictures")) s.open(picture.getString("path"), r -> picture(picture.getString("color")));
        s.on(DATA + "submitPersonnelSummarize", this::submitSummary);
        s.on(MAKE + "selectMakeNum", r -> one("makeNum", makes(r).size()));
        s.on(MAKE + "selectMakeList", r -> makes(r).stream().map(m -> {
            JSONObject c = db.one("customers", "customerId", m.get("customerId")), o = one("customerName", c == null ? "" : c.get("name"));
            String month = day(r).substring(0, 7);
            targetCustomers(goal(r.staffId(), month)).stream().map(x -> (JSONObject) x).filter(x -> eq(x.get("customerId"), m.get("customerId")))
                    .findFirst().ifPresent(x -> o.put("targetPrice", money(num(x.get("price")))));
            o.put("payProject", db.where("orders", "customerId", m.get("customerId")).stream()
                    .filter(x -> x.getIntValue("orderType") == 1 && str(x.get("expenseDate")).startsWith(month))
                    .flatMap(x -> x.getJSONArray("commodityList").stream()).map(l -> ((JSONObject) l).getString("name"))
                    .distinct().collect(Collectors.joining("、")));
            o.put("makeStartDate", m.get("makeStartDate"));
            return o;
        }).collect(Collectors.toList()));
        s.on(DATA + "selectPersonnelTargetDetail", this::targetDetail);
        s.on(DATA + "personnelTargetCustomerList", this::targetCustomers);
        s.on(DATA + "submitPersonnelTarget", this::submitTarget);
        s.on(DATA + "deletePersonnelTarget", r -> {
            JSONObject t = db.where("targets", "personnelId", r.staffId()).stream().filter(x -> eq(x.get("targetId"), r.s("targetId")))
                    .findFirst().orElseThrow(() -> StubServer.refuse("没有可撤销的指标"));
            db.all("targets").remove(t);
            r.desc = "指标已撤销";
            return null;
        });
    }

    /** The day asked for, else the month: the drill-downs from the home tab send a month, those from the daily summary a day too. */
    private static String period(Req r) { return r.has("dayTime") ? r.s("dayTime") : month(r); }

    private static String month(Req r) {
        return r.has("monthTime") ? r.s("monthTime") : r.has("dayTime") ? r.s("dayTime").substring(0, 7) : Db.month();
    }

    /** The staff member's target for a month (yyyy-MM), or an empty one. */
    private JSONObject goal(String staffId, String month) {
        return db.where("targets", "personnelId", staffId).stream().filter(x -> eq(x.get("targetTime"), month))
                .reduce((a, b) -> b).orElse(new JSONObject());
    }

    private static JSONArray targetCustomers(JSONObject target) {
        return target.containsKey("targetCustomerDtos") ? target.getJSONArray("targetCustomerDtos") : new JSONArray();
    }

    /** Trial customers who came (createDate) and customers who converted (convertDate) in the period, by source: 老客介绍, 线上推广, others. */
    private Object newCustomers(Req r) {
        String at = period(r);
        JSONObject t = goal(r.staffId(), month(r)), out = new JSONObject();
        out.put("experienceOutNumTarget", num(t.get("experienceOutNum")).intValue());
        out.put("payOutNumTarget", num(t.get("payOutNum")).intValue());
        JSONArray sources = new JSONArray();
        for (JSONObject c : db.where("customers", "personnelId", r.staffId())) {
            String source = str(c.get("customerSource")), kind = source.equals("1") ? "Introduce" : source.equals("2") ? "Online" : "Out";
            boolean trial = eq(c.get("experienceStatus"), 1) || !str(c.get("convertDate")).isEmpty();
            String[][] ways = {{"Experience", "体验"}, {"Pay", "成交"}};
            for (String[] way : ways) {
                String date = str(c.get(way[0].equals("Pay") ? "convertDate" : "createDate"));
                if ((way[0].equals("Pay") || trial) && !date.isEmpty() && date.startsWith(at)) {
                    out.merge("month" + way[0] + kind + "Num", 1, (a, b) -> (Integer) a + (Integer) b);
                    JSONObject o = one("customerName", c.get("name"));
                    o.put("sourceTypeLabel", way[1] + " · " + db.label("CUSTOMER_SOURCE", source));
                    sources.add(o);
                }
            }
        }
        out.put("sourceDatas", sources);
        return out;
    }

    /** The period's sales by customer, the month's target customers first (ifTarget 1, with their target even before a sale). */
    private Object performanceOrders(Req r) {
        String id = r.staffId(), at = period(r);
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (Object x : targetCustomers(goal(id, month(r)))) {
            JSONObject tc = (JSONObject) x, row = row(rows, tc.getString("customerId"));
            row.put("ifTarget", 1);
            row.put("targetPrice", money(num(tc.get("price"))));
        }
        db.all("orders").stream().filter(o -> o.getIntValue("orderType") == 1 && str(o.get("expenseDate")).startsWith(at))
                .sorted(Comparator.comparing(o -> o.getString("expenseDate"))).forEach(o -> {
                    for (Object x : o.getJSONArray("commodityList")) {
                        JSONObject l = (JSONObject) x, row = row(rows, o.getString("customerId"));
                        if (!eq(l.get("personnelId"), id)) continue;
                        JSONObject item = one("name", l.get("name"));
                        item.put("price", money(num(l.get("price"))));
                        item.put("expenseTime", o.get("expenseDate"));
                        row.getJSONArray("commodityList").add(item);
                        row.put("finishPrice", money(num(row.get("finishPrice")).add(num(l.get("price")))));
                        row.put("expenseTime", o.get("expenseDate"));
                    }
                });
        return rows.values().stream().filter(o -> o.getIntValue("ifTarget") == 1 || !o.getJSONArray("commodityList").isEmpty())
                .collect(Collectors.toList());
    }

    private JSONObject row(Map<String, JSONObject> rows, String customerId) {
        return rows.computeIfAbsent(customerId, k -> {
            JSONObject c = db.one("customers", "customerId", k), o = one("customerName", c == null ? "" : c.get("name"));
            o.put("finishPrice", "0.00");
            o.put("commodityList", new JSONArray());
            return o;
        });
    }

    private Object targetDetail(Req r) {
        JSONObject t = goal(r.staffId(), r.s("targetTime")), out = new JSONObject();
        for (String k : new String[]{"experienceOutPrice", "experienceOutNum", "payOutPrice", "payOutNum", "handworkNum"}) {
            out.put(k, num(t.get(k)).stripTrailingZeros().toPlainString());
        }
        JSONArray chosen = new JSONArray();
        for (Object x : targetCustomers(t)) {
            JSONObject o = ((JSONObject) x).clone(), c = db.one("customers", "customerId", o.get("customerId"));
            o.put("customerName", c == null ? "" : c.get("name"));
            o.put("targetId", t.get("targetId"));
            chosen.add(o);
        }
        out.put("targetCustomerDtos", chosen);
        return out;
    }

    private List<JSONObject> orders(Object customerId) {
        return db.where("orders", "customerId", customerId).stream().sorted(Comparator.comparing((JSONObject o) -> str(o.get("expenseDate"))))
                .collect(Collectors.toList());
    }

    private static String last(List<JSONObject> orders, int type) {
        return orders.stream().filter(o -> type == 0 || o.getIntValue("orderType") == type).map(o -> o.getString("expenseDate"))
                .reduce((a, b) -> b).orElse("");
    }

    /** The dictionary range (min/max days) that the days since a date fall in: its label and colour. */
    private void since(JSONObject row, String type, String date, String key) {
        long d = date.isEmpty() ? Long.MAX_VALUE : Db.days(date, Db.today());
        db.where("dictionary", "type", type).stream()
                .filter(e -> d >= e.getIntValue("min") && d <= (e.containsKey("max") ? e.getLongValue("max") : Long.MAX_VALUE))
                .findFirst().ifPresent(e -> {
                    row.put(key + "Label", e.get("label"));
                    row.put(key + "Color", e.get("color"));
                });
    }

    /** My active customers to choose target customers from, sorted by their last payment or visit. */
    private Object targetCustomers(Req r) {
        String month = r.has("monthTime") ? r.s("monthTime") : Db.month(), before = YearMonth.parse(month).minusMonths(1).toString();
        int targetId = goal(r.staffId(), month).getIntValue("targetId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : db.where("customers", "personnelId", r.staffId())) {
            if (!eq(c.get("customerStatus"), 1)) continue;
            List<JSONObject> history = orders(c.get("customerId"));
            JSONObject row = one("customerId", c.get("customerId"));
            row.put("customerName", c.get("name"));
            row.put("targetId", targetId);
            row.put("price", "");
            row.put("remark", "");
            row.put("referralNum", db.where("customers", "referrerCustomerId", c.get("customerId")).size());
            row.put("targetConcludeStatus", history.stream().anyMatch(o -> o.getIntValue("orderType") == 1
                    && o.getString("expenseDate").startsWith(month)) ? 1 : 0);
            row.put("upMonthIntoShopNum", history.stream().map(o -> o.getString("expenseDate").substring(0, 10))
                    .filter(d -> d.startsWith(before)).distinct().count());
            since(row, "EXPENSE_RECORD_TYPE", last(history, 0), "intoShop");
            since(row, "PAY_RECORD_TYPE", last(history, 1), "consume");
            JSONArray courses = new JSONArray();
            for (JSONObject i : db.where("items", "customerId", c.get("customerId"))) {
                JSONObject left = orders.item(i), item = one("commodityName", i.get("name"));
                if (i.getIntValue("useType") != 0 || left.getIntValue("useNum") <= 0) continue;
                item.put("useNum", left.getIntValue("useNum"));
                courses.add(item);
            }
            row.put("customerExpenseList", courses);
            row.put("sortDate", last(history, r.s("operation").equals("expenseRecodeDate") ? 0 : 1));
            out.add(row);
        }
        Comparator<JSONObject> order = Comparator.comparing(o -> o.getString("sortDate"));
        out.sort(r.s("sort").equals("desc") ? order.reversed() : order);
        return out;
    }

    /** A photo of the seed's follow-ups: a plain picture of the seeded colour. */
    private static StubServer.Raw picture(String color) throws IOException {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StubServer.Raw(200, "image/png", out.toByteArray());
    }

    /** My appointments of the day, in their order. */
    private List<JSONObject> makes(Req r) {
        return db.where("makes", "personnelId", r.staffId()).stream().filter(m -> str(m.get("makeStartDate")).startsWith(day(r)))
                .sorted(Comparator.comparing(m -> str(m.get("makeStartDate")))).collect(Collectors.toList());
    }

    /** One summary a day: a new submission for the day updates it with the fields sent; tomorrow's targets are whole numbers. */
    private Object submitSummary(Req r) {
        String day = r.s("dayTime");
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw StubServer.refuse("请选择总结日期");
        for (String k : new String[]{"talkTarget", "performanceTarget"}) {
            if (r.has(k) && !r.s(k).trim().matches("\\d+")) throw StubServer.refuse("明日目标请填写整数");
        }
        JSONObject row = db.where("summaries", "personnelId", r.staffId()).stream().filter(x -> eq(x.get("dayTime"), day))
                .findFirst().orElse(null);
        if (row == null && r.s("summary").isBlank()) throw StubServer.refuse("请填写今日总结");
        if (row == null) {
            row = one("dayTime", day);
            row.put("shopId", r.shopId());
            row.put("personnelId", r.staffId());
            row.put("approveStatus", 0);
            db.add("summaries", "summarizeId", row);
        }
        for (String k : SUMMARY) {
            if (r.p.containsKey(k)) row.put(k, r.s(k).trim());
        }
        r.desc = "总结已提交";
        return null;
    }

    /** One target a month: a new submission replaces the month's target and waits for approval again (approveStatus 1). */
    private Object submitTarget(Req r) {
        String month = r.s("targetTime");
        if (!month.matches("\\d{4}-\\d{2}")) throw StubServer.refuse("请选择指标月份");
        JSONObject t = goal(r.staffId(), month);
        if (t.isEmpty()) {
            t.put("shopId", r.shopId());
            t.put("personnelId", r.staffId());
            t.put("targetTime", month);
            db.add("targets", "targetId", t);
        }
        for (String k : new String[]{"experienceOutPrice", "experienceOutNum", "payOutPrice", "payOutNum", "handworkNum"}) {
            if (!r.s(k).trim().matches("\\d+(\\.\\d{1,2})?")) throw StubServer.refuse("指标请填写不小于0的数字");
            t.put(k, r.s(k).trim());
        }
        JSONArray chosen = new JSONArray();
        for (Object x : r.list("targetCustomerDtos")) {
            JSONObject tc = (JSONObject) x, c = db.one("customers", "customerId", tc.get("customerId"));
            if (c == null || !eq(c.get("personnelId"), r.staffId())) throw StubServer.refuse("目标顾客不存在");
            chosen.add(tc);
        }
        t.put("targetCustomerDtos", chosen);
        t.put("approveStatus", 1);
        t.put("createDate", Db.now());
        r.desc = "指标已提交，等待审核";
        return null;
    }

    static List<JSONObject> lines(Db db, String staffId, int type, String prefix) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : db.all("orders")) {
            if (o.getIntValue("orderType") != type || !str(o.get("expenseDate")).startsWith(prefix)) continue;
            for (Object l : o.getJSONArray("commodityList")) {
                if (eq(((JSONObject) l).get("personnelId"), staffId)) out.add((JSONObject) l);
            }
        }
        return out;
    }

    static BigDecimal performance(Db db, String staffId, String prefix) {
        return lines(db, staffId, 1, prefix).stream().map(l -> num(l.get("price"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static int handwork(Db db, String staffId, String prefix) {
        return lines(db, staffId, 2, prefix).stream().mapToInt(l -> l.getIntValue("useNum")).sum();
    }

    private long converted(String staffId, String prefix) {
        return db.where("customers", "personnelId", staffId).stream()
                .filter(c -> !str(c.get("convertDate")).isEmpty() && str(c.get("convertDate")).startsWith(prefix)).count();
    }

    private static JSONObject one(String key, Object v) {
        JSONObject o = new JSONObject();
        o.put(key, v);
        return o;
    }

    private static String year(Req r) { return r.has("yearTime") ? r.s("yearTime") : Db.today().substring(0, 4); }

    private static String day(Req r) { return r.has("dayTime") ? r.s("dayTime") : Db.today(); }

    private static JSONArray months(Req r, String key, java.util.function.Function<String, Object> f) {
        JSONArray out = new JSONArray();
        for (int m = 1; m <= 12; m++) {
            JSONObject o = one("month", year(r) + String.format("-%02d", m));
            o.put(key, f.apply(o.getString("month")));
            out.add(o);
        }
        return out;
    }

    private static String percent(BigDecimal done, BigDecimal target) {
        return target.signum() <= 0 ? "0.00" : done.multiply(BigDecimal.valueOf(100)).divide(target, 2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object target(Req r) {
        String month = r.has("monthTime") ? r.s("monthTime") : Db.month(), day = day(r), id = r.staffId();
        JSONObject t = goal(id, month);
        BigDecimal days = BigDecimal.valueOf(YearMonth.parse(month).lengthOfMonth());
        BigDecimal[] targets = {num(t.get("experienceOutPrice")).add(num(t.get("payOutPrice"))), num(t.get("handworkNum")), num(t.get("payOutNum"))};
        BigDecimal[][] done = {{performance(db, id, day), performance(db, id, month)},
                {BigDecimal.valueOf(handwork(db, id, day)), BigDecimal.valueOf(handwork(db, id, month))},
                {BigDecimal.valueOf(converted(id, day)), BigDecimal.valueOf(converted(id, month))}};
        String[] names = {"Price", "HandworkNum", "ExperienceChangeNum"};
        JSONObject out = new JSONObject();
        for (int i = 0; i < 3; i++) {
            out.put("day" + names[i], i == 0 ? money(done[i][0]) : done[i][0].toPlainString());
            out.put("day" + names[i] + "TargetPercent", percent(done[i][0], targets[i].divide(days, 4, RoundingMode.HALF_UP)));
            out.put("month" + names[i], i == 0 ? money(done[i][1]) : done[i][1].toPlainString());
            out.put("month" + names[i] + "Target", i == 0 ? money(targets[i]) : targets[i].stripTrailingZeros().toPlainString());
            out.put("month" + names[i] + "TargetPercent", percent(done[i][1], targets[i]));
        }
        return out;
    }

    private Object summarize(Req r) {
        String day = day(r), id = r.staffId();
        JSONObject found = db.where("summaries", "personnelId", id).stream().filter(x -> eq(x.get("dayTime"), day))
                .reduce((a, b) -> b).orElse(null);
        JSONObject out = found == null ? new JSONObject() : found.clone();
        out.put("personnelId", id);
        out.put("shopId", r.shopId());
        out.put("personnelName", r.staff.get("name"));
        out.put("dayTime", day);
        long work = 0;
        for (JSONObject a : db.where("attendance", "personnelId", id)) {
            if (!eq(a.get("dayTime"), day) || str(a.get("startTime")).isEmpty()) continue;
            LocalDateTime from = LocalDateTime.parse(a.getString("startTime"), TIME);
            LocalDateTime to = !str(a.get("endTime")).isEmpty() ? LocalDateTime.parse(a.getString("endTime"), TIME)
                    : day.equals(Db.today()) ? LocalDateTime.now() : from;
            work += Math.max(0, Duration.between(from, to).toMinutes());
        }
        Matcher m = Pattern.compile("(\\d+)小时(\\d+)分钟").matcher(str(out.get("validDuration")));
        long valid = m.matches() ? Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2)) : 0;
        out.put("workDuration", work / 60 + "小时" + work % 60 + "分钟");
        long leisure = Math.max(0, work - valid);
        out.put("leisureDuration", leisure / 60 + "小时" + leisure % 60 + "分钟");
        out.put("dayPrice", money(performance(db, id, day)));
        out.put("dayHandworkNum", String.valueOf(handwork(db, id, day)));
        out.put("dayExperienceChangeNum", String.valueOf(converted(id, day)));
        return out;
    }
}
