/*
 * Checks the members-only login dialog. Right credentials are stored and not asked for again,
 * while wrong ones and cancel are handled in their own ways. Push messages passed as a title extra
 * show in a Message dialog. The login request is expected to carry the password's MD5 and the
 * registration id as deviceID.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.quamelia.HomeActivity;
import com.quamelia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /** Fills in the members only dialog and presses OK. */
    static AlertDialog logIn(String username, String password) {
        // This takes the most recent dialog, so call it right after the screen that should raise
        // the login dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Members Only Area", shadowOf(dialog).getTitle());
        dialog.<EditText>findViewById(R.id.etUsername).setText(username);
        dialog.<EditText>findViewById(R.id.etPassword).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void rightCredentialsAreSavedAndNotAskedAgain() throws Exception {
        startSavedHome();
        // Registration must finish first, because the expected login URL below embeds the stored
        // regId.
        waitFor(prefs::isDeviceRegistered);
        AlertDialog dialog = logIn("member", "secret");
        waitFor(() -> "member".equals(prefs.getUsername()));
        assertEquals("secret", prefs.getPassword());
        // The expected URL is built without encoding, which matches only while the values hold no
        // characters that need escaping.
        assertTrue(VendorServer.requests.contains("/login.php?siteid=iafflocal853&action=applogin&username=member&password="
                + VendorServer.md5("secret") + "&deviceID=" + prefs.getRegId()));

        Robolectric.buildActivity(HomeActivity.class).setup();
        // A second home screen with saved credentials raises no new dialog, so the latest one is
        // still the first.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void wrongCredentialsAskAgain() throws Exception {
        startSavedHome();
        AlertDialog dialog = logIn("member", "wrong");
        // A fresh dialog and the toast are the signs of failure, and no username may be stored.
        waitFor(() -> "Wrong Credentials. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, prefs.getUsername());
    }

    @Test
    public void cancelClosesTheApp() throws Exception {
        HomeActivity home = startSavedHome();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Pressing cancel must finish the activity, which waitFor observes through isFinishing.
        waitFor(home::isFinishing);
    }

    @Test
    public void pushMessageIsShownOnStartAndOnNewIntent() {
        // Credentials are saved first so that no login dialog covers the message dialog as the
        // latest one.
        prefs.updateUsernamePassword("member", "secret");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(context, HomeActivity.class).putExtra("title", "Meeting at 7")).setup();
        assertMessage("Meeting at 7");

        // newIntent hands the second message to the running activity, which must show it without a
        // restart.
        home.newIntent(new Intent(context, HomeActivity.class).putExtra("title", "Drill cancelled"));
        assertMessage("Drill cancelled");
    }

    private static void assertMessage(String message) {
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Message", alert.getTitle());
        assertEquals(message, alert.getMessage());
    }
}
