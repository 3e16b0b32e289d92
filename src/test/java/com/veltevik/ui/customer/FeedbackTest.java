/*
 * Tests diagnosis feedback questionnaires, finding views by the text they show rather than by id.
 * Drafts are saved, reopened, finished or deleted through the add form's dialog, and finished
 * forms are read back through the customer's feedback list and the detail screens. find walks the
 * view tree and shown waits for a text to appear. pick and assertChecked go from an option's text
 * to its parent row to reach the tap target or the mark. host puts a fragment into a plain
 * FragmentActivity so list pages can be tested on their own.
 */
package com.veltevik.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Diagnosis feedback forms: filling one in as a draft, finishing it, and reading the customer's forms. */
public class FeedbackTest extends AppTestCase {

    /** The view showing text under root, or null. */
    public static View find(View root, String text) {
        // The search is depth-first in child order, so the first matching TextView in that order
        // is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View shown(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitFor(() -> find(root, text) != null);
        // find runs again after the wait because waitFor returns no value.
        return find(root, text);
    }

    /** Taps an option: its row holds the mark and the text. */
    private static void pick(Activity screen, String option) {
        ((View) shown(screen, option).getParent()).performClick();
        // The text view's parent row is the clickable target, and idle lets the selection redraw.
        idle();
    }

    /** Scrolls the form to its last row, the input question. */
    private static void scrollDown(Activity form) {
        RecyclerView rows = form.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter() != null);
        // RecyclerView binds only rows near the screen, and find sees only bound views. Scrolling
        // to the last position first lets shown reach the input question.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
    }

    private static void answerInput(Activity form, String answer) {
        scrollDown(form);
        shown(form, "其他诉求");
        View input = form.getWindow().getDecorView().findViewById(R.id.tv_input_content);
        // Tapping the input question opens InPutActivity, titled with that question.
        input.performClick();
        InPutActivity page = next(form, InPutActivity.class);
        assertEquals("其他诉求", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) ((ViewGroup) page.findViewById(R.id.edittext)).getChildAt(0)).setText(answer);
        // The edittext id names a container whose first child is the actual EditText. Saving a
        // non-empty answer closes the input page at once and passes the text back to the form.
        tap(page, R.id.linear_add);
        assertTrue(page.isFinishing());
    }

    private static void dialogButton(DialogAction which) {
        // Waits until the latest dialog is a showing MaterialDialog, so the button press never
        // goes to an earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
        idle();
    }

    static AddFeedbackActivity openForm(String customerId) {
        // shopId and personnelId are fixed at 1. Only the customer id varies, and the two draft
        // tests use different customers, so their drafts do not meet.
        Intent intent = new Intent().putExtra("customerId", customerId).putExtra("shopId", "1").putExtra("personnelId", "1");
        return Robolectric.buildActivity(AddFeedbackActivity.class, intent).setup().get();
    }

    public static FragmentActivity host(androidx.fragment.app.Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void draftIsFinishedAndListedWithTheCustomersForms() {
        signIn("13800000001", "123456");
        AddFeedbackActivity form = openForm("3");
        shown(form, "油性");
        // Submitting a form with no answers is refused with a toast.
        tap(form, R.id.btn);
        assertEquals("请填写相关题目", ShadowToast.getTextOfLatestToast());
        // Tapping 干性 and then 油性 leaves 油性 checked and 干性 unchecked, as the details later show, so
        // these options act as a single choice.
        pick(form, "干性");
        pick(form, "油性");
        pick(form, "痘痘");
        answerInput(form, "想改善毛孔");
        scrollDown(form);
        shown(form, "想改善毛孔");
        // The dialog's positive button saves a draft and closes the form.
        tap(form, R.id.linear_add);
        dialogButton(DialogAction.POSITIVE);
        waitFor(() -> "草稿已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        AddFeedbackActivity again = openForm("3");
        // With a draft stored, the same positive button now leads to EditFeedBackActivity with the
        // saved answers.
        tap(again, R.id.linear_add);
        dialogButton(DialogAction.POSITIVE);
        EditFeedBackActivity edit = next(again, EditFeedBackActivity.class);
        pick(edit, "细纹");
        scrollDown(edit);
        shown(edit, "想改善毛孔");
        tap(edit, R.id.btn);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The customer's feedback list, hosted alone, shows the finished form by its title.
        FragmentActivity host = host(FragmentZhenDuanKui.newInstance("3", "1"));
        shown(host, "顾客诊断反馈表").performClick();
        ZhengDuanDetailsActivity details = next(host, ZhengDuanDetailsActivity.class);
        assertEquals("顾客诊断反馈表", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertChecked(details, "油性", true);
        assertChecked(details, "干性", false);
        assertChecked(details, "痘痘", true);
        assertChecked(details, "细纹", true);
        scrollDown(details);
        shown(details, "想改善毛孔");
    }

    /** In a form's details a checked option's mark has the checked shape. */
    private static void assertChecked(Activity details, String option, boolean checked) {
        View mark = ((ViewGroup) shown(details, option).getParent()).findViewById(R.id.iv_select);
        assertNotNull(mark.getBackground());
        // Checked marks come from shape5 and unchecked marks from shape4. Robolectric records
        // which resource a drawable was created from, so the two can be compared.
        assertEquals(checked ? R.drawable.shape5 : R.drawable.shape4, shadowOf(mark.getBackground()).getCreatedFromResId());
    }

    @Test
    public void draftCanBeDeletedAndEmptyInputIsRefused() {
        signIn("13800000001", "123456");
        AddFeedbackActivity form = openForm("4");
        pick(form, "混合性");
        scrollDown(form);
        shown(form, "其他诉求");
        form.getWindow().getDecorView().findViewById(R.id.tv_input_content).performClick();
        InPutActivity page = next(form, InPutActivity.class);
        // Saving an empty input is refused with a toast, and the page stays open.
        tap(page, R.id.linear_add);
        assertEquals("请输入内容...", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.linear_add);
        dialogButton(DialogAction.POSITIVE);
        waitFor(() -> "草稿已保存".equals(ShadowToast.getTextOfLatestToast()));

        AddFeedbackActivity again = openForm("4");
        tap(again, R.id.linear_add);
        // The negative button deletes the draft. Afterwards the add button again offers to save a
        // new draft.
        dialogButton(DialogAction.NEGATIVE);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(again, R.id.linear_add);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "确定将反馈表存为草稿吗?".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
    }

    @Test
    public void formDetailsShowTheAnswers() {
        signIn("13800000001", "123456");
        // Questionnaire id 1 is opened straight into the details screen, without the list.
        Intent intent = new Intent().putExtra("customerQuestionnaireId", "1");
        FanKuaiDetailsActivity details = Robolectric.buildActivity(FanKuaiDetailsActivity.class, intent).setup().get();
        assertChecked(details, "干性", true);
        assertChecked(details, "色斑", true);
        assertChecked(details, "痘痘", false);
        scrollDown(details);
        shown(details, "希望淡化色斑");
    }
}
