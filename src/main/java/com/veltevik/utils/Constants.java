/*
 * Holds the app's shared key strings, numeric codes, storage paths and the full set of server
 * endpoint URLs. Each endpoint is built once, during class initialization, by appending a path to
 * BASE_API_URL, BASE_API_COMMON_URL or BASE_API_COMMON_URL2, and those bases take their host from
 * the "veltevik.server" system property or a built-in fallback. Static fields initialize in
 * textual order, so a base must be declared above every field that uses it. Reassigning a base
 * later does not rewrite URLs already built from it. Loading the class also evaluates the storage
 * paths, which calls into Environment, ApkUtils and FileUtils.
 */
package com.veltevik.utils;

import android.os.Environment;

import com.veltevik.utils.file.FileUtils;

import java.io.File;

/**
 * Fields that are static final with a literal value are compile-time constants and are copied into
 * callers, so reading them does not initialize this class. Reading any other field does initialize
 * it, which runs every initializer below, including the path lookups.
 */
public class Constants {
    /**
     * As a compile-time constant this value is inlined where it is used, so changing it only takes
     * effect in callers that are recompiled.
     */
    public static final int DEFAULT_NUMBER = 10;
    public static final String USER_ID = "userId";
    public static final int NO_NET_NUMBER = -1000;

    /**
     * 微信 AppId
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String TOKEN = "X-Token";
    public static final String USER_AGENT_KEY = "user-agent";
    /**
     * Value half of a pair whose name half is USER_AGENT_KEY above; both are literal constants and
     * are inlined like DEFAULT_NUMBER.
     */
    public static final String USER_AGENT_VALUE = "UA_HKWY";
    /**
     * OSS 存储桶及访问前缀
     */
    public static final String bucketNameThree = "app-public";
    public static final String prefixThree = System.getProperty("veltevik.server", "https://app-public.oss.example") + "/";

    /**
     * 缓存大小
     */
    public static int CACHE_SIZE = 1024 * 1024 * 10;
    /**
     * 根目录路径
     */
    public static String ROOT_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + ApkUtils.getInstance().getApkName();

    /**
     * Evaluated once when the class loads. A later change in what ApkUtils reports is not
     * reflected here unless the field is reassigned.
     */
    public static String CACHE_ROOT_FILE_PATH = ApkUtils.getInstance().getDiskCacheDirPath() + File.separator + ApkUtils.getInstance().getApkPackageName();

    /**
     * Like the cache path above, this is fixed at class load from FileUtils' root directory plus
     * the "photo_image_app" folder name.
     */
    public static String DEFAULT_PHOTO_IMAGE_DIR = FileUtils.getInstance().getRootDirectory() + File.separator + "photo_image_app";
    /**
     * ip
     */
    public static String IP_PORT_DEFAULT = System.getProperty("veltevik.server", "https://www.app-server.example");
    /**
     * Reads the same property with the same fallback as IP_PORT_DEFAULT, so the IP_PORT fields all
     * start with the same string. Because they are not final, each can be reassigned on its own
     * afterwards.
     */
    public static String IP_PORT_DEFAULT_PICTURE2 = System.getProperty("veltevik.server", "https://www.app-server.example");

    public static String BASE_API_URL = IP_PORT_DEFAULT + "/ymhy/webService/personnel";
    /**
     * Same property and fallback again; it starts equal to IP_PORT_DEFAULT and
     * IP_PORT_DEFAULT_PICTURE2.
     */
    public static String IP_PORT_DEFAULT_PICTURE = System.getProperty("veltevik.server", "https://www.app-server.example");
    /**
     * Reads the property itself instead of reusing IP_PORT_DEFAULT, so at load it holds the same
     * host. The questionnaire, payMode, dataDictionary, authPhone and getZoningMap endpoints below
     * are built on this base and end up under ".../ymhy/webService/common".
     */
    public static String BASE_API_COMMON_URL = System.getProperty("veltevik.server", "https://www.app-server.example") + "/ymhy/webService/common";

    public static final String SESSION_ID = "sessionId";
    public static final String COOKIE = "cookie";
    /**
     * Ends with "=", so appending a value produces a name=value pair such as "sid=abc".
     */
    public static final String SID = "sid=";

    private static final int readTimeOut = 30;
    private static final int connectTimeOut = 30;
    private static final int writeTimeOut = 30;
    /**
     * If passed to String.split, this is read as a regular expression, but a tilde has no special
     * meaning there, so it splits on the literal "~".
     */
    public static final String SPLIT = "~";
    /**
     * 用户信息更新
     */
    public static String editUserInfo = BASE_API_URL + "/biz/user/editUserInfo";
    /**
     * 用户注册
     */
    public static String USER_REGISTER = BASE_API_URL + "/biz/user/register";
    /**
     * 查询用户信息
     */
    public static String selectUserInfo = BASE_API_URL + "/biz/user/selectUserInfo";
    /**
     * 用户登录
     */
    public static String USER_LOGIN = BASE_API_URL + "/biz/user/login";
    /**
     * 更新密码
     */
    public static String USER_UPDATE_PASSWORD = BASE_API_URL + "/biz/user/updatePassword";
    /**
     * 获取客户列表
     */
    public static String customerMapList = BASE_API_URL + "/biz/customer/customerMapList";

    /**
     * 个人目标统计
     */
    public static String statistics = BASE_API_URL + "/biz/data/statistics";
    /**
     * 个人目标统计列表
     */
    public static String statisticsList = BASE_API_URL + "/biz/data/statisticsList";
    /**
     * 我的业绩手牌
     */
    public static String handwork = BASE_API_URL + "/biz/data/handwork";
    /**
     * 我的业绩手牌列表
     */
    public static String handworkList = BASE_API_URL + "/biz/data/handworkList";
    /**
     * 我的业绩-本月新增
     */
    public static String newLyExpendCustomer = BASE_API_URL + "/biz/data/newLyExpendCustomer";
    /**
     * 查看时间段客户列表
     */
    public static String personnelTargetCustomerList = BASE_API_URL + "/biz/data/personnelTargetCustomerList";
    /**
     * 查看个人目标详情
     */
    public static String selectPersonnelTargetDetail = BASE_API_URL + "/biz/data/selectPersonnelTargetDetail";
    /**
     * 个人目标设置状态
     */
    public static String selectPersonnelTargetStatus = BASE_API_URL + "/biz/data/selectPersonnelTargetStatus";
    /**
     * 提交目标
     */
    public static String submitPersonnelTarget = BASE_API_URL + "/biz/data/submitPersonnelTarget";

    /**
     * 删除目标
     */
    public static String deletePersonnelTarget = BASE_API_URL + "/biz/data/deletePersonnelTarget";
    /**
     * 客户列表
     */
    public static String selectCustomerList = BASE_API_URL + "/biz/customer/selectCustomerList";
    /**
     * 查询客户尾牌列表
     */
    public static String customerTailRecordList = BASE_API_URL + "/biz/customer/customerTailRecordList";
    /**
     * 更新某一条尾牌记录
     */
    public static String customerTailRecord = BASE_API_URL + "/biz/customer/customerTailRecord";
    /**
     * 历史-每年消费次数
     */
    public static String customerYearExpense = BASE_API_URL + "/biz/customer/customerYearExpense";
    /**
     * 历史-每月消费次数
     */
    public static String customerMonthExpenseNum = BASE_API_URL + "/biz/customer/customerMonthExpenseNum";
    /**
     * 最近消费次数列表
     */
    public static String customerRecentlyExpense = BASE_API_URL + "/biz/customer/customerRecentlyExpense";
    /**
     * 已有项目数
     */
    public static String customerProjectList = BASE_API_URL + "/biz/customer/customerProjectList";
    /**
     * 设置经期
     */
    public static String customerMenstrualSet = BASE_API_URL + "/biz/customer/customerMenstrualSet";
    /**
     * 提交诊断记录
     */
    public static String saveCustomerQuestionnaire = BASE_API_URL + "/biz/customer/saveCustomerQuestionnaire";
    /**
     * 编辑诊断记录
     */
    public static String editCustomerQuestionnaire = BASE_API_URL + "/biz/customer/editCustomerQuestionnaire";
    /**
     * 获取诊断库
     */
    public static String questionnaire = BASE_API_COMMON_URL + "/questionnaire";
    /**
     * 获取诊断库详情
     */
    public static String customerQuestionnaireDetail = BASE_API_URL + "/biz/customer/customerQuestionnaireDetail";
    /**
     * 访问客户已有项目数
     */
    public static String customerProjectDetailsList = BASE_API_URL + "/biz/customer/customerProjectList";
    /**
     * 访问客户选择商品
     */
    public static String selectCommodityExpenseDetailList = BASE_API_URL + "/biz/customer/selectCommodityExpenseDetailList";

    /**
     * 访问客户消费记录
     */
    public static String customerXiaoFeiRecordList = BASE_API_URL + "/biz/order/selectExpenseOrderList";
    /**
     * 访问客户诊断记录列表
     */
    public static String customerZhenDuanKuiList = BASE_API_URL + "/biz/customer/customerQuestionnaireList";
    /**
     * 访问客户诊断记录删除
     */
    public static String deleteCustomerQuestionnaire = BASE_API_URL + "/biz/customer/deleteCustomerQuestionnaire";
    /**
     * 扫码获取客户项目列表
     */
    public static String scanCustomerProjectList = BASE_API_URL + "/biz/customer/scanCustomerProjectList";
    /**
     * 商品列表
     */
    public static String selectCommodityList = BASE_API_URL + "/biz/commodity/selectCommodityList";
    /**
     * 获取客户详情-跟进计划
     */
    public static String selectCustomerInfo = BASE_API_URL + "/biz/customer/selectCustomerInfo";
    /**
     * 员工(项目服务人员)
     */
    public static String personnelList = BASE_API_URL + "/biz/order/personnelList";
    /**
     * 判断使用什么支付类型以及支付后状态
     */
    public static String payMode = BASE_API_COMMON_URL + "/payMode";
    /**
     * 支付
     */
    public static String appSubmitPay = BASE_API_URL + "/biz/study/appSubmitPay";
    /**
     * 筛选抵用券
     */
    public static String selectVoucherList = BASE_API_URL + "/biz/order/selectVoucherList";
    /**
     * 购买商品
     */
    public static String submitBuyOrder = BASE_API_URL + "/biz/order/v2/submitBuyOrder";
    /**
     * 消费商品
     */
    public static String submitExpendOrder = BASE_API_URL + "/biz/order/submitExpendOrder";
    /**
     * 订单
     */
    public static String selectOrder = BASE_API_URL + "/biz/order/selectOrder";
    //支付时的文件上传
    public static String uploadFile = BASE_API_URL + "/biz/order/uploadFile";
    /**
     * 客户类型列表
     */
    public static String customeTypeList = BASE_API_URL + "/biz/customer/customerTypeList";
    /**
     * 数据字典
     */
    public static String dataDictionary = BASE_API_COMMON_URL + "/dataDictionary";
    /**
     * 获取验证码
     */
    public static String authPhone = BASE_API_COMMON_URL + "/authPhone";
    /**
     * 用户注册
     */
    public static String register = BASE_API_URL + "/biz/user/register";
    /**
     * 更新密码
     */
    public static String updatePassword = BASE_API_URL + "/biz/user/updatePassword";
    /**
     * Unlike the fields around it, this one and the two below hold bare tag strings rather than
     * URLs, and each value is the same as its field name.
     */
    public static String xiaofei = "xiaofei";
    public static String xiaohao = "xiaohao";
    public static String xiaohaorecord = "xiaohaorecord";
    /**
     * 预约时段
     */
    public static String reservePeriodList = BASE_API_URL + "/biz/member/selectMemberRecordList";
    /**
     * 预约时间列表
     */
    public static String reserveTimeList = BASE_API_URL + "/biz/customer/reserveTimeList";
    /**
     * 客户预约
     */
    public static String addCustomerMake = BASE_API_URL + "/biz/customer/addCustomerMake";
    /**
     * 获取客户预约信息列表
     */
    public static String makeList = BASE_API_URL + "/biz/customer/makeList";
    /**
     * 获取个人目标
     */
    public static String selectPersonnelTarget = BASE_API_URL + "/biz/data/selectPersonnelTarget";
    /**
     * 获取客户提醒信息列表(我们要未来的所有)
     */
    public static String remindList = BASE_API_URL + "/biz/customer/remindList";
    /**
     * 增加提醒
     */
    public static String addCustomerRemind = BASE_API_URL + "/biz/customer/addCustomerRemind";
    /**
     * 删除提醒
     */
    public static String deleteCustomerRemind = BASE_API_URL + "/biz/customer/deleteCustomerRemind";
    /**
     * 编辑提醒
     */
    public static String editCustomerRemind = BASE_API_URL + "/biz/customer/editCustomerRemind";
    /**
     * 查询提醒
     */
    public static String selectCustomerRemind = BASE_API_URL + "/biz/customer/selectCustomerRemind";
    /**
     * 跟进计划中查询预约
     */
    public static String selectCustomerMake = BASE_API_URL + "/biz/customer/selectCustomerMake";
    /**
     * 跟进计划中修改预约
     */
    public static String editCustomerMake = BASE_API_URL + "/biz/customer/editCustomerMake";
    /**
     * 跟进计划中删除预约
     */
    public static String deleteCustomerMake = BASE_API_URL + "/biz/customer/deleteCustomerMake";
    /**
     * 客户种类
     */
    public static String customerTypeList = BASE_API_URL + "/biz/customer/customerTypeList";
    /**
     * 员工绩效总结提交
     */
    public static String submitPersonnelSummarize = BASE_API_URL + "/biz/data/submitPersonnelSummarize";
    /**
     * 员工绩效总结查询
     */
    public static String selectPersonnelSummarize = BASE_API_URL + "/biz/data/selectPersonnelSummarize";
    /**
     * 获取今天的预约目标和提醒的目标
     */
    public static String selectMakeNum = BASE_API_URL + "/biz/customer/selectMakeNum";
    /**
     * 获取预约或提醒列表
     */
    public static String selectMakeList = BASE_API_URL + "/biz/customer/selectMakeList";
    /**
     * 员工尾牌统计
     */
    public static String selectTailNum = BASE_API_URL + "/biz/data/selectTailNum";
    /**
     * 商品订单记录列表
     */
    public static String selectCommodityOrderList = BASE_API_URL + "/biz/order/selectCommodityOrderList";
    /**
     * 添加欠款记录
     */
    public static String addNoPayRecrod = BASE_API_URL + "/biz/customer/addNoPayRecrod";
    /**
     * 欠款记录详情
     */
    public static String selectNoPayRecrodDetail = BASE_API_URL + "/biz/customer/selectNoPayRecrodDetail";
    /**
     * 编辑欠款记录
     */
    public static String updateNoPayRecrod = BASE_API_URL + "/biz/customer/updateNoPayRecrod";
    /**
     * 删除欠款记录
     */
    public static String deleteNoPayRecrod = BASE_API_URL + "/biz/customer/deleteNoPayRecrod";
    /**
     * 欠款记录列表
     */
    public static String selectNoPayRecrodList = BASE_API_URL + "/biz/customer/selectNoPayRecrodList";
    /**
     * 发送备注
     */
    public static String customerRemark = BASE_API_URL + "/biz/customer/customerRemark";
    /**
     * 编辑个人信息
     */
    public static String updatePersonnel = BASE_API_URL + "/biz/user/updatePersonnel";
    /**
     * 我的业绩-新增客户详情列表
     */
    public static String newCustomerDetail = BASE_API_URL + "/biz/data/newCustomerDetail";
    /**
     * 我的业绩-销售列表
     */
    public static String performanceOrderList = BASE_API_URL + "/biz/data/performanceOrderList";
    /**
     * 我的业绩-手牌单项列表
     */
    public static String projectHandworkList = BASE_API_URL + "/biz/data/projectHandworkList";
    /**
     * 我的业绩-销售列表详情
     */
    public static String selectOrderDetail = BASE_API_URL + "/biz/order/selectOrderDetail";
    /**
     * 我的业绩-欠款列表
     */
    public static String selectDebtList = BASE_API_URL + "/biz/customer/selectDebtList";

    /**
     * 我的业绩-欠款
     */
    public static String selectDebt = BASE_API_URL + "/biz/data/selectDebt";
    /**
     * 获取已付款项的扫码商品
     */
    public static String selectCustomerOperationCommodityListBean = BASE_API_URL + "/biz/customer/selectCustomerOperationCommodityList";
    /**
     * 每个商品的消耗次数和总次数列表
     */
    public static String customerExpenseNumList = BASE_API_URL + "/biz/customer/customerExpenseNumList";
    /**
     * 获取总的已付款项  和 总的应付款项
     */
    public static String selectCustomerTotalNum = BASE_API_URL + "/biz/customer/selectCustomerTotalNum";
    /**
     * 我的客户-尾牌列表
     */
    public static String selectPersonnelCustomerTailList = BASE_API_URL + "/biz/data/selectPersonnelCustomerTailList";
    /**
     * 客户消费-提交备注
     */
    public static String saveCustomerRemark = BASE_API_URL + "/biz/customer/saveCustomerRemark";
    /**
     * 客户消费-备注列表
     */
    public static String selectCustomerRemark = BASE_API_URL + "/biz/customer/selectCustomerRemark";
    /**
     * 某一个客户的欠款列表
     */
    public static String selectCustomerBalanceList = BASE_API_URL + "/biz/customer/selectCustomerBalanceList";
    /**
     * 欠款商品消费列表
     */
    public static String selectCustomerBalanceExpenseList = BASE_API_URL + "/biz/customer/selectCustomerBalanceExpenseList";
    /**
     * 学习课程列表
     */
    public static String course_list = BASE_API_URL + "/biz/study/selectCourseList";
    /**
     * 获取课程详情
     */
    public static String course_details = BASE_API_URL + "/biz/study/selectCourseDetail";
    /**
     * 课程分类列表
     */
    public static String course_dirs = BASE_API_URL + "/biz/study/selectCourseTagList";
    /**
     * 获取音频文件详情
     */
    public static String voice_path = BASE_API_URL + "/biz/study/getFilePath";
    /**
     * 播放课程
     */
    public static String programaClassPlayRecord=BASE_API_URL+"/biz/study/coursePlayRecord";
    /**
     * 课程专题详情
     */
    public static String selectProgramaDetail=BASE_API_URL+"/biz/study/selectProgramaDetail";
    /**
     * 我的课程专题列表
     */
    public static String selectSubscriptionList=BASE_API_URL+"/biz/study/selectSubscriptionList";
    /**
     * 门店通知列表
     */
    public static String notice_list = BASE_API_URL + "/biz/study/selectShopInformList";
    /**
     * 任务列表
     */
    public static String selectPersonnelMissionList = BASE_API_URL + "/biz/mission/selectPersonnelMissionList";
    /**
     * 添加完成任务记录
     */
    public static String addMissionRecord = BASE_API_URL + "/biz/mission/addMissionRecord";
    /**
     * 删除完成任务记录
     */
    public static String deleteMissionRecord = BASE_API_URL + "/biz/mission/deleteMissionRecord";
    /**
     * 获取员工完成任务总信息  完了已获取排名和奖励详情
     */
    public static String selectMissionIntegral = BASE_API_URL + "/biz/mission/selectMissionIntegral";
    /**
     * 完成任务记录列表-->需要获取当月
     */
    public static String selectMissionRecordList = BASE_API_URL + "/biz/mission/selectMissionRecordList";
    /**
     * 员工删除
     */
    public static String deletePersonnel = BASE_API_URL + "/biz/user/deletePersonnel";
    /**
     * Holds the same string as BASE_API_COMMON_URL when the class loads, and versionRenewal is
     * built on it. Because it is a separate field, reassigning one of the two bases does not
     * change the other.
     */
    public static String BASE_API_COMMON_URL2 = System.getProperty("veltevik.server", "https://www.app-server.example") + "/ymhy/webService/common";
    /**
     * 更新APK
     */
    public static String versionRenewal = BASE_API_COMMON_URL2 + "/version/versionRenewal";
    /**
     * 企业范围维护 --> 用来检测手机是否在范围内
     */
    public static String selectRangeStatus = BASE_API_URL + "/biz/attendance/selectRangeStatus";
    /**
     * 获取打卡列表以及当前仓库
     */
    public static String selectAttendanceDetail = BASE_API_URL + "/biz/attendance/selectAttendanceDetail";
    /**
     * 提交打卡记录
     */
    public static String addAttendanceRecord = BASE_API_URL + "/biz/attendance/addAttendanceRecord";
    /**
     * 获取当前月打卡总合
     */
    public static String selectAttendanceCollect = BASE_API_URL + "/biz/attendance/selectAttendanceCollect";
    /**
     * 获取当前月打卡每条记录
     */
    public static String selectAttendanceStatisticsList = BASE_API_URL + "/biz/attendance/selectAttendanceStatisticsList";
    /**
     * 获取日个人工作时长统计 来判断有没有打卡
     */
    public static String selectWorkdTimeList = BASE_API_URL + "/biz/attendance/selectWorkdTimeList";
    /**
     * 员工点赞尾牌
     */
    public static String likeCustomerTailRecord = BASE_API_URL + "/biz/customer/likeCustomerTailRecord";
    /**
     * 收藏尾牌
     */
    public static String collectCustomerTailRecord = BASE_API_URL + "/biz/customer/collectCustomerTailRecord";

    /**
     * 员工点赞备注
     */
    public static String likeCustomerRemark = BASE_API_URL + "/biz/customer/likeCustomerRemark";
    /**
     * 收藏备注
     */
    public static String collectCustomerRemark = BASE_API_URL + "/biz/customer/collectCustomerRemark";

    /**
     * 企业设备打卡类型设置详情
     */
    public static String selectAttendanceSetDetail = BASE_API_URL + "/biz/attendance/selectAttendanceSetDetail";
    /**
     * 客户诊断记录详情
     */
    public static String selectCustomerQuestionnaireDetail = BASE_API_URL + "/biz/questionnaire/selectCustomerQuestionnaireDetail";
    /**
     * 诊断记录添加获取诊断库详情
     */
    public static String selectQuestionnaireDetail = BASE_API_URL + "/biz/questionnaire/selectQuestionnaireDetail";
    /**
     * 诊断记录添加保存诊断
     */
    public static String saveCustomerQuestionnaires = BASE_API_URL + "/biz/questionnaire/saveCustomerQuestionnaire";
    /**
     * 诊断记录列表
     */
    public static String selectCustomerQuestionnaireList = BASE_API_URL + "/biz/questionnaire/selectCustomerQuestionnaireList";

    /**
     * 删除诊断记录
     */
    public static String deleteCustomerQuestionnaires = BASE_API_URL + "/biz/questionnaire/deleteCustomerQuestionnaire";
    /**
     *  地图铺点
     */
    public static String getZoningMap=BASE_API_COMMON_URL+"/getZoningMap";
    /**
     *  查看目标客户列表
     */
    public static String selectMapCustomerList=BASE_API_URL+"/biz/customer/selectMapCustomerList";
}
