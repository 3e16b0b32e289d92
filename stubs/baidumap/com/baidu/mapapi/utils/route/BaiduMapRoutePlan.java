// Stand-in for Baidu map's BaiduMapRoutePlan: asks an installed map app for the transit route by a baidumap:
// intent (throws ActivityNotFoundException when none is installed).
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {
    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        Uri uri = Uri.parse("baidumap://map/direction?mode=transit&origin=name:" + Uri.encode(option.startName)
                + "|latlng:" + option.start.latitude + "," + option.start.longitude
                + "&destination=name:" + Uri.encode(option.endName) + "|latlng:" + option.end.latitude + "," + option.end.longitude);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void finish(Context context) {
    }
}
