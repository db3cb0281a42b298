/*
 * Shows one landing screen named by the "landing" intent extra, with a title, a banner image and a
 * list of elements whose taps go to handleEvent. When the screen file is already stored, it is
 * shown at once and then refreshed through setupInitialData with false; otherwise only
 * setupInitialData with true runs. setupData fills the list, banner and title, and sets the
 * background name that getBackgroundFileName reports.
 */
package com.quamelia;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.quamelia.adapters.ScreenAdapter;
import com.quamelia.entity.Screen;
import com.quamelia.entity.ScreenElement;
import com.quamelia.net.NetUtils;
import com.quamelia.storage.FileHandler;

import java.io.File;

public class LandingActivity extends BasicActivity {

    private static final String TAG = "LandingActivity";

    /**
     * Screen file name taken from the intent; setupData and hasData always use it.
     */
    private String landing;
    /**
     * Null until setupData reads image2 from the screen.
     */
    private String bgFileName;

    private ScreenAdapter adapter;

    @BindView(R.id.listView) ListView   listView;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.imageViewBanner) ImageView imageViewBanner;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        ButterKnife.bind(this);

        // Requires extras holding "landing" and "title"; without extras getExtras() returns null
        // and this line throws.
        landing = getIntent().getExtras().getString("landing");

        String title = getIntent().getExtras().getString("title");
        getSupportActionBar().setTitle(title);

        setupUI();

        FileHandler fileHandler = new FileHandler(this);
        if(fileHandler.fileExists(landing)){
            setupData(landing);
            setupInitialData(landing, false);
        } else {
            setupInitialData(landing, true);
        }

        // Runs after setupData, so bgFileName is already set when the file was stored.
        setupBackground();
    }

    @Override
    protected boolean hasData() {
        FileHandler fileHandler = new FileHandler(this);
        return fileHandler.fileExists(landing);
    }

    private void setupUI() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenElement element = (ScreenElement) adapter.getItem(position);
                handleEvent(element);
            }
        });
    }

    /**
     * Ignores its argument and loads the screen named by landing. The banner URL is the base URL +
     * "clients" + separator + "iafflocal853" + separator + image3.
     */
    @Override
    protected void setupData(String xmlFileName) {
        FileHandler handler = new FileHandler(this);
        Screen screen = handler.getScreen(landing);
        if(screen != null && screen.getScreenElements() != null) {
            adapter = new ScreenAdapter(this, screen.getScreenElements());
            listView.setAdapter(adapter);
            setupUI();
        }
        if(screen == null)
            return;

        Picasso picasso = Picasso.with(this);
        picasso.setIndicatorsEnabled(false);
        String imageUrl = new NetUtils().getBaseURL() + "clients" + File.separator + "iafflocal853" + File.separator + screen.getImage3();
        picasso.load(imageUrl).into(imageViewBanner);

        bgFileName = screen.getImage2();
        tvTitle.setText(screen.getName());
    }

    @Override
    protected String getBackgroundFileName() {
        return bgFileName;
    }
}
