package com.Vx54.VidMet.Social;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.Vx54.VidMet.R;

import app.video.saver.helpers.AppUtils;
import app.video.saver.setup.ActivitySetup;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Screen that takes a link of one platform, reads the video's address from the page's og:video
 * meta tag and has it downloaded into that platform's folder. Each platform gives its host and
 * folder.
 */
public abstract class LinkDownloadActivity extends AppCompatActivity {
    public final String host;
    public final String platform;
    public EditText urlEditText;
    public ClipboardManager clipboardManager;

    public LinkDownloadActivity(String host, String platform) {
        this.host = host;
        this.platform = platform;
    }

    @Override
    public void onBackPressed() {
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ActivitySetup.setUp(this);
        AppUtils.prepare();
        urlEditText = findViewById(R.id.et_text);
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tvDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideo();
            }
        });
    }

    /**
     * Fills the field with the "CopyIntent" extra when it holds the platform's host, else with the
     * clipboard's first text when that does.
     */
    @Override
    public void onResume() {
        super.onResume();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String link = getIntent().getStringExtra("CopyIntent");
        if ((link == null || !link.contains(host)) && clipboardManager.hasPrimaryClip()) {
            link = clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(this).toString();
        }
        urlEditText.setText(link != null && link.contains(host) ? link : "");
    }

    public void downloadVideo() {
        String link = urlEditText.getText().toString();
        try {
            if (new URL(link).getHost().contains(host)) {
                AppUtils.showProgress(this);
                new VideoPageTask().execute(link);
                return;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        AppUtils.showToast(this, getString(R.string.enter_valid_url));
    }

    /**
     * Fetches the page and gives the content of its og:video meta tag, null when it has none or
     * the page cannot be read.
     */
    public class VideoPageTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... urls) {
            try {
                Element video = Jsoup.connect(urls[0]).get().selectFirst("meta[property=og:video]");
                return video == null ? null : video.attr("content");
            } catch (IOException e) {
                Log.e(platform, "page unreadable: " + urls[0], e);
                return null;
            }
        }

        @Override
        public void onPostExecute(String videoUrl) {
            AppUtils.hideProgress(LinkDownloadActivity.this);
            // No video (null) or an address the download request refuses: error_occurred
            try {
                AppUtils.startDownload(videoUrl, "/StatusSaver/" + platform + "/", LinkDownloadActivity.this,
                        platform.toLowerCase(Locale.ROOT) + "_" + System.currentTimeMillis() + ".mp4");
                urlEditText.setText("");
            } catch (Exception e) {
                AppUtils.showToast(LinkDownloadActivity.this, getString(R.string.error_occurred));
            }
        }
    }
}
