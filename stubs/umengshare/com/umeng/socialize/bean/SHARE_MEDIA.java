// Stand-in for Umeng share's SHARE_MEDIA: the platforms the callers name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, QZONE, WEIXIN, WEIXIN_CIRCLE }
