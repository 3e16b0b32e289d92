/*
 * Builds and sends POST requests for work plans, plan consumption records and daily summaries.
 * Most methods put their arguments into a string map, turn it into a body with the inherited
 * toBody, and hand sendRequestForPost a request built from the caller's sourceId, an endpoint from
 * Constants, a parser and this object. addPlan and editPlan instead send a body the caller has
 * already built. The parser chosen for each call decides what kind of object ends up in the
 * result; the class itself holds no fields, so calls share no state.
 */
package com.veltevik.logic.plan.logic;

import android.text.TextUtils;

import com.veltevik.frame.logic.BaseOkHttpLogic;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.frame.parser.SimpleJsonParser;
import com.veltevik.logic.plan.parser.ConsumerBeanListParser;
import com.veltevik.logic.plan.parser.PlanListParser;
import com.veltevik.logic.plan.parser.TodayOrderListParser;
import com.veltevik.logic.plan.parser.TodaySummeryListParser;
import com.veltevik.logic.plan.parser.TodaySummeryParser;
import com.veltevik.util.Constants;

import java.util.HashMap;
import java.util.Map;

public class PlanLogic extends BaseOkHttpLogic {

    public PlanLogic(Object subscriber) {
        super(subscriber);
    }

    /**
     * 获取工作计划列表
     */
    public void getPlanList(int sourceId, String personnelId) {
        // Only personnelId goes into the body; PlanListParser handles the reply.
        String url = Constants.GET_WORK_PLAN;
        Map<String,String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new PlanListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取消费列表
     */
    public void getConsumerList(int sourceId, String shopId,String personnelId,
                                String operationType,
                                String recordType,
                                String customerType,
                                String planId,
                                String summarizeId,String summaryType) {
        // All eight filter arguments go into the map under their own keys, including any that are
        // null, since HashMap accepts null values; what toBody does with them decides what is
        // actually sent.
        String url = Constants.GET_CONSUMER_LIST;
        Map<String,String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("operationType", operationType);
        map.put("recordType",recordType);
        map.put("customerType", customerType);
        map.put("planId", planId);
        map.put("summarizeId", summarizeId);
        map.put("summaryType",summaryType);
        String body = toBody(map,null);
        // ConsumerBeanListParser is also used by getPlanConsumerList, so both calls deliver the
        // same result type.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new ConsumerBeanListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取日总结详情
     */
    public void getTodaySummery(int sourceId,String summarizeId) {
        // summarizeId is the only key sent; TodaySummeryParser handles the reply.
        String url = Constants.GET_TODAY_SUMMERY;
        Map<String,String> map = new HashMap<>();
        map.put("summarizeId", summarizeId);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new TodaySummeryParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取当天的订单列表
     */
    public void getTodayOrderList(int sourceId, String summarizeId) {
        // Sends the same single summarizeId key as getTodaySummery, but to GET_TODAY_ORDER_LIST
        // and with TodayOrderListParser.
        String url = Constants.GET_TODAY_ORDER_LIST;
        Map<String,String> map = new HashMap<>();
        map.put("summarizeId", summarizeId);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new TodayOrderListParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /**
     * 获取计划的消费列表
     */
    public void getPlanConsumerList(int sourceId, String planId) {
        // Posts only planId to GET_PLAN_CONSUMER_LIST, a different endpoint from getConsumerList,
        // yet parses with the same ConsumerBeanListParser.
        String url = Constants.GET_PLAN_CONSUMER_LIST;
        Map<String,String> map = new HashMap<>();
        map.put("planId", planId);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new ConsumerBeanListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取日总结列表
     */
    public void getTodaySummeryList(int sourceId, String id) {
        // The id argument is sent under the key planId, so callers must pass a plan id here.
        String url = Constants.GET_SUMMERY_LIST;
        Map<String,String> map = new HashMap<>();
        map.put("planId", id);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new TodaySummeryListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getDaySummeryList(int sourceId, String planId,String month,String personnelId,String shopId) {
        // Shares TodaySummeryListParser with getTodaySummeryList but posts to GET_DAY_SUMMERY_LIST
        // and adds month, personnelId and shopId beside planId.
        String url = Constants.GET_DAY_SUMMERY_LIST;
        Map<String,String> map = new HashMap<>();
        map.put("planId",planId);
        map.put("month",month);
        map.put("personnelId",personnelId);
        map.put("shopId",shopId);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new TodaySummeryListParser(), this);
        sendRequestForPost(request,url,body,true);
    }

    /**
     * 增加计划
     */
    public void addPlan(int sourceId,String body) {
        // The body is posted exactly as the caller built it, with no map or toBody step;
        // SimpleJsonParser handles the reply.
        String url = Constants.ADD_PLAN;
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new SimpleJsonParser(), this);
        sendRequestForPost(request,url,body,true);
    }

    /**
     * 修改计划
     */
    public void editPlan(int sourceId,String body){
        // Same flow as addPlan, differing only in the EDIT_PLAN endpoint.
        String url = Constants.EDIT_PLAN;
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId, url, new SimpleJsonParser(), this);
        sendRequestForPost(request,url,body,true);
    }

    /**
     * 创建日总结
     */
    public void createDaySummarize(int sourceId,String shopId,String personnelId,String day,String summary) {
        // Sends shopId, personnelId, day and summary to ADD_PLAN_TODAY_SUMMERY.
        String url = Constants.ADD_PLAN_TODAY_SUMMERY;
        Map<String,String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId",personnelId);
        map.put("day", day);
        // A null or empty summary is stored as an empty string, so this key never holds null; for
        // example, passing null puts "" in the map.
        map.put("summary",TextUtils.isEmpty(summary)? "" : summary);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId,url,new SimpleJsonParser(), this);
        sendRequestForPost(request,url,body,true);
    }

    /**
     * 编辑日总结
     */
    public void editDaySummarize(int sourceId,String id,String summary) {
        // Sends the summary id and its text to EDIT_PLAN_TODAY_SUMMERY.
        String url = Constants.EDIT_PLAN_TODAY_SUMMERY;
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        // Same rule as createDaySummarize: a null or empty summary is replaced with an empty
        // string before the body is built.
        map.put("summary",TextUtils.isEmpty(summary)? "" : summary);
        String body = toBody(map,null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(sourceId,url,new SimpleJsonParser(), this);
        sendRequestForPost(request,url,body,true);
    }
}
