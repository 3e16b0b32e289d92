package com.veltevik.logic.user.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.user.model.UpdateUserInfo;

/**
 * Reads the "data" object of a successful reply into a UpdateUserInfo.
 */
public class UpdateUserParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", UpdateUserInfo.class));
        }
    }
}
