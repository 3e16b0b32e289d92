/*
 * Drives the trial-customer list and its detail screen as the first account, covering search, the
 * two filter sheets, calling, reminders, period dates, bookings and no-deal reasons. It then edits
 * and deletes those reasons, including from a detail screen that has gone stale. Rows are read by
 * laying the list out on a tall fixed frame, and texts are read with MemberDetailTest's text.
 * Dialogs are found with opens, which runs a step and waits for a newly shown dialog. Later steps
 * read the same list again after each screen it started, so its rows show what those screens
 * saved.
 */
package com.veltevik.ui.tiyanke;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.ui.customer.FragmentXiaoFeiRecord;
import com.veltevik.ui.customer.MeiChengJiaoFragment;
import com.veltevik.ui.customer.MeiYouChengJiaoYuanYinActivity;
import com.veltevik.ui.customer.TiYanCustomerActivityDetails;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.user.AddYuYueActivityTwo;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The trial customers, signed in as 王丽, who has three: 苏晴 (no visit), 吴雪 (one), 周婷 (two, one no-deal reason). */
public class TrialCustomersTest extends AppTestCase {

    /**
     * Opens the list from the home screen's trial button and waits until three customers are
     * shown.
     */
    private static TiYanKeActivity openTrialList() {
        HomeActivity home = signIn("13800000001", "123456");
        tap(home, R.id.tiyan_customer);
        TiYanKeActivity trial = next(home, TiYanKeActivity.class);
        waitFor(() -> names(screen(trial)).size() == 3);
        return trial;
    }

    /**
     * The decor view, so look-ups cover the whole window, headers included.
     */
    private static View screen(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The laid-out rows of the screen's recycler_view that hold the view id. */
    public static List<View> rows(View screen, int id) {
        // Measuring and laying out at 480 by 20000 pixels gives the list room for the rows these
        // tests read; children without the id are left out, and the rest keep the list's layout
        // order.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * One text per row holding the id, in row order.
     */
    public static List<String> texts(View screen, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(screen, id)) {
            out.add(text(row, id));
        }
        return out;
    }

    private static List<String> names(View screen) {
        return texts(screen, R.id.tv_name);
    }

    private static View row(View screen, String name) {
        // The first row whose name matches; a missing name ends the test with
        // NoSuchElementException.
        return rows(screen, R.id.tv_name).stream().filter(r -> text(r, R.id.tv_name).equals(name)).findFirst().orElseThrow();
    }

    public static void click(View view) {
        // Idling after the click lets the work it posted run before the next step.
        view.performClick();
        idle();
    }

    /** The dialog the given step shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T opens(Runnable step) {
        // The latest dialog before the step, and whether it is showing, are noted first.
        Dialog before = ShadowDialog.getLatestDialog();
        boolean shown = before != null && before.isShowing();
        step.run();
        // A dialog counts as opened when it is showing and is either another dialog or one that
        // was not showing before, so reopening a dismissed dialog is also caught.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (ShadowDialog.getLatestDialog() != before || !shown));
        // The cast is unchecked: a caller expecting another dialog type fails where it assigns the
        // result.
        return (T) ShadowDialog.getLatestDialog();
    }

    /** Picks one item of a row's 类型选择 menu. */
    private static void menu(View screen, String name, int item) {
        // The row's iv_genjin button opens the menu; items are picked by adapter position (0
        // reminder, 1 booking, 3 no-deal reason in these tests).
        MaterialDialog menu = opens(() -> click(row(screen, name).findViewById(R.id.iv_genjin)));
        click(menu.getRecyclerView().findViewHolderForAdapterPosition(item).itemView);
    }

    /** Opens a filter sheet, taps the chip that starts with choice and confirms. */
    private static void filter(TiYanKeActivity trial, int tab, String choice) {
        Dialog sheet = opens(() -> tap(trial, tab));
        RecyclerView chips = sheet.findViewById(R.id.recycler);
        // The chips get a 480-pixel width and up to 2000 pixels of height, so they are laid out
        // before the loop looks for them.
        chips.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        chips.layout(0, 0, 480, 2000);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // A chip's label may go on past the given words, so matching is by prefix, and each
            // chip that matches is tapped.
            if (text(chips.getChildAt(i), R.id.tv).startsWith(choice)) {
                click(chips.getChildAt(i).findViewById(R.id.tv));
            }
        }
        // linear_ok confirms the sheet.
        click(sheet.findViewById(R.id.linear_ok));
    }

    private static void search(TiYanKeActivity trial, String words) {
        ((EditText) trial.findViewById(R.id.et_search)).setText(words);
        // The main looper is moved on 800 ms so that work posted with a delay after the text
        // changed gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void listsSearchesFiltersAndActsOnTrialCustomers() {
        TiYanKeActivity trial = openTrialList();
        View screen = screen(trial);
        assertEquals(List.of("苏晴", "吴雪", "周婷"), names(screen));
        assertEquals(List.of("0次", "1次", "2次"), texts(screen, R.id.tv1));
        assertEquals(List.of("路过进店", "活动引流", "线上推广"), texts(screen, R.id.tv2));
        assertEquals("价格偏高，想再比较几家", text(row(screen, "周婷"), R.id.tv_tiyan_content));
        // On the whole screen the first tv1 is the count above the list, not a row's visit count.
        waitFor(() -> text(screen, R.id.tv1).equals("客户3人"));

        // A phone prefix shared by two customers, so the search matches partial numbers.
        search(trial, "1390000000");
        waitFor(() -> names(screen).equals(List.of("吴雪", "周婷")));
        // Clearing the search brings back all three customers.
        search(trial, "");
        waitFor(() -> names(screen).size() == 3);

        Dialog sheet = opens(() -> tap(trial, R.id.tv2));
        click(sheet.findViewById(R.id.linear_ok));
        // Confirming without a chosen chip is refused with a toast; cancel then closes the sheet.
        assertEquals("请选择会员来源类型", ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.linear_cancle));
        filter(trial, R.id.tv2, "体验1次");
        // The filter tab's label becomes the chosen chip with its count of matching customers.
        assertEquals("体验1次（1人)", text(screen, R.id.tv2));
        waitFor(() -> names(screen).equals(List.of("吴雪")));
        // tv4 clears the filter and the full list returns.
        tap(trial, R.id.tv4);
        waitFor(() -> names(screen).size() == 3);
        filter(trial, R.id.tv3, "线上推广");
        waitFor(() -> names(screen).equals(List.of("周婷")));
        tap(trial, R.id.tv4);
        waitFor(() -> names(screen).size() == 3);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Calling asks for confirmation first; the positive button starts the dial intent with the
        // customer's number.
        AlertDialog call = opens(() -> click(row(screen, "吴雪").findViewById(R.id.iv_phone)));
        click(call.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(trial).getNextStartedActivity();
        assertEquals("tel:13900000007", dial.getDataString());

        MaterialDialog menu = opens(() -> click(row(screen, "吴雪").findViewById(R.id.iv_genjin)));
        // The menu's first item opens the reminder dialog for the row's customer.
        Dialog tip = opens(() -> click(menu.getRecyclerView().findViewHolderForAdapterPosition(0).itemView));
        assertEquals("吴雪", text(tip.getWindow().getDecorView(), R.id.tv_customer_name));
        click(tip.findViewById(R.id.tv_ok));
        // An empty reminder is refused.
        assertEquals("请输入提醒", ShadowToast.getTextOfLatestToast());
        ((EditText) tip.findViewById(R.id.et_tips_remark)).setText("约周末来做第二次体验");
        click(tip.findViewById(R.id.tv_ok));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // A customer with no period dates shows the not-set text in tv4, which also opens the date
        // dialog.
        assertEquals("未设置经期", text(row(screen, "苏晴"), R.id.tv4));
        AlertDialog period = opens(() -> click(row(screen, "苏晴").findViewById(R.id.tv4)));
        click(period.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming without a start date is refused, so the dialog is opened again.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        period = opens(() -> click(row(screen, "苏晴").findViewById(R.id.tv4)));
        // Start two days ago and end in three days, so today falls inside the period.
        for (int[] day : new int[][]{{R.id.st, -2}, {R.id.et, 3}}) {
            // Each picker is set to the day after and then to the target day, so a change is
            // reported even when the target equals the picker's starting date.
            for (LocalDate d : new LocalDate[]{LocalDate.now().plusDays(day[1] + 1), LocalDate.now().plusDays(day[1])}) {
                ((DatePicker) period.findViewById(day[0])).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
            }
        }
        click(period.getButton(DialogInterface.BUTTON_POSITIVE));
        // With today inside the range, the row shows the in-period text.
        waitFor(() -> text(row(screen, "苏晴"), R.id.tv4).equals("经期中"));

        // The menu's second item opens a booking already filled with the customer.
        menu(screen, "苏晴", 1);
        AddYuYueActivityTwo booking = next(trial, AddYuYueActivityTwo.class);
        assertEquals("苏晴", text(screen(booking), R.id.tv_name));
    }

    @Test
    public void aPeriodSetAfterALoadMoreReloadsFromPageOne() {
        TiYanKeActivity trial = openTrialList();
        View screen = screen(trial);
        ((PullLoadMoreRecyclerView) trial.findViewById(R.id.pullLoadMoreRecyclerView)).loadMore();
        // Loading a further page finds none, yet the list keeps its three rows.
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        AlertDialog period = opens(() -> click(row(screen, "苏晴").findViewById(R.id.tv4)));
        for (int[] day : new int[][]{{R.id.st, -2}, {R.id.et, 3}}) {
            for (LocalDate d : new LocalDate[]{LocalDate.now().plusDays(day[1] + 1), LocalDate.now().plusDays(day[1])}) {
                ((DatePicker) period.findViewById(day[0])).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
            }
        }
        click(period.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> text(row(screen, "苏晴"), R.id.tv4).equals("经期中"));
        // Saving the period reloads from page one, and the list still holds three customers,
        // neither doubled nor emptied.
        assertEquals(3, names(screen).size());
    }

    @Test
    public void recordsWhyTrialCustomersDidNotBuy() {
        TiYanKeActivity trial = openTrialList();
        View screen = screen(trial);
        // Run for a customer with a visit and for one without a visit, who has no reason yet.
        for (String name : new String[]{"吴雪", "苏晴"}) {
            // The menu's fourth item opens the no-deal reason screen for the row's customer.
            menu(screen, name, 3);
            MeiYouChengJiaoYuanYinActivity reason = next(trial, MeiYouChengJiaoYuanYinActivity.class);
            assertEquals(name, text(screen(reason), R.id.tv_customer));
            tap(reason, R.id.linear_add);
            // An empty reason is refused.
            assertEquals("请添加未成交原因", ShadowToast.getTextOfLatestToast());
            ((EditText) reason.findViewById(R.id.et)).setText(name + "觉得疗程太长");
            tap(reason, R.id.linear_add);
            // Saving closes the reason screen.
            waitFor(reason::isFinishing);
            // The row's reason view may be absent before a reason exists, so its presence is
            // checked before its text.
            waitFor(() -> row(screen, name).findViewById(R.id.tv_tiyan_content) != null
                    && text(row(screen, name), R.id.tv_tiyan_content).equals(name + "觉得疗程太长"));
        }
    }

    @Test
    public void detailListsEditsAndDeletesNoDealReasons() {
        TiYanKeActivity trial = openTrialList();
        // A second reason is added for the customer who already has one.
        menu(screen(trial), "周婷", 3);
        MeiYouChengJiaoYuanYinActivity reason = next(trial, MeiYouChengJiaoYuanYinActivity.class);
        ((EditText) reason.findViewById(R.id.et)).setText("朋友推荐了别家");
        tap(reason, R.id.linear_add);
        waitFor(reason::isFinishing);
        click(row(screen(trial), "周婷"));
        TiYanCustomerActivityDetails detail = next(trial, TiYanCustomerActivityDetails.class);
        assertEquals("周婷", text(screen(detail), R.id.tv_name));
        // The detail screen masks the middle of the phone number.
        assertEquals("139****0006", text(screen(detail), R.id.tv_phone));
        assertEquals("2次", text(screen(detail), R.id.tv11));
        // tv_three and tv_four switch fragments, which are then found by type in the fragment
        // manager.
        tap(detail, R.id.tv_three);
        View visits = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentXiaoFeiRecord).findFirst().orElseThrow().getView();
        // Two visit records, one for each visit counted on the list.
        waitFor(() -> texts(visits, R.id.tv_order_type).equals(List.of("消耗", "消耗")));
        tap(detail, R.id.tv_four);
        View screen = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeiChengJiaoFragment).findFirst().orElseThrow().getView();
        // Reasons are listed newest first: the new one above the seeded one.
        waitFor(() -> texts(screen, R.id.tv_content).equals(List.of("朋友推荐了别家", "价格偏高，想再比较几家")));

        // Editing the second row opens a dialog filled with its current text.
        Dialog edit = opens(() -> click(rows(screen, R.id.iv_edit).get(1).findViewById(R.id.iv_edit)));
        assertEquals("价格偏高，想再比较几家", text(edit.getWindow().getDecorView(), R.id.et_cause_remark));
        ((EditText) edit.findViewById(R.id.et_cause_remark)).setText("预算不够，下月再来");
        click(edit.findViewById(R.id.tv_xiugai));
        // The edited reason keeps its place below the newer one.
        waitFor(() -> texts(screen, R.id.tv_content).equals(List.of("朋友推荐了别家", "预算不够，下月再来")));

        MaterialDialog keep = opens(() -> click(rows(screen, R.id.iv_delete).get(0).findViewById(R.id.iv_delete)));
        // The negative button keeps the reason, so the dialog is opened again to delete it.
        click(keep.getActionButton(DialogAction.NEGATIVE));
        MaterialDialog confirm = opens(() -> click(rows(screen, R.id.iv_delete).get(0).findViewById(R.id.iv_delete)));
        click(confirm.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> texts(screen, R.id.tv_content).equals(List.of("预算不够，下月再来")));
        // Only the edited reason remains, and a toast confirms the delete.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    private static View reasons(TiYanCustomerActivityDetails detail) {
        // Switches a detail screen to its reasons tab and waits for the single seeded reason.
        tap(detail, R.id.tv_four);
        View list = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeiChengJiaoFragment).findFirst().orElseThrow().getView();
        waitFor(() -> texts(list, R.id.tv_content).equals(List.of("价格偏高，想再比较几家")));
        return list;
    }

    @Test
    public void anEditedReasonReloadsItsOwnCustomersReasons() {
        TiYanKeActivity trial = openTrialList();
        // The first detail screen stays open under a second one for another customer.
        click(row(screen(trial), "周婷"));
        View first = reasons(next(trial, TiYanCustomerActivityDetails.class));
        click(row(screen(trial), "吴雪"));
        next(trial, TiYanCustomerActivityDetails.class);

        // Editing on the covered screen must reload that screen's own customer's reasons, not
        // those of the screen opened last.
        Dialog edit = opens(() -> click(rows(first, R.id.iv_edit).get(0).findViewById(R.id.iv_edit)));
        ((EditText) edit.findViewById(R.id.et_cause_remark)).setText("预算不够，下月再来");
        click(edit.findViewById(R.id.tv_xiugai));
        waitFor(() -> texts(first, R.id.tv_content).equals(List.of("预算不够，下月再来")));
    }

    @Test
    public void aReasonDeletedElsewhereCanNoLongerBeChanged() {
        TiYanKeActivity trial = openTrialList();
        click(row(screen(trial), "周婷"));
        // Two detail screens for the same customer; the first goes stale once the second deletes
        // the reason.
        View stale = reasons(next(trial, TiYanCustomerActivityDetails.class));
        click(row(screen(trial), "周婷"));
        View other = reasons(next(trial, TiYanCustomerActivityDetails.class));
        MaterialDialog confirm = opens(() -> click(rows(other, R.id.iv_delete).get(0).findViewById(R.id.iv_delete)));
        click(confirm.getActionButton(DialogAction.POSITIVE));
        // After the delete, the second screen's list has no rows.
        waitFor(() -> rows(other, R.id.tv_content).isEmpty());

        Dialog edit = opens(() -> click(rows(stale, R.id.iv_edit).get(0).findViewById(R.id.iv_edit)));
        ((EditText) edit.findViewById(R.id.et_cause_remark)).setText("改了主意");
        click(edit.findViewById(R.id.tv_xiugai));
        // Editing the deleted reason from the stale screen is refused with a toast, and its list
        // is left as it was.
        waitFor(() -> "该未成交原因不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("价格偏高，想再比较几家"), texts(stale, R.id.tv_content));
        // Clearing the toasts makes the next wait need a new toast rather than the one already
        // shown.
        ShadowToast.reset();
        MaterialDialog again = opens(() -> click(rows(stale, R.id.iv_delete).get(0).findViewById(R.id.iv_delete)));
        // Deleting it again from the stale screen is refused the same way.
        click(again.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "该未成交原因不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}
