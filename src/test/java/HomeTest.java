/*
 * Checks the home screen on a first start, where nothing is saved and the page is downloaded
 * behind a progress dialog. It also checks a later start, where the saved page shows at once and a
 * refresh follows in the background.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quamelia.HomeActivity;
import com.quamelia.R;
import com.quamelia.storage.FileHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    @Test
    public void firstStartDownloadsSavesAndShowsHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This is checked before any waiting, so it proves the loading dialog is up while the
        // download is still running.
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);

        ListView listView = home.findViewById(R.id.listView);
        // Both conditions are needed: onPostExecute sets the setup flag just before setupData
        // builds the list.
        waitFor(() -> prefs.isSetupDone() && listView.getAdapter() != null);
        assertTrue(new FileHandler(home).fileExists("home.plist"));
        // The served home.plist is expected to hold two entries, News first.
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("News", ((TextView) listView.getAdapter().getView(0, null, listView)).getText().toString());
        assertEquals("http://apps.vendor.example/clients/iafflocal853/banner.png",
                shadowOf(home.<WebView>findViewById(R.id.bannerWebView)).getLastLoadedUrl());
        // The background image arrives asynchronously through Picasso, hence the separate wait.
        waitFor(() -> home.<ImageView>findViewById(R.id.imageViewBackground).getDrawable() != null);
    }

    @Test
    public void laterStartShowsSavedHomeRefreshesItAndCachesLandingPages() throws Exception {
        save("news.plist");
        HomeActivity home = startSavedHome();
        // The list is filled at once from the saved file, before any download could finish.
        assertEquals(2, home.<ListView>findViewById(R.id.listView).getAdapter().getCount());

        FileHandler files = new FileHandler(home);
        // archive.plist was never copied in, so it must have been downloaded; home.plist in the
        // request log shows the saved home page was fetched again too.
        waitFor(() -> files.fileExists("archive.plist") && VendorServer.requests.contains("/clients/iafflocal853/home.plist"));
    }
}
