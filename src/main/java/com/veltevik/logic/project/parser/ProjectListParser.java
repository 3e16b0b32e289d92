/*
 * Turns a successful project-list response into an ArrayList of ProjectBean stored as the result's
 * extra object; unsuccessful responses set nothing.
 */
package com.veltevik.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.project.model.ProjectBean;

import java.util.ArrayList;

public class ProjectListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult info, JSONObject response) {
        if (info.isSuccess()) {
            String respBookDetailList = response.getString("data");
            // The anonymous TypeReference subclass keeps the generic element type, so fastjson
            // builds ProjectBean items rather than plain maps.
            ArrayList<ProjectBean> projectBeanArrayList= JSON.parseObject(respBookDetailList, new TypeReference<ArrayList<ProjectBean>>() {
            });
            info.setExtraObj(projectBeanArrayList);
        }
    }
}
