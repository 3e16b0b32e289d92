package com.veltevik.logic.home.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.home.model.QrBean;

/**
 * Reads the "data" object of a successful reply into a QrBean.
 */
public class QrParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", QrBean.class));
        }
    }
}
