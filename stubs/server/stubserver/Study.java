// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * The study tab and the task tab. Study: shop notices; programas (series of lessons in chapters) with their media,
 * each staff member's play progress, subscriptions and purchase orders. A programa is open to its subscribers, a
 * lesson marked ifFree to everyone; subscribing to a free programa takes effect at once, a paid one gets an unpaid
 * order for WeChat Pay or Alipay, which this stand-in cannot collect. A lesson's audio is a tone of its length made
 * at start, its video a file in media/ beside the seed. Likes and collects of the shared follow-ups and customer
 * notes are the staff ids in a record's likedBy and collectedBy. Tasks: a mission shows the staff member's record of
 * today (daily), this month (monthly) or any (limited); submitted and approved records earn points.
 */
final class Study {
    private static final String STUDY = "/ymhy/webService/personnel/biz/study/", MISSION = "/ymhy/webService/personnel/biz/mission/",
            CUSTOMER = "/ymhy/webService/personnel/biz/customer/";
    private final StubServer s;
    private final Db db;

    Study(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(STUDY + "selectShopInformList", r -> Db.page(newest(db.where("notices", "shopId", r.shopId())), r));
        s.on(STUDY + "selectCourseList", this::courses);
        s.on(STUDY + "selectCourseDetail", r -> lesson(lesson(r), r));
        s.on(STUDY + "selectProgramaDetail", this::programa);
        s.on(STUDY + "selectCourseTagList", this::chapters);
        s.on(STUDY + "getFilePath", this::media);
        s.on(STUDY + "coursePlayRecord", this::played);
        s.on(STUDY + "appSubmitPay", this::subscribe);
        s.on(STUDY + "selectSubscriptionList", this::subscriptions);
        s.on(CUSTOMER + "likeCustomerTailRecord", r -> mark(r, "tailRecords", "customerTailRecordId", "likedBy"));
        s.on(CUSTOMER + "collectCustomerTailRecord", r -> mark(r, "tailRecords", "customerTailRecordId", "collectedBy"));
        s.on(CUSTOMER + "likeCustomerRemark", r -> mark(r, "customerRemarks", "customerRemarkId", "likedBy"));
        s.on(CUSTOMER + "collectCustomerRemark", r -> mark(r, "customerRemarks", "customerRemarkId", "collectedBy"));
        s.on(MISSION + "selectPersonnelMissionList", this::missions);
        s.on(MISSION + "selectMissionIntegral", this::integral);
        s.on(MISSION + "addMissionRecord", this::submit);
        s.on(MISSION + "deleteMissionRecord", this::withdraw);
        s.on(MISSION + "selectMissionRecordList", this::records);
        Path media = Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")).resolveSibling("media");
        for (JSONObject c : db.all("courses")) {
            if (!str(c.get("audio")).isEmpty()) s.store(c.getString("audio"), "audio/wav", tone(c.getIntValue("fileDuration")));
            try {
                if (!str(c.get("video")).isEmpty()) s.store(c.getString("video"), "video/mp4", Files.readAllBytes(media.resolve(Path.of(c.getString("video")).getFileName())));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A soft 440 Hz tone of the given length: 8 kHz, 8-bit mono WAV. */
    private static byte[] tone(int seconds) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 24 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        return rows.stream().sorted(Comparator.comparing((JSONObject o) -> str(o.get("createDate"))).reversed()).collect(Collectors.toList());
    }

    private List<JSONObject> lessons(Object programaId) {
        return db.where("courses", "programaId", programaId).stream().sorted(Comparator.comparing((JSONObject c) -> c.getIntValue("tagId"))
                .thenComparing(c -> c.getIntValue("courseId"))).collect(Collectors.toList());
    }

    private boolean member(Object programaId, Req r) {
        return db.where("subscriptions", "programaId", programaId).stream().anyMatch(x -> eq(x.get("personnelId"), r.staffId()));
    }

    private JSONObject programa(Object programaId) {
        JSONObject p = db.one("programas", "programaId", programaId);
        if (p == null) throw refuse("该栏目不存在");
        return p;
    }

    private JSONObject lesson(Req r) {
        JSONObject c = db.one("courses", "courseId", r.s("courseId"));
        if (c == null) throw refuse("该课程不存在");
        return c;
    }

    private JSONObject open(Req r) {
        JSONObject c = lesson(r);
        if (c.getIntValue("ifFree") != 1 && !member(c.get("programaId"), r)) throw refuse("请先订阅该课程");
        return c;
    }

    private static boolean free(JSONObject p) {
        return Db.num(p.get("price")).signum() == 0;
    }

    private JSONObject mine(Object courseId, Req r) {
        return db.where("playRecords", "courseId", courseId).stream().filter(x -> eq(x.get("personnelId"), r.staffId())).findFirst().orElse(null);
    }

    /** A programa's lesson count, plays, subscribers and whether I subscribed (memberStauts 1). */
    private JSONObject counts(Object programaId, Req r) {
        JSONObject v = new JSONObject(true);
        v.put("courseNum", lessons(programaId).size());
        v.put("playNum", db.where("playRecords", "programaId", programaId).size());
        v.put("subscriptionNum", db.where("subscriptions", "programaId", programaId).size());
        v.put("memberStauts", member(programaId, r) ? 1 : 0);
        return v;
    }

    /** A lesson as the course screens read it (CourseBean), with its programa's title, prices, text and author. */
    private JSONObject lesson(JSONObject c, Req r) {
        JSONObject p = programa(c.get("programaId")), v = c.clone();
        for (String k : new String[]{"Title", "Price", "OriginalPrice", "Content"}) v.put("programa" + k, p.get(k.toLowerCase().charAt(0) + k.substring(1)));
        for (String k : new String[]{"intoroduce", "picPath", "ifNewest", "authorName", "authorIntoroduce", "authorHeader"}) v.put(k, p.get(k));
        v.put("updateDate", c.get("createDate"));
        v.putAll(counts(p.get("programaId"), r));
        v.put("programaSubscriptionNum", v.remove("subscriptionNum"));
        return v;
    }

    /** One row per programa of the level whose title or a lesson's title holds the keywords; it opens the first lesson. */
    private Object courses(Req r) {
        String words = r.s("keywords").trim();
        List<JSONObject> found = newest(db.all("programas").stream()
                .filter(p -> (!r.has("courseLevel") || eq(p.get("courseLevel"), r.s("courseLevel"))) && !lessons(p.get("programaId")).isEmpty()
                        && (str(p.get("title")).contains(words) || lessons(p.get("programaId")).stream().anyMatch(c -> str(c.get("title")).contains(words))))
                .collect(Collectors.toList()));
        return Db.page(found, r).stream().map(p -> {
            JSONObject v = lesson(lessons(p.get("programaId")).get(0), r);
            v.put("title", p.get("title"));
            v.put("ifFree", free(p) ? 1 : 0);
            v.put("createDate", p.get("createDate"));
            return v;
        }).collect(Collectors.toList());
    }

    private Object programa(Req r) {
        JSONObject p = programa(r.s("programaId")), v = p.clone();
        v.put("id", p.get("programaId"));
        v.put("author", p.get("authorName"));
        v.put("programaIntoroduce", p.get("intoroduce"));
        v.put("programaPrice", p.get("price"));
        v.putAll(counts(p.get("programaId"), r));
        v.put("classNum", v.get("courseNum"));
        v.put("programaPayStatus", v.get("memberStauts"));
        return v;
    }

    /** The programa's chapters with their lessons and my progress in each (studySchedule 0 not begun, 1 begun, 2 done). */
    private Object chapters(Req r) {
        programa(r.s("programaId"));
        return db.where("courseTags", "programaId", r.s("programaId")).stream().sorted(Comparator.comparing(t -> t.getIntValue("tagId"))).map(t -> {
            JSONObject v = t.clone();
            JSONArray list = new JSONArray();
            for (JSONObject c : lessons(t.get("programaId"))) {
                if (!eq(c.get("tagId"), t.get("tagId"))) continue;
                JSONObject rec = mine(c.get("courseId"), r), l = new JSONObject(true);
                int length = c.getIntValue("fileDuration"), at = rec == null ? 0 : rec.getIntValue("playDuration");
                for (String k : new String[]{"courseId", "title", "ifFree", "fileDuration"}) l.put(k, c.get(k));
                l.put("fileTime", String.format("%02d:%02d", length / 60, length % 60));
                l.put("playDuration", at);
                l.put("studySchedule", rec == null ? 0 : at + 20 >= length ? 2 : 1);
                list.add(l);
            }
            v.put("courseNum", list.size());
            v.put("palyNum", list.stream().filter(l -> ((JSONObject) l).getIntValue("studySchedule") > 0).count());
            v.put("courseList", list);
            return v;
        }).collect(Collectors.toList());
    }

    /** fileType 1 the lesson's audio, 2 its video: an address to play, empty when it has none. */
    private Object media(Req r) {
        String path = str(open(r).get(r.i("fileType", 1) == 2 ? "video" : "audio"));
        JSONObject o = new JSONObject();
        o.put("filePath", path.isEmpty() ? "" : r.host() + path);
        return o;
    }

    /** Keeps my latest position (seconds) in the lesson, from which it plays on next time. */
    private Object played(Req r) {
        JSONObject c = open(r);
        int at = r.i("schedule", -1);
        if (at < 0) throw refuse("播放进度有误");
        JSONObject rec = mine(c.get("courseId"), r);
        if (rec == null) {
            rec = new JSONObject(true);
            for (String k : new String[]{"programaId", "tagId", "courseId"}) rec.put(k, c.get(k));
            rec.put("personnelId", r.staff.get("personnelId"));
            db.add("playRecords", "playRecordId", rec);
        }
        rec.put("playDuration", Math.min(at, c.getIntValue("fileDuration")));
        rec.put("updateDate", Db.now());
        r.desc = "播放进度已保存";
        return null;
    }

    private Object subscribe(Req r) {
        JSONObject p = programa(r.s("programaId"));
        if (member(p.get("programaId"), r)) throw refuse("您已订阅该栏目");
        if (free(p)) {
            JSONObject x = new JSONObject(true);
            x.put("personnelId", r.staff.get("personnelId"));
            x.put("programaId", p.get("programaId"));
            x.put("createDate", Db.now());
            db.add("subscriptions", "subscriptionId", x);
            r.desc = "订阅成功";
            return null;
        }
        String mode = r.s("paymentMode");
        if (!mode.equals("wechat") && !mode.equals("alipay")) throw refuse("请选择支付方式");
        JSONObject order = new JSONObject(true);
        order.put("orderNo", UUID.randomUUID().toString().replace("-", ""));
        order.put("personnelId", r.staff.get("personnelId"));
        order.put("programaId", p.get("programaId"));
        order.put("paymentMode", mode);
        order.put("price", p.get("price"));
        order.put("payStatus", 0);
        order.put("createDate", Db.now());
        db.add("payOrders", "payOrderId", order);
        r.desc = "订单已生成，请完成支付";
        JSONObject pay = new JSONObject(true);
        if (mode.equals("alipay")) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", order.get("orderNo"));
            biz.put("total_amount", p.get("price"));
            biz.put("subject", p.get("title"));
            // The order string carries only method, timestamp and biz_content. Alipay's app-pay
            // order string also carries app_id, charset, sign_type, version and a sign over the
            // fields.
            pay.put("alipayResult", "method=alipay.trade.app.pay&timestamp=" + URLEncoder.encode(Db.now(), StandardCharsets.UTF_8)
                    + "&biz_content=" + URLEncoder.encode(JSON.toJSONString(biz), StandardCharsets.UTF_8));
            return pay;
        }
        pay.put("appid", "WECHAT_APP_ID");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("packAge", "Sign=WXPay");
        pay.put("partnerid", "shop" + r.shopId());
        pay.put("prepayid", "wx" + order.get("orderNo"));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The MD5 is taken over these six fields alone. WeChat Pay's MD5 signing instead appends
        // &key= and the merchant's API key to the sorted fields before hashing.
        String signed = "appid=" + pay.get("appid") + "&noncestr=" + pay.get("noncestr") + "&package=Sign=WXPay&partnerid=" + pay.get("partnerid")
                + "&prepayid=" + pay.get("prepayid") + "&timestamp=" + pay.get("timestamp");
        try {
            pay.put("sign", HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return pay;
    }

    private Object subscriptions(Req r) {
        List<JSONObject> mine = newest(db.where("subscriptions", "personnelId", r.staffId()));
        return Db.page(mine, r).stream().map(x -> {
            JSONObject p = programa(x.get("programaId")), v = new JSONObject(true);
            v.put("programaId", p.get("programaId"));
            v.put("programaTitle", p.get("title"));
            v.put("picPath", p.get("picPath"));
            v.put("playNum", db.where("playRecords", "programaId", p.get("programaId")).size());
            v.put("courseNum", lessons(p.get("programaId")).size());
            return v;
        }).collect(Collectors.toList());
    }

    /** approveStatus 1 adds me to the record's likes or collects, 0 takes me out. */
    private Object mark(Req r, String table, String idKey, String key) {
        JSONObject x = db.one(table, idKey, r.s(idKey));
        if (x == null || !eq(x.get("shopId"), r.shopId())) throw refuse("该记录不存在");
        JSONArray ids = x.containsKey(key) ? x.getJSONArray(key) : new JSONArray();
        ids.removeIf(id -> eq(id, r.staffId()));
        if (r.i("approveStatus", 0) == 1) ids.add(r.staff.get("personnelId"));
        x.put(key, ids);
        r.desc = r.i("approveStatus", 0) == 1 ? (key.equals("likedBy") ? "已点赞" : "已收藏") : (key.equals("likedBy") ? "已取消点赞" : "已取消收藏");
        return null;
    }

    private JSONObject record(JSONObject mission, String staffId) {
        int type = mission.getIntValue("type");
        String period = type == 1 ? Db.today() : type == 2 ? Db.month() : "";
        return db.where("missionRecords", "missionId", mission.get("missionId")).stream()
                .filter(x -> eq(x.get("personnelId"), staffId) && str(x.get("createDate")).startsWith(period)).reduce((a, b) -> b).orElse(null);
    }

    private Object missions(Req r) {
        return db.where("missions", "shopId", r.shopId()).stream().filter(m -> !r.has("type") || eq(m.get("type"), r.s("type"))).map(m -> {
            JSONObject v = m.clone(), rec = record(m, r.staffId());
            v.put("missionRecordId", rec == null ? null : rec.get("missionRecordId"));
            v.put("recordNum", rec == null ? 0 : rec.getIntValue("totalNum"));
            v.put("approveStatus", rec == null ? 0 : rec.getIntValue("approveStatus"));
            v.put("missionRecordRemark", rec == null ? null : rec.get("remark"));
            return v;
        }).collect(Collectors.toList());
    }

    private Object integral(Req r) {
        int sum = 0;
        for (JSONObject x : db.where("missionRecords", "personnelId", r.staffId())) {
            JSONObject m = db.one("missions", "missionId", x.get("missionId"));
            int status = x.getIntValue("approveStatus");
            if (m != null && (status == 1 || status == 2) && str(x.get("createDate")).startsWith(Db.month())) sum += m.getIntValue("integral");
        }
        JSONObject o = new JSONObject();
        o.put("integral", sum);
        return o;
    }

    /** A completion of the mission for its period, waiting for review (approveStatus 1); one a period unless rejected. */
    private Object submit(Req r) {
        JSONObject m = db.one("missions", "missionId", r.s("missionId"));
        if (m == null || !eq(m.get("shopId"), r.shopId())) throw refuse("该任务不存在");
        if (r.s("content").isBlank()) throw refuse("请输入内容");
        if (r.i("totalNum", 0) < 1) throw refuse("请输入任务完成数");
        if (m.getIntValue("type") == 3 && (Db.today().compareTo(str(m.get("startDate"))) < 0 || Db.today().compareTo(str(m.get("endDate"))) > 0)) {
            throw refuse("不在任务时间内");
        }
        JSONObject last = record(m, r.staffId());
        if (last != null && last.getIntValue("approveStatus") != 3) throw refuse("本期任务已提交");
        JSONObject x = new JSONObject(true);
        x.put("missionId", m.get("missionId"));
        x.put("personnelId", r.staff.get("personnelId"));
        x.put("content", r.s("content"));
        x.put("totalNum", r.i("totalNum", 0));
        x.put("recordFileList", r.list("recordFileList"));
        x.put("approveStatus", 1);
        x.put("remark", "");
        x.put("createDate", Db.now());
        x.put("updateDate", Db.now());
        db.add("missionRecords", "missionRecordId", x);
        r.desc = "提交成功，等待审核";
        return null;
    }

    private Object withdraw(Req r) {
        JSONObject x = db.one("missionRecords", "missionRecordId", r.s("missionRecordId"));
        if (x == null || !eq(x.get("personnelId"), r.staffId())) throw refuse("该记录不存在");
        if (x.getIntValue("approveStatus") != 1) throw refuse("已审核的记录不能撤销");
        db.all("missionRecords").remove(x);
        r.desc = "已撤销";
        return null;
    }

    private Object records(Req r) {
        List<JSONObject> mine = newest(db.where("missionRecords", "missionId", r.s("missionId")).stream()
                .filter(x -> eq(x.get("personnelId"), r.staffId())).collect(Collectors.toList()));
        return Db.page(mine, r).stream().map(x -> {
            JSONObject v = x.clone();
            v.put("personnelName", r.staff.get("name"));
            return v;
        }).collect(Collectors.toList());
    }
}
