/*
 * Drives the home screen's member list through sign-in, paging to the last page, and a server that
 * has stopped, and checks the request layer only by what the screens show. Both tests sign in
 * first. The second stops the server after signing in, so the home screen it builds next sends its
 * request and gets no answer.
 */
package com.veltevik.frame;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.veltevik.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The request layer as the screens use it, against the stand-in server. */
public class RequestLayerTest extends AppTestCase {

    @Test
    public void signedInListPagesToItsEnd() {
        HomeActivity home = signIn("13800000001", "123456");
        PullLoadMoreRecyclerView<?> list = home.findViewById(R.id.pullLoadMoreRecyclerView);
        RecyclerView.Adapter<?> rows = list.getRecyclerView().getAdapter();
        // The first page arrives asynchronously, so waitFor polls until the adapter holds its 10
        // rows.
        waitFor(() -> rows.getItemCount() == 10);
        list.loadMore();
        // the second page's 2 members and the load-more footer
        waitFor(() -> rows.getItemCount() == 13);
        // Asking again after the last page only raises the no-more-data toast. The count staying
        // at 13 shows that this empty page adds no rows and no second footer.
        list.loadMore();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, rows.getItemCount());
    }

    @Test
    public void noServerShowsTheNoNetworkView() {
        signIn("13800000001", "123456");
        stopServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // rl_no_net lies outside the list view, so it is looked up from the list's root view
        // rather than from the list itself.
        View noNet = home.findViewById(R.id.pullLoadMoreRecyclerView).getRootView().findViewById(R.id.rl_no_net);
        waitFor(() -> noNet.isShown());
    }
}
