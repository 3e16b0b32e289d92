package com.veltevik.ui.home;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.scan.CaptureActivity;
import com.veltevik.ui.commen.SelectTimeActivity;
import com.veltevik.ui.customer.AddFollowRecordActivity;
import com.veltevik.ui.customer.CustomerDetailFollowRecordActivity;
import com.veltevik.ui.customer.FeedbackTest;
import com.veltevik.ui.customer.ViewBigPicActivity;
import com.veltevik.ui.home.datastatistics.DataStatisticsActivity;
import com.veltevik.ui.home.datastatistics.HandWorkActivity;
import com.veltevik.ui.home.datastatistics.IntroductionCusActivity;
import com.veltevik.ui.home.plan.AchievementActivity;
import com.veltevik.ui.home.plan.DealCusActivity;
import com.veltevik.ui.order.CustomerActivity;
import com.veltevik.ui.user.LoginActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older home (HomeFragment2, hosted in a plain activity as its host would) and what it opens. */
public class OlderHomeTest extends AppTestCase {

    /** The older sign-in: LoginActivity makes the account the app's user and opens the home, which starts the SDKs. */
    static void olderSignIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomeActivity.class);
    }

    /** The camera reads a frame now and then: lets time pass. */
    private static boolean frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    @After
    public void forgetScan() {
        System.clearProperty("veltevik.scan");
    }

    @Test
    public void homeShowsWeatherBannerOrdersAndScansAnOrder() {
        olderSignIn("13800000001", "123456");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        HomeFragment2 home = HomeFragment2.newInstance();
        FragmentActivity host = FeedbackTest.host(home);
        waitFor(() -> text(host, R.id.tv_tomorrow).startsWith("明日"));
        assertEquals("Hi!王丽", text(host, R.id.tv_title));
        // the location stand-in is in Shanghai: its forecast from the weather service
        assertEquals("多云 14℃~21℃", text(host, R.id.tv_today));
        assertEquals("明日 晴 15℃~23℃", text(host, R.id.tv_tomorrow));
        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        long month = stored("makes").stream().filter(m -> m.getIntValue("personnelId") == 1 && m.getIntValue("approveStatus") != 5
                && m.getString("makeStartDate").startsWith(LocalDate.now().toString().substring(0, 7))).count();
        // the orders to do, online or booked by hand, as the order list shows them
        long toDo = stored("makes").stream().filter(m -> m.getIntValue("personnelId") == 1
                && (!m.containsKey("approveStatus") || m.getIntValue("approveStatus") == 1)).count();
        waitFor(() -> text(host, R.id.tv_order_num).equals(String.valueOf(toDo)));
        // the month's and today's counts come with another reply
        waitFor(() -> text(host, R.id.tv_month_order_number).equals(String.valueOf(month)));
        assertEquals("1", text(host, R.id.tv_appointment_number));

        // a code that is no order's is refused and scanning goes on; an online order's code finishes it
        System.setProperty("veltevik.scan", "member://pay?openId=o-zhangxiaoyan&payCode=6200001");
        tap(host, R.id.linear_right);
        CaptureActivity scan = next(host, CaptureActivity.class);
        waitFor(() -> frames() && "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("veltevik.scan", "{\"payCode\":\"8800011\",\"payOrderType\":\"online\"}");
        waitFor(() -> frames() && scan.isFinishing());
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        home.refreshOrder();
        waitFor(() -> text(host, R.id.tv_order_num).equals(String.valueOf(toDo - 1)));

        tap(host, R.id.ll_follow_record);
        next(host, ShopFollowRecordActivity.class);
        tap(host, R.id.iv5);
        Intent summary = shadowOf(host).getNextStartedActivity();
        assertEquals(3, summary.getIntExtra("flag", 0));
    }

    /** Drags the list up past its footer and lets go, as a user asks for the next page. */
    static void pushUp(View refresh) {
        RecyclerView list = ((ViewGroup) refresh).findViewById(R.id.recycler_view) != null ? refresh.findViewById(R.id.recycler_view)
                : refresh.findViewById(R.id.recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long now = SystemClock.uptimeMillis();
        int bottom = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, bottom, 0));
        for (int y = bottom; y > 0; y -= 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        idle();
    }

    @Test
    public void messageCentreListsThePlatformsMessagesAndOpensOne() {
        olderSignIn("13800000002", "654321");
        HomeMessageActivity messages = Robolectric.buildActivity(HomeMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("系统升级通知", "新品到店：玻尿酸精华液", "服务规范更新"),
                List.of(text(list, 0, R.id.tv_title), text(list, 1, R.id.tv_title), text(list, 2, R.id.tv_title)));
        assertEquals(LocalDate.now() + " 08:30:00", text(list, 0, R.id.tv_time));
        assertEquals("今晚 23:00 至 24:00 系统升级", text(list, 0, R.id.tv_content));

        // nothing older than the last one
        pushUp(messages.findViewById(R.id.refresh));
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.ll_lay).performClick();
        WebActivityMessage page = next(messages, WebActivityMessage.class);
        assertEquals("消息详情", text(page, R.id.tv_title));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/messagePage?messageId=4"));
    }

    @Test
    public void marketingActivityShowsItsProjectsQrCodeAndShares() {
        olderSignIn("13800000001", "123456");
        MarketingActivitiesActivity activities = Robolectric.buildActivity(MarketingActivitiesActivity.class).setup().get();
        RecyclerView list = activities.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("肩颈理疗体验周", "春季补水季", "眼部护理回馈月"),
                List.of(text(list, 0, R.id.tv_pro_txt), text(list, 1, R.id.tv_pro_txt), text(list, 2, R.id.tv_pro_txt)));
        assertEquals(List.of("未开始", "活动中", "已结束"),
                List.of(text(list, 0, R.id.tv_state), text(list, 1, R.id.tv_state), text(list, 2, R.id.tv_state)));
        assertEquals("¥128.00", text(list, 1, R.id.tv_price));

        row(list, 1).findViewById(R.id.ll_lay).performClick();
        ActivityDetailsActivity details = next(activities, ActivityDetailsActivity.class);
        RecyclerView projects = details.findViewById(R.id.recyclerview);
        waitFor(() -> projects.getAdapter().getItemCount() == 2);
        assertEquals("春季补水季", text(details, R.id.tv_txt));
        assertEquals("悦颜美容（西湖店）", text(details, R.id.tv_shop_name_activity));
        assertEquals(List.of("深层清洁护理", "¥128.00元/次", "198.00", "45分钟/次", "¥1280.00元/疗程"), List.of(text(projects, 0, R.id.tv_shop_name),
                text(projects, 0, R.id.tv_price_one), text(projects, 0, R.id.tv_price_one_old), text(projects, 0, R.id.tv_time),
                text(projects, 0, R.id.tv_price_two)));

        // the QR code: saving it needs the storage permission, refused first
        tap(details, R.id.tv_right);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_save) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        qr.findViewById(R.id.btn_save).performClick();
        answer(details, PackageManager.PERMISSION_DENIED);
        assertEquals("请同意相关权限", ShadowToast.getTextOfLatestToast());
        qr.findViewById(R.id.btn_save).performClick();
        answer(details, PackageManager.PERMISSION_GRANTED);
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        qr.findViewById(R.id.btn_cancle).performClick();

        // sharing hands the activity's link, for this staff member, to the share sheet
        tap(details, R.id.tv_right_two);
        answer(details, PackageManager.PERMISSION_GRANTED);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_weixin_friend).performClick();
        Intent sent = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("春季补水季\n悦颜美容（西湖店）·惠客活动开始啦"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/activityPage?activityId=1&personnelId=1"));
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    /** The row of a list whose view of that id shows the text. */
    private static View rowWith(RecyclerView list, int id, String text) {
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(list, i, id).equals(text)) return row(list, i);
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void followRecordsAreListedByStaffAndByCustomerWithTheirPhotos() {
        olderSignIn("13800000001", "123456");
        AddFollowRecordActivity add = Robolectric.buildActivity(AddFollowRecordActivity.class, new Intent().putExtra("customerId", "1")).setup().get();
        ((EditText) add.findViewById(R.id.edittext)).setText("电话回访：补水后皮肤不再紧绷");
        tap(add, R.id.linear_right);
        waitFor(add::isFinishing);

        ShopFollowRecordActivity mine = Robolectric.buildActivity(ShopFollowRecordActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        long written = stored("tailRecords").stream().filter(t -> t.getIntValue("personnelId") == 1).count();
        waitFor(() -> list.getAdapter().getItemCount() == written);
        assertEquals(6, written);
        assertEquals("我的跟进记录", text(mine, R.id.tv_title));
        View added = rowWith(list, R.id.tv_content, "电话回访：补水后皮肤不再紧绷");
        assertEquals(List.of("王丽", "张晓燕", "重点顾客"), List.of(text(added, R.id.tv_name), text(added, R.id.tv_customer_name), text(added, R.id.tv_rank)));
        pushUp(mine.findViewById(R.id.refresh));
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // her records, by anyone
        rowWith(list, R.id.tv_content, "电话回访：补水后皮肤不再紧绷").findViewById(R.id.simpleDraweeViewCustomer).performClick();
        CustomerDetailFollowRecordActivity hers = next(mine, CustomerDetailFollowRecordActivity.class);
        assertEquals(List.of("张晓燕", "重点顾客", "13900000001"), List.of(text(hers, R.id.tv_name), text(hers, R.id.tv_rank), text(hers, R.id.tv_telephone)));
        RecyclerView herList = hers.findViewById(R.id.recycler_view);
        waitFor(() -> herList.getAdapter().getItemCount() == 2);

        // her seeded visit's two photos, the second one full screen
        RecyclerView photos = rowWith(herList, R.id.tv_content, "护理后皮肤状态良好，提醒她本周多补水。").findViewById(R.id.recycler_view);
        assertEquals(2, photos.getAdapter().getItemCount());
        row(photos, 1).findViewById(R.id.iv_pic).performClick();
        ViewBigPicActivity big = next(hers, ViewBigPicActivity.class);
        assertEquals("2/2", text(big, R.id.tv_size));
    }

    /** What 王丽 sold (her bought order lines, the cards she opened or renewed) on the days starting so, as the statistics show it. */
    private static String sold(String days) {
        return String.format("%.2f元", stored("orders").stream().filter(o -> o.getIntValue("orderType") == 1 && o.getString("expenseDate").startsWith(days))
                .flatMap(o -> o.getJSONArray("commodityList").toJavaList(JSONObject.class).stream())
                .filter(l -> l.getIntValue("personnelId") == 1).mapToDouble(l -> l.getDoubleValue("price")).sum()
                + stored("cardRecords").stream().filter(e -> e.getIntValue("personnelId") == 1 && e.getString("recordDate").startsWith(days))
                .mapToDouble(e -> e.getDoubleValue("paid")).sum());
    }

    @Test
    public void statisticsOfTheMonthThenOfADayWithTheirLists() {
        olderSignIn("13800000001", "123456");
        DataStatisticsActivity stats = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        String month = YearMonth.now().toString(), today = LocalDate.now().toString();
        waitFor(() -> !text(stats, R.id.tv_achievement).isEmpty() && !text(stats, R.id.tv_workload).isEmpty());
        assertEquals(month, text(stats, R.id.tv_date));
        assertEquals(sold(month), text(stats, R.id.tv_achievement));
        RecyclerView ranks = stats.findViewById(R.id.recycler_view_cus);
        waitFor(() -> ranks.getAdapter().getItemCount() == 4);
        long mine = stored("customers").stream().filter(c -> c.getIntValue("personnelId") == 1).count();
        assertEquals(List.of("全部", mine + "个"), List.of(text(ranks, 0, R.id.tv_name), text(ranks, 0, R.id.tv_customer_num)));
        assertEquals("重点顾客", text(ranks, 1, R.id.tv_cus_type));
        // my customers, by rank
        row(ranks, 0).findViewById(R.id.ll_my_customer).performClick();
        CustomerActivity customers = next(stats, CustomerActivity.class);
        waitFor(() -> !customers.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView everyone = customers.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> everyone.getAdapter().getItemCount() == mine);

        // today only: by day, both ends cleared first (the screen asks for them), then today to today
        tap(stats, R.id.ll_calendar);
        ShadowActivity.IntentForResult asked = shadowOf(stats).getNextStartedActivityForResult();
        SelectTimeActivity pick = Robolectric.buildActivity(SelectTimeActivity.class, asked.intent).setup().get();
        assertEquals(month, text(pick, R.id.tv_start_date));
        tap(pick, R.id.tv_time_type);
        tap(pick, R.id.iv_delete);
        tap(pick, R.id.linear_right);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        tap(pick, R.id.tv_start_date);
        tap(pick, R.id.tv_end_date);
        tap(pick, R.id.linear_right);
        shadowOf(stats).receiveResult(asked.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals(today + "至" + today, text(stats, R.id.tv_date));
        waitFor(() -> text(stats, R.id.tv_achievement).equals(sold(today)) && text(stats, R.id.tv_workload).equals("2个")
                && text(stats, R.id.tv_deal_cus).equals("1个"));

        tap(stats, R.id.ll_achievement);
        RecyclerView sales = next(stats, AchievementActivity.class).findViewById(R.id.recycler_view);
        assertEquals(List.of("郑丽华", "储值卡(储值卡五千元)", "5000.00", "购买"), List.of(text(sales, 0, R.id.tv_name), text(sales, 0, R.id.tv_card_type),
                text(sales, 0, R.id.tv_price), text(sales, 0, R.id.tv_operating_state)));
        assertEquals("张晓燕", text(sales, 1, R.id.tv_name));
        tap(stats, R.id.ll_workload);
        RecyclerView handwork = next(stats, HandWorkActivity.class).findViewById(R.id.recycler_view);
        assertEquals(List.of("陈静", "肩颈舒缓理疗"), List.of(text(handwork, 0, R.id.tv_name), text(handwork, 0, R.id.tv_project_name)));
        assertEquals("补水保湿护理", text(handwork, 1, R.id.tv_project_name));
        tap(stats, R.id.ll_deal_cus);
        RecyclerView dealt = next(stats, DealCusActivity.class).findViewById(R.id.recycler_view);
        assertEquals(List.of("郑丽华", "5000.00"), List.of(text(dealt, 0, R.id.tv_name), text(dealt, 0, R.id.tv_price)));

        // the referrals of the last thirty days, as the statistics open them: who was referred, and who referred
        Intent days = new Intent().putExtra("monthTime", "").putExtra("startDayTime", LocalDate.now().minusDays(30).toString())
                .putExtra("endDayTime", today);
        IntroductionCusActivity referrals = Robolectric.buildActivity(IntroductionCusActivity.class, days).setup().get();
        List<Fragment> pages = referrals.getSupportFragmentManager().getFragments();
        RecyclerView referred = pages.get(0).getView().findViewById(R.id.recycler_view), referrers = pages.get(1).getView().findViewById(R.id.recycler_view);
        waitFor(() -> referred.getAdapter().getItemCount() == 1 && referrers.getAdapter().getItemCount() == 1);
        assertEquals(List.of("刘芳", "由张晓燕介绍"), List.of(text(referred, 0, R.id.tv_name), text(referred, 0, R.id.tv_introduction)));
        assertEquals(List.of("张晓燕", "1"), List.of(text(referrers, 0, R.id.tv_name), text(referrers, 0, R.id.tv_num)));
    }

    /** Taps the middle of the map: whether a marker there opened its window. */
    private static boolean tapCentre(MapView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 500);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 240, 240, 0));
        idle();
        return view.findViewById(R.id.tv_customer_name) != null;
    }

    /** Taps the row of a filter panel that shows the name. */
    private static void choose(View page, int panel, int id, String name) {
        rowWith(page.findViewById(panel), id, name).findViewById(id).performClick();
        idle();
    }

    @Test
    public void customerMapFiltersByRegionAndRankAndShowsTheShopsCustomers() {
        olderSignIn("13800000001", "123456");
        CustomerMapActivity map = Robolectric.buildActivity(CustomerMapActivity.class).setup().get();
        View mine = map.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        long all = stored("customers").stream().filter(c -> c.getIntValue("personnelId") == 1).count();
        waitFor(() -> list.getAdapter().getItemCount() == all);

        mine.findViewById(R.id.ll_location).performClick();
        choose(mine, R.id.ry_location_left, R.id.tv_location_left, "浙江省");
        choose(mine, R.id.ry_location_middle, R.id.tv_location_middle, "杭州市");
        choose(mine, R.id.ry_location_right, R.id.tv_location_right, "上城区");
        assertEquals("浙江省/杭州市/上城区", ((TextView) mine.findViewById(R.id.tv_location)).getText().toString());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("陈静", text(list, 0, R.id.tv_name));

        // her rank: the map centres on her, and her marker tells who she is
        mine.findViewById(R.id.ll_rank).performClick();
        choose(mine, R.id.ry_location_rank, R.id.tv_location_rank, "稳定顾客");
        tap(map, R.id.linear_right);
        assertEquals("切换列表", text(map, R.id.tv_right));
        MapView view = mine.findViewById(R.id.mapview);
        waitFor(() -> tapCentre(view));
        assertEquals(List.of("陈静", "电话：13900000002"), List.of(text(view, R.id.tv_customer_name), text(view, R.id.tv_telephone)));
        assertEquals(1, list.getAdapter().getItemCount());

        // a rank she has none of there: nothing on the list or the map
        mine.findViewById(R.id.ll_rank).performClick();
        choose(mine, R.id.ry_location_rank, R.id.tv_location_rank, "重点顾客");
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // the shop's customers, everyone's
        map.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView shop = map.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        waitFor(() -> shop.getAdapter().getItemCount() == stored("customers").size());
    }

    /** The user's answer to the storage permission the screen asked for. */
    private static void answer(Activity screen, int result) {
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        screen.onRequestPermissionsResult(123, asked, results);
        idle();
    }

    /** Picking the end of a range in a shorter month than the start's: the day wheel offers that month's days. */
    @Test
    public void theDayWheelHoldsTheDaysOfTheEndsMonth() {
        int year = LocalDate.now().getYear();
        SelectTimeActivity pick = Robolectric.buildActivity(SelectTimeActivity.class, new Intent().putExtra("dateType", false)
                .putExtra("startDayTime", year + "-1-31").putExtra("endDayTime", year + "-2-5")).setup().get();
        tap(pick, R.id.tv_end_date);
        // the day wheel dragged up to its last day
        View days = pick.findViewById(R.id.wv_day);
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 0, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        assertEquals(year + "-2-" + YearMonth.of(year, 2).lengthOfMonth(), text(pick, R.id.tv_end_date));
    }
}
