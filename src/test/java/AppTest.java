/*
 * Base for the Robolectric tests: each class starts VendorServer once, each test starts with an
 * empty request log, and helpers seed saved pages and wait on background work. waitFor lets real
 * time and the main looper advance together. The app's downloads run on worker threads and post
 * their results back to the main thread.
 */
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.quamelia.HomeActivity;
import com.quamelia.storage.AppPreferences;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app against the vendor server stand-in, started once per test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static HttpServer server;

    final Application context = RuntimeEnvironment.getApplication();
    final AppPreferences prefs = new AppPreferences(context);

    @BeforeClass
    public static void startServer() throws IOException {
        server = VendorServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Before
    public void clearRequests() {
        // Tests check the log with contains, so requests left from an earlier test could make them
        // pass wrongly.
        VendorServer.requests.clear();
    }

    /** Lets time pass on the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 100 rounds of 100 ms. The sleep gives worker threads time, while
        // idleFor runs queued main-thread work such as onPostExecute.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    /** Saves site pages as an earlier start would have. */
    void save(String... names) throws IOException {
        for (String name : names)
            Files.copy(Paths.get("stubs/server/site/clients/iafflocal853", name), new File(context.getFilesDir(), name).toPath());
    }

    HomeActivity startSavedHome() throws IOException {
        save("home.plist");
        // A saved home.plist together with this flag is how these tests set up a later start.
        prefs.setSetupDone(true);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }
}
