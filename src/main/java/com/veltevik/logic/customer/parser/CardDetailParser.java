package com.veltevik.logic.customer.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.customer.model.CardBean;

/**
 * Reads the "data" object of a successful reply into a CardBean.
 */
public class CardDetailParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", CardBean.class));
        }
    }
}
