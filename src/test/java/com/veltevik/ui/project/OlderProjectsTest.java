/*
 * Tests the project screens: ProjectFragment's pager of an all page and per-category pages, a
 * project's detail with deletion, the catalogue screen that adds projects, and the search screen.
 * The helpers read project names from a list's adapter, wait for a pager page's view, and read
 * staff member 1's commodity ids from the stored "staffProjects". After each change the tests
 * check those ids and then wait for every affected page to show the change.
 */
package com.veltevik.ui.project;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.veltevik.logic.project.model.ProjectBean;
import com.veltevik.ui.customer.FeedbackTest;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My projects: ProjectFragment hosted in a plain activity as its host would, and the screens it opens. */
public class OlderProjectsTest extends AppTestCase {

    /** The projects a list holds, by name. */
    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView list) {
        // Reads the adapter's data in order, so names match the list's order, not just its
        // contents.
        List<String> out = new ArrayList<>();
        for (ProjectBean p : (List<ProjectBean>) ((RecyclerviewBasicAdapter<ProjectBean>) list.getAdapter()).getDataSource()) {
            out.add(p.getProjectName());
        }
        return out;
    }

    /** The list of the pager's page, once its tabs are built. */
    static RecyclerView page(Activity screen, int index) {
        // Waits until the pager has at least index + 1 pages. The fragment taken from getItem must
        // be the one the pager shows, because the code then waits for that fragment's view to
        // exist.
        ViewPager pager = screen.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        BaseFragment part = (BaseFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(() -> part.getView() != null);
        return part.getView().findViewById(R.id.recyclerview);
    }

    static void waitShows(RecyclerView list, String... names) {
        // Equality over List.of(names), so order and count must both match; calling it with no
        // names waits for an empty list.
        waitFor(() -> names(list).equals(List.of(names)));
    }

    /** Staff member 1's projects as the server stores them. */
    static List<Integer> mine() {
        // Sorted, so the assertions do not depend on the order in which records were stored.
        return stored("staffProjects").stream().filter(c -> c.getIntValue("personnelId") == 1)
                .map(c -> c.getIntValue("commodityId")).sorted().collect(Collectors.toList());
    }

    @Test
    public void myProjectsAreBrowsedDeletedAddedFromTheCatalogueAndSearched() {
        signIn("13800000001", "123456");
        FragmentActivity host = FeedbackTest.host(ProjectFragment.newInstance());
        // Page 0 holds all projects, and pages 1 and 2 hold the two categories, in the tab order
        // checked below.
        RecyclerView all = page(host, 0), face = page(host, 1), body = page(host, 2);
        waitShows(all, "眼部紧致护理", "肩颈舒缓理疗", "补水保湿护理");
        waitShows(face, "眼部紧致护理", "补水保湿护理");
        waitShows(body, "肩颈舒缓理疗");
        ViewGroup tabs = host.findViewById(R.id.id_main_indicator);
        assertEquals("面部护理", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) host.findViewById(R.id.view_pager)).getCurrentItem());

        // The detail of a project of the category, and its deletion: it leaves every page.
        row(face, 0).findViewById(R.id.ll_lay).performClick();
        idle();
        ProjectDetailsActivity detail = next(host, ProjectDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_pro_name).equals("眼部紧致护理"));
        assertEquals("¥458.00元/次", text(detail, R.id.tv_price_one));
        assertEquals("50(分钟/次)", text(detail, R.id.tv_pro_time));
        assertEquals("明眸", text(detail, R.id.tv_brand));
        tap(detail, R.id.linear_right);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals(List.of(1, 3), mine());
        waitShows(face, "补水保湿护理");
        waitShows(all, "肩颈舒缓理疗", "补水保湿护理");
        waitShows(body, "肩颈舒缓理疗");

        // Adding from the catalogue, which lists the shop's projects not yet mine.
        assertEquals("添加", text(host, R.id.tv_right));
        tap(host, R.id.linear_right);
        AddProjectActivity add = next(host, AddProjectActivity.class);
        RecyclerView catalogue = page(add, 0);
        // The catalogue lists only the shop's projects that are not yet this staff member's, which
        // includes the one just deleted. Confirming with nothing selected only shows a message.
        waitShows(catalogue, "眼部紧致护理", "深层清洁护理");
        tap(add, R.id.linear_right);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        // Row 1 is commodity 2, so the ids become [1, 2, 3]. The new project then shows first on
        // the pages it belongs to.
        row(catalogue, 1).findViewById(R.id.ll_lay).performClick();
        idle();
        tap(add, R.id.linear_right);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(1, 2, 3), mine());
        waitShows(all, "深层清洁护理", "肩颈舒缓理疗", "补水保湿护理");
        waitShows(face, "深层清洁护理", "补水保湿护理");

        // Searching the catalogue by name and adding what it finds.
        ProjectSearchActivity search = Robolectric.buildActivity(ProjectSearchActivity.class).setup().get();
        EditText name = search.findViewById(R.id.et_content);
        name.setText("眼部");
        // The search runs from the keyboard's search action, not from a button.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        waitShows(found, "眼部紧致护理");
        row(found, 0).findViewById(R.id.ll_lay).performClick();
        idle();
        tap(search, R.id.linear_right);
        waitFor(search::isFinishing);
        assertEquals(List.of(1, 2, 3, 4), mine());
        // added in the same second as the other: in either order
        waitFor(() -> names(face).size() == 3 && names(face).contains("眼部紧致护理"));
        waitFor(() -> names(all).size() == 4 && names(all).contains("眼部紧致护理"));
    }

    /** Drags the list down from its top and lets go, as a user asks it to refresh. */
    private static void pullDown(View refresh) {
        // Every event uses the same time. The moves step 40 pixels from y = 10 up to the view's
        // height, so a height of 200 sends moves at 10, 50, 90, 130 and 170 before the release at
        // 200.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 10; y < refresh.getHeight(); y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, refresh.getHeight(), 0));
        idle();
    }

    @Test
    public void aPullWithNoNameAsksForOneAndTheNextPullSearches() throws ReflectiveOperationException {
        signIn("13800000001", "123456");
        ProjectSearchActivity search = Robolectric.buildActivity(ProjectSearchActivity.class).setup().get();
        // With the name empty, a pull only shows a message. Once text is entered, the next pull
        // searches, and finishRequests() lets its reply land before the exact match is checked.
        pullDown(search.findViewById(R.id.refresh));
        assertEquals("请输入查询项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_content)).setText("清洁");
        pullDown(search.findViewById(R.id.refresh));
        finishRequests();
        assertEquals(List.of("深层清洁护理"), names(search.findViewById(R.id.recyclerview)));
    }

    @Test
    public void confirmingTheCatalogueWithoutItsCategoriesAddsNothing() {
        signIn("13800000001", "123456");
        // With the server stopped, the catalogue shows its no-network view and has no categories
        // to confirm. The right button must then leave the screen open.
        stopServer();
        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class).setup().get();
        waitFor(() -> add.findViewById(R.id.rl_no_net).isShown());
        tap(add, R.id.linear_right);
        assertFalse(add.isFinishing());
    }
}
