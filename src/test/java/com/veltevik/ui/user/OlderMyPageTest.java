/*
 * Exercises the older "my" page hosted in a plain activity after an olderSignIn, and the screens
 * reached from it: the staff member's reviews by grade with paging, the shop detail and its
 * sharing, working hours, settings with cache clearing and sign-out, a shop invitation, the
 * unbound notice and the full-screen photo viewer. Each test starts from a fresh sign-in, and
 * several read the stored records afterwards to check what a screen saved. myPage, opened, reviews
 * and pushUp are small drivers: opened taps a view and expects the next started screen to be of
 * the given class, reviews finds a grade tab's list in the review screen, and pushUp drags a list
 * upward to ask for its next page.
 */
package com.veltevik.ui.user;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static com.veltevik.ui.user.OlderAccountTest.olderSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.veltevik.AppDroid;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.ui.view.wheelview.widget.WheelView;
import com.veltevik.ui.commen.ImageDetailFragment;
import com.veltevik.ui.commen.PhotoViewActivity;
import com.veltevik.ui.customer.FeedbackTest;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.receiver.FireActivity;
import com.veltevik.ui.receiver.ReceiverActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older "my" page and the screens it opens, invitations, the unbound notice and the photo viewer. */
public class OlderMyPageTest extends AppTestCase {

    /** The older sign-in, then the "my" page in a plain activity, as its host would show it. */
    private static FragmentActivity myPage(String phone, String password) {
        // The sign-in must have started some screen; a refused account fails here rather than
        // later on an empty page.
        assertTrue(shadowOf(olderSignIn(phone, password)).getNextStartedActivity() != null);
        // The page is shown in a plain host activity instead of the home screen, so its taps start
        // screens from that host.
        return FeedbackTest.host(MyFragment.newInstance());
    }

    private static <T extends Activity> T opened(Activity from, int id, Class<T> expected) {
        // The tap must start a screen of the expected class at once; next takes it from the host's
        // started list.
        tap(from, id);
        return next(from, expected);
    }

    private static RecyclerView reviews(CustomerEvaluationActivity screen, Class<? extends Fragment> tab) {
        // The grade tabs are fragments of the review screen's own manager; the first of the asked
        // class is taken.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        // A missing tab fails the test with the asked class as its message.
        throw new AssertionError(tab);
    }

    /**
     * Drags the list up past its footer and lets go, as a user asks for the next page (as OlderHomeTest.pushUp); the list
     * here is short, so the finger goes on above it.
     */
    private static void pushUp(View refresh) {
        RecyclerView list = refresh.findViewById(R.id.recyclerview);
        // a review is taller than this short list: scrolled to its very end
        list.scrollBy(0, list.computeVerticalScrollRange());
        idle();
        // All events share one time, so the gesture reads as a single touch without any pauses.
        long now = SystemClock.uptimeMillis();
        // The finger starts 10 px above the bottom edge of the refresh view, below the short list.
        int bottom = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, bottom, 0));
        // The finger moves up in 40 px steps: from bottom down to bottom - 360, ten moves, then
        // lifts at bottom - 400, a 400 px drag in all.
        for (int y = bottom; y > bottom - 400; y -= 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, bottom - 400, 0));
        idle();
    }

    @Test
    public void myPageShowsTheStaffAndHerReviewsByGrade() {
        FragmentActivity my = myPage("13800000001", "123456");
        // The name loads in the background, so the wait ends once the staff member's own data is
        // shown.
        waitFor(() -> "王丽".equals(text(my, R.id.tv_name)));
        assertEquals("悦颜美容（西湖店）", text(my, R.id.tv_shop_name));
        // The grade label stays hidden for this account.
        assertFalse(my.findViewById(R.id.tv_usergrade).isShown());
        opened(my, R.id.iv_help, HelpActivity.class);

        CustomerEvaluationActivity reviews = opened(my, R.id.linear_one, CustomerEvaluationActivity.class);
        // The review screen's header carries the staff name, the score 5 and the count of
        // services, 13.
        assertEquals("王丽 5 （服务过: 13次）", text(reviews, R.id.tv_name) + " " + text(reviews, R.id.tv_score) + " "
                + text(reviews, R.id.tv_count));
        RecyclerView all = reviews(reviews, EvaluationAllFragment.class);
        // The all tab lists five reviews; its first is graded 2.
        waitFor(() -> all.getAdapter().getItemCount() == 5);
        assertEquals("郑丽华 预约时间被推迟了 2", text(all, 0, R.id.tv_name) + " " + text(all, 0, R.id.tv_content) + " "
                + text(all, 0, R.id.tv_score));
        RecyclerView good = reviews(reviews, EvaluationGoodFragment.class), bad = reviews(reviews, EvaluationBadFragment.class);
        // The good and bad tabs load on their own, so both counts are awaited together: 3 good and
        // 1 bad are one short of the five in the all tab.
        waitFor(() -> good.getAdapter().getItemCount() == 3 && bad.getAdapter().getItemCount() == 1);
        assertEquals("赵敏", text(good, 0, R.id.tv_name));
        assertEquals("郑丽华", text(bad, 0, R.id.tv_name));
        ViewPager pager = reviews.findViewById(R.id.pager);
        // The pager holds four grade tabs, two more than the lists read here.
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void reviewsAskForMoreAgainAfterALoadMore() {
        FragmentActivity my = myPage("13800000001", "123456");
        CustomerEvaluationActivity reviews = opened(my, R.id.linear_one, CustomerEvaluationActivity.class);
        RecyclerView all = reviews(reviews, EvaluationAllFragment.class);
        waitFor(() -> all.getAdapter().getItemCount() == 5);
        // The five reviews are all there are, so the first load-more gets the no-more-data toast.
        pushUp((View) all.getParent());
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so the second wait needs a new toast, not the one from the first
        // load.
        ShadowToast.reset();
        pushUp((View) all.getParent());
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // Two load-mores leave the list at its five reviews, with nothing appended or lost.
        assertEquals(5, all.getAdapter().getItemCount());
    }

    @Test
    public void shopDetailsAndTheStaffAreShared() throws IOException {
        FragmentActivity my = myPage("13800000001", "123456");
        tap(my, R.id.linear_two);
        // The shop row starts the detail screen with the shop's picture path as shopHeader.
        Intent detail = shadowOf(my).getNextStartedActivity();
        assertEquals("/files/seed-shop-1.png", detail.getStringExtra("shopHeader"));
        // The detail screen is built from that same intent, as the system would start it.
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class, detail).setup().get();
        waitFor(() -> "悦颜美容（西湖店）".equals(text(store, R.id.tv_shop_name)));
        assertEquals("杭州市西湖区文三路128号 0571-88000001", text(store, R.id.tv_address) + " " + text(store, R.id.tv_call));

        tap(store, R.id.tv_right);
        // The share tap first fetches a share path in the background; the popup is only shown once
        // it is set.
        waitFor(() -> !store.sharePath.isEmpty());
        // the system answers the permission request
        store.onRequestPermissionsResult(123, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Picks the ll_weixin_friend item in the share popup just opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_weixin_friend).performClick();
        // The started intent is a chooser; the shared text sits in the intent it wraps under
        // EXTRA_INTENT.
        String sent = shadowOf(store).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text opens with the shop's title and summary and ends with the share path,
        // which the next line fetches.
        assertTrue(sent, sent.startsWith("悦颜西湖店\n悦颜美容（西湖店）的美容服务超赞") && sent.endsWith(store.sharePath));
        assertTrue(new String(fetch(store.sharePath), "UTF-8").contains("悦颜美容（西湖店）"));

        // with the storage allowed, the second tap on 分享 shares the staff member's own page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first tap on the staff share asks for the storage permission; the second, after the
        // request is seen, shows the popup.
        tap(my, R.id.linear_four);
        waitFor(() -> shadowOf(my).getLastRequestedPermission() != null);
        tap(my, R.id.linear_four);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_qq).performClick();
        String mine = shadowOf(my).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The staff member's page link is the last line of the shared text.
        String url = mine.substring(mine.lastIndexOf('\n') + 1);
        assertTrue(mine, mine.contains("你好，我是悦颜美容（西湖店）的优美师王丽"));
        assertTrue(new String(fetch(url), "UTF-8").contains("美容师 王丽"));
    }

    @Test
    public void workingHoursAreSavedAndShownAgain() {
        FragmentActivity my = myPage("13800000001", "123456");
        WorkTimeActivity week = opened(my, R.id.linear_three, WorkTimeActivity.class);
        // The week loads in the background; Saturday is stored as 10:00 to 16:00 and Sunday as
        // off.
        waitFor(() -> "10:00".equals(text(week, R.id.tv_six_up)));
        assertEquals("16:00", text(week, R.id.tv_six_down));
        assertFalse(((CheckBox) week.findViewById(R.id.smoothCheckBoxSeven)).isChecked());

        // Tapping Tuesday's end opens the time dialog titled with that day.
        tap(week, R.id.tv_two_down);
        Dialog times = ShadowDialog.getLatestDialog();
        assertEquals("星期二", ((TextView) times.findViewById(R.id.tv_week)).getText().toString());
        ((WheelView) times.findViewById(R.id.wheelview1)).setSelection(20);
        ((WheelView) times.findViewById(R.id.wheelview2)).setSelection(17);
        times.findViewById(R.id.tv_sure).performClick();
        // Both of Tuesday's times are shown as set by the dialog.
        assertEquals("10:00-19:00", text(week, R.id.tv_two_up) + "-" + text(week, R.id.tv_two_down));
        // Ticking Sunday marks it as a working day.
        week.findViewById(R.id.smoothCheckBoxSeven).performClick();
        tap(week, R.id.linear_right);
        waitFor(week::isFinishing);
        // The save closes the screen and shows the saved toast.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The second stored work-time record belongs to this staff member.
        JSONObject saved = stored("staffWorkTimes").get(1);
        // The stored record has Tuesday's new times and both Tuesday and Sunday flagged as
        // working, 1.
        assertEquals("10:00 19:00 1 1", saved.get("tueStart") + " " + saved.get("tueEnd") + " " + saved.get("ifTueWork") + " " + saved.get("ifSunWork"));

        // Reopening the screen loads the saved week back, with Tuesday's new end and Sunday
        // ticked.
        WorkTimeActivity again = opened(my, R.id.linear_three, WorkTimeActivity.class);
        waitFor(() -> "19:00".equals(text(again, R.id.tv_two_down)));
        assertTrue(((CheckBox) again.findViewById(R.id.smoothCheckBoxSeven)).isChecked());
    }

    @Test
    public void aDaysStartIsKeptWhenOnlyTheEndIsTurned() {
        FragmentActivity my = myPage("13800000001", "123456");
        WorkTimeActivity week = opened(my, R.id.linear_three, WorkTimeActivity.class);
        waitFor(() -> "10:00".equals(text(week, R.id.tv_six_up)));
        assertEquals("16:00", text(week, R.id.tv_six_down));
        // Only the end wheel of Saturday is turned; the start wheel keeps its loaded 10:00.
        tap(week, R.id.tv_six_down);
        Dialog times = ShadowDialog.getLatestDialog();
        assertEquals("星期六", ((TextView) times.findViewById(R.id.tv_week)).getText().toString());
        ((WheelView) times.findViewById(R.id.wheelview2)).setSelection(15);
        times.findViewById(R.id.tv_sure).performClick();
        // Saturday's start stays 10:00 while the end moves from 16:00 to 18:00.
        assertEquals("10:00-18:00", text(week, R.id.tv_six_up) + "-" + text(week, R.id.tv_six_down));
    }

    @Test
    public void settingsClearTheCacheShowTheAboutPagesAndSignOut() throws IOException {
        // Glide keeps the picture cache of an earlier test's files
        Glide.tearDown();
        FragmentActivity my = myPage("13800000002", "654321");
        // Glide keeps its disk cache under image_manager_disk_cache in the cache dir; a 3000-byte
        // file there makes the shown cache size read in kB.
        File pictures = new File(my.getCacheDir(), "image_manager_disk_cache");
        pictures.mkdirs();
        Files.write(new File(pictures, "picture.0").toPath(), new byte[3000]);
        SetActivity settings = opened(my, R.id.linear_six, SetActivity.class);
        AboutUmeiShopActivity about = opened(settings, R.id.ll_eight, AboutUmeiShopActivity.class);
        // The about screen shows the app version.
        assertEquals("2.0.0", text(about, R.id.tv_version));
        assertTrue(text(opened(about, R.id.linear_one, AboutUmeiActivity.class), R.id.tv_one).contains("快速查找自己的顾客"));
        opened(about, R.id.linear_two, UserXieYiActivity.class);

        // The cache size is measured in the background; the wait ends when it shows in kB.
        waitFor(() -> text(settings, R.id.tv_three).endsWith("kB"));
        tap(settings, R.id.ll_three);
        // measured again a second after the clearing ends: the pictures are gone (a picture loaded meanwhile opens a new journal)
        waitFor(() -> {
            // Each round advances the main looper's clock by 100 ms, so the delayed measuring
            // after the clearing gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(settings, R.id.tv_three).endsWith(" B");
        });
        // The clearing removes the files written into Glide's cache.
        assertFalse(new File(pictures, "picture.0").exists());

        tap(settings, R.id.btn_exit);
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the sign-out prompt starts nothing and keeps the user signed in.
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(settings).getNextStartedActivity());
        tap(settings, R.id.btn_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming signs out to the sign-in with flag 1 and clears the shared user.
        assertEquals(1, next(settings, LoginActivity.class).getIntent().getIntExtra("flag", 0));
        assertNull(AppDroid.getInstance().getUserInfo());
    }

    @Test
    public void invitedStaffJoinsTheShop() {
        FragmentActivity my = myPage("13800000003", "123456");
        // A pending invitation takes the shop name's place on the page.
        waitFor(() -> "你有一条店铺邀请".equals(text(my, R.id.tv_shop_name)));
        tap(my, R.id.linear_two);
        // Tapping the shop row with an invitation pending shows it as a dialog with the inviting
        // shop's number; declining here changes nothing.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("店家:0571-88000002邀请你", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // the push opens the invitation with what it carries
        Intent push = new Intent().putExtra("businessId", "1").putExtra("msg", "0571-88000002").putExtra("shopId", "2");
        // The invitation screen shows the message carried by the push intent.
        ReceiverActivity invitation = Robolectric.buildActivity(ReceiverActivity.class, push).setup().get();
        assertEquals("店家:0571-88000002邀请你", text(invitation, R.id.tv_content));
        tap(invitation, R.id.btn_accept);
        waitFor(invitation::isFinishing);
        // Accepting joins the second shop: the toast names it, and both the shared user and the
        // stored record get shop id 2.
        assertEquals("已加入悦颜美容（滨江店）", ShadowToast.getTextOfLatestToast());
        assertEquals("2", AppDroid.getInstance().getUserInfo().getShopId());
        assertEquals(2, stored("personnel").get(2).getIntValue("shopId"));

        // The same invitation a second time is refused and the screen stays open.
        ReceiverActivity again = Robolectric.buildActivity(ReceiverActivity.class, push).setup().get();
        tap(again, R.id.btn_accept);
        waitFor(() -> "该邀请不存在或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // A fresh page shows the new shop's name in place of the invitation.
        FragmentActivity joined = FeedbackTest.host(MyFragment.newInstance());
        waitFor(() -> "悦颜美容（滨江店）".equals(text(joined, R.id.tv_shop_name)));
    }

    @Test
    public void unboundNoticeLeadsHome() {
        // The unbound notice is opened with an account signed in.
        olderSignIn("13800000002", "654321");
        FireActivity notice = Robolectric.buildActivity(FireActivity.class).setup().get();
        assertEquals("解除", text(notice, R.id.tv_title));
        assertFalse(text(notice, R.id.tv_content).isEmpty());
        tap(notice, R.id.btn_accept);
        // The notice's button starts the next screen with fire set to true and closes the notice.
        assertTrue(shadowOf(notice).getNextStartedActivity().getBooleanExtra("fire", false));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void photosAreViewedFullScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty photo list starts no viewer.
        PhotoViewActivity.ActionTo(host, 1, new ArrayList<>(), false, 2);
        assertNull(shadowOf(host).getNextStartedActivity());
        PhotoViewActivity.ActionTo(host, 1, new ArrayList<>(List.of("/files/seed-shop-1.png", "/files/seed-shop-2.png")), false, 2);
        // The viewer opens at index 1 of the two photos, shown as 2/2; its right-hand button stays
        // hidden.
        PhotoViewActivity viewer = next(host, PhotoViewActivity.class);
        assertEquals("2/2", text(viewer, R.id.tv_title));
        assertFalse(viewer.findViewById(R.id.tv_right).isShown());
        ViewPager pager = viewer.findViewById(R.id.pager);
        pager.setCurrentItem(0);
        // Moving to the first photo updates the title to 1/2.
        assertEquals("1/2", text(viewer, R.id.tv_title));
        // Each image page in the viewer must end up with a loaded picture; other fragments are
        // skipped.
        for (Fragment page : viewer.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof ImageDetailFragment)) {
                continue;
            }
            ImageView image = page.getView().findViewById(R.id.image);
            waitFor(() -> image.getDrawable() != null);
        }
    }
}
