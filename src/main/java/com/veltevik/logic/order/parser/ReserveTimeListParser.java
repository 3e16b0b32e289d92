/*
 * Converts the data array of a successful response into an ArrayList of ReserveTimeBean and stores
 * it as the result's extra object; failed results are skipped.
 */
package com.veltevik.logic.order.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.ReserveTimeBean;

import java.util.ArrayList;

public class ReserveTimeListParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject responseObj) {
        if(infoResult.isSuccess()) {
            String jsonObjectResult = responseObj.getString("data");
            // Parsed through a TypeReference so elements become ReserveTimeBean; booleans the JSON
            // does not supply keep their field defaults, clickable and unselected.
            ArrayList<ReserveTimeBean> list = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<ReserveTimeBean>>(){});
            infoResult.setExtraObj(list);
        }
    }
}
