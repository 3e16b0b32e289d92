/*
 * Defines integer codes that tag events passed around the app, such as adds, edits, selections,
 * payment success and finished image uploads. The codes fall into loose ranges: 300s for customer
 * reservations and agreement, 400s for adds and submissions, 1000s for selections and returned
 * results, and 1200s for tasks, picture selection and uploads. Except for flag_2, which is not
 * final and is read at run time, every code is a compile-time constant inlined into callers, so
 * changing a value needs callers recompiled.
 */
package com.veltevik.utils;

public class EventConstants {

    /**
     * 新增组合内容
     */
    public static final int content_add = 0x01;
    /**
     * 新增项目资源
     */
    public static final int rescource_add = 100;
    /**
     * 新增意向
     */
    public static final int intention_add = 200;
    /**
     * 新增市场活动
     */
    public static final int market_select = 1000;
    /**
     * 新增客户尾牌
     */
    public static final int customer_select = 1001;
    public static final int customer_add_tail = 1002;
    /**
     * 修改会员信息
     */
    public static final int member_update = 1003;
    /**
     * 修改意向
     */
    public static final int intention_update = 1004;
    /**
     * This code and the four below continue the 1000s run from 1005 to 1009.
     */
    public static final int update_customer_type = 1005;
    public static final int teacher_select = 1006;
    public static final int member_add_size = 1007;
    public static final int ziyuan_add_size = 1008;
    public static final int yixiang_add_size = 1009;

    /**
     * 签名返回
     */
    public static final int qianming = 1010;
    /**
     * 诊断添加项目返回
     */
    public static final int jiagou_project = 1010;
    /**
     * 中介空闲返回到编辑界面
     */
    public static final int add_zhongjie_kongxian = 1012;
    /**
     * 回访编辑信息
     */
    public static final int fankuai_zhengduan_details_edit = 1011;


    /**
     * 新增培训班
     */
    public static final int add_listen_class = 401;
    /**
     * 支付成功
     */
    public static final int pay_sucess = 17;
    /**
     * Shares the 400s range with add_listen_class (401) and add_zongjie_sucess (402).
     */
    public static final int member_add = 400;//会员成功
    public static final int add_zongjie_sucess = 402;
    //新增欠款成功！
    public static final int add_addNoPayRecrod = 403;
    //添加基本信息成功
    public static final int add_jichu_xinxi = 404;

    //提交或者更改信息成功
    public static final int add_edit_sucess = 405;

    /**
     * 新增客户预约
     */
    public static final int addCustomerMake = 301;
    /**
     * Together with addCustomerMake (301) and deleteCustomerMake (303), this forms the 301 to 303
     * run of reservation events.
     */
    public static final int editCustomerMake = 302;
    public static final int deleteCustomerMake = 303;
    /**
     * The two agreement codes, 304 and 305, follow directly after the reservation codes.
     */
    public static final int agree_agreement = 304;
    public static final int agree_no_agreement = 305;
    //客户信息 获取刷新客户列表
    public static final int select_customer = 300;
    //修改主题
    public static int flag_2 = 306;
    //在任务中数组添加元素成功
    public static final int task_add = 1200;
    //选择图片之后
    public static final int selectPicType = 1201;
    /**
     * Follows selectPicType (1201), giving a second picture-selection code.
     */
    public static final int selectPicType2 = 1202;

    /**
     * 上传所有图片到阿里云成功
     */
    public static final int upload_images_sucess = 1203;
    /**
     * This code and the three below continue from upload_images_sucess (1203) up to 1207.
     */
    public static final int upload_images_sucess2 = 1204;
    public static final int upload_images_sucess3 = 1205;
    public static final int upload_images_sucess4 = 1206;
    public static final int upload_images_sucess5 = 1207;
}
