/*
 * Robolectric tests that sign in through AppTestCase, then build each list screen directly: an
 * activity through Robolectric.buildActivity, or a fragment placed in an activity by
 * FeedbackTest.host. Row texts are read with MemberDetailTest.text by position and view id. Each
 * test first checks the rows one account or customer id sees, then switches to a second account or
 * id and expects the no-data view. The sign-in has to come first, because every screen is built
 * after it.
 */
package com.veltevik.ui.customer;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.home.QianKuanActivity;
import com.veltevik.ui.user.RegisterTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Lists that nothing in the app opens, started as a host would: my members' debts, stored-value card records, a member's items. */
public class MemberListsTest extends AppTestCase {

    /**
     * Looks the empty view up from the window's decor view, so it finds it both in an activity's
     * own layout and in a hosted fragment's layout.
     */
    private static void showsNoData(Activity screen) {
        View empty = screen.getWindow().getDecorView().findViewById(R.id.rl_no_data);
        waitFor(empty::isShown);
    }

    /**
     * Delegates to FeedbackTest.host and returns the activity now holding the fragment, so callers
     * can find the list's views from there.
     */
    private static Activity hosted(Fragment list) {
        return FeedbackTest.host(list);
    }

    @Test
    public void debtsListWhatMyMembersStillOwe() {
        signIn("13800000001", "123456");
        QianKuanActivity debts = Robolectric.buildActivity(QianKuanActivity.class).setup().get();
        RecyclerView rows = debts.findViewById(R.id.recycler_view);
        assertEquals("张晓燕", text(rows, 0, R.id.tv_name));
        assertEquals("1000.00元", text(rows, 0, R.id.tv2));
        assertEquals("400.00元", text(rows, 0, R.id.tv5));
        assertEquals("(优美师:王丽)", text(rows, 0, R.id.tv4));
        assertEquals("赵敏", text(rows, 1, R.id.tv_name));
        assertEquals("220.00元", text(rows, 1, R.id.tv5));

        // Switches to the second account, then builds a fresh activity; the same screen must now
        // show the no-data view instead of rows.
        RegisterTest.signInAgain("13800000002", "654321");
        showsNoData(Robolectric.buildActivity(QianKuanActivity.class).setup().get());
    }

    @Test
    public void cardRecordsShowWhatTheBalancePaidFor() {
        signIn("13800000001", "123456");
        // Both extras are passed as strings; the same intent is changed and reused below.
        Intent intent = new Intent().putExtra("customerId", "1").putExtra("shopId", "1");
        ChuZhiCardRecordDetailsActivity records = Robolectric.buildActivity(ChuZhiCardRecordDetailsActivity.class, intent).setup().get();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        assertEquals("玻尿酸精华液", text(rows, 0, R.id.tv3));
        assertEquals("消耗: 580.00元", text(rows, 0, R.id.tv4));
        assertEquals("修护面霜", text(rows, 1, R.id.tv3));

        // Only customerId is overwritten, so shopId stays "1" and only the member changes.
        intent.putExtra("customerId", "5");
        showsNoData(Robolectric.buildActivity(ChuZhiCardRecordDetailsActivity.class, intent).setup().get());
    }

    @Test
    public void itemListsShowWhatIsUsedAndLeft() {
        signIn("13800000001", "123456");
        RecyclerView cards = hosted(FragmentCard.newInstance("1")).findViewById(R.id.recycler_view);
        assertEquals("补水护理十次疗程卡", text(cards, 0, R.id.tv));
        assertEquals("已消耗: 1次", text(cards, 0, R.id.tv_two));
        assertEquals("9次", text(cards, 0, R.id.tv_three));
        RecyclerView projects = hosted(FragmentProject.newInstance("1")).findViewById(R.id.recycler_view);
        assertEquals("肩颈舒缓理疗", text(projects, 1, R.id.tv));

        // The project list for customer "5" has no rows.
        showsNoData(hosted(FragmentProject.newInstance("5")));
    }
}
