// Part of the stand-in for the app's own server (see StubServer); what it serves is said above its class.
package stubserver;

import static stubserver.Db.eq;
import static stubserver.Db.str;
import static stubserver.StubServer.refuse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

/**
 * The customers' diagnosis feedback forms: the form's tree (sections, questions, options) from the seed's
 * feedbackItems, and the forms filled in for a customer, saved as a draft (approveStatus 0) or submitted (1).
 */
final class Feedbacks {
    private static final String C = "/ymhy/webService/personnel/biz/customer/";
    private final StubServer s;
    private final Db db;

    Feedbacks(StubServer s) {
        this.s = s;
        db = s.db;
    }

    void install() {
        s.on("/ymhy/webService/common/questionnaire", r -> {
            form(r.s("questionnaireId"));
            r.desc = "查询成功";
            return tree(r.s("questionnaireId"), 0, null);
        });
        s.on(C + "saveCustomerQuestionnaire", this::save);
        s.on(C + "editCustomerQuestionnaire", this::edit);
        s.on(C + "deleteCustomerQuestionnaire", r -> {
            db.all("feedbacks").remove(filled(r));
            r.desc = "删除成功";
            return null;
        });
        s.on(C + "customerQuestionnaireList", this::list);
        s.on(C + "customerQuestionnaireDetail", r -> {
            JSONObject f = filled(r);
            r.desc = "查询成功";
            return tree(f.getString("questionnaireId"), 0, f.getJSONObject("answers"));
        });
    }

    private JSONObject form(String id) {
        JSONObject form = db.one("feedbackForms", "questionnaireId", id);
        if (form == null) throw refuse("问卷不存在");
        return form;
    }

    private JSONObject customer(Req r) {
        JSONObject c = db.one("customers", "customerId", r.s("customerId"));
        if (c == null || !eq(c.get("shopId"), r.shopId())) throw refuse("顾客不存在");
        return c;
    }

    private JSONObject filled(Req r) {
        JSONObject f = db.one("feedbacks", "customerQuestionnaireId", r.s("customerQuestionnaireId"));
        if (f == null || !eq(f.get("shopId"), r.shopId())) throw refuse("反馈表不存在");
        return f;
    }

    /** The items under parent; with answers (a filled form), each question carries its answer and each option whether it is checked. */
    private JSONArray tree(String formId, int parent, JSONObject answers) {
        JSONArray out = new JSONArray();
        for (JSONObject item : db.where("feedbackItems", "questionnaireId", formId)) {
            if (item.getIntValue("parentId") != parent) continue;
            JSONObject o = item.clone();
            o.remove("parentId");
            if (answers == null) o.remove("description");
            else if (item.getIntValue("resourceType") == 2) o.put("answer", answers.getString(item.getString("id")));
            else if (item.getIntValue("resourceType") == 3) {
                String picked = answers.getString(str(item.get("parentId")));
                o.put("checkedStatus", picked != null && Arrays.asList(picked.split(",")).contains(item.getString("id")) ? 1 : 0);
            }
            o.put("list", tree(formId, item.getIntValue("id"), answers));
            out.add(o);
        }
        return out;
    }

    /** The answers as questionId → text; chosen option ids are checked against the question and kept without empty entries. */
    private JSONObject answers(Req r, String formId) {
        JSONArray questions = r.list("questions");
        if (questions.isEmpty()) throw refuse("请填写相关题目");
        JSONObject out = new JSONObject();
        for (Object o : questions) {
            JSONObject a = (JSONObject) o;
            JSONObject q = db.one("feedbackItems", "id", a.get("questionId"));
            if (q == null || !eq(q.get("questionnaireId"), formId) || q.getIntValue("resourceType") != 2) throw refuse("题目不存在：" + a.get("questionId"));
            String answer = str(a.get("answer")).trim();
            if (q.getIntValue("questionType") != 3) {
                List<String> ids = Arrays.stream(answer.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
                for (String id : ids) {
                    JSONObject option = db.one("feedbackItems", "id", id);
                    if (option == null || !eq(option.get("parentId"), q.get("id"))) throw refuse("选项不存在：" + id);
                }
                if (q.getIntValue("questionType") == 1 && ids.size() > 1) throw refuse("「" + q.get("content") + "」只能选一项");
                answer = String.join(",", ids);
            }
            if (!answer.isEmpty()) out.put(q.getString("id"), answer);
        }
        return out;
    }

    private Object save(Req r) {
        JSONObject c = customer(r);
        form(r.s("questionnaireId"));
        JSONObject f = new JSONObject();
        f.put("shopId", c.get("shopId"));
        f.put("customerId", c.get("customerId"));
        f.put("personnelId", r.has("personnelId") ? r.s("personnelId") : r.staffId());
        f.put("questionnaireId", r.s("questionnaireId"));
        f.put("approveStatus", r.i("approveStatus", 1));
        f.put("answers", answers(r, r.s("questionnaireId")));
        f.put("createDate", Db.now());
        db.add("feedbacks", "customerQuestionnaireId", f);
        r.desc = f.getIntValue("approveStatus") == 0 ? "草稿已保存" : "提交成功";
        return null;
    }

    private Object edit(Req r) {
        JSONObject f = filled(r);
        f.put("answers", answers(r, f.getString("questionnaireId")));
        f.put("approveStatus", r.i("approveStatus", 1));
        f.put("updateDate", Db.now());
        r.desc = "修改成功";
        return null;
    }

    private Object list(Req r) {
        customer(r);
        List<JSONObject> found = db.where("feedbacks", "customerId", r.s("customerId")).stream()
                .filter(f -> (!r.has("approveStatus") || eq(f.get("approveStatus"), r.s("approveStatus")))
                        && (!r.has("questionnaireId") || eq(f.get("questionnaireId"), r.s("questionnaireId"))))
                .sorted(Comparator.comparing((JSONObject f) -> str(f.get("createDate"))).reversed()).collect(Collectors.toList());
        r.desc = "查询成功";
        return Db.page(found, r).stream().map(f -> {
            JSONObject o = new JSONObject();
            o.put("customerQuestionnaireId", f.get("customerQuestionnaireId"));
            o.put("questionnaireName", form(f.getString("questionnaireId")).get("name"));
            o.put("createDate", f.get("createDate"));
            o.put("approveStatus", f.get("approveStatus"));
            return o;
        }).collect(Collectors.toList());
    }
}
