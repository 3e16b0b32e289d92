/*
 * Exercises account flows from the sign-in screen and the settings tab (bottom_bar_5_btn) of
 * HomeActivity: resetting and changing a password through ForgetPasswordActivity, replacing the
 * avatar through a picker and a UCrop crop, the version check and the advice form. Outcomes are
 * checked on screen, through toasts and finishing activities, and in stored data read with stored,
 * last and fetch. newPassword serves both the forgotten-password and the change-password path, and
 * newAvatar answers HomeActivity's result requests in the order that it starts them.
 */
package com.veltevik.ui.user;

import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.logic.db.UserDao;
import com.veltevik.ui.home.HomeActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account and settings: a new password, a new avatar, the update check and advice. */
public class AccountTest extends AppTestCase {

    /** Asks for the SMS code, types it from the reply and the new password twice, and confirms. */
    private static void newPassword(ForgetPasswordActivity reset, String password, String again) {
        // The code is requested first; the toast that announces it carries the digits, which the
        // next line keeps by removing every non-digit character.
        tap(reset, R.id.get_code);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
        ((EditText) reset.findViewById(R.id.code)).setText(ShadowToast.getTextOfLatestToast().replaceAll("\\D", ""));
        ((EditText) reset.findViewById(R.id.et_password)).setText(password);
        ((EditText) reset.findViewById(R.id.et_password2)).setText(again);
        tap(reset, R.id.tv_sure);
    }

    @Test
    public void newPasswordSignsInAndTheOldOneNoLonger() {
        UserLoginActivity login = openSignIn();
        tap(login, R.id.tv_forget_password);
        ForgetPasswordActivity forgot = next(login, ForgetPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.phone)).setText("13800000002");
        newPassword(forgot, "abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) forgot.findViewById(R.id.et_password2)).setText("abc123");
        String code = text(forgot, R.id.code);
        ((EditText) forgot.findViewById(R.id.code)).setText(code.equals("000000") ? "000001" : "000000");
        tap(forgot, R.id.tv_sure);
        waitFor(() -> "验证码错误，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forgot.findViewById(R.id.code)).setText(code);
        tap(forgot, R.id.tv_sure);
        // Only the correct code finishes the activity, and the success toast is read after that.
        waitFor(forgot::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // A password other than the new one is refused with 密码错误 before signing in with the new
        // one succeeds.
        typeAndSignIn(openSignIn(), "13800000002", "654321");
        waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        HomeActivity home = signIn("13800000002", "abc123");

        tap(home, R.id.bottom_bar_5_btn);
        tap(home, R.id.linear_password);
        ForgetPasswordActivity change = next(home, ForgetPasswordActivity.class);
        // Opened from settings, the same activity carries the title 修改密码 and already holds the
        // signed-in phone, so newPassword needs only the code and the passwords.
        assertEquals("修改密码", text(change, R.id.tv_title));
        assertEquals("13800000002", text(change, R.id.phone));
        newPassword(change, "xyz789", "xyz789");
        waitFor(change::isFinishing);
        // A fresh sign-in screen given the latest password must start HomeActivity, which shows
        // the second change took effect.
        UserLoginActivity later = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        typeAndSignIn(later, "13800000002", "xyz789");
        waitFor(() -> shadowOf(later).peekNextStartedActivity() != null);
        next(later, HomeActivity.class);
    }

    /** Taps the avatar, picks a picture and crops it (or cancels the crop); returns the cropped file. */
    private static File newAvatar(HomeActivity home, String name, boolean crop) throws IOException {
        tap(home, R.id.my_image_view);
        Intent photo = picked(name);
        // The first result answers the pick request with the chosen picture; HomeActivity then
        // starts the crop request that the next line reads.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
        Intent cropping = shadowOf(home).getNextStartedActivityForResult().intent;
        File cropped = new File(((Uri) cropping.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        if (!crop) {
            // A cancelled crop returns RESULT_CANCELED with no data, and null is returned because
            // no file was written.
            shadowOf(home).receiveResult(cropping, Activity.RESULT_CANCELED, null);
            return null;
        }
        // The picked picture's bytes are copied to the crop's output path and reported as the crop
        // result, so the content of the uploaded file is known.
        Files.copy(new File(photo.getData().getPath()).toPath(), cropped.toPath());
        shadowOf(home).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        return cropped;
    }

    @Test
    public void newAvatarShowsAfterSigningInAgain() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = signIn("13800000001", "123456");
        tap(home, R.id.bottom_bar_5_btn);
        ImageView face = home.findViewById(R.id.my_image_view);
        // The placeholder's intrinsic width is kept so that the last wait can tell a loaded avatar
        // from the placeholder.
        int placeholder = face.getDrawable().getIntrinsicWidth();
        newAvatar(home, "cancelled.png", false);
        assertEquals("", stored("personnel").get(0).get("header"));

        for (String name : new String[]{"first.png", "second.png"}) {
            File cropped = newAvatar(home, name, true);
            // the app signs in again and keeps the header of the reply
            waitFor(() -> new UserDao(home).query().getHeader().endsWith(cropped.getName()));
            String header = new UserDao(home).query().getHeader();
            // The locally kept header matches the stored personnel row, and fetching it returns
            // exactly the cropped file's bytes, for the first picture and again for the second.
            assertEquals(header, stored("personnel").get(0).get("header"));
            assertTrue(Arrays.equals(Files.readAllBytes(cropped.toPath()), fetch(header)));
        }
        waitFor(() -> face.getDrawable() != null && face.getDrawable().getIntrinsicWidth() != placeholder);
    }

    @Test
    public void updateIsOfferedOnlyWhenTheRecordIsNewer() {
        HomeActivity home = signIn("13800000001", "123456");
        tap(home, R.id.bottom_bar_5_btn);
        assertEquals("2.0.0", text(home, R.id.tv_version));
        tap(home, R.id.linear_version);
        waitFor(() -> offered(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否升级到2.1.0版本"));

        // Raising the installed versionName to 2.1.0 means the record is no longer newer, so the
        // next check shows a toast instead of a dialog.
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "2.1.0";
        ShadowDialog.getLatestDialog().dismiss();
        tap(home, R.id.linear_version);
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts a dialog shows, one after another. */
    private static String offered(View v) {
        // The view's own text comes first, then each child's texts depth-first, so a dialog's
        // title and message end up in one string that contains can search.
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(offered(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void adviceIsStored() {
        HomeActivity home = signIn("13800000001", "123456");
        tap(home, R.id.bottom_bar_5_btn);
        for (String content : new String[]{"希望能按月份查看跟进记录", "预约时段能否改成半小时"}) {
            tap(home, R.id.linear_advice);
            AdviceActivity advice = next(home, AdviceActivity.class);
            // Submitting without content is refused with a toast; each filled submission finishes
            // the activity and becomes the last stored feedback row.
            tap(advice, R.id.tv_sure);
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            ((EditText) advice.findViewById(R.id.et_content)).setText(content);
            tap(advice, R.id.tv_sure);
            waitFor(advice::isFinishing);
            assertEquals(content, last("feedback").get("content"));
        }
        // The two submissions are kept as separate rows, named after the signed-in staff member.
        assertEquals("王丽", last("feedback").get("name"));
        assertEquals(2, stored("feedback").size());
    }
}
