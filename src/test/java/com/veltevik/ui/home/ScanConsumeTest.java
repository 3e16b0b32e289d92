/*
 * Drives the scan-to-consume flow end to end under Robolectric: a code is set, a signed-in home
 * screen opens the scanner, and the selection, add-on, payment, confirmation and signature screens
 * are stepped through by tapping views and taking each next started activity. The helpers hand the
 * current activity from one to the next, so they must run in the order the screens open, and they
 * reach dialogs through the latest dialog Robolectric recorded. Some tests then open the member's
 * detail screen and check its orders and owned-items tabs. Others change stored data first (a
 * voucher price, a level label) or read back what was stored.
 */
package com.veltevik.ui.home;

import static com.veltevik.ui.customer.MemberDetailTest.openMember;
import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.customer.ChuZhiKaListActivity;
import com.veltevik.ui.customer.CustomerActivityDetails;
import com.veltevik.ui.customer.FragmentProjectDetails;
import com.veltevik.ui.customer.FragmentXiaoFeiRecord;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scan a member's code, pick what is used and bought, pay, have the member sign: the member's records show it. */
public class ScanConsumeTest extends AppTestCase {

    /**
     * Runs before each test, so every test starts with camera and storage permissions already
     * granted on the shadowed application.
     */
    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The camera reads a frame now and then: lets time pass until the scanner has opened the next screen. */
    private static boolean scanned(ScanActivityTwo scanner) {
        // Each call advances the main looper by 100 ms and then reports whether the scanner has
        // started another activity yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(scanner).peekNextStartedActivity() != null;
    }

    /** Taps a scan button (the toolbar's, or that of the tab of the given fragment type) with the code in view. */
    private static ScanActivityTwo scanner(String code, Class<? extends Fragment> tab) {
        // Set first, ahead of sign-in and the tap, so the value is already in place by the time
        // the scanner screen starts.
        System.setProperty("veltevik.scan", code);
        HomeActivity home = signIn("13800000001", "123456");
        // A null tab means the toolbar's scan button. Otherwise the first attached fragment of the
        // given type is used, and get() throws if no such fragment is attached.
        if (tab == null) {
            tap(home, R.id.scan);
        } else {
            home.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get()
                    .getView().findViewById(R.id.scan).performClick();
            idle();
        }
        return next(home, ScanActivityTwo.class);
    }

    private static XiaoFeiSelectActivity scan(String code, Class<? extends Fragment> tab) {
        ScanActivityTwo scanner = scanner(code, tab);
        // The scanner only moves on after scanned() has let enough looper time pass, so the next
        // activity is taken only once the wait succeeds.
        waitFor(() -> scanned(scanner));
        return next(scanner, XiaoFeiSelectActivity.class);
    }

    /** The technician of the row in the dialog the tap opened. */
    private static void pick(View opener, int technician, int id) {
        opener.performClick();
        // Taps are made only once an AlertDialog is both the latest dialog and showing. The id
        // differs per dialog layout (relayout, tv, tv2), because each row's clickable view
        // differs.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), technician).findViewById(id).performClick();
        idle();
    }

    /** Adds the shop's first commodity, done by 王丽, through "加购". */
    private static void addOn(XiaoFeiSelectActivity select, int commodity) {
        // The technician is chosen twice: once on the add-on list row, then again on the first row
        // of the selection screen's added list (recyclerTwo). That second pick assumes the new
        // add-on is row 0 there.
        tap(select, R.id.btn);
        SelectJiaGouProjectActivity add = next(select, SelectJiaGouProjectActivity.class);
        RecyclerView list = add.findViewById(R.id.recycler_view);
        row(list, commodity).findViewById(R.id.tv_jia).performClick();
        pick(row(list, commodity).findViewById(R.id.select_jishi), 0, R.id.relayout);
        tap(add, R.id.tv_sure);
        RecyclerView added = select.findViewById(R.id.recyclerTwo);
        pick(row(added, 0).findViewById(R.id.select_jishi_jiagou), 0, R.id.tv2);
    }

    private static void pay(XiaoFeiQueRenActivity buy, int list, int mode, int tapId, String amount) {
        RecyclerView modes = buy.findViewById(list);
        // Tapping tapId first selects the payment mode row, and only then is its amount field
        // filled, before the screen's submit button is tapped.
        row(modes, mode).findViewById(tapId).performClick();
        ((EditText) row(modes, mode).findViewById(R.id.et_price)).setText(amount);
        tap(buy, R.id.btn);
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private static ShouXiaoHaoChengGongActivity signAndSubmit(Activity from) {
        return signAndSubmit(next(from, XiaoHaoQueRenActivity.class));
    }

    private static ShouXiaoHaoChengGongActivity signAndSubmit(XiaoHaoQueRenActivity use) {
        // The first submit is made with no signature and must be refused with a sign-first toast,
        // which shows the pad is required.
        tap(use, R.id.btn);
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        tap(use, R.id.linear);
        QianMingActivity sign = next(use, QianMingActivity.class);
        View pad = sign.findViewById(R.id.linePathView);
        long t = SystemClock.uptimeMillis();
        // One stroke of down, move and up events, from (20,20) through (90,60) to (120,40) over 20
        // ms, gives the signature pad something drawn before it is confirmed.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 40, 0));
        tap(sign, R.id.btn_ok);
        // The second submit waits until the signature screen is finishing, so the signature is
        // back on the confirmation screen first.
        waitFor(sign::isFinishing);
        tap(use, R.id.btn);
        waitFor(() -> shadowOf(use).peekNextStartedActivity() != null);
        assertEquals("消耗成功", ShadowToast.getTextOfLatestToast());
        return next(use, ShouXiaoHaoChengGongActivity.class);
    }

    /** The first row of the list that the check accepts. */
    private static View rowWhere(RecyclerView list, java.util.function.Predicate<View> check) {
        // Checks rows in order and returns the first match. It relies on row() for each index as
        // the loop goes past the filled rows.
        for (int i = 0; ; i++) {
            if (check.test(row(list, i))) {
                return row(list, i);
            }
        }
    }

    private static boolean shows(View row, int id, String expected) {
        // Throws if the view with that id is missing or is not a TextView.
        return expected.equals(((android.widget.TextView) row.findViewById(id)).getText().toString());
    }

    private static View page(CustomerActivityDetails detail, int tab, Class<? extends Fragment> type) {
        tap(detail, tab);
        // The tab is tapped before the lookup so that the matching fragment is attached; the first
        // fragment of that type is returned.
        return detail.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void scannedMemberUsesAnItemAndBuysAnAddOnThatHerRecordsShow() {
        XiaoFeiSelectActivity select = scan("member://pay?openId=o-zhangxiaoyan&payCode=6200001", null);
        RecyclerView items = select.findViewById(R.id.recyclerOne);
        assertEquals("补水护理十次疗程卡", text(items, 0, R.id.tv1));
        // Confirming with nothing chosen must start no activity.
        tap(select, R.id.tv_sure);
        assertNull(shadowOf(select).peekNextStartedActivity());

        row(items, 0).findViewById(R.id.tv_jia).performClick();
        // Row 1 of this dialog is picked through its tv view, and the row's name field shows that
        // technician afterwards.
        pick(row(items, 0).findViewById(R.id.select_jishi), 1, R.id.tv);
        assertEquals("李娜", text(items, 0, R.id.tv_name));
        addOn(select, 0);
        tap(select, R.id.tv_sure);
        XiaoFeiQueRenActivity buy = next(select, XiaoFeiQueRenActivity.class);
        assertEquals("¥298.0", text(buy, R.id.tv_money2));
        // Paying 100 against a ¥298.0 total is refused with an amount toast. The same field is
        // then set to 298 and submitted again.
        pay(buy, R.id.recycler_pay, 1, R.id.linear_lay_one, "100");
        assertEquals("请输入正确的支付金额", ShadowToast.getTextOfLatestToast());
        ((EditText) row(buy.findViewById(R.id.recycler_pay), 1).findViewById(R.id.et_price)).setText("298");
        tap(buy, R.id.btn);
        confirm();
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        ShouXiaoHaoChengGongActivity done = signAndSubmit(buy);
        tap(done, R.id.tv_sure);

        CustomerActivityDetails detail = openMember(next(done, HomeActivity.class), "张晓燕");
        RecyclerView orders = page(detail, R.id.tv_three, FragmentXiaoFeiRecord.class).findViewById(R.id.recycler_view);
        // The null check on the first inner row skips orders whose item list is empty before
        // shows() reads it. The match is a use-type order whose first line is the card; its second
        // line is the add-on.
        View used = rowWhere(orders, r -> shows(r, R.id.tv_order_type, "消耗") && row(r.findViewById(R.id.recycler), 0) != null
                && shows(row(r.findViewById(R.id.recycler), 0), R.id.tv_one, "补水护理十次疗程卡"));
        assertEquals("补水保湿护理", text(used.findViewById(R.id.recycler), 1, R.id.tv_one));
        RecyclerView owned = page(detail, R.id.tv_four, FragmentProjectDetails.class).findViewById(R.id.recycler_view);
        assertEquals("剩余: 8 次", ((android.widget.TextView) rowWhere(owned, r -> shows(r, R.id.tv, "项目名称: 补水护理十次疗程卡"))
                .findViewById(R.id.tv_three)).getText().toString());
        // The bought add-on shows 0 uses left, which tells it apart from the card row.
        View bought = rowWhere(owned, r -> shows(r, R.id.tv_three, "剩余: 0 次"));
        assertEquals("项目名称: 补水保湿护理", ((android.widget.TextView) bought.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void addOnPaidFromTheStoredValueCardLowersItsBalance() {
        // Scans through the home tab's own button, not the toolbar's.
        XiaoFeiSelectActivity select = scan("member://pay?openId=o-chenjing&payCode=6200002", HomeFragment.class);
        addOn(select, 1);
        tap(select, R.id.tv_sure);
        XiaoFeiQueRenActivity buy = next(select, XiaoFeiQueRenActivity.class);
        // linear_two switches to the second payment list, where the first card's balance shows
        // ¥800.00.
        tap(buy, R.id.linear_two);
        assertEquals("¥800.00", text(buy.findViewById(R.id.recycler_pay2), 0, R.id.tv3));
        pay(buy, R.id.recycler_pay2, 0, R.id.linear_lay_two, "198");
        confirm();
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        ShouXiaoHaoChengGongActivity done = signAndSubmit(buy);
        tap(done, R.id.tv_sure);

        CustomerActivityDetails detail = openMember(next(done, HomeActivity.class), "陈静");
        View items = page(detail, R.id.tv_four, FragmentProjectDetails.class);
        // Paying 198 from that card gives 800.00 − 198 = 602.00. The owned-items tab and the card
        // list must both show it.
        assertEquals("602.00元", ((android.widget.TextView) items.findViewById(R.id.tv_balance)).getText().toString());
        items.findViewById(R.id.linear_balance).performClick();
        ChuZhiKaListActivity cards = next(detail, ChuZhiKaListActivity.class);
        assertEquals("602.00元", text(cards.findViewById(R.id.recycler_view), 0, R.id.tv4));
    }

    @Test
    public void aDiscountedTotalPaidInTwoPartsIsAccepted() {
        // Changes the first stored voucher before scanning, so the voucher dialog offers a price
        // of 49.90.
        stored("vouchers").get(0).put("price", "49.90");
        XiaoFeiSelectActivity select = scan("member://pay?openId=o-chenjing&payCode=6200002", null);
        addOn(select, 0);
        tap(select, R.id.tv_sure);
        XiaoFeiQueRenActivity buy = next(select, XiaoFeiQueRenActivity.class);
        tap(buy, R.id.linear_youhui);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), 0).findViewById(R.id.linear).performClick();
        // After the voucher is picked, the shown total is ¥248.10.
        assertEquals("¥248.10", text(buy, R.id.tv_money2));
        RecyclerView modes = buy.findViewById(R.id.recycler_pay);
        row(modes, 0).findViewById(R.id.linear_lay_one).performClick();
        ((EditText) row(modes, 0).findViewById(R.id.et_price)).setText("100.2");
        pay(buy, R.id.recycler_pay, 1, R.id.linear_lay_one, "147.9");
        // Here a confirmation dialog appears, not the amount toast seen when the parts fall short.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        confirm();
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
    }

    @Test
    public void aTechnicianWhoseLevelHasATwoCharacterNameIsChosenForAnAddOn() {
        // Relabels level "4" with a two-character title before the technician list loads.
        stored("levels").stream().filter(l -> "4".equals(l.getString("level"))).findFirst().get().put("label", "技师");
        XiaoFeiSelectActivity select = scan("member://pay?openId=o-chenjing&payCode=6200002", null);
        tap(select, R.id.btn);
        SelectJiaGouProjectActivity add = next(select, SelectJiaGouProjectActivity.class);
        RecyclerView list = add.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.tv_jia).performClick();
        pick(row(list, 0).findViewById(R.id.select_jishi), 1, R.id.relayout);
        // Name and title are joined with one space, so the title must come through whole.
        assertEquals("李娜 技师", text(list, 0, R.id.tv_name) + " " + text(list, 0, R.id.tv_zhicheng));
    }

    @Test
    public void aRemarkClearedBeforeSubmittingIsNotSent() {
        XiaoFeiSelectActivity select = scan("member://pay?openId=o-zhangxiaoyan&payCode=6200001", null);
        RecyclerView items = select.findViewById(R.id.recyclerOne);
        row(items, 0).findViewById(R.id.tv_jia).performClick();
        pick(row(items, 0).findViewById(R.id.select_jishi), 1, R.id.tv);
        // With only a card use and no add-on, confirming goes straight to the use confirmation
        // screen, skipping payment.
        tap(select, R.id.tv_sure);
        XiaoHaoQueRenActivity use = next(select, XiaoHaoQueRenActivity.class);
        EditText remark = use.findViewById(R.id.et_remark);
        remark.setText("下次做肩颈");
        remark.setText("");
        signAndSubmit(use);
        // The last stored order must hold an empty remark, not the text typed and then cleared.
        assertEquals("", last("orders").getString("remark"));
    }

    @Test
    public void aCodeThatIsNoMemberCodeKeepsScanning() {
        ScanActivityTwo scanner = scanner("https://example.org/not-a-member", com.veltevik.ui.customer.CustomerFragmentTwo.class);
        // The wait ends either on a started activity or on the unrecognised-code toast, so the
        // assertion below decides which outcome occurred.
        waitFor(() -> scanned(scanner) || "无法识别的会员码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scanner).peekNextStartedActivity());
    }
}
