package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * The older version's customers (/umer/.../biz/customer/...), kept in the records the current app shows: a customer's
 * rank is her CUSTOMER_TYPE (customerLevelType; the ranks are led by "全部", every rank), her region the places of the
 * region tree that her address names, her star mark ifTop, her head picture header. Follow-ups are the tailRecords;
 * the analysis is computed from her orders and her older cards' records (OlderCards), a use valued at its amount or the
 * commodity's price; her consumption records and projects from her orders and items. The older screens page by
 * createDate, sent as epoch milliseconds.
 */
final class OlderCustomers {
    private static final String C = "/umer/webService/personnel/biz/customer/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final Db db;

    OlderCustomers(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(C + "rankInfoList", this::ranks);
        s.on(C + "selectCustomerInfoList", r -> mine(r).stream().filter(c -> !r.has("rankId") || eq(c.get("customerLevelType"), r.s("rankId")))
                .map(this::row).collect(Collectors.toList()));
        s.on(C + "selectCustomerInfo", r -> details(customer(r, "id")));
        s.on(C + "addCustomerInfo", r -> save(r, new JSONObject(true)));
        s.on(C + "editCustomerInfo", r -> save(r, customer(r, "id")));
        s.on(C + "deleteCustomerInfo", r -> {
            JSONObject c = customer(r, "id");
            db.all("customers").remove(c);
            db.all("makes").removeIf(m -> eq(m.get("customerId"), c.get("customerId")));
            r.desc = "删除成功";
            return null;
        });
        s.on(C + "customerTop", r -> {
            customer(r, "shopCustomerId").put("ifTop", "1".equals(r.s("ifTop")) ? "1" : "0");
            r.desc = "1".equals(r.s("ifTop")) ? "已设为星标顾客" : "已取消星标";
            return null;
        });
        s.on(C + "customerTailRecord", this::addFollow);
        s.on(C + "customerTailRecordList", this::follows);
        s.on(C + "customerReferrerInfoList", this::referred);
        s.on(C + "yearExpend", r -> Orders.one("recordPrice", money(spent(customer(r, "shopCustomerId"), Db.today().substring(0, 4)))));
        s.on(C + "nearestExpend", this::nearest);
        s.on(C + "customerExpendNum", this::visits);
        s.on(C + "projectNum", r -> ranking(r, "projectName", u -> u.get("projectName")));
        s.on(C + "personnelNum", r -> ranking(r, "personnelName", u -> name(u.get("personnelId"))));
        s.on(C + "yearExpendRecordList", this::year);
        s.on(C + "expenseRecord", this::records);
        s.on(C + "expenseProject", this::projects);
        s.on("/umer/webService/common/getZoning", r -> zoning(db.all("regions")));
    }

    /** The customer a call names under key, which must be one of this shop's. */
    private JSONObject customer(Req r, String key) {
        JSONObject c = db.one("customers", "customerId", r.s(key));
        if (c == null || !eq(c.get("shopId"), r.shopId())) throw refuse("该顾客不存在");
        return c;
    }

    /** The shop's customers, of the staff member named by personnelId if one is. */
    private List<JSONObject> mine(Req r) {
        return db.where("customers", "shopId", r.shopId()).stream()
                .filter(c -> !r.has("personnelId") || eq(c.get("personnelId"), r.s("personnelId"))).collect(Collectors.toList());
    }

    private String name(Object personnelId) {
        JSONObject p = db.one("personnel", "personnelId", personnelId);
        return p == null ? "" : p.getString("name");
    }

    private String rankName(Object rankId) {
        return db.label("CUSTOMER_TYPE", rankId);
    }

    private Object ranks(Req r) {
        List<JSONObject> mine = mine(r), out = new ArrayList<>();
        JSONObject all = Orders.one("id", "");
        all.put("rank", "全部");
        all.put("customerCount", String.valueOf(mine.size()));
        out.add(all);
        for (JSONObject e : db.where("dictionary", "type", "CUSTOMER_TYPE")) {
            JSONObject o = Orders.one("id", e.getString("value"));
            o.put("rank", e.get("label"));
            o.put("customerCount", String.valueOf(mine.stream().filter(c -> eq(c.get("customerLevelType"), e.get("value"))).count()));
            out.add(o);
        }
        return out;
    }

    /** A customer as the lists show her, placed on the map at the narrowest place of her address. */
    JSONObject row(JSONObject c) {
        JSONObject v = Orders.one("id", c.getString("customerId"));
        v.put("customerName", c.get("name"));
        v.put("customerHeader", str(c.get("header")));
        v.put("customerPhone", c.get("phone"));
        v.put("rankId", str(c.get("customerLevelType")));
        v.put("rankName", rankName(c.get("customerLevelType")));
        v.put("remark", c.get("remark"));
        v.put("ifTop", "1".equals(str(c.get("ifTop"))) ? "1" : "0");
        v.put("address", c.get("address"));
        List<JSONObject> path = Outside.path(db.all("regions"), str(c.get("address")));
        v.put("longitude", path.isEmpty() ? "" : path.get(path.size() - 1).getString("lng"));
        v.put("latitude", path.isEmpty() ? "" : path.get(path.size() - 1).getString("lat"));
        return v;
    }

    /** Her details: the region is the places her address names, address what follows them. */
    private JSONObject details(JSONObject c) {
        JSONObject v = row(c);
        v.put("customerBirthday", c.get("birthday"));
        JSONObject referrer = db.one("customers", "customerId", c.get("referrerCustomerId"));
        v.put("referrerShopCustomerId", referrer == null ? "" : referrer.getString("customerId"));
        v.put("referrerShopCustomerName", referrer == null ? "" : referrer.get("name"));
        String address = str(c.get("address"));
        List<JSONObject> path = Outside.path(db.all("regions"), address);
        String[] level = {"province", "city", "area"};
        for (int i = 0; i < level.length; i++) {
            v.put(level[i] + "Id", i < path.size() ? path.get(i).getString("code") : "");
            v.put(level[i] + "Name", i < path.size() ? path.get(i).getString("name") : "");
        }
        if (!path.isEmpty()) {
            String last = path.get(path.size() - 1).getString("name");
            if (!address.contains(last)) last = Outside.bare(last);
            address = address.substring(address.indexOf(last) + last.length());
        }
        v.put("address", address);
        return v;
    }

    /** Adds or edits a customer: the region's names lead her address; a new head picture replaces hers. */
    private Object save(Req r, JSONObject c) {
        boolean adding = !c.containsKey("customerId");
        if (!r.has("customerName")) throw refuse("请填写顾客名字");
        if (!r.has("customerPhone")) throw refuse("请填写顾客电话");
        if (rankName(r.s("rankId")).isEmpty()) throw refuse("请选择顾客类别");
        JSONObject referrer = db.one("customers", "customerId", r.s("referrerShopCustomerId"));
        if (r.has("referrerShopCustomerId") && (referrer == null || !eq(referrer.get("shopId"), r.shopId()))) throw refuse("介绍人不存在");
        c.put("name", r.s("customerName").trim());
        c.put("phone", r.s("customerPhone").trim());
        c.put("birthday", r.s("customerBirthday"));
        c.put("customerLevelType", r.s("rankId"));
        c.put("remark", r.s("remark"));
        c.put("address", (r.s("provinceName") + r.s("cityName") + r.s("areaName")).replace("市辖区", "") + r.s("address"));
        if (referrer != null) c.put("referrerCustomerId", referrer.get("customerId"));
        if (!r.files("files").isEmpty()) c.put("header", s.saveFile(r.files("files").get(0)));
        if (adding) {
            c.put("shopId", r.staff.get("shopId"));
            c.put("personnelId", r.staff.get("personnelId"));
            c.put("customerStatus", 1);
            c.put("experienceStatus", "0");
            c.put("createDate", Db.now());
            c.put("hidePhoneStatus", 1);
            c.put("balance", "0.00");
            c.putIfAbsent("header", "");
            db.add("customers", "customerId", c);
        }
        r.desc = adding ? "添加成功" : "修改成功";
        return null;
    }

    private static long millis(Object date) {
        String d = str(date);
        return LocalDateTime.parse(d.length() == 10 ? d + " 00:00:00" : d, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Object addFollow(Req r) {
        JSONObject c = customer(r, "shopCustomerId");
        if (!r.has("remark")) throw refuse("请添加跟进记录");
        JSONObject t = new JSONObject(true);
        t.put("shopId", c.get("shopId"));
        t.put("customerId", c.get("customerId"));
        t.put("personnelId", r.staff.get("personnelId"));
        t.put("remark", r.s("remark"));
        t.put("tailLabels", "");
        t.put("voicePath", "");
        t.put("fileList", r.files("files").stream().map(s::saveFile).collect(Collectors.toList()));
        t.put("createDate", Db.now());
        db.add("tailRecords", "customerTailRecordId", t);
        r.desc = "跟进记录已保存";
        return null;
    }

    /** The shop's follow-ups, of one customer and of one staff member if named, newest first. */
    private Object follows(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : db.where("tailRecords", "shopId", r.shopId())) {
            JSONObject c = db.one("customers", "customerId", t.get("customerId"));
            if (c == null || r.has("shopCustomerId") && !eq(t.get("customerId"), r.s("shopCustomerId"))
                    || r.has("personnelId") && !eq(t.get("personnelId"), r.s("personnelId"))) continue;
            JSONObject staff = db.one("personnel", "personnelId", t.get("personnelId")), v = Orders.one("shopCustomerId", c.getString("customerId"));
            v.put("shopCustomerName", c.get("name"));
            v.put("shopCustomerHeader", str(c.get("header")));
            v.put("shopCustomerPhone", c.get("phone"));
            v.put("shopCustomerBirthday", c.get("birthday"));
            v.put("rankName", rankName(c.get("customerLevelType")));
            v.put("personnelName", staff == null ? "" : staff.get("name"));
            v.put("personnelHeader", staff == null ? "" : str(staff.get("header")));
            v.put("remark", t.get("remark"));
            v.put("createDate", millis(t.get("createDate")));
            v.put("createTime", t.get("createDate"));
            JSONArray files = t.getJSONArray("fileList");
            v.put("tailRecordFiles", files == null ? List.of() : files.stream().map(f -> Orders.one("filePath", f)).collect(Collectors.toList()));
            out.add(v);
        }
        return Db.cursor(out, r, "createDate");
    }

    /**
     * The customers a customer referred (shopCustomerId), or those the staff member's customers referred; joined within
     * the month (monthTime) or the days (startDayTime to endDayTime) when named.
     */
    private Object referred(Req r) {
        String from = r.has("monthTime") ? r.s("monthTime") : r.s("startDayTime"), to = r.has("monthTime") ? r.s("monthTime") : r.s("endDayTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : db.where("customers", "shopId", r.shopId())) {
            JSONObject referrer = db.one("customers", "customerId", c.get("referrerCustomerId"));
            String joined = str(c.get("createDate"));
            if (referrer == null || r.has("shopCustomerId") && !eq(referrer.get("customerId"), r.s("shopCustomerId"))
                    || r.has("personnelId") && !eq(referrer.get("personnelId"), r.s("personnelId"))
                    || r.has("rankId") && !eq(c.get("customerLevelType"), r.s("rankId"))
                    || !from.isEmpty() && joined.compareTo(from) < 0 || !to.isEmpty() && joined.substring(0, to.length()).compareTo(to) > 0) continue;
            JSONObject v = details(c);
            v.put("shopCustomerName", referrer.get("name"));
            v.put("shopCustomerHeader", str(referrer.get("header")));
            v.put("personnelName", name(c.get("personnelId")));
            v.put("createTime", joined);
            v.put("referrerNum", String.valueOf(db.where("customers", "referrerCustomerId", referrer.get("customerId")).size()));
            out.add(v);
        }
        return out;
    }

    private List<JSONObject> orders(JSONObject c) {
        return new Orders(s).orders(c);
    }

    /** What a line of an order is worth: its price, or for a use the commodity's price times the uses. */
    private BigDecimal worth(JSONObject o, JSONObject l) {
        if (o.getIntValue("orderType") != 2) return num(l.get("price"));
        JSONObject commodity = db.one("commodities", "commodityId", l.get("commodityId"));
        return commodity == null ? BigDecimal.ZERO : num(commodity.get("price")).multiply(BigDecimal.valueOf(l.getIntValue("useNum")));
    }

    private JSONObject entry(Object date, String source, String card, Object commodityId, Object project, Object staff, BigDecimal price, int uses) {
        JSONObject v = Orders.one("date", str(date));
        v.put("source", source);
        v.put("cardTypeName", card);
        v.put("commodityId", commodityId);
        v.put("projectName", str(project));
        v.put("personnelId", staff);
        v.put("price", price);
        v.put("uses", uses);
        return v;
    }

    private static List<JSONObject> newest(List<JSONObject> entries) {
        entries.sort(Comparator.comparing((JSONObject v) -> v.getString("date")).reversed());
        return entries;
    }

    private String cardType(JSONObject card) {
        return db.label("CARD_TYPE", card.get("cardType"));
    }

    private String project(Object commodityId) {
        JSONObject commodity = db.one("commodities", "commodityId", commodityId);
        return commodity == null ? "" : commodity.getString("name");
    }

    /** Her uses, newest first: each line of her use orders and each use of an older card (a stored-value card's by its amount). */
    private List<JSONObject> uses(JSONObject c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(c)) {
            if (o.getIntValue("orderType") != 2) continue;
            for (JSONObject l : Orders.lines(o)) {
                JSONObject item = db.one("items", "customerExpenseId", l.get("customerExpenseId"));
                out.add(entry(o.get("expenseDate"), "o" + o.get("orderId"), item == null ? l.getString("name") : item.getString("name"), l.get("commodityId"),
                        l.get("name"), l.get("personnelId"), worth(o, l), l.getIntValue("useNum")));
            }
        }
        for (JSONObject e : db.where("cardRecords", "customerId", c.get("customerId"))) {
            JSONObject card = db.one("cards", "cardId", e.get("cardId"));
            if (!"use".equals(e.get("kind")) || card == null) continue;
            int n = Math.max(1, Math.abs(num(e.get("num")).intValue()));
            JSONObject commodity = db.one("commodities", "commodityId", e.get("commodityId"));
            BigDecimal price = !str(e.get("money")).isEmpty() ? num(e.get("money")).abs()
                    : commodity == null ? BigDecimal.ZERO : num(commodity.get("price")).multiply(BigDecimal.valueOf(n));
            out.add(entry(e.get("recordDate"), "k" + e.get("cardRecordId"), cardType(card), e.get("commodityId"), project(e.get("commodityId")),
                    e.get("personnelId"), price, n));
        }
        return newest(out);
    }

    /** Her purchases, newest first: each line of her bought orders and each opening or renewal of an older card. */
    private List<JSONObject> purchases(JSONObject c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(c)) {
            if (!Orders.bought(o)) continue;
            for (JSONObject l : Orders.lines(o)) {
                JSONObject commodity = db.one("commodities", "commodityId", l.get("commodityId"));
                int type = commodity == null ? 0 : commodity.getIntValue("type");
                out.add(entry(o.get("expenseDate"), type == 3 || type == 4 ? "开卡" : o.getIntValue("orderType") == 4 ? "余额购买" : "购买",
                        commodity == null ? "" : commodity.getString("typeLabel"), l.get("commodityId"), l.get("name"), l.get("personnelId"), num(l.get("price")), 0));
            }
        }
        for (JSONObject e : db.where("cardRecords", "customerId", c.get("customerId"))) {
            JSONObject card = db.one("cards", "cardId", e.get("cardId"));
            if (card == null || !"open".equals(e.get("kind")) && !"renew".equals(e.get("kind"))) continue;
            // a renewal's price is the money it added; an opening's what the card cost less those
            BigDecimal price = e.containsKey("price") ? num(e.get("price")) : "renew".equals(e.get("kind")) ? num(e.get("money"))
                    : db.where("cardRecords", "cardId", card.get("cardId")).stream().filter(x -> "renew".equals(x.get("kind")))
                    .map(x -> num(x.get("money"))).reduce(num(card.get("price")), BigDecimal::subtract);
            out.add(entry(e.get("recordDate"), "open".equals(e.get("kind")) ? "开卡" : "续卡", cardType(card), card.get("commodityId"),
                    project(card.get("commodityId")), e.get("personnelId"), price, 0));
        }
        return newest(out);
    }

    private Object nearest(Req r) {
        List<JSONObject> uses = uses(customer(r, "shopCustomerId"));
        if (uses.isEmpty()) return null;
        List<JSONObject> last = uses.stream().filter(u -> eq(u.get("source"), uses.get(0).get("source"))).collect(Collectors.toList());
        JSONObject v = Orders.one("createTime", uses.get(0).get("date"));
        v.put("cardTypeName", last.stream().map(u -> u.getString("cardTypeName")).distinct().collect(Collectors.joining("、")));
        v.put("cardProjectName", last.stream().map(u -> u.getString("projectName")).collect(Collectors.joining("、")));
        v.put("personnelName", name(uses.get(0).get("personnelId")));
        v.put("recordPrice", money(last.stream().map(u -> u.getBigDecimal("price")).reduce(BigDecimal.ZERO, BigDecimal::add)));
        return v;
    }

    /** How many times she came in the month dateTime: her orders and older card records that month. */
    private Object visits(Req r) {
        JSONObject c = customer(r, "shopCustomerId");
        long n = orders(c).stream().filter(o -> str(o.get("expenseDate")).startsWith(r.s("dateTime"))).count()
                + db.where("cardRecords", "customerId", c.get("customerId")).stream().filter(e -> str(e.get("recordDate")).startsWith(r.s("dateTime"))).count();
        return Orders.one("recordNum", String.valueOf(n));
    }

    /** The month's uses counted by project or by staff member, most first, with each one's share of them. */
    private Object ranking(Req r, String key, Function<JSONObject, Object> by) {
        Map<Object, int[]> counts = new LinkedHashMap<>();
        Map<Object, Object> groups = new LinkedHashMap<>();
        int total = 0;
        for (JSONObject u : uses(customer(r, "shopCustomerId"))) {
            if (!u.getString("date").startsWith(r.s("dateTime"))) continue;
            counts.computeIfAbsent(by.apply(u), k -> new int[1])[0] += u.getIntValue("uses");
            JSONObject commodity = db.one("commodities", "commodityId", u.get("commodityId"));
            groups.putIfAbsent(by.apply(u), commodity == null ? "" : commodity.getIntValue("type") * 10);
            total += u.getIntValue("uses");
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<Object, int[]> e : counts.entrySet()) {
            JSONObject v = Orders.one(key, e.getKey());
            v.put("recordNum", String.valueOf(e.getValue()[0]));
            v.put("groupNo", String.valueOf(groups.get(e.getKey())));
            v.put("percent", BigDecimal.valueOf(e.getValue()[0]).divide(BigDecimal.valueOf(total), 4, RoundingMode.HALF_UP).toPlainString());
            out.add(v);
        }
        out.sort(Comparator.comparing((JSONObject v) -> v.getIntValue("recordNum")).reversed());
        return out;
    }

    /** What she spent in the year (yearTime, this year when none is named): her purchases, less what was refunded. */
    private BigDecimal spent(JSONObject c, String year) {
        BigDecimal refunded = orders(c).stream().filter(o -> str(o.get("expenseDate")).startsWith(year) && Orders.bought(o))
                .flatMap(o -> Orders.lines(o).stream()).map(l -> num(l.get("refundPrice"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal vouchers = orders(c).stream().filter(o -> str(o.get("expenseDate")).startsWith(year) && Orders.bought(o))
                .map(o -> num(o.get("voucherPrice"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        return purchases(c).stream().filter(p -> p.getString("date").startsWith(year)).map(p -> p.getBigDecimal("price"))
                .reduce(BigDecimal.ZERO, BigDecimal::add).subtract(refunded).subtract(vouchers);
    }

    /** The year's purchases by month, newest first, each with what it cost and who sold it. */
    private Object year(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : purchases(customer(r, "shopCustomerId"))) {
            if (!p.getString("date").startsWith(r.s("yearTime"))) continue;
            String month = p.getString("date").substring(0, 7);
            JSONObject last = out.isEmpty() ? null : out.get(out.size() - 1);
            if (last == null || !eq(last.get("monthTime"), month)) out.add(last = Orders.one("monthTime", month).fluentPut("price", "0.00").fluentPut("list", new JSONArray()));
            JSONObject staff = db.one("personnel", "personnelId", p.get("personnelId"));
            JSONObject v = Orders.one("expenseTime", p.get("date"));
            v.put("recordStatusLabel", p.get("source"));
            v.put("cardTypeName", p.get("cardTypeName"));
            v.put("projectName", p.get("projectName"));
            v.put("recordPrice", money(p.getBigDecimal("price")));
            v.put("personnelName", staff == null ? "" : staff.get("name"));
            v.put("personnelHeader", staff == null ? "" : str(staff.get("header")));
            last.getJSONArray("list").add(v);
            last.put("price", money(num(last.get("price")).add(p.getBigDecimal("price"))));
        }
        return out;
    }

    /** The customer's orders, newest first: what each was for, what it was worth, who served her. */
    private Object records(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(customer(r, "customerId"))) {
            List<JSONObject> lines = Orders.lines(o);
            JSONObject v = Orders.one("orderNo", o.getString("orderId"));
            v.put("orderTime", o.get("expenseDate"));
            v.put("makeTime", o.get("expenseDate"));
            v.put("projectName", lines.stream().map(l -> l.getString("name")).collect(Collectors.joining("、")));
            v.put("orderPrice", money(lines.stream().map(l -> worth(o, l)).reduce(BigDecimal.ZERO, BigDecimal::add)));
            v.put("personnelName", name(o.get("personnelId")));
            v.put("priceType", Orders.bought(o) && lines.stream().anyMatch(l -> l.getIntValue("useNum") > 1) ? 1 : 0);
            v.put("createDate", millis(o.get("expenseDate")));
            out.add(v);
        }
        return Db.cursor(out, r, "createDate");
    }

    /** The projects and cards the customer holds: a visit's price and the whole course's. */
    private Object projects(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject i : db.where("items", "customerId", customer(r, "customerId").get("customerId"))) {
            JSONObject commodity = db.one("commodities", "commodityId", i.get("commodityId"));
            BigDecimal price = commodity == null ? BigDecimal.ZERO : num(commodity.get("price"));
            BigDecimal uses = BigDecimal.valueOf(Math.max(1, i.getIntValue("totalNum")));
            boolean card = commodity != null && commodity.getIntValue("type") == 4;
            JSONObject v = Orders.one("projectName", i.get("name"));
            v.put("filePath", "");
            v.put("unitPrice", money(card ? price.divide(uses, 2, RoundingMode.HALF_UP) : price));
            v.put("coursePrice", money(card ? price : price.multiply(uses)));
            v.put("duration", commodity == null ? "" : str(commodity.get("duration")));
            v.put("createDate", millis(i.get("createDate")));
            out.add(v);
        }
        return Db.cursor(out, r, "createDate");
    }

    /** The region tree to choose an address from. */
    private static JSONArray zoning(List<?> level) {
        JSONArray out = new JSONArray();
        for (Object o : level) {
            JSONObject g = (JSONObject) o, z = Orders.one("code", g.get("code"));
            z.put("name", g.get("name"));
            z.put("list", zoning(g.containsKey("list") ? g.getJSONArray("list") : List.of()));
            out.add(z);
        }
        return out;
    }
}
