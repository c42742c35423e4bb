package com.dorlarix.weihai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free port and points the app's server setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences(HttpUrl.SETTINGS, 0).edit()
                .putString(HttpUrl.SERVER, server.getAddress()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the seeded user in, as the login screen does. */
    protected void signIn() {
        com.dorlarix.weihai.httpinterface.login.UserServiceImpl.login("13800000000", "123456", response -> {
            UserCacheManager.setToken(response.getResult().get("token").getAsString());
            UserCacheManager.setUserId(response.getResult().get("userId").getAsString());
        });
        waitFor(() -> UserCacheManager.getToken() != null);
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another screen, and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
