package com.veltevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Each test gets a fresh stand-in server (seeded anew), on one port per JVM, and the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static StubServer server;
    private static int port;

    @Before
    public void startServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("veltevik.server", "http://127.0.0.1:" + port);
        // Fresco (started by HomeActivity) loads no native libraries under Robolectric in test mode.
        SoLoader.setInTestMode();
    }

    /** Replies arrive on okhttp's threads and are posted to the main looper: run it until done holds. */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
