package com.veltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.facebook.soloader.SoLoader;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.user.StartActivity;
import com.veltevik.ui.user.UserLoginActivity;
import com.veltevik.utils.AntiShake;
import com.veltevik.utils.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Each test gets a fresh stand-in server (seeded anew), on one port per JVM, and the app points at it;
 * with the steps a user takes from the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static StubServer server;
    private static int port;

    @Before
    public void startServer() {
        // The screens of earlier tests stay subscribed to the app-wide EventBus: each test gets a new one.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // AntiShake keeps the last tap times, while each test's clock starts anew.
            Field taps = AntiShake.class.getDeclaredField("LAST_CHECK");
            taps.setAccessible(true);
            ((Map<?, ?>) taps.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        stopServer();
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("veltevik.server", "http://127.0.0.1:" + port);
        // Fresco (started by HomeActivity) loads no native libraries under Robolectric in test mode.
        SoLoader.setInTestMode();
    }

    /** Replies still on their way would reach the next test's screens: let them arrive in this one. */
    @After
    public void finishRequests() throws ReflectiveOperationException {
        Field client = OkHttpAsyncRequest.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // a reply may send the next request: wait for that one too
        do {
            waitFor(() -> calls.runningCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() > 0);
    }

    /** What the stand-in server holds in a table. */
    protected static List<JSONObject> stored(String table) {
        return server.records(table);
    }

    /** The last row the stand-in server stored in a table. */
    protected static JSONObject last(String table) {
        List<JSONObject> rows = stored(table);
        return rows.get(rows.size() - 1);
    }

    /** A file as the stand-in server serves it, at a full address or a path of its own. */
    protected static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url.startsWith("/") ? System.getProperty("veltevik.server") + url : url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A picture on the device, as the system picker hands it back. */
    protected static Intent picked(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    protected static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Replies arrive on okhttp's threads and are posted to the main looper: run it until done holds. */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The screen from started next, which must be expected, set up. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** StartActivity with the agreement accepted: after the splash, the sign-in screen. */
    protected static UserLoginActivity openSignIn() {
        ShareUtils.getInstance().putBoolean("xieyiAgree", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return next(start, UserLoginActivity.class);
    }

    protected static void typeAndSignIn(UserLoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login, R.id.iv_agree);
        tap(login, R.id.btn_login);
    }

    protected static HomeActivity signIn(String phone, String password) {
        UserLoginActivity login = openSignIn();
        typeAndSignIn(login, phone, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeActivity.class);
    }
}
