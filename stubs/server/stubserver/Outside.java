// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

/** The outside services, from the seeded regions and weather: the geocoder and the two weather services of the older home screen. */
final class Outside {
    private final StubServer s;
    private final Db db;

    Outside(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.open("/geocoder/v2/", this::geocoder);
        s.open("/xml.php", this::sina);
        s.open("/weather_mini", this::mini);
    }

    private static Raw json(Object o) {
        return new Raw(200, "application/json;charset=utf-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
    }

    static String bare(String name) { return name.length() > 2 ? name.replaceAll("[省市区县]$", "") : name; }

    /** The regions an address lies in, from the province down to the finest one its text names; empty when none. */
    static List<JSONObject> path(List<?> level, String address) {
        for (Object o : level) {
            JSONObject g = (JSONObject) o;
            List<JSONObject> deeper = path(g.containsKey("list") ? g.getJSONArray("list") : List.of(), address);
            if (!deeper.isEmpty() || address.contains(bare(g.getString("name")))) {
                List<JSONObject> out = new ArrayList<>(List.of(g));
                out.addAll(deeper);
                return out;
            }
        }
        return List.of();
    }

    private Object geocoder(Req r) {
        List<JSONObject> found = path(db.all("regions"), r.s("address"));
        JSONObject hit = found.isEmpty() ? null : found.get(found.size() - 1);
        JSONObject out = new JSONObject(true);
        out.put("status", hit == null ? 1 : 0);
        if (hit == null) out.put("msg", "无法解析该地址");
        else out.put("result", Map.of("location", Map.of("lng", hit.get("lng"), "lat", hit.get("lat")), "level", hit.get("name")));
        return json(out);
    }

    private JSONArray days(String city) {
        JSONObject w = db.all("weather").stream().filter(o -> bare(o.getString("city")).equals(bare(city.trim()))).findFirst().orElse(null);
        return w == null ? new JSONArray() : w.getJSONArray("days");
    }

    private Object sina(Req r) {
        String city = "", day = "0";
        for (String kv : String.valueOf(r.ex.getRequestURI().getRawQuery()).split("&")) {
            if (kv.startsWith("city=")) city = URLDecoder.decode(kv.substring(5), Charset.forName("GB2312"));
            if (kv.startsWith("day=")) day = kv.substring(4);
        }
        JSONArray days = days(city);
        int n = Integer.parseInt(day);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Profiles>");
        if (n < days.size()) {
            JSONObject d = days.getJSONObject(n);
            x.append("<Weather><city>").append(bare(city)).append("</city><status1>").append(d.get("type"))
                    .append("</status1><status2>").append(d.get("night")).append("</status2><figure1>").append(d.get("figure"))
                    .append("</figure1><figure2>").append(d.get("nightFigure")).append("</figure2><temperature1>").append(d.get("high"))
                    .append("</temperature1><temperature2>").append(d.get("low")).append("</temperature2><savedate_life>")
                    .append(LocalDate.now().plusDays(n)).append("</savedate_life></Weather>");
        }
        return new Raw(200, "text/xml;charset=utf-8", x.append("</Profiles>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object mini(Req r) {
        JSONArray days = days(r.s("city")), forecast = new JSONArray();
        for (int i = 0; i < days.size(); i++) {
            JSONObject d = days.getJSONObject(i), f = new JSONObject(true);
            LocalDate date = LocalDate.now().plusDays(i);
            f.put("date", date.getDayOfMonth() + "日" + date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
            f.put("type", d.get("type"));
            f.put("high", "高温 " + d.get("high") + "℃");
            f.put("low", "低温 " + d.get("low") + "℃");
            f.put("fengxiang", d.get("wind"));
            forecast.add(f);
        }
        JSONObject out = new JSONObject(true);
        out.put("status", days.isEmpty() ? 1002 : 1000);
        out.put("desc", days.isEmpty() ? "invilad-citykey" : "OK");
        if (!days.isEmpty()) out.put("data", new JSONObject(Map.of("city", bare(r.s("city")), "forecast", forecast)));
        return json(out);
    }
}
