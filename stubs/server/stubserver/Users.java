// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/** Sign-in and the account calls of both generations, and the update check. */
final class Users {
    private static final String LIVE = "/ymhy/webService/personnel/biz/user/", OLD = "/umer/webService/personnel/sys/user/";
    private final StubServer s;
    private final Db db;
    private final Random random = new Random();

    Users(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.open(LIVE + "login", this::login);
        s.open(OLD + "login", this::oldLogin);
        s.open(LIVE + "register", this::register);
        s.open(OLD + "register", this::register);
        s.open("/ymhy/webService/common/authPhone", this::authPhone);
        s.open("/umer/webService/common/authPhone", this::authPhone);
        s.open(LIVE + "updatePassword", this::updatePassword);
        s.open("/umer/webService/common/findPassword", this::updatePassword);
        s.on(LIVE + "deletePersonnel", this::deletePersonnel);
        s.on(LIVE + "updatePersonnel", this::updatePersonnel);
        s.on("/umer/webService/personnel/biz/comment/commentList", this::comments);
        s.open("/ymhy/webService/common/version/versionRenewal", this::version);
        s.open("/umer/webService/common/version/versionRenewal", this::version);
    }

    static String sent(String typed) throws NoSuchAlgorithmException {
        if (typed.matches("[0-9a-f]{32}")) return typed;
        byte[] d = MessageDigest.getInstance("MD5").digest(typed.getBytes(StandardCharsets.UTF_8));
        String hex = String.format("%032x", new BigInteger(1, d));
        return hex.substring(2) + hex.substring(0, 2);
    }

    private JSONObject staff(String phone) {
        return db.where("personnel", "phone", phone).stream().filter(p -> p.getIntValue("deleted") == 0).findFirst().orElse(null);
    }

    private JSONObject check(Req r) {
        if (!r.has("phone")) throw refuse("请输入手机号码");
        if (!r.has("password")) throw refuse("请输入密码");
        JSONObject p = staff(r.s("phone"));
        if (p == null) throw refuse(db.one("personnel", "phone", r.s("phone")) == null ? "该手机号未注册" : "该账号已注销");
        if (!r.s("password").equals(p.getString("password"))) throw refuse("密码错误，请重新输入");
        r.newToken = s.signIn(p);
        r.desc = "登录成功";
        return p;
    }

    private String shopName(JSONObject p) {
        JSONObject shop = db.one("shops", "shopId", p.get("shopId"));
        return shop == null ? "" : shop.getString("shopName");
    }

    private Object login(Req r) {
        JSONObject p = check(r), u = new JSONObject();
        for (String k : new String[]{"personnelId", "shopId", "name", "phone", "header"}) u.put(k, p.get(k));
        u.put("shopName", shopName(p));
        u.put("token", r.newToken);
        return u;
    }

    private Object oldLogin(Req r) {
        JSONObject p = check(r), u = new JSONObject();
        for (String k : new String[]{"shopId", "name", "header", "level"}) u.put(k, p.get(k));
        u.put("id", p.get("personnelId"));
        u.put("shopName", shopName(p));
        JSONObject shop = db.one("shops", "shopId", p.get("shopId"));
        u.put("shopHeader", shop == null ? "" : shop.getString("header"));
        u.put("auth", p.getString("auth"));
        u.put("orderCount", Home.handwork(db, p.getString("personnelId"), ""));
        u.put("token", r.newToken);
        return u;
    }

    private void code(Req r) {
        if (!r.has("authCode") || !r.s("authCode").equals(s.codes.get(r.s("phone")))) throw refuse("验证码错误，请重新获取");
        s.codes.remove(r.s("phone"));
    }

    private Object authPhone(Req r) {
        if (!r.has("phone")) throw refuse("请输入手机号码");
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.codes.put(r.s("phone"), code);
        System.out.println("stand-in server: code for " + r.s("phone") + " is " + code);
        r.desc = "验证码已发送：" + code;
        return null;
    }

    private Object register(Req r) throws Exception {
        if (!r.has("password")) throw refuse("请输入密码");
        code(r);
        if (staff(r.s("phone")) != null) throw refuse("该手机号已注册");
        JSONObject p = new JSONObject();
        p.put("phone", r.s("phone"));
        p.put("password", sent(r.s("password")));
        p.put("name", "");
        p.put("header", "");
        p.put("auth", "3");
        db.add("personnel", "personnelId", p);
        r.desc = "注册成功";
        return null;
    }

    private Object updatePassword(Req r) throws Exception {
        JSONObject p = staff(r.s("phone"));
        if (p == null) throw refuse("该手机号未注册");
        code(r);
        String typed = r.has("newPassword") ? r.s("newPassword") : r.s("password");
        if (typed.isBlank()) throw refuse("请输入新密码");
        p.put("password", sent(typed));
        r.desc = "密码修改成功";
        return null;
    }

    private Object deletePersonnel(Req r) {
        if (!Db.eq(r.s("personnelId"), r.staffId())) throw refuse("只能注销本人的账号");
        r.staff.put("deleted", 1);
        s.tokens.values().removeIf(id -> id == r.staff.getIntValue("personnelId"));
        r.desc = "账号已注销";
        return null;
    }

    private Object updatePersonnel(Req r) {
        if (r.files("files").isEmpty()) throw refuse("请选择头像图片");
        r.staff.put("header", s.saveFile(r.files("files").get(0)));
        r.desc = "头像修改成功";
        return null;
    }

    private Object version(Req r) {
        JSONObject v = db.one("versions", "os", r.has("os") ? r.s("os") : "android");
        if (v == null) return null;
        JSONObject out = new JSONObject();
        out.put("versionName", v.get("versionName"));
        out.put("updateLog", v.get("updateLog"));
        String url = v.getString("downurl");
        out.put("downurl", url.startsWith("/") ? r.host() + url : url);
        r.desc = "查询成功";
        return out;
    }

    private Object comments(Req r) {
        r.desc = "查询成功";
        return Db.cursor(db.where("comments", "personnelId", r.staffId()).stream()
                .filter(c -> !r.has("commentLevel") || Db.eq(c.get("commentLevel"), r.s("commentLevel"))).collect(Collectors.toList()), r, "createDate");
    }
}
