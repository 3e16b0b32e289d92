/*
 * Converts the "data" field of a successful response into an ArrayList of TodaySummeryBean and
 * sets it as the InfoResult's extra object. Unsuccessful results are skipped, so callers must
 * check success before reading the list.
 */
package com.veltevik.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.plan.model.TodaySummeryBean;

import java.util.ArrayList;

public class TodaySummeryListParser extends JsonParser {

	@Override
	protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
		if(infoResult.isSuccess()){
			String jsonObjectResult = jsonObject.getString("data");
			// The TypeReference carries the full generic type, so each array element becomes a
			// TodaySummeryBean filled through its setters.
			ArrayList<TodaySummeryBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<TodaySummeryBean>>(){});
			infoResult.setExtraObj(beans);
		}
	}

}
