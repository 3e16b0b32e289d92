/*
 * Tests a member's detail screen tab by tab. Consumption orders lead to their voucher, order and
 * refund, and items to their history; balances, the spending analysis and its month picker, debts,
 * monthly visits and the follow-up history follow. openMember searches the home list and opens the
 * detail, and page taps a tab and returns the view of the fragment it shows. row, rowShowing and
 * the list form of text wait for RecyclerView rows to be bound before reading them, and other test
 * classes import them. Some tests first change the data through stored, before any screen fetches
 * it.
 */
package com.veltevik.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Member detail (tab "会员管理" → a member): consumption, items, balances, analysis, debts, visits. */
public class MemberDetailTest extends AppTestCase {

    /** Signed in as 王丽, searches the member list for the name and opens the member's detail. */
    public static CustomerActivityDetails openMember(String name) {
        // Each call signs in again. To open several members from one home screen, pass that home
        // instead, as the analysis test does.
        return openMember(signIn("13800000001", "123456"), name);
    }

    public static CustomerActivityDetails openMember(HomeActivity home, String name) {
        ((EditText) home.findViewById(R.id.et_search)).setText(name);
        // Advances the main looper 800 ms after typing, so any search queued within that time runs
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        RecyclerView members = home.findViewById(R.id.recycler_view);
        // Row 0 is accepted only once it shows the searched name, so a list still showing earlier
        // results is never clicked.
        row(members, 0, () -> text(members, 0, R.id.tv_name).equals(name)).performClick();
        idle();
        return next(home, CustomerActivityDetails.class);
    }

    /**
     * A boolean test with no arguments, so row can take lambdas that read views.
     */
    interface Check { boolean ok(); }

    /** The row at the position, scrolled to, once it is shown (and the check holds). */
    public static View row(RecyclerView list, int position, Check check) {
        // Each attempt scrolls only when the adapter already holds the position, then advances the
        // looper 20 ms so layout can bind the row.
        waitFor(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            // layout runs on the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null && check.ok();
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(RecyclerView list, int position) {
        return row(list, position, () -> true);
    }

    /** The first row whose view of that id shows the text. */
    public static View rowShowing(RecyclerView list, int id, String text) {
        // Unbounded, like rowOf. Each step waits for its row, and the first row whose view with
        // that id shows the text is returned.
        for (int i = 0; ; i++) {
            if (text(list, i, id).equals(text)) {
                return row(list, i);
            }
        }
    }

    public static String text(RecyclerView list, int position, int id) {
        // Goes through row, so it scrolls to the row and waits for it before casting the view to
        // TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        // Reads at once with no waiting. Where the text arrives later, callers poll it with
        // waitFor.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The tab's page, once the tab is tapped. */
    static View page(CustomerActivityDetails detail, int tab, Class<? extends Fragment> type) {
        // Throws an AssertionError naming the type when no fragment of that type is attached after
        // the tap.
        tap(detail, tab);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void consumptionRecordsLeadToTheOrderItsRefundAndTheVoucher() {
        CustomerActivityDetails detail = openMember("陈静");
        RecyclerView orders = page(detail, R.id.tv_three, FragmentXiaoFeiRecord.class).findViewById(R.id.recycler_view);
        // Waiting for row 2 ensures three orders have loaded before any of them is read.
        row(orders, 2);
        assertEquals("消耗", text(orders, 0, R.id.tv_order_type));
        assertEquals("购买", text(orders, 1, R.id.tv_order_type));
        assertEquals("有退款", text(orders, 2, R.id.tv_exit));

        row(orders, 0).findViewById(R.id.tv2).performClick();
        XiaoFeiPingZhengActivity voucher = next(detail, XiaoFeiPingZhengActivity.class);
        assertTrue(text(voucher, R.id.tv2).startsWith("悦颜美容（西湖店）"));
        RecyclerView used = voucher.findViewById(R.id.recycler);
        row(used, 0);
        assertEquals("肩颈舒缓理疗", text(used, 0, R.id.tv1));

        // The refunded order's linear_exit opens the order's detail screen.
        row(orders, 2).findViewById(R.id.linear_exit).performClick();
        DingDanDetailsActivity order = next(detail, DingDanDetailsActivity.class);
        // Order details load asynchronously, so the total is polled before the other fields are
        // read.
        waitFor(() -> text(order, R.id.tv_one).equals("¥580.00"));
        assertEquals("43", text(order, R.id.tv_four));
        RecyclerView lines = order.findViewById(R.id.recycler);
        assertEquals("玻尿酸精华液(产品)", text(lines, 0, R.id.tv11));
        assertEquals("1次", text(lines, 0, R.id.tv22));
        // tv_right3 on a line opens that line's refund details.
        row(lines, 0).findViewById(R.id.tv_right3).performClick();
        DingDanTuiKuanDetailsActivity refund = next(order, DingDanTuiKuanDetailsActivity.class);
        assertEquals("580.00", text(refund, R.id.tv2));
        assertEquals("用后过敏，整瓶退回", text(refund, R.id.tv6));
        assertTrue(text(refund, R.id.tv7).contains("微信"));
    }

    @Test
    public void itemsShowUsesLeftAndEachItemsHistory() {
        CustomerActivityDetails detail = openMember("张晓燕");
        RecyclerView items = page(detail, R.id.tv_four, FragmentProjectDetails.class).findViewById(R.id.recycler_view);
        row(items, 2);
        assertEquals("项目名称: 补水护理十次疗程卡", text(items, 0, R.id.tv));
        assertEquals("剩余: 9 次", text(items, 0, R.id.tv_three));
        assertEquals("已消耗: 1 次", text(items, 2, R.id.tv_two));
        assertEquals("剩余: 2 次", text(items, 2, R.id.tv_three));

        row(items, 0).findViewById(R.id.linear).performClick();
        ProjectXiaoFeiRecordDetailsActivity history = next(detail, ProjectXiaoFeiRecordDetailsActivity.class);
        assertEquals("补水护理十次疗程卡 消费记录", text(history, R.id.tv_title));
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        row(rows, 1);
        assertEquals("消费类型:消耗", text(rows, 0, R.id.tv1));
        assertEquals("总共剩余:9次", text(rows, 0, R.id.tv4));
        assertEquals("消费类型:购买", text(rows, 1, R.id.tv1));
        assertEquals("购买数量:1", text(rows, 1, R.id.tv4));
    }

    @Test
    public void anItemLimitedInTimeAndUsesSaysSoOnItsPurchase() {
        // Sets every stored item's useType to 2 before the member is opened. The purchase row then
        // shows the time-and-count limit text.
        stored("items").forEach(i -> i.put("useType", 2));
        CustomerActivityDetails detail = openMember("张晓燕");
        RecyclerView items = page(detail, R.id.tv_four, FragmentProjectDetails.class).findViewById(R.id.recycler_view);
        row(items, 0).findViewById(R.id.linear).performClick();
        RecyclerView rows = next(detail, ProjectXiaoFeiRecordDetailsActivity.class).findViewById(R.id.recycler_view);
        // Row 1 is the purchase. Its tv3 joins the use type with this month's remaining count.
        assertEquals("使用类型：限时限次   本月剩余:9次", text(rows, 1, R.id.tv3));
    }

    @Test
    public void balancesShowWhatEachWasSpentOn() {
        CustomerActivityDetails detail = openMember("张晓燕");
        View items = page(detail, R.id.tv_four, FragmentProjectDetails.class);
        assertEquals("3200.00元", ((TextView) items.findViewById(R.id.tv_balance)).getText().toString());
        // The balance row opens the list of stored-value cards.
        items.findViewById(R.id.linear_balance).performClick();
        ChuZhiKaListActivity cards = next(detail, ChuZhiKaListActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        row(list, 0);
        assertEquals("总额 4200.00元", text(list, 0, R.id.tv3));
        assertEquals("3200.00元", text(list, 0, R.id.tv4));

        row(list, 0).findViewById(R.id.linear_chuzhika_details).performClick();
        ChuZhiKaXiaoFeiListActivity spent = next(cards, ChuZhiKaXiaoFeiListActivity.class);
        RecyclerView uses = spent.findViewById(R.id.recycler_view);
        assertEquals("余额购买 -1000.00元", ((TextView) row(uses, 0).findViewById(R.id.tv2)).getText().toString());
        row(uses, 0).findViewById(R.id.linear_chuzhika_details).performClick();
        DingDanDetailsActivity order = next(spent, DingDanDetailsActivity.class);
        // The payment field names the balance amount used, and its text ends with a space.
        waitFor(() -> text(order, R.id.tv_eight).equals("【会员余额1000.00】 "));
        // A purchase paid from the balance shows 0次 on its line, where the refunded order's line
        // showed 1次.
        assertEquals("0次", text((RecyclerView) order.findViewById(R.id.recycler), 0, R.id.tv22));
    }

    @Test
    public void analysisShowsSpendingVisitsRecentUseAndReferrals() {
        CustomerActivityDetails detail = openMember("张晓燕");
        View analysis = page(detail, R.id.tv_five, FragmentFenXi.class);
        TextView total = analysis.findViewById(R.id.tv_total_yuan), count = analysis.findViewById(R.id.tv_count);
        RecyclerView recent = analysis.findViewById(R.id.recycler), referred = analysis.findViewById(R.id.recycler2);
        // The total and the visit count load together, so both are polled in one condition.
        waitFor(() -> total.getText().toString().equals("2680.00元") && count.getText().toString().equals("2次"));
        assertEquals("补水保湿护理", text(recent, 0, R.id.tv3));
        assertEquals("刘芳", text(referred, 0, R.id.tv1));

        analysis.findViewById(R.id.linear_year).performClick();
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 8 is September and the label reads 2023-09.
        month.updateDate(2023, 8, 1);
        month.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count.getText().toString().equals("1次"));
        assertEquals("2023-09", ((TextView) analysis.findViewById(R.id.tv_year)).getText().toString());
    }

    @Test
    public void analysisStaysWithItsMemberWhenAnotherMemberIsOpened() {
        // Opening a second member from the same home must leave the first detail's analysis with
        // its own member. The count and the month change below still follow the first member.
        HomeActivity home = signIn("13800000001", "123456");
        CustomerActivityDetails detail = openMember(home, "张晓燕");
        openMember(home, "刘芳");
        View analysis = page(detail, R.id.tv_five, FragmentFenXi.class);
        TextView count = analysis.findViewById(R.id.tv_count);
        waitFor(() -> count.getText().toString().equals("2次"));
        analysis.findViewById(R.id.linear_year).performClick();
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        month.updateDate(2023, 8, 1);
        month.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count.getText().toString().equals("1次"));
    }

    @Test
    public void debtsShowWhatIsStillOwed() {
        CustomerActivityDetails detail = openMember("张晓燕");
        RecyclerView debts = page(detail, R.id.tv_six, FragmentQianKuan.class).findViewById(R.id.recycler_view);
        row(debts, 0);
        assertEquals("1000.00元", text(debts, 0, R.id.tv2));
        assertEquals("400.00元", text(debts, 0, R.id.tv5));
        // The member has one debt, so the list has exactly one row.
        assertEquals(1, debts.getAdapter().getItemCount());
    }

    @Test
    public void visitsCountUsesPerMonth() {
        CustomerActivityDetails detail = openMember("张晓燕");
        RecyclerView months = page(detail, R.id.tv_seven, FragmentJinDian.class).findViewById(R.id.recycler_view);
        // Waiting for row 1 ensures at least two months are listed. Row 0 is the current month.
        row(months, 1);
        assertEquals(java.time.YearMonth.now().toString(), text(months, 0, R.id.tv1));
        assertEquals("1", text(months, 0, R.id.tv2));
    }

    @Test
    public void usedUpItemsAreGreyedAndNoDebtShowsNoData() {
        CustomerActivityDetails detail = openMember("王磊");
        RecyclerView items = page(detail, R.id.tv_four, FragmentProjectDetails.class).findViewById(R.id.recycler_view);
        assertEquals("剩余: 0 次", text(items, 0, R.id.tv_three));
        // A used-up item's row gets the grey background 0xFFDAD8D8.
        assertEquals(0xFFDAD8D8, ((android.graphics.drawable.ColorDrawable) row(items, 0).findViewById(R.id.linear).getBackground()).getColor());
        View debts = page(detail, R.id.tv_six, FragmentQianKuan.class).findViewById(R.id.rl_no_data);
        waitFor(debts::isShown);
    }

    @Test
    public void followUpHistoryShowsPhotosPlaysTheVoiceAndKeepsTheEditedRemark() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = signIn("13800000001", "123456");
        // TailRecordTest.menu picks the add-follow-up entry from that member's menu on the home
        // list.
        TailRecordTest.menu(home, "陈静", "添加跟进");
        AddCustomerTailRecordTwo add = next(home, AddCustomerTailRecordTwo.class);
        // The speech property is set only around the voice button tap and cleared right after it.
        System.setProperty("veltevik.speech", "肩颈放松后很舒服");
        tap(add, R.id.btn_voice);
        System.clearProperty("veltevik.speech");
        TailRecordTest.tapItem(add.findViewById(R.id.recycler), 0, R.id.img_pic);
        // Answers the picture request with a picked file from TailRecordTest, and later lets the
        // screen process it before saving.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, TailRecordTest.picked("p.png"));
        TailRecordTest.later();
        tap(add, R.id.linear_add);
        waitFor(add::isFinishing);
        // The newest stored follow-up holds the voice file path. Registering that path with
        // ShadowMediaPlayer as 3000 ms long lets playback start and count down.
        String voice = stored("tailRecords").get(stored("tailRecords").size() - 1).getString("voicePath");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));

        CustomerActivityDetails detail = openMember(home, "陈静");
        View history = page(detail, R.id.tv_one, FragmentGenJIn.class);
        RecyclerView records = history.findViewById(R.id.recycler_view);
        // The first record must be listed before the voiced one is used.
        rowShowing(records, R.id.tv_record, "肩颈放松后反馈很舒服，约了下周二再来。");
        View voiced = rowShowing(records, R.id.tv_record, "肩颈放松后很舒服");
        row(voiced.findViewById(R.id.recycler), 0).findViewById(R.id.simpleDraweeView).performClick();
        android.view.ViewGroup screen = detail.findViewById(android.R.id.content);
        // Tapping a photo adds an ImageWatcher as the last child of the content view.
        assertTrue(screen.getChildAt(screen.getChildCount() - 1) instanceof byc.imagewatcher.ImageWatcher);
        voiced.findViewById(R.id.linear_voice).performClick();
        TextView seconds = voiced.findViewById(R.id.tv_seconds);
        // The label shows the remaining seconds: 3000 ms starts at 3s, and 1600 ms into playback
        // it reads 2s.
        assertEquals("3s", seconds.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("2s", seconds.getText().toString());

        TextView remark = history.findViewById(R.id.tv_remark);
        // With no remark stored, the placeholder text is shown.
        assertEquals("咱无基础信息", remark.getText().toString());
        history.findViewById(R.id.linear_add).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Pressing OK with the field empty raises a toast and leaves the dialog open for the
        // second press.
        edit.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入基础信息", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_tips_remark)).setText("喜欢安静的房间");
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> remark.getText().toString().equals("喜欢安静的房间"));
        // The stored customer with id 2 now holds the remark, so the change reached storage and
        // not just the label.
        assertEquals("喜欢安静的房间", stored("customers").stream().filter(c -> c.getIntValue("customerId") == 2).findFirst().get().get("remark"));
    }
}
