/*
 * Robolectric tests for the members tab of HomeActivity, the reminder screens opened from it and
 * the lapsed members list, all signed in as the same account. membersTab waits for the first page
 * of 10 rows. rows lays the RecyclerView out at a fixed large size so that every loaded row exists
 * as a child view; names, row and remindMark read from those children. opens, filter, addReminder,
 * setPeriod and reset drive the dialogs and controls, and each ends by waiting for the visible
 * result, because results only appear once the looper has run. Several tests load page two first,
 * then check that a search or a new reminder starts again from the first page.
 */
package com.veltevik.ui.customer;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.ui.home.HomeActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The members tab (with the member detail's reminders tab) and the lapsed members screen, signed in as 王丽. */
public class MembersListTest extends AppTestCase {

    /** The members tab of a freshly signed-in home screen, its first page shown. */
    private static View membersTab() {
        // signIn returns the home activity; the members fragment is looked up among its fragments,
        // and get() fails the test if none is a CustomerFragmentTwo.
        HomeActivity home = signIn("13800000001", "123456");
        Fragment tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerFragmentTwo).findFirst().get();
        View view = tab.getView();
        // Waits for both the 10 rows of the first page and the count header (for example "会员12人"),
        // since the two can arrive at different times.
        waitFor(() -> names(view).size() == 10 && text(view, R.id.tv1).matches("会员\\d+人"));
        return view;
    }

    private static RecyclerView list(View screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /** The row views the list shows, all of them laid out. */
    private static List<View> rows(View screen) {
        RecyclerView list = list(screen);
        // A RecyclerView only creates child views for the rows that fit its height, so a 480 by
        // 20000 exact size makes room for every loaded row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children that have no tv_name are left out, so only member rows are counted and
            // read.
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> names(View screen) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen)) {
            names.add(text(row, R.id.tv_name));
        }
        return names;
    }

    private static View row(View screen, String name) {
        // Fails with an exception when no laid-out row has this name.
        return rows(screen).stream().filter(r -> text(r, R.id.tv_name).equals(name)).findFirst().orElseThrow();
    }

    private static void click(View view) {
        view.performClick();
        // idle runs the work the click posted before the caller checks anything.
        idle();
    }

    /** The dialog the given step shows (a new one, or one shown again). */
    private static <T extends Dialog> T opens(Runnable step) {
        Dialog before = ShadowDialog.getLatestDialog();
        // Notes whether the latest dialog was already showing, so that a dialog which is shown
        // again can be told apart from one that simply stayed open.
        boolean shown = before != null && before.isShowing();
        step.run();
        // Accepts a different showing dialog, or the same dialog object if it was hidden before
        // the step; a dialog left open by an earlier step never counts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (ShadowDialog.getLatestDialog() != before || !shown));
        // The cast is unchecked, so asking for the wrong dialog type fails only where the caller
        // uses the result.
        @SuppressWarnings("unchecked") T dialog = (T) ShadowDialog.getLatestDialog();
        return dialog;
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks a filter tab's choice and confirms, then waits for the list to show the expected names. */
    private static void filter(View screen, int tab, String choice, String... expected) {
        Dialog dialog = opens(() -> click(screen.findViewById(tab)));
        RecyclerView items = dialog.findViewById(R.id.recycler);
        // The choices list inside the dialog is laid out at most 2000 tall, so its items exist as
        // children that can be clicked.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 480, 2000);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = items.getChildAt(i).findViewById(R.id.tv);
            // Matches by prefix, so a label with extra text after the choice still matches; every
            // matching item is clicked.
            if (item.getText().toString().startsWith(choice)) {
                click(item);
            }
        }
        click(dialog.findViewById(R.id.linear_ok));
        // Compares the names and their order exactly; with no expected names it waits for an empty
        // list.
        waitFor(() -> List.of(expected).equals(names(screen)));
    }

    private static void reset(View screen) {
        click(screen.findViewById(R.id.tv7));
        // After tv7 resets the filters, this waits for the first page and the count header again,
        // as membersTab does.
        waitFor(() -> names(screen).size() == 10 && text(screen, R.id.tv1).matches("会员\\d+人"));
    }

    /** The reminder mark of a row: its colour, or null when it is hidden. */
    private static Integer remindMark(View screen, String name) {
        ImageView mark = row(screen, name).findViewById(R.id.iv_message_icon);
        // A visible mark's background must be a ColorDrawable, whose ARGB colour is returned; an
        // invisible or gone mark gives null.
        return mark.getVisibility() == View.VISIBLE ? ((ColorDrawable) mark.getBackground()).getColor() : null;
    }

    /** 添加提醒 from a row's menu: the remark and a date some days from today. */
    private static void addReminder(View screen, String name, String remark, int days) {
        MaterialDialog menu = opens(() -> click(row(screen, name).findViewById(R.id.iv_genjin)));
        RecyclerView items = menu.getRecyclerView();
        // The first entry of the row's menu opens the reminder dialog, which must already show the
        // member's name.
        Dialog tip = opens(() -> click(items.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(name, text(tip.getWindow().getDecorView(), R.id.tv_customer_name));
        ((EditText) tip.findViewById(R.id.et_tips_remark)).setText(remark);
        DatePickerDialog picker = opens(() -> click(tip.findViewById(R.id.linear_time)));
        LocalDate day = LocalDate.now().plusDays(days);
        // DatePicker months count from 0 and LocalDate months from 1; for example, March 5 is
        // passed as (year, 2, 5).
        picker.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // After confirming, the dialog shows the chosen day in the same yyyy-MM-dd form that
        // LocalDate.toString gives.
        assertEquals(day.toString(), text(tip.getWindow().getDecorView(), R.id.tv_time));
        click(tip.findViewById(R.id.tv_ok));
        waitForToast("添加成功");
    }

    /** The period dialog of a row (its tv3 tag): the days from today the period starts and ends. */
    private static void setPeriod(View screen, String name, int from, int to) {
        AlertDialog dialog = opens(() -> click(row(screen, name).findViewById(R.id.tv3)));
        // The st picker takes the start date and the et picker the end date, both counted in days
        // from today.
        spin(dialog.findViewById(R.id.st), LocalDate.now().plusDays(from));
        spin(dialog.findViewById(R.id.et), LocalDate.now().plusDays(to));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("经期设置成功");
    }

    /** Turns a date picker's wheels to the day (by way of the day after, so that the picker reports it). */
    private static void spin(DatePicker picker, LocalDate day) {
        for (LocalDate d : new LocalDate[]{day.plusDays(1), day}) {
            // DatePicker.updateDate ignores a date equal to the one already shown. If the picker
            // already shows today, setting tomorrow and then today still reports a change.
            picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        }
    }

    @Test
    public void listsSearchesFiltersAndShowsBirthdays() {
        View screen = membersTab();
        // The header counts all 12 members, while only 10 rows are loaded on the first page.
        assertEquals("会员12人", text(screen, R.id.tv1));
        assertEquals(List.of("刘芳", "郑丽华", "许佳", "冯慧", "蒋雯", "韩露", "杨柳", "朱颖", "陈静", "王磊"), names(screen));
        // The phone number is shown with its middle four digits masked.
        assertEquals("139****0003", text(row(screen, "刘芳"), R.id.tv_phone));
        assertEquals("30天未进店", text(row(screen, "刘芳"), R.id.tv1));

        ((EditText) screen.findViewById(R.id.et_search)).setText("0008");
        // Moves the main looper's clock on by 800 ms, so that work the text change posted with a
        // delay runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> List.of("郑丽华").equals(names(screen)));
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Clearing the search brings back a full first page.
        waitFor(() -> names(screen).size() == 10);

        // confirming a filter with nothing chosen is refused; then 7 days without a visit leaves 赵敏 (page 2)
        Dialog visits = opens(() -> click(screen.findViewById(R.id.tv2)));
        click(visits.findViewById(R.id.linear_ok));
        // The refused confirm leaves a toast and keeps the dialog open; linear_cancle then closes
        // it before the real filter runs.
        assertEquals("请选择会员进店类型", ShadowToast.getTextOfLatestToast());
        assertTrue(visits.isShowing());
        click(visits.findViewById(R.id.linear_cancle));
        filter(screen, R.id.tv2, "7天未进店", "赵敏");
        // The tab label takes the chosen filter and its count, and reset turns it back to "进店".
        assertEquals("7天未进店（1人)", text(screen, R.id.tv2));
        reset(screen);
        assertEquals("进店", text(screen, R.id.tv2));
        assertEquals("会员12人", text(screen, R.id.tv1));

        // a birthday within the week marks the row and opens the popup; a row without one opens none
        String noBirthday = row(screen, "刘芳").findViewById(R.id.iv_birthday_icon).getVisibility() == View.VISIBLE ? "许佳" : "刘芳";
        click(row(screen, noBirthday).findViewById(R.id.linear_birthday));
        assertNull(popup());
        click(row(screen, "王磊").findViewById(R.id.linear_birthday));
        View shown = popup().getContentView();
        assertEquals("王磊", text(shown, R.id.tv_name));
        // The expected birthday is today plus 6 days with its year set to 1986, which keeps it
        // inside the week on any day the test runs.
        assertEquals(LocalDate.now().plusDays(6).withYear(1986).toString(), text(shown, R.id.tv_birthday));
    }

    @Test
    public void searchAfterTheSecondPageStartsFromTheFirst() {
        View screen = membersTab();
        ((PullLoadMoreRecyclerView) screen.findViewById(R.id.pullLoadMoreRecyclerView)).loadMore();
        waitFor(() -> names(screen).size() == 12);
        ((EditText) screen.findViewById(R.id.et_search)).setText("0008");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Only 郑丽华 is left, so the search replaced both loaded pages instead of filtering within
        // them.
        waitFor(() -> List.of("郑丽华").equals(names(screen)));
    }

    @Test
    public void aReminderAfterTheSecondPageReloadsFromTheFirst() {
        View screen = membersTab();
        ((PullLoadMoreRecyclerView) screen.findViewById(R.id.pullLoadMoreRecyclerView)).loadMore();
        waitFor(() -> names(screen).size() == 12);
        addReminder(screen, "郑丽华", "提醒来店使用储值卡", 0);
        // After the reminder is saved, the list reloads and drops from 12 rows back to the 10 of
        // the first page.
        waitFor(() -> names(screen).size() != 12);
        assertEquals(10, names(screen).size());
        // A reminder dated today marks the row 0xFFFF9800; one dated three days ahead, as below,
        // gives 0xFF2196F3.
        waitFor(() -> Integer.valueOf(0xFFFF9800).equals(remindMark(screen, "郑丽华")));
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was shown and then dismissed counts as no popup.
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void callsAndTextsAMember() {
        // Both permissions are granted up front, so the call and the text go through without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        View screen = membersTab();
        Activity home = (Activity) screen.getContext();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);

        // a call asks first; cancelling it dials nothing
        AlertDialog ask = opens(() -> click(row(screen, "刘芳").findViewById(R.id.iv_phone)));
        // Tapping the phone icon already copies the number to the clipboard, before the call is
        // confirmed.
        assertEquals("13900000003", clipboard.getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Cancelling starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        AlertDialog call = opens(() -> click(row(screen, "陈静").findViewById(R.id.iv_phone)));
        click(call.getButton(DialogInterface.BUTTON_POSITIVE));
        // The confirmed call starts ACTION_CALL with a tel: URI holding the member's full,
        // unmasked number.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        // The text button asks nothing first: it starts ACTION_SENDTO with an smsto: URI and
        // copies the number too.
        click(row(screen, "郑丽华").findViewById(R.id.iv_duanxin));
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000008", sms.getDataString());
        assertEquals("13900000008", clipboard.getText().toString());
    }

    @Test
    public void setsPeriodDatesThatTheListShows() {
        View screen = membersTab();
        // tv3 shows the period state, or "男" for a male member, and clicking it opens the period
        // dialog.
        assertEquals("未设置经期", text(row(screen, "刘芳"), R.id.tv3));
        assertEquals("经期将至", text(row(screen, "许佳"), R.id.tv3));
        assertEquals("男", text(row(screen, "王磊"), R.id.tv3));

        // confirming with no start date picked is refused, and nothing is sent
        AlertDialog empty = opens(() -> click(row(screen, "刘芳").findViewById(R.id.tv3)));
        click(empty.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());

        // A period from yesterday to three days ahead makes the row show "经期中"; the 20 to 25 day
        // period below shows "非经期".
        setPeriod(screen, "刘芳", -1, 3);
        waitFor(() -> text(row(screen, "刘芳"), R.id.tv3).equals("经期中"));
        setPeriod(screen, "许佳", 20, 25);
        waitFor(() -> text(row(screen, "许佳"), R.id.tv3).equals("非经期"));
        // Setting another member's period leaves this row unchanged.
        assertEquals("经期中", text(row(screen, "刘芳"), R.id.tv3));
    }

    @Test
    public void addsRemindersThatTheListMarks() {
        View screen = membersTab();
        // 刘芳 starts with a red mark and is also the only result of the "逾期提醒" filter in the last
        // test.
        assertEquals(Integer.valueOf(0xFFF44336), remindMark(screen, "刘芳"));
        assertNull(remindMark(screen, "郑丽华"));

        // a reminder with no text is refused and stays open
        MaterialDialog menu = opens(() -> click(row(screen, "许佳").findViewById(R.id.iv_genjin)));
        Dialog tip = opens(() -> click(menu.getRecyclerView().findViewHolderForAdapterPosition(0).itemView));
        click(tip.findViewById(R.id.tv_ok));
        assertEquals("请输入提醒", ShadowToast.getTextOfLatestToast());
        assertTrue(tip.isShowing());
        // image2 closes the reminder dialog without saving it.
        click(tip.findViewById(R.id.image2));

        addReminder(screen, "郑丽华", "提醒来店使用储值卡", 0);
        waitFor(() -> Integer.valueOf(0xFFFF9800).equals(remindMark(screen, "郑丽华")));
        addReminder(screen, "许佳", "下周回访补水效果", 3);
        waitFor(() -> Integer.valueOf(0xFF2196F3).equals(remindMark(screen, "许佳")));
    }

    @Test
    public void editsAndDeletesAMembersReminders() {
        View screen = membersTab();
        Activity home = (Activity) screen.getContext();
        // a row with no reminder opens nothing
        click(row(screen, "郑丽华").findViewById(R.id.linear_message));
        // Nothing is started for a row without reminders.
        assertNull(shadowOf(home).getNextStartedActivity());

        click(row(screen, "陈静").findViewById(R.id.linear_message));
        CustomerTipsActivity tips = next(home, CustomerTipsActivity.class);
        assertEquals("陈静 的提醒", text(tips.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView records = tips.findViewById(R.id.recycler_view);
        View record = firstRecord(records);
        assertEquals("回访肩颈理疗效果", text(record, R.id.tv_content));
        // The date text is trimmed and must be today's date in yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), text(record, R.id.tv_date).trim());
        assertEquals("王丽", text(record, R.id.tv_staff_name));
        editThenDelete(records, "回访肩颈理疗效果，约下次时间");
        // linear_search reloads the list; once the only reminder is deleted, 陈静's mark is hidden.
        click(screen.findViewById(R.id.linear_search));
        waitFor(() -> names(screen).size() == 10 && remindMark(screen, "陈静") == null);

        // the member detail's reminders tab does the same
        click(row(screen, "刘芳"));
        CustomerActivityDetails detail = next(home, CustomerActivityDetails.class);
        // tv_two switches the detail screen to its reminders tab, whose TipsFragment view holds
        // the records.
        tap(detail, R.id.tv_two);
        View tab = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TipsFragment).findFirst().get().getView();
        RecyclerView detailRecords = tab.findViewById(R.id.recycler_view);
        assertEquals("提醒来店做第二次护理", text(firstRecord(detailRecords), R.id.tv_content));
        editThenDelete(detailRecords, "提醒来店做第二次护理，带上疗程卡");
    }

    private static View firstRecord(RecyclerView records) {
        // Waits until at least one record is loaded, then lays the list out so that child 0
        // exists.
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        records.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 480, 2000);
        return records.getChildAt(0);
    }

    /** Edits the first reminder's text (the list then shows it), cancels a delete, then deletes it. */
    private static void editThenDelete(RecyclerView records, String remark) {
        Dialog edit = opens(() -> click(firstRecord(records).findViewById(R.id.iv_edit)));
        // The edit dialog opens with the record's own date already filled in.
        assertEquals(text(firstRecord(records), R.id.tv_date).trim(), text(edit.getWindow().getDecorView(), R.id.tv_time));
        ((EditText) edit.findViewById(R.id.et_tips_remark)).setText(remark);
        click(edit.findViewById(R.id.tv_xiugai));
        waitFor(() -> text(firstRecord(records), R.id.tv_content).equals(remark));

        MaterialDialog cancel = opens(() -> click(firstRecord(records).findViewById(R.id.iv_delete)));
        // Cancelling the delete keeps the edited record.
        click(cancel.getActionButton(DialogAction.NEGATIVE));
        assertEquals(remark, text(firstRecord(records), R.id.tv_content));
        MaterialDialog confirm = opens(() -> click(firstRecord(records).findViewById(R.id.iv_delete)));
        click(confirm.getActionButton(DialogAction.POSITIVE));
        // The count must reach zero, so each list checked here holds exactly one reminder.
        waitFor(() -> records.getAdapter().getItemCount() == 0);
    }

    @Test
    public void lapsedMembersHaveTheSameRowActions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View tab = membersTab();
        click(tab.findViewById(R.id.shixiao_customer));
        ShiXiaoCustomerListActivity lapsed = next((Activity) tab.getContext(), ShiXiaoCustomerListActivity.class);
        // The activity's content view is the root that the row helpers search, just as the tab's
        // view is above.
        View screen = lapsed.findViewById(android.R.id.content);
        waitFor(() -> List.of("吕青", "孙倩").equals(names(screen)));
        waitFor(() -> text(screen, R.id.tv1).equals("会员2人"));

        // a member with no phone number cannot be called
        click(row(screen, "吕青").findViewById(R.id.iv_phone));
        // The row with no number gets a toast instead of a call dialog.
        assertEquals("该顾客暂无电话信息", ShadowToast.getTextOfLatestToast());
        AlertDialog call = opens(() -> click(row(screen, "孙倩").findViewById(R.id.iv_phone)));
        click(call.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:13900000005", shadowOf(lapsed).getNextStartedActivity().getDataString());

        addReminder(screen, "孙倩", "问问新家附近是否方便到店", 2);
        waitFor(() -> Integer.valueOf(0xFF2196F3).equals(remindMark(screen, "孙倩")));
        setPeriod(screen, "吕青", 2, 6);
        // A period from two to six days ahead shows "经期将至".
        waitFor(() -> text(row(screen, "吕青"), R.id.tv3).equals("经期将至"));
        // After a reminder two days ahead, the "近7天提醒" filter leaves only 孙倩.
        filter(screen, R.id.tv4, "近7天提醒", "孙倩");
    }

    @Test
    public void eachFilterNarrowsTheListAndResetClearsThem() {
        View screen = membersTab();
        filter(screen, R.id.tv1, "老客介绍", "张晓燕", "赵敏");
        assertEquals("老客介绍（2人)", text(screen, R.id.tv1));
        reset(screen);
        assertEquals("会员12人", text(screen, R.id.tv1));
        // Filters combine: after the 30-day spending filter, 金卡会员 narrows those four rows down to
        // 张晓燕.
        filter(screen, R.id.tv3, "30天内消费", "郑丽华", "陈静", "张晓燕", "赵敏");
        filter(screen, R.id.tv6, "金卡会员", "张晓燕");
        reset(screen);
        filter(screen, R.id.tv4, "逾期提醒", "刘芳");
        reset(screen);
        filter(screen, R.id.tv5, "稳定顾客", "郑丽华", "许佳", "冯慧", "蒋雯", "韩露", "杨柳", "朱颖", "陈静", "王磊");
        // nobody came three times this month: the empty view
        filter(screen, R.id.tv8, "本月到店3次以上");
        // With no match, the no-data view is shown in place of rows.
        assertTrue(screen.findViewById(R.id.rl_no_data).isShown());
        reset(screen);
        // Reset also restores the default labels of the tabs that had been used.
        assertEquals(List.of("类型", "级别", "进店操作"), List.of(text(screen, R.id.tv5), text(screen, R.id.tv6), text(screen, R.id.tv8)));
    }
}
