// Stand-in for Umeng share's ShareAction, without platform SDKs: hands the text and link to the system share
// sheet and reports the result, or error 2008 (no app to share with).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private final StringBuilder text = new StringBuilder();
    private String subject;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text.append(text).append('\n');
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        subject = web.title;
        text.append(web.title).append('\n').append(web.description).append('\n').append(web.url);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        callback.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        try {
            activity.startActivity(Intent.createChooser(send, platform.name()));
            callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            callback.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用", e));
        }
    }
}
