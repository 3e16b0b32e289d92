/*
 * Robolectric tests that drive the older member card screens end to end. They sign in, start each
 * screen with the extras its caller passes, wait for the asynchronous replies, and then check both
 * what the views show and the cards in the stored "cards" list. The helpers find rows by the text
 * they show, tap views, and wait for a new toast or a store change before they read anything. The
 * last test skips the views and sends requests through CustomerLogic on an OlderScreen, reading
 * each reply from that screen's replies list. New cards take id 8 and then 9, so the store is
 * expected to hold seven cards before the first one is opened.
 */
package com.veltevik.ui.customer.card;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.rowShowing;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.AppDroid;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.OlderRequestLayerTest.OlderScreen;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.logic.customer.model.ConsumptionDetailList;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.ui.customer.AddCardProjectActivity;
import com.veltevik.ui.customer.CustomerDetailsActivityNew2;
import com.veltevik.ui.customer.ExpiredCardActivity;
import com.veltevik.ui.customer.ViewDetialActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Member cards of the older version, each screen started as its caller starts it (the older customer detail
 * and the card screens), signed in as 王丽; 张晓燕 (customer 1) holds a stored-value card (1), a count card (2), a time
 * card (3), an experience card (4) and an expired time card (5).
 */
public class OlderCardsTest extends AppTestCase {
    /**
     * The yyyy-MM-dd form of today from LocalDate.toString, compared with the first ten characters
     * of stored date strings.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Sets the component on the intent it is given, so that intent is changed, then runs setup
     * (create, start, resume) so the first load has been requested before it returns; replies can
     * still be pending, which is why callers wait afterwards.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        extras.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, extras).setup().get();
    }

    /**
     * "customerId" is the extra the card screens read; callers chain further putExtra calls onto
     * the returned intent.
     */
    private static Intent customer(String id) {
        return new Intent().putExtra("customerId", id);
    }

    /** Taps the view of that id in the first row showing the text there. */
    private static void tapRow(Activity screen, int list, int id, String text) {
        tapRow(screen, list, id, text, id);
    }

    /**
     * The row is matched by the text in view id, but the click goes to view tapped in that same
     * row; the category list, for example, is matched on tv_project and clicked on ll_one. idle()
     * lets the click handler and anything it posts run before the caller checks.
     */
    private static void tapRow(Activity screen, int list, int id, String text, int tapped) {
        rowShowing(screen.findViewById(list), id, text).findViewById(tapped).performClick();
        idle();
    }

    /**
     * Only sets the text; the screen reads its fields when the save view is tapped.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the first stored card whose cardId equals id and throws if there is none, so tests
     * wait for the store size to grow before they read a new card.
     */
    private static JSONObject card(int id) {
        return stored("cards").stream().filter(c -> c.getIntValue("cardId") == id).findFirst().orElseThrow();
    }

    /**
     * Pops the next started intent from the shadow queue, so each call checks a different start.
     */
    private static String startedFrom(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the view and waits for the toast of the reply. */
    private static String tapForReply(Activity screen, int id) {
        // The count is taken before the tap so that an older toast with the same text cannot end
        // the wait.
        int before = ShadowToast.shownToastCount();
        tap(screen, id);
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void herDetailListsHerCardsTakesARatingAndLeadsToEachCardScreen() {
        signIn("13800000001", "123456");
        CustomerDetailsActivityNew2 detail = start(CustomerDetailsActivityNew2.class, new Intent().putExtra("id", "1"));
        RecyclerView cards = detail.findViewById(R.id.recycler_view);
        // Four rows although she holds five cards: the expired time card (5) is left out, and the
        // rows run from card 4 down to card 1, with the stored-value card last.
        waitFor(() -> cards.getAdapter().getItemCount() == 4);
        assertEquals("体验卡 时间卡 剩余：335天 次卡 剩余：7次 储值卡 剩余：3200.00元 非常满意", text(cards, 0, R.id.tv_card_name) + " "
                + text(cards, 1, R.id.tv_card_name) + " " + text(cards, 1, R.id.tv_surplus) + " " + text(cards, 2, R.id.tv_card_name) + " "
                + text(cards, 2, R.id.tv_surplus) + " " + text(cards, 3, R.id.tv_card_name) + " " + text(cards, 3, R.id.tv_surplus) + " "
                + text(cards, 3, R.id.tv_satisfied_degree));
        // Row 2 is the count card; the second choice in the rating dialog stores "2" in
        // satisficint, and the row then shows 满意.
        row(cards, 2).findViewById(R.id.ll_satisfied_degree).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_satisfaction_two).performClick();
        // The store is checked first, then the row, because the row only refreshes after the reply
        // comes back.
        waitFor(() -> "2".equals(card(2).getString("satisficint")));
        waitFor(() -> text(cards, 2, R.id.tv_satisfied_degree).equals("满意"));

        // Deducting from the count card starts BuckleCardActivity with cardType "4", cardId "2",
        // the customer and the card's project.
        row(cards, 2).findViewById(R.id.ll_buckle_once).performClick();
        idle();
        Intent deduct = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuckleCardActivity.class.getName() + " 4 2 1 补水保湿护理", deduct.getComponent().getClassName() + " "
                + deduct.getStringExtra("cardType") + " " + deduct.getStringExtra("cardId") + " " + deduct.getStringExtra("customerId") + " "
                + deduct.getStringExtra("projectName"));
        // Tapping the body of the card opens its detail, while the two toolbar views open the card
        // types and the expired list for customer 1.
        row(cards, 2).findViewById(R.id.rl_card).performClick();
        idle();
        assertEquals("2", next(detail, CardDetailActivity.class).getIntent().getStringExtra("cardId"));
        tap(detail, R.id.tv_add_card);
        assertEquals("1", next(detail, AddCardActivity.class).getIntent().getStringExtra("customerId"));
        tap(detail, R.id.ll_view_expired_card);
        assertEquals("1", next(detail, ExpiredCardActivity.class).getIntent().getStringExtra("customerId"));
    }

    @Test
    public void opensACountCardAndAStoredValueCardFromTheCardTypes() {
        signIn("13800000001", "123456");
        AddCardActivity types = start(AddCardActivity.class, customer("1"));
        RecyclerView typeList = types.findViewById(R.id.recycler_view);
        // Three types in this order; the experience card cannot be opened here.
        waitFor(() -> typeList.getAdapter().getItemCount() == 3);
        assertEquals("储值卡 时间卡 次卡", text(typeList, 0, R.id.tv_card) + " " + text(typeList, 1, R.id.tv_card) + " " + text(typeList, 2, R.id.tv_card));

        tapRow(types, R.id.recycler_view, R.id.tv_card, "次卡");
        ChooseProjectActivity projects = next(types, ChooseProjectActivity.class);
        // she holds a count card for 补水保湿护理: it opens that card
        tapRow(projects, R.id.recycler_view_right, R.id.tv_project, "补水保湿护理");
        // She already holds card 2 for this project, so the tap opens that card instead of a new
        // form.
        assertEquals("2", shadowOf(projects).getNextStartedActivity().getStringExtra("cardId"));
        tapRow(projects, R.id.recycler_view_right, R.id.tv_project, "深层清洁护理");
        CreateSecondCardActivity count = next(projects, CreateSecondCardActivity.class);
        // Only the price is filled in, so saving is refused with 请输入次数 and nothing is written.
        type(count, R.id.et_card_total_price, "880");
        tap(count, R.id.linear_right);
        assertEquals("请输入次数", ShadowToast.getTextOfLatestToast());
        type(count, R.id.et_card_total_second, "10");
        // A total of 10 with 2 used gives 8 left (10 − 2); the price is stored with two decimals,
        // and personnelId 1 is the signed-in 王丽. The new card takes id 8.
        type(count, R.id.et_card_used_second, "2");
        assertEquals("开卡成功", tapForReply(count, R.id.linear_right));
        JSONObject opened = card(8);
        assertEquals("4 2 10 8 880.00 王丽", opened.get("cardType") + " " + opened.get("commodityId") + " " + opened.get("totalNum") + " "
                + opened.get("surplusNum") + " " + opened.get("price") + " " + (opened.getIntValue("personnelId") == 1 ? "王丽" : ""));
        // After opening the card, the count form goes back to the customer detail.
        assertEquals(CustomerDetailsActivityNew2.class.getName(), startedFrom(count));

        // The types screen is still live, so a second card is opened from it.
        tapRow(types, R.id.recycler_view, R.id.tv_card, "储值卡");
        CreateStoredCardActivity stored = next(types, CreateStoredCardActivity.class);
        type(stored, R.id.et_card_total_price, "1000");
        // The second field is read as the amount already spent: 1000 − 200 leaves 800.00, and the
        // opening date is today.
        type(stored, R.id.et_card_surplus_price, "200");
        tap(stored, R.id.linear_right);
        // No toast is awaited here; the store reaching nine cards (8 and 9 added) marks the save
        // as done.
        waitFor(() -> stored("cards").size() == 9);
        assertEquals("1000.00 800.00 " + TODAY, card(9).get("totalPrice") + " " + card(9).get("surplusPrice") + " "
                + card(9).getString("openCardDate").substring(0, 10));
    }

    /** Taps the wheel one row below its middle: the next year. */
    private static void nextRow(View wheel) {
        // The tap lands 30 scaled pixels below the middle; with a height of 300 and a
        // scaledDensity of 2, that is 150 + 60 = 210. Down and up 50 ms apart at the same point
        // make a tap, not a fling.
        float y = wheel.getHeight() / 2f + 30 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
    }

    @Test
    public void aTimeCardRunsFromItsStartToItsEndDate() {
        signIn("13800000001", "123456");
        // Started with cardType "3", as its caller passes it; before any category is picked, the
        // right list shows four projects.
        ChooseProjectActivity projects = start(ChooseProjectActivity.class, customer("1").putExtra("cardType", "3"));
        RecyclerView right = projects.findViewById(R.id.recycler_view_right);
        waitFor(() -> right.getAdapter().getItemCount() == 4);
        // 身体护理: her time card for 肩颈舒缓理疗 is still valid
        tapRow(projects, R.id.recycler_view_left, R.id.tv_project, "身体护理", R.id.ll_one);
        waitFor(() -> right.getAdapter().getItemCount() == 1);
        tapRow(projects, R.id.recycler_view_right, R.id.tv_project, "肩颈舒缓理疗");
        // A valid time card for this project already exists, so its detail opens instead of a
        // form.
        assertEquals(CardDetailActivity.class.getName(), startedFrom(projects));
        tapRow(projects, R.id.recycler_view_left, R.id.tv_project, "面部护理", R.id.ll_one);
        waitFor(() -> right.getAdapter().getItemCount() == 3);
        tapRow(projects, R.id.recycler_view_right, R.id.tv_project, "眼部紧致护理");
        CreateTimeCardActivity form = next(projects, CreateTimeCardActivity.class);
        assertEquals("添加储值卡(眼部紧致护理)", text(form, R.id.tv_title));
        type(form, R.id.et_card_total_price, "3000");
        // There is a price but no start date, so saving is refused.
        assertEquals("请选择开卡日期", tapForReply(form, R.id.linear_right));

        tap(form, R.id.tv_start_date);
        // Confirming the start dialog unchanged takes its preselected date; the expected day count
        // below assumes that date is today.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        tap(form, R.id.tv_end_date);
        Dialog end = ShadowDialog.getLatestDialog();
        // The end dialog is moved one year forward and confirmed, and the end date is expected to
        // read as 1 January of next year.
        nextRow(end.findViewById(R.id.wv_year));
        end.findViewById(R.id.tv_sure).performClick();
        idle();
        LocalDate until = LocalDate.of(LocalDate.now().getYear() + 1, 1, 1);
        // The count includes both ends: if today is two days before that 1 January, between gives
        // 2, plus 1 is 3.
        String days = String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), until) + 1);
        assertEquals(days, text(form, R.id.et_validity_day));
        tap(form, R.id.linear_right);
        waitFor(() -> stored("cards").size() == 8);
        // A time card is type 3, and commodity 4 is the project picked here; the end date and day
        // count are stored as shown on the form.
        assertEquals("3 4 " + until + " " + days, card(8).get("cardType") + " " + card(8).get("commodityId") + " "
                + card(8).getString("validityDate").substring(0, 10) + " " + card(8).get("validityDay"));
    }

    @Test
    public void aCardShowsItsRecordsTakesARenewalAndTheExpiredOnesShowApart() {
        signIn("13800000001", "123456");
        CardDetailActivity detail = start(CardDetailActivity.class, customer("1").putExtra("cardId", "2"));
        // The detail loads asynchronously; here 10 in total with 3 used leaves 7.
        waitFor(() -> text(detail, R.id.tv_surplus).equals("剩余：7次"));
        assertEquals("次卡 10次 已使用3次", text(detail, R.id.tv_card_name) + " " + text(detail, R.id.tv_card_total_data) + " " + text(detail, R.id.tv_used));
        RecyclerView records = detail.findViewById(R.id.recycler_view_cus);
        waitFor(() -> records.getAdapter().getItemCount() == 4);
        // Records run newest first, so row 0 holds the latest effect note and row 3 the opening.
        assertEquals("皮肤状态稳定 开卡", text(records, 0, R.id.tv_four) + " " + text(records, 3, R.id.tv_four));

        tap(detail, R.id.ll_continued_card);
        Dialog renew = ShadowDialog.getLatestDialog();
        ((EditText) renew.findViewById(R.id.et_renewal_price)).setText("1300");
        renew.findViewById(R.id.tv_sure_renewal).performClick();
        // A price without a count is refused before any request, so the surplus stays at 7.
        assertEquals("请输入续卡次数", ShadowToast.getTextOfLatestToast());
        ((EditText) renew.findViewById(R.id.et_renewal_second)).setText("5");
        renew.findViewById(R.id.tv_sure_renewal).performClick();
        // Renewing by 5 gives 7 + 5 = 12 left and 10 + 5 = 15 in total, and the renewal becomes
        // the newest of five records.
        waitFor(() -> text(detail, R.id.tv_surplus).equals("剩余：12次"));
        assertEquals("15次", text(detail, R.id.tv_card_total_data));
        waitFor(() -> records.getAdapter().getItemCount() == 5);
        assertEquals("续卡5次，剩余12次。", text(records, 0, R.id.tv_four));
        assertEquals("3980.00", card(2).get("price"));

        // Only the expired time card (5) is listed, with 0 days left.
        ExpiredCardActivity expired = start(ExpiredCardActivity.class, customer("1"));
        RecyclerView list = expired.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("时间卡 剩余：0天", text(list, 0, R.id.tv_card_name) + " " + text(list, 0, R.id.tv_surplus));
        row(list, 0).findViewById(R.id.rl_card).performClick();
        CardDetailActivity old = next(expired, CardDetailActivity.class);
        // The expired card shows its full 366 days, while renewal and deduction are INVISIBLE
        // rather than GONE.
        assertEquals("366天 " + View.INVISIBLE + " " + View.INVISIBLE, text(old, R.id.tv_card_total_data) + " "
                + old.findViewById(R.id.ll_continued_card).getVisibility() + " " + old.findViewById(R.id.ll_buckle_once).getVisibility());
    }

    @Test
    public void deductsAUseFromACountCardAndAnAmountFromAStoredValueCard() {
        signIn("13800000001", "123456");
        // The deduct screen is given the card's opening date, as the customer detail passes it.
        String opened = card(2).getString("openCardDate").substring(0, 10);
        BuckleCardActivity once = start(BuckleCardActivity.class, customer("1").putExtra("cardType", "4").putExtra("cardId", "2")
                .putExtra("projectName", "补水保湿护理").putExtra("createCardDate", opened));
        assertEquals("次卡扣卡 补水保湿护理", text(once, R.id.tv_title) + " " + text(once, R.id.tv_project_name));
        type(once, R.id.et_effect_record, "肤色均匀");
        assertEquals("扣卡成功", tapForReply(once, R.id.linear_right));
        // One deduction takes the count card from 7 to 6, and the screen then returns to the
        // customer detail.
        assertEquals(6, card(2).getIntValue("surplusNum"));
        assertEquals(CustomerDetailsActivityNew2.class.getName(), startedFrom(once));

        // eCardId "1" together with cardId "1" opens the stored-value card.
        CardDetailActivity detail = start(CardDetailActivity.class, customer("1").putExtra("cardId", "1").putExtra("eCardId", "1"));
        waitFor(() -> text(detail, R.id.tv_surplus).equals("剩余：3200.00元"));
        tap(detail, R.id.ll_buckle_once);
        // The single-customer choice in the deduct dialog leads to choosing a project.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_one_customer).performClick();
        idle();
        BuckleChooseProjectActivity choose = next(detail, BuckleChooseProjectActivity.class);
        tapRow(choose, R.id.recycler_view_right, R.id.tv_project, "肩颈舒缓理疗");
        BuckleCardActivity amount = next(choose, BuckleCardActivity.class);
        assertEquals("储值卡单次消费扣卡", text(amount, R.id.tv_title));
        tap(amount, R.id.linear_right);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        type(amount, R.id.et_price, "5000");
        // 5000 is more than the 3200.00 left, so it is refused and the balance is left as it was.
        assertEquals("储值卡余额不足，剩余3200.00元", tapForReply(amount, R.id.linear_right));
        type(amount, R.id.et_price, "300");
        tap(amount, R.id.linear_right);
        // 3200 − 300 = 2900; the amount screen reopens the card detail, and the screen started
        // earlier shows the new balance.
        waitFor(() -> text(detail, R.id.tv_surplus).equals("剩余：2900.00元"));
        assertEquals(CardDetailActivity.class.getName(), startedFrom(amount));
        RecyclerView records = detail.findViewById(R.id.recycler_view_cus);
        waitFor(() -> records.getAdapter().getItemCount() == 4);
        // The new record comes first, showing the project and the staff member.
        assertEquals("肩颈舒缓理疗 王丽", text(records, 0, R.id.tv_two) + " " + text(records, 0, R.id.tv_three));
    }

    @Test
    public void theEarliestCardScreensDeductOpenAndListRecords() {
        signIn("13800000001", "123456");
        com.veltevik.ui.customer.AddCardActivity types = start(com.veltevik.ui.customer.AddCardActivity.class, customer("1"));
        tapRow(types, R.id.recycler_view, R.id.tv_card, "时间卡");
        com.veltevik.ui.customer.ChooseProjectActivity projects = next(types, com.veltevik.ui.customer.ChooseProjectActivity.class);
        RecyclerView right = projects.findViewById(R.id.recycler_view_right);
        // This screen is only checked for loading its four projects.
        waitFor(() -> right.getAdapter().getItemCount() == 4);

        com.veltevik.ui.customer.CardDetailActivity count = start(com.veltevik.ui.customer.CardDetailActivity.class,
                customer("1").putExtra("cardId", "2"));
        // Starting again from 7 uses, as in the renewal test, relies on each test starting from
        // the cards described above.
        waitFor(() -> text(count, R.id.tv_surplus).equals("剩余：7次"));
        tap(count, R.id.ll_buckle_once);
        // Confirming the dialog deducts a single use: 7 becomes 6.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_time_and_second).performClick();
        waitFor(() -> text(count, R.id.tv_surplus).equals("剩余：6次"));

        // from her stored-value card: a count card paid from its balance
        com.veltevik.ui.customer.CardDetailActivity stored = start(com.veltevik.ui.customer.CardDetailActivity.class,
                customer("1").putExtra("cardId", "1").putExtra("eCardId", "1"));
        waitFor(() -> text(stored, R.id.tv_surplus).equals("剩余：3200.00元"));
        tap(stored, R.id.ll_buckle_once);
        // This choice buys a new card out of the stored-value balance.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_consumption_card).performClick();
        idle();
        AddCardProjectActivity form = next(stored, AddCardProjectActivity.class);
        waitFor(() -> ((RecyclerView) form.findViewById(R.id.recycler_view_card)).getAdapter().getItemCount() == 3);
        tapRow(form, R.id.recycler_view_card, R.id.tv_card, "次卡");
        tap(form, R.id.bt_sure);
        // With a type but no project chosen, the purchase is refused.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        tapRow(form, R.id.recycler_view_project, R.id.tv_pro_name, "深层清洁护理");
        type(form, R.id.et_total_price, "300");
        type(form, R.id.et_total_second, "3");
        tap(form, R.id.bt_sure);
        waitFor(() -> stored("cards").size() == 8);
        // The new count card keeps eCardId 1 as its paying card, and that card drops from 3200.00
        // to 2900.00 (3200 − 300).
        assertEquals("4 2 3 300.00 1 2900.00", card(8).get("cardType") + " " + card(8).get("commodityId") + " " + card(8).get("totalNum")
                + " " + card(8).get("price") + " " + card(8).get("eCardId") + " " + card(1).get("surplusPrice"));
        // The purchase form finishes itself once the save is done.
        waitFor(form::isFinishing);

        ViewDetialActivity uses = start(ViewDetialActivity.class, new Intent().putExtra("cardId", "2").putExtra("cardTypeName", "次卡"));
        RecyclerView list = uses.findViewById(R.id.ry_view_detail);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The deduction made above is the newest of five entries; the last entry is the opening
        // that added 10.
        assertEquals("扣除 1 次", text(list, 0, R.id.tv_handle) + " " + text(list, 0, R.id.tv_number) + " " + text(list, 0, R.id.tv_unit));
        assertEquals("增加 10", text(list, 4, R.id.tv_handle) + " " + text(list, 4, R.id.tv_number));
    }

    // ---- the rules the card screens rest on, through the request layer

    private OlderScreen screen;

    /**
     * Counts the replies first, binds a new CustomerLogic to the screen, waits for the count to
     * grow, and returns the reply at the old size: the first one after this request. screen is
     * only set in the last test.
     */
    private InfoResult call(Consumer<CustomerLogic> request) {
        int before = screen.replies.size();
        request.accept(new CustomerLogic(screen));
        waitFor(() -> screen.replies.size() > before);
        return screen.replies.get(before);
    }

    private CardBean detail(String id) {
        // The reply for an unknown id is not a success (see the last check), so this cast is used
        // only for cards that exist.
        return (CardBean) call(l -> l.getCardDetail(R.id.getCardDetail, id)).getExtraObj();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void balancesFollowEachWriteAndRefusalsChangeNothing() {
        // Signs in through UserLogic with the MD5 of the password, and puts the returned UserInfo
        // on AppDroid so the CustomerLogic requests run as 王丽.
        screen = Robolectric.buildActivity(OlderScreen.class).setup().get();
        new UserLogic(screen).userlogin(0, "13800000001", screen.getMD5("123456"), "");
        waitFor(() -> !screen.replies.isEmpty());
        AppDroid.getInstance().setUserInfo((UserInfo) screen.replies.get(0).getExtraObj());
        // Dates are sent as midnight today.
        String today = TODAY + " 00:00:00";
        // a count card for 眼部紧致护理, paid from 张晓燕's stored-value card (3200.00 left)
        assertEquals("开卡成功", call(l -> l.addCard(R.id.addCard, "1", "1", "1", "4", "", "4", "", "", today,
                "5", "5", "", "", "1", "500.00")).getDesc());
        // 3200.00 − 500.00 leaves 2700.00 on the paying card.
        assertEquals("2700.00", detail("1").getSurplusPrice());
        // A second count card for the same project is refused, and she is told to renew instead.
        assertEquals("该顾客已有此项目的次卡，请续卡", call(l -> l.addCard(R.id.addCard, "1", "1", "1", "4", "", "4", "", "", today,
                "5", "5", "", "", "", "500.00")).getDesc());
        // 3000.00 is more than the 2700.00 left, so it is refused and the reply states the
        // balance.
        assertEquals("储值卡余额不足，剩余2700.00元", call(l -> l.customerCard(R.id.customerCard, "1", "1", "1", "1", "", "2", "", "3000.00",
                "")).getDesc());
        List<CardBean> valid = (List<CardBean>) call(l -> l.getCustomerCardList(R.id.getCustomerCardList, "1", "1", "")).getExtraObj();
        // The valid list runs newest first and leaves out the expired card 5; the new card 8 comes
        // first with its 5 uses.
        assertEquals("[8, 4, 3, 2, 1]", valid.stream().map(CardBean::getId).collect(Collectors.toList()).toString());
        assertEquals("5", valid.get(0).getSurplusNum());

        // renewing adds uses; deducting takes one
        call(l -> l.renewalCard(R.id.renewalCard, "1", "1", "1", "8", "", "300.00", "3", ""));
        // Renewing card 8 by 3 and then deducting once gives 5 + 3 = 8 in total, 1 used, and 8 − 1
        // = 7 left.
        call(l -> l.customerCard(R.id.customerCard, "1", "1", "1", "8", "", "", "1", "", ""));
        CardBean count = detail("8");
        assertEquals("8 1 7", count.getTotalNum() + " " + count.getUserNum() + " " + count.getSurplusNum());
        // a card past its validity date takes no use
        assertEquals("该卡已失效", call(l -> l.customerCard(R.id.customerCard, "1", "1", "1", "5", "", "", "1", "", "")).getDesc());
        // The refused deduction leaves approveStatus at "0".
        assertEquals("0", detail("5").getApproveStatus());

        // the paged records: newest first, strictly older pages after the cursor
        List<String> seen = new ArrayList<>();
        // The first page asks "down" from an empty cursor for the newest records; each later page
        // asks "up" from the createDate of the last row seen, and the loop stops on an empty page.
        String timestamp = "", type = "down";
        List<ConsumptionDetailList> page;
        do {
            // The lambda needs effectively final copies of the loop variables.
            String t = timestamp, o = type;
            page = (List<ConsumptionDetailList>) call(l -> l.getCardConsumptionDetailsList(R.id.getCardConsumptionDetailsList, "8", "", t, o, 2))
                    .getExtraObj();
            page.forEach(d -> seen.add(d.getRecordNum()));
            if (!page.isEmpty()) timestamp = page.get(page.size() - 1).getCreateDate();
            type = "up";
        } while (!page.isEmpty());
        // With two per page, the three records arrive as 2, then 1, then an empty page: the
        // deduction (-1), the renewal (3) and the opening (5).
        assertEquals("[-1, 3, 5]", seen.toString());
        // An unknown card id gives a failed reply rather than an exception.
        assertFalse(call(l -> l.getCardDetail(R.id.getCardDetail, "99")).isSuccess());
    }
}
