/*
 * Checks the task tab: the month's points figure, and submitting and withdrawing a completion
 * through the sheet a row's submit button opens. It also covers attaching a photo through the
 * album picker and crop screen, a task's review records, and how rows and the title bar show after
 * reuse or a restart. Each test signs in, reaches a sub-page through StudyTestCase's subPage (0
 * daily, 1 monthly, 2 limited-time, as used here), finds a task's row with task and acts on it.
 * The latest dialog is taken as the open sheet, so sheet must be read right after the tap that
 * opened it. Some tests edit stored records before sign-in to set up the reviewer's decisions.
 */
package com.veltevik.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.study.StudyTestCase;
import com.veltevik.ui.user.StartActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Task tab: this month's points, completions submitted (with a photo) and withdrawn, a task's records. */
public class TaskTest extends StudyTestCase {

    /**
     * The points figure sits in the tab's header, outside the sub-pages.
     */
    private static String points(View tasks) {
        return ((TextView) tasks.findViewById(R.id.tv_jifen)).getText().toString();
    }

    /** The row of a task on a sub-tab, once the list shows it. */
    private static View task(View page, String task) {
        waitFor(() -> find(page, task) != null);
        // Walks up from the title to the ancestor with id linear_shape, the task's row; a title
        // with no such ancestor ends in a cast failure once the walk leaves the view tree.
        View v = find(page, task);
        while (v.getId() != R.id.linear_shape) v = (View) v.getParent();
        return v;
    }

    /** The completion sheet that 提交 opened. */
    private static View sheet() {
        // Taken from the latest dialog, so it is the sheet only while no other dialog has opened
        // since.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Fills the description and the count, then confirms with the sheet's 确定 button.
     */
    private static void fill(View sheet, String content, String count) {
        ((EditText) sheet.findViewById(R.id.et)).setText(content);
        ((EditText) sheet.findViewById(R.id.et_num)).setText(count);
        tapText(sheet, "确定");
    }

    @Test
    public void pointsOfTheMonthComeFromTheCompletions() {
        HomeActivity wang = signIn("13800000001", "123456");
        // The figure is waited for rather than asserted at once, since it appears only after the
        // tab has loaded.
        View tasks = tab(wang, R.id.bottom_bar_4_btn);
        // daily 10 approved + monthly 50 waiting; the rejected limited-time one earns nothing
        waitFor(() -> points(tasks).equals("60"));
    }

    @Test
    public void aCompletionIsSubmittedAndWithdrawn() {
        HomeActivity home = signIn("13800000001", "123456");
        View tasks = tab(home, R.id.bottom_bar_4_btn);
        View daily = subPage(home, R.id.bottom_bar_4_btn, 0);
        View row = task(daily, "每日分享一个护理案例");
        tapText(row, "提交");
        // An empty description is refused with a toast and the sheet stays, so sheet() still finds
        // it for the next fill.
        fill(sheet(), "", "1");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        fill(sheet(), "分享了补水护理前后的对比", "1");
        // Once sent, the row shows the waiting status and progress 1/1.
        waitFor(() -> find(task(daily, "每日分享一个护理案例"), "审核中") != null);
        assertEquals("1/1", ((TextView) task(daily, "每日分享一个护理案例").findViewById(R.id.tv_progress)).getText().toString());
        // The waiting completion counts at once: 60 + 5 = 65.
        waitFor(() -> points(tasks).equals("65"));

        // Withdrawing asks for confirmation in a MaterialDialog, whose positive button confirms.
        tapText(task(daily, "每日分享一个护理案例"), "撤销");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> find(task(daily, "每日分享一个护理案例"), "提交") != null);
        // Withdrawn, the row offers submit again and the points fall back to 60.
        waitFor(() -> points(tasks).equals("60"));
    }

    @Test
    public void aCompletionCarriesItsPhoto() throws IOException {
        // Storage and camera permissions are granted first, so choosing the sheet's image can go
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = signIn("13800000001", "123456");
        View monthly = subPage(home, R.id.bottom_bar_4_btn, 1);
        tapText(task(monthly, "本月新增3位会员"), "提交");
        View sheet = sheet();
        // Tapping the sheet's image opens a chooser dialog; its album choice starts the system
        // picker for a result.
        sheet.findViewById(R.id.imageView).performClick();
        idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // the system picker returns a photo, then the crop screen its square
        ShadowActivity host = shadowOf(home);
        File photo = picture(home.getCacheDir(), "member.png");
        // The picker's request is answered with the file URI of an 8 by 8 PNG written to the cache
        // folder.
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // That answer starts the crop screen, whose request names the output URI it expects back.
        Intent crop = host.getNextStartedActivityForResult().intent;
        Uri square = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No crop screen runs, so a picture is written where the crop would have put its output
        // before the result is delivered.
        picture(new File(square.getPath()).getParentFile(), new File(square.getPath()).getName());
        host.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, square));
        idle();
        fill(sheet, "新增会员张女士、李女士、王女士", "3");
        waitFor(() -> find(task(monthly, "本月新增3位会员"), "审核中") != null);

        // Tapping the row itself opens the task's records.
        task(monthly, "本月新增3位会员").performClick();
        TaskDetailsActivity records = next(home, TaskDetailsActivity.class);
        View list = records.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_remark).equals(List.of("新增会员张女士、李女士、王女士")));
        waitFor(() -> list.findViewById(R.id.simpleDraweeView) != null);
        // the photo went to the object store before the record was sent
        String stored = System.getProperty("veltevik.server") + "/demo-public/ymgd/mission/" + new File(square.getPath()).getName();
        // The uploaded file keeps the cropped file's name under the mission folder; reading bytes
        // back shows the upload happened.
        try (InputStream in = new URL(stored).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void aRowOnceShowingAnApprovedTaskShowsAnOpenOneAsOpen() {
        // the reviewer has also approved this month's and the limited-time completions
        stored("missionRecords").forEach(x -> x.put("approveStatus", 2));
        // The records were changed before sign-in, so each list loads these completions as
        // approved.
        HomeActivity home = signIn("13800000001", "123456");
        // One approved title per sub-page, in page order 0, 1, 2.
        String[] approved = {"每日跟进5位顾客", "本月完成20次护理服务", "焕肤护理活动邀约10位顾客"};
        for (int i = 0; i < 3; i++) {
            View page = subPage(home, R.id.bottom_bar_4_btn, i);
            task(page, approved[i]);
            RecyclerView list = page.findViewById(R.id.recycler_view);
            // the list reuses the approved task's row (the first) for the open one (the second)
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            // The name color before any binding is the one an open task's row should show.
            int own = row.itemView.<TextView>findViewById(R.id.tvName).getCurrentTextColor();
            list.getAdapter().bindViewHolder(row, 0);
            list.getAdapter().bindViewHolder(row, 1);
            // The task title is the failure message, naming the page whose row went wrong.
            assertEquals(approved[i], View.VISIBLE, row.itemView.findViewById(R.id.linear_progress).getVisibility());
            assertEquals(approved[i], own, row.itemView.<TextView>findViewById(R.id.tvName).getCurrentTextColor());
        }
    }

    @Test
    public void aNewHomeScreenOpensItsTasksOnTheFirstTitle() {
        // The tasks tab is left on its third title before the restart.
        subPage(signIn("13800000001", "123456"), R.id.bottom_bar_4_btn, 2);
        // the app started again goes straight to a new home screen
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View titles = tab(next(start, HomeActivity.class), R.id.bottom_bar_4_btn).findViewById(R.id.magic_indicator);
        // On the new home screen the first title is bold and the third is not, so the earlier
        // selection was not carried over.
        assertEquals(Typeface.DEFAULT_BOLD, find(titles, "日常任务").getTypeface());
        assertNotEquals(Typeface.DEFAULT_BOLD, find(titles, "限时任务").getTypeface());
    }

    /**
     * Writes an 8 by 8 ARGB PNG at full quality into dir, creating the folders first, and returns
     * the file.
     */
    private static File picture(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void aTasksRecordsShowTheirReview() {
        HomeActivity home = signIn("13800000001", "123456");
        View limited = subPage(home, R.id.bottom_bar_4_btn, 2);
        // The rejected completion's review remark is shown in the row.
        assertEquals("请补充邀约截图", ((TextView) task(limited, "焕肤护理活动邀约10位顾客").findViewById(R.id.tv_remark)).getText().toString());
        // A rejected completion offers resubmission in place of submit.
        tapText(task(limited, "焕肤护理活动邀约10位顾客"), "重新提交");
        fill(sheet(), "已邀约10位顾客，截图已补充", "10");
        waitFor(() -> find(task(limited, "焕肤护理活动邀约10位顾客"), "审核中") != null);
        task(limited, "焕肤护理活动邀约10位顾客").performClick();
        TaskDetailsActivity records = next(home, TaskDetailsActivity.class);
        View list = records.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_result).size() == 2);
        // Records are listed newest first: the new one waiting with count 10, then the rejected
        // one with count 6, both by the signed-in account.
        assertEquals(List.of("待审核", "驳回"), texts(list, R.id.tv_result));
        assertEquals(List.of("10", "6"), texts(list, R.id.tv_number));
        assertEquals(List.of("王丽", "王丽"), texts(list, R.id.tv_name));
    }

    @Test
    public void aLimitedTaskPastItsDatesTakesNoCompletion() {
        HomeActivity home = signIn("13800000001", "123456");
        View limited = subPage(home, R.id.bottom_bar_4_btn, 2);
        // This task's dates have passed, yet submit still opens the sheet; the refusal comes only
        // after confirming.
        tapText(task(limited, "周年庆转介绍5位顾客"), "提交");
        fill(sheet(), "转介绍了5位顾客", "5");
        waitFor(() -> "不在任务时间内".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row still offers submit.
        assertTrue(find(task(limited, "周年庆转介绍5位顾客"), "提交") != null);
    }
}
