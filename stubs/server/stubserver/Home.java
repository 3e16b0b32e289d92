package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Req;

/** The home screen's figures: performance, handwork, targets, the day's summary, follow-up counts. */
final class Home {
    private static final String DATA = "/ymhy/webService/personnel/biz/data/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;
    private final Db db;

    Home(StubServer s) {
        this.s = s;
        db = s.db;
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
        JSONObject t = db.where("targets", "personnelId", id).stream().filter(x -> eq(x.get("targetTime"), month))
                .reduce((a, b) -> b).orElse(new JSONObject());
        BigDecimal days = BigDecimal.valueOf(YearMonth.parse(month).lengthOfMonth());
        BigDecimal[] targets = {num(t.get("experienceOutPrice")).add(num(t.get("payOutPrice"))), num(t.get("handworkNum")), num(t.get("experienceOutNum"))};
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
            work += Duration.between(from, to).toMinutes();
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
