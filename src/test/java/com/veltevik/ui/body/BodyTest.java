/*
 * Walks a member's body-condition records. The records are opened from the analysis tab, added and
 * edited through AddBodyActivity, and kept in history, where an older form can be opened and
 * deleted; the current form can also be deleted. The helpers address nested RecyclerViews by
 * position: section, then group, then option, then an optional inner option. The tests therefore
 * depend on the order in which the form lists them. Each screen reached by a tap is taken with
 * next from the screen that launched it.
 */
package com.veltevik.ui.body;

import static com.veltevik.ui.customer.MemberDetailTest.openMember;
import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.customer.CustomerActivityDetails;
import com.veltevik.ui.customer.FragmentFenXi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member's body-condition form (analysis tab → 身体情况): add, edit, history, delete. */
public class BodyTest extends AppTestCase {

    private static BodyActivity openBody(String name) {
        CustomerActivityDetails detail = openMember(name);
        tap(detail, R.id.tv_five);
        // The body entry lives in the FragmentFenXi page, which exists only after tv_five is
        // tapped. findFirst().get() fails the test if no such fragment is attached.
        detail.getSupportFragmentManager().getFragments().stream().filter(FragmentFenXi.class::isInstance).findFirst().get()
                .getView().findViewById(R.id.linear_body).performClick();
        return next(detail, BodyActivity.class);
    }

    /** The check box of an option: section, group, option (and, when given, the option inside it). */
    private static void check(AddBodyActivity form, int section, int group, int option, int... inner) {
        // Each level is a RecyclerView inside a row of the level above. row scrolls to each row
        // and waits for it before the lookup goes one level deeper.
        View groupRow = row(row(form.findViewById(R.id.recyclerview), section).findViewById(R.id.recyclerview), group);
        View optionRow = row(groupRow.findViewById(R.id.recyclerview), option);
        if (inner.length == 0) {
            optionRow.findViewById(R.id.iv_check).performClick();
        } else {
            // Only the first inner index is used. Inner choices sit in recyclerview_leaf and are
            // marked by iv_check_two instead of iv_check.
            row(optionRow.findViewById(R.id.recyclerview_leaf), inner[0]).findViewById(R.id.iv_check_two).performClick();
        }
    }

    private static String shown(RecyclerView sections, int section, int line) {
        return text(row(sections, section).findViewById(R.id.recyclerview), line, R.id.tv_desc);
    }

    /**
     * Presses the positive button of the latest MaterialDialog, which here is the delete
     * confirmation, then idles so the delete and the screen update run.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void formIsAddedEditedKeptInHistoryAndDeleted() {
        BodyActivity body = openBody("陈静");
        // A member without a form shows linear_empty. After saving, linear_data takes its place.
        waitFor(() -> body.findViewById(R.id.linear_empty).isShown());
        tap(body, R.id.tv_add);
        AddBodyActivity add = next(body, AddBodyActivity.class);
        assertEquals("皮肤状况", text(add.findViewById(R.id.recyclerview), 0, R.id.tv_title));
        // Submitting with nothing checked is refused with a toast, and the form stays open.
        tap(add, R.id.tv_add);
        waitFor(() -> "请至少填写一项身体情况".equals(ShadowToast.getTextOfLatestToast()));
        check(add, 0, 0, 1);
        check(add, 0, 1, 2);
        // The same group and option, with inner index 1, picks one choice inside option 2. That
        // choice is displayed as 色斑（晒斑）.
        check(add, 0, 1, 2, 1);
        ((EditText) row(add.findViewById(R.id.recyclerview), 2).findViewById(R.id.et)).setText("无");
        // Row 2 of the form is a free-text section. The text typed there is what section 1 shows
        // after saving.
        tap(add, R.id.tv_add);
        waitFor(add::isFinishing);
        RecyclerView sections = body.findViewById(R.id.recyclerview);
        waitFor(() -> body.findViewById(R.id.linear_data).isShown());
        assertEquals("肤质：油性", shown(sections, 0, 0));
        assertEquals("皮肤问题：色斑（晒斑）", shown(sections, 0, 1));
        assertEquals("过敏史", text(sections, 1, R.id.tv_title));
        assertEquals("无", shown(sections, 1, 0));

        tap(body, R.id.tv_edit);
        AddBodyActivity edit = next(body, AddBodyActivity.class);
        check(edit, 1, 0, 2);
        tap(edit, R.id.tv_add);
        waitFor(edit::isFinishing);
        // Saving the edit reloads the sections, so the title of section 1 is polled until it
        // changes. The skin answers from the add survive in section 0.
        waitFor(() -> text(sections, 1, R.id.tv_title).equals("身体状况"));
        assertEquals("睡眠：较差", shown(sections, 1, 0));
        assertEquals("肤质：油性", shown(sections, 0, 0));

        // The edit leaves the earlier form in history at row 1. Deleting it from its detail screen
        // leaves one saved form.
        tap(body, R.id.linear_history);
        HistoryBodyActivity history = next(body, HistoryBodyActivity.class);
        RecyclerView saved = history.findViewById(R.id.recyclerview);
        assertEquals("身体情况表", text(saved, 1, R.id.tv_name2));
        row(saved, 1).findViewById(R.id.linear).performClick();
        HistoryBodyDetailsActivity older = next(history, HistoryBodyDetailsActivity.class);
        RecyclerView olderSections = older.findViewById(R.id.recyclerview);
        waitFor(() -> older.findViewById(R.id.linear_data).isShown());
        assertEquals("过敏史", text(olderSections, 1, R.id.tv_title));
        tap(older, R.id.tv_delete);
        waitFor(older::isFinishing);
        waitFor(() -> saved.getAdapter().getItemCount() == 1);
    }

    @Test
    public void deletingTheCurrentFormLeavesNone() {
        // This member already has a form, so the test deletes it without adding one first.
        BodyActivity body = openBody("张晓燕");
        RecyclerView sections = body.findViewById(R.id.recyclerview);
        waitFor(() -> body.findViewById(R.id.linear_data).isShown());
        assertEquals("皮肤问题：敏感", shown(sections, 0, 1));
        tap(body, R.id.tv_delete);
        confirm();
        waitFor(() -> body.findViewById(R.id.linear_empty).isShown());
        // With no current form, the edit tap only raises a toast, and no activity is started.
        tap(body, R.id.tv_edit);
        assertEquals("内容为空,请先添加身体情况", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(body).getNextStartedActivity());
    }
}
