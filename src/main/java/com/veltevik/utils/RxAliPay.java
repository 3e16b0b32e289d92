package com.veltevik.utils;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Stand-in for the Alipay payment wrapper: the Alipay SDK is an outside payment service that can't
 * be had, so every request answers unpaid. requestPay() emits no result and fails with the reason.
 */
public class RxAliPay {

    public RxAliPay with(Activity activity, String orderInfo) {
        return this;
    }

    public Observable<PayResult> requestPay() {
        return Observable.error(new IllegalStateException("支付宝支付不可用，订单未支付"));
    }
}
