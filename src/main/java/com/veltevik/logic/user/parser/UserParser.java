package com.veltevik.logic.user.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;

/**
 * Reads the "data" object of a successful reply into a UserInfo.
 */
public class UserParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", UserInfo.class));
        }
    }
}
