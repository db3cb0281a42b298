/*
 * Checks where taps lead: landing entries open LandingActivity with the page file and title, and
 * other entries, the info menu and the link buttons open WebViewActivity. The first button logs
 * out. It also covers landing pages that must be downloaded first and saved pages that cannot be
 * parsed. Started intents are caught with getNextStartedActivity and then used to build the target
 * activity, so both the sending and the receiving side are checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quamelia.HomeActivity;
import com.quamelia.LandingActivity;
import com.quamelia.R;
import com.quamelia.WebViewActivity;
import com.quamelia.storage.FileHandler;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTest {

    private static Intent tap(Activity activity, int position) {
        // The position is passed as the id too, matching ScreenAdapter's getItemId.
        activity.<ListView>findViewById(R.id.listView).performItemClick(null, position, position);
        // This gives null if the tap started nothing, and the callers' assertions then throw.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertWebView(Intent intent, String url, String title) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from the caught intent checks that the extras written by
        // launchWebViewWithUrl are the ones WebViewActivity reads.
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, webView.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf(webView.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void landingItemOpensSavedLandingPageWhoseItemsNavigate() throws Exception {
        save("news.plist");
        // Position 0 of the served home page is the News landing entry.
        Intent intent = tap(startSavedHome(), 0);
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("news.plist", intent.getStringExtra("landing"));
        assertEquals("News", intent.getStringExtra("title"));

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        assertEquals("News", landing.<TextView>findViewById(R.id.tvTitle).getText().toString());
        // news.plist was saved beforehand, so the list is expected to be filled without waiting.
        assertEquals(1, landing.<ListView>findViewById(R.id.listView).getAdapter().getCount());
        // Both images arrive asynchronously, hence the wait.
        waitFor(() -> landing.<ImageView>findViewById(R.id.imageViewBanner).getDrawable() != null
                && landing.<ImageView>findViewById(R.id.imageViewBackground).getDrawable() != null);

        // Landing pages chain: the only entry of the news page is itself a landing entry for
        // archive.plist.
        assertEquals("archive.plist", tap(landing, 0).getStringExtra("landing"));
    }

    @Test
    public void landingPageNotSavedIsDownloadedThenShown() throws Exception {
        // Nothing is saved here, so the title is expected to appear only once the download has
        // finished, and the test waits on it.
        Intent intent = new Intent(context, LandingActivity.class).putExtra("landing", "archive.plist").putExtra("title", "Archive");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        TextView title = landing.findViewById(R.id.tvTitle);
        waitFor(() -> title.getText().toString().equals("Archive"));
        assertEquals(1, landing.<ListView>findViewById(R.id.listView).getAdapter().getCount());
        waitFor(() -> landing.<ImageView>findViewById(R.id.imageViewBackground).getDrawable() != null);
    }

    @Test
    public void unreadableSavedPagesOpenAndAreDownloadedAgain() throws Exception {
        // A one-byte file exists but cannot be parsed, so getScreen returns null for it; both
        // screens must still open and replace the files by downloading them.
        for (String name : new String[] {"home.plist", "news.plist"})
            Files.write(new File(context.getFilesDir(), name).toPath(), new byte[1]);
        prefs.setSetupDone(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        Robolectric.buildActivity(LandingActivity.class, new Intent(context, LandingActivity.class).putExtra("landing", "news.plist")).setup();
        // The page parses again only after a fresh download has overwritten the bad file.
        waitFor(() -> new FileHandler(context).getScreen("news.plist") != null);
    }

    @Test
    public void otherItemOpensWebViewOnItsUrl() throws Exception {
        // The second home entry is a link, so its typeExtra URL and name go to WebViewActivity.
        assertWebView(tap(startSavedHome(), 1), "http://apps.vendor.example/info/mobile_UAinfo.html", "About Us");
    }

    @Test
    public void infoMenuOpensInfoPage() throws Exception {
        HomeActivity home = startSavedHome();
        shadowOf(home).clickMenuItem(R.id.action_info);
        assertWebView(shadowOf(home).getNextStartedActivity(), "http://apps.vendor.example/info/mobile_UAinfo.html", "Info");
    }

    @Test
    public void logoutButtonClearsCredentials() throws Exception {
        prefs.updateUsernamePassword("member", "secret");
        HomeActivity home = startSavedHome();
        // Child 0 of the button row is logout, and the four after it are the link buttons checked
        // in order below.
        home.<ViewGroup>findViewById(R.id.buttons).getChildAt(0).performClick();
        assertNull(prefs.getUsername());
        assertNull(prefs.getPassword());
        // Logging out must clear both values at once and confirm it with a toast.
        assertEquals("Logged Out.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkButtonsOpenTheirPagesInWebView() throws Exception {
        HomeActivity home = startSavedHome();
        ViewGroup buttons = home.findViewById(R.id.buttons);
        String[] titles = {"Calendar", "Facebook", "Twitter", "Instagram"};
        for (int i = 0; i < titles.length; i++) {
            // The index is offset by one to skip the logout button.
            buttons.getChildAt(i + 1).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
    }
}
