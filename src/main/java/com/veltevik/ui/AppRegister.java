/*
 * A broadcast receiver that, on any intent it receives, creates a WeChat SDK API object and
 * registers this app's id with WeChat.
 */
package com.veltevik.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// 将该 app 注册到微信
		IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
		// Registration uses the same id passed to createWXAPI just above.
		wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
	}
}
