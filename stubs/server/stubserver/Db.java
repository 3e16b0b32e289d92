// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The records: named tables of JSON rows, read from the seed file; "@-3d", "@0m", "1990@5d" are dates relative to today. */
final class Db {
    private static final Pattern REL = Pattern.compile("(\\d{4})?@(-?\\d+)([dm])(.*)", Pattern.DOTALL);
    private final Map<String, List<JSONObject>> tables = new HashMap<>();

    Db(Path seed) throws IOException {
        JSONObject o = JSON.parseObject(Files.readString(seed));
        for (String k : o.keySet()) {
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : o.getJSONArray(k)) rows.add((JSONObject) resolve(row));
            tables.put(k, rows);
        }
    }

    private static Object resolve(Object v) {
        if (v instanceof JSONObject o) o.replaceAll((k, x) -> resolve(x));
        if (v instanceof JSONArray a) a.replaceAll(Db::resolve);
        Matcher m = v instanceof String s ? REL.matcher(s) : null;
        if (m == null || !m.matches()) return v;
        int n = Integer.parseInt(m.group(2));
        String d = m.group(3).equals("d") ? LocalDate.now().plusDays(n).toString() : YearMonth.now().plusMonths(n).toString();
        return (m.group(1) == null ? d : m.group(1) + d.substring(4)) + m.group(4);
    }

    List<JSONObject> all(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    List<JSONObject> where(String table, String key, Object v) {
        return all(table).stream().filter(o -> eq(o.get(key), v)).collect(Collectors.toList());
    }

    JSONObject one(String table, String key, Object v) {
        return all(table).stream().filter(o -> eq(o.get(key), v)).findFirst().orElse(null);
    }

    /** The label of a dictionary entry of the type, empty when none has the value. */
    String label(String type, Object value) {
        return where("dictionary", "type", type).stream().filter(e -> eq(e.get("value"), value)).map(e -> e.getString("label")).findFirst().orElse("");
    }

    JSONObject add(String table, String idKey, JSONObject row) {
        row.put(idKey, all(table).stream().mapToInt(o -> o.getIntValue(idKey)).max().orElse(0) + 1);
        all(table).add(row);
        return row;
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static String today() { return LocalDate.now().toString(); }

    static String month() { return YearMonth.now().toString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static long days(String a, String b) {
        return ChronoUnit.DAYS.between(LocalDate.parse(a.substring(0, 10)), LocalDate.parse(b.substring(0, 10)));
    }

    static String str(Object v) { return v == null ? "" : String.valueOf(v); }

    static BigDecimal num(Object v) { return str(v).isBlank() ? BigDecimal.ZERO : new BigDecimal(str(v).trim()); }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** The older paging: "down" gives the newest pageSize rows, "up" the next ones strictly older than timestamp. */
    static List<JSONObject> cursor(List<JSONObject> all, StubServer.Req r, String dateKey) {
        boolean up = "up".equals(r.s("operationType")) && r.has("timestamp");
        return all.stream().sorted((a, b) -> Long.compare(b.getLongValue(dateKey), a.getLongValue(dateKey)))
                .filter(o -> !up || o.getLongValue(dateKey) < Long.parseLong(r.s("timestamp")))
                .limit(r.i("pageSize", 10)).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> all, StubServer.Req r) {
        if (!r.has("page")) return all;
        int size = r.i("pageSize", 10), from = Math.max(0, (r.i("page", 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
