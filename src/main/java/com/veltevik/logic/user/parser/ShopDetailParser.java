package com.veltevik.logic.user.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.user.model.ShopDetailBean;

/**
 * Reads the "data" object of a successful reply into a ShopDetailBean.
 */
public class ShopDetailParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", ShopDetailBean.class));
        }
    }
}
