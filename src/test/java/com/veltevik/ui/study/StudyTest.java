/*
 * Drives the study tab and its course screens under Robolectric, sized as a 360 by 760 dp phone.
 * Each test signs in as one of two accounts and checks what the screens show, which toasts appear
 * and what the playback service bound by StudyTestCase reports. Screens are reached through the
 * base class's tab and subPage steps. Then open and choose move into a course and its lessons and
 * wait until each has loaded. Several tests first change records returned by stored(...), so one
 * case can be set up without touching the others.
 */
package com.veltevik.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.user.UserClassActivity;
import com.veltevik.ui.views.CustomJzvd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Study tab: shop notices, courses by level, search, a course played and subscribed, my courses (on a phone's screen). */
@Config(qualifiers = "w360dp-h760dp")
public class StudyTest extends StudyTestCase {

    /**
     * Reads the current text of the view with this id on the screen; the id must belong to a
     * TextView or the cast fails.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens a course from the study tab's sub-page at index level, waits for its title, taps it
     * and takes the StudyDetailsActivity that the tap started. In these tests index 1 and 2 hold
     * the two course levels and 0 the notices.
     */
    private static StudyDetailsActivity open(HomeActivity home, int level, String title) {
        View list = subPage(home, R.id.bottom_bar_3_btn, level);
        waitFor(() -> find(list, title) != null);
        tapText(list, title);
        StudyDetailsActivity course = next(home, StudyDetailsActivity.class);
        // ready once the lesson's media are known: a video to show, or the note that there is none
        TextView video = course.findViewById(R.id.tv_ship_bofang);
        // Read once before waiting, so the loop compares the label's current color against a fixed
        // ARGB value.
        int hasVideo = ContextCompat.getColor(course, R.color.ship_1);
        // Either case ends the wait: the no-media layout is shown, or the video label takes the
        // ship_1 color. Returning earlier would let callers check the screen before the lesson's
        // media are known.
        waitFor(() -> course.findViewById(R.id.linear_lay).isShown() || video.getCurrentTextColor() == hasVideo);
        return course;
    }

    /** Taps a lesson in the chapters and waits while the screen loads it. */
    private static void choose(StudyDetailsActivity course, String lesson) {
        // The latest dialog is taken as the loading dialog the tap opened, and the wait ends when
        // it closes; aLessonThatFailsToLoadEndsTheWait relies on this ending after a failed load
        // too.
        tapText(course.findViewById(R.id.recycler_view), lesson);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0x7f000000 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? "" : " hidden") + t);
        if (v instanceof android.view.ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
    }

    @Test
    public void noticesOpenNewestFirst() {
        HomeActivity home = signIn("13800000001", "123456");
        View notices = subPage(home, R.id.bottom_bar_3_btn, 0);
        // The notices are compared as a list, so their order is checked as well as their count.
        waitFor(() -> texts(notices, R.id.tv_name).size() == 3);
        assertEquals(List.of("本周六店内培训通知", "焕肤护理活动开始", "卫生检查安排"), texts(notices, R.id.tv_name));
        tapText(notices, "焕肤护理活动开始");
        // The tapped title's grandparent is the notice's row, which holds the WebView that opens
        // under it.
        WebView content = (WebView) ((View) find(notices, "焕肤护理活动开始").getParent().getParent()).findViewById(R.id.webView);
        assertTrue(content.isShown());
        // The shadow keeps the last loadDataWithBaseURL call, so the check is on the HTML handed
        // to the WebView rather than on any rendering.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("老客带新客"));
    }

    @Test
    public void coursesAreListedByLevel() {
        HomeActivity home = signIn("13800000001", "123456");
        View basic = subPage(home, R.id.bottom_bar_3_btn, 1);
        waitFor(() -> texts(basic, R.id.tv1).size() == 2);
        assertEquals(List.of("顾客接待礼仪", "皮肤类型与基础护理"), texts(basic, R.id.tv1));
        // Basic-level courses are marked free in tv44, while middle-level ones show their prices
        // in tv66 instead.
        assertEquals(List.of("免费", "免费"), texts(basic, R.id.tv44));
        assertEquals(List.of("更新至2课", "更新至3课"), texts(basic, R.id.tv2));
        View middle = subPage(home, R.id.bottom_bar_3_btn, 2);
        waitFor(() -> texts(middle, R.id.tv1).size() == 2);
        assertEquals(List.of("产品搭配与销售话术", "面部刮痧手法进阶"), texts(middle, R.id.tv1));
        assertEquals(List.of("¥99.00", "¥199.00"), texts(middle, R.id.tv66));
        // Only one middle-level row shows a play count; the other row's tv3 is shown but empty, so
        // blanks are dropped before comparing.
        assertEquals(List.of("2次播放"), texts(middle, R.id.tv3).stream().filter(t -> !t.isEmpty()).toList());
    }

    @Test
    public void searchFindsCoursesByTheirLessons() {
        HomeActivity home = signIn("13800000001", "123456");
        // The search entry sits on the study tab itself, not on one of its sub-pages, so tab is
        // used rather than subPage.
        tab(home, R.id.bottom_bar_3_btn).findViewById(R.id.linear_search).performClick();
        SearchClassActivity search = next(home, SearchClassActivity.class);
        // An empty query is refused with a toast.
        tap(search, R.id.tv_search);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edittext)).setText("礼仪");
        tap(search, R.id.tv_search);
        waitFor(() -> texts(search.findViewById(R.id.recycler_view), R.id.tv1).equals(List.of("顾客接待礼仪")));
        ((EditText) search.findViewById(R.id.edittext)).setText("力度");
        // This keyword appears in no course title, only in a lesson of the course it finds, which
        // is the case the test's name checks.
        tap(search, R.id.tv_search);
        waitFor(() -> texts(search.findViewById(R.id.recycler_view), R.id.tv1).equals(List.of("面部刮痧手法进阶")));
        tapText(search.findViewById(R.id.recycler_view), "面部刮痧手法进阶");
        StudyDetailsActivity course = next(search, StudyDetailsActivity.class);
        // The course opens on its first lesson, whose title fills tv_desc.
        waitFor(() -> text(course, R.id.tv_desc).equals("面部经络走向"));
        // Opening a course from the results finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /**
     * The "+land" qualifier adds landscape to the class's phone size, so this list is laid out on
     * the wide screen.
     */
    @Test
    @Config(qualifiers = "+land")
    public void aSearchAfterTheLastPageShowsItsOwnCourses() throws ReflectiveOperationException {
        HomeActivity home = signIn("13800000001", "123456");
        tab(home, R.id.bottom_bar_3_btn).findViewById(R.id.linear_search).performClick();
        SearchClassActivity search = next(home, SearchClassActivity.class);
        View list = search.findViewById(R.id.recycler_view);
        ((EditText) search.findViewById(R.id.edittext)).setText("与");
        // This keyword matches more than one course title, so the first page of results holds
        // several rows.
        tap(search, R.id.tv_search);
        waitFor(() -> find(list, "顾客接待礼仪") != null);
        // scrolled to the end, the list asks for a next page: there is none
        all(list, R.id.tv1);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) search.findViewById(R.id.edittext)).setText("礼仪");
        tap(search, R.id.tv_search);
        // After the second search's requests settle, the list must hold only its result; the check
        // fails if rows of the earlier search or of its paging remain.
        finishRequests();
        assertEquals(List.of("顾客接待礼仪"), all(list, R.id.tv1));
    }

    @Test
    public void aLessonPlaysFromWhereItWasLeft() {
        HomeActivity home = signIn("13800000002", "654321");
        StudyDetailsActivity course = open(home, 2, "面部刮痧手法进阶");
        View chapters = course.findViewById(R.id.recycler_view);
        // The course has two chapters; the second must be tapped open before its lessons' rows are
        // shown.
        waitFor(() -> texts(chapters, R.id.tv_dir_name).size() == 2);
        assertEquals(List.of("经络基础", "手法实操"), texts(chapters, R.id.tv_dir_name));
        tapText(chapters, "手法实操");
        // Per-lesson state for this account: the first is done and the second stands at 38%,
        // matching a saved 30 s of an 80 s lesson (30 / 80 = 37.5%, rounded up).
        assertEquals(List.of("已学完", "38%"), texts(chapters, R.id.tv_type));

        choose(course, "刮痧力度控制");
        assertTrue(service.getBinder().isPlaying());
        assertEquals("刮痧力度控制", text(course, R.id.tv_desc));
        // 00:01:20 is the lesson's 80 s length, which StudyTestCase derives from the size of its
        // served WAV.
        assertEquals("00:01:20", text(course, R.id.progressTv));
        // Playback resumes at the saved 30 s, given here in milliseconds.
        assertEquals(30000, service.getBinder().getCurrentPosition());
        // the position is sent 15 s after the start: 44 s of 80
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        int bar = course.<SeekBar>findViewById(R.id.progressSb).getProgress();
        tap(course, R.id.linear_qianjin);
        // Forward jumps 20 s (20000 ms) from the seek bar's progress at the moment of the tap.
        assertEquals(bar + 20000, service.getBinder().getCurrentPosition());
        tap(course, R.id.linear_speed);
        // The speed choices appear in a popup window, not a dialog, so they are found through the
        // application's latest popup.
        tapText(shadowOf(course.getApplication()).getLatestPopupWindow().getContentView(), "1.5倍速");
        assertEquals("1.5", text(course, R.id.tv_speed));
        // iv_bofang toggles playback; while paused, forward is refused with a toast instead of
        // seeking.
        tap(course, R.id.iv_bofang);
        tap(course, R.id.linear_qianjin);
        assertEquals("音频处于暂停状态", ShadowToast.getTextOfLatestToast());

        choose(course, "面部经络走向");
        // Choosing another lesson switches the service to that lesson's own audio file.
        assertTrue(service.getBinder().getNetPath().endsWith("/media/course-6.wav"));
        // This lesson also has a video: the button shows the video area and the player is loaded
        // with the served MP4.
        tap(course, R.id.linear_look_video);
        assertTrue(course.findViewById(R.id.linear_video).isShown());
        CustomJzvd.MyJzvdStd video = course.findViewById(R.id.jz_video);
        assertTrue(video.jzDataSource.getCurrentUrl().toString().endsWith("/media/course-video.mp4"));
        course.finish();

        // Reopened, the second lesson shows 55%, from the 44 s reported during playback of its 80
        // s (44 / 80 = 55%).
        StudyDetailsActivity again = open(home, 2, "面部刮痧手法进阶");
        waitFor(() -> find(again.findViewById(R.id.recycler_view), "手法实操") != null);
        tapText(again.findViewById(R.id.recycler_view), "手法实操");
        assertEquals(List.of("已学完", "55%"), texts(again.findViewById(R.id.recycler_view), R.id.tv_type));
    }

    @Test
    public void aFreeCourseIsSubscribedAtOnceAPaidOneStaysUnpaid() {
        HomeActivity home = signIn("13800000001", "123456");
        StudyDetailsActivity free = open(home, 1, "顾客接待礼仪");
        waitFor(() -> free.findViewById(R.id.linear_lay_dingyue).isShown());
        // tv_mianfei marks the course as free, and no one has subscribed to it yet.
        assertTrue(free.findViewById(R.id.tv_mianfei).isShown());
        assertEquals("已经有0人订阅", text(free, R.id.tv_numbers));
        tap(free, R.id.tv_dingyue);
        waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the account is subscribed, the subscribe bar is hidden.
        waitFor(() -> !free.findViewById(R.id.linear_lay_dingyue).isShown());
        free.finish();

        StudyDetailsActivity paid = open(home, 2, "面部刮痧手法进阶");
        waitFor(() -> paid.findViewById(R.id.linear_lay_dingyue).isShown());
        assertEquals("199.00元", text(paid, R.id.tv_price));
        // The paid course already has one subscriber: the second account, whose list in
        // myCoursesListsWhatISubscribed holds it.
        assertEquals("已经有1人订阅", text(paid, R.id.tv_numbers));
        tap(paid, R.id.tv_dingyue);
        // Subscribing to a paid course opens a payment sheet as a dialog; its decor view is
        // searched for the choices.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("微信支付", "支付宝"), texts(sheet, R.id.tv_name));
        tapText(sheet, "支付宝");
        tapText(sheet, "立即购买");
        // The second payment choice is refused outright, and the sheet stays open for another
        // choice.
        waitFor(() -> "支付宝支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        tapText(sheet, "微信支付");
        tapText(sheet, "立即购买");
        // the order is made; with no WeChat on the device nothing is paid
        waitFor(() -> "订单已生成，请完成支付".equals(ShadowToast.getTextOfLatestToast()));
        paid.finish();
        // Reopening shows the subscribe bar again, so creating the unpaid order did not subscribe
        // the account.
        StudyDetailsActivity still = open(home, 2, "面部刮痧手法进阶");
        waitFor(() -> still.findViewById(R.id.linear_lay_dingyue).isShown());

        tab(home, R.id.bottom_bar_5_btn).findViewById(R.id.linear_class).performClick();
        UserClassActivity mine = next(home, UserClassActivity.class);
        // My courses holds only the free course subscribed above.
        waitFor(() -> texts(mine.findViewById(R.id.recycler_view), R.id.tv_name).equals(List.of("顾客接待礼仪")));
    }

    @Test
    public void myCoursesListsWhatISubscribed() {
        HomeActivity home = signIn("13800000002", "654321");
        tab(home, R.id.bottom_bar_5_btn).findViewById(R.id.linear_class).performClick();
        UserClassActivity mine = next(home, UserClassActivity.class);
        View list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_name).size() == 2);
        assertEquals(List.of("皮肤类型与基础护理", "面部刮痧手法进阶"), texts(list, R.id.tv_name));
        // The lesson totals match the course lists: three lessons in the basic course, two in the
        // middle one.
        assertEquals(List.of("共3课", "共2课"), texts(list, R.id.tv_course_num));
        // The play counts agree with the one shown on the middle-level list.
        assertEquals(List.of("1次播放", "2次播放"), texts(list, R.id.tv_play_num));
    }

    @Test
    public void onlyTheFreeLessonPlaysBeforeSubscribing() {
        HomeActivity home = signIn("13800000001", "123456");
        // This account has not subscribed to the paid course, so only the lesson it opens on can
        // play.
        StudyDetailsActivity course = open(home, 2, "面部刮痧手法进阶");
        View chapters = course.findViewById(R.id.recycler_view);
        waitFor(() -> find(chapters, "手法实操") != null);
        // Play starts the lesson the course opened on.
        tap(course, R.id.iv_bofang);
        assertTrue(service.getBinder().isPlaying());
        tapText(chapters, "手法实操");
        tapText(chapters, "刮痧力度控制");
        // A locked lesson is refused with a toast, and tv_desc still names the lesson already
        // playing.
        assertEquals("请先订购", ShadowToast.getTextOfLatestToast());
        assertEquals("面部经络走向", text(course, R.id.tv_desc));
        // A second tap on play pauses the lesson that kept playing.
        tap(course, R.id.iv_bofang);
        assertFalse(service.getBinder().isPlaying());
    }

    @Test
    public void aLessonWithVideoPlaysItsAudioFromWhereItWasLeft() {
        // Set before sign-in, so the first stored play record holds 20 when the course loads;
        // resuming at 20000 ms shows the value is read as seconds.
        stored("playRecords").get(0).put("playDuration", 20);
        HomeActivity home = signIn("13800000002", "654321");
        StudyDetailsActivity course = open(home, 2, "面部刮痧手法进阶");
        View chapters = course.findViewById(R.id.recycler_view);
        waitFor(() -> find(chapters, "手法实操") != null);
        tapText(chapters, "手法实操");
        // Another lesson is chosen first, so the return to this one, which has a video, loads its
        // audio from the saved position.
        choose(course, "刮痧力度控制");
        choose(course, "面部经络走向");
        assertTrue(service.getBinder().isPlaying());
        assertEquals(20000, service.getBinder().getCurrentPosition());
    }

    @Test
    public void aLessonThatFailsToLoadEndsTheWait() {
        HomeActivity home = signIn("13800000002", "654321");
        StudyDetailsActivity course = open(home, 2, "面部刮痧手法进阶");
        View chapters = course.findViewById(R.id.recycler_view);
        waitFor(() -> find(chapters, "手法实操") != null);
        tapText(chapters, "手法实操");
        // the lesson is taken off the server after its chapter was shown
        stored("courses").removeIf(c -> c.getIntValue("courseId") == 7);
        // choose still returns, since the failed load closes the loading dialog, and a toast gives
        // the reason.
        choose(course, "刮痧力度控制");
        assertTrue(ShadowToast.showedToast("该课程不存在"));
    }

    @Test
    public void aReloadAfterSubscribingKeepsTheChosenLessonOpen() throws ReflectiveOperationException {
        // The record of course 3 is changed before sign-in, so the course list and detail screen
        // load it with ifFree set to 1.
        stored("courses").stream().filter(c -> c.getIntValue("courseId") == 3).findFirst().get().put("ifFree", 1);
        HomeActivity home = signIn("13800000001", "123456");
        StudyDetailsActivity course = open(home, 1, "皮肤类型与基础护理");
        View chapters = course.findViewById(R.id.recycler_view);
        waitFor(() -> find(chapters, "第二章 日常护理") != null);
        // The chosen lesson sits in the second chapter, which must be opened first.
        tapText(chapters, "第二章 日常护理");
        choose(course, "清洁与补水");
        tap(course, R.id.tv_dingyue);
        waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // Subscribing reloads the course; once the reload settles, the chosen lesson's row must
        // still be shown, so its chapter stays open.
        finishRequests();
        assertTrue(find(chapters, "清洁与补水") != null);
    }
}
