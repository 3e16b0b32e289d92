/*
 * Builds and sends the app's customer, card, consumption, referral and follow-up requests over
 * OkHttp. Each public method fills a new HashMap of string fields and takes its endpoint URL from
 * Constants. Most methods encode the map with toBody and post it with sendRequestForPost; the
 * customer and follow-up upload calls pass the map and a file list to sendRequestForPostWithFile
 * instead. Every request carries the caller's tag, a response parser chosen for that endpoint, and
 * this logic object. All methods return void, so no result comes back from the call itself, and
 * the class declares no fields, so its methods need no particular calling order.
 */
package com.veltevik.logic.customer.logic;

import android.text.TextUtils;

import com.veltevik.frame.logic.BaseOkHttpLogic;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.frame.parser.SimpleJsonParser;
import com.veltevik.logic.customer.parser.AreaListParser;
import com.veltevik.logic.customer.parser.CardConsumptiongDetailListParser;
import com.veltevik.logic.customer.parser.CardConsumptiongDetailParser;
import com.veltevik.logic.customer.parser.CardDetailParser;
import com.veltevik.logic.customer.parser.CardListParser;
import com.veltevik.logic.customer.parser.CardListParser2;
import com.veltevik.logic.customer.parser.CardListParser22;
import com.veltevik.logic.customer.parser.CusContParser;
import com.veltevik.logic.customer.parser.CustomerDetailsParser2;
import com.veltevik.logic.customer.parser.CustomerExpendNumParser;
import com.veltevik.logic.customer.parser.CustomerListCardsParser;
import com.veltevik.logic.customer.parser.CustomerListParser;
import com.veltevik.logic.customer.parser.CustomerListParserNew;
import com.veltevik.logic.customer.parser.CustomerProjectParser;
import com.veltevik.logic.customer.parser.CustomerRecordParser;
import com.veltevik.logic.customer.parser.CustomerReferrerInfoListParser;
import com.veltevik.logic.customer.parser.CustomerReferrerInfoListSourceParser;
import com.veltevik.logic.customer.parser.FollowRecordParser;
import com.veltevik.logic.customer.parser.NearestExpendParser;
import com.veltevik.logic.customer.parser.PersonnelNumParser;
import com.veltevik.logic.customer.parser.ProjectRankingParser;
import com.veltevik.logic.customer.parser.RankListParser;
import com.veltevik.logic.customer.parser.YearExpendParser;
import com.veltevik.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most request methods follow the same four steps: pick the endpoint URL, build a new field map,
 * encode it, and post it together with a parser matched to that endpoint's reply.
 */
public class CustomerLogic extends BaseOkHttpLogic{
    /**
     * The UI object is passed straight to BaseOkHttpLogic; this class adds no construction state
     * of its own.
     */
    public CustomerLogic(Object uiInstance) {
        super(uiInstance);
    }

    /**
     * Requests one page of the customer list, filtered by shop, staff member, name and rank. The
     * paging inputs are forwarded as given: timestamp under "timestamp", actionType under the key
     * "operationType", and pageSize converted with String.valueOf, so 20 is sent as "20".
     */
    public void getCustomerList(int tag,String shopId,String personnelId,String customerName,String rankId,
                                String timestamp,String actionType,int pageSize) {
        String url=Constants.GET_CUSTOMER_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("customerName", customerName);
        map.put("rankId", rankId);
        map.put("timestamp", timestamp);
        map.put("operationType", actionType);
        map.put("pageSize", String.valueOf(pageSize));
        // Fields whose values are null still go into the map, because HashMap accepts null values.
        // How such entries are encoded is left to toBody; the second toBody argument is null in
        // every call in this class.
        String body = toBody(map, null);

        // The tag, URL, response parser and this logic object travel together in the request. The
        // parser type decides how the reply from this endpoint is read.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Lighter customer list query that sends only shop, staff member and rank, with no name filter
     * or paging fields. Its reply is read by CustomerListParserNew rather than CustomerListParser.
     */
    public void getCustomerList2(int tag,String shopId,String personnelId,String rankId) {
        String url= Constants.GET_CUSTOMER_LIST_NEW;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("rankId", rankId);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerListParserNew(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Customer query for the map endpoint, filtered by rank and by province, city and area.
     */
    public void getCustomerMapList(int tag,String shopId,String personnelId,String rankId,
                                   String cityId,String areaId,String provinceId) {
        String url= Constants.GET_CUSTOMER_MAP_LIST_NEW;
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so these four lines turn a null filter
        // into an empty string and leave any non-empty value untouched. For example, a null cityId
        // is sent as "" instead of as a null map entry. shopId and personnelId are not normalized.
        rankId=TextUtils.isEmpty(rankId)?"":rankId;
        cityId=TextUtils.isEmpty(cityId)?"":cityId;
        areaId=TextUtils.isEmpty(areaId)?"":areaId;
        provinceId=TextUtils.isEmpty(provinceId)?"":provinceId;
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("rankId", rankId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("provinceId", provinceId);
        String body = toBody(map, null);

        // Reuses CustomerListParserNew, so the map endpoint's reply is parsed as the same list
        // type that getCustomerList2 and getIntroductionCustomerList produce.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerListParserNew(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Sends the same three filter fields as getCustomerList2, here to the introduction-customer
     * endpoint.
     */
    public void getIntroductionCustomerList(int tag,String shopId,String personnelId,String rankId) {
        String url= Constants.GET_INTRODUCTION_CUSTOMER_LIST_NEW;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("rankId", rankId);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerListParserNew(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Loads one customer's details by id for the given staff member; the reply is read by
     * CustomerDetailsParser2.
     */
    public void getCustomerDetails(int tag,String id,String personnelId) {
        String url=Constants.GET_CUSTOMER_DETAILS_NEW;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("personnelId", personnelId);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerDetailsParser2(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Fetches ranks for a shop and staff member; the reply is read by RankListParser.
     */
    public void getrRankList(int tag, String shopId, String personnelId) {
        String url=Constants.GET_RANK_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new RankListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Assigns a rank to customers. customerIds is a single string sent as-is, so if several ids
     * are needed the caller must join them before this call. The reply is read with the generic
     * SimpleJsonParser, as the other update calls in this class do.
     */
    public void changeRank(int tag, String shopId, String rankId, String customerIds) {
        String url=Constants.CHANGE_RANK;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("rankId", rankId);
        map.put("customerIds", customerIds);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Fetches a page of one customer's records. The paging fields use the same keys as
     * getCustomerList, with time sent under "timestamp".
     */
    public void getCustomerRecordList(int tag, String customerId, String shopId, String time, String actionType,
                                       int pageSize) {
        String url=Constants.GET_CUSTOMER_RECORD_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("shopId", shopId);
        map.put("timestamp", time);
        map.put("operationType", actionType);
        map.put("pageSize", String.valueOf(pageSize));
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerRecordParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Same request shape as getCustomerRecordList, but sent to the project-list endpoint and read
     * by CustomerProjectParser.
     */
    public void getCustomerProjectList(int tag, String customerId, String shopId, String time, String actionType,
                                      int pageSize) {
        String url=Constants.GET_CUSTOMER_PROJECT_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("shopId", shopId);
        map.put("timestamp", time);
        map.put("operationType", actionType);
        map.put("pageSize", String.valueOf(pageSize));
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerProjectParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Unlike the timestamp-paged lists, this one sends actionType under the key "page", with
     * pageSize as text. Callers therefore pass the page value this endpoint expects in actionType.
     */
    public void getCustomerCards(int tag, String shopId, String customerId, String actionType,
                                       int pageSize) {
        String url=Constants.GET_CUSTOMER_CARDS;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("customerId", customerId);
        map.put("page", actionType);
        map.put("pageSize", String.valueOf(pageSize));
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerListCardsParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /** 创建会员卡*/
    public void createNewCard(int tag, String shopId, String personnelId, String customerId, String type, String name,
                              String remark, String endDate, String beginDate, String money, String presentMoney,
                              String cardMoney, String cardPresentMoney) {
        // The card form's inputs go out under different keys. endDate becomes "validityDate" and
        // beginDate becomes "openCardDate". money, presentMoney, cardMoney and cardPresentMoney
        // fill totalNum, surplusNum, totalPrice and surplusPrice, in that order.
        String  url=Constants.CREATE_NEW_CARD;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("customerId", customerId);
        map.put("cardType", type);
        map.put("name", name);
        map.put("remark", remark);
        map.put("validityDate", endDate);
        map.put("openCardDate", beginDate);
        map.put("totalNum", money);
        map.put("surplusNum", presentMoney);
        map.put("totalPrice", cardMoney);
        map.put("surplusPrice", cardPresentMoney);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Edits a card using the same field mapping as createNewCard, plus the card's own id under
     * "id". A field added to or renamed in one of the two methods has to be changed in the other
     * to keep their requests matching.
     */
    public void EditCard(int tag, String shopId, String personnelId, String customerId, String type, String id, String name,
                              String remark, String endDate, String beginDate, String money, String presentMoney,
                              String cardMoney, String cardPresentMoney) {
        String  url=Constants.EDIT_CARD;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("customerId", customerId);
        map.put("cardType", type);
        map.put("id", id);
        map.put("name", name);
        map.put("remark", remark);
        map.put("validityDate", endDate);
        map.put("openCardDate", beginDate);
        map.put("totalNum", money);
        map.put("surplusNum", presentMoney);
        map.put("totalPrice", cardMoney);
        map.put("surplusPrice", cardPresentMoney);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /** 查询会员卡消费详情*/
    public void getCardConsumptionDetails(int tag, String cardId) {
        // Fetches consumption details for a single card; the card id is the only field sent.
        String url=Constants.GET_CARD_CONSUMPTION_DETAILS;
        Map<String, String> map = new HashMap<>();
        map.put("cardId", cardId);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardConsumptiongDetailParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /** 查询消耗列表*/
    public void getCardConsumptionDetailsList(int tag, String cardId,String recordTime,String timestamp, String actionType,
                                       int pageSize) {
        // Lists a card's consumption entries for recordTime. Paging uses timestamp, operationType
        // and pageSize, as in the other timestamp-paged lists.
        String url=Constants.GET_CARD_CONSUMPTION_DETAILS_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("recordTime", recordTime);
        map.put("timestamp", timestamp);
        map.put("operationType", actionType);
        map.put("pageSize", String.valueOf(pageSize));
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardConsumptiongDetailListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /** 扣除项目*/
    public void operationCardProject(int tag, String shopId, String personnelId, String customerId, String userCardType,String userCardID, String prouductNo, String price) {
        // Deducts from a card. userCardID is sent as "id", prouductNo as "deductNum" and price as
        // "deductPrice", alongside the card type.
        String url=Constants.OPERATION_CARD_PROJECT;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("customerId", customerId);
        map.put("cardType", userCardType);
        // The card's own id goes under "id" here, whereas createNewCard identifies only the
        // customer.
        map.put("id", userCardID);
        map.put("deductNum", prouductNo);
        map.put("deductPrice", price);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void addNewCustomer(int tag, String shopId, String personnelId, String customerType, String remark,
                               String customerName, String phone, String birthday, String referrerShopCustomerId,
                               String provinceId,String provinceName,String cityId,String cityName,String areaId,String areaName,
                               String address,List<File> fileList) {
        // Creates a customer with optional photo files. The fields travel to
        // sendRequestForPostWithFile as a map rather than as an encoded body.
        String  url=Constants.ADD_NEW_CUSTOMER;
        Map<String, String> map = new HashMap<>();
        // Only birthday and remark are normalized from null to "". The other thirteen fields,
        // including the region ids and names, go into the map exactly as given.
        birthday=TextUtils.isEmpty(birthday)?"":birthday;
        remark=TextUtils.isEmpty(remark)?"":remark;
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        // customerType is sent as the customer's rank, under "rankId".
        map.put("rankId", customerType);
        map.put("remark", remark);
        map.put("customerName", customerName);
        map.put("customerPhone", phone);
        map.put("customerBirthday", birthday);
        map.put("referrerShopCustomerId", referrerShopCustomerId);
        map.put("provinceId", provinceId);
        map.put("provinceName", provinceName);
        map.put("cityId", cityId);
        map.put("cityName", cityName);
        map.put("areaId", areaId);
        map.put("areaName", areaName);
        map.put("address", address);
        // The signature is computed only after all fifteen other fields are in the map, and "sign"
        // is added afterwards, so it is not part of its own input. It is then upper-cased; any
        // lowercase letters change, so "ab12" would be sent as "AB12".
        String s = getSignContent(map);
        s=s.toUpperCase();
        map.put("sign", s);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        // The file list goes alongside the signed map. A field changed after the sign line would
        // be sent with a signature computed without that change.
        sendRequestForPostWithFile(request, url, map,null, fileList, true);
    }
    public void editNewCustomer(int tag,String id,String shopId,String personnelId,String rankId,
                                String remark, String customerName,String customerPhone,
                                String customerBirthday,String customerHeader,String referrerShopCustomerId,String provinceId,String provinceName,String cityId,String cityName,
                                String areaId,String areaName,String address,List<File> fileList) {
        // Updates a customer and signs its fields the same way as addNewCustomer, with id and
        // customerHeader added. It does not normalize nulls, so a null birthday or remark stays
        // null in the map when getSignContent runs.
        String  url=Constants.EDIT_CUSTOMER;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("rankId", rankId);
        map.put("remark", remark);
        map.put("customerName", customerName);
        map.put("customerPhone", customerPhone);
        map.put("customerBirthday", customerBirthday);
        map.put("customerHeader", customerHeader);
        map.put("referrerShopCustomerId", referrerShopCustomerId);
        map.put("provinceId", provinceId);
        map.put("provinceName", provinceName);
        map.put("cityId", cityId);
        map.put("cityName", cityName);
        map.put("areaId", areaId);
        map.put("areaName", areaName);
        map.put("address", address);
        // The signature is taken from the map holding all seventeen fields above, then upper-cased
        // and stored under "sign".
        String s=getSignContent(map);
        s=s.toUpperCase();
        map.put("sign", s);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPostWithFile(request, url, map,null, fileList, true);
    }
    /**
     * Deletes a customer by id alone; no shop or staff field is sent.
     */
    public void deleteCustomer(int tag,String id) {
        String  url=Constants.DELETE_CUSTOMER;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Card types are looked up per customer with shopCustomerId. The reply is read by
     * CardListParser, the same parser used by getCardProjectList and two of the card-list queries.
     */
    public void getCardType(int tag,String shopCustomerId) {
        String url=Constants.GET_CARD_TYPE;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId", shopCustomerId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    public void getCardProjectList(int tag, String shopId,String shopCustomerId,String cardType, String groupNo) {
        String  url=Constants.GET_CARD_PROJECT_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("shopCustomerId", shopCustomerId);
        map.put("cardType", cardType);
        // groupNo is optional: null becomes "", so the key is always present. shopId,
        // shopCustomerId and cardType are sent as given.
        groupNo=TextUtils.isEmpty(groupNo)?"":groupNo;
        map.put("groupNo", groupNo);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    public void addCard(int tag, String shopId, String personnelId, String shopCustomerId, String cardType, String cardName,
                        String id, String useDays, String validityDate, String openCardDate, String totalNum,
                        String surplusNum, String totalPrice, String surplusPrice, String referCardId, String groupNo) {
        // Several inputs go out under different keys: cardName as "remark", id as "projectId",
        // useDays as "validityDay" and referCardId as "eCardId".
        String  url=Constants.ADD_CARD;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("shopCustomerId", shopCustomerId);
        map.put("cardType", cardType);
        map.put("remark", cardName);
        map.put("projectId", id);
        map.put("validityDay", useDays);
        map.put("validityDate", validityDate);
        map.put("openCardDate", openCardDate);
        map.put("totalNum", totalNum);
        map.put("surplusNum", surplusNum);
        map.put("totalPrice", totalPrice);
        map.put("surplusPrice", surplusPrice);
        map.put("eCardId", referCardId);
        map.put("expensePrice", groupNo);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /** 查询会员卡列表*/
    public void getCustomerCardList(int tag, String shopCustomerId,String approveStatus, String dateTime, String searchType) {
        // Queries a customer's cards filtered by approval status and date, with searchType added
        // as a fourth field.
        String  url=Constants.GET_CUSTOMER_CARD_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId", shopCustomerId);
        map.put("approveStatus", approveStatus);
        map.put("dateTime", dateTime);
        map.put("searchType", searchType);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /** 查询会员卡列表*/
    public void getCustomerCardList2(int tag, String shopCustomerId,String approveStatus, String dateTime, String searchType) {
        // Uses the same fields and endpoint as the four-argument getCustomerCardList; only the
        // parser differs (CardListParser2). The same request can therefore be parsed into a
        // different result type.
        String  url=Constants.GET_CUSTOMER_CARD_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId", shopCustomerId);
        map.put("approveStatus", approveStatus);
        map.put("dateTime", dateTime);
        map.put("searchType", searchType);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardListParser2(), this);
        sendRequestForPost(request, url, body, true);
    }
    /** 查询会员卡列表*/
    public void getCustomerCardList(int tag, String shopCustomerId,String approveStatus, String dateTime) {
        // This overload has no searchType: the key is left out of the map altogether, not sent
        // empty.
        String  url=Constants.GET_CUSTOMER_CARD_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId", shopCustomerId);
        map.put("approveStatus", approveStatus);
        map.put("dateTime", dateTime);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    public void getCusContList(int tag, String cardId,String operationCardType, String shopCustomerId, String dateTime) {
    // Sends card id, operationCardType, customer and date; the reply is read by CusContParser.
    String  url=Constants.GET_CUS_CONT_LIST;
    Map<String, String> map = new HashMap<>();
    map.put("cardId", cardId);
    map.put("operationCardType", operationCardType);
    map.put("dateTime", dateTime);
    map.put("shopCustomerId", shopCustomerId);
    String body = toBody(map, null);

    OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CusContParser(), this);
    sendRequestForPost(request, url, body, true);
}
    public void customerCard(int tag, String shopId, String personnelId, String cusId, String cardId, String remark,
                             String productId, String num, String expendCount, String dateTime) {
        // Records a deduction against a card for a customer. productId becomes "projectId", num
        // becomes "deductNum", expendCount becomes "deductPrice" and dateTime becomes
        // "expenseDate".
        String  url=Constants.CUSTOMER_CARD;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("shopCustomerId", cusId);
        map.put("cardId", cardId);
        map.put("remark", remark);
        map.put("projectId", productId);
        map.put("deductNum", num);
        map.put("deductPrice", expendCount);
        map.put("expenseDate", dateTime);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    public void putCardEvaluation(int tag, String eCardId, String satisfication) {
        // Submits an evaluation for a card, with the card id sent under "cardId" and the reply
        // read by SimpleJsonParser.
        String  url=Constants.PUT_CARD_EVALUATION;
        Map<String, String> map = new HashMap<>();
        map.put("cardId", eCardId);
        map.put("satisficint", satisfication);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    public void renewalCard(int tag, String shopId, String personnelId, String cusId, String cardId, String useDays,
                            String month, String totalNum, String price) {
        // Renews a card for a customer. All eight inputs are forwarded as strings with no
        // normalization, so null values reach the map unchanged.
        String  url=Constants.RENEWAL_CARD;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("shopCustomerId", cusId);
        map.put("cardId", cardId);
        map.put("day", useDays);
        map.put("price", month);
        map.put("num", totalNum);
        map.put("eCardId", price);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getCardDetail(int tag,String cardID) {
        // Single-card lookup by card id; the reply is read by CardDetailParser.
        String  url=Constants.GET_CARD_DETAIL;
        Map<String, String> map = new HashMap<>();
        map.put("cardId", cardID);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardDetailParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getYearExpend(int tag,String shopCustomerId) {
        // Yearly spending for one customer, keyed by shopCustomerId only.
        String url=Constants.GET_YEAR_EXPEND;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId",shopCustomerId);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new YearExpendParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getNearestExpend(int tag,String shopCustomerId) {
        // Sends the same single field as getYearExpend, but to a different endpoint, with
        // NearestExpendParser reading the reply.
        String url=Constants.GET_NEAREST_EXPEND;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId",shopCustomerId);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new NearestExpendParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getCustomerExpendNum(int tag,String shopCustomerId,String dateTime) {
        // Customer spending count for a date. getProjectNum and getPersonnelNum send the same two
        // fields to other endpoints.
        String url=Constants.GET_CUSTOMER_ESPEND_NUM;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId",shopCustomerId);
        map.put("dateTime",dateTime);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerExpendNumParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getProjectNum(int tag,String shopCustomerId,String dateTime) {
        // The endpoint and parser used here are the project-ranking ones.
        String url=Constants.GET_CUSTOMER_PROJECT_RANKING;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId",shopCustomerId);
        map.put("dateTime",dateTime);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ProjectRankingParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getPersonnelNum(int tag,String shopCustomerId,String dateTime) {
        // Staff counts for the customer and date; the reply is read by PersonnelNumParser.
        String url=Constants.GET_PERSONNEL_NUM;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId",shopCustomerId);
        map.put("dateTime",dateTime);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new PersonnelNumParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getCustomerReferrerInfoList(int tag, String shopId,String shopCustomerId,String rankId, String timeType) {
        // Referral info for a customer within a shop and rank. timeType is sent under the key
        // "monthTime".
        String url=Constants.GET_CUSTOMER_REFERREINFO_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId",shopId);
        map.put("shopCustomerId",shopCustomerId);
        map.put("rankId",rankId);
        map.put("monthTime",timeType);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerReferrerInfoListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getCustomerReferrerInfoList2(int tag, String shopId, String personnelId, String shopCustomerId,
                                      String rankId, String timeType,String datetimeStart,String datetimeEnd) {
        // Uses the same endpoint as getCustomerReferrerInfoList, but adds personnelId and a start
        // and end day, and reads the reply with CustomerReferrerInfoListSourceParser.
        String url=Constants.GET_CUSTOMER_REFERREINFO_LIST;
        Map<String, String> map = new HashMap<>();
        // The three time inputs are normalized from null to "", so any of them can be passed as
        // null without leaving a null entry in the map.
        timeType=TextUtils.isEmpty(timeType)?"":timeType;
        datetimeStart=TextUtils.isEmpty(datetimeStart)?"":datetimeStart;
        datetimeEnd=TextUtils.isEmpty(datetimeEnd)?"":datetimeEnd;
        map.put("shopId",shopId);
        map.put("personnelId",personnelId);
        map.put("shopCustomerId",shopCustomerId);
        map.put("rankId",rankId);
        map.put("monthTime",timeType);
        map.put("startDayTime",datetimeStart);
        map.put("endDayTime",datetimeEnd);

        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerReferrerInfoListSourceParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getCustomerReferrerInfoSourceList(int tag, String shopId,String personnelId,
                                                  String timeType,String datetimeStart,String datetimeEnd) {
        // Referral-source list for a shop and staff member, using the same optional month and
        // day-range fields. It shares its parser with getCustomerReferrerInfoList2.
        String url=Constants.GET_CUSTOMER_REFERREINFO_SOURCE_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId",shopId);
        map.put("personnelId",personnelId);
        timeType=TextUtils.isEmpty(timeType)?"":timeType;
        datetimeStart=TextUtils.isEmpty(datetimeStart)?"":datetimeStart;
        datetimeEnd=TextUtils.isEmpty(datetimeEnd)?"":datetimeEnd;
        map.put("monthTime",timeType);
        map.put("startDayTime",datetimeStart);
        map.put("endDayTime",datetimeEnd);


        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerReferrerInfoListSourceParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getCustomerCardList22(int tag, String customerId, String time) {
        // Cards for a customer in a given year: time is sent as "yearTime" to a second card-list
        // endpoint, and the reply is read by CardListParser22.
        String  url=Constants.GET_CUSTOMER_CARD_LIST2;
        Map<String, String> map = new HashMap<>();
        map.put("shopCustomerId", customerId);
        map.put("yearTime", time);
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CardListParser22(), this);
        sendRequestForPost(request, url, body, true);
    }

    public void getAreaTask(int tag) {
        String  url=Constants.GET_AREA_TASK;
        Map<String, String> map = new HashMap<>();
        // This call takes no filters: an empty map is still run through toBody, so the request
        // uses the same post path as the others.
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new AreaListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    public void getMapAreaTask(int tag) {
        // Sends the same empty request as getAreaTask, but to the map endpoint; both use
        // AreaListParser.
        String  url=Constants.GET_MAP_AREA_TASK;
        Map<String, String> map = new HashMap<>();
        String body = toBody(map, null);

        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new AreaListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /** 跟踪记录列表*/
    public void followRecord(int tag,String shopId,String shopCustomerId,String personnelId,String timestamp,String actionType,String pageSize) {
        String  url=Constants.FOLLOW_RECORD;
        Map<String, String> map = new HashMap<>();
        map.put("shopId",shopId);
        map.put("shopCustomerId",shopCustomerId);
        map.put("personnelId",personnelId);
        map.put("timestamp", timestamp);
        map.put("operationType", actionType);
        // pageSize is already a String here and goes into the map unchanged, unlike the int-based
        // list calls that use String.valueOf.
        map.put("pageSize", pageSize);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new FollowRecordParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Adds a follow-up note with image files. The fields go as a plain map with no sign field, and
     * the last argument to sendRequestForPostWithFile is false, where the two customer upload
     * calls pass true.
     */
    public void addFollowRecord(int tag,String shopId,String shopCustomerId,String personnelId,String remark,List<File> list) {
        String url=Constants.ADD_FOLLOW_RECORD;
        Map<String, String> map = new HashMap<>();
        map.put("shopId",shopId);
        map.put("shopCustomerId",shopCustomerId);
        map.put("personnelId",personnelId);
        map.put("remark", remark);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPostWithFile(request, url, map,null, list, false);
    }
    /** 标记顶端*/
    public void starMarkCus(int tag,String shopId,String shopCustomerId,String personnelId,String isTop) {
        // Sends a customer's top-marking flag for a shop and staff member; isTop is forwarded
        // exactly as given under the key "ifTop".
        String  url=Constants.START_MARK_CUS;
        Map<String, String> map = new HashMap<>();
        map.put("shopId",shopId);
        map.put("shopCustomerId",shopCustomerId);
        map.put("personnelId",personnelId);
        map.put("ifTop", isTop);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

}
