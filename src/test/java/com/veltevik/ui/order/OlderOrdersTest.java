/*
 * Drives the order screens under Robolectric and checks both what they show and what the server
 * keeps in its stored "makes" records. Each test signs in, then either hosts an order fragment or
 * builds an activity from an Intent, the way the screen's host would. It then taps, waits and
 * asserts. The static helpers read a list's order numbers, find the pager pages of the order tab,
 * tap rows, confirm dialogs, and walk the booking flow. The booking helpers depend on call order:
 * the customer and project come first, day() loads a day's slots, and only then can slot() pick a
 * time.
 */
package com.veltevik.ui.order;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.scan.CaptureActivity;
import com.veltevik.logic.order.model.OrderBean;
import com.veltevik.ui.order.adapter.OrderListAdapter;
import com.veltevik.ui.order.adapter.TimeListAdapter;
import com.veltevik.ui.customer.FeedbackTest;
import com.veltevik.ui.customer.CustomerDetailsActivityNew2;
import com.veltevik.ui.home.plan.AddTodayOrderActivity;
import com.veltevik.ui.home.plan.MyCalendarActivity;
import com.veltevik.ui.home.plan.TodayAppiontmentActivity;
import com.veltevik.ui.home.plan.TodayOrderListActivity;
import com.veltevik.ui.home.plan.adapter.AppointmentListAdapter;
import com.veltevik.ui.project.SelectCategoryActivity;
import com.veltevik.ui.project.SelectProjectActivity;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older order screens, started as their hosts start them, against the stand-in's older order calls. */
public class OlderOrdersTest extends AppTestCase {

    /** The order numbers a list holds. */
    @SuppressWarnings("unchecked")
    static List<String> numbers(RecyclerView list) {
        // Reads the adapter's data source instead of the visible rows, so orders scrolled out of
        // view still count. The casts fail on a list whose adapter is not an OrderListAdapter, and
        // a missing adapter throws, which is why waitShows checks for one first.
        List<String> out = new ArrayList<>();
        for (OrderBean order : (List<OrderBean>) ((OrderListAdapter) list.getAdapter()).getDataSource()) {
            out.add(order.getOrderNo());
        }
        return out;
    }

    /** The list of the order tab's page of that type, once the pager has made it. */
    static RecyclerView page(OrderFragment orders, Class<? extends Fragment> type) {
        // The fragments and their views exist only once the pager has made them. Since the poll
        // can run many times, found may gain entries on each pass, but polling stops as soon as it
        // is non-empty, and the first match is returned.
        List<View> found = new ArrayList<>();
        waitFor(() -> {
            for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found.add(f.getView().findViewById(R.id.recyclerview));
            }
            return !found.isEmpty();
        });
        return (RecyclerView) found.get(0);
    }

    /**
     * Polls until the order's presence matches shown, so the same helper waits for an order to
     * arrive or to leave. The adapter check covers a page whose list is not yet bound.
     */
    static void waitShows(RecyclerView list, String orderNo, boolean shown) {
        waitFor(() -> list.getAdapter() != null && numbers(list).contains(orderNo) == shown);
    }

    /**
     * The row index comes from the adapter's data, so the order must be in the list; an absent
     * number gives index -1. idle() runs the click so that next() can collect the screen it
     * started, typed as opens.
     */
    static <T extends Activity> T tapRow(Activity host, RecyclerView list, String orderNo, Class<T> opens) {
        row(list, numbers(list).indexOf(orderNo)).findViewById(R.id.ll_lay).performClick();
        idle();
        return next(host, opens);
    }

    static JSONObject order(String makeId) {
        // Looks the order up by its makeId, the same string the lists show as the order number.
        // orElseThrow fails the test when no stored record has that id.
        return stored("makes").stream().filter(m -> m.getString("makeId").equals(makeId)).findFirst().orElseThrow();
    }

    /** A view tapped a second time: a second later, so that it is no repeated tap. */
    static void tapAgain(Activity screen, int id) {
        // Advances the main looper's clock by a full second before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen, id);
    }

    /** Confirms the question the screen asks. */
    static void confirmDialog() {
        // Takes the most recent dialog and asserts it is still showing before pressing its
        // positive button. idle() then runs whatever the confirmation sets off, such as the submit
        // request.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The next of the coming days that is not today and not a Sunday (王丽's day off), as the day strip counts. */
    static int workingDay() {
        // Starts at 1 so that today is never returned. The loop ends by the second pass, because
        // of two consecutive days at most one is a Sunday; for example, when tomorrow is a Sunday
        // it returns 2. The result doubles as an index into the day strip.
        for (int i = 1; ; i++) {
            if (LocalDate.now().plusDays(i).getDayOfWeek() != DayOfWeek.SUNDAY) return i;
        }
    }

    /** Taps the slot of the time in the grid. */
    static void slot(Activity screen, String time) {
        // First waits until the slot grid holds slots at all. The scan has no upper bound, so the
        // caller must ask for a time the grid actually shows.
        RecyclerView slots = screen.findViewById(R.id.recyclerviewTime);
        waitFor(() -> slots.getAdapter().getItemCount() > 0);
        for (int i = 0; ; i++) {
            if (text(slots, i, R.id.tv_time).equals(time)) {
                row(slots, i).findViewById(R.id.ll_time).performClick();
                idle();
                return;
            }
        }
    }

    /** The day of the strip chosen, once its slots have come (after the first day's, which has none on a day off). */
    void day(Activity screen, int index) throws ReflectiveOperationException {
        // finishRequests() lets any pending slot reply land first, so before holds the settled
        // list. The wait then compares by identity until the adapter gets a different list object.
        // Without that first step, a late reply for the earlier day could satisfy the wait with
        // the wrong slots.
        TimeListAdapter slots = (TimeListAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerviewTime)).getAdapter();
        finishRequests();
        Object before = slots.getDataSource();
        row(screen.findViewById(R.id.recyclerview), index).findViewById(R.id.ll_week).performClick();
        idle();
        waitFor(() -> slots.getDataSource() != before);
    }

    /** Taps the view of that id in the first row where it shows the text. */
    static void pick(RecyclerView list, int id, String shows) {
        // Scans row by row from the top with no upper bound, so the caller must pass a text the
        // list shows.
        int at = 0;
        while (!text(list, at, id).equals(shows)) at++;
        row(list, at).findViewById(id).performClick();
        idle();
    }

    /** From the booking screen, the customer chosen in the customer list, which hands her back to it. */
    static void pickCustomer(ActivityController<HandAddOrderActivity> booking, int opener, String name) {
        // The opener view differs by screen: the name field on a plain booking, and the
        // appointment-customer row when booking for a day.
        tap(booking.get(), opener);
        CustomerActivity customers = next(booking.get(), CustomerActivity.class);
        // the rank tabs, each with its list, come with the reply to the rank request
        waitFor(() -> customers.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) customers.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        RecyclerView list = customers.findViewById(R.id.recycler_view);
        int at = 0;
        while (!text(list, at, R.id.tv_name).equals(name)) at++;
        // Tapping the buyer row makes the customer screen start an Intent back to the booking
        // screen. Feeding that Intent to the controller's newIntent delivers it as a new Intent to
        // the same booking activity. The assertion on the name field proves the customer arrived.
        row(list, at).findViewById(R.id.ll_buyer).performClick();
        idle();
        booking.newIntent(shadowOf(customers).getNextStartedActivity());
        assertEquals(name, ((EditText) booking.get().findViewById(R.id.et_customer_name)).getText().toString());
    }

    /** From a booking screen: the project chooser, narrowed to a category, and the project ticked. */
    static void chooseProject(Activity booking, String top, String category, String project) {
        tap(booking, R.id.ll_select_pro);
        SelectProjectActivity projects = next(booking, SelectProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.recyclerview);
        // all projects first, so that their reply cannot come after the category's
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The category chooser is opened from the project screen's right button. A top-level entry
        // is picked on the left, and then a category on the right.
        tap(projects, R.id.linear_right);
        SelectCategoryActivity categories = next(projects, SelectCategoryActivity.class);
        RecyclerView left = categories.findViewById(R.id.recyclerviewLeft), right = categories.findViewById(R.id.recyclerviewRight);
        waitFor(() -> left.getAdapter().getItemCount() > 0);
        pick(left, R.id.tv_name, top);
        pick(right, R.id.tv_right_name, category);
        tap(categories, R.id.linear_right);
        // Confirming the category must close its screen and retitle the project chooser with the
        // category name. The wait that follows expects the filtered list to shrink to exactly the
        // one project.
        assertTrue(categories.isFinishing());
        assertEquals("选择项目(" + category + ")", text(projects, R.id.tv_title));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && text(list, 0, R.id.tv_shop_name).equals(project));
        // Ticking the only row closes the chooser and writes the project name onto the booking
        // screen.
        row(list, 0).findViewById(R.id.iv_check).performClick();
        idle();
        assertTrue(projects.isFinishing());
        assertEquals(project, text(booking, R.id.tv_shop_name));
    }

    @Test
    public void ordersToDoAreConfirmedOrCancelledAndMoveList() {
        // Order 1 is confirmed, which sets its stored approveStatus to 2 and moves it to the done
        // page. Order 2 is cancelled, which sets approveStatus to 5 and takes it off the to-do
        // list without putting it on the done page. Order 11 is confirmed by a scan.
        signIn("13800000001", "123456");
        OrderFragment orders = OrderFragment.newInstance();
        FragmentActivity host = FeedbackTest.host(orders);
        // Both pages are fetched up front, so later waits can watch orders move between the two
        // lists.
        RecyclerView toDo = page(orders, OrderNoFragment.class), done = page(orders, OrderYesFragment.class);
        waitShows(toDo, "1", true);
        waitShows(done, "13", true);
        assertTrue(numbers(toDo).containsAll(List.of("1", "2", "11")));
        assertFalse(numbers(toDo).contains("12"));

        OrderDetailsActivity order = tapRow(host, toDo, "1", OrderDetailsActivity.class);
        waitFor(() -> text(order, R.id.tv_people).equals("赵敏"));
        assertEquals("眼部紧致护理", text(order, R.id.tv_pro_name));
        assertEquals("13900000004", text(order, R.id.tv_phone));
        assertTrue(order.findViewById(R.id.ll_quxiao).isShown());
        tap(order, R.id.btn_accept);
        waitFor(order::isFinishing);
        waitShows(toDo, "1", false);
        waitShows(done, "1", true);
        assertEquals(2, order("1").getIntValue("approveStatus"));

        OrderDetailsActivity cancel = tapRow(host, toDo, "2", OrderDetailsActivity.class);
        waitFor(() -> text(cancel, R.id.tv_people).equals("陈静"));
        tap(cancel, R.id.btn_quxiao);
        waitFor(cancel::isFinishing);
        waitShows(toDo, "2", false);
        assertFalse(numbers(done).contains("2"));
        assertEquals(5, order("2").getIntValue("approveStatus"));

        // A platform order is confirmed by scanning the customer's code: no cancel here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OrderDetailsActivity online = tapRow(host, toDo, "11", OrderDetailsActivity.class);
        waitFor(() -> text(online, R.id.tv_people).equals("张晓燕"));
        assertFalse(online.findViewById(R.id.ll_quxiao).isShown());
        tap(online, R.id.btn_accept);
        // Supplies the scan result as a JSON payload through a system property before the capture
        // screen is fetched and run. The finally block clears it, so a failure cannot leave a scan
        // result for later tests.
        System.setProperty("veltevik.scan", "{\"payCode\":\"8800011\",\"payOrderType\":\"1\"}");
        try {
            CaptureActivity scan = next(online, CaptureActivity.class);
            // Half a second of looper time lets the capture screen act on the payload before the
            // wait for it to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            waitFor(scan::isFinishing);
        } finally {
            System.clearProperty("veltevik.scan");
        }
        waitShows(toDo, "11", false);
        waitShows(done, "11", true);

        // Confirming again an order that is already done: the server's refusal is shown.
        Intent again = new Intent().putExtra("flag", 1).putExtra("orderNo", "1").putExtra("orderType", "manual");
        OrderDetailsActivity stale = Robolectric.buildActivity(OrderDetailsActivity.class, again).setup().get();
        tapAgain(stale, R.id.btn_accept);
        waitFor(() -> "该订单已完成".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the screen open.
        assertFalse(stale.isFinishing());
    }

    @Test
    public void anOrderIsBookedByHandForACustomerAndItsSlotsAreTaken() throws ReflectiveOperationException {
        signIn("13800000001", "123456");
        ActivityController<HandAddOrderActivity> controller = Robolectric.buildActivity(HandAddOrderActivity.class,
                new Intent().putExtra("from", "OrderFragment")).setup();
        HandAddOrderActivity add = controller.get();
        tap(add, R.id.btn_submit);
        assertEquals("请选择顾客", ShadowToast.getTextOfLatestToast());

        pickCustomer(controller, R.id.et_customer_name, "刘芳");
        // The phone number comes along with the chosen customer.
        assertEquals("13900000003", ((EditText) add.findViewById(R.id.et_customer_phone)).getText().toString());

        chooseProject(add, "身体护理", "肩颈理疗", "肩颈舒缓理疗");
        int d = workingDay();
        String date = LocalDate.now().plusDays(d).toString();
        // Two adjacent half-hour slots are booked. 12:00 and 12:30 are stored as a start of
        // 12:00:00 and an end of 13:00:00.
        day(add, d);
        slot(add, "12:00");
        slot(add, "12:30");
        // tapAgain is used because submit was already tapped once on this screen.
        tapAgain(add, R.id.btn_submit);
        confirmDialog();
        waitFor(add::isFinishing);
        assertEquals("订单添加成功", ShadowToast.getTextOfLatestToast());
        // The booking just made is taken to be the last stored record.
        JSONObject booked = stored("makes").get(stored("makes").size() - 1);
        assertEquals(3, booked.getIntValue("customerId"));
        assertEquals("刘芳", booked.getString("reserveName"));
        assertEquals(date + " 12:00:00", booked.getString("makeStartDate"));
        assertEquals(date + " 13:00:00", booked.getString("makeEndDate"));
        assertEquals("manual", booked.getString("orderType"));
        assertEquals(3, booked.getIntValue("commodityId"));
        // Reopens the new order by its makeId, to check that the project's duration and price show
        // on its detail.
        Intent detail = new Intent().putExtra("flag", 1).putExtra("orderNo", booked.getString("makeId")).putExtra("orderType", "manual");
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, detail).setup().get();
        waitFor(() -> text(order, R.id.tv_pro).equals("60分钟/次"));
        assertEquals("¥368.00", text(order, R.id.tv_pro_price));

        // A second booking screen for the same day must refuse 12:30, now that the earlier booking
        // covers it.
        HandAddOrderActivity again = Robolectric.buildActivity(HandAddOrderActivity.class, new Intent()).setup().get();
        day(again, d);
        slot(again, "12:30");
        assertEquals("已约满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSlotChosenOnOneDayIsNotBookedOnTheNextChosen() throws ReflectiveOperationException {
        signIn("13800000001", "123456");
        ActivityController<HandAddOrderActivity> controller = Robolectric.buildActivity(HandAddOrderActivity.class, new Intent()).setup();
        HandAddOrderActivity add = controller.get();
        pickCustomer(controller, R.id.et_customer_name, "刘芳");
        int d = workingDay();
        day(add, d);
        slot(add, "12:00");
        // Moving to the following day must drop the 12:00 picked before, so submit asks for a time
        // again. The following day may be any weekday; the test does not depend on which.
        day(add, d + 1);
        tapAgain(add, R.id.btn_submit);
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the text directly, with no key events, which is enough for the form's checks.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void ordersAddedForADayCheckTheFormAndTheSlotsStillFree() throws ReflectiveOperationException {
        signIn("13800000001", "123456");
        int d = workingDay();
        String date = LocalDate.now().plusDays(d).toString();
        // This screen is opened and its slots loaded before anything is booked, so it keeps
        // showing 12:30 as free later on. Picking a slot before a project only shows a message.
        AddTodayOrderActivity stale = Robolectric.buildActivity(AddTodayOrderActivity.class, new Intent()).setup().get();
        day(stale, d);
        slot(stale, "12:30");
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());

        // The day comes in the "dayTime" extra. Submit validates in a fixed order, and each step
        // fixes the last complaint: customer name, then project, then charge type.
        HandTodayOrderActivity add = Robolectric.buildActivity(HandTodayOrderActivity.class, new Intent().putExtra("dayTime", date)).setup().get();
        tap(add, R.id.btn_submit);
        assertEquals("请输入顾客姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_customer_name, "何丽");
        type(add, R.id.et_customer_phone, "13911112222");
        tapAgain(add, R.id.btn_submit);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        chooseProject(add, "面部护理", "眼部护理", "眼部紧致护理");
        tapAgain(add, R.id.btn_submit);
        assertEquals("请选择收费方式", ShadowToast.getTextOfLatestToast());
        // The second charge box is stored as priceType "1".
        tap(add, R.id.smoothCheckBoxTwo);
        slot(add, "17:30");
        // 17:30 is refused with a message, and 12:00 is picked in its place. That single 12:00
        // slot still gives a stored end of 13:00:00.
        assertEquals("重新选择时间段", ShadowToast.getTextOfLatestToast());
        slot(add, "12:00");
        tapAgain(add, R.id.btn_submit);
        confirmDialog();
        waitFor(add::isFinishing);
        JSONObject booked = stored("makes").get(stored("makes").size() - 1);
        assertEquals("何丽", booked.getString("reserveName"));
        assertEquals(4, booked.getIntValue("commodityId"));
        assertEquals("1", booked.getString("priceType"));
        assertEquals(date + " 13:00:00", booked.getString("makeEndDate"));

        // The other screen still shows 12:30 free: the stand-in refuses it.
        chooseProject(stale, "面部护理", "补水保湿", "补水保湿护理");
        type(stale, R.id.et_customer_name, "吴雪");
        type(stale, R.id.et_customer_phone, "13900000007");
        tap(stale, R.id.smoothCheckBoxOne);
        slot(stale, "12:30");
        tap(stale, R.id.btn_submit);
        confirmDialog();
        waitFor(() -> "该时间段已有预约，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
    }

    /** The appointment rows of a day's timetable: "time name" for the booked ones. */
    @SuppressWarnings("unchecked")
    static List<String> booked(TodayAppiontmentActivity day) {
        // Rows with no customer name are free slots and are skipped. Each booked half hour gives
        // its own entry, so an hour-long order appears twice.
        List<String> out = new ArrayList<>();
        RecyclerView rows = day.findViewById(R.id.recycler_view);
        for (OrderBean o : (List<OrderBean>) ((AppointmentListAdapter) rows.getAdapter()).getDataSource()) {
            if (o.getCustomerName() != null) out.add(o.getMakeTime() + " " + o.getCustomerName());
        }
        return out;
    }

    @Test
    public void theDaysAppointmentsTheCalendarAndTheDaysOrderList() {
        signIn("13800000001", "123456");
        ActivityController<TodayAppiontmentActivity> controller = Robolectric.buildActivity(TodayAppiontmentActivity.class, new Intent()).setup();
        TodayAppiontmentActivity today = controller.get();
        // The first timetable's booked rows are checked and one is tapped. That tap starts
        // customer details with the "id" extra of the booked customer.
        waitFor(() -> booked(today).equals(List.of("16:00 赵敏", "16:30 赵敏")));
        RecyclerView rows = today.findViewById(R.id.recycler_view);
        int at = 0;
        while (!text(rows, at, R.id.tv_name).equals("赵敏")) at++;
        row(rows, at).findViewById(R.id.ll_today_appointment).performClick();
        Intent customer = shadowOf(today).getNextStartedActivity();
        assertEquals(CustomerDetailsActivityNew2.class.getName(), customer.getComponent().getClassName());
        assertEquals("4", customer.getStringExtra("id"));

        // The calendar: the month's days with their orders; a day opens its timetable here.
        tap(today, R.id.linear_right);
        MyCalendarActivity calendar = next(today, MyCalendarActivity.class);
        LocalDate later = LocalDate.now().plusDays(3);
        // When three days ahead falls in the next month, the calendar has to be moved forward
        // first.
        if (later.getMonthValue() != LocalDate.now().getMonthValue()) tap(calendar, R.id.tv_next_month);
        GridView grid = calendar.findViewById(R.id.grid_view);
        // getValue() % 7 maps Monday through Saturday to 1 through 6 and Sunday to 0, which
        // matches a grid whose weeks start on Sunday. The day of the month is then added on. For
        // example, a month that begins on a Wednesday puts its 5th at cell 3 + 5 - 1 = 7.
        int cell = LocalDate.of(later.getYear(), later.getMonthValue(), 1).getDayOfWeek().getValue() % 7 + later.getDayOfMonth() - 1;
        waitFor(() -> "1".equals(((TextView) grid.getAdapter().getView(cell, null, grid).findViewById(R.id.tv_appointment_number)).getText().toString()));
        // The cell is taken from a freshly inflated view, so its click handler must be set inside
        // getView. The Intent it starts is handed back to the timetable, which then shows that
        // day.
        grid.getAdapter().getView(cell, null, grid).findViewById(R.id.ll_day).performClick();
        controller.newIntent(shadowOf(calendar).getNextStartedActivity());
        waitFor(() -> booked(today).equals(List.of("10:00 张晓燕", "10:30 张晓燕")));

        // A day's orders by hand, and one more added for the day.
        String date = LocalDate.now().plusDays(workingDay()).toString();
        TodayOrderListActivity list = Robolectric.buildActivity(TodayOrderListActivity.class, new Intent().putExtra("dayTime", date)).setup().get();
        RecyclerView orders = list.findViewById(R.id.recyclerview);
        // Expected size of the day's list: stored records starting on that date for staff member
        // 1, excluding online orders.
        long before = stored("makes").stream().filter(m -> m.getString("makeStartDate").startsWith(date) && m.getIntValue("personnelId") == 1
                && !"online".equals(m.getString("orderType"))).count();
        waitFor(() -> numbers(orders).size() == before);
        tap(list, R.id.btn);
        Intent byHand = shadowOf(list).getNextStartedActivity();
        // The day list's button asks for a booking with "manualType" 1. On that path the day strip
        // is hidden, since the day is already fixed.
        assertEquals(1, byHand.getIntExtra("manualType", 0));
        ActivityController<HandAddOrderActivity> adding = Robolectric.buildActivity(HandAddOrderActivity.class, byHand).setup();
        HandAddOrderActivity add = adding.get();
        assertFalse(add.findViewById(R.id.ll_day_buttom).isShown());
        pickCustomer(adding, R.id.ll_appointment_customer, "孙倩");
        tap(add, R.id.btn_submit);
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
        slot(add, "12:00");
        tapAgain(add, R.id.btn_submit);
        confirmDialog();
        waitFor(add::isFinishing);
        // The day list, still open, must grow by exactly the one new booking.
        waitFor(() -> numbers(orders).size() == before + 1);
    }

    @Test
    public void theListsOfOrdersByHandHoldNoPlatformOrders() {
        signIn("13800000001", "123456");
        // The all-orders list must hold the manual orders 1, 2 and 12, but neither 11 nor 13. The
        // row tap only checks the toast text.
        FragmentActivity host = FeedbackTest.host(OrderAllFragment.newInstance());
        RecyclerView all = host.findViewById(R.id.recyclerview);
        waitShows(all, "12", true);
        assertTrue(numbers(all).containsAll(List.of("1", "2", "12")));
        assertFalse(numbers(all).contains("11") || numbers(all).contains("13"));
        row(all, 0).findViewById(R.id.ll_lay).performClick();
        assertEquals("未开发", ShadowToast.getTextOfLatestToast());

        // The cancelled list holds only order 12, and its row opens the order's details.
        FragmentActivity cancelled = FeedbackTest.host(OrderCancleFragment.newInstance());
        RecyclerView list = cancelled.findViewById(R.id.recyclerview);
        waitShows(list, "12", true);
        assertEquals(List.of("12"), numbers(list));
        OrderDetailsActivity order = tapRow(cancelled, list, "12", OrderDetailsActivity.class);
        waitFor(() -> text(order, R.id.tv_people).equals("周婷"));
    }
}
