package com.veltevik.logic.project.parser;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.project.model.ProjectBean;

/**
 * Reads the "data" object of a successful reply into a ProjectBean.
 */
public class ProjectDetailsParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult result, JSONObject json) {
        if (result.isSuccess()) {
            result.setExtraObj(json.getObject("data", ProjectBean.class));
        }
    }
}
