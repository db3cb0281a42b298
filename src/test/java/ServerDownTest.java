/*
 * Runs the app with nothing listening, so every request fails. A first start must show the load
 * failure toast and leave setup undone. A login must fail with its own toast and ask again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.quamelia.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The vendor server is down: these hide the server start of AppTest. */
public class ServerDownTest extends AppTest {

    /**
     * Static methods of the same name hide the base ones, so JUnit runs these empty ones and never
     * the server start or stop.
     */
    @BeforeClass
    public static void startServer() {
    }

    @AfterClass
    public static void stopServer() {
    }

    @Test
    public void firstStartShowsFailureToast() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> "Could not load data. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // onPostExecute sets the flag only after a successful save, so it must still be false.
        assertEquals(false, prefs.isSetupDone());
    }

    @Test
    public void loginAsksAgainWhenServerIsUnreachable() throws Exception {
        startSavedHome();
        Object dialog = LoginTest.logIn("member", "secret");
        waitFor(() -> "Could not authenticate. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // A new dialog means the login prompt was raised again after the failure.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
