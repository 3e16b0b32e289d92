package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * Member cards of the older version (会员卡): the card types and the projects a card is opened for, opening (paid or
 * paid from a stored-value card), renewing, deducting and rating a card, a customer's cards (valid, expired, opened by
 * month) and each card's records (an opening or renewal keeps what was paid for it, "paid", empty when a stored-value card
 * paid). Card types: 1 体验卡 (uses), 2 储值卡 (money), 3 时间卡 (days), 4 次卡 (uses). A card
 * has expired once its validity date has passed.
 */
final class OlderCards {
    private static final String C = "/umer/webService/personnel/biz/customer/";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    private final StubServer s;
    private final Db db;
    private LocalDateTime lastStamp = LocalDateTime.MIN;

    OlderCards(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(C + "getCardType", this::types);
        s.on(C + "cardProjectList", this::projects);
        s.on(C + "createCard", this::create);
        s.on(C + "renewCard", this::renew);
        s.on(C + "expenseCard", this::deduct);
        s.on(C + "cardComment", this::rate);
        s.on(C + "cardDetail", r -> bean(card(r.s("cardId"), r)));
        s.on(C + "customerCardList", this::list);
        s.on(C + "cardConsummerDetailList", this::records);
    }

    // ---- reads

    private Object types(Req r) {
        JSONObject c = customer(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : db.where("dictionary", "type", "CARD_TYPE")) {
            if (t.getIntValue("open") != 1) continue;
            JSONObject o = new JSONObject(true);
            o.put("value", t.get("value"));
            o.put("label", t.get("label"));
            o.put("ifExist", cards(c, k -> eq(k.get("cardType"), t.get("value")) && !expired(k)).size() > 0);
            out.add(o);
        }
        return out;
    }

    /** The shop's projects (of a category when groupNo is given), each saying whether the customer holds a valid card of the type for it. */
    private Object projects(Req r) {
        JSONObject c = customer(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : shopProjects(r)) {
            JSONObject held = cards(c, k -> eq(k.get("cardType"), r.s("cardType")) && eq(k.get("commodityId"), p.get("commodityId")) && !expired(k))
                    .stream().findFirst().orElse(null);
            JSONObject o = new JSONObject(true);
            o.put("projectId", p.get("commodityId"));
            o.put("projectName", p.get("name"));
            o.put("ifExist", held != null);
            o.put("id", held == null ? "" : held.get("cardId"));
            out.add(o);
        }
        return out;
    }

    /** The shop's projects (in the category numbered groupNo or one below it), as their commodities. */
    private List<JSONObject> shopProjects(Req r) {
        return db.all("projects").stream().filter(p -> str(p.get("groupNo")).startsWith(r.s("groupNo")))
                .map(p -> db.one("commodities", "commodityId", p.get("commodityId"))).filter(c -> eq(c.get("shopId"), r.shopId()))
                .collect(Collectors.toList());
    }

    /** A customer's cards: valid (approveStatus 1) or expired (0), opened in a year or month (dateTime); by month with searchType 1. */
    private Object list(Req r) {
        JSONObject c = customer(r);
        List<JSONObject> mine = cards(c, k -> (!r.has("approveStatus") || r.s("approveStatus").equals(expired(k) ? "0" : "1"))
                && str(k.get("openCardDate")).startsWith(r.s("dateTime")));
        if (!"1".equals(r.s("searchType"))) return mine.stream().map(this::bean).collect(Collectors.toList());
        Map<String, JSONObject> months = new LinkedHashMap<>();
        for (JSONObject k : mine) {
            JSONObject m = months.computeIfAbsent(str(k.get("openCardDate")).substring(0, 7), t -> {
                JSONObject o = new JSONObject(true);
                o.put("monthTime", t);
                o.put("price", "0.00");
                o.put("shopCustomerCardDtos", new JSONArray());
                return o;
            });
            m.put("price", money(num(m.get("price")).add(num(k.get("price")))));
            JSONObject staff = db.one("personnel", "personnelId", k.get("personnelId"));
            JSONObject d = new JSONObject(true);
            d.put("cardTypeName", typeName(k));
            d.put("openCardTime", day(k.get("openCardDate")));
            d.put("personnelName", staff == null ? "" : staff.get("name"));
            d.put("personnelHeader", staff == null ? "" : staff.get("header"));
            d.put("totalPrice", money(num(k.get("price"))));
            m.getJSONArray("shopCustomerCardDtos").add(d);
        }
        return new ArrayList<>(months.values());
    }

    /**
     * A card's records (or all of a customer's). Two forms share the path: the card screen's (operationCardType 0
     * opening/renewal, 1 use; dateTime a month), where an opening carries no amounts; and the paged consumption list
     * (recordTime a month, timestamp/operationType), where every row carries the signed change in uses and money.
     */
    private Object records(Req r) {
        List<JSONObject> rows;
        if (r.has("cardId")) rows = db.where("cardRecords", "cardId", card(r.s("cardId"), r).get("cardId"));
        else if (r.has("shopCustomerId")) rows = db.where("cardRecords", "customerId", customer(r).get("customerId"));
        else throw refuse("请选择会员卡");
        boolean paged = r.p.containsKey("operationType");
        String month = paged ? r.s("recordTime") : r.s("dateTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : rows) {
            String operation = "use".equals(e.get("kind")) ? "1" : "0";
            if (!str(e.get("recordDate")).startsWith(month) || (!paged && r.has("operationCardType") && !operation.equals(r.s("operationCardType")))) continue;
            JSONObject k = db.one("cards", "cardId", e.get("cardId"));
            JSONObject staff = db.one("personnel", "personnelId", e.get("personnelId"));
            JSONObject o = new JSONObject(true);
            o.put("createTime", day(e.get("recordDate")));
            o.put("createDate", millis(e.getString("createDate")));
            o.put("personnelName", staff == null ? "" : staff.get("name"));
            if (paged) {
                o.put("recordNum", str(e.get("num")).isEmpty() ? "0" : e.get("num"));
                o.put("recordPrice", money(num(e.get("money"))));
            } else {
                boolean opening = "open".equals(e.get("kind"));
                o.put("CardType", k.get("cardType"));
                o.put("cardTypeName", typeName(k));
                o.put("operation", operation);
                o.put("projectName", projectName(e.get("commodityId")));
                o.put("cardProjectName", projectName(k.get("commodityId")));
                o.put("personnelHeader", staff == null ? "" : staff.get("header"));
                o.put("remark", e.get("remark"));
                o.put("recordNum", opening ? "" : str(e.get("num")));
                o.put("recordPrice", opening || str(e.get("money")).isEmpty() ? "" : money(num(e.get("money"))));
                o.put("recordDay", opening ? "" : str(e.get("days")));
                o.put("surplusNum", str(e.get("surplusNum")));
                o.put("surplusPrice", str(e.get("surplusPrice")));
                o.put("surplusDay", str(e.get("surplusDay")));
            }
            out.add(o);
        }
        out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createDate")).reversed());
        return paged ? Db.cursor(out, r, "createDate") : out;
    }

    // ---- writes

    /** Opens a card; the price is paid, or taken from the customer's stored-value card named by eCardId. */
    private Object create(Req r) {
        JSONObject c = customer(r);
        String type = r.s("cardType");
        JSONObject kind = db.where("dictionary", "type", "CARD_TYPE").stream().filter(t -> eq(t.get("value"), type) && t.getIntValue("open") == 1)
                .findFirst().orElseThrow(() -> refuse("请选择卡类型"));
        LocalDate open = date(r.s("openCardDate"));
        if (open == null) throw refuse("请选择开卡日期");
        if (open.isAfter(LocalDate.now())) throw refuse("开卡日期不能大于当前日期");
        JSONObject k = new JSONObject(true);
        k.put("shopId", r.shopId());
        k.put("customerId", c.get("customerId"));
        k.put("personnelId", r.staffId());
        k.put("cardType", type);
        k.put("commodityId", "");
        k.put("openCardDate", open + " 00:00:00");
        k.put("validityDate", "");
        BigDecimal price = num(r.has("expensePrice") ? r.s("expensePrice") : r.s("totalPrice"));
        if ("2".equals(type)) {
            BigDecimal total = num(r.s("totalPrice")), left = r.has("surplusPrice") ? num(r.s("surplusPrice")) : total;
            if (total.signum() <= 0) throw refuse("请输入开卡金额");
            if (left.signum() < 0 || left.compareTo(total) > 0) throw refuse("已用金额不能大于总金额");
            k.put("totalPrice", money(total));
            k.put("surplusPrice", money(left));
            price = total;
        } else {
            JSONObject p = db.one("commodities", "commodityId", r.s("projectId"));
            if (p == null || !eq(p.get("shopId"), r.shopId())) throw refuse("请选择项目");
            if (!cards(c, h -> eq(h.get("cardType"), type) && eq(h.get("commodityId"), p.get("commodityId")) && !expired(h)).isEmpty())
                throw refuse("该顾客已有此项目的" + kind.get("label") + "，请续卡");
            k.put("commodityId", p.get("commodityId"));
            if ("3".equals(type)) {
                LocalDate end = date(r.s("validityDate"));
                if (end == null || r.i("validityDay", 0) <= 0) throw refuse("请选择有效期");
                if (end.isBefore(open)) throw refuse("结束时间不得小于开始时间");
                k.put("validityDate", end + " 00:00:00");
                k.put("validityDay", Db.days(open.toString(), end.toString()) + 1);
            } else {
                int total = r.i("totalNum", 0), left = r.has("surplusNum") ? r.i("surplusNum", -1) : total;
                if (total <= 0) throw refuse("请输入次数");
                if (left < 0 || left > total) throw refuse("已用次数不能大于总次数");
                k.put("totalNum", total);
                k.put("surplusNum", left);
            }
        }
        if (price.signum() <= 0) throw refuse("请输入开卡金额");
        k.put("price", money(price));
        JSONObject payer = payer(r, c, null, price);
        k.put("eCardId", payer == null ? "" : payer.get("cardId"));
        k.put("satisficint", "");
        k.put("createDate", stamp());
        db.add("cards", "cardId", k);
        record(k, "open", r.staffId(), k.get("commodityId"), "", str(k.get("surplusNum")), money(num(k.get("surplusPrice"))),
                str(k.get("validityDay")), k.getString("openCardDate")).put("paid", payer == null ? money(price) : "");
        if (payer != null) pay(payer, price, r, "开" + projectName(k.get("commodityId")) + kind.get("label"));
        r.desc = "开卡成功";
        return null;
    }

    /** Adds money (储值卡), days (时间卡) or uses (次卡) to a valid card, paid or from the stored-value card eCardId. */
    private Object renew(Req r) {
        JSONObject k = card(r.s("cardId"), r);
        if (expired(k)) throw refuse("该卡已失效，不能续卡");
        JSONObject c = db.one("customers", "customerId", k.get("customerId"));
        BigDecimal price = num(r.s("price"));
        if (price.signum() <= 0) throw refuse("请输入续卡金额");
        String type = k.getString("cardType"), days = "", uses = "", added = "";
        if ("2".equals(type)) {
            k.put("totalPrice", money(num(k.get("totalPrice")).add(price)));
            k.put("surplusPrice", money(num(k.get("surplusPrice")).add(price)));
            added = money(price);
        } else if ("3".equals(type)) {
            int n = r.i("day", 0);
            if (n <= 0) throw refuse("请输入续卡天数");
            k.put("validityDate", date(k.getString("validityDate")).plusDays(n) + " 00:00:00");
            k.put("validityDay", k.getIntValue("validityDay") + n);
            days = String.valueOf(n);
        } else if ("4".equals(type)) {
            int n = r.i("num", 0);
            if (n <= 0) throw refuse("请输入续卡次数");
            k.put("totalNum", k.getIntValue("totalNum") + n);
            k.put("surplusNum", k.getIntValue("surplusNum") + n);
            uses = String.valueOf(n);
        } else throw refuse("该卡不能续卡");
        JSONObject payer = eq(r.s("eCardId"), k.get("cardId")) ? null : payer(r, c, k, price);
        k.put("price", money(num(k.get("price")).add(price)));
        JSONObject e = record(k, "renew", r.staffId(), k.get("commodityId"), "", uses, added, days, Db.now());
        e.put("surplusDay", surplusDays(k));
        e.put("paid", payer == null ? money(price) : "");
        if (payer != null) pay(payer, price, r, projectName(k.get("commodityId")) + typeName(k) + "续卡");
        r.desc = "续卡成功";
        return null;
    }

    /** One use of a card (扣卡): money off a stored-value card, a use off a count or experience card, a visit on a time card. */
    private Object deduct(Req r) {
        JSONObject k = card(r.s("cardId"), r);
        if (expired(k)) throw refuse("该卡已失效");
        LocalDate on = r.has("expenseDate") ? date(r.s("expenseDate")) : LocalDate.now();
        if (on == null || on.isAfter(LocalDate.now())) throw refuse("消费日期不能大于当前日期");
        if (on.isBefore(date(k.getString("openCardDate")))) throw refuse("消费日期不能早于开卡日期");
        String type = k.getString("cardType"), uses = "", spent = "";
        Object project = r.has("projectId") ? r.s("projectId") : k.get("commodityId");
        if ("2".equals(type)) {
            BigDecimal price = num(r.s("deductPrice"));
            if (price.signum() <= 0) throw refuse("请输入金额");
            if (!r.has("projectId")) throw refuse("请选择项目");
            if (price.compareTo(num(k.get("surplusPrice"))) > 0) throw refuse("储值卡余额不足，剩余" + money(num(k.get("surplusPrice"))) + "元");
            k.put("surplusPrice", money(num(k.get("surplusPrice")).subtract(price)));
            spent = money(price.negate());
        } else if ("1".equals(type) || "4".equals(type)) {
            int n = Math.max(1, r.i("deductNum", 1));
            if (n > k.getIntValue("surplusNum")) throw refuse("该卡剩余次数不足");
            k.put("surplusNum", k.getIntValue("surplusNum") - n);
            uses = String.valueOf(-n);
        } else uses = String.valueOf(-Math.max(1, r.i("deductNum", 1)));
        JSONObject e = record(k, "use", r.staffId(), project, r.s("remark").trim(), uses, spent, "", on + " " + Db.now().substring(11));
        e.put("surplusDay", surplusDays(k));
        r.desc = "扣卡成功";
        return null;
    }

    private Object rate(Req r) {
        JSONObject k = card(r.s("cardId"), r);
        if (satisfaction(r.s("satisficint")) == null) throw refuse("请选择满意度");
        k.put("satisficint", r.s("satisficint"));
        r.desc = "评价成功";
        return null;
    }

    // ---- helpers

    /** The customer's stored-value card that pays price, when eCardId names one; it must be hers, valid and hold enough. */
    private JSONObject payer(Req r, JSONObject customer, JSONObject paid, BigDecimal price) {
        if (!r.has("eCardId")) return null;
        JSONObject p = db.one("cards", "cardId", r.s("eCardId"));
        if (p == null || p == paid || !eq(p.get("customerId"), customer.get("customerId")) || !"2".equals(p.get("cardType")) || expired(p))
            throw refuse("付款的储值卡不存在或已失效");
        if (price.compareTo(num(p.get("surplusPrice"))) > 0) throw refuse("储值卡余额不足，剩余" + money(num(p.get("surplusPrice"))) + "元");
        return p;
    }

    private void pay(JSONObject stored, BigDecimal price, Req r, String remark) {
        stored.put("surplusPrice", money(num(stored.get("surplusPrice")).subtract(price)));
        record(stored, "use", r.staffId(), "", remark, "", money(price.negate()), "", Db.now());
    }

    private JSONObject record(JSONObject k, String kind, Object staff, Object project, String remark, String uses, String money, String days, String on) {
        JSONObject e = new JSONObject(true);
        e.put("cardId", k.get("cardId"));
        e.put("shopId", k.get("shopId"));
        e.put("customerId", k.get("customerId"));
        e.put("personnelId", staff);
        e.put("kind", kind);
        e.put("commodityId", project);
        e.put("remark", remark);
        e.put("num", uses);
        e.put("money", money);
        e.put("days", days);
        e.put("surplusNum", str(k.get("surplusNum")));
        e.put("surplusPrice", str(k.get("surplusPrice")));
        e.put("surplusDay", "");
        e.put("recordDate", on);
        e.put("createDate", stamp());
        return db.add("cardRecords", "cardRecordId", e);
    }

    /** A card as the card screens read it (CardBean). */
    private JSONObject bean(JSONObject k) {
        JSONObject c = db.one("customers", "customerId", k.get("customerId"));
        JSONObject staff = db.one("personnel", "personnelId", k.get("personnelId"));
        JSONObject o = new JSONObject(true);
        o.put("id", k.get("cardId"));
        o.put("cardType", k.get("cardType"));
        o.put("cardTypeName", typeName(k));
        o.put("projectId", k.get("commodityId"));
        o.put("projectName", projectName(k.get("commodityId")));
        o.put("openCardTime", day(k.get("openCardDate")));
        o.put("validityTime", day(k.get("validityDate")));
        if ("3".equals(k.get("cardType"))) {
            int left = surplusDays(k);
            o.put("validityDay", k.getIntValue("validityDay"));
            o.put("userDay", k.getIntValue("validityDay") - left);
            o.put("surplusDay", left);
        }
        if (k.containsKey("totalNum")) {
            o.put("totalNum", k.getIntValue("totalNum"));
            o.put("userNum", k.getIntValue("totalNum") - k.getIntValue("surplusNum"));
            o.put("surplusNum", k.getIntValue("surplusNum"));
        }
        if ("2".equals(k.get("cardType"))) {
            o.put("totalPrice", money(num(k.get("totalPrice"))));
            o.put("userPrice", money(num(k.get("totalPrice")).subtract(num(k.get("surplusPrice")))));
            o.put("surplusPrice", money(num(k.get("surplusPrice"))));
        } else o.put("totalPrice", money(num(k.get("price"))));
        JSONObject rating = satisfaction(k.getString("satisficint"));
        o.put("satisficint", k.get("satisficint"));
        o.put("satisficintLabel", rating == null ? null : rating.get("label"));
        o.put("approveStatus", expired(k) ? "0" : "1");
        o.put("shopCustomerName", c == null ? "" : c.get("name"));
        o.put("personnelName", staff == null ? "" : staff.get("name"));
        return o;
    }

    private JSONObject satisfaction(String value) {
        return db.where("dictionary", "type", "CARD_SATISFICINT").stream().filter(t -> eq(t.get("value"), value)).findFirst().orElse(null);
    }

    /** Days left on a time card, today included, up to its validity date. */
    private int surplusDays(JSONObject k) {
        if (!"3".equals(k.get("cardType"))) return 0;
        LocalDate open = date(k.getString("openCardDate")), end = date(k.getString("validityDate")), today = LocalDate.now();
        long left = Db.days((today.isBefore(open) ? open : today).toString(), end.toString()) + 1;
        return (int) Math.max(0, Math.min(left, k.getIntValue("validityDay")));
    }

    private static boolean expired(JSONObject k) {
        LocalDate end = date(str(k.get("validityDate")));
        return end != null && end.isBefore(LocalDate.now());
    }

    private String typeName(JSONObject k) {
        return db.label("CARD_TYPE", k.get("cardType"));
    }

    private String projectName(Object commodityId) {
        JSONObject p = db.one("commodities", "commodityId", commodityId);
        return p == null ? "" : p.getString("name");
    }

    private JSONObject customer(Req r) {
        JSONObject c = db.one("customers", "customerId", r.s("shopCustomerId"));
        if (c == null || !eq(c.get("shopId"), r.shopId())) throw refuse("该顾客不存在");
        return c;
    }

    /** The customer's cards, newest opened first. */
    private List<JSONObject> cards(JSONObject customer, Predicate<JSONObject> which) {
        return db.where("cards", "customerId", customer.get("customerId")).stream().filter(which)
                .sorted(Comparator.comparing((JSONObject k) -> str(k.get("openCardDate"))).thenComparing(k -> k.getIntValue("cardId")).reversed())
                .collect(Collectors.toList());
    }

    private JSONObject card(String id, Req r) {
        JSONObject k = db.one("cards", "cardId", id);
        if (k == null || !eq(k.get("shopId"), r.shopId())) throw refuse("该卡不存在");
        return k;
    }

    /** "2024-3-5", "2024-03-05 00:00:00": the day, or null. */
    private static LocalDate date(String s) {
        String[] d = s == null ? new String[0] : s.trim().split("[ T]")[0].split("-");
        try {
            return d.length == 3 ? LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String day(Object v) {
        LocalDate d = date(str(v));
        return d == null ? "" : d.toString();
    }

    /** A time each record or card is stored at, later than every earlier one, so the paging cursor never ties. */
    private String stamp() {
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS);
        lastStamp = now.isAfter(lastStamp) ? now : lastStamp.plusNanos(1_000_000);
        return lastStamp.format(STAMP);
    }

    private static long millis(String stamp) {
        String t = stamp.length() == 19 ? stamp + ".000" : stamp;
        return LocalDateTime.parse(t, STAMP).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
