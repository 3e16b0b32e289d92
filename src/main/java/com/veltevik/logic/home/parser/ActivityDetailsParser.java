package com.veltevik.logic.home.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.home.model.ActivityDetailsBean;

/**
 * Reads the "data" object of a successful reply into a ActivityDetailsBean.
 */
public class ActivityDetailsParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", ActivityDetailsBean.class));
        }
    }
}
