/*
 * On a successful result, converts the data array of the response into an ArrayList of NewCusBean
 * and sets it as the extra object; otherwise does nothing.
 */
package com.veltevik.logic.order.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.NewCusBean;

import java.util.ArrayList;

public class NewCusNumListParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject responseObj) {
        if(infoResult.isSuccess()) {
            String jsonObjectResult = responseObj.getString("data");
            // The anonymous TypeReference carries the generic element type, so each element
            // becomes a NewCusBean; null text from a missing data key gives a null list.
            ArrayList<NewCusBean> list = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<NewCusBean>>(){});
            infoResult.setExtraObj(list);
        }
    }
}
