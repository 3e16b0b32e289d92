/*
 * On a successful result, reads the data object from the response, maps it onto an OrderHandBean
 * with GsonUtils and stores that bean as the extra object.
 */
package com.veltevik.logic.order.parser;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.OrderHandBean;
import com.veltevik.utils.GsonUtils;

public class OrderHandParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject responseObj) {
        if(infoResult.isSuccess()) {
            JSONObject jsonObjectResult = null;
            // If reading data as an object throws, the error is only logged and jsonObjectResult
            // stays null, so no bean is set and the extra object is left as it was.
            try {
                jsonObjectResult = responseObj.getJSONObject("data");
            } catch (Exception e) {
                Log.i("OrderHandParser", "parseResponse: " + e);
            }
            if (jsonObjectResult != null) {
                // The fastjson object is written back to a JSON string so that Gson, not fastjson,
                // maps it onto OrderHandBean.
                OrderHandBean bean = GsonUtils.getInstance().jsonToClass(jsonObjectResult.toJSONString(),OrderHandBean.class);
                infoResult.setExtraObj(bean);
            }
        }
    }
}
