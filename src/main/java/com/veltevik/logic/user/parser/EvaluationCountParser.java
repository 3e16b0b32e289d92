package com.veltevik.logic.user.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.user.model.EvaluationCountBean;

/**
 * Reads the reputation counts of a successful reply: "data" is an array holding the one person's
 * counts (see EvaluationCountBean); an empty array leaves no counts.
 */
public class EvaluationCountParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            JSONArray data = json.getJSONArray("data");
            if (data != null && !data.isEmpty()) {
                result.setExtraObj(data.getObject(0, EvaluationCountBean.class));
            }
        }
    }
}
