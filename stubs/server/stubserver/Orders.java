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
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * A member's orders and what they leave behind: the items bought with their uses left ("items", one per bought
 * project or course card), the stored-value balances ("balances", spent by payments that name their id), debts
 * (an order paid for less than it costs) and the analysis figures; and the scan-to-consume writes that add orders.
 * An order's orderType is 1 bought, 2 used, 3 refunded, 4 bought from a balance; a line's price is its total.
 */
final class Orders {
    private static final String C = "/ymhy/webService/personnel/biz/customer/", O = "/ymhy/webService/personnel/biz/order/";
    private static final String[] TYPES = {"", "购买", "消耗", "退款", "余额购买"};
    private final StubServer s;
    private final Db db;

    Orders(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(O + "selectExpenseOrderList", r -> Db.page(orders(customer(r)), r).stream().map(this::order).collect(Collectors.toList()));
        s.on(O + "selectOrderDetail", r -> order(mine(r, db.one("orders", "orderId", r.s("orderId")), "订单不存在")));
        s.on(C + "customerProjectList", r -> Db.page(items(customer(r)), r).stream().map(this::item)
                .filter(i -> !r.has("approveStatus") || eq(i.get("approveStatus"), r.s("approveStatus"))).collect(Collectors.toList()));
        s.on(C + "selectCommodityExpenseDetailList", this::itemHistory);
        s.on(C + "selectCustomerBalanceList", r -> Db.page(db.where("balances", "customerId", customer(r).get("customerId")), r)
                .stream().map(this::balance).collect(Collectors.toList()));
        s.on(C + "selectCustomerBalanceExpenseList", this::balanceHistory);
        s.on(C + "selectDebtList", this::debts);
        s.on(C + "customerYearExpense", r -> one("totalPrice", money(orders(customer(r)).stream()
                .filter(o -> str(o.get("expenseDate")).startsWith(r.s("yearTime")) && bought(o))
                .map(o -> due(o).subtract(lines(o).stream().map(l -> num(l.get("refundPrice"))).reduce(BigDecimal.ZERO, BigDecimal::add)))
                .reduce(BigDecimal.ZERO, BigDecimal::add))));
        s.on(C + "customerMonthExpenseNum", r -> one("totalNum", String.valueOf(orders(customer(r)).stream()
                .filter(o -> str(o.get("expenseDate")).startsWith(r.s("monthTime"))).count())));
        s.on(C + "customerRecentlyExpense", r -> orders(customer(r)).stream().filter(o -> o.getIntValue("orderType") == 2).findFirst().map(o -> {
            JSONObject v = one("createDate", o.get("expenseDate"));
            v.put("commodityList", lines(o));
            return v;
        }).orElse(null));
        s.on(C + "customerExpenseNumList", this::visits);
        s.on(C + "selectCustomerInfo", r -> {
            JSONObject c = scanned(r), v = one("customerId", c.getString("customerId"));
            v.put("name", c.get("name"));
            v.put("balance", balanceOf(c.get("customerId")));
            return v;
        });
        s.on(C + "scanCustomerProjectList", r -> items(scanned(r)).stream().map(this::item)
                .filter(i -> i.getIntValue("approveStatus") == 1).map(i -> i.fluentPut("count", 0)).collect(Collectors.toList()));
        s.on(O + "personnelList", this::technicians);
        s.on("/ymhy/webService/personnel/biz/commodity/selectCommodityList", r -> db.where("commodities", "shopId", r.shopId()).stream()
                .filter(c -> (r.i("type", 0) == 0 || eq(c.get("type"), r.s("type"))) && str(c.get("name")).contains(r.s("keywords")))
                .map(c -> {
                    JSONObject v = c.clone();
                    v.put("commodityId", c.getString("commodityId"));
                    v.put("price", num(c.get("price")).intValue());
                    v.put("count", 0);
                    v.put("count2", 1);
                    return v;
                }).collect(Collectors.toList()));
        s.on("/ymhy/webService/common/payMode", this::payModes);
        s.on(O + "selectVoucherList", this::vouchers);
        s.on(O + "uploadFile", r -> {
            if (r.files("files").isEmpty()) throw refuse("请上传签名图片");
            return one("voucherPath", s.saveFile(r.files("files").get(0)));
        });
        s.on(O + "v2/submitBuyOrder", this::buy);
        s.on(O + "submitExpendOrder", this::use);
    }

    static JSONObject one(String key, Object v) {
        JSONObject o = new JSONObject(true);
        o.put(key, v);
        return o;
    }

    static List<JSONObject> lines(JSONObject order) {
        JSONArray a = order.getJSONArray("commodityList");
        return a == null ? new ArrayList<>() : a.toJavaList(JSONObject.class);
    }

    private <T extends JSONObject> T mine(Req r, T row, String missing) {
        if (row == null || !eq(row.get("shopId"), r.shopId())) throw refuse(missing);
        return row;
    }

    JSONObject customer(Req r) {
        return mine(r, db.one("customers", "customerId", r.s("customerId")), "会员不存在");
    }

    /** The member's orders, newest first. */
    List<JSONObject> orders(JSONObject c) {
        return db.where("orders", "customerId", c.get("customerId")).stream()
                .sorted(Comparator.comparing((JSONObject o) -> str(o.get("expenseDate"))).thenComparing(o -> o.getIntValue("orderId")).reversed())
                .collect(Collectors.toList());
    }

    private List<JSONObject> items(JSONObject c) {
        return db.where("items", "customerId", c.get("customerId")).stream()
                .sorted(Comparator.comparing((JSONObject i) -> str(i.get("createDate"))).thenComparing(i -> i.getIntValue("customerExpenseId")).reversed())
                .collect(Collectors.toList());
    }

    private static BigDecimal sum(List<JSONObject> rows, String key) {
        return rows.stream().map(x -> num(x.get(key))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static boolean bought(JSONObject o) {
        return o.getIntValue("orderType") == 1 || o.getIntValue("orderType") == 4;
    }

    /** What an order costs after its voucher, and what is still owed on it. */
    static BigDecimal due(JSONObject o) {
        return sum(lines(o), "price").subtract(num(o.get("voucherPrice")));
    }

    static BigDecimal owed(JSONObject o) {
        JSONArray paid = o.getJSONArray("paymentModeList");
        return !bought(o) ? BigDecimal.ZERO : due(o).subtract(sum(paid == null ? List.of() : paid.toJavaList(JSONObject.class), "price"));
    }

    /** How many times an item was used up to the given date (null: ever). */
    private int used(JSONObject item, String until) {
        int n = 0;
        for (JSONObject o : db.all("orders")) {
            if (o.getIntValue("orderType") != 2 || until != null && str(o.get("expenseDate")).compareTo(until) > 0) continue;
            for (JSONObject l : lines(o)) {
                if (eq(l.get("customerExpenseId"), item.get("customerExpenseId"))) n += l.getIntValue("useNum");
            }
        }
        return n;
    }

    int left(JSONObject item) {
        return item.getIntValue("totalNum") - used(item, null);
    }

    private static int months(JSONObject item) {
        String end = str(item.get("useTimeDate"));
        return end.isEmpty() ? -1 : (int) Math.max(0, ChronoUnit.MONTHS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10))));
    }

    JSONObject item(JSONObject i) {
        JSONObject v = i.clone();
        int left = left(i), used = i.getIntValue("totalNum") - left;
        boolean unlimited = i.getIntValue("useType") == 1;
        boolean expired = !str(i.get("useTimeDate")).isEmpty() && str(i.get("useTimeDate")).compareTo(Db.today()) < 0;
        v.put("approveStatus", (unlimited || left > 0) && !expired ? 1 : 0);
        v.put("useNum", unlimited ? used : left);
        v.put("useTime", months(i) < 0 ? "" : String.valueOf(months(i)));
        return v;
    }

    private JSONObject line(JSONObject o, JSONObject l) {
        JSONObject v = l.clone();
        JSONObject c = db.one("commodities", "commodityId", l.get("commodityId")), staff = db.one("personnel", "personnelId", l.get("personnelId"));
        v.put("type", c == null ? -1 : c.get("type"));
        v.put("typeLabel", c == null ? "" : c.get("typeLabel"));
        v.put("personnelName", staff == null ? "" : staff.get("name"));
        v.putIfAbsent("buyNum", 1);
        v.put("price", money(num(l.get("price"))));
        v.put("expenseDate", o.get("expenseDate"));
        v.putIfAbsent("remark", o.get("remark"));
        v.putIfAbsent("refundOrderCommodityId", -1);
        v.putIfAbsent("refundUseNum", 0);
        JSONObject item = db.one("items", "customerExpenseId", l.get("customerExpenseId"));
        JSONObject shown = item == null ? null : item(item);
        v.put("useType", shown == null ? 0 : shown.get("useType"));
        v.put("useTime", shown == null ? "" : shown.get("useTime"));
        v.put("useTimeDate", shown == null ? "" : shown.get("useTimeDate"));
        v.put("surplusNum", shown == null ? 0 : left(item));
        return v;
    }

    JSONObject order(JSONObject o) {
        JSONObject v = o.clone();
        JSONObject shop = db.one("shops", "shopId", o.get("shopId"));
        v.put("shopName", shop.get("shopName"));
        v.put("shopAddress", shop.get("address"));
        v.putIfAbsent("createDate", o.get("expenseDate"));
        v.put("totalPrice", money(due(o)));
        v.put("commodityList", lines(o).stream().map(l -> line(o, l)).collect(Collectors.toList()));
        return v;
    }

    /** An item's purchase and its uses (or, with no item, the member's lines of that commodity), newest first. */
    private Object itemHistory(Req r) {
        JSONObject c = customer(r), item = db.one("items", "customerExpenseId", r.s("customerExpenseId"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(c)) {
            int type = o.getIntValue("orderType");
            if (r.has("orderType") && !eq(type, r.s("orderType"))) continue;
            for (JSONObject l : lines(o)) {
                boolean bought = item != null && eq(o.get("orderId"), item.get("orderId")) && eq(l.get("commodityId"), item.get("commodityId"));
                if (item != null ? !bought && !eq(l.get("customerExpenseId"), item.get("customerExpenseId")) : r.has("commodityId") && !eq(l.get("commodityId"), r.s("commodityId"))) continue;
                JSONObject c2 = db.one("commodities", "commodityId", l.get("commodityId"));
                JSONObject v = new JSONObject(true);
                v.put("createDate", o.get("expenseDate"));
                v.put("name", l.get("name"));
                v.put("orderType", type);
                v.put("orderTypeLabel", TYPES[type]);
                v.put("buyNum", l.containsKey("buyNum") ? l.get("buyNum") : -1);
                v.put("useNum", l.containsKey("useNum") ? l.get("useNum") : -1);
                v.put("price", type == 2 ? null : money(num(l.get("price"))));
                v.put("originalPrice", c2 == null ? null : c2.get("price"));
                v.put("useType", item == null ? -1 : item.get("useType"));
                v.put("useTime", item == null ? -1 : months(item));
                v.put("surplusNum", item == null ? -1 : type == 2 ? item.getIntValue("totalNum") - used(item, str(o.get("expenseDate"))) : left(item));
                out.add(v);
            }
        }
        return Db.page(out, r);
    }

    /** The payments that spent from a balance, with the orders they belong to. */
    private List<JSONObject[]> spent(JSONObject balance) {
        List<JSONObject[]> out = new ArrayList<>();
        for (JSONObject o : orders(db.one("customers", "customerId", balance.get("customerId")))) {
            JSONArray paid = o.getJSONArray("paymentModeList");
            for (JSONObject p : paid == null ? List.<JSONObject>of() : paid.toJavaList(JSONObject.class)) {
                if (eq(p.get("id"), balance.get("customerBalanceId"))) out.add(new JSONObject[]{o, p});
            }
        }
        return out;
    }

    BigDecimal balanceLeft(JSONObject b) {
        return num(b.get("totalBalance")).subtract(spent(b).stream().map(x -> num(x[1].get("price"))).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /** What is left on all of a member's stored-value balances. */
    String balanceOf(Object customerId) {
        return money(db.where("balances", "customerId", customerId).stream().map(this::balanceLeft).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private JSONObject balance(JSONObject b) {
        JSONObject v = b.clone();
        v.put("totalBalance", money(num(b.get("totalBalance"))));
        v.put("balance", money(balanceLeft(b)));
        return v;
    }

    private Object balanceHistory(Req r) {
        JSONObject c = customer(r), b = db.where("balances", "customerId", c.get("customerId")).stream()
                .filter(x -> eq(x.get("customerBalanceId"), r.s("customerBalanceId"))).findFirst().orElseThrow(() -> refuse("储值卡不存在"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject[] x : spent(b)) {
            JSONObject v = one("createDate", x[0].get("expenseDate"));
            v.put("orderId", x[0].get("orderId"));
            v.put("orderTypeLabel", TYPES[x[0].getIntValue("orderType")]);
            v.put("price", "-" + money(num(x[1].get("price"))));
            out.add(v);
        }
        if (!str(b.get("orderId")).isEmpty()) {
            JSONObject v = one("createDate", b.get("createDate"));
            v.put("orderId", b.get("orderId"));
            v.put("orderTypeLabel", "购卡");
            v.put("price", "+" + money(num(b.get("totalBalance"))));
            out.add(v);
        }
        return Db.page(out, r);
    }

    private Object debts(Req r) {
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> members = r.has("customerId") ? List.of(customer(r)) : db.where("customers", "personnelId", r.staffId());
        for (JSONObject c : members) {
            for (JSONObject o : orders(c)) {
                if (owed(o).signum() <= 0) continue;
                JSONObject staff = db.one("personnel", "personnelId", o.get("personnelId"));
                JSONObject v = one("expenseDate", o.get("expenseDate"));
                v.put("commodityName", lines(o).stream().map(l -> l.getString("name")).collect(Collectors.joining("、")));
                v.put("customerName", c.get("name"));
                v.put("personnelName", staff == null ? "" : staff.get("name"));
                v.put("price", money(due(o)));
                v.put("debt", money(owed(o)));
                out.add(v);
            }
        }
        return Db.page(out, r);
    }

    /** Uses per month, newest month first; months with no use are left out. */
    private Object visits(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(customer(r))) {
            if (o.getIntValue("orderType") != 2) continue;
            String month = str(o.get("expenseDate")).substring(0, 7);
            JSONObject last = out.isEmpty() ? null : out.get(out.size() - 1);
            if (last == null || !eq(last.get("monthTime"), month)) out.add(last = one("monthTime", month).fluentPut("useNum", 0));
            last.put("useNum", last.getIntValue("useNum") + lines(o).stream().mapToInt(l -> l.getIntValue("useNum")).sum());
        }
        return Db.page(out, r);
    }

    /** The member whose code was scanned: the payCode (and openId) the member's code carries. */
    private JSONObject scanned(Req r) {
        JSONObject code = db.all("payCodes").stream().filter(x -> eq(x.get("payCode"), r.s("payCode"))
                && (!r.has("openId") || eq(x.get("openId"), r.s("openId")))).findFirst().orElseThrow(() -> refuse("会员码无效，请会员刷新后再试"));
        return mine(r, db.one("customers", "customerId", code.get("customerId")), "该会员不是本店会员");
    }

    /** The shop's technicians with the price of the commodity at each one's level. */
    private Object technicians(Req r) {
        JSONObject c = db.one("commodities", "commodityId", r.s("commodityId"));
        BigDecimal price = c == null ? BigDecimal.ZERO : num(c.get("price"));
        return db.where("personnel", "shopId", r.shopId()).stream().filter(p -> p.getIntValue("deleted") == 0).map(p -> {
            JSONObject level = db.one("levels", "level", p.get("level"));
            JSONObject v = one("personnelId", p.getString("personnelId"));
            v.put("name", p.get("name"));
            v.put("levelTypeLabel", level == null ? "" : level.get("label"));
            v.put("levelOriginalPrice", money(price));
            v.put("levelPrice", money(level == null ? price : price.multiply(num(level.get("rate")))));
            return v;
        }).collect(Collectors.toList());
    }

    /** The pay modes of the type asked (a purchase's are type 0; buyMember those of a course); for a member, the stored-value mode stands for each of the member's balances with money left. */
    private Object payModes(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : db.all("payModes")) {
            if (!str(m.getOrDefault("type", "0")).equals(r.has("type") ? r.s("type") : "0")) continue;
            if (!m.getBooleanValue("balance")) {
                out.add(m);
                continue;
            }
            for (JSONObject b : r.has("customerId") ? db.where("balances", "customerId", r.s("customerId")) : List.<JSONObject>of()) {
                if (balanceLeft(b).signum() <= 0) continue;
                JSONObject v = one("value", m.get("value"));
                v.put("id", b.getString("customerBalanceId"));
                v.put("label", m.get("label") + "（" + b.get("commodityName") + "）");
                v.put("surplusPrice", money(balanceLeft(b)));
                out.add(v);
            }
        }
        return out;
    }

    private List<JSONObject> usable(Req r, BigDecimal total) {
        return db.where("vouchers", "shopId", r.shopId()).stream().filter(v -> v.getIntValue("status") == 1
                && str(v.get("startDate")).compareTo(Db.today()) <= 0 && str(v.get("endDate")).compareTo(Db.today()) >= 0
                && num(v.get("fullPrice")).compareTo(total) <= 0).collect(Collectors.toList());
    }

    private Object vouchers(Req r) {
        BigDecimal total = num(r.s("totalPrice"));
        return usable(r, total).stream().map(v -> {
            JSONObject o = one("voucherId", v.get("voucherId"));
            o.put("title", v.get("name"));
            o.put("typeLabel", "满" + money(num(v.get("fullPrice"))) + "减" + money(num(v.get("price"))));
            o.put("startDate", v.get("startDate"));
            o.put("endDate", v.get("endDate"));
            o.put("subtractPrice", money(num(v.get("price"))));
            o.put("subtractPriceAfter", money(total.subtract(num(v.get("price")))));
            return o;
        }).collect(Collectors.toList());
    }

    private JSONObject newOrder(Req r, JSONObject c, int type, List<JSONObject> lines) {
        JSONObject o = new JSONObject(true);
        o.put("shopId", c.get("shopId"));
        o.put("customerId", c.get("customerId"));
        o.put("personnelId", r.staff.get("personnelId"));
        o.put("orderType", type);
        o.put("expenseDate", r.has("expenseDate") ? r.s("expenseDate") : Db.now());
        o.put("createDate", Db.now());
        o.put("commodityList", lines);
        o.put("remark", r.s("remark"));
        return o;
    }

    private String technician(Req r, JSONObject l) {
        return str(l.get("personnelId")).isBlank() ? r.staffId() : l.getString("personnelId");
    }

    /**
     * A purchase: each line buys useNum uses (or pieces) buyNum times at its price; it must be paid in full, after
     * the voucher, by the pay modes given. Paid from a balance, it is a balance purchase. A project or course card
     * bought becomes an item, a stored-value card a balance.
     */
    private Object buy(Req r) {
        JSONObject c = customer(r);
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject l : r.list("commodityList").toJavaList(JSONObject.class)) {
            JSONObject commodity = mine(r, db.one("commodities", "commodityId", l.get("commodityId")), "项目不存在");
            int uses = l.getIntValue("useNum"), times = l.containsKey("buyNum") ? l.getIntValue("buyNum") : 1;
            if (uses <= 0 || times <= 0) throw refuse("请输入有效次数");
            JSONObject line = one("commodityId", commodity.get("commodityId"));
            line.put("name", commodity.get("name"));
            line.put("personnelId", Integer.valueOf(technician(r, l)));
            line.put("price", money(num(l.get("price")).multiply(BigDecimal.valueOf((long) uses * times))));
            line.put("buyNum", times);
            line.put("useNum", uses);
            lines.add(line);
        }
        if (lines.isEmpty()) throw refuse("请选择购买项目");
        BigDecimal total = sum(lines, "price"), off = BigDecimal.ZERO;
        if (r.i("voucherId", 0) != 0) {
            JSONObject v = usable(r, total).stream().filter(x -> eq(x.get("voucherId"), r.s("voucherId"))).findFirst()
                    .orElseThrow(() -> refuse("该优惠券不可用"));
            off = num(v.get("price"));
        }
        List<JSONObject> paid = new ArrayList<>();
        boolean fromBalance = false;
        for (JSONObject p : r.list("paymentModeList").toJavaList(JSONObject.class)) {
            JSONObject mode = db.one("payModes", "value", p.get("value"));
            if (mode == null) throw refuse("支付方式不存在");
            JSONObject pay = one("value", mode.get("value"));
            pay.put("label", mode.get("label"));
            pay.put("price", money(num(p.get("price"))));
            if (!str(p.get("id")).isBlank()) {
                JSONObject b = db.where("balances", "customerId", c.get("customerId")).stream().filter(x -> eq(x.get("customerBalanceId"), p.get("id")))
                        .findFirst().orElseThrow(() -> refuse("储值卡不存在"));
                if (balanceLeft(b).compareTo(num(p.get("price"))) < 0) throw refuse("余额不足");
                pay.put("id", b.get("customerBalanceId"));
                fromBalance = true;
            }
            paid.add(pay);
        }
        if (sum(paid, "price").compareTo(total.subtract(off)) != 0) throw refuse("支付金额与应付金额不符");
        JSONObject o = newOrder(r, c, fromBalance ? 4 : 1, lines);
        o.put("totalPrice", money(total));
        o.put("paymentModeList", paid);
        if (off.signum() > 0) {
            o.put("voucherId", r.i("voucherId", 0));
            o.put("voucherPrice", money(off));
        }
        db.add("orders", "orderId", o);
        for (JSONObject l : lines) {
            int type = db.one("commodities", "commodityId", l.get("commodityId")).getIntValue("type");
            JSONObject got = one("shopId", c.get("shopId"));
            got.put("customerId", c.get("customerId"));
            got.put("orderId", o.get("orderId"));
            got.put("createDate", o.get("expenseDate"));
            if (type == 1 || type == 4) {
                got.put("commodityId", l.get("commodityId"));
                got.put("name", l.get("name"));
                got.put("useType", 0);
                got.put("totalNum", l.getIntValue("useNum") * l.getIntValue("buyNum"));
                got.put("useTimeDate", "");
                db.add("items", "customerExpenseId", got);
            } else if (type == 3) {
                got.put("commodityName", l.get("name"));
                got.put("totalBalance", l.get("price"));
                db.add("balances", "customerBalanceId", got);
            }
        }
        JSONObject out = one("orderId", o.getString("orderId"));
        out.put("qrPath", "");
        r.desc = "购买成功";
        return out;
    }

    /**
     * A use, signed by the member: each line uses an item of the member's (the one named, else the newest of that
     * commodity with uses left), which must have the uses left unless it is unlimited.
     */
    private Object use(Req r) {
        JSONObject c = customer(r);
        if (!r.has("voucherPath")) throw refuse("请会员签名确认");
        List<JSONObject> lines = new ArrayList<>();
        java.util.Map<Object, Integer> taking = new java.util.HashMap<>();
        for (JSONObject l : r.list("commodityList").toJavaList(JSONObject.class)) {
            int n = l.getIntValue("useNum");
            if (n <= 0) throw refuse("请输入有效次数");
            JSONObject item = !str(l.get("customerExpenseId")).isBlank()
                    ? items(c).stream().filter(i -> eq(i.get("customerExpenseId"), l.get("customerExpenseId"))).findFirst().orElseThrow(() -> refuse("项目不存在"))
                    : items(c).stream().filter(i -> eq(i.get("commodityId"), l.get("commodityId")) && (i.getIntValue("useType") == 1
                            || left(i) - taking.getOrDefault(i.get("customerExpenseId"), 0) >= n)).findFirst().orElse(null);
            JSONObject commodity = mine(r, db.one("commodities", "commodityId", item == null ? l.get("commodityId") : item.get("commodityId")), "项目不存在");
            JSONObject line = one("commodityId", commodity.get("commodityId"));
            line.put("name", item == null ? commodity.get("name") : item.get("name"));
            line.put("personnelId", Integer.valueOf(technician(r, l)));
            line.put("useNum", n);
            if (item != null) {
                int before = taking.getOrDefault(item.get("customerExpenseId"), 0);
                if (item.getIntValue("useType") != 1 && left(item) - before < n) throw refuse(item.get("name") + "剩余次数不足");
                taking.put(item.get("customerExpenseId"), before + n);
                line.put("customerExpenseId", item.get("customerExpenseId"));
            }
            lines.add(line);
        }
        if (lines.isEmpty()) throw refuse("请选择消耗项目");
        JSONObject o = newOrder(r, c, 2, lines);
        o.put("voucherPath", r.s("voucherPath"));
        db.add("orders", "orderId", o);
        JSONObject out = one("orderId", o.getString("orderId"));
        out.put("qrPath", "");
        r.desc = "消耗成功";
        return out;
    }
}
