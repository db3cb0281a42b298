/*
 * Base for screens built from plist pages on the site: a subclass says whether it already holds
 * data, how to show a saved page and which image is its background. setupInitialData downloads a
 * page on a worker thread and writes it to app storage through FileHandler. It then calls back
 * into setupData and setupBackground on the main thread. Taps on ScreenElement items go either to
 * LandingActivity or to WebViewActivity, and the login state is read from AppPreferences.
 */
package com.quamelia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.quamelia.entity.ScreenElement;
import com.quamelia.net.NetUtils;
import com.quamelia.storage.AppPreferences;
import com.quamelia.storage.FileHandler;

public abstract class BasicActivity extends AppCompatActivity {

    protected abstract boolean hasData();

    protected abstract void setupData(String xmlFileName);

    protected abstract String getBackgroundFileName();

    protected String getSiteUrl(String fileName) {
        // Every page and image is fetched from one client folder under the base URL, so a file
        // name such as "home.plist" is all a caller passes.
        return new NetUtils().getBaseURL() + "clients/iafflocal853/" + fileName;
    }

    protected void setupInitialData(final String xmlFileName, final boolean showProgress) {
        final ProgressDialog progressDialog = showProgress ? ProgressDialog.show(this, "", "Loading...") : null;

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // This runs off the main thread, so the blocking request is allowed here; a null
                // body means a failed or non-2xx response and skips the save.
                String data = NetUtils.executeGetRequest(getSiteUrl(xmlFileName));
                return data != null && new FileHandler(BasicActivity.this).saveFile(xmlFileName, data);
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                // Only the home page marks setup as done, so a failed first download leaves the
                // flag false.
                if (saved && xmlFileName.equals("home.plist"))
                    new AppPreferences(BasicActivity.this).setSetupDone(true);

                // Without a progress dialog the call is a silent refresh: the file is replaced on
                // disk but the screen is not redrawn. A failed download shows a toast only when
                // the subclass has nothing to show.
                if (saved && showProgress) {
                    setupData(xmlFileName);
                    setupBackground();
                } else if (!saved && !hasData()) {
                    Toast.makeText(BasicActivity.this, "Could not load data. Please try again.", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }

    protected void setupBackground() {
        ImageView background = findViewById(R.id.imageViewBackground);
        Picasso.with(this).load(getSiteUrl(getBackgroundFileName())).into(background);
    }

    protected void handleEvent(ScreenElement element) {
        // Any type other than "landing" is treated as a link, so typeExtra is either a page file
        // name or a URL; a null type throws here.
        if (element.getType().equals("landing")) {
            Intent intent = new Intent(this, LandingActivity.class);
            intent.putExtra("landing", element.getTypeExtra());
            intent.putExtra("title", element.getName());
            startActivity(intent);
        } else {
            launchWebViewWithUrl(element.getTypeExtra(), element.getName(), false);
        }
    }

    protected void launchWebViewWithUrl(String url, String title, boolean external) {
        // With external set, any app that can view the URL gets it; otherwise WebViewActivity
        // opens it and reads the same url and title extras.
        Intent intent = external ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)) : new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    protected boolean isCredentialAvailable() {
        String username = new AppPreferences(this).getUsername();
        // Only the username is checked, so a saved empty username counts as logged out.
        return username != null && !username.isEmpty();
    }
}
