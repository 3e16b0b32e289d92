/*
 * When the result reports success, reads the "data" field of the reply as a string and decodes it
 * with fastjson into an ArrayList of BannerBean. The list is stored as the result's extra object.
 * On failure the result is left as it is.
 */
package com.veltevik.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.logic.home.model.BannerBean;

import java.util.ArrayList;

public class BannerListParser extends JsonParser {

	@Override
	protected void parseResponse(InfoResult result, JSONObject json) {
		if (result.isSuccess()) {
			String jsonObjectResult = json.getString("data");
			// The anonymous TypeReference subclass keeps the generic element type at runtime, so
			// fastjson builds BannerBean elements rather than plain JSON objects.
			ArrayList<BannerBean> responses = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<BannerBean>>() {
				});
			result.setExtraObj(responses);
		}
	}

}
