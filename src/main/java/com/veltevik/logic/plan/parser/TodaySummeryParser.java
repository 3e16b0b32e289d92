package com.veltevik.logic.plan.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.plan.model.DaySummeryPost;

/**
 * Reads the "data" object of a successful reply into a DaySummeryPost.
 */
public class TodaySummeryParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", DaySummeryPost.class));
        }
    }
}
