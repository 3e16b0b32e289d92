/*
 * Drives TiYanKeFragment inside the host that FeedbackTest.host builds after signing in, and
 * checks its customer list through the count label tv1, the search box, two filter dialogs and the
 * follow-up menu. Lists load and dialogs appear after the action that starts them, so every check
 * waits on a condition, and shownDialog and count wrap those waits. The first test ends in a
 * separately built CustomerTipsActivity, which must list the reminder saved through the fragment.
 */
package com.veltevik.ui.tiyanke;

import static com.veltevik.ui.customer.FeedbackTest.find;
import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.customer.CustomerTipsActivity;
import com.veltevik.ui.customer.FeedbackTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The earlier trial-customer list, a fragment hosted in a plain activity: search, source filter and a reminder. */
public class TrialFragmentTest extends AppTestCase {

    /** The dialog shown that holds the view. */
    private static Dialog shownDialog(int id) {
        // All three conditions are needed: a dialog from an earlier step may still be the latest
        // one, so the wait holds until a showing dialog that contains this view is on top.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void count(Activity host, String expected) {
        TextView count = host.findViewById(R.id.tv1);
        // The TextView is looked up once and its text is read again on each check, so the wait
        // ends once the loaded list updates the label, e.g. to 客户3人 for three customers.
        waitFor(() -> expected.equals(count.getText().toString()));
    }

    private static int rowOf(RecyclerView list, String name) {
        // Scans rows from 0 upward and returns the first index whose tv_name text equals name, so
        // the test does not depend on the list's order.
        for (int i = 0; ; i++) {
            if (text(list, i, R.id.tv_name).equals(name)) return i;
        }
    }

    @Test
    public void trialMembersAreSearchedFilteredAndReminded() {
        signIn("13800000001", "123456");
        Activity host = FeedbackTest.host(new TiYanKeFragment());
        count(host, "客户3人");

        ((EditText) host.findViewById(R.id.et_search)).setText("吴");
        // Advancing the main looper by 800 ms lets work scheduled after the text change run before
        // the count is checked.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        count(host, "客户1人");
        ((EditText) host.findViewById(R.id.et_search)).setText("");
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        count(host, "客户3人");

        tap(host, R.id.tv3);
        Dialog sources = shownDialog(R.id.linear_ok);
        sources.findViewById(R.id.linear_ok).performClick();
        assertEquals("请选择会员来源类型", ShadowToast.getTextOfLatestToast());
        // Row 1 shows the source label with its member count; confirming before any choice is
        // refused with a toast, while picking this row narrows the list to one customer and tv3
        // then shows the label without the count.
        assertEquals("线上推广(1人)", text(sources.findViewById(R.id.recycler), 1, R.id.tv));
        row(sources.findViewById(R.id.recycler), 1).findViewById(R.id.tv).performClick();
        sources.findViewById(R.id.linear_ok).performClick();
        count(host, "客户1人");
        assertEquals("线上推广", ((TextView) host.findViewById(R.id.tv3)).getText().toString());
        tap(host, R.id.tv4);
        count(host, "客户3人");

        RecyclerView list = host.findViewById(R.id.recycler_view);
        // The follow-up icon on that customer's row opens a MaterialDialog menu whose first item
        // opens the reminder dialog, where an empty remark is refused before the text is saved.
        row(list, rowOf(list, "吴雪")).findViewById(R.id.iv_genjin).performClick();
        idle();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        row(menu.getRecyclerView(), 0).performClick();
        idle();
        Dialog tip = shownDialog(R.id.tv_ok);
        tip.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入提醒", ShadowToast.getTextOfLatestToast());
        ((EditText) tip.findViewById(R.id.et_tips_remark)).setText("约体验第二次");
        tip.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        Intent intent = new Intent().putExtra("customerId", "7").putExtra("customerName", "吴雪");
        // The activity is built with customerId and customerName extras, and the saved remark must
        // appear somewhere in its window.
        CustomerTipsActivity tips = Robolectric.buildActivity(CustomerTipsActivity.class, intent).setup().get();
        View root = tips.getWindow().getDecorView();
        waitFor(() -> find(root, "约体验第二次") != null);
    }

    @Test
    public void anExperienceCountFiltersTheList() {
        signIn("13800000001", "123456");
        Activity host = FeedbackTest.host(new TiYanKeFragment());
        count(host, "客户3人");
        tap(host, R.id.tv2);
        Dialog counts = shownDialog(R.id.linear_ok);
        // Row 1 of the experience-count dialog is chosen; tv2 then reads 体验1次 and a single
        // customer remains at row 0.
        row(counts.findViewById(R.id.recycler), 1).findViewById(R.id.tv).performClick();
        counts.findViewById(R.id.linear_ok).performClick();
        assertEquals("体验1次", ((TextView) host.findViewById(R.id.tv2)).getText().toString());
        count(host, "客户1人");
        assertEquals("吴雪", text(host.findViewById(R.id.recycler_view), 0, R.id.tv_name));
    }
}
