/*
 * Drives RegisterActivity through Robolectric and shares its helpers with other tests. fill builds
 * a fresh screen with a phone and the fixed password, askCode requests a code and reads it from
 * the toast, and submit types a code and waits for an exact reply toast. The first test registers
 * two phones, rejects one wrong code, then signs both accounts in. The second checks the
 * empty-phone toast and a phone that is already taken.
 */
package com.veltevik.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Registering an account, on the screen the older sign-in starts with no extras. */
public class RegisterTest extends AppTestCase {

    /**
     * Each call builds a new activity, and the password is always abc123, which is why both
     * sign-ins in registeredAccountsSignIn use it.
     */
    private static RegisterActivity fill(String phone) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.phone)).setText(phone);
        ((EditText) register.findViewById(R.id.passwors)).setText("abc123");
        return register;
    }

    /** Asks for the code and returns it, as the stand-in tells it in its reply. */
    private static String askCode(RegisterActivity register) {
        tap(register, R.id.get_code);
        // String.valueOf guards against a null text before any toast exists, and waiting for the
        // sent prefix keeps the code from being read off an earlier toast.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
        // Drops every non-digit: a toast of 验证码已发送 followed by 123456 gives 123456, and any other
        // digits in that toast would be joined in too.
        return ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
    }

    private static void submit(RegisterActivity register, String code, String reply) {
        ((EditText) register.findViewById(R.id.code)).setText(code);
        tap(register, R.id.register);
        // The reply must match exactly, so a reply that differs in any character never satisfies
        // the wait.
        waitFor(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in on the sign-in screen, once someone is signed in already. */
    public static HomeActivity signInAgain(String phone, String password) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        typeAndSignIn(login, phone, password);
        // Sign-in answers asynchronously, so this waits until the screen has queued its next
        // activity; peeking leaves that intent in place.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeActivity.class);
    }

    @Test
    public void registeredAccountsSignIn() {
        RegisterActivity first = fill("13700000011");
        String code = askCode(first);
        // Right after the request the button shows a countdown ending in 秒 instead of its label.
        assertTrue(((TextView) first.findViewById(R.id.get_code)).getText().toString().endsWith("秒"));
        // Picks a code sure to differ from the sent one: 000001 when the sent code is 000000,
        // otherwise 000000.
        submit(first, code.equals("000000") ? "000001" : "000000", "验证码错误，请重新获取");
        // A wrong code keeps the screen open, so the same activity and the real code can be
        // submitted next.
        assertFalse(first.isFinishing());
        submit(first, code, "注册成功");
        assertTrue(first.isFinishing());

        RegisterActivity second = fill("13700000012");
        submit(second, askCode(second), "注册成功");

        signIn("13700000011", "abc123");
        signInAgain("13700000012", "abc123");
    }

    @Test
    public void registerChecksTheFormAndTakenPhones() {
        // With an empty phone both buttons answer at once with the same toast, so no wait is
        // needed before checking.
        RegisterActivity register = fill("");
        tap(register, R.id.get_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        tap(register, R.id.register);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // 13800000001 is an account the other tests sign in with, so registering it must fail and
        // leave the screen open.
        RegisterActivity taken = fill("13800000001");
        submit(taken, askCode(taken), "该手机号已注册");
        assertFalse(taken.isFinishing());
    }
}
