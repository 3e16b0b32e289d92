package com.veltevik.frame;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.logic.BaseOkHttpLogic;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.logic.user.model.EvaluationBean;
import com.veltevik.logic.user.parser.EvaluationListParser;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The older request layer as the older *Logic classes and screens use it. */
public class OlderRequestLayerTest extends AppTestCase {

    /** An older screen: replies come to onSuccess(Message) and onFail(Message). */
    public static class OlderScreen extends BaseActivity {
        final List<InfoResult> replies = new ArrayList<>();

        @Override
        public int getLayoutResId() {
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

    /** Asks for the staff member's comments the way UserLogic.getEvaluationList does. */
    static class CommentLogic extends BaseOkHttpLogic {
        private final OlderScreen screen;

        CommentLogic(OlderScreen screen) {
            super(screen);
            this.screen = screen;
        }

        InfoResult page(String timestamp, String operationType) {
            Map<String, String> map = new HashMap<>();
            map.put("commentLevel", "");
            map.put("timestamp", timestamp);
            map.put("operationType", operationType);
            map.put("pageSize", "2");
            int before = screen.replies.size();
            sendRequestForPost(new OkHttpAsyncRequest(1, Constants.GET_EVALUATION_LIST, new EvaluationListParser(), this),
                    Constants.GET_EVALUATION_LIST, toBody(map, null), true);
            waitFor(() -> screen.replies.size() > before);
            return screen.replies.get(before);
        }
    }

    private static CommentLogic logic() {
        return new CommentLogic(Robolectric.buildActivity(OlderScreen.class).setup().get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cursorPagingWalksToTheEnd() {
        signIn("13800000001", "123456");
        CommentLogic comments = logic();
        List<String> seen = new ArrayList<>();
        List<EvaluationBean> page = (List<EvaluationBean>) comments.page("", "down").getExtraObj();
        while (!page.isEmpty()) {
            page.forEach(c -> seen.add(c.getId()));
            page = (List<EvaluationBean>) comments.page(String.valueOf(page.get(page.size() - 1).getCreateDate()), "up").getExtraObj();
        }
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), seen);
    }

    @Test
    public void refusalAndNoNetworkReachOnFail() {
        CommentLogic comments = logic();
        assertEquals("登录已失效，请重新登录", comments.page("", "down").getDesc());
        stopServer();
        assertEquals("-5", comments.page("", "down").getStateResult());
    }
}
