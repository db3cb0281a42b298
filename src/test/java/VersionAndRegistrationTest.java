/*
 * Checks the server version check and device registration. An outdated app shows a toast and opens
 * the install page in an outside viewer, while a current one opens nothing. The registration
 * request goes out once, and later starts only log that it is done.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quamelia.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class VersionAndRegistrationTest extends AppTest {

    @Test
    public void installPageOpensOnlyWhenServerVersionIsAbove() throws Exception {
        // The served value ends in markup, and the app is expected to read it as equal to its own
        // version.
        VendorServer.versions.setProperty("iafflocal853", "1<br>");
        HomeActivity current = startSavedHome();
        // versionfetched is expected to become "Y" once the check has finished.
        waitFor(() -> current.versionfetched.equals("Y"));

        VendorServer.versions.setProperty("iafflocal853", "2");
        // A higher server version must lead to the toast and the install page.
        HomeActivity outdated = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your version of this app is not current"));
        Intent intent = shadowOf(outdated).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://apps.vendor.example/install_android.php?siteid=iafflocal853", intent.getDataString());
        // The current activity started nothing, so an equal version gives no prompt.
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void deviceIsRegisteredOnce() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(prefs::isDeviceRegistered);
        // The request must carry the stored regId and the persisted device id, which getDeviceId
        // made on first read.
        assertTrue(VendorServer.requests.contains("/register.php?regId=" + prefs.getRegId()
                + "&appId=com.quamelia&version=1.0&deviceId=" + prefs.getDeviceId()));

        Robolectric.buildActivity(HomeActivity.class).setup();
        // A second start must skip the request and log this under the HomeActivity tag instead.
        waitFor(() -> ShadowLog.getLogsForTag("HomeActivity").stream().anyMatch(log -> log.msg.equals("Device already registered")));
    }
}
