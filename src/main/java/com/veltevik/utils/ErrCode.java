package com.veltevik.utils;

/**
 * 自定义的错误码
 */

public class ErrCode {

    /**
     * 未安装微信
     */
    public static final int NOT_INSTALLED_WECHAT = -900;

    /**
     * 支付单为空
     */
    public static final int PAY_SIGN_IS_NULL = -901;

    /**
     * 当前页面为空
     */
    public static final int ACTIVITY_IS_NULL = -902;

    /**
     * 参数为空
     */
    public static final int PARAMETER_IS_NULL = -903;

    /**
     * 未初始化
     */
    public static final int NOT_INIT = -904;
}
