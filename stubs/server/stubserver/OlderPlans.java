// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * The older work plans and day summaries (/umer/.../plan/): a staff member's monthly plans with their planned customers
 * (plans), what was done in the month (sales from the order lines, customers introduced by her customers), the day
 * summaries (the shared summaries, one a day) with the day's sales, consumption (a use is worth its commodity's price),
 * appointments (not cancelled) and new trial and paying customers, and the shop's customers with their figures of a summary's day.
 */
final class OlderPlans {
    private static final String P = "/umer/webService/personnel/biz/plan/";
    private final StubServer s;
    private final Db db;

    OlderPlans(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(P + "selectPlanList", r -> db.where("plans", "personnelId", r.s("personnelId")).stream()
                .filter(p -> eq(p.get("shopId"), r.shopId())).sorted(Comparator.comparing((JSONObject p) -> p.getString("month")).reversed())
                .map(this::plan).collect(Collectors.toList()));
        s.on(P + "selectPlanDetail", r -> plan(r.s("planId")).getJSONArray("customers").stream().map(x -> {
            JSONObject planned = (JSONObject) x, o = customer(db.one("customers", "customerId", planned.get("customerId")));
            o.put("planPerformance", planned.get("planPerformance"));
            o.put("planIntroduce", planned.get("planIntroduce"));
            return o;
        }).collect(Collectors.toList()));
        s.on(P + "selectSummarizeList", this::summaries);
        s.on(P + "selectDaySummarizeDetail", r -> detail(summary(r, r.s("summarizeId"))));
        s.on(P + "createDaySummarize", this::create);
        s.on(P + "editDaySummarize", r -> {
            summary(r, r.s("id")).put("summary", text(r));
            r.desc = "总结已修改";
            return null;
        });
        s.on(P + "selectCustomerList", this::customers);
        s.on(P + "newlyExperienceCustomerlist", r -> {
            String day = r.has("dayTime") ? r.s("dayTime") : Db.today();
            return newCustomers(r.has("personnelId") ? r.s("personnelId") : r.staffId(), "createDate", day).stream().map(c -> {
                JSONObject o = customer(c);
                o.put("customerPhone", c.get("phone"));
                o.put("remark", c.get("remark"));
                o.put("createTime", c.get("createDate"));
                o.put("personnelName", r.staff.get("name"));
                return o;
            }).collect(Collectors.toList());
        });
    }

    private JSONObject plan(String planId) {
        JSONObject p = db.one("plans", "planId", planId);
        if (p == null) throw refuse("该计划不存在");
        return p;
    }

    /** A plan as the list shows it: planned totals, and the month's sales and customers introduced so far. */
    private JSONObject plan(JSONObject p) {
        JSONObject o = Orders.one("id", p.getString("planId"));
        String id = p.getString("personnelId"), month = p.getString("month");
        o.put("month", month);
        for (String k : new String[]{"planTotalPerformance", "planTotalIntroduce", "approveStatus"}) o.put(k, str(p.get(k)));
        o.put("finishTotalPerformance", money(Home.performance(db, id, month)));
        o.put("finishTotalIntroduce", String.valueOf(db.all("customers").stream().filter(c -> str(c.get("createDate")).startsWith(month))
                .map(c -> db.one("customers", "customerId", c.get("referrerCustomerId"))).filter(c -> c != null && eq(c.get("personnelId"), id)).count()));
        return o;
    }

    /** A customer as the older lists show her. */
    private JSONObject customer(JSONObject c) {
        JSONObject o = Orders.one("id", c.getString("customerId"));
        o.put("customerId", c.get("customerId"));
        o.put("shopCustomerId", c.getString("customerId"));
        o.put("customerName", c.get("name"));
        o.put("shopCustomerName", c.get("name"));
        o.put("customerHeader", str(c.get("header")));
        o.put("rankName", db.label("CUSTOMER_TYPE", c.get("customerLevelType")));
        return o;
    }

    /** A plan's summaries (its staff member and month), or those of a staff member's month; the newest day first. */
    private Object summaries(Req r) {
        JSONObject p = r.has("planId") ? plan(r.s("planId")) : null;
        String id = p != null ? p.getString("personnelId") : r.has("personnelId") ? r.s("personnelId") : r.staffId();
        String month = p != null ? p.getString("month") : r.s("month");
        if (!month.matches("\\d{4}-\\d{2}")) throw refuse("请选择月份");
        return db.where("summaries", "personnelId", id).stream().filter(x -> str(x.get("dayTime")).startsWith(month))
                .sorted(Comparator.comparing((JSONObject x) -> x.getString("dayTime")).reversed()).map(x -> {
                    JSONObject o = Orders.one("id", x.getString("summarizeId"));
                    o.put("day", x.get("dayTime"));
                    o.put("dayPerformance", money(Home.performance(db, id, x.getString("dayTime"))));
                    o.put("newExperience", String.valueOf(newCustomers(id, "createDate", x.getString("dayTime")).size()));
                    return o;
                }).collect(Collectors.toList());
    }

    /** One of this shop's summaries. */
    private JSONObject summary(Req r, String summarizeId) {
        JSONObject x = db.one("summaries", "summarizeId", summarizeId);
        if (x == null || !eq(x.get("shopId"), r.shopId())) throw refuse("该总结不存在");
        return x;
    }

    private static String text(Req r) {
        if (r.s("summary").isBlank()) throw refuse("请填写今日总结");
        return r.s("summary").trim();
    }

    /** One summary a day: a second one for the same day is refused (it is edited instead). */
    private Object create(Req r) {
        String day = r.s("day"), id = r.has("personnelId") ? r.s("personnelId") : r.staffId();
        if (!day.matches("\\d{4}-\\d{2}-\\d{2}")) throw refuse("请选择总结日期");
        String summary = text(r);
        if (db.where("summaries", "personnelId", id).stream().anyMatch(x -> eq(x.get("dayTime"), day))) throw refuse("该日已有总结，请在总结列表中修改");
        JSONObject x = Orders.one("shopId", r.shopId());
        x.put("personnelId", id);
        x.put("dayTime", day);
        x.put("summary", summary);
        x.put("approveStatus", 0);
        db.add("summaries", "summarizeId", x);
        r.desc = "总结已提交";
        return null;
    }

    /** A summary with its day's figures, taken from the records of that day. */
    private JSONObject detail(JSONObject x) {
        String id = x.getString("personnelId"), day = x.getString("dayTime");
        JSONObject o = Orders.one("id", x.getString("summarizeId"));
        o.put("personnelId", id);
        o.put("shopId", x.getString("shopId"));
        o.put("planId", db.where("plans", "personnelId", id).stream().filter(p -> day.startsWith(p.getString("month")))
                .map(p -> p.getString("planId")).findFirst().orElse(""));
        o.put("day", day);
        o.put("summary", x.get("summary"));
        JSONArray performance = figures(id, day, "performance", null), expend = figures(id, day, "expend", null);
        o.put("performanceList", performance);
        o.put("expendList", expend);
        o.put("dayPerformance", total(performance));
        o.put("dayExpend", total(expend));
        o.put("dayOrder", String.valueOf(db.where("makes", "personnelId", id).stream()
                .filter(m -> str(m.get("makeStartDate")).startsWith(day) && m.getIntValue("approveStatus") != 5).count()));
        String[][] ways = {{"newExperience", "createDate"}, {"newTransaction", "convertDate"}};
        for (String[] way : ways) {
            List<JSONObject> found = newCustomers(id, way[1], day);
            Predicate<JSONObject> introduced = c -> eq(c.get("customerSource"), 1);
            o.put(way[0], String.valueOf(found.size()));
            o.put(way[0] + "Introduce", String.valueOf(found.stream().filter(introduced).count()));
            o.put(way[0] + "Develop", String.valueOf(found.stream().filter(introduced.negate()).count()));
        }
        return o;
    }

    private BigDecimal unit(JSONObject line) {
        JSONObject c = db.one("commodities", "commodityId", line.get("commodityId"));
        return c == null ? BigDecimal.ZERO : num(c.get("price"));
    }

    private static String total(JSONArray figures) {
        return money(figures.stream().map(f -> num(((JSONObject) f).get("planPerformance"))).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /**
     * What the staff member sold (performance) or served (expend) to each customer on the day, by customer: her own
     * customers are of customerType 0, the shop's others 1.
     */
    private JSONArray figures(String staffId, String day, String kind, String customerId) {
        JSONArray out = new JSONArray();
        boolean sales = kind.equals("performance");
        db.all("orders").stream().filter(o -> o.getIntValue("orderType") == (sales ? 1 : 2) && str(o.get("expenseDate")).startsWith(day))
                .filter(o -> customerId == null || eq(o.get("customerId"), customerId)).forEach(o -> {
                    BigDecimal sum = Orders.lines(o).stream().filter(l -> eq(l.get("personnelId"), staffId)).map(l -> sales ? num(l.get("price"))
                            : unit(l).multiply(num(l.get("useNum"))))
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    if (sum.signum() == 0) return;
                    JSONObject f = out.stream().map(x -> (JSONObject) x).filter(x -> eq(x.get("shopCustomerId"), o.get("customerId"))).findFirst().orElse(null);
                    if (f == null) {
                        JSONObject c = db.one("customers", "customerId", o.get("customerId"));
                        f = Orders.one("shopCustomerId", o.getString("customerId"));
                        f.put("customerType", eq(c.get("personnelId"), staffId) ? "0" : "1");
                        f.put("planPerformance", "0");
                        out.add(f);
                    }
                    f.put("planPerformance", money(num(f.get("planPerformance")).add(sum)));
                });
        return out;
    }

    /**
     * The shop's customers, the staff member's own (customerType 0) or the others (1), to enter the day's sales or
     * consumption of each; when a summary is edited, each carries her figure of the summary's day.
     */
    private Object customers(Req r) {
        String id = r.has("personnelId") ? r.s("personnelId") : r.staffId();
        boolean mine = !eq(r.s("customerType"), 1);
        JSONObject x = "edit".equals(r.s("operationType")) ? summary(r, r.s("summarizeId")) : null;
        String kind = "expend".equals(r.s("summaryType")) ? "expend" : "performance";
        return db.where("customers", "shopId", r.shopId()).stream().filter(c -> eq(c.get("personnelId"), id) == mine).map(c -> {
            JSONObject o = customer(c);
            JSONArray f = x == null ? new JSONArray() : figures(id, x.getString("dayTime"), kind, c.getString("customerId"));
            o.put("planPerformance", f.isEmpty() ? "" : f.getJSONObject(0).get("planPerformance"));
            return o;
        }).collect(Collectors.toList());
    }

    /** The staff member's customers who came for a trial (createDate) or started paying (convertDate) on the day. */
    private List<JSONObject> newCustomers(String staffId, String key, String day) {
        return db.where("customers", "personnelId", staffId).stream()
                .filter(c -> (key.equals("convertDate") || eq(c.get("experienceStatus"), 1) || !str(c.get("convertDate")).isEmpty())
                        && str(c.get(key)).startsWith(day))
                .collect(Collectors.toList());
    }
}
