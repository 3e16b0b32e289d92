// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * A member's filled-in questionnaires (the body-condition form): each save keeps the whole filled-in form as
 * sent; the newest is the member's current one. The form is sections of groups of options (an option may hold
 * options of its own) checked one or many at a time, or a written answer (questionType 3).
 */
final class Body {
    private static final String Q = "/ymhy/webService/personnel/biz/questionnaire/";
    private final StubServer s;
    private final Db db;

    Body(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on(Q + "selectQuestionnaireDetail", r -> newest(r).stream().findFirst().map(f -> f.getJSONArray("content"))
                .orElseGet(() -> form(r).getJSONArray("content")));
        s.on(Q + "saveCustomerQuestionnaire", this::save);
        s.on(Q + "selectCustomerQuestionnaireDetail", r -> {
            List<JSONObject> found = newest(r).stream().filter(f -> !r.has("customerQuestionnaireId")
                    || eq(f.get("customerQuestionnaireId"), r.s("customerQuestionnaireId"))).collect(Collectors.toList());
            if (found.isEmpty()) return null;
            JSONObject v = Orders.one("customerQuestionnaireId", found.get(0).get("customerQuestionnaireId"));
            v.put("createDate", found.get(0).get("createDate"));
            v.put("jsonArray", summary(found.get(0).getJSONArray("content")));
            return v;
        });
        s.on(Q + "selectCustomerQuestionnaireList", r -> Db.page(newest(r), r).stream().map(f -> {
            JSONObject v = Orders.one("customerQuestionnaireId", f.get("customerQuestionnaireId"));
            v.put("customerId", f.get("customerId"));
            v.put("customerName", member(r).get("name"));
            v.put("questionnaireName", form(r).get("name"));
            v.put("createDate", f.get("createDate"));
            return v;
        }).collect(Collectors.toList()));
        s.on(Q + "deleteCustomerQuestionnaire", r -> {
            JSONObject f = db.one("customerQuestionnaires", "customerQuestionnaireId", r.s("customerQuestionnaireId"));
            if (f == null || !eq(f.get("shopId"), r.shopId())) throw refuse("记录不存在");
            db.all("customerQuestionnaires").remove(f);
            r.desc = "删除成功";
            return null;
        });
    }

    private JSONObject form(Req r) {
        JSONObject f = db.one("questionnaires", "questionnaireId", r.s("questionnaireId"));
        if (f == null) throw refuse("问卷不存在");
        return f;
    }

    private JSONObject member(Req r) {
        JSONObject c = db.one("customers", "customerId", r.s("customerId"));
        if (c == null || !eq(c.get("shopId"), r.shopId())) throw refuse("会员不存在");
        return c;
    }

    /** The member's filled-in forms of the questionnaire, newest first. */
    private List<JSONObject> newest(Req r) {
        Object id = member(r).get("customerId");
        return db.where("customerQuestionnaires", "customerId", id).stream()
                .filter(f -> eq(f.get("questionnaireId"), form(r).get("questionnaireId")))
                .sorted(Comparator.comparing((JSONObject f) -> str(f.get("createDate"))).thenComparing(f -> f.getIntValue("customerQuestionnaireId")).reversed())
                .collect(Collectors.toList());
    }

    /** The checked options of a list, each with the checked options it holds in brackets. */
    private static List<String> checked(JSONArray options) {
        List<String> out = new ArrayList<>();
        for (JSONObject o : options == null ? List.<JSONObject>of() : options.toJavaList(JSONObject.class)) {
            if (o.getIntValue("checked") != 1) continue;
            List<String> inner = checked(o.getJSONArray("list"));
            out.add(o.getString("content") + (inner.isEmpty() ? "" : "（" + String.join("、", inner) + "）"));
        }
        return out;
    }

    /** Each section with what was answered in it: a written answer, or each group's checked options. */
    private static JSONArray summary(JSONArray content) {
        JSONArray out = new JSONArray();
        for (JSONObject section : content.toJavaList(JSONObject.class)) {
            JSONArray lines = new JSONArray();
            if (section.getIntValue("questionType") == 3) {
                if (!str(section.get("answer")).isBlank()) lines.add(Orders.one("content", section.get("answer")));
            } else {
                JSONArray groups = section.getJSONArray("list");
                for (JSONObject group : groups == null ? List.<JSONObject>of() : groups.toJavaList(JSONObject.class)) {
                    List<String> picked = checked(group.getJSONArray("list"));
                    if (!picked.isEmpty()) lines.add(Orders.one("content", group.get("content") + "：" + String.join("、", picked)));
                }
            }
            if (!lines.isEmpty()) out.add(Orders.one("content", section.get("content")).fluentPut("list", lines));
        }
        return out;
    }

    private Object save(Req r) {
        JSONObject c = member(r), q = form(r);
        JSONArray content = r.list("questionnaireContent");
        if (content.isEmpty()) throw refuse("无内容提交");
        if (summary(content).isEmpty()) throw refuse("请至少填写一项身体情况");
        JSONObject f = Orders.one("shopId", c.get("shopId"));
        f.put("customerId", c.get("customerId"));
        f.put("personnelId", r.staff.get("personnelId"));
        f.put("questionnaireId", q.get("questionnaireId"));
        f.put("content", content);
        f.put("createDate", Db.now());
        db.add("customerQuestionnaires", "customerQuestionnaireId", f);
        r.desc = "保存成功";
        return null;
    }
}
