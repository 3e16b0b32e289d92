/*
 * Stands in for the app's own REST server, which cannot be had: both API generations (/ymhy/webService/...
 * of utils.Constants, /umer/webService/... of util.Constants), plus the outside HTTP the app calls (an
 * OSS-style object store, the geocoder, the two weather services, the update check). Records live in
 * memory, seeded afresh at each start from stubs/server/seed.json (or the file named by -Dstubserver.seed).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class StubServer {
    interface Handler { Object handle(Req r) throws Exception; }

    static class Refused extends RuntimeException {
        final int state;
        Refused(int state, String why) { super(why); this.state = state; }
    }

    record Raw(int status, String type, byte[] body) {}

    record Part(String filename, byte[] data) {}

    static final int OPEN = 0, TOKEN = 1, OPTIONAL = 2;

    final Db db;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> access = new HashMap<>();
    private final Map<String, Raw> objects = new HashMap<>();
    private final HttpServer http;
    private int fileNo;

    private StubServer(int port) throws IOException {
        db = new Db(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        new Users(this).install();
        new Home(this).install();
        new Customers(this).install();
        new Study(this).install();
        new Outside(this).install();
        new Attendance(this).install();
        new Trial(this).install();
        new Orders(this).install();
        new Feedbacks(this).install();
        new Makes(this).install();
        new Tails(this).install();
        new Body(this).install();
        new OlderCustomers(this).install();
        new OlderUsers(this).install();
        new OlderOrders(this).install();
        new OlderHome(this).install();
        new OlderPlans(this).install();
        new OlderCards(this).install();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        StubServer s = start(Integer.parseInt(args[0]));
        System.out.println("stand-in server on http://127.0.0.1:" + s.port());
    }

    void open(String path, Handler h) { route(path, OPEN, h); }
    void on(String path, Handler h) { route(path, TOKEN, h); }
    void optional(String path, Handler h) { route(path, OPTIONAL, h); }

    private void route(String path, int how, Handler h) {
        routes.put(path, h);
        access.put(path, how);
    }

    static Refused refuse(String why) { return new Refused(1, why); }

    String saveFile(Part p) {
        String name = p.filename() == null ? "" : p.filename().replaceAll("[^A-Za-z0-9._-]", "");
        String path = "/files/" + (++fileNo) + "-" + (name.isEmpty() ? "upload" : name);
        objects.put(path, new Raw(200, URLConnection.guessContentTypeFromName(path), p.data()));
        return path;
    }

    /** A bucket's own address leaves the bucket out of the path: /key is the object /<bucket>/key. */
    private Raw bucketDomain(String path) {
        // Any bucket is matched here, since only the path is compared against keys of the form
        // /<bucket>/key and the Host header is never read. This stub serves the first stored
        // object whose key ends in the path; OSS instead takes the bucket name from the host of a
        // bucket-domain request.
        return objects.entrySet().stream().filter(e -> e.getKey().matches("/[^/]+" + Pattern.quote(path))).map(Map.Entry::getValue)
                .findFirst().orElse(new Raw(404, "text/plain", "not found".getBytes()));
    }

    /** The records of a table, for tests to read what was stored; it waits for a request in flight to end. */
    public synchronized List<JSONObject> records(String table) { return db.all(table); }

    /** Serves data at path, as if it had been uploaded there. */
    void store(String path, String type, byte[] data) { objects.put(path, new Raw(200, type, data)); }

    String signIn(JSONObject staff) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, staff.getIntValue("personnelId"));
        return token;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Handler h = routes.get(path);
        Raw out;
        if (h != null || path.startsWith("/ymhy/") || path.startsWith("/umer/")) {
            out = api(ex, path, h, body);
        } else if ("PUT".equals(ex.getRequestMethod())) {
            // Any PUT outside the API is stored with no Authorization header or signature checked.
            // OSS rejects an unsigned upload unless the bucket allows public writes.
            objects.put(path, new Raw(200, ex.getRequestHeaders().getFirst("Content-Type"), body));
            out = new Raw(200, "text/plain", new byte[0]);
        } else {
            out = objects.getOrDefault(path, bucketDomain(path));
        }
        if (out.type() != null) ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
        ex.getResponseBody().write(out.body());
        ex.close();
    }

    private Raw api(HttpExchange ex, String path, Handler h, byte[] body) {
        Req r = new Req(ex, body);
        int state = 0;
        Object data = null;
        try {
            if (h == null) throw refuse("暂不支持此接口：" + path);
            int how = access.get(path);
            Integer id = tokens.get(r.token());
            if (id != null) r.staff = db.one("personnel", "personnelId", id);
            if (r.staff == null && how == TOKEN) throw new Refused(2, "登录已失效，请重新登录");
            data = h.handle(r);
        } catch (Refused e) {
            state = e.state;
            r.desc = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            state = 1;
            r.desc = "服务器内部错误：" + e;
        }
        if (data instanceof Raw raw) return raw;
        if (r.newToken != null) ex.getResponseHeaders().set("X-Token", r.newToken);
        JSONObject env = new JSONObject(true);
        env.put("state", state);
        env.put("desc", r.desc);
        env.put("data", data);
        byte[] b = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        return new Raw(200, "application/json;charset=utf-8", b);
    }

    static final class Req {
        final HttpExchange ex;
        final Map<String, Object> p = new HashMap<>();
        final Map<String, List<Part>> files = new HashMap<>();
        JSONObject staff;
        String desc = "操作成功";
        String newToken;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (type.contains("json") || text.trim().startsWith("{")) {
                if (!text.isBlank()) p.putAll(JSON.parseObject(text));
            } else form(text);
        }

        String token() {
            String t = ex.getRequestHeaders().getFirst("X-Token");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (t == null && cookie != null && cookie.contains("sid=")) t = cookie.replaceAll(".*sid=([^;]*).*", "$1");
            return t;
        }

        private void form(String s) {
            if (s == null || s.isBlank()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void put(String k, String v) {
            String t = v.trim();
            p.put(k, t.startsWith("[") || t.startsWith("{") ? JSON.parse(t) : v);
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(file, bytes));
                } else put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        String s(String k) {
            Object v = p.get(k);
            return v == null ? "" : String.valueOf(v);
        }

        boolean has(String k) { return !s(k).isBlank(); }

        int i(String k, int def) {
            try {
                return has(k) ? Integer.parseInt(s(k).trim()) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JSONArray list(String k) {
            Object v = p.get(k);
            return v instanceof JSONArray a ? a : new JSONArray();
        }

        List<Part> files(String k) { return files.getOrDefault(k, List.of()); }

        String host() { return "http://" + ex.getRequestHeaders().getFirst("Host"); }

        String staffId() { return staff.getString("personnelId"); }

        String shopId() { return staff.getString("shopId"); }
    }
}
