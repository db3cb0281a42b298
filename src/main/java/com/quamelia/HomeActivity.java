/*
 * Runs the main screen: it shows the home.plist menu list with a banner web view, loads or
 * refreshes stored screen files, and handles login, member numbers, update checks and push
 * registration. onCreate chooses between cached and first-time loading, shows any push title from
 * the launching intent, may then ask for credentials, and requests a Firebase instance token for
 * backend registration. Credentials are checked on a worker thread that reports back through the
 * handler field by message code, which drives a toast-and-reprompt loop. Background lookups run in
 * single AsyncTask fields and share state with the activity through AppPreferences and the
 * versionfetched flag.
 */
package com.quamelia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.onesignal.OneSignal;
import com.quamelia.adapters.ScreenAdapter;
import com.quamelia.entity.Screen;
import com.quamelia.entity.ScreenElement;
import com.quamelia.net.ApiService;
import com.quamelia.net.ApiServiceAdapter;
import com.quamelia.net.NetUtils;
import com.quamelia.storage.AppPreferences;
import com.quamelia.storage.FileHandler;
import com.quamelia.utils.StringUtils;

import io.fabric.sdk.android.Fabric;

import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeActivity extends BasicActivity {

    private static final String TAG = "HomeActivity";

    @BindView(R.id.listView) ListView   listView;
    @BindView(R.id.bannerWebView) WebView bannerWebView;

    /**
     * Built in setupUI from the stored home screen; the item click listener reads rows from it, so
     * taps depend on setupUI having found a screen.
     */
    private ScreenAdapter adapter;
    private int nbrAttempts;
    private String url;
    /**
     * Handed to OneSignal by setOneSignalExternalID on its background thread.
     */
    public String externalRegistrationId;
    /**
     * Becomes Y once versionNumberFetch finishes its lookup; setupData starts the lookup only
     * while this is still N.
     */
    public String versionfetched = "N";

    /**
     * Created together with the activity, so it is bound to the main thread's looper. The
     * credential thread sends its result codes here so that dialogs and toasts run on the UI
     * thread: 3 means no response, 2 means rejected credentials, 1 means accepted, and 0 is
     * ignored.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 3){
                couldNotAuthenticate();
            } else if(msg.what == 2){
                authenticationFailed();
            } else if(msg.what == 1){
                authenticationOK();
            } else if(msg.what == 0){

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_home);
        // Fills the @BindView fields; it must come after setContentView, and listView and
        // bannerWebView are null before it runs.
        ButterKnife.bind(this);

        AppPreferences prefs = new AppPreferences(this);
        // When setup is recorded, the stored home.plist is rendered at once and then refreshed
        // with the flag false. Otherwise nothing is stored yet, so only the initial fetch with
        // flag true runs, and the background is applied.
        if(prefs.isSetupDone()){
            setupData("home.plist");
            setupInitialData("home.plist", false);
        } else {
            setupInitialData("home.plist", true);
            setupBackground();
        }

        // A launch from a push notification carries the message text under the "title" extra, and
        // it is shown in a blocking dialog.
        if(getIntent() != null && getIntent().getExtras() != null){
            if(getIntent().getExtras().containsKey("title")) {
                String title = getIntent().getExtras().getString("title");
                Log.d(this.getClass().getName(), "Push message: " + title);
                promptAlert(title);
            }
        }

        checkForMemberNumber();

        // Compares the literal site id against the sites that require a login on the home screen;
        // the prompt is skipped when credentials are already stored.
        if ("iafflocal853".equalsIgnoreCase("gojetibt618") || "iafflocal853".equalsIgnoreCase("dcsea")
                || "iafflocal853".equalsIgnoreCase("ibewlocal531") || "iafflocal853".equalsIgnoreCase("testsite016")) {
            if(!isCredentialAvailable())
                promptForCredentials();
        }

        // A screen configuration can also demand login with the value login=homepage.
        String loginPage = Screen.getLoginPage();
        if (loginPage != null && loginPage.equals("login=homepage")) {
            if(!isCredentialAvailable())
                promptForCredentials();
        }

        // Captured so the anonymous listener can call back into this activity.
        final HomeActivity mainActivity = this;

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {

                        // task.getResult() throws when the token request failed, so the whole send
                        // is wrapped and a failure is only printed. The token is requested again
                        // on every onCreate.
                        try {
                            // Send token to your app server.
                            mainActivity.sendRegistrationIdToBackend(task.getResult().getToken());
                        }catch(Exception e){

                            e.printStackTrace();

                        }

                    }
                });

        //This is for Banner WebView
        bannerWebView.getSettings().setJavaScriptEnabled(true);

    }

    /**
     * Logs in with the stored username and the MD5 of the stored password to read a member number,
     * which onPostExecute then stores on the UI thread. An AsyncTask instance can be executed only
     * once, and checkForMemberNumber is its only caller here.
     */
    private AsyncTask<Void, Void, String> memberNumberFetch = new AsyncTask<Void, Void, String>(){

        @Override
        protected String doInBackground(Void... voids) {
            AppPreferences prefs = new AppPreferences(getApplicationContext());
            // Stays empty unless a site branch matches; a matching format receives the username
            // and the hashed password.
            String URL_FORMAT = "";

            if ("iafflocal853".equalsIgnoreCase("AMFA")) {
                URL_FORMAT = "https://www.union-a.example/app/user.cfm?action=applogin&username=%s&password=%s";
            }

            if ("iafflocal853".equalsIgnoreCase("AMFA32")) {
                URL_FORMAT = "https://www.union-b.example/app/user.cfm?action=applogin&username=%s&password=%s";
            }
            String url = String.format(URL_FORMAT,prefs.getUsername(), StringUtils.getMD5(prefs.getPassword()));
            String str = NetUtils.executeGetRequest(url);
            // The member number is the text after the last comma, and for the second format it
            // ends at the last '|'. For example, "ok,Jane,48213|x" gives 48213. A null response
            // returns null, which updateMemberNumber still stores.
            if(str != null){
                int lindex = 0;
                String memberNumber = "";

                if ("iafflocal853".equalsIgnoreCase("AMFA")) {
                    lindex = str.lastIndexOf(',') + 1;
                    memberNumber = str.substring(lindex);
                }

                if ("iafflocal853".equalsIgnoreCase("AMFA32")) {
                    lindex = str.lastIndexOf(',') + 1;

                    int nindex = str.lastIndexOf('|');
                    if(nindex > 0)
                        memberNumber = str.substring(lindex,nindex);
                    else
                        memberNumber = str.substring(lindex);
                }

                return memberNumber;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String memberNumber) {
            super.onPostExecute(memberNumber);
            updateMemberNumber(memberNumber);
        }
    };

    //Methods to get Version Number

    private AsyncTask<Void, Void, String> versionNumberFetch = new AsyncTask<Void, Void, String>(){
        // Returns Y when the server's Android version code is higher than the installed
        // versionCode, and N otherwise.
        @Override
        protected String doInBackground(Void... voids) {

            String needsUpdate = "N";
            String versionnumber = "";
            int localVersion = 0;
            int currentiaffversion = 0;


            final String URL_FORMAT = "http://apps.vendor.example/getversion.php?siteid=%s";
            String url = String.format(URL_FORMAT, "iafflocal853");
            String str = NetUtils.executeGetRequest(url);
            if(str != null){

                // Takes the text after "androidversion:" (15 characters) and keeps only its
                // leading digits. For example, "androidversion: 42\nios:7" becomes " 42\nios:7",
                // trim gives "42\nios:7", and the regex drops everything from the first non-digit,
                // leaving 42. With no marker or no digits it returns N early, before
                // versionfetched is set.
                int lindex = str.lastIndexOf("androidversion:");
                versionnumber = lindex < 0 ? "" : str.substring(lindex + 15);
                versionnumber = versionnumber.trim().replaceFirst("(?s)\\D.*", "");
                if(!versionnumber.isEmpty()) {
                    currentiaffversion = Integer.parseInt(versionnumber);
                } else{
                    needsUpdate = "N";
                    return needsUpdate;
                }
                //this is the version of the Android Application
                try {
                    // If the package lookup fails, localVersion stays 0, the comparison below is
                    // skipped, and the result is N.
                    localVersion = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Both codes must be positive. For example, installed 40 and server 42 gives Y,
                // while 42 and 42 gives N.
                if(localVersion > 0 && currentiaffversion > 0) {
                    if (localVersion < currentiaffversion) {
                        needsUpdate = "Y";
                        Log.i(TAG, "Need to Update App");
                    }
                }
            }

            // Written from the background thread. It is also reached when the response was null,
            // so a failed request still counts as fetched.
            versionfetched = "Y";
            return needsUpdate;
        }

        @Override
        protected void onPostExecute(String needsUpdate) {
            super.onPostExecute(needsUpdate);
            // Runs on the UI thread, so promptForUpdate can start an activity and show a toast.
            promptForUpdate(needsUpdate);
        }
    };

    /**
     * Hands externalRegistrationId to OneSignal off the main thread and returns the same id;
     * onPostExecute does nothing more.
     */
    private AsyncTask<Void, Void, String> setOneSignalExternalID = new AsyncTask<Void, Void, String>(){

        @Override
        protected String doInBackground(Void... voids) {

            OneSignal.setExternalUserId(externalRegistrationId);
            return externalRegistrationId;

        }

        @Override
        protected void onPostExecute(String id) {
            super.onPostExecute(id);
        }
    };

    /**
     * Fetches the URL given to execute and stores the raw response body as the SID preference,
     * then shows it in the subtitle. Any exception leaves the stored SID unchanged, and the task
     * always returns null.
     */
    private AsyncTask<String, Void, String> SIDFetch = new AsyncTask<String, Void, String>(){

        @Override
        protected String doInBackground(String... params) {

            String sid = null;
            AppPreferences prefs = new AppPreferences(getApplicationContext());

            try {

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(params[0])
                        .build();

                okhttp3.Response response = client.newCall(request).execute();
                sid = response.body().string();
                prefs.setSID(sid);

                getSupportActionBar().setSubtitle("SID: " + sid);

                return null;
            }catch (Exception ex) {
                ex.toString();
                return null;
            }
        }
    };

    /**
     * Handles pushes that arrive while this activity already exists, using the same "title" check
     * as onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if(intent != null && intent.getExtras() != null){
            if(intent.getExtras().containsKey("title")) {
                String title = intent.getExtras().getString("title");
                Log.d(this.getClass().getName(), "Push message: " + title);
                promptAlert(title);
            }
        }
    }

    /**
     * Home data counts as present once the setup-done flag is stored; the file itself is not
     * checked.
     */
    @Override
    protected boolean hasData() {
        AppPreferences prefs = new AppPreferences(this);
        return prefs.isSetupDone();
    }

    /**
     * Reads the stored home.plist. Without it the method returns, and the list, banner and click
     * listener stay unset. The screen's image3 names the banner page, which getSiteUrl resolves.
     */
    private void setupUI() {
        FileHandler handler = new FileHandler(this);
        Screen screen = handler.getScreen("home.plist");
        if(screen == null)
            return;
        adapter = new ScreenAdapter(this, screen.getScreenElements());
        listView.setAdapter(adapter);
        bannerWebView.loadUrl(getSiteUrl(screen.getImage3()));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The element at the tapped row is passed to handleEvent.
                ScreenElement element = (ScreenElement) adapter.getItem(position);
                handleEvent(element);
            }
        });
    }

    /**
     * Called with each screen file name. Only home.plist rebuilds the list, but every call caches
     * the file and the landing pages it links to. The version check runs only for apps of type
     * private, and only while versionfetched is N.
     */
    @Override
    protected void setupData(String xmlFileName) {
        setupBackground();

        if(xmlFileName.equals("home.plist"))
            setupUI();

        cachePage(xmlFileName);

        final String appType = Screen.getAppType();
        if (appType != null && appType.equals("private") && versionfetched.equals("N")){

            versionNumberFetch.execute();

        }
    }

    /**
     * Names of files already visited by cachePage during this activity's life; the set is created
     * lazily.
     */
    private Set<String> pages;

    /**
     * Walks landing links depth-first from a screen file. Set.add returns false for a name already
     * seen, so a loop such as home.plist → a.plist → home.plist ends instead of recursing forever.
     * A file that is not stored is requested through setupInitialData with false, and its links
     * are not followed in this call.
     */
    private void cachePage(String xmlFileName) {
        if(pages == null)
            pages = new HashSet<>();

        if(pages.add(xmlFileName)) {
            FileHandler handler = new FileHandler(this);
            Screen screen = handler.getScreen(xmlFileName);
            if(screen == null){
                setupInitialData(xmlFileName, false);
            } else {
                for(ScreenElement element : screen.getScreenElements()){
                    if(element.getType().equals("landing")){
                        cachePage(element.getTypeExtra());
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_info) {
            showInfoScreen();
        }

        return super.onOptionsItemSelected(item);
    }

    private void showInfoScreen(){
        String url = "http://apps.vendor.example/info/mobile_UAinfo.html";
        launchWebViewWithUrl(url, "Info", false);
    }

    /**
     * Applies only to the member-number sites and only when a non-empty username is stored. A
     * stored member number goes straight into the subtitle; otherwise memberNumberFetch is
     * started.
     */
    private void checkForMemberNumber(){
        AppPreferences prefs = new AppPreferences(this);
        if (("iafflocal853".equalsIgnoreCase("AMFA") || "iafflocal853".equalsIgnoreCase("AMFA32")) && prefs.getUsername() != null && !prefs.getUsername().isEmpty()) {
            String mNo = prefs.getMemberNumber();
            if (mNo == null || mNo.isEmpty()) {
                memberNumberFetch.execute();
            } else {
                getSupportActionBar().setSubtitle("Member#: " + prefs.getMemberNumber());
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside it, and Cancel finishes the
     * activity, so the screen stays only while a login is attempted. The username is URL-encoded
     * because it goes straight into the login query string; the password is passed as typed and
     * hashed later.
     */
    private void promptForCredentials(){
        final AppPreferences prefs = new AppPreferences(this);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Members Only Area");

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_credentials, null);
        alertBuilder.setView(view);

        final EditText etUsername = view.findViewById(R.id.etUsername);
        final EditText etPassword = view.findViewById(R.id.etPassword);

        alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The registration id stored after a successful device registration is sent as the
                // device ID.
                String deviceID = prefs.getRegId();
                String username = Uri.encode(etUsername.getText().toString());
                String password = etPassword.getText().toString();

                checkForAuthentication(username, password, deviceID);
            }
        });
        alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        alertBuilder.setCancelable(false);
        alertBuilder.create().show();
    }

    /**
     * Runs the login request on a new thread, because network calls may not run on Android's main
     * thread. The outcome goes back as handler codes: 1 when accepted, 2 when rejected, and 3 when
     * no response came.
     */
    private void checkForAuthentication(final String username, final String password, final String deviceID){
        final AppPreferences prefs = new AppPreferences(this);
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();

                String loginUrl = Screen.getLoginUrl();

                // Every site but one sends the MD5 of the password; the text as typed is still
                // what gets saved on success.
                String passwordCode = password;
                if (!"iafflocal853".equalsIgnoreCase("ibewlocal531"))
                    passwordCode = StringUtils.getMD5(password);

                // Produces, for example, loginUrl +
                // "&action=applogin&username=jo&password=<md5>&deviceID=<id>", with the username
                // and password trimmed.
                String url = String.format("%s&action=applogin&username=%s&password=%s&deviceID=%s", loginUrl, username.trim(), passwordCode.trim(), deviceID);
                // For this site a session id request is started, and a login URL containing SID=
                // is replaced by loginUrl followed by the stored SID.
                if ("iafflocal853".equalsIgnoreCase("ibewlocal531")){
                    String mySIDurl = "https://www.union-c.example/index_blank.cfm?zone=app/sid.cfm&action=applogin&username=" + username.trim() + "&password=" + password.trim();
                    SIDFetch.execute(mySIDurl);
                    if(loginUrl.contains("SID=")){
                        url = loginUrl + prefs.getSID();
                    }
                }

                String str = NetUtils.executeGetRequest(url);

                // When the screen configuration gives no marker, a default is used: "Incorrect"
                // for two sites and "<b>Incorrect" for the rest. The value must be non-null here,
                // since length() is called on it.
                String incorrect = Screen.getIncorrectText();
                if(incorrect.length() < 1){
                    if(("iafflocal853".equalsIgnoreCase("dcsea") || "iafflocal853".equalsIgnoreCase("tcslea")))
                        incorrect = "Incorrect";
                    else
                        incorrect = "<b>Incorrect";
                }

                // A rejection needs both "errortext" and the marker in the body. Any other
                // non-null body is accepted and saves the credentials, while null means there was
                // no response.
                if(str != null){
                    if(str.contains("errortext") && str.contains(incorrect)){
                        // authentication failed.
                        handler.sendEmptyMessage(2);
                    } else {
                        AppPreferences prefs = new AppPreferences(getApplicationContext());
                        prefs.updateUsernamePassword(username, password);
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // could not authenticate.
                    handler.sendEmptyMessage(3);
                }
            }
        };
        thread.start();
    }

    private void authenticationOK(){
        AppPreferences prefs = new AppPreferences(this);
        String username = prefs.getUsername();
        String password = prefs.getPassword();
    }

    /**
     * Both failure paths show a toast and reopen the non-cancelable dialog, so the user loops
     * until a login succeeds or Cancel finishes the activity.
     */
    private void authenticationFailed(){
        Toast.makeText(this, "Wrong Credentials. Please try again.", Toast.LENGTH_LONG).show();
        promptForCredentials();
    }

    private void couldNotAuthenticate(){
        Toast.makeText(this, "Could not authenticate. Please try again.", Toast.LENGTH_LONG).show();
        promptForCredentials();
    }

    /**
     * Stores the number, then shows the value read back from preferences in the action bar
     * subtitle.
     */
    private void updateMemberNumber(String memberNumber){
        AppPreferences prefs = new AppPreferences(getApplicationContext());
        prefs.setMemberNumber(memberNumber);

        getSupportActionBar().setSubtitle("Member#: " + prefs.getMemberNumber());
    }

    /**
     * On Y, opens this site's install page in a browser and shows a toast; any other value does
     * nothing.
     */
    private void promptForUpdate(String needsUpdate){

        if (needsUpdate == "Y"){

            final String URL_FORMAT = "http://apps.vendor.example/install_android.php?siteid=%s";
            String url = String.format(URL_FORMAT, "iafflocal853");

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);

            Toast.makeText(this, "Your version of this app is not current with the latest version available. " +
                    "Please click the link to update.", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Shows a dialog that cannot be cancelled; its OK button only closes it.
     */
    private void promptAlert(String message) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this)
                .setTitle("Message")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null);
        alertBuilder.create().show();
    }

    /**
     * Skips the call when the device is already registered with this same token, so a new token
     * registers again. It sends the token, package name, versionName and stored device id. Only a
     * successful response records the token and the registered flag, so after a failure the next
     * token callback tries again.
     */
    private void sendRegistrationIdToBackend(String regId) {
        //Register Device with the backend

        Log.i(TAG, "Token: " +  regId);
        AppPreferences prefs = new AppPreferences(this);

        if (prefs.isDeviceRegistered() && prefs.getRegId().equals(regId)){
            Log.i(TAG, "Device already registered");
            return;
        }

        Log.i(TAG, "Need to register device");

        ApiService apiService = ApiServiceAdapter.getInstanceWithoutClient();

        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.registerDevice(regId, getPackageName(), packageInfo.versionName, prefs.getDeviceId(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                prefs.setRegId(regId);
                prefs.setDeviceRegistered(true);
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * Clears the stored login through AppPreferences; the current screen is left as it is.
     */
    public void onLogout(View v){
        AppPreferences prefs = new AppPreferences(this);
        prefs.removeLoginCredential();

        Toast.makeText(this, "Logged Out.", Toast.LENGTH_LONG).show();
    }

    /**
     * These click handlers, referenced from the layout, open fixed pages in the in-app web view.
     */
    public void onCalendar(View v){
        String url = "https://www.union-d.example/index_app.cfm?zone=/quamelia/calendar.cfm&usecalsection=main";
        launchWebViewWithUrl(url, "Calendar", false);
    }

    public void onFacebook(View v){
        String url = "https://www.facebook.com/ExampleUnionPage/";
        launchWebViewWithUrl(url, "Facebook", false);
    }

    public void onTwitter(View v){
        String url = "https://twitter.com/ExampleUnion/";
        launchWebViewWithUrl(url, "Twitter", false);
    }

    public void onInstgram(View v){
        String url = "https://www.instagram.com/exampleunion/";
        launchWebViewWithUrl(url, "Instagram", false);
    }

    /**
     * The home screen always uses this fixed background image name.
     */
    @Override
    protected String getBackgroundFileName() {
        return "DefaultBG.png";
    }
}
