/*
 * Drives the monthly YuYueActivity grid and the forms that create, edit and delete appointments,
 * and checks each change on the grid and in the detail screen. The grid is read by walking its
 * view tree: views and texts collect views by id in layout order, booked maps each marked cell to
 * the time row that it sits in, and cell indexes a day and time directly. Forms are filled through
 * DatePickerDialog pickers, through slot sheets that slots reads and choose answers, and through
 * SelectCustomerActivity. Several activities stay open at once, so the grid and detail screens are
 * expected to refresh after a form finishes.
 */
package com.veltevik.ui.user;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static com.veltevik.ui.tiyanke.TrialCustomersTest.click;
import static com.veltevik.ui.tiyanke.TrialCustomersTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.user.Cell;
import com.veltevik.ui.customer.CustomerFragmentTwo;
import com.veltevik.ui.customer.YuYueDetailsActivity;
import com.veltevik.ui.home.HomeActivity;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Appointments, signed in as 王丽: 赵敏 today 16:00-17:00 and 陈静 in six days 14:00-15:00 are seeded; the
 * shop's shifts give half-hour slots from 09:00 to 21:00.
 */
public class AppointmentsTest extends AppTestCase {
    /**
     * The dates come from the clock when the class loads; LATER is six days on, the day of the
     * second seeded booking.
     */
    private static final LocalDate TODAY = LocalDate.now(), TOMORROW = TODAY.plusDays(1), LATER = TODAY.plusDays(6);

    private static YuYueActivity openGrid() {
        HomeActivity home = signIn("13800000001", "123456");
        tap(home, R.id.bottom_bar_5_btn);
        tap(home, R.id.linear_yuyue);
        YuYueActivity grid = next(home, YuYueActivity.class);
        // The day labels appear only after the grid is built, so the wait holds until at least one
        // exists.
        waitFor(() -> !views(grid.findViewById(R.id.content_container), R.id.data_label).isEmpty());
        return grid;
    }

    /** Every view with the id under root, in layout order. */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // The root is added before its children, giving pre-order, and a match nested inside
        // another match is kept as well.
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(views(group.getChildAt(i), id));
            }
        }
        return out;
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The grid's booked cells, "day time" to the customer's name. */
    private static Map<String, String> booked(YuYueActivity grid) {
        View panel = grid.findViewById(R.id.content_container);
        List<String> times = texts(panel, R.id.tv_time);
        // Only containers carrying a Cell tag are kept, since an untagged one would shift the
        // index arithmetic below.
        List<View> cells = views(panel, R.id.pms_cell_container).stream().filter(v -> v.getTag() != null).toList();
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = (Cell) cells.get(i).getTag();
            if (cell.getMark() != 0) {
                // Cells run row by row, one per day, so cells.size() / times.size() is the day
                // count and i divided by it gives the time row: with 25 times and 750 cells (30
                // days), cell 65 falls in row 65 / 30 = 2. Cells with mark 0 are left out, so a
                // free slot maps to null.
                out.put(cell.getDayTime() + " " + times.get(i / (cells.size() / times.size())), cell.getCustomerName());
            }
        }
        return out;
    }

    private static View cell(YuYueActivity grid, LocalDate day, String time) {
        View panel = grid.findViewById(R.id.content_container);
        List<String> times = texts(panel, R.id.tv_time);
        List<View> cells = views(panel, R.id.pms_cell_container).stream().filter(v -> v.getTag() != null).toList();
        int days = cells.size() / times.size();
        // The same layout read the other way, as time row times the day count plus the zero-based
        // day: with times starting at 09:00, 16:00 is row 14, so day 5 of a 30-day month is cell
        // 14 * 30 + 4 = 424.
        return cells.get(times.indexOf(time) * days + day.getDayOfMonth() - 1);
    }

    /** Taps a cell as a user does: scrolled into view, where it shows whole. */
    private static void tapCell(YuYueActivity grid, LocalDate day, String time) {
        View cell = cell(grid, day, time);
        // Asks the scrolling parents to bring the whole cell on screen, and idling lets that
        // scroll settle before the check.
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        idle();
        Rect shown = new Rect();
        // The visible rectangle must be as tall as the cell, so the tap lands on a fully shown
        // cell and not on one clipped at the edge of the scroll area.
        assertTrue(cell.getHeight() > 0 && cell.getGlobalVisibleRect(shown) && shown.height() == cell.getHeight());
        click(cell);
    }

    private static void pickMonth(YuYueActivity grid, YearMonth month) {
        DatePickerDialog picker = opens(() -> tap(grid, R.id.linear_date));
        // DatePicker months are zero-based, hence getMonthValue() - 1; the day is set to 1 because
        // only the month matters here.
        picker.getDatePicker().updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(month.toString(), text(grid.getWindow().getDecorView(), R.id.tv_date));
        // a day's column is headed by its date, today's by 今日
        LocalDate last = month.atEndOfMonth(), headed = last.equals(LocalDate.now()) ? last.minusDays(1) : last;
        // The wait targets the last column's label, which exists only once the new month's columns
        // are built; when that last day is today, the label of the day before is awaited instead.
        waitFor(() -> texts(grid.findViewById(R.id.content_container), R.id.data_label).contains(headed.toString()));
    }

    /** Shows the month of day in the grid (picking it when another month shows) and waits for the booking there. */
    private static void showMonth(YuYueActivity grid, LocalDate day, String time, String name) {
        // tv_date holds the month in YearMonth.toString form, so a matching month skips the
        // picker; either way the wait ends only when that booking's cell carries the name.
        if (!YearMonth.from(day).toString().equals(text(grid.getWindow().getDecorView(), R.id.tv_date))) {
            pickMonth(grid, YearMonth.from(day));
        }
        waitFor(() -> name.equals(booked(grid).get(day + " " + time)));
    }

    private static void pickDate(Activity form, LocalDate day) {
        DatePickerDialog picker = opens(() -> tap(form, R.id.linear_select_date));
        // Unlike pickMonth, the exact day is set, and tv_date must then read the full ISO date.
        picker.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(day.toString(), text(form.getWindow().getDecorView(), R.id.tv_date));
    }

    /** The slot sheet that the row opens: time to its state (待选择, 已预约, 已经结束, 已选择). */
    private static Map<String, String> slots(Dialog sheet) {
        Map<String, String> out = new LinkedHashMap<>();
        for (View slot : slotViews(sheet)) {
            out.put(text(slot, R.id.tv1), text(slot, R.id.tv2));
        }
        return out;
    }

    private static List<View> slotViews(Dialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.recycler);
        // A RecyclerView attaches item views only during layout, so a fixed pass at 480 by 20000
        // pixels attaches the sheet's rows before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    private static Dialog sheet(Activity form, int row) {
        return opens(() -> tap(form, row));
    }

    private static void choose(Dialog sheet, String time) {
        // The first slot whose tv1 equals time is used, and orElseThrow fails the test when there
        // is none; its linear view takes the click and tv_ok confirms, which the form may refuse
        // with a toast.
        click(slotViews(sheet).stream().filter(v -> text(v, R.id.tv1).equals(time)).findFirst().orElseThrow().findViewById(R.id.linear));
        click(sheet.findViewById(R.id.tv_ok));
    }

    private static void pickTimes(Activity form, String from, String to) {
        choose(sheet(form, R.id.linear_select_time_start), from);
        // The start is chosen before the end, and afterwards both form labels must show the
        // choices.
        choose(sheet(form, R.id.linear_select_time_end), to);
        assertEquals(from, text(form.getWindow().getDecorView(), R.id.tv_time_start));
        assertEquals(to, text(form.getWindow().getDecorView(), R.id.tv_time_end));
    }

    /** SelectCustomerActivity: picks the member named and confirms. */
    private static void selectCustomer(Activity form, String name) {
        tap(form, R.id.linear_select_customer);
        SelectCustomerActivity select = next(form, SelectCustomerActivity.class);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Submitting with nothing chosen is refused with 请选择顾客; the same layout pass as in
        // slotViews then attaches the rows, and every row showing the name is clicked.
        tap(select, R.id.linear_submit);
        assertEquals("请选择顾客", ShadowToast.getTextOfLatestToast());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_name).equals(name)) {
                click(list.getChildAt(i));
            }
        }
        tap(select, R.id.linear_submit);
        // Confirming hands the chosen name back to the calling form's tv_name.
        assertEquals(name, text(form.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void gridShowsTheMonthsAppointments() {
        YuYueActivity grid = openGrid();
        View panel = grid.findViewById(R.id.content_container);
        assertEquals(YearMonth.now().toString(), text(grid.getWindow().getDecorView(), R.id.tv_date));
        // One day label per day of the month; today's, at index dayOfMonth - 1, reads 今日 and
        // counts the one seeded booking for today.
        assertEquals(TODAY.lengthOfMonth(), views(panel, R.id.data_label).size());
        assertEquals("今日", texts(panel, R.id.data_label).get(TODAY.getDayOfMonth() - 1));
        assertEquals("1人预约", texts(panel, R.id.week_count).get(TODAY.getDayOfMonth() - 1));
        // 25 half-hour rows run from 09:00 to 21:00 inclusive; each cell is 56 dp wide, converted
        // with the display density and allowed 1 pixel of rounding.
        assertEquals(25, views(panel, R.id.tv_time).size());
        assertEquals(56 * grid.getResources().getDisplayMetrics().density, cell(grid, TODAY, "16:00").getWidth(), 1);
        assertEquals("赵敏", booked(grid).get(TODAY + " 16:00"));
        assertEquals("赵敏", booked(grid).get(TODAY + " 16:30"));
        // The 16:00-17:00 booking fills the 16:00 and 16:30 cells but not 17:00, so its end is
        // exclusive; the name is drawn in the 16:00 cell.
        assertNull(booked(grid).get(TODAY + " 17:00"));
        assertEquals("赵敏", text(cell(grid, TODAY, "16:00"), R.id.customer_name));

        tapCell(grid, TODAY, "17:00");
        // A free cell starts no activity, while the booking's second half opens its details with
        // the full range and the staff name.
        assertNull(shadowOf(grid).getNextStartedActivity());
        tapCell(grid, TODAY, "16:30");
        YuYueDetailsActivity detail = next(grid, YuYueDetailsActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_customer_name).equals("赵敏"));
        assertEquals(TODAY + " 16:00:00 - " + TODAY + " 17:00:00", text(detail.getWindow().getDecorView(), R.id.tv_time));
        assertEquals("王丽", text(detail.getWindow().getDecorView(), R.id.tv_staff_name));

        YearMonth following = YearMonth.now().plusMonths(1);
        pickMonth(grid, following);
        assertEquals(following.lengthOfMonth(), views(panel, R.id.data_label).size());
        // The next month shows no 今日 label and none of this month's bookings; switching back
        // restores them, and showMonth then finds the later seeded booking.
        assertFalse(texts(panel, R.id.data_label).contains("今日"));
        assertFalse(booked(grid).containsKey(TODAY + " 16:00"));
        pickMonth(grid, YearMonth.now());
        waitFor(() -> "赵敏".equals(booked(grid).get(TODAY + " 16:00")));
        showMonth(grid, LATER, "14:00", "陈静");
    }

    @Test
    public void addsAppointmentsAndNoLongerOffersTheirSlots() {
        YuYueActivity grid = openGrid();
        // The first day label view is kept so the wait after submitting can tell when the grid has
        // been rebuilt.
        View before = views(grid.findViewById(R.id.content_container), R.id.data_label).get(0);
        tap(grid, R.id.linear_add);
        AddYuYueActivity add = next(grid, AddYuYueActivity.class);
        // The checks come in order: customer first, then start time, then an end earlier than the
        // start.
        tap(add, R.id.linear_submit);
        assertEquals("请选择顾客", ShadowToast.getTextOfLatestToast());
        selectCustomer(add, "刘芳");
        pickDate(add, TOMORROW);
        tap(add, R.id.linear_submit);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // 10:00 to 11:00 fills the 10:00 and 10:30 cells and leaves 11:00 free for the second
        // booking.
        choose(sheet(add, R.id.linear_select_time_start), "10:00");
        Dialog end = sheet(add, R.id.linear_select_time_end);
        choose(end, "09:30");
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        choose(end, "11:00");
        ((EditText) add.findViewById(R.id.et_remark)).setText("补水护理体验");
        tap(add, R.id.linear_submit);
        waitFor(add::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> views(grid.findViewById(R.id.content_container), R.id.data_label).get(0) != before);
        showMonth(grid, TOMORROW, "10:00", "刘芳");
        assertEquals("刘芳", booked(grid).get(TOMORROW + " 10:30"));

        tap(grid, R.id.linear_add);
        AddYuYueActivity second = next(grid, AddYuYueActivity.class);
        selectCustomer(second, "陈静");
        pickDate(second, TOMORROW);
        Dialog start = sheet(second, R.id.linear_select_time_start);
        // For that day the start sheet marks the first booking's two slots 已预约 while its
        // neighbours stay 待选择; choosing a booked slot is refused with 请选择时间, and 11:00 is then
        // picked from the same sheet.
        Map<String, String> offered = slots(start);
        assertEquals("待选择", offered.get("09:30"));
        assertEquals("已预约", offered.get("10:00"));
        assertEquals("已预约", offered.get("10:30"));
        assertEquals("待选择", offered.get("11:00"));
        choose(start, "10:30");
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        choose(start, "11:00");
        choose(sheet(second, R.id.linear_select_time_end), "12:00");
        tap(second, R.id.linear_submit);
        waitFor(second::isFinishing);
        // 11:00 to 12:00 shows in the 11:30 cell, and the first booking keeps its 10:00 cell.
        showMonth(grid, TOMORROW, "11:30", "陈静");
        assertEquals("刘芳", booked(grid).get(TOMORROW + " 10:00"));
    }

    @Test
    public void aStartRefusedThenClosedIsNotBooked() {
        YuYueActivity grid = openGrid();
        tap(grid, R.id.linear_add);
        AddYuYueActivity add = next(grid, AddYuYueActivity.class);
        selectCustomer(add, "刘芳");
        pickDate(add, TOMORROW);
        pickTimes(add, "10:00", "11:00");
        Dialog start = sheet(add, R.id.linear_select_time_start);
        // A start later than the chosen end is refused; closing the sheet with its image keeps the
        // earlier start of 10:00.
        choose(start, "12:00");
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        click(start.findViewById(R.id.image));
        assertEquals("10:00", text(add.getWindow().getDecorView(), R.id.tv_time_start));
        // The toast is cleared so the wait ends only on the toast from this submission, which must
        // report success because the kept times are valid.
        ShadowToast.reset();
        tap(add, R.id.linear_submit);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        showMonth(grid, TOMORROW, "10:00", "刘芳");
        assertEquals("刘芳", booked(grid).get(TOMORROW + " 10:30"));
    }

    @Test
    public void editsAndDeletesAnAppointment() {
        YuYueActivity grid = openGrid();
        showMonth(grid, LATER, "14:00", "陈静");
        tapCell(grid, LATER, "14:00");
        YuYueDetailsActivity detail = next(grid, YuYueDetailsActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitFor(() -> text(shown, R.id.tv_customer_name).equals("陈静"));
        assertEquals("肩颈理疗", text(shown, R.id.tv_remark));
        // The negative action of the delete confirmation keeps the appointment, so the edit below
        // still finds it.
        MaterialDialog keep = opens(() -> tap(detail, R.id.tv_delete));
        click(keep.getActionButton(DialogAction.NEGATIVE));

        tap(detail, R.id.tv_edit);
        EditYuYueActivityThree edit = next(detail, EditYuYueActivityThree.class);
        View form = edit.getWindow().getDecorView();
        assertEquals(List.of(LATER.toString(), "陈静", "14:00", "15:00", "肩颈理疗"), List.of(text(form, R.id.tv_date),
                text(form, R.id.tv_name), text(form, R.id.tv_time_start), text(form, R.id.tv_time_end), text(form, R.id.et_remark)));
        Dialog start = sheet(edit, R.id.linear_select_time_start);
        // The appointment being edited does not block its own slots, so 14:00 and 14:30 both read
        // 待选择.
        assertEquals("待选择", slots(start).get("14:00"));
        assertEquals("待选择", slots(start).get("14:30"));
        choose(start, "14:30");
        Dialog end = sheet(edit, R.id.linear_select_time_end);
        choose(end, "14:30");
        // An end equal to the start is refused (the toast text begins with a space); that sheet is
        // closed with its image and a fresh end sheet is opened.
        assertEquals(" 开始时间与结束时间不能相同", ShadowToast.getTextOfLatestToast());
        click(end.findViewById(R.id.image));
        choose(sheet(edit, R.id.linear_select_time_end), "16:00");
        selectCustomer(edit, "刘芳");
        ((EditText) edit.findViewById(R.id.et_remark)).setText("改做补水护理");
        tap(edit, R.id.linear_submit);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The detail screen stays open under the edit form and refreshes to the new customer,
        // range and remark.
        waitFor(() -> text(shown, R.id.tv_customer_name).equals("刘芳"));
        assertEquals(LATER + " 14:30:00 - " + LATER + " 16:00:00", text(shown, R.id.tv_time));
        assertEquals("改做补水护理", text(shown, R.id.tv_remark));
        waitFor(() -> "刘芳".equals(booked(grid).get(LATER + " 15:30")));
        assertEquals("刘芳", booked(grid).get(LATER + " 14:30"));
        // The new 14:30-16:00 range fills the 14:30 to 15:30 cells and frees 14:00.
        assertNull(booked(grid).get(LATER + " 14:00"));

        MaterialDialog confirm = opens(() -> tap(detail, R.id.tv_delete));
        click(confirm.getActionButton(DialogAction.POSITIVE));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Confirming the delete finishes the details, after which no booked key for that day
        // remains.
        waitFor(() -> booked(grid).keySet().stream().noneMatch(k -> k.startsWith(LATER.toString())));
    }

    @Test
    public void booksForAMemberFromTheMemberList() {
        HomeActivity home = signIn("13800000001", "123456");
        // The member list is the CustomerFragmentTwo already attached to HomeActivity; its rows
        // are found by name with the TrialCustomersTest helpers.
        Fragment tab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomerFragmentTwo).findFirst().orElseThrow();
        String[][] bookings = {{"刘芳", "16:00", "17:00"}, {"郑丽华", "15:00", "17:30"}};
        for (String[] b : bookings) {
            waitFor(() -> com.veltevik.ui.tiyanke.TrialCustomersTest.texts(tab.getView(), R.id.tv_name).contains(b[0]));
            View row = com.veltevik.ui.tiyanke.TrialCustomersTest.rows(tab.getView(), R.id.tv_name).stream()
                    .filter(r -> text(r, R.id.tv_name).equals(b[0])).findFirst().orElseThrow();
            MaterialDialog menu = opens(() -> click(row.findViewById(R.id.iv_genjin)));
            // Item 1 of the row's menu opens AddYuYueActivityTwo with the member filled in, where
            // asking for an end before any start is refused.
            click(menu.getRecyclerView().findViewHolderForAdapterPosition(1).itemView);
            AddYuYueActivityTwo add = next(home, AddYuYueActivityTwo.class);
            assertEquals(b[0], text(add.getWindow().getDecorView(), R.id.tv_name));
            tap(add, R.id.linear_select_time_end);
            assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
            pickDate(add, TOMORROW);
            pickTimes(add, b[1], b[2]);
            tap(add, R.id.linear_submit);
            // The 15:00-17:30 request overlaps the 16:00-17:00 booking from the first round, so it
            // is refused on submit and retried as 15:00-15:30.
            if (b[2].equals("17:30")) {
                waitFor(() -> "该时间段已有预约，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
                pickTimes(add, "15:00", "15:30");
                tap(add, R.id.linear_submit);
            }
            waitFor(add::isFinishing);
            assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        }
        tap(home, R.id.bottom_bar_5_btn);
        tap(home, R.id.linear_yuyue);
        YuYueActivity grid = next(home, YuYueActivity.class);
        showMonth(grid, TOMORROW, "16:30", "刘芳");
        assertEquals("郑丽华", booked(grid).get(TOMORROW + " 15:00"));
        // The shortened booking fills its 15:00 cell and not 15:30, its exclusive end.
        assertNull(booked(grid).get(TOMORROW + " 15:30"));
    }

    @Test
    public void endedSlotsAndVanishedAppointmentsAreRefused() {
        YuYueActivity grid = openGrid();
        tap(grid, R.id.linear_add);
        AddYuYueActivity add = next(grid, AddYuYueActivity.class);
        // The start sheet is opened without picking a date, and its states are checked against
        // today's clock.
        Map<String, String> today = slots(sheet(add, R.id.linear_select_time_start));
        LocalTime now = LocalTime.now();
        today.forEach((time, state) -> {
            LocalTime slot = LocalTime.parse(time);
            // Slots within 60 seconds of now are skipped, so a slot whose start passes between
            // reading the sheet and reading the clock cannot fail the check.
            if (Math.abs(ChronoUnit.SECONDS.between(slot, now)) > 60) {
                // Past slots read 已经结束; of the rest, today's seeded 16:00 and 16:30 read 已预约 and
                // all others 待选择.
                assertEquals(time, slot.isBefore(now) ? "已经结束" : time.equals("16:00") || time.equals("16:30") ? "已预约" : "待选择", state);
            }
        });

        tapCell(grid, TODAY, "16:00");
        // Two detail screens are opened on the same appointment, and deleting it through the
        // second leaves this one showing it.
        YuYueDetailsActivity stale = next(grid, YuYueDetailsActivity.class);
        waitFor(() -> text(stale.getWindow().getDecorView(), R.id.tv_customer_name).equals("赵敏"));
        tapCell(grid, TODAY, "16:30");
        YuYueDetailsActivity other = next(grid, YuYueDetailsActivity.class);
        MaterialDialog confirm = opens(() -> tap(other, R.id.tv_delete));
        click(confirm.getActionButton(DialogAction.POSITIVE));
        waitFor(other::isFinishing);
        waitFor(() -> !booked(grid).containsKey(TODAY + " 16:00"));

        tap(stale, R.id.tv_edit);
        EditYuYueActivityThree edit = next(stale, EditYuYueActivityThree.class);
        tap(edit, R.id.linear_submit);
        // Editing or deleting from the first screen is refused with 该预约不存在或已删除 and neither screen
        // finishes; the toast is reset between the two attempts so the second wait needs a fresh
        // toast.
        waitFor(() -> "该预约不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        ShadowToast.reset();
        MaterialDialog again = opens(() -> tap(stale, R.id.tv_delete));
        click(again.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "该预约不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
    }
}
