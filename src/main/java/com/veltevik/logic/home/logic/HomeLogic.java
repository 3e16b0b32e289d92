/*
 * Sends POST requests for home-screen data: banners, messages, promotion lists and details, and
 * activity QR codes. Each method copies its arguments into a string map and turns it into a body
 * with the inherited toBody. It then builds an OkHttpAsyncRequest from the caller's tag, an
 * endpoint constant, a parser for the expected reply and this object, and passes it to
 * sendRequestForPost with the flag true. The class keeps no fields, so the methods are independent
 * and may be called in any order.
 */
package com.veltevik.logic.home.logic;

import com.veltevik.frame.logic.BaseOkHttpLogic;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.logic.home.parser.ActivityDetailsParser;
import com.veltevik.logic.home.parser.ActivityListParser;
import com.veltevik.logic.home.parser.BannerListParser;
import com.veltevik.logic.home.parser.MessageListParser;
import com.veltevik.logic.home.parser.QrParser;
import com.veltevik.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class HomeLogic extends BaseOkHttpLogic {

	public HomeLogic(Object subscriber) {
		super(subscriber);
	}

	/**
	 * Uses the same endpoint and all five keys of getMessageList, and only the parser differs, so
	 * this reply is decoded as a list of BannerBean. The key comments mark the paging values as
	 * optional, yet every key is put whatever its value.
	 */
	public void getBanner(int tag,String banner,String platform,String timestamp,String operationType,String pageSize) { 
		String url = Constants.GET_UMEI_MESSAGE;
		Map<String, String> map = new HashMap<String, String>();
		map.put("banner", banner);	//主图
		map.put("platform", platform);	//平台
		map.put("timestamp", timestamp);	//翻页参数（非必传）
		map.put("operationType", operationType);	//翻页标识（非必传）
		map.put("pageSize", pageSize);	//每页条数（翻页必传）
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new BannerListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	public void getMessageList(int tag,String banner,String platform,String timestamp,String operationType,String pageSize) {
		String url = Constants.GET_UMEI_MESSAGE;	
		Map<String, String> map = new HashMap<String, String>();
		map.put("banner", banner);	//主图
		map.put("platform", platform);	//平台
		map.put("timestamp", timestamp);	//翻页参数（非必传）
		map.put("operationType", operationType);	//翻页标识（非必传）
		map.put("pageSize", pageSize);	//每页条数（翻页必传）
		String body = toBody(map, null);
		// MessageListParser is the only difference from getBanner, so the same request yields a
		// MessageBean list.
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new MessageListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}
	
	public void getActivityList(int tag,String shopId,String timestamp,String operationType,int pageSize) {
		String url = Constants.GET_ACTIVITY_LIST;
		Map<String, String> map = new HashMap<String, String>();
		map.put("shopId", shopId);	//门店
		map.put("timestamp", timestamp);
		map.put("operationType", operationType);
		// pageSize arrives as an int and is sent as text, so 20 becomes "20".
		map.put("pageSize", String.valueOf(pageSize));
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new ActivityListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}
	
	//获取促销活动详情
	public void getActivityDetails(int tag,String activityId,String shopId,String timestamp,String operationType,int pageSize) {
		// Adds activityId to the shop and paging keys of getActivityList and decodes the reply
		// with ActivityDetailsParser.
		String url = Constants.GET_ACTIVITY_DETIALS;
		Map<String, String> map = new HashMap<String, String>();
		map.put("activityId", activityId);	//活动ID
		map.put("shopId", shopId);	//门店
		map.put("timestamp", timestamp);
		map.put("operationType", operationType);
		map.put("pageSize", String.valueOf(pageSize));
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new ActivityDetailsParser(), this);
		sendRequestForPost(requst, url, body, true);
	}
	
	public void getActivityQR(int tag,String shopId,String activityId,String personnelId) {
		String url = Constants.ACTIVITY_QR;
		Map<String, String> map = new HashMap<String, String>();
		map.put("shopId", shopId);	//门店
		map.put("activityId", activityId);	//活动ID
		map.put("personnelId", personnelId);
		String body = toBody(map, null);
		// Takes no paging keys: shop, activity and personnel are the only keys sent, and the reply
		// goes to QrParser.
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new QrParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

}
