/*
 * Tests the study tab's shared follow-ups (sub-page 4) and customer notes (sub-page 5), which are
 * liked and collected, and the "mine" tab's two collection screens. Rows are found by their text
 * through the StudyTestCase helpers. Like counts are read as the text of tv_dianzan, and collect
 * and like marks are read from the drawable each icon was made from.
 */
package com.veltevik.ui.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.user.KeGenJinCollectActivity;
import com.veltevik.ui.user.KeQingCollectActivity;

import java.util.List;

import org.junit.Test;

/** Colleagues' shared follow-ups and customer notes in the study tab, liked and collected; my collections. */
public class SharedRecordsTest extends StudyTestCase {

    /**
     * Both constants name rows by their content, for the helpers that find a row by the text it
     * shows.
     */
    private static final String LI_NA = "体验后皮肤水润度明显提升，顾客主动要了护理方案。", QUIET = "顾客喜欢安静，护理时少聊天，多放轻音乐。";

    @Test
    public void sharedFollowUpsAndNotesAreLikedAndCollected() {
        HomeActivity home = signIn("13800000001", "123456");
        View shared = subPage(home, R.id.bottom_bar_3_btn, 4);
        View list = shared.findViewById(R.id.recycler_view);
        // The store filter tab narrows the list to one entry and the staff tab to two. Back on the
        // all tab the list is read again, which shows the like was kept.
        waitFor(() -> all(list, R.id.tv_name).size() == 3);
        assertEquals(List.of("李娜", "悦颜美容（西湖店）", "王丽"), all(list, R.id.tv_name));
        assertEquals(List.of("0", "0", "1"), all(list, R.id.tv_dianzan));
        tapText(shared, "门店分享");
        waitFor(() -> texts(shared, R.id.tv_name).equals(List.of("悦颜美容（西湖店）")));
        assertEquals(List.of("产品推荐的时机把握得好，值得大家学习。"), texts(shared, R.id.tv_content));
        assertEquals(List.of("第二次护理后顾客很满意，推荐了玻尿酸精华液。"), texts(shared, R.id.tv_content2));
        tapText(shared, "员工分享");
        waitFor(() -> all(list, R.id.tv_name).equals(List.of("李娜", "王丽")));
        row(list, LI_NA).findViewById(R.id.linear_dianzan).performClick();
        waitFor(() -> texts(row(list, LI_NA), R.id.tv_dianzan).equals(List.of("1")));
        // read again from the server
        tapText(shared, "全部");
        waitFor(() -> all(list, R.id.tv_dianzan).equals(List.of("1", "0", "1")));

        View notes = subPage(home, R.id.bottom_bar_3_btn, 5).findViewById(R.id.recycler_view);
        waitFor(() -> all(notes, R.id.tv_content).size() == 2);
        assertEquals(List.of("女儿下个月结婚，想在婚礼前做一次全套护理。", QUIET), all(notes, R.id.tv_content));
        assertEquals(List.of("1", "0"), all(notes, R.id.tv_dianzan));
        // That note already had one like, so a tap takes it back, dropping its count from 1 to 0.
        row(notes, "女儿下个月结婚，想在婚礼前做一次全套护理。").findViewById(R.id.linear_dianzan).performClick();
        waitFor(() -> all(notes, R.id.tv_dianzan).equals(List.of("0", "0")));
    }

    @Test
    public void aNoteLikedTwiceBeforeTheReplyShowsWhatTheServerKept() throws ReflectiveOperationException {
        HomeActivity home = signIn("13800000001", "123456");
        View notes = subPage(home, R.id.bottom_bar_3_btn, 5).findViewById(R.id.recycler_view);
        // Both taps go out before any reply arrives. Once the requests finish, the stored note has
        // one entry in likedBy. The row is looked up again, and shows a count of 1 and the pressed
        // like icon.
        View like = row(notes, QUIET).findViewById(R.id.linear_dianzan);
        like.performClick();
        like.performClick();
        finishRequests();
        assertEquals(1, stored("customerRemarks").get(0).getJSONArray("likedBy").size());
        View row = row(notes, QUIET);
        assertEquals(List.of("1"), texts(row, R.id.tv_dianzan));
        assertEquals(R.drawable.dianzan_press, shadowOf(row.<ImageView>findViewById(R.id.iv_dianzan).getBackground()).getCreatedFromResId());
    }

    private static void collect(View row) {
        row.findViewById(R.id.linear_shoucang).performClick();
        ImageView mark = row.findViewById(R.id.iv_shoucang);
        // Waits until the collect icon is drawn from the pressed resource.
        waitFor(() -> shadowOf(mark.getBackground()).getCreatedFromResId() == R.drawable.shoucang_press);
    }

    @Test
    public void myCollectionsShowWhatICollected() {
        HomeActivity home = signIn("13800000001", "123456");
        collect(row(subPage(home, R.id.bottom_bar_3_btn, 4).findViewById(R.id.recycler_view), LI_NA));
        collect(row(subPage(home, R.id.bottom_bar_3_btn, 5).findViewById(R.id.recycler_view), QUIET));

        View mine = tab(home, R.id.bottom_bar_5_btn);
        // The follow-up collection screen shows the collected follow-up, and its store filter
        // shows nothing. The notes collection screen shows the collected note.
        mine.findViewById(R.id.linear_genjin_collect).performClick();
        KeGenJinCollectActivity followUps = next(home, KeGenJinCollectActivity.class);
        View list = followUps.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_content).equals(List.of(LI_NA)));
        tapText(followUps.getWindow().getDecorView(), "门店分享");
        waitFor(() -> texts(list, R.id.tv_content).isEmpty());

        mine.findViewById(R.id.linear_keqing_collect).performClick();
        KeQingCollectActivity kept = next(home, KeQingCollectActivity.class);
        waitFor(() -> texts(kept.findViewById(R.id.recycler_view), R.id.tv_content).equals(List.of(QUIET)));
    }
}
