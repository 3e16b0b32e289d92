/*
 * Central table of string keys, storage paths and server endpoint URLs, all held as static fields
 * computed once when the class loads. Endpoint URLs are built by concatenation in declaration
 * order: a host from the veltevik.server system property or a default, then BASE_API_URL, then the
 * STAFF_URL and COMMON_URL roots, then each path. Most fields are non-final, so reassigning a root
 * later does not change strings already built from it. The storage paths call ApkUtils and
 * FileUtils during class loading.
 */
package com.veltevik.util;

import android.os.Environment;

import com.veltevik.util.file.FileUtils;

import java.io.File;

public class Constants {

    /**
     * These final keys are compile-time constants, so classes that use them hold copies of the
     * values, and a change here needs those classes rebuilt.
     */
    public static final String TOKEN = "X-Token";
    public static final String USER_AGENT_KEY = "user-agent";
    public static final String USER_AGENT_VALUE = "UA_HKWY";

    public static final String COOKIE = "cookie";
    public static final String SESSION_ID = "sessionId";
    public static final String SPLIT = "~";
    public static final String SID = "sid=";


    /**
     * Like the keys above, these are compile-time constant strings; ACCOUNT and PASSWORD are only
     * key names here, not values.
     */
    public static final String LOGINENTER = "gologin";
    public static final String USERINFO = "userinfo";
    public static final String PHOTOPATH = "photopath";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String USER_ID = "userId";
    public static final String GUIDE = "0";

    public static final String FILE_NAME = "UmeiStaff";


    /**
     * 缓存路径
     */
    public static int CACHE_SIZE = 1024 * 1024 * 10;// 10M
    /**
     * Evaluated once when the class loads, so ApkUtils and FileUtils must be usable at that point,
     * and a later change in the storage location is not picked up.
     */
    public static String ROOT_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + ApkUtils.getInstance().getApkName();
    public static String CACHE_ROOT_FILE_PATH = ApkUtils.getInstance().getDiskCacheDirPath() + File.separator + ApkUtils.getInstance().getApkPackageName();
    /**
     * Built from the FileUtils root directory plus photo_image; the default photo name below is
     * the getApkName value followed by name.png.
     */
    public static String DEFAULT_PHOTO_IMAGE_DIR = FileUtils.getInstance().getRootDirectory() + File.separator + "photo_image";
    public static String DEFAULT_PHOTO_IMAGE_NAME = ApkUtils.getInstance().getApkName() + "name.png";

    /**
     * The single property veltevik.server overrides the API host, the picture host and the weather
     * hosts, so setting it points all of them at the same server; without it each falls back to
     * its own default.
     */
    public static String IP_PORT_DEFAULT = System.getProperty("veltevik.server", "https://www.staff-service.example");
    /**
     * Must stay below IP_PORT_DEFAULT, because a static initializer may not read a later field by
     * its simple name, and initializers run top to bottom.
     */
    public static String BASE_API_URL = IP_PORT_DEFAULT + "/umer/webService/";
    /**
     * Reads the same property with the same default as IP_PORT_DEFAULT, so the two start out
     * equal.
     */
    public static String IP_PORT_DEFAULT_PICTURE = System.getProperty("veltevik.server", "https://www.staff-service.example");

    /**
     * STAFF_URL is BASE_API_URL plus personnel and COMMON_URL is BASE_API_URL plus common, both
     * without a trailing slash, so every path appended below begins with one.
     */
    public static String STAFF_URL = BASE_API_URL + "personnel";
    public static String COMMON_URL = BASE_API_URL + "common";

    public static int PAGESIZE = 10;

    /**
     * 天气接口id
     */
    public static String SINA_WEATHER_TAIL = "&password=YOUR_SINA_WEATHER_KEY&day=";
    /**
     * SINA_WEATHER ends in an open city= parameter and the tail begins with an ampersand, so a
     * city value fits after the first and a day value after the second.
     */
    public static String SINA_WEATHER = System.getProperty("veltevik.server", "http://php.weather.sina.com.cn") + "/xml.php?city=";
    public static String SINA_WEATHER_PICTURE = System.getProperty("veltevik.server", "http://php.weather.sina.com.cn") + "/images/yb3/180_180/";
    public static String DAY = "_0.png";
    public static String NIGHT = "_1.png";

    /**
     * Also ends in an open city= parameter, and sits outside BASE_API_URL, so it uses only the
     * property or its own default host.
     */
    public static String CHINA_WEATHER = System.getProperty("veltevik.server", "http://wthrcdn.etouch.cn") + "/weather_mini?city=";

    /**
     * 检查网络资源版本更新
     */
    public static String CHECK_VERSION = COMMON_URL + "/version/versionRenewal";

    /**
     * 城市列表
     */
    public static String GET_AREA_TASK = COMMON_URL + "/getZoning";
    public static String GET_MAP_AREA_TASK = COMMON_URL + "/getZoningMap";

    /**
     * 我的（活动 工作计划 客户 升级）
     */
    public static String GET_WORK_PLAN = STAFF_URL + "/biz/plan/selectPlanList";
    /**
     * The plan endpoints go through STAFF_URL plus /biz/plan, except GET_CONSUMER_NUM and
     * GET_TODAY_ORDER_LIST, which use /messages; GET_UMEI_MESSAGE also ends in /messages, but
     * under COMMON_URL, so it is a different URL.
     */
    public static String GET_CONSUMER_LIST = STAFF_URL + "/biz/plan/selectCustomerList";
    public static String GET_TODAY_SUMMERY = STAFF_URL + "/biz/plan/selectDaySummarizeDetail";
    /**
     * GET_CONSUMER_NUM and GET_TODAY_ORDER_LIST build the same URL, as do GET_SUMMERY_LIST and
     * GET_DAY_SUMMERY_LIST, so equals cannot tell either pair apart.
     */
    public static String GET_CONSUMER_NUM = STAFF_URL + "/messages";
    public static String GET_TODAY_ORDER_LIST = STAFF_URL + "/messages";
    public static String GET_PLAN_CONSUMER_LIST = STAFF_URL + "/biz/plan/selectPlanDetail";
    public static String GET_SUMMERY_LIST = STAFF_URL + "/biz/plan/selectSummarizeList";
    public static String GET_DAY_SUMMERY_LIST = STAFF_URL + "/biz/plan/selectSummarizeList";


    /**
     * 工作计划与每日总结
     */
    public static String ADD_PLAN = STAFF_URL + "/biz/plan/createPlan";
    public static String EDIT_PLAN = STAFF_URL + "/biz/plan/editPlan";

    public static String ADD_PLAN_TODAY_SUMMERY = STAFF_URL + "/biz/plan/createDaySummarize";
    public static String EDIT_PLAN_TODAY_SUMMERY = STAFF_URL + "/biz/plan/editDaySummarize";

    /**
     * 消息列表
     */
    public static String
            GET_UMEI_MESSAGE = COMMON_URL + "/messages";

    /**
     * 活动
     */
    public static String GET_ACTIVITY_LIST = STAFF_URL + "/biz/projectActivity/activityList";
    public static String GET_ACTIVITY_DETIALS = STAFF_URL + "/biz/projectActivity/activityDetail";
    public static String ACTIVITY_QR = STAFF_URL + "/biz/projectActivity/activityQr";
    /**
     * 登陆/注册
     */
    public static String USER_REGISTER = STAFF_URL + "/sys/user/register";
    /**
     * SEND_CODE and FORGET_PASSWORD sit under COMMON_URL, while login and registration use
     * STAFF_URL, so they reach different server roots.
     */
    public static String SEND_CODE = COMMON_URL + "/authPhone";
    public static String USER_LOGIN = STAFF_URL + "/sys/user/login";
    public static String ACCEPT_INVITATION = STAFF_URL + "/sys/user/acceptInvitation";

    public static String UPDATE_USER_INFO = STAFF_URL + "/sys/user/updateInfo";
    public static String GET_USER_INFO = STAFF_URL + "/sys/user/personnelInfo";
    public static String GET_EVALUATION_LIST = STAFF_URL + "/biz/comment/commentList";
    public static String GET_COMMENT_GROUP_NUM = STAFF_URL + "/biz/comment/commentGroupNum";


    /**
     * 获取分享URL
     */
    public static String GET_SHARE_URL = COMMON_URL + "/getShareUrl";
    /**
     * 工作时间
     */
    public static String GET_WORK_TIME = STAFF_URL + "/sys/user/getWorkTime";
    public static String SET_WORK_TIME = STAFF_URL + "/sys/user/workTime";

    public static String FORGET_PASSWORD = COMMON_URL + "/findPassword";

    public static String GET_SHOP_DETIAL = STAFF_URL + "/sys/user/shopInfo";
    public static String UPDATE_REGISTERID = STAFF_URL + "/sys/user/updateRegistrationId";
    public static String SEND_ADVICE = COMMON_URL + "/feedback";
    public static String INVITATION_RECEIVED = STAFF_URL + "/sys/user/inviteInfo";
    /**
     * 项目
     */
    public static String CATEGORY_LIST = COMMON_URL + "/projectTypeTree";
    /**
     * Apart from CATEGORY_LIST above, which is under COMMON_URL, every project endpoint here is
     * under STAFF_URL.
     */
    public static String GET_PROJECT = STAFF_URL + "/biz/project/projectList";
    public static String CHOOSE_PROJECT = STAFF_URL + "/biz/project/chooseProject";
    public static String GET_STAFF_PROJECT = STAFF_URL + "/biz/project/myProjectList";
    public static String GEDELETE_PROJECT = STAFF_URL + "/biz/project/delProject";
    public static String GET_PROJECT_DETAILS = STAFF_URL + "/biz/project/projectDetails";

    /**
     * 订单
     */
    public static String GET_ORDER_LIST = STAFF_URL + "/biz/order/myOrderList";
    public static String GET_TODAY_LIST = STAFF_URL + "/biz/order/dayOrderList";
    public static String GET_ORDER_GROUP_NUM = STAFF_URL + "/biz/order/orderGroupNum";
    public static String GET_ORDER_DETAILS = STAFF_URL + "/biz/order/orderDetail";
    public static String ORDER_CONFIRM = STAFF_URL + "/biz/order/confirmFinishOrder";
    public static String ORDER_SCAN_CONFIRM = STAFF_URL + "/biz/order/scanFinishOrder";
    /**
     * The two reservation lists come from COMMON_URL, the other order endpoints from STAFF_URL.
     */
    public static String GET_PERIOD_LIST = COMMON_URL + "/reservePeriodList";
    public static String GET_WORK_TIME_FOR_ONE_DAY = COMMON_URL + "/reserveTimeList";
    public static String ORDER_CANCLE = STAFF_URL + "/biz/order/cancelOrder";
    public static String ORDER_ADD_HAND = STAFF_URL + "/biz/order/orderSave";
    public static String GET_DAY_ORDER_LIST = STAFF_URL + "/biz/order/orderNumList";

    /**
     * 业绩
     */
    public static String GET_NEW_CUS_NUM = STAFF_URL + "/biz/plan/newLyExpendCustomerList";
    public static String GET_EXPERIENCE_CUS_NUM = STAFF_URL + "/biz/plan/newlyExperienceCustomerlist";
    public static String GET_PERFORMANCE_NUM = STAFF_URL + "/biz/plan/performanceList";
    public static String GET_HANDWORK_LIST = STAFF_URL + "/biz/plan/handworkDetailList";

    /**
     * 客户
     */
    public static String GET_CUSTOMER_LIST = STAFF_URL + "/biz/customer/customerList";
    public static String GET_CUSTOMER_LIST_NEW = STAFF_URL + "/biz/customer/selectCustomerInfoList";
    public static String GET_CUSTOMER_MAP_LIST_NEW = STAFF_URL + "/biz/customer/customerMapList";
    public static String GET_INTRODUCTION_CUSTOMER_LIST_NEW = STAFF_URL + "/biz/customer/customerReferrerInfoList";
    public static String GET_RANK_LIST = STAFF_URL + "/biz/customer/rankInfoList";
    public static String CHANGE_RANK = STAFF_URL + "/biz/customer/changeRank";
    public static String GET_CUSTOMER_RECORD_LIST = STAFF_URL + "/biz/customer/expenseRecord";
    public static String GET_CUSTOMER_PROJECT_LIST = STAFF_URL + "/biz/customer/expenseProject";
    public static String GET_CUSTOMER_DETAILS = STAFF_URL + "/biz/customer/customerDetails";
    /**
     * CREATE_NEW_CARD and ADD_CARD hold the same URL, as do GET_CUSTOMER_CARDS and
     * GET_CUSTOMER_CARD_LIST, GET_CARD_CONSUMPTION_DETAILS_LIST and GET_CUS_CONT_LIST, and
     * GET_CARD_CONSUMPTION_DETAILS and GET_CARD_DETAIL; changing one field of a pair leaves the
     * other unchanged.
     */
    public static String GET_CUSTOMER_CARDS = STAFF_URL + "/biz/customer/customerCardList";
    public static String CREATE_NEW_CARD = STAFF_URL + "/biz/customer/createCard";
    public static String EDIT_CARD = STAFF_URL + "/biz/customer/editCard";
    public static String GET_CARD_CONSUMPTION_DETAILS_LIST = STAFF_URL + "/biz/customer/cardConsummerDetailList";
    public static String GET_CARD_CONSUMPTION_DETAILS = STAFF_URL + "/biz/customer/cardDetail";
    public static String OPERATION_CARD_PROJECT = STAFF_URL + "/biz/customer/operationCard";

    public static String GET_CUSTOMER_DETAILS_NEW = STAFF_URL + "/biz/customer/selectCustomerInfo";
    public static String START_MARK_CUS = STAFF_URL + "/biz/customer/customerTop";
    public static String ADD_NEW_CUSTOMER = STAFF_URL + "/biz/customer/addCustomerInfo";
    public static String EDIT_CUSTOMER = STAFF_URL + "/biz/customer/editCustomerInfo";
    public static String DELETE_CUSTOMER = STAFF_URL + "/biz/customer/deleteCustomerInfo";
    public static String FOLLOW_RECORD = STAFF_URL + "/biz/customer/customerTailRecordList";
    public static String ADD_FOLLOW_RECORD = STAFF_URL + "/biz/customer/customerTailRecord";
    public static String GET_CARD_TYPE = STAFF_URL + "/biz/customer/getCardType";
    public static String GET_CARD_PROJECT_LIST = STAFF_URL + "/biz/customer/cardProjectList";
    public static String ADD_CARD = STAFF_URL + "/biz/customer/createCard";
    public static String GET_CUSTOMER_CARD_LIST = STAFF_URL + "/biz/customer/customerCardList";
    public static String GET_CUS_CONT_LIST = STAFF_URL + "/biz/customer/cardConsummerDetailList";
    public static String CUSTOMER_CARD = STAFF_URL + "/biz/customer/expenseCard";
    public static String PUT_CARD_EVALUATION = STAFF_URL + "/biz/customer/cardComment";
    public static String RENEWAL_CARD = STAFF_URL + "/biz/customer/renewCard";
    public static String GET_CARD_DETAIL = STAFF_URL + "/biz/customer/cardDetail";

    public static String GET_CUSTOMER_CARD_LIST2 = STAFF_URL + "/biz/customer/yearExpendRecordList";
    public static String GET_YEAR_EXPEND = STAFF_URL + "/biz/customer/yearExpend";
    public static String GET_NEAREST_EXPEND = STAFF_URL + "/biz/customer/nearestExpend";
    public static String GET_CUSTOMER_ESPEND_NUM = STAFF_URL + "/biz/customer/customerExpendNum";
    public static String GET_CUSTOMER_PROJECT_RANKING = STAFF_URL + "/biz/customer/projectNum";
    public static String GET_PERSONNEL_NUM = STAFF_URL + "/biz/customer/personnelNum";

    /**
     * Repeats the path of GET_INTRODUCTION_CUSTOMER_LIST_NEW above.
     */
    public static String GET_CUSTOMER_REFERREINFO_LIST = STAFF_URL + "/biz/customer/customerReferrerInfoList";
    public static String GET_CUSTOMER_REFERREINFO_SOURCE_LIST = STAFF_URL + "/biz/customer/customerReferrerSourceList";

}
