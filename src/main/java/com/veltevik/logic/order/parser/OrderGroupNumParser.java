package com.veltevik.logic.order.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.OrderGroupNumBean;

/**
 * Reads the "data" object of a successful reply into a OrderGroupNumBean.
 */
public class OrderGroupNumParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", OrderGroupNumBean.class));
        }
    }
}
