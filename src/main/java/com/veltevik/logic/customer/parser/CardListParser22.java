/*
 * Overrides JsonParser's parseResponse so a reply gives an ArrayList of CardBean22 as the
 * InfoResult's extra object.
 */
package com.veltevik.logic.customer.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.customer.model.CardBean22;

import java.util.ArrayList;

/**
 * Reads the "data" array of a successful reply into a CardBean22 list.
 */
public class CardListParser22 extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            // The anonymous TypeReference subclass carries the generic type, so each element is
            // bound as a CardBean22.
            result.setExtraObj(JSON.parseObject(json.getString("data"), new TypeReference<ArrayList<CardBean22>>() {
            }));
        }
    }
}
