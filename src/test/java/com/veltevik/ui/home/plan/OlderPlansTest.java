/*
 * Robolectric tests that drive the plan, day-summary, sales, consumption, trial-customer and order
 * screens the way a signed-in user would. They build activities, click views and read the texts
 * shown. Private helpers cover the repeated steps: opening the plan list and waiting for its three
 * rows, opening a plan's detail from a row, finding a list inside a fragment of a given type, and
 * typing an amount into the money dialog a customer's row opens. Some expected counts are computed
 * from stored records, so they follow the seed data; fixed figures such as totals are asserted as
 * literal texts. Each test first signs in as one of two seeded accounts.
 */
package com.veltevik.ui.home.plan;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.rowShowing;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.OlderRequestLayerTest.OlderScreen;
import com.veltevik.frame.ui.view.wheelview.widget.WheelView;
import com.veltevik.logic.plan.logic.PlanLogic;
import com.veltevik.ui.home.WorkLogActivity;

import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older work plans, day summaries, work log, the day's sales and consumption per customer, new trial customers. */
public class OlderPlansTest extends AppTestCase {
    /**
     * Today's date as ISO text (yyyy-MM-dd), the form compared against the screens' date fields
     * and the stored dayTime values.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Builds the plan list and waits until its adapter holds three rows, because later assertions
     * index rows 0 to 2.
     */
    private static PlanActivity plans() {
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        return plans;
    }

    /**
     * Starts a screen with the given intent and runs it through setup. It is used for screens
     * whose extras (flag, planId, summarizeId, dayTime) choose what they show.
     */
    private static <T extends FragmentActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The plan's detail, from its row. */
    private static PlanDetailsActivity details(PlanActivity plans, int position) {
        // Clicks the row's details area, lets queued work run, then takes the activity that the
        // click started.
        row(plans.findViewById(R.id.recyclerview), position).findViewById(R.id.ll_plan_details).performClick();
        idle();
        return next(plans, PlanDetailsActivity.class);
    }

    /** The list of the screen's page of that type. */
    private static RecyclerView page(FragmentActivity screen, Class<? extends Fragment> type, int listId) {
        // Returns the list inside the first attached fragment of the given type. This matters
        // where one screen holds several pages whose lists share an id, as PlanFragment and
        // RiZhiFragment both use R.id.recycleview.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(listId);
            }
        }
        // When no fragment of that type is attached, the test fails with the type's name.
        throw new AssertionError(type.getSimpleName());
    }

    /** Types an amount for the customer in the money dialog her amount opens. */
    private static Dialog enter(RecyclerView list, String name, String amount) {
        // Clicking the amount field of the named row opens the money dialog. The dialog is then
        // taken as the latest one shown, so nothing else may open a dialog between the click and
        // this lookup.
        rowShowing(list, R.id.tv_name, name).findViewById(R.id.et_people).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_money)).setText(amount);
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // Returned so that a caller can correct a rejected entry in the same dialog, as
        // consumptionOfASavedSummaryIsCorrected does after an empty amount.
        return dialog;
    }

    /**
     * Reads the amount back from the same field whose click opens the dialog.
     */
    private static String amount(RecyclerView list, String name) {
        return ((TextView) rowShowing(list, R.id.tv_name, name).findViewById(R.id.et_people)).getText().toString();
    }

    /**
     * The stored summary of one staff member on one day; orElseThrow raises NoSuchElementException
     * when none matches.
     */
    private static JSONObject summary(int staff, String day) {
        return stored("summaries").stream().filter(s -> s.getIntValue("personnelId") == staff && day.equals(s.getString("dayTime")))
                .findFirst().orElseThrow();
    }

    @Test
    public void plansShowTheirCustomersAndSummaries() {
        signIn("13800000001", "123456");
        PlanActivity plans = plans();
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        // Row 0 is the current month's plan, so its title starts with YearMonth.now() as it prints
        // (yyyy-MM).
        assertEquals(YearMonth.now() + " 月度计划", text(list, 0, R.id.tv_plan_title));
        assertEquals("20000", text(list, 0, R.id.tv_plan_target));
        // Only row 0's summary button is checked for visibility; the other rows' buttons are not
        // examined.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btn_summary).getVisibility());
        assertEquals("已完成", text(list, 1, R.id.tv_finish_state));
        assertEquals("1000.00", text(list, 2, R.id.tv_plan_finish_money));

        // an earlier plan still waiting for its summaries: its customers, and it can no longer be edited
        PlanDetailsActivity old = details(plans, 2);
        // Row 2 is the earlier plan, expected to show its own month rather than the current one.
        assertEquals("2024-05 月度计划", text(old, R.id.tv_date));
        RecyclerView customers = page(old, PlanFragment.class, R.id.recycleview);
        // The customer list loads asynchronously, so its count is waited for before any row is
        // read.
        waitFor(() -> customers.getAdapter().getItemCount() == 2);
        assertEquals("张晓燕", text(customers, 0, R.id.tv_name));
        assertEquals("1000", text(customers, 0, R.id.et_money));
        assertEquals("赵敏", text(customers, 1, R.id.tv_name));
        // Tapping the right-hand action on the past plan is expected to give the "expired, cannot
        // edit" toast instead of opening editing.
        tap(old, R.id.linear_right);
        assertEquals("计划已过期，无法重新编辑", ShadowToast.getTextOfLatestToast());

        // this month's plan: its three customers, and the summaries written in the month
        PlanDetailsActivity current = details(plans, 0);
        RecyclerView planned = page(current, PlanFragment.class, R.id.recycleview);
        waitFor(() -> planned.getAdapter().getItemCount() == 3);
        // The third planned customer's people field is expected to read 2.
        assertEquals("2", text(planned, 2, R.id.et_people));
        // The expected number of day rows counts stored summaries of staff 1 whose dayTime starts
        // with the current yyyy-MM. The check therefore holds however many summaries the seed data
        // puts in this month; for example, three such records mean three rows.
        long written = stored("summaries").stream().filter(s -> s.getIntValue("personnelId") == 1
                && s.getString("dayTime").startsWith(YearMonth.now().toString())).count();
        RecyclerView days = page(current, RiZhiFragment.class, R.id.recycleview);
        waitFor(() -> days.getAdapter().getItemCount() == written);
    }

    @Test
    public void daySummaryIsWrittenFromAPlanListedAndEdited() {
        signIn("13800000001", "123456");
        PlanActivity plans = plans();
        row(plans.findViewById(R.id.recyclerview), 0).findViewById(R.id.btn_summary).performClick();
        idle();
        TodaySummaryActivity form = next(plans, TodaySummaryActivity.class);
        // A form opened from the plan row's summary button fills its date with today.
        assertEquals(TODAY, text(form, R.id.tv_one));
        // Submitting with the summary text empty is refused with a toast asking for the summary.
        tap(form, R.id.tv_right);
        waitFor(() -> "请填写今日总结".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_five)).setText("为张晓燕办了疗程卡，为陈静做了肩颈理疗。");
        tap(form, R.id.tv_right);
        // The save is asynchronous, so the test waits for the form to finish; the success toast is
        // read only after that.
        waitFor(form::isFinishing);
        assertEquals("总结已提交", ShadowToast.getTextOfLatestToast());

        // my summaries of the month, today's first with the day's sales; opened, it is read and edited
        RiZhiActivity mine = Robolectric.buildActivity(RiZhiActivity.class).setup().get();
        RecyclerView days = mine.findViewById(R.id.recycleview);
        waitFor(() -> days.getAdapter().getItemCount() > 0);
        assertEquals(TODAY, text(days, 0, R.id.tv_date));
        assertEquals("7680.00", text(days, 0, R.id.tv_plan_one));
        row(days, 0).findViewById(R.id.ll_lay).performClick();
        idle();
        TodaySummaryActivity edit = next(mine, TodaySummaryActivity.class);
        // The edit form loads the saved text asynchronously, so the test waits for its beginning
        // before replacing it.
        waitFor(() -> text(edit, R.id.et_five).startsWith("为张晓燕"));
        assertEquals("666.00", text(edit, R.id.tv_three));
        ((EditText) edit.findViewById(R.id.et_five)).setText("为张晓燕办了疗程卡，下午回访了赵敏。");
        tap(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        // The edit is verified in the stored record, not only on screen.
        assertEquals("为张晓燕办了疗程卡，下午回访了赵敏。", summary(1, TODAY).getString("summary"));

        // the plan's summaries open the day's summary with its figures
        PlanDetailsActivity detail = details(plans, 0);
        RecyclerView planDays = page(detail, RiZhiFragment.class, R.id.recycleview);
        waitFor(() -> planDays.getAdapter().getItemCount() > 0);
        row(planDays, 0).findViewById(R.id.btn_look).performClick();
        idle();
        TodaySummaryDetailsActivity shown = next(detail, TodaySummaryDetailsActivity.class);
        waitFor(() -> text(shown, R.id.et_five).equals("为张晓燕办了疗程卡，下午回访了赵敏。"));
        assertEquals("7680.00", text(shown, R.id.tv_two));
        // Expected booking count for today: staff 1's records in makes whose start date begins
        // with today, leaving out those with approveStatus 5.
        long booked = stored("makes").stream().filter(m -> m.getIntValue("personnelId") == 1 && m.getString("makeStartDate").startsWith(TODAY)
                && m.getIntValue("approveStatus") != 5).count();
        assertEquals(String.valueOf(booked), text(shown, R.id.tv_four));
        assertEquals("1", text(shown, R.id.tv_deal));
    }

    @Test
    public void oneSummaryADayAndOtherMonthsByTheFilter() {
        signIn("13800000002", "654321");
        // Flag 1 opens a new-summary form, here for plan 4 as the second account. That account
        // already has a summary for the day, so saving again is refused with a toast pointing to
        // the list, and the form stays open.
        TodaySummaryActivity form = open(TodaySummaryActivity.class, new Intent().putExtra("flag", 1).putExtra("planId", "4"));
        ((EditText) form.findViewById(R.id.et_five)).setText("又写了一份");
        tap(form, R.id.tv_right);
        waitFor(() -> "该日已有总结，请在总结列表中修改".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        RiZhiActivity mine = Robolectric.buildActivity(RiZhiActivity.class).setup().get();
        RecyclerView days = mine.findViewById(R.id.recycleview);
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        tap(mine, R.id.ll_month);
        Dialog months = ShadowDialog.getLatestDialog();
        WheelView years = months.findViewById(R.id.wheel_year);
        // The expected 2024-05 result implies that the year wheel lists years counting down from
        // the current one. For example, in 2026 the index is 2, the third entry. Month index 4 is
        // the fifth entry, May.
        years.setSelection(LocalDate.now().getYear() - 2024);
        ((WheelView) months.findViewById(R.id.wheel_month)).setSelection(4);
        months.findViewById(R.id.tv_sure).performClick();
        // The list reloads for the chosen month; its first row's date confirms the switch, and
        // that month holds one summary.
        waitFor(() -> text(days, 0, R.id.tv_date).equals("2024-05-20"));
        assertEquals("2024-05", text(mine, R.id.tv_month));
        assertEquals(1, days.getAdapter().getItemCount());
    }

    @Test
    public void workLogOpensWithItsList() {
        signIn("13800000001", "123456");
        WorkLogActivity log = Robolectric.buildActivity(WorkLogActivity.class).setup().get();
        assertEquals("工作日志", text(log, R.id.tv_title));
        // The list is read directly after setup, with no wait, and is expected to be empty for
        // this account.
        assertEquals(0, ((RecyclerView) log.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void todaysSalesAreEnteredPerCustomer() {
        signIn("13800000001", "123456");
        // Flag 1 opens a new summary for plan 1; tapping the sales row opens the per-customer
        // sales screen.
        TodaySummaryActivity form = open(TodaySummaryActivity.class, new Intent().putExtra("flag", 1).putExtra("planId", "1"));
        tap(form, R.id.linear_two);
        TodaYeJiActivity sales = next(form, TodaYeJiActivity.class);
        // The first tab title carries the number of stored customers with personnelId 1. For
        // example, five such records give the title with (5).
        long mine = stored("customers").stream().filter(c -> c.getIntValue("personnelId") == 1).count();
        waitFor(() -> text(sales, R.id.tv_one).equals("我的顾客(" + mine + ")"));
        waitFor(() -> text(sales, R.id.tv_two).equals("其他顾客(3)"));
        // Confirming before any amount is entered is refused with a toast.
        tap(sales, R.id.btn);
        assertEquals("请填写业绩", ShadowToast.getTextOfLatestToast());

        RecyclerView my = page(sales, MyConsumerFragment.class, R.id.recycler_view);
        enter(my, "陈静", "300");
        // The other customers' page is shown by tapping its tab title before its list is looked
        // up.
        tap(sales, R.id.tv_two);
        RecyclerView others = page(sales, OtherConsumerFragment.class, R.id.recycler_view);
        enter(others, "何美玲", "120.5");
        // The total adds amounts across both tabs: 300 + 120.5 = 420.5, printed without trailing
        // zeros.
        assertEquals("420.5", text(sales, R.id.tv_total_yeji));
        tap(sales, R.id.btn);
        assertTrue(sales.isFinishing());
        // Confirming closes the sales screen and carries the total back into the form's sales
        // field.
        assertEquals("420.5", text(form, R.id.tv_two));

        // opened again, the entries are kept
        tap(form, R.id.linear_two);
        TodaYeJiActivity again = next(form, TodaYeJiActivity.class);
        // The reopened screen shows the same total, so entries outlive the finished screen.
        assertEquals("420.5", text(again, R.id.tv_total_yeji));
        RecyclerView my2 = page(again, MyConsumerFragment.class, R.id.recycler_view);
        // The test waits for the full customer count so that the row is bound before its amount is
        // read.
        waitFor(() -> my2.getAdapter().getItemCount() == mine);
        assertEquals("300", amount(my2, "陈静"));
    }

    @Test
    public void aLoneDecimalPointIsNoSalesAmountAndTenMillionIsTotalledInFull() {
        signIn("13800000001", "123456");
        TodaySummaryActivity form = open(TodaySummaryActivity.class, new Intent().putExtra("flag", 1).putExtra("planId", "1"));
        tap(form, R.id.linear_two);
        TodaYeJiActivity sales = next(form, TodaYeJiActivity.class);
        RecyclerView my = page(sales, MyConsumerFragment.class, R.id.recycler_view);
        waitFor(() -> my.getAdapter().getItemCount() > 0);
        enter(my, "陈静", ".");
        // A lone "." in the my-customers dialog is rejected with a format toast and adds no
        // amount.
        assertEquals("请输入正确格式", ShadowToast.getTextOfLatestToast());
        enter(my, "陈静", "12345000");
        // Because the "." entry added nothing, the total is this entry alone, 12345000, shown in
        // full rather than in exponent form.
        assertEquals("12345000", text(sales, R.id.tv_total_yeji));
        tap(sales, R.id.tv_two);
        RecyclerView others = page(sales, OtherConsumerFragment.class, R.id.recycler_view);
        waitFor(() -> others.getAdapter().getItemCount() > 0);
        enter(others, "何美玲", ".");
        // The same "." in the other-customers tab gets a different toast, one asking for the
        // expected spend.
        assertEquals("请输入预计消费", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consumptionOfASavedSummaryIsCorrected() {
        signIn("13800000001", "123456");
        // PlanLogic is constructed with a host screen. Here it writes a day summary directly
        // rather than through the form.
        OlderScreen host = Robolectric.buildActivity(OlderScreen.class).setup().get();
        new PlanLogic(host).createDaySummarize(1, "1", "1", TODAY, "护理了两位顾客。");
        // The save is asynchronous, so the test waits for the stored record before reading its
        // summarizeId.
        waitFor(() -> stored("summaries").stream().anyMatch(s -> TODAY.equals(s.getString("dayTime")) && s.getIntValue("personnelId") == 1));
        // Flag 2 opens an existing summary by its summarizeId and day; the consumption field loads
        // afterwards.
        TodaySummaryActivity form = open(TodaySummaryActivity.class, new Intent().putExtra("flag", 2)
                .putExtra("summarizeId", summary(1, TODAY).getString("summarizeId")).putExtra("dayTime", TODAY));
        waitFor(() -> text(form, R.id.tv_three).equals("666.00"));
        tap(form, R.id.linear_three);
        TodayXiaoHaoActivity use = next(form, TodayXiaoHaoActivity.class);
        RecyclerView my = page(use, MyConsumerFragmentXiaoHao.class, R.id.recycler_view);
        // Per-customer consumption comes from seed data: 368.00 + 298.00 gives the total 666,
        // which the total field shows without decimals.
        waitFor(() -> my.getAdapter().getItemCount() > 0 && amount(my, "陈静").equals("368.00"));
        assertEquals("298.00", amount(my, "张晓燕"));
        assertEquals("666", text(use, R.id.tv_total_yeji));

        // An empty amount is refused with a toast, and the dialog remains usable, so the same
        // dialog is filled in again.
        Dialog dialog = enter(my, "陈静", "");
        assertEquals("请输入预计消耗", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_money)).setText("400");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // Replacing 368 with 400 raises the total by 32: 666 − 368 + 400 = 698.
        assertEquals("698", text(use, R.id.tv_total_yeji));
        tap(use, R.id.btn);
        assertTrue(use.isFinishing());
        // Confirming closes the consumption screen and writes the new total into the form's
        // consumption field.
        assertEquals("698", text(form, R.id.tv_three));
    }

    @Test
    public void newTrialCustomersOfTheDayCanBeCalled() {
        signIn("13800000001", "123456");
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Flag 2 with summarizeId 1 and yesterday's date opens an existing summary whose
        // trial-customer count is expected to be 1.
        TodaySummaryActivity form = open(TodaySummaryActivity.class, new Intent().putExtra("flag", 2).putExtra("summarizeId", "1")
                .putExtra("dayTime", yesterday));
        waitFor(() -> text(form, R.id.tv_experience_num).equals("1"));
        tap(form, R.id.linear_experience);
        ExperenceActivity trial = next(form, ExperenceActivity.class);
        RecyclerView list = trial.findViewById(R.id.recycler_view);
        assertEquals("苏晴", text(list, 0, R.id.tv_name));
        row(list, 0).findViewById(R.id.iv_call).performClick();
        // The permission result is delivered by hand with request code 100 and a denial; the
        // screen answers with a toast asking for the permission.
        trial.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请同意相关权限", ShadowToast.getTextOfLatestToast());
        // Once CALL_PHONE is granted, tapping the call icon shows a confirmation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list, 0).findViewById(R.id.iv_call).performClick();
        idle();
        assertEquals("确认呼叫？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // another day's, opened with its day alone, is read
        ExperenceActivity earlier = open(ExperenceActivity.class, new Intent().putExtra("dayTime", LocalDate.now().minusDays(6).toString()));
        RecyclerView rows = earlier.findViewById(R.id.recycler_view);
        // The adapter is absent until data arrives, so its presence is part of the wait. Opened
        // with only dayTime, the screen lists that day's single trial customer.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("吴雪", text(rows, 0, R.id.tv_name));
    }

    @Test
    public void todaysOrdersAreListed() {
        signIn("13800000001", "123456");
        TodayOrderActivity today = open(TodayOrderActivity.class, new Intent());
        RecyclerView list = today.findViewById(R.id.recycler_view);
        // Orders are read directly after setup, with no wait; row 0 shows the order number and its
        // product name.
        assertEquals("订单号 1", text(list, 0, R.id.tv_order_number));
        assertEquals("眼部紧致护理", text(list, 0, R.id.tv_pro_name));
    }
}
