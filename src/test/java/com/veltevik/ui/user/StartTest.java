/*
 * Robolectric tests of the start flow. Screens and the flag and user they keep are linked: the
 * xieyiAgree flag in ShareUtils decides whether StartActivity and HomeActivity show the agreement
 * dialog, and the user kept by UserDao decides where start leads and what sign-out and deletion
 * clear. Tests set or read both directly instead of only through the screens. The accounts used
 * are 13800000001 with 123456 and 13800000002 with 654321.
 */
package com.veltevik.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.logic.db.UserDao;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.utils.ShareUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: agreement, sign in, the kept user, the home tabs, sign out and deleting the account. */
public class StartTest extends AppTestCase {

    /**
     * The cast assumes the latest dialog is a MaterialDialog. Idling afterwards lets the work
     * posted by the positive button run before the caller checks its result.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void firstStartAsksForTheAgreement() {
        StartActivity refused = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.linear_cancle).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(ShareUtils.getInstance().getBoolean("xieyiAgree", false));

        // Refusing stored nothing, so a second StartActivity shows the dialog again. OK stores
        // true at once, before any idling.
        StartActivity accepted = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_ok).performClick();
        assertTrue(ShareUtils.getInstance().getBoolean("xieyiAgree", false));
        // The sign-in screen starts only after this delay has passed on the looper, so next would
        // find nothing without it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(accepted, UserLoginActivity.class);
    }

    @Test
    public void agreementLinksShowThePolicies() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement);
        // Spans are taken by index: the first opens the privacy page and the second the user
        // agreement, so reordering the text would swap them.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        UserYinSiActivity privacy = next(start, UserYinSiActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        // The pages are loaded as HTML data, not from a URL, so the shadow's last
        // loadDataWithBaseURL call holds their text.
        assertTrue(shadowOf(privacy.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("隐私"));
        links[1].onClick(text);
        UserXieYiActivity agreement = next(start, UserXieYiActivity.class);
        assertTrue(shadowOf(agreement.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }

    @Test
    public void signInKeepsTheUserAndLeadsHome() {
        UserLoginActivity empty = openSignIn();
        // An empty phone is rejected before any request, so the toast is checked at once without
        // waiting.
        typeAndSignIn(empty, "", "123456");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        UserLoginActivity wrong = openSignIn();
        typeAndSignIn(wrong, "13800000001", "999999");
        // A wrong password comes back from a request, so its toast must be awaited, and no
        // activity may have started.
        waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());

        signIn("13800000001", "123456");
        // A new UserDao on any context reads back the kept user. The name and a non-empty token
        // show that the returned account was stored, not only the typed phone.
        UserInfo kept = new UserDao(empty).query();
        assertEquals("王丽", kept.getName());
        assertFalse(kept.getToken().isEmpty());
    }

    @Test
    public void keptUserStartsAtHome() {
        // A user is built by hand and stored after StartActivity is created but before the looper
        // advances, so the delayed step that follows sees it and opens home.
        UserInfo user = new UserInfo();
        user.setPersonnelId(1);
        user.setShopId("1");
        user.setShopName("悦颜美容（西湖店）");
        user.setName("王丽");
        user.setPhone("13800000001");
        user.setPassword("123456");
        ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        new UserDao(start).add(user);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        next(start, HomeActivity.class);
    }

    @Test
    public void homeOpensOnMembersAndSwitchesTabs() {
        HomeActivity home = signIn("13800000001", "123456");
        ViewPager pager = home.findViewById(R.id.viewPager);
        TextView title = home.findViewById(R.id.tv_title);
        // Home opens on page 1 (会员管理), not page 0. The five tabs map to pages 0 to 4 in order.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("会员管理", title.getText().toString());
        int[] tabs = {R.id.bottom_bar_1_btn, R.id.bottom_bar_2_btn, R.id.bottom_bar_3_btn, R.id.bottom_bar_4_btn, R.id.bottom_bar_5_btn};
        for (int i = 0; i < tabs.length; i++) {
            tap(home, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        tap(home, R.id.bottom_bar_1_btn);
        assertEquals("首页", title.getText().toString());

        // Clearing the flag makes a new HomeActivity show the agreement dialog itself, and its OK
        // sets the flag back.
        ShareUtils.getInstance().putBoolean("xieyiAgree", false);
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_ok).performClick();
        idle();
        assertTrue(ShareUtils.getInstance().getBoolean("xieyiAgree", false));
    }

    @Test
    public void signOutForgetsTheUser() {
        HomeActivity home = signIn("13800000001", "123456");
        tap(home, R.id.bottom_bar_5_btn);
        // Sign-out needs only the confirmation: the kept user is gone and sign-in is next with no
        // wait, unlike account deletion below.
        tap(home, R.id.tv_exit);
        confirm();
        assertNull(new UserDao(home).query());
        next(home, UserLoginActivity.class);
    }

    @Test
    public void deletedAccountCannotSignInAgain() {
        HomeActivity home = signIn("13800000002", "654321");
        tap(home, R.id.bottom_bar_5_btn);
        tap(home, R.id.linear_out);
        confirm();
        // Deletion goes through a request, so the test waits for the next activity before checking
        // that the kept user was cleared.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertNull(new UserDao(home).query());
        next(home, UserLoginActivity.class);

        // Signing in again with the deleted phone and its old password must end in the 该账号已注销
        // toast.
        UserLoginActivity login = openSignIn();
        typeAndSignIn(login, "13800000002", "654321");
        waitFor(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
    }
}
