// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Req;

/** Clocking in and out (range check, punches, a day's punches, the month's days and summary, the shop's rule and shifts), and the advice box. */
final class Attendance {
    private static final String ATT = "/ymhy/webService/personnel/biz/attendance/";
    private static final String[] LABELS = {"未打卡", "正常", "迟到", "早退"};
    /** The month summary's rows by type; the statistics tab shows types 0, 3 and 7. */
    private static final String[] COLLECT = {"出勤天数", "休息天数", "早退次数", "迟到次数", "缺卡次数", "旷工天数", "平均工时(小时)", "工时(小时)"};
    private final StubServer s;
    private final Db db;

    Attendance(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(ATT + "selectRangeStatus", this::range);
        s.on(ATT + "addAttendanceRecord", this::punch);
        s.on(ATT + "selectAttendanceDetail", this::detail);
        s.on(ATT + "selectAttendanceSetDetail", this::rule);
        s.on(ATT + "selectAttendanceStatisticsList", r -> month(r).stream().peek(d -> d.remove("record")).toList());
        s.on(ATT + "selectAttendanceCollect", this::collect);
        s.on(ATT + "selectWorkdTimeList", r -> db.where("workTimes", "shopId", r.shopId()));
        s.on("/umer/webService/common/feedback", this::feedback);
    }

    private JSONObject rule(Req r) {
        JSONObject rule = db.one("attendanceRules", "shopId", r.shopId());
        if (rule == null) throw refuse("本店尚未设置考勤规则");
        return rule;
    }

    private boolean inRange(Req r) {
        if (!r.has("latitude") || !r.has("longitude")) throw refuse("未获取到定位，请开启定位后重试");
        JSONObject rule = rule(r);
        double lat1 = Math.toRadians(Double.parseDouble(r.s("latitude"))), lat2 = Math.toRadians(rule.getDoubleValue("latitude"));
        double dLng = Math.toRadians(Double.parseDouble(r.s("longitude")) - rule.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= rule.getDoubleValue("range");
    }

    private Object range(Req r) {
        boolean in = inRange(r);
        r.desc = in ? "已进入考勤范围" : "不在考勤范围内";
        JSONObject out = new JSONObject();
        out.put("approveStatus", in ? 1 : 0);
        return out;
    }

    private JSONObject record(Req r, String day) {
        return db.where("attendance", "personnelId", r.staffId()).stream().filter(a -> eq(a.get("dayTime"), day)).findFirst().orElse(null);
    }

    /** The shift of that name, else the shop's first. */
    private JSONObject shift(Req r, Object name) {
        return db.where("workTimes", "shopId", r.shopId()).stream().filter(w -> eq(w.get("name"), name)).findFirst()
                .orElseGet(() -> db.where("workTimes", "shopId", r.shopId()).stream().findFirst().orElseThrow(() -> refuse("本店尚未设置班次")));
    }

    /** The shift a punch record was made on. */
    private JSONObject shiftOf(Req r, JSONObject a) {
        JSONObject w = a == null ? null : db.one("workTimes", "workTimeId", a.get("workTimeId"));
        return shift(r, w == null ? "" : w.get("name"));
    }

    /** 1 on time, 2 in after the shift starts, 3 out before it ends; time is "yyyy-MM-dd HH:mm:ss". */
    private static int type(String time, JSONObject shift, boolean start) {
        String hm = time.substring(11, 16);
        if (start) return hm.compareTo(shift.getString("startWorkTime")) <= 0 ? 1 : 2;
        return hm.compareTo(shift.getString("endWorkTime")) >= 0 ? 1 : 3;
    }

    private Object punch(Req r) {
        if (!inRange(r)) throw refuse("不在考勤范围内，无法打卡");
        String now = Db.now(), address = rule(r).getString("workAddress");
        JSONObject a = record(r, Db.today());
        if (a == null) {
            JSONObject shift = shift(r, r.s("workTimeName"));
            a = new JSONObject();
            a.put("shopId", r.staff.get("shopId"));
            a.put("personnelId", r.staff.get("personnelId"));
            a.put("dayTime", Db.today());
            a.put("workTimeId", shift.get("workTimeId"));
            a.put("startTime", now);
            a.put("endTime", "");
            a.put("startAddress", address);
            a.put("endAddress", "");
            a.put("startType", type(now, shift, true));
            a.put("endType", 0);
            a.put("approveStatus", 0);
            db.add("attendance", "attendanceId", a);
            r.desc = "上班打卡成功";
        } else {
            a.put("endTime", now);
            a.put("endAddress", address);
            a.put("endType", type(now, shiftOf(r, a), false));
            a.put("approveStatus", 1);
            r.desc = "下班打卡成功";
        }
        return null;
    }

    private Object detail(Req r) {
        JSONObject a = record(r, r.has("dayTime") ? r.s("dayTime") : Db.today());
        JSONObject shift = shiftOf(r, a), out = new JSONObject();
        out.put("workTimeId", shift.get("workTimeId"));
        out.put("workTimeName", shift.get("name"));
        out.put("startWorkTime", shift.get("startWorkTime"));
        out.put("endWorkTime", shift.get("endWorkTime"));
        int num = 0;
        if (a != null) {
            out.put("id", a.get("attendanceId"));
            out.put("approveStatus", a.get("approveStatus"));
            for (String side : new String[]{"start", "end"}) {
                String time = str(a.get(side + "Time"));
                if (time.isEmpty()) continue;
                num++;
                int type = type(time, shift, side.equals("start"));
                out.put(side + "Time", time.substring(11, 16));
                out.put(side + "Address", a.get(side + "Address"));
                out.put(side + "Type", type);
                out.put(side + "TypeLabel", LABELS[type]);
            }
            if (num == 2) out.put("duration", hours(minutes(a)));
        }
        out.put("recordNum", num);
        return out;
    }

    /** Minutes from clocking in to clocking out; 0 while the day has no clock-out. */
    private static long minutes(JSONObject a) {
        if (str(a.get("endTime")).isEmpty()) return 0;
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return Duration.between(LocalDateTime.parse(a.getString("startTime"), f), LocalDateTime.parse(a.getString("endTime"), f)).toMinutes();
    }

    private static String hours(long minutes) { return String.format(Locale.ROOT, "%.1f", minutes / 60.0); }

    /**
     * The days of monthTime up to today, from the staff's first punch on: dayTime, approveStatus (1 in and out on
     * time; 0 late, early, a punch missing, or absent on a workday before today; 2 a rest day without punches) and
     * the day's record. A workday of today without punches is not decided yet and left out.
     */
    private List<JSONObject> month(Req r) {
        YearMonth month = YearMonth.parse(r.has("monthTime") ? r.s("monthTime") : Db.month());
        String first = db.where("attendance", "personnelId", r.staffId()).stream().map(a -> a.getString("dayTime"))
                .min(String::compareTo).orElse(Db.today()), workDays = str(rule(r).get("workDays"));
        List<JSONObject> out = new ArrayList<>();
        for (LocalDate d = month.atDay(1); d.getMonthValue() == month.getMonthValue() && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            String day = d.toString();
            JSONObject a = record(r, day), o = new JSONObject();
            boolean rest = !workDays.contains(String.valueOf(d.getDayOfWeek().getValue()));
            if (a == null && (day.compareTo(first) < 0 || !rest && day.equals(Db.today()))) continue;
            boolean onTime = a != null && !str(a.get("endTime")).isEmpty() && type(a.getString("startTime"), shiftOf(r, a), true) == 1
                    && type(a.getString("endTime"), shiftOf(r, a), false) == 1;
            o.put("dayTime", day);
            o.put("approveStatus", a == null ? (rest ? 2 : 0) : onTime ? 1 : 0);
            o.put("record", a);
            out.add(o);
        }
        return out;
    }

    private Object collect(Req r) {
        int[] n = new int[6];
        int done = 0;
        long minutes = 0;
        for (JSONObject d : month(r)) {
            JSONObject a = d.getJSONObject("record");
            if (a == null) {
                n[d.getIntValue("approveStatus") == 2 ? 1 : 5]++;
                continue;
            }
            JSONObject shift = shiftOf(r, a);
            boolean out = !str(a.get("endTime")).isEmpty();
            n[0]++;
            if (out && type(a.getString("endTime"), shift, false) == 3) n[2]++;
            if (type(a.getString("startTime"), shift, true) == 2) n[3]++;
            if (!out && !d.getString("dayTime").equals(Db.today())) n[4]++;
            if (out) done++;
            minutes += minutes(a);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int type = 0; type < COLLECT.length; type++) {
            JSONObject row = new JSONObject();
            row.put("type", type);
            row.put("typeLabel", COLLECT[type]);
            row.put("value", type < 6 ? String.valueOf(n[type]) : hours(type == 7 ? minutes : done == 0 ? 0 : minutes / done));
            rows.add(row);
        }
        return rows;
    }

    private Object feedback(Req r) {
        if (!r.has("content")) throw refuse("请输入反馈内容");
        JSONObject f = new JSONObject();
        for (String k : new String[]{"userType", "userId", "phone", "name", "content"}) f.put(k, r.s(k));
        f.put("createDate", Db.now());
        db.add("feedback", "feedbackId", f);
        r.desc = "提交成功，感谢您的反馈";
        return null;
    }
}
