/*
 * Robolectric tests of the attendance screens reached from the home tab, driven through taps,
 * dialogs and synthetic touches. Location is simulated through two system properties:
 * standInTheShop sets them and the @After method clears them, so every test begins outside the
 * shop's range. Helpers flatten list rows into space-joined text, wait for a text or toast, pick a
 * month in the date dialog, and tap a day of the statistics calendar by computing its cell
 * position. Expected month counts come from the days-ago offsets of seeded punches, filtered to
 * the month being checked.
 */
package com.veltevik.ui.location;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;

import java.time.Duration;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Attendance: clocking in and out, the month's statistics and calendar, the rules. */
public class AttendanceTest extends AppTestCase {
    private static final LocalDate TODAY = LocalDate.now();

    @After
    public void leaveTheShop() {
        System.clearProperty("veltevik.lat");
        System.clearProperty("veltevik.lng");
    }

    private static void standInTheShop() {
        // Coordinates that the first test expects to count as inside the attendance range once
        // set.
        System.setProperty("veltevik.lat", "30.2768");
        System.setProperty("veltevik.lng", "120.1318");
    }

    /**
     * Waits for the text; if waiting times out, the comparison is repeated as assertEquals so that
     * the failure shows both the expected and the actual value.
     */
    private static void waitForText(Activity screen, int id, String expected) {
        try {
            waitFor(() -> text(screen, id).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(expected, text(screen, id));
        }
    }

    private static void waitForToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets a frame pass, so that lists lay out their rows. */
    private static void frame() {
        // Advances the main looper by 50 ms so that posted layout passes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Each row's texts, joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        frame();
        List<String> out = new ArrayList<>();
        // Only attached child views are read, so rows that were never laid out are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            // Runs of whitespace collapse to single spaces. For example, a name text followed by a
            // time text becomes "早班 09:00 - 18:00".
            out.add(row.toString().replaceAll("\\s+", " ").trim());
        }
        return out;
    }

    private static void texts(View view, StringBuilder out) {
        // Only visible TextViews contribute; GONE and INVISIBLE views are skipped. Buttons are
        // TextViews, so their labels count too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Signed in, tab 首页 → 考勤, with the location permission granted. */
    private static LocationActivity openAttendance(String phone, String password) {
        // Both location permissions are granted before signing in, so they are already held when
        // the attendance screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = signIn(phone, password);
        tap(home, R.id.bottom_bar_1_btn);
        tap(home, R.id.location);
        return next(home, LocationActivity.class);
    }

    /**
     * Taps a day of the statistics calendar as a user does, each time once the screen has loaded what it asked for: a
     * swipe to its month when another is shown (which loads that month, then the day it selects), then its cell.
     */
    private void tapDay(Activity screen, LocalDate day) throws ReflectiveOperationException {
        // The pager is taken as the second child of the calendar view.
        ViewPager pager = (ViewPager) ((ViewGroup) screen.findViewById(R.id.calendarView)).getChildAt(1);
        // Pending requests finish before the swipe and again after it. This way the page change
        // does not overlap the current month's load, and the new month and its selected day are
        // loaded before the cell is tapped.
        finishRequests();
        // The page index counts months from January 1971: month m of year Y maps to (Y − 1971) ×
        // 12 + m − 1. Passing false switches to the page without smooth scrolling.
        pager.setCurrentItem((day.getYear() - 1971) * 12 + day.getMonthValue() - 1, false);
        finishRequests();
        frame();
        View month = null;
        // The month on screen is the child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) month = pager.getChildAt(i);
        }
        // Cell index in a Monday-first grid: the weekday value of the 1st (Monday 1 … Sunday 7)
        // minus 1 gives the blank cells before it. For example, when the 1st is a Wednesday, the
        // 10th is cell 2 + 9 = 11, which is row 1, column 4.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + day.getDayOfMonth() - 1;
        // Centre of that cell in a grid of 7 columns and 6 rows; for cell 11, x = 4.5 × width / 7
        // and y = 1.5 × height / 6.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        // Only an ACTION_UP is dispatched; the test relies on the month view selecting a day on
        // that event.
        month.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Seeded punches of 王丽 (days before today) that lie in the month of day. */
    private static long inMonth(LocalDate day, int... daysAgo) {
        // Keeps the offsets whose date has the same month number as day; years are not compared.
        // For example, if today is the 3rd, offsets 1, 2 and 5 give 2, because five days ago lies
        // in the previous month.
        return IntStream.of(daysAgo).filter(n -> TODAY.minusDays(n).getMonthValue() == day.getMonthValue()).count();
    }

    private static void pickMonth(TongJiActivity screen, LocalDate month) {
        tap(screen, R.id.linear_submit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus 1; the day is fixed at 1.
        picker.getDatePicker().updateDate(month.getYear(), month.getMonthValue() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void clockInAndOutInsideTheShopsRange() {
        LocationActivity screen = openAttendance("13800000002", "654321");
        // Before any location is set, the screen reports being outside the range, and a punch is
        // refused.
        waitForText(screen, R.id.tv_kaoqin, "未进入考勤范围");
        assertEquals("上班打卡", text(screen, R.id.tv_ka));
        tap(screen, R.id.linear_daka);
        waitForToast("不在考勤范围内，无法打卡");
        assertEquals("未打卡", text(screen, R.id.tv_time_daka_status));

        standInTheShop();
        // Ten simulated seconds give the screen time to take the new location and update its range
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitForText(screen, R.id.tv_kaoqin, "已进入考勤范围");
        assertEquals("早班", text(screen, R.id.tv_banci_name));
        tap(screen, R.id.linear_banci);
        frame();
        // The shift list is reached as the parent of a row's background view inside the dialog.
        RecyclerView shifts = (RecyclerView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.linear_ban_bg).getParent();
        assertEquals(List.of("早班 09:00 - 18:00", "晚班 12:00 - 21:00"), rows(shifts));
        // Choosing the second row switches to the later shift, whose hours then show on the
        // screen.
        shifts.getChildAt(1).performClick();
        assertEquals("12:00 - 21:00", text(screen, R.id.tv_banci_desc));

        tap(screen, R.id.linear_daka);
        waitForToast("上班打卡成功");
        waitForText(screen, R.id.tv_ka, "下班打卡");
        assertTrue(text(screen, R.id.tv_time_daka_status).contains("已打卡"));
        assertEquals("未打卡", text(screen, R.id.tv_time_daka_status2));
        assertEquals("晚班", text(screen, R.id.tv_banci_name));
        tap(screen, R.id.linear_banci);
        // After clocking in, trying to change the shift gives a toast saying this is no longer
        // possible.
        assertEquals("今日已打卡，不能更换班次", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.linear_daka);
        waitForToast("下班打卡成功");
        // Once both punches exist, the button offers to update the clock-out.
        waitForText(screen, R.id.tv_ka, "更新下班卡");
        assertTrue(text(screen, R.id.tv_time_daka_status2).contains("已打卡"));
    }

    @Test
    public void statisticsFollowTheRecordedPunches() throws ReflectiveOperationException {
        LocationActivity screen = openAttendance("13800000001", "123456");
        tap(screen, R.id.bottom_bar_2_btn);
        assertEquals("统计", text(screen, R.id.tv_title));
        // Attendance days are today's punch plus the seeded punches 1, 2 and 5 days ago that fall
        // in this month. Late arrivals count only the punches 1 and 2 days ago.
        waitForText(screen, R.id.tv_one, String.valueOf(1 + inMonth(TODAY, 1, 2, 5)));
        assertEquals("出勤天数", text(screen, R.id.tv_one_1));
        assertEquals(String.valueOf(inMonth(TODAY, 1, 2)), text(screen, R.id.tv_two));
        assertEquals("迟到次数", text(screen, R.id.tv_two_2));
        waitForText(screen, R.id.tv_time_one, "上班: 08:58");

        tapDay(screen, TODAY.minusDays(2));
        // From 09:12 to 18:02 is 8 h 50 min, shown as 8.8 hours.
        waitForText(screen, R.id.tv_rule3, "共2次卡,工时8.8小时");
        waitForText(screen, R.id.tv_time_one, "上班: 09:12");
        assertEquals("迟到", text(screen, R.id.tv_time_one_label));
        assertEquals("下班: 18:02", text(screen, R.id.tv_time_two));
        assertEquals("正常", text(screen, R.id.tv_time_two_label));
        tapDay(screen, TODAY.minusDays(5));
        waitForText(screen, R.id.tv_time_one, "上班: 08:50");
        assertEquals("正常", text(screen, R.id.tv_time_one_label));
        assertEquals("共2次卡,工时9.7小时", text(screen, R.id.tv_rule3));

        LocalDate shown = TODAY.minusDays(5);
        tap(screen, R.id.linear_details);
        TongJiActivity month = next(screen, TongJiActivity.class);
        RecyclerView list = month.findViewById(R.id.recyclerview);
        // The month detail list has eight rows; row 0 counts attendance days in the month of the
        // day last selected, five days ago, including today's offset 0.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("出勤天数 " + inMonth(shown, 0, 1, 2, 5), rows(list).get(0));
        pickMonth(month, TODAY.plusMonths(1));
        // A month after the current one is refused with a toast.
        assertEquals("不能选择未来的日子", ShadowToast.getTextOfLatestToast());
        LocalDate earlier = shown.minusMonths(1);
        pickMonth(month, earlier);
        assertEquals(earlier.toString().substring(0, 7), text(month, R.id.tv_date));
        waitFor(() -> rows(list).get(0).equals("出勤天数 0"));
        // Going back hands the chosen month to the statistics screen, which reloads its summary
        // for it.
        tap(month, R.id.linear_one);
        assertTrue(month.isFinishing());
        waitForText(screen, R.id.tv_month, earlier.getMonthValue() + "月汇总");
        waitForText(screen, R.id.tv_one, "0");
    }

    @Test
    public void daysWithoutPunchesAreRestAbsentOrNotRecorded() throws ReflectiveOperationException {
        LocationActivity screen = openAttendance("13800000001", "123456");
        tap(screen, R.id.bottom_bar_2_btn);
        for (int ago : new int[]{3, 4}) {
            LocalDate day = TODAY.minusDays(ago);
            tapDay(screen, day);
            // Days 3 and 4 before today have no punches: a Sunday is shown as rest, and any other
            // day as missed with zero punches.
            if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                waitForText(screen, R.id.tv_time_one, "上班  (休息)");
            } else {
                waitForText(screen, R.id.tv_time_one, "上班: ");
                assertEquals("未打卡", text(screen, R.id.tv_time_one_label));
                assertEquals("共0次卡,工时0小时", text(screen, R.id.tv_rule3));
            }
        }
        // Six days ago is expected to show as not recorded, with the status label hidden.
        tapDay(screen, TODAY.minusDays(6));
        waitForText(screen, R.id.tv_time_one, "上班  未记录");
        assertEquals(View.GONE, screen.findViewById(R.id.tv_time_one_label).getVisibility());
    }

    @Test
    public void rulesShowTheWorkAddressAndShifts() {
        LocationActivity screen = openAttendance("13800000001", "123456");
        tap(screen, R.id.linear_rule);
        RuleActivity rules = next(screen, RuleActivity.class);
        waitForText(rules, R.id.tv_one, "杭州市西湖区文三路128号");
        RecyclerView shifts = rules.findViewById(R.id.recyclerview);
        // Rows appear only after the data arrives, so the list is sampled until both shifts are
        // laid out.
        waitFor(() -> rows(shifts).size() == 2);
        assertEquals(List.of("早班 09:00 - 18:00", "晚班 12:00 - 21:00"), rows(shifts));
    }
}
