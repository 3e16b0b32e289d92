/*
 * Turns the "data" field of a successful response into an ArrayList of ConsumerBean and stores it
 * on the InfoResult as its extra object. When the result does not report success, nothing is
 * parsed and the extra object is left unchanged.
 */
package com.veltevik.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.plan.model.ConsumerBean;

import java.util.ArrayList;

public class ConsumerBeanListParser extends JsonParser {

	@Override
	protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
		if(infoResult.isSuccess()){
			String jsonObjectResult = jsonObject.getString("data");
			// The anonymous TypeReference subclass keeps the ArrayList<ConsumerBean> element type
			// past erasure, so fastjson builds ConsumerBean instances instead of generic JSON
			// objects.
			ArrayList<ConsumerBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<ConsumerBean>>(){});
			infoResult.setExtraObj(beans);
		}
	}

}
