/*
 * For a successful result, converts the data array into an ArrayList of PeriodBean and places it
 * on the result as the extra object.
 */
package com.veltevik.logic.order.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.PeriodBean;

import java.util.ArrayList;

public class PeriodListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject responseObj) {
        if(infoResult.isSuccess()) {
            String jsonObjectResult = responseObj.getString("data");
            // The TypeReference subclass preserves the PeriodBean element type; if data is absent
            // the text is null and so is the stored list.
            ArrayList<PeriodBean> list = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<PeriodBean>>(){});
            infoResult.setExtraObj(list);
        }
    }
}
