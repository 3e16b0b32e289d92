/*
 * Parses the data array of a successful response into an ArrayList of OrderBean and attaches it to
 * the result as its extra object.
 */
package com.veltevik.logic.order.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.OrderBean;

import java.util.ArrayList;

public class OrderListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject responseObj) {
        if(infoResult.isSuccess()) {
            String jsonObjectResult = responseObj.getString("data");
            // Re-parsing the data text through a TypeReference keeps OrderBean as the element
            // type; a missing data key gives null text and a null list.
            ArrayList<OrderBean> list = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<OrderBean>>(){});
              infoResult.setExtraObj(list);
        }
    }
}
