/*
 * A single test walks the real start flow. It builds StartActivity, clicks OK in the agreement
 * dialog, and lets 1.5 s of main-looper time pass. It then signs in with the phone and password
 * system properties, which are empty when unset. After waiting up to 3 s of wall-clock time for a
 * started activity, it builds that activity, or keeps the sign-in screen if none started. It gives
 * the screen 2 s more, lays it out at 480 by 800, prints its texts through collect and draws it
 * into the PNG.
 */
package com.veltevik.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltevik.AppTestCase;
import com.veltevik.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app in its host (not a test; README: mvn -q test -Dtest=StartApp -Dphone=... -Dpassword=...):
 * starts the stand-in server, runs StartActivity as on a first start, accepts the agreement, signs in
 * with the given account, then prints the texts the screen it reaches shows and saves it as
 * target/start-app.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void run() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_ok).performClick();
        // Advancing the looper clock runs the work posted with a delay of up to 1.5 s, including
        // the move to the sign-in screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        UserLoginActivity login = next(start, UserLoginActivity.class);
        typeAndSignIn(login, System.getProperty("phone", ""), System.getProperty("password", ""));
        // If no activity starts within 3 s, for example after a wrong password, the sign-in screen
        // itself is the one printed and pictured.
        long until = System.currentTimeMillis() + 3000;
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || System.currentTimeMillis() > until);
        // getNextStartedActivity consumes the intent, and the class named in its component is
        // built with setup and visible so that it has a window to draw.
        Activity reached = shadowOf(login).peekNextStartedActivity() == null ? login
                : Robolectric.buildActivity(Class.forName(shadowOf(login).getNextStartedActivity().getComponent().getClassName())
                        .asSubclass(Activity.class)).setup().visible().get();
        // Two more seconds of real time let the reached screen finish its own loading before it is
        // measured.
        long loaded = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > loaded);
        View root = reached.getWindow().getDecorView();
        // Measuring and laying out at exactly 480 by 800 gives the collected texts and the drawn
        // bitmap one size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder texts = new StringBuilder(reached.getClass().getSimpleName()).append(" shows:\n");
        collect(root, texts);
        System.out.println(texts);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start-app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and adds each non-empty TextView text on its own line, indented
     * by two spaces; buttons and edit fields count as TextViews. A hidden view, or one with no
     * visible area, is skipped together with all its children.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
