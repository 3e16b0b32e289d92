/*
 * Wraps a payment result map, keeping its resultStatus, result and memo entries, and turns the
 * status code into a Chinese user message and a success flag. A null map leaves all three fields
 * null, which getErrInfo reports as failure.
 */
package com.veltevik.utils;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
	private String resultStatus;// 返回码
	private String result;// 返回字符串
	private String memo;// 提示信息

	public PayResult(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}

		// Keys other than the three known ones are ignored, and a missing key leaves its field
		// null.
		for (String key : rawResult.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				result = rawResult.get(key);
			} else if (TextUtils.equals(key, "memo")) {
				memo = rawResult.get(key);
			}
		}
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}

	/**
	 * "9000" gives a success message, "8000" a notice that the result is still being confirmed and
	 * the user should check Alipay, and any other status, including null, gives failure.
	 */
	public String getErrInfo() {
		String strRet = "支付成功";
		if (TextUtils.equals(resultStatus, "9000")) {
			strRet = "支付成功";
		} else if (TextUtils.equals(resultStatus, "8000")) {
			strRet = "支付结果确认中,请注意查看支付宝信息";
		} else {
			strRet = "支付失败";
		}
		return strRet;
	}

	/**
	 * Only "9000" counts, so a pending "8000" result returns false.
	 */
	public boolean isSucceed() {
		return TextUtils.equals(resultStatus, "9000");
	}
}
