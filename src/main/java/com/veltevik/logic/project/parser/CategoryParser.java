/*
 * Turns a successful category response into an ArrayList of CategoryBean stored as the result's
 * extra object; unsuccessful responses set nothing.
 */
package com.veltevik.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.project.model.CategoryBean;

import java.util.ArrayList;

public class CategoryParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult info, JSONObject response) {
        if (info.isSuccess()) {
            String respBookDetailList = response.getString("data");
            // The anonymous TypeReference subclass keeps the generic element type, so fastjson
            // builds CategoryBean items rather than plain maps.
            ArrayList<CategoryBean> projectBeanArrayList= JSON.parseObject(respBookDetailList, new TypeReference<ArrayList<CategoryBean>>() {
            });
            info.setExtraObj(projectBeanArrayList);
        }
    }
}
