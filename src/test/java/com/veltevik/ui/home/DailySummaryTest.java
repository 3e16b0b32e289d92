package com.veltevik.ui.home;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static com.veltevik.ui.home.HomeTabTest.homeTab;
import static com.veltevik.ui.home.HomeTabTest.pickDate;
import static com.veltevik.ui.home.HomeTabTest.row;
import static com.veltevik.ui.home.HomeTabTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import byc.imagewatcher.ImageWatcher;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.AddZhongJieActivity;
import com.veltevik.ui.TodayZhongJieNext;
import com.veltevik.ui.today.TodayGenJInActivity;
import com.veltevik.ui.today.TodayNewKe;
import com.veltevik.ui.today.TodayShouGongDetailsActivity;
import com.veltevik.ui.today.TodayYeJiDetailsActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The daily summary with tomorrow's plan, a day's summary with the next day's appointments, the day's follow-ups. */
public class DailySummaryTest extends AppTestCase {

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void todaysSummaryIsWrittenWithTomorrowsPlanAndEditedAgain() {
        HomeActivity home = signIn("13800000001", "123456");
        View tab = homeTab(home);
        waitFor(() -> tab.findViewById(R.id.linear_add).isShown());
        tab.findViewById(R.id.linear_add).performClick();
        AddZhongJieActivity write = next(home, AddZhongJieActivity.class);
        waitFor(() -> text(write, R.id.tv_today_three).equals("2次"));
        assertEquals("1人", text(write, R.id.tv_today_one));
        assertEquals("7680.00元", text(write, R.id.tv_today_two));

        tap(write, R.id.linear_today_one);
        TodayNewKe customers = next(write, TodayNewKe.class);
        waitFor(() -> shown(customers).contains("郑丽华"));
        assertTrue(shown(customers).contains("成交 · 活动引流"));
        tap(write, R.id.linear_today_two);
        TodayYeJiDetailsActivity sales = next(write, TodayYeJiDetailsActivity.class);
        waitFor(() -> shown(sales).contains("郑丽华"));
        List<String> rows = shown(sales);
        assertEquals(List.of("张晓燕", "目标:¥3000.00", "已完成:¥2680.00"), rows.subList(rows.indexOf("张晓燕"), rows.indexOf("张晓燕") + 3));
        tap(write, R.id.linear_today_three);
        TodayShouGongDetailsActivity handwork = next(write, TodayShouGongDetailsActivity.class);
        waitFor(() -> shown(handwork).contains("肩颈舒缓理疗"));
        rows = shown(handwork);
        assertEquals(List.of("补水保湿护理", "x1", "肩颈舒缓理疗", "x1"), rows.subList(rows.indexOf("补水保湿护理"), rows.size()));

        // A problem chosen but not described: the screen asks for it.
        type(write, R.id.et, "张晓燕办了疗程卡，郑丽华办了储值卡。");
        tap(write, R.id.tv_one_1);
        tap(write, R.id.linear_next);
        assertEquals("请填写遇到的问题", ShadowToast.getTextOfLatestToast());
        type(write, R.id.etone, "下午一位顾客改约");
        tap(write, R.id.tv_three_3);
        type(write, R.id.et2, "整理顾客档案");
        tap(write, R.id.linear_next);
        TodayZhongJieNext plan = next(write, TodayZhongJieNext.class);
        waitFor(() -> text(plan, R.id.tv1).equals("明日预约: 0人"));
        assertEquals(LocalDate.now().plusDays(1).toString(), text(plan, R.id.tv_date));
        type(plan, R.id.et1, "3");
        type(plan, R.id.et2, "2000");
        tap(plan, R.id.linear_submit);
        waitFor(() -> plan.isFinishing() && write.isFinishing() && tab.findViewById(R.id.tv_details).isShown());
        assertFalse(tab.findViewById(R.id.linear_add).isShown());

        tab.findViewById(R.id.tv_details).performClick();
        ZhongJIeListActivity day = next(home, ZhongJIeListActivity.class);
        waitFor(() -> text(day, R.id.tv_five).equals("张晓燕办了疗程卡，郑丽华办了储值卡。"));
        assertEquals(List.of("是", "下午一位顾客改约", "好", "整理顾客档案", "3人", "2000元"), List.of(text(day, R.id.tv_two),
                text(day, R.id.tv_one), text(day, R.id.tv_three), text(day, R.id.tv_four), text(day, R.id.tv_plan_one), text(day, R.id.tv_plan_two)));

        tap(day, R.id.tv_edit);
        AddZhongJieActivity edit = next(day, AddZhongJieActivity.class);
        waitFor(() -> text(edit, R.id.et).equals("张晓燕办了疗程卡，郑丽华办了储值卡。"));
        assertTrue(edit.findViewById(R.id.etone).isShown());
        tap(edit, R.id.tv_one_2);
        type(edit, R.id.et, "张晓燕办了疗程卡，郑丽华办了储值卡，约了两位老客明天到店。");
        tap(edit, R.id.linear_next);
        TodayZhongJieNext plan2 = next(edit, TodayZhongJieNext.class);
        type(plan2, R.id.et2, "2500");
        tap(plan2, R.id.linear_submit);
        waitFor(plan2::isFinishing);

        tab.findViewById(R.id.tv_details).performClick();
        ZhongJIeListActivity again = next(home, ZhongJIeListActivity.class);
        waitFor(() -> text(again, R.id.tv_five).equals("张晓燕办了疗程卡，郑丽华办了储值卡，约了两位老客明天到店。"));
        assertEquals(List.of("没有", "3人", "2500元"), List.of(text(again, R.id.tv_two), text(again, R.id.tv_plan_one), text(again, R.id.tv_plan_two)));
        assertFalse(again.findViewById(R.id.linear_two).isShown());
    }

    @Test
    public void aDaysSummaryShowsWithTheNextDaysAppointments() {
        HomeActivity home = signIn("13800000002", "654321");
        View tab = homeTab(home);
        waitFor(() -> tab.findViewById(R.id.tv_details).isShown());
        tab.findViewById(R.id.tv_details).performClick();
        ZhongJIeListActivity day = next(home, ZhongJIeListActivity.class);
        waitFor(() -> text(day, R.id.tv_five).equals("上午为何美玲做补水护理，下午整理顾客档案。"));
        assertEquals(LocalDate.now().toString(), text(day, R.id.tv_date));
        assertEquals("(" + LocalDate.now().plusDays(1) + ")", text(day, R.id.tv_date_next));
        assertEquals(List.of("是", "一位顾客临时取消预约", "一般", "2人", "1500元"), List.of(text(day, R.id.tv_two), text(day, R.id.tv_one),
                text(day, R.id.tv_three), text(day, R.id.tv_plan_one), text(day, R.id.tv_plan_two)));

        tap(day, R.id.tv_date);
        pickDate(2024, 5, 20);
        waitFor(() -> shown(day).contains("林可"));
        assertEquals("为两位老顾客做护理，介绍了新到的面霜。", text(day, R.id.tv_five));
        assertEquals(List.of("没有", "好", "整理产品库存", "4人", "3000元", "(2024-05-21)"), List.of(text(day, R.id.tv_two), text(day, R.id.tv_three),
                text(day, R.id.tv_four), text(day, R.id.tv_plan_one), text(day, R.id.tv_plan_two), text(day, R.id.tv_date_next)));
        assertFalse(day.findViewById(R.id.linear_two).isShown());
        List<String> rows = shown(day);
        assertEquals(List.of("何美玲", "本月目标:1200.00", "林可", ""), rows.subList(rows.indexOf("何美玲"), rows.indexOf("何美玲") + 4));

        // A day with no summary and no appointments after it.
        tap(day, R.id.tv_date);
        pickDate(2024, 5, 22);
        waitFor(() -> text(day, R.id.tv_five).equals("...") && !shown(day).contains("林可"));
        assertEquals("(2024-05-23)", text(day, R.id.tv_date_next));
    }

    @Test
    public void theDaysFollowUpsWithTheirPhotos() {
        HomeActivity home = signIn("13800000001", "123456");
        View tab = homeTab(home);
        waitFor(() -> text(tab, R.id.tv_today_genjin).equals("2"));
        tab.findViewById(R.id.linear_today_genjin).performClick();
        TodayGenJInActivity today = next(home, TodayGenJInActivity.class);
        waitFor(() -> text(today, R.id.tv2).equals("2"));
        assertEquals(List.of("2", "0", LocalDate.now().toString()), List.of(text(today, R.id.tv1), text(today, R.id.tv3), text(today, R.id.tv_year4)));
        View first = row(today, 0);
        assertEquals(List.of("张晓燕", "皮肤护理", "售后回访", "护理后皮肤状态良好，提醒她本周多补水。", "店长点评：", "暂无点评",
                "购买:", "补水护理十次疗程卡x1", "消耗:", "补水保湿护理x1"), shown(first));
        assertEquals(List.of("陈静", "身体调理", "预约确认", "肩颈放松后反馈很舒服，约了下周二再来。", "店长点评：", "暂无点评",
                "消耗:", "肩颈舒缓理疗x1"), shown(row(today, 1)));

        RecyclerView photos = first.findViewById(R.id.recyclerview_pic);
        assertEquals(2, photos.getChildCount());
        photos.getChildAt(1).findViewById(R.id.iv).performClick();
        idle();
        ViewGroup content = today.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageWatcher);

        LocalDate before = LocalDate.now().minusDays(2), after = LocalDate.now().plusDays(1);
        tap(today, R.id.linear_date);
        pickDate(before.getYear(), before.getMonthValue(), before.getDayOfMonth());
        waitFor(() -> text(today, R.id.tv2).equals("1"));
        assertEquals("周婷", shown(row(today, 0)).get(0));

        // A day with no follow-ups: nothing counted, nobody listed.
        tap(today, R.id.linear_date);
        pickDate(after.getYear(), after.getMonthValue(), after.getDayOfMonth());
        waitFor(() -> text(today, R.id.tv2).equals("0"));
        assertEquals(0, ((RecyclerView) today.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedSummaryKeepsThePlanOpenWithTheReason() {
        HomeActivity home = signIn("13800000001", "123456");
        View tab = homeTab(home);
        waitFor(() -> tab.findViewById(R.id.linear_add).isShown());
        tab.findViewById(R.id.linear_add).performClick();
        AddZhongJieActivity write = next(home, AddZhongJieActivity.class);
        waitFor(() -> text(write, R.id.tv_today_three).equals("2次"));
        assertFalse(write.findViewById(R.id.etone).isShown());
        type(write, R.id.et, "今天很顺利。");
        tap(write, R.id.linear_next);
        TodayZhongJieNext plan = next(write, TodayZhongJieNext.class);

        startServer();
        tap(plan, R.id.linear_submit);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(plan.isFinishing() || write.isFinishing());
    }
}
