/*
 * Reads the "data" array of a successful response into an ArrayList of PlanBean and attaches it to
 * the InfoResult through setExtraObj. A result that does not report success is left untouched.
 */
package com.veltevik.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.plan.model.PlanBean;

import java.util.ArrayList;

public class PlanListParser extends JsonParser {

	@Override
	protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
		if(infoResult.isSuccess()){
			// The value is fetched as a raw string, and a missing "data" key gives null from
			// getString, and then null from the parse.
			String jsonObjectResult = jsonObject.getString("data");
			ArrayList<PlanBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<PlanBean>>(){});
			infoResult.setExtraObj(beans);
		}
	}

}
