/*
 * Tests the older request path, in which a *Logic class sends a request and hands the reply, as an
 * InfoResult in a Message, to the screen's onSuccess or onFail. OlderScreen records every reply in
 * order, and the other older-rule tests share it. Comments builds one such screen and asks it for
 * pages of comments. The tests walk cursor paging to the end, show that the older sign-in yields a
 * user that later requests accept, and show that a refusal and a stopped server both arrive as
 * replies.
 */
package com.veltevik.frame;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.veltevik.AppDroid;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.user.logic.UserLogic;
import com.veltevik.logic.user.model.EvaluationBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The older request layer as the older *Logic classes and screens use it. */
public class OlderRequestLayerTest extends AppTestCase {

    /** An older screen: replies come to onSuccess(Message) and onFail(Message). */
    public static class OlderScreen extends BaseActivity {
        /**
         * Successes and failures go into this single list, so tests tell them apart by each
         * reply's state or description.
         */
        public final List<InfoResult> replies = new ArrayList<>();

        @Override
        public int getLayoutResId() {
            // Any layout will do, because this screen only receives replies.
            return R.layout.loading;
        }

        @Override
        public void init() {
        }

        @Override
        public void loadData() {
        }

        @Override
        public void onSuccess(Message msg) {
            replies.add((InfoResult) msg.obj);
        }

        @Override
        public void onFail(Message msg) {
            replies.add((InfoResult) msg.obj);
        }
    }

    /** One page of the staff member's comments, asked for by UserLogic.getEvaluationList as the comment tabs do. */
    static class Comments {
        private final OlderScreen screen = Robolectric.buildActivity(OlderScreen.class).setup().get();
        private final UserLogic userLogic = new UserLogic(screen);

        InfoResult page(String timestamp, String operationType) {
            int before = screen.replies.size();
            // Only the cursor timestamp and the direction change between calls, and every other
            // argument stays fixed.
            userLogic.getEvaluationList(1, "1", null, timestamp, operationType, 2);
            waitFor(() -> screen.replies.size() > before);
            return screen.replies.get(before);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cursorPagingWalksToTheEnd() {
        signIn("13800000001", "123456");
        Comments comments = new Comments();
        List<String> seen = new ArrayList<>();
        // The first page uses an empty timestamp with "down".
        List<EvaluationBean> page = (List<EvaluationBean>) comments.page("", "down").getExtraObj();
        while (!page.isEmpty()) {
            page.forEach(c -> seen.add(c.getId()));
            // Each next page passes the last comment's createDate with "up", and an empty page
            // ends the loop.
            page = (List<EvaluationBean>) comments.page(String.valueOf(page.get(page.size() - 1).getCreateDate()), "up").getExtraObj();
        }
        // The ids 5 down to 1 show that each comment was seen exactly once and none was skipped.
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), seen);
    }

    @Test
    public void olderSignInIsTheSignedInUserOfBothGenerations() {
        Comments comments = new Comments();
        // There is no signIn here: the older login goes straight to the server, and 2 is only the
        // request's tag.
        new UserLogic(comments.screen).userlogin(2, "13800000001", comments.screen.getMD5("123456"), "");
        waitFor(() -> !comments.screen.replies.isEmpty());
        UserInfo user = (UserInfo) comments.screen.replies.get(0).getExtraObj();
        assertEquals(1, user.getId());
        assertEquals(1, user.getPersonnelId());
        assertEquals("1", user.getAuth());
        // After this user is stored in AppDroid, a comments request gets state "0", so the older
        // login's user is accepted.
        AppDroid.getInstance().setUserInfo(user);
        assertEquals("0", comments.page("", "down").getStateResult());
    }

    @Test
    public void refusalAndNoNetworkReachOnFail() {
        Comments comments = new Comments();
        // Without any sign-in the server refuses the request, and the refusal still arrives as a
        // reply through onFail.
        assertEquals("登录已失效，请重新登录", comments.page("", "down").getDesc());
        stopServer();
        // With the server stopped, the request cannot connect, and the reply carries state "-5".
        assertEquals("-5", comments.page("", "down").getStateResult());
    }
}
