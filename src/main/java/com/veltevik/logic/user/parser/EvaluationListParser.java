/*
 * On a successful result, reads the response's data field as JSON text and maps it into a list of
 * EvaluationBean. That list is stored as the result's extra object; otherwise the result is left
 * unchanged.
 */
package com.veltevik.logic.user.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.user.model.EvaluationBean;

import java.util.ArrayList;

public class EvaluationListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult,JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<EvaluationBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<EvaluationBean>>(){});
            infoResult.setExtraObj(beans);
        }
    }

}
