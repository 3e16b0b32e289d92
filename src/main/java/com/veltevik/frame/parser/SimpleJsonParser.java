package com.veltevik.frame.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;

/**
 * For replies read for their state and desc: "data" is kept as parsed (JSONObject, JSONArray or a
 * plain value) in extraObj.
 */
public class SimpleJsonParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        result.setExtraObj(json.get("data"));
    }
}
