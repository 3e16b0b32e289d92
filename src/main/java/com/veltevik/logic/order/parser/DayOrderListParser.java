/*
 * Turns the data field of a successful JSON response into an ArrayList of DayOrderBean and stores
 * it as the result's extra object; a failed result is left untouched.
 */
package com.veltevik.logic.order.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.DayOrderBean;

import java.util.ArrayList;

public class DayOrderListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject responseObj) {
        if(infoResult.isSuccess()) {
            // Data is read as text and re-parsed with a TypeReference so fastjson keeps the
            // DayOrderBean element type; a missing data key yields null text, which fastjson
            // parses to null.
            String jsonObjectResult = responseObj.getString("data");
            ArrayList<DayOrderBean> list = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<DayOrderBean>>(){});
            infoResult.setExtraObj(list);
        }
    }
}
