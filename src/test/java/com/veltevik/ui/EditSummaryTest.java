/*
 * Exercises the daily summary form through its validation toasts, its submission and the day's
 * list screen. open starts the form by intent with the day and an optional saved summary.
 * pickDuration drives the time picker dialog. Each test submits once every check passes, then
 * builds ZhongJIeListActivity to read back what was stored. In both tests the duration check is
 * the first one to fail, even when a saved summary already fills the other fields.
 */
package com.veltevik.ui;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.home.SubmitPersonnelSummarizeBean;
import com.veltevik.ui.home.ZhongJIeListActivity;
import com.veltevik.ui.user.RegisterTest;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A day's summary on the separate form, started by intent with the day (and the summary to edit). */
public class EditSummaryTest extends AppTestCase {

    /**
     * A null saved bean leaves the form empty. A given bean prefills it, as the second test shows
     * by the summary text appearing in et.
     */
    private static EditZhongJieActivity open(String day, SubmitPersonnelSummarizeBean saved) {
        Intent intent = new Intent().putExtra("dayTime", day).putExtra("submitPersonnelSummarizeBean", saved);
        return Robolectric.buildActivity(EditZhongJieActivity.class, intent).setup().get();
    }

    /**
     * Opens the picker from linear_time, sets the hours and minutes and presses OK. idle lets the
     * form update tv_time, so 6 and 30 produce the label 6小时30分钟.
     */
    private static void pickDuration(EditZhongJieActivity form, int hours, int minutes) {
        tap(form, R.id.linear_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hours, minutes);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void summaryIsSubmittedAndShownForTheDay() {
        signIn("13800000001", "123456");
        String today = LocalDate.now().toString();
        // Passing null makes this a new summary for today, so the date label shows the ISO date
        // string from LocalDate.
        EditZhongJieActivity form = open(today, null);
        assertEquals(today, text(form, R.id.tv_date));
        tap(form, R.id.linear_add);
        assertEquals("请选择有效操作时长", ShadowToast.getTextOfLatestToast());
        pickDuration(form, 6, 30);
        assertEquals("6小时30分钟", text(form, R.id.tv_time));
        // After tv_three1 is chosen, an explanation in etThree becomes required, and the next
        // submit reports that it is missing.
        tap(form, R.id.tv_three1);
        tap(form, R.id.linear_add);
        assertEquals("请输入问题解决说明", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etThree)).setText("顾客改约，已重新安排");
        tap(form, R.id.tv_four3);
        ((EditText) form.findViewById(R.id.et)).setText("做了三位顾客的护理。");
        tap(form, R.id.linear_add);
        waitFor(form::isFinishing);

        // A fresh list screen fetches the stored summary, so waitFor polls until the text appears.
        // tv_three then reads 好 for the choices made above.
        ZhongJIeListActivity day = Robolectric.buildActivity(ZhongJIeListActivity.class).setup().get();
        waitFor(() -> text(day, R.id.tv_five).equals("做了三位顾客的护理。"));
        assertEquals("好", text(day, R.id.tv_three));
    }

    @Test
    public void savedSummaryFillsTheFormAndStillNeedsADuration() {
        // Uses RegisterTest's sign-in path with the second account.
        RegisterTest.signInAgain("13800000002", "654321");
        SubmitPersonnelSummarizeBean saved = new SubmitPersonnelSummarizeBean();
        saved.setSummary("上午为何美玲做补水护理，下午整理顾客档案。");
        saved.setOperationStatus(0);
        saved.setQuestionStatus(0);
        saved.setWorkStatus(1);
        EditZhongJieActivity form = open(LocalDate.now().toString(), saved);
        // The saved bean carries no duration, so tv_time shows the no-data text and the duration
        // check still fails on submit.
        assertEquals("暂无数据", text(form, R.id.tv_time));
        assertEquals("上午为何美玲做补水护理，下午整理顾客档案。", text(form, R.id.et));
        tap(form, R.id.linear_add);
        assertEquals("请选择有效操作时长", ShadowToast.getTextOfLatestToast());
        pickDuration(form, 7, 5);
        // With a duration set, the next missing answer is the reason for non-standard operation.
        // Tapping tv_one1 clears that requirement before the final submit.
        tap(form, R.id.linear_add);
        assertEquals("请输入为什么没有标准化操作", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.tv_one1);
        ((EditText) form.findViewById(R.id.et)).setText("上午补水护理，下午整理档案并回访两位顾客。");
        tap(form, R.id.linear_add);
        waitFor(form::isFinishing);

        ZhongJIeListActivity day = Robolectric.buildActivity(ZhongJIeListActivity.class).setup().get();
        waitFor(() -> text(day, R.id.tv_five).equals("上午补水护理，下午整理档案并回访两位顾客。"));
        // These saved choices show as 一般, where the first test's choices showed 好.
        assertEquals("一般", text(day, R.id.tv_three));
    }
}
