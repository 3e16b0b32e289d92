package com.veltevik.logic.order.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.OrderBean;

/**
 * Reads the "data" object of a successful reply into a OrderBean.
 */
public class OrderDetailsParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", OrderBean.class));
        }
    }
}
