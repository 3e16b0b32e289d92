/*
 * Sends POST requests for orders, booking time slots and staff statistics. Each method fills a map
 * of string parameters, turns it into a body with the inherited toBody, and wraps the endpoint
 * constant, a parser and this object in an OkHttpAsyncRequest under the caller's tag. The request
 * then goes to sendRequestForPost with the flag true. Parsers are shared where replies share a
 * shape: OrderListParser serves two endpoints, SimpleJsonParser three and NewCusNumListParser
 * four. The class keeps no fields, so calls need no particular order.
 */
package com.veltevik.logic.order.logic;

import android.text.TextUtils;

import com.veltevik.frame.logic.BaseOkHttpLogic;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.frame.parser.SimpleJsonParser;
import com.veltevik.logic.order.parser.DayOrderListParser;
import com.veltevik.logic.order.parser.NewCusNumListParser;
import com.veltevik.logic.order.parser.OrderDetailsParser;
import com.veltevik.logic.order.parser.OrderGroupNumParser;
import com.veltevik.logic.order.parser.OrderHandParser;
import com.veltevik.logic.order.parser.OrderListParser;
import com.veltevik.logic.order.parser.PeriodListParser;
import com.veltevik.logic.order.parser.ReserveTimeListParser;
import com.veltevik.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class OrderLogic extends BaseOkHttpLogic {

	public OrderLogic(Object subscriber) {
		super(subscriber);
	}

	/**
	 * Sends eight keys; pageSize is converted from int, so 10 becomes "10". The timestamp and
	 * operationType keys match the paging keys that the home requests mark as optional.
	 */
	public void getOrders(int tag, String shopId, String personnelId, String approveStatus, String timestamp, String operationType, int pageSize, String dayTime, String orderType) {
		String url = Constants.GET_ORDER_LIST;
		Map<String, String> map = new HashMap<String, String>();
		map.put("shopId", shopId);
		map.put("personnelId", personnelId);
		map.put("approveStatus", approveStatus);
		map.put("timestamp", timestamp);
		map.put("operationType", operationType);
		map.put("pageSize", String.valueOf(pageSize));
		map.put("dayTime", dayTime);
		map.put("orderType", orderType);
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new OrderListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//获取今日预约列表
	public void getTodayOrderList(int tag, String shopId,String personnelId, String dayTime) {
		// Reuses OrderListParser from getOrders, so this reply is decoded as the same order list,
		// filtered here only by shop, staff member and day.
		String url = Constants.GET_TODAY_LIST;
		Map<String, String> map = new HashMap<String, String>();
		map.put("shopId", shopId);
		map.put("personnelId", personnelId);
		map.put("dayTime", dayTime);
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new OrderListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//获取订单各种状态条数
	public void getOrderGroupNum(int tag, String shopId, String personnelId, String orderType) {
		// The reply is decoded by OrderGroupNumParser rather than a list parser, because this
		// endpoint returns counts per order status.
		String url = Constants.GET_ORDER_GROUP_NUM;
		Map<String, String> map = new HashMap<String, String>();
		map.put("shopId", shopId);	//门店ID
		map.put("personnelId", personnelId);	//操作人ID
		map.put("orderType", orderType);	//订单类型
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new OrderGroupNumParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//订单详情
	public void getOrderDetails(int tag, String personnelId, String orderNo) {
		// An order is looked up by orderNo together with the staff member's personnelId.
		String url = Constants.GET_ORDER_DETAILS;
		Map<String, String> map = new HashMap<String, String>();
		map.put("personnelId", personnelId);	//美容顾问ID
		map.put("orderNo", orderNo);	//订单号
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new OrderDetailsParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//确认二维码
	public void confirmOrder(int tag, String personnelId, String payCode,String payOrderType) {
		// Confirms by the scanned payCode and payOrderType, whereas confirmOrderHander confirms by
		// orderNo on a different endpoint. Both decode with SimpleJsonParser.
		String url = Constants.ORDER_SCAN_CONFIRM;
		Map<String, String> map = new HashMap<String, String>();
		map.put("personnelId", personnelId);	//美容顾问ID
		map.put("payCode", payCode);	//订单扫码
		map.put("payOrderType", payOrderType);	//订单类型
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//确认订单
	public void confirmOrderHander(int tag, String personnelId, String orderNo) {
		// Takes the same two keys as cancleOrder, and the two differ only in the endpoint they
		// post to.
		String url = Constants.ORDER_CONFIRM;
		Map<String, String> map = new HashMap<String, String>();
		map.put("personnelId", personnelId);	//美容顾问ID
		map.put("orderNo", orderNo);	//订单号
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	// 取消订单
	public void cancleOrder(int tag, String personnelId, String orderNo) {
		// Uses the same keys and parser as confirmOrderHander, so the caller tells the two replies
		// apart only by the tag it passes.
		String url = Constants.ORDER_CANCLE;
		Map<String, String> map = new HashMap<String, String>();
		map.put("personnelId", personnelId);	//美容顾问ID
		map.put("orderNo", orderNo);	//订单号
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//获取时间段列表
	public void getPeriodList(int tag) {
		// Has no parameters, so a one-space string is sent as the body in place of a toBody
		// result.
		String url = Constants.GET_PERIOD_LIST;
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new PeriodListParser(), this);
		sendRequestForPost(requst, url, " ", true);
	}

	//获取项目扫码人员可预约列表
	//personnelId 美容顾问ID
	public void getWorkTime(int tag, String personnelId, String dateTime) {
		// The key is "dateTime" here, not the "dayTime" used by the other day-based requests.
		String url = Constants.GET_WORK_TIME_FOR_ONE_DAY;
		Map<String, String> map = new HashMap<String, String>();
		map.put("personnelId", personnelId);
		map.put("dateTime", dateTime);
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new ReserveTimeListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//人为添加订单
	public void addProHand(int tag, String projectId, String personnelId, String projectActivityId, String makeStartDate, String makeEndDate, String priceType, String reserveName, String reservePhone, String manualType,
	        String customerId, String shopId) {
		// All eleven arguments are put unchanged and none is checked for empty or null, so toBody
		// alone decides how such values are sent. The reply goes to OrderHandParser.
		String url = Constants.ORDER_ADD_HAND;
		Map<String, String> map = new HashMap<String, String>();
		map.put("projectId", projectId);
		map.put("personnelId", personnelId);
		map.put("projectActivityId", projectActivityId);
		map.put("makeStartDate", makeStartDate);
		map.put("makeEndDate", makeEndDate);
		map.put("priceType", priceType);
		map.put("reserveName", reserveName);
		map.put("reservePhone", reservePhone);
		map.put("manualType", manualType);
		map.put("customerId", customerId);
		map.put("shopId", shopId);
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new OrderHandParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

	//获取当月预约列表
	public void getDayOrderList(int tag, String month, String shopId, String personnelId) {
		// A month, a shop and a staff member select the bookings, and DayOrderListParser decodes
		// them.
		String url = Constants.GET_DAY_ORDER_LIST;
		Map<String, String> map = new HashMap<String, String>();
		map.put("month", month);	//月份
		map.put("shopId", shopId);	//门店ID
		map.put("personnelId", personnelId);	//美容顾问ID

		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new DayOrderListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}
	
	
	/**
	 * 获取新客成交数
	 * @param tag
	 * @param dayTime 天
	 * @param shopId 门店id
	 * @param personnelId 美容顾问id
	 * @param monthTime 月份(非必传)
	 * @param startDayTime 开始天(非必传)
	 * @param endDayTime 结束天(非必传)
	 */
	public void getNewCusNum(int tag, String dayTime, String shopId, String personnelId,String monthTime,String startDayTime,String endDayTime) {
		// The three optional range values are normalised first, while dayTime, shopId and
		// personnelId are put as given.
		String url = Constants.GET_NEW_CUS_NUM;
		Map<String, String> map = new HashMap<String, String>();
		// TextUtils.isEmpty is true for both null and "", so a null monthTime becomes "" and the
		// key is always sent with an empty value instead of null. The two checks below do the same
		// for the start and end days.
		if (TextUtils.isEmpty(monthTime)) {
			monthTime = "";
		}
		if (TextUtils.isEmpty(startDayTime)) {
			startDayTime = "";
		}
		if (TextUtils.isEmpty(endDayTime)) {
			endDayTime = "";
		}
		map.put("dayTime", dayTime);	//天
		map.put("shopId", shopId);	//门店ID
		map.put("personnelId", personnelId);	//美容顾问ID
		map.put("monthTime", monthTime);	//月份
		map.put("startDayTime", startDayTime);	//开始天
		map.put("endDayTime", endDayTime);	//结束天
		
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}
	
	/**
	 * 获取体验客户数
	 * @param tag
	 * @param dayTime 天
	 * @param shopId 门店id
	 * @param personnelId 美容顾问id
	 */
	public void getExperienceCusNum(int tag, String dayTime, String shopId, String personnelId) {
		// Sends no month or range keys, only the day, shop and staff member, and decodes with the
		// same NewCusNumListParser as the other count requests.
		String url = Constants.GET_EXPERIENCE_CUS_NUM;
		Map<String, String> map = new HashMap<String, String>();
		map.put("dayTime", dayTime);	//天
		map.put("shopId", shopId);	//门店ID
		map.put("personnelId", personnelId);	//美容顾问ID
		
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}
	
	/**
	 * 获取业绩数量
	 * @param tag
	 * @param dayTime 天
	 * @param shopId 门店id
	 * @param personnelId 美容顾问id
	 * @param monthTime 月份(非必传)
	 * @param startDayTime 开始天(非必传)
	 * @param endDayTime 结束天(非必传)
	 */
	public void getPerformanceNum(int tag, String dayTime, String shopId, String personnelId,String monthTime,String startDayTime,String endDayTime) {
		// Uses the same six keys, normalisation and parser as getNewCusNum, and only the endpoint
		// differs.
		String url = Constants.GET_PERFORMANCE_NUM;
		Map<String, String> map = new HashMap<String, String>();
		// For example, a month of null and start and end days of "" are all sent as "", with only
		// dayTime carrying a date.
		if (TextUtils.isEmpty(monthTime)) {
			monthTime = "";
		}
		if (TextUtils.isEmpty(startDayTime)) {
			startDayTime = "";
		}
		if (TextUtils.isEmpty(endDayTime)) {
			endDayTime = "";
		}
		map.put("dayTime", dayTime);	//天
		map.put("shopId", shopId);	//门店ID
		map.put("personnelId", personnelId);	//美容顾问ID
		map.put("monthTime", monthTime);	//月份
		map.put("startDayTime", startDayTime);	//开始天
		map.put("endDayTime", endDayTime);	//结束天
		
		String body = toBody(map, null);
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}
	
	/**
	 * 获取手工单列表
	 * @param tag
	 * @param monthTime 月份(非必传)
	 * @param shopId 门店id
	 * @param personnelId 美容顾问id
	 * @param startDayTime 开始天(非必传)
	 * @param endDayTime 结束天(非必传)
	 */
	public void getHandworkList(int tag, String monthTime, String shopId, String personnelId,String startDayTime,String endDayTime) {
		// Sends no dayTime key; monthTime is optional here and normalised like the day range.
		String url = Constants.GET_HANDWORK_LIST;
		Map<String, String> map = new HashMap<String, String>();
		if (TextUtils.isEmpty(monthTime)) {
			monthTime = "";
		}
		if (TextUtils.isEmpty(startDayTime)) {
			startDayTime = "";
		}
		if (TextUtils.isEmpty(endDayTime)) {
			endDayTime = "";
		}
		map.put("monthTime", monthTime);	//月份
		map.put("shopId", shopId);	//门店ID
		map.put("personnelId", personnelId);	//美容顾问ID
		map.put("startDayTime", startDayTime);	//开始天
		map.put("endDayTime", endDayTime);	//结束天
		
		String body = toBody(map, null);
		// The reply is decoded with NewCusNumListParser, the same parser as the count requests, so
		// it must share their shape.
		OkHttpAsyncRequest requst = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);
		sendRequestForPost(requst, url, body, true);
	}

}
