/*
 * Drives the older account screens end to end under Robolectric: the splash screen and three-page
 * guide on first start, the sign-in with its refusals and its routing to home or to the profile
 * form, and that form for new and for approved staff. olderSignIn types an account into a freshly
 * built sign-in screen, taps it and waits for either a started screen or a changed toast, so
 * callers read the outcome from the returned activity or from the latest toast. cropped walks the
 * album picker and the crop screen by handing each started-for-result intent back to the form. The
 * tests share the app's signed-in user and the stored records, which later steps read back.
 */
package com.veltevik.ui.user;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.AppDroid;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.user.guide.GuideActivity;
import com.veltevik.ui.user.guide.StartAvtivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older start, sign-in and profile screens, started as their host starts them. */
public class OlderAccountTest extends AppTestCase {

    /** The older sign-in screen with the account typed and sent; returns the screen once the reply has come. */
    static LoginActivity olderSignIn(String phone, String password) {
        // Each call builds its own sign-in screen, so the started-activity list read by callers
        // holds only what this sign-in started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The toast before the tap is kept so the wait below can tell a refusal toast from one
        // left over by an earlier step.
        String before = ShadowToast.getTextOfLatestToast();
        tap(login, R.id.btn_login);
        // Either outcome ends the wait: success starts a screen, a refusal only shows a toast, so
        // both branches return without waiting for a fixed time.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != before);
        return login;
    }

    private static Activity splash() {
        StartAvtivity start = Robolectric.buildActivity(StartAvtivity.class).setup().visible().get();
        // Advances the main looper's clock by 1.6 s so any step the splash has posted with a delay
        // within that time runs before its next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return start;
    }

    @Test
    public void firstStartShowsTheGuideThenTheSignInThenHome() throws ReflectiveOperationException {
        // On a first start the splash leads to the guide rather than to the sign-in.
        GuideActivity guide = next(splash(), GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"顾客管理", "预约与订单", "计划与总结"};
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Each page is made current and idled before its view is read, so the page's fragment has
        // a view; only the last page (i == 2) shows its start button.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            idle();
            Fragment page = pages.getItem(i);
            assertEquals(titles[i], ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
            assertEquals(i == 2, page.getView().findViewById(R.id.btn_start).isShown());
        }
        // The start button on the last page opens the sign-in and closes the guide, so back does
        // not return to it.
        pages.getItem(2).getView().findViewById(R.id.btn_start).performClick();
        next(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());

        // the guide is seen once: then the sign-in, a wrong password keeps it, the right one leads home
        next(splash(), LoginActivity.class);
        // A wrong password starts nothing and leaves a toast, so the caller stays on the sign-in.
        assertNull(shadowOf(olderSignIn("13800000001", "654321")).getNextStartedActivity());
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        next(splash(), LoginActivity.class);
        // The correct password for the same account leads home.
        next(olderSignIn("13800000001", "123456"), HomeActivity.class);
        // Pending requests are settled before the in-memory user is cleared, so what follows runs
        // on what the sign-in left stored.
        finishRequests();
        // With the in-memory user cleared, the next splash can only go home through whatever the
        // sign-in persisted.
        AppDroid.getInstance().setUserInfo(null);
        next(splash(), HomeActivity.class);
        // The user comes back with the signed-in account's name, so the splash reloads it and not
        // only skips the sign-in.
        assertEquals("王丽", AppDroid.getInstance().getUserInfo().getName());
    }

    @Test
    public void olderSignInLeadsHomeOrToTheProfileToComplete() {
        // An empty phone is refused before any request, with its own toast.
        olderSignIn("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An unregistered phone starts nothing and gets the not-registered toast.
        assertNull(shadowOf(olderSignIn("13800000009", "123456")).getNextStartedActivity());
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        // A staff member with a finished profile goes home with flag 1 in the intent.
        Intent home = shadowOf(olderSignIn("13800000002", "654321")).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("flag", 0));
        // The sign-in fills the shared user with name, shop name and level, and the app-wide shop
        // header with the shop's picture path.
        UserInfo user = AppDroid.getInstance().getUserInfo();
        assertEquals("李娜 悦颜美容（西湖店） /files/seed-shop-1.png 4", user.getName() + " " + user.getShopName() + " "
                + AppDroid.getShopHeader() + " " + user.getLevel());
        next(olderSignIn("13800000003", "123456"), HomeActivity.class);
        // An account without a shop still signs in and gets an empty, not null, shop name.
        assertEquals("", AppDroid.getInstance().getUserInfo().getShopName());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh sign-in screen refills the last phone but leaves the password empty, hence the
        // trailing space in the expected text.
        assertEquals("13800000003 ", text(again, R.id.et_phone) + " " + text(again, R.id.et_password));

        // An account whose profile is unfinished is sent to the profile form instead of home, with
        // flag 1 and its id 4.
        Intent profile = shadowOf(olderSignIn("13800000004", "123456")).getNextStartedActivity();
        assertEquals(PerfectUserActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("flag", 0));
        assertEquals(4, profile.getIntExtra("id", 0));
    }

    /** Taps the photo, picks a picture from the album and crops it: returns the cropped file. */
    private static File cropped(PerfectUserActivity form, int photo) throws IOException {
        // Tapping the photo opens the source dialog; its gallery item starts the album picker for
        // a result.
        tap(form, photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_gallery_container).performClick();
        idle();
        // The picker is answered with a picture named after the photo's id, so front and back get
        // different files.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(photo + ".png"));
        idle();
        // The form answers a picked picture by starting the crop screen for a result; its intent
        // is reused both to build that screen and to route its result back.
        Intent clipping = shadowOf(form).getNextStartedActivityForResult().intent;
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, clipping).setup().visible().get();
        tap(clip, R.id.id_action_clip);
        waitFor(clip::isFinishing);
        // The crop screen's own result code and intent are handed to the form, which sets the
        // photo from them.
        shadowOf(form).receiveResult(clipping, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // started for a result, the picker and the crop are also in the started list
        while (shadowOf(form).getNextStartedActivity() != null) {
            idle();
        }
        // The cropped file's path is read from the crop result, so callers can compare its bytes
        // with what the server got.
        return new File(shadowOf(clip).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void newStaffCompletesHerProfileForReview() throws IOException {
        // Album and camera permissions are granted up front so the photo dialog goes straight to
        // the picker instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PerfectUserActivity form = next(olderSignIn("13800000004", "123456"), PerfectUserActivity.class);
        // Submitting an empty form stops at the first missing field, the name.
        tap(form, R.id.btn_submit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.linear_two);
        SetNameActivity name = next(form, SetNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText(" 孙悦 ");
        tap(name, R.id.linear_right);
        assertEquals("孙悦", text(form, R.id.tv_two));
        tap(form, R.id.linear_five);
        // Choosing a sex and then cancelling leaves the sex unset, so the next submit stops at the
        // sex.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_man).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        tap(form, R.id.btn_submit);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.linear_five);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_women).performClick();
        // The choice only takes effect with the confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        tap(form, R.id.linear_seven);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_work).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        tap(form, R.id.tv_introduce);
        SetIntroduceActivity introduce = next(form, SetIntroduceActivity.class);
        ((EditText) introduce.findViewById(R.id.et_name)).setText("擅长面部护理");
        tap(introduce, R.id.linear_right);
        // All three picked values show on the form before the ID photos are checked.
        assertEquals("女 1-3年 擅长面部护理", text(form, R.id.tv_five) + " " + text(form, R.id.tv_seven) + " " + text(form, R.id.tv_introduce));
        tap(form, R.id.btn_submit);
        // With every text field filled, the submit stops at the missing ID card photos.
        assertEquals("请添加身份证照片", ShadowToast.getTextOfLatestToast());

        File front = cropped(form, R.id.iv_province_card_positive), back = cropped(form, R.id.iv_province_card_negative);
        tap(form, R.id.btn_submit);
        // The upload and submit run in the background, so the test waits for the next screen
        // instead of reading it at once.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        next(form, HomeActivity.class);
        // The new staff record is the fourth in the stored personnel list.
        JSONObject stored = stored("personnel").get(3);
        // The woman chosen above is stored as sex 0 and the new record as auth 0, not yet
        // approved.
        assertEquals("孙悦 0 1-3年 擅长面部护理 0", stored.get("name") + " " + stored.get("sex") + " " + stored.get("workExperience")
                + " " + stored.get("description") + " " + stored.get("auth"));
        // The stored front and back paths serve exactly the bytes of the two cropped files, so
        // each photo is uploaded unchanged and to its own field.
        assertTrue(Arrays.equals(Files.readAllBytes(front.toPath()), fetch(stored.getString("identityFront"))));
        assertTrue(Arrays.equals(Files.readAllBytes(back.toPath()), fetch(stored.getString("identityBack"))));
    }

    @Test
    public void approvedStaffEditsHerProfileButNotHerIdCard() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This account signs in with a finished profile and an approved ID card.
        next(olderSignIn("13800000002", "654321"), HomeActivity.class);
        // Flag 2 opens the form for editing an existing profile; the fields load in the
        // background, hence the wait on the name.
        PerfectUserActivity form = Robolectric.buildActivity(PerfectUserActivity.class, new Intent().putExtra("flag", 2)).setup().get();
        waitFor(() -> "李娜".equals(text(form, R.id.tv_two)));
        assertEquals("13800000002 女 1-3年 细心耐心，专做皮肤管理", text(form, R.id.tv_three) + " " + text(form, R.id.tv_five) + " "
                + text(form, R.id.tv_seven) + " " + text(form, R.id.tv_introduce));
        // In edit mode the ID card photo cannot be tapped, so its stored paths can't change.
        assertFalse(form.findViewById(R.id.iv_province_card_positive).isClickable());

        tap(form, R.id.tv_introduce);
        SetIntroduceActivity introduce = next(form, SetIntroduceActivity.class);
        ((EditText) introduce.findViewById(R.id.et_name)).setText("");
        tap(introduce, R.id.linear_right);
        assertFalse(introduce.isFinishing());
        ((EditText) introduce.findViewById(R.id.et_name)).setText("皮肤管理八年");
        tap(introduce, R.id.linear_right);
        // The head photo is changed through the same album and crop path as the ID cards.
        File face = cropped(form, R.id.linear_one);
        tap(form, R.id.btn_submit);
        // In edit mode a successful submit closes the form instead of going home.
        waitFor(form::isFinishing);
        // The second stored record is this staff member's; its approval (auth 1) and the ID front
        // path stay as they were while the introduction changes.
        JSONObject stored = stored("personnel").get(1);
        assertEquals("李娜 皮肤管理八年 1 /files/seed-card-front.png", stored.get("name") + " " + stored.get("description") + " "
                + stored.get("auth") + " " + stored.get("identityFront"));
        // The stored header path serves exactly the cropped head photo.
        assertTrue(Arrays.equals(Files.readAllBytes(face.toPath()), fetch(stored.getString("header"))));
    }
}
