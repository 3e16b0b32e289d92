/*
 * Parses the "data" array of a successful response into an ArrayList of OrderBean from the order
 * model package and stores it as the InfoResult's extra object. A result that does not report
 * success gets nothing.
 */
package com.veltevik.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.order.model.OrderBean;

import java.util.ArrayList;

public class TodayOrderListParser extends JsonParser {

	@Override
	protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
		if(infoResult.isSuccess()){
			String jsonObjectResult = jsonObject.getString("data");
			// Malformed JSON in "data" makes fastjson throw here, before setExtraObj is reached,
			// so no partial list is stored.
			ArrayList<OrderBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<OrderBean>>(){});
			infoResult.setExtraObj(beans);
		}
	}

}
