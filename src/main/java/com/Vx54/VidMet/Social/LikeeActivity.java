/*
 * Lets the user download a Likee video from a shared or copied link. On each resume the field is
 * filled from the "CopyIntent" extra or the clipboard; LikeePageTask fetches the page and pulls
 * the video address from its window.data JSON; LikeeDownloadTask then streams that address into
 * AppUtils.downloadFolder. The tasks share the activity's videoUrl, downloadTask and
 * progressDialog fields, and the dialog built in onCreate must exist before a page task finishes,
 * because it is shown then and updated by the download. onCreate also applies the saved language,
 * shows the how-to panel on a first visit and adds a banner ad when a network is connected.
 */
package com.Vx54.VidMet.Social;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Vx54.VidMet.R;
import com.Vx54.VidMet.activity.First_Activity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import app.video.saver.helpers.AppUtils;
import app.video.saver.helpers.PrefManager;
import app.video.saver.listeners.LikeeBackListener;
import app.video.saver.listeners.LikeeCancelListener;
import app.video.saver.listeners.LikeeInfoListener;
import app.video.saver.listeners.LikeeOpenAppListener;
import app.video.saver.listeners.LikeeOpenButtonListener;
import app.video.saver.listeners.LikeePasteListener;
import app.video.saver.setup.ActivitySetup;
import com.google.android.gms.ads.AdRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import org.json.JSONObject;

public class LikeeActivity extends AppCompatActivity {
    public ImageView backImage, infoImage, howTo1Image, howTo2Image, howTo3Image, howTo4Image;
    public FrameLayout likeeFrame;
    public LinearLayout mainLayout, howToLayout;
    public TextView howTo1Text, howTo2Text, howTo3Text, howTo4Text, pasteText, openButton;
    public EditText urlEditText;
    public LikeeActivity activity;
    /**
     * Set each time the page task starts a download, so it holds the most recently started
     * LikeeDownloadTask.
     */
    public AsyncTask downloadTask;
    /**
     * Built once in onCreate and reused for every download: the page task shows it, the download
     * task updates it and then dismisses it when it finishes.
     */
    public ProgressDialog progressDialog;
    /**
     * Carries the extracted address from the page parse to the download task; it is cleared right
     * after the task is started, so it is empty between downloads.
     */
    public String videoUrl;
    public ClipboardManager clipboardManager;
    // Captures the JSON object assigned to window.data in the video page
    public Pattern dataPattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    public RelativeLayout openLikeeLayout;

    @Override
    public void onBackPressed() {
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likee);

        urlEditText = findViewById(R.id.et_text);
        backImage = findViewById(R.id.imBack);
        howTo1Image = findViewById(R.id.im_howto1);
        howTo2Image = findViewById(R.id.im_howto2);
        howTo3Image = findViewById(R.id.im_howto3);
        howTo4Image = findViewById(R.id.im_howto4);
        infoImage = findViewById(R.id.imInfo);
        likeeFrame = findViewById(R.id.likeFrameLatout);

        mainLayout = findViewById(R.id.lnr_main);
        openButton = findViewById(R.id.login_btn1);
        howTo1Text = findViewById(R.id.tvHowTo1);
        howTo2Text = findViewById(R.id.tvHowTo2);
        howTo3Text = findViewById(R.id.tvHowTo3);
        howTo4Text = findViewById(R.id.tvHowTo4);
        pasteText = findViewById(R.id.tv_paste);
        howToLayout = findViewById(R.id.LLHowToLayout);
        openLikeeLayout = findViewById(R.id.LLOpenLikee);

        activity = this;

        // The stored language code is applied to the resource configuration before any string
        // lookups below, so the how-to texts and the dialog message use it; the code is read under
        // the key "en" with an empty default.
        SharedPreferences languagePrefs = getSharedPreferences("AppLangPref", MODE_PRIVATE);
        String language = languagePrefs.getString("en", "");
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

        ActivitySetup.setUp(activity);
        AppUtils.prepare();
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        backImage.setOnClickListener(new LikeeBackListener(this));


        infoImage.setOnClickListener(new LikeeInfoListener(this));

        Glide.with(activity).load(R.drawable.likee1).into(howTo1Image);
        Glide.with(activity).load(R.drawable.fb2).into(howTo2Image);
        Glide.with(activity).load(R.drawable.likee3).into(howTo3Image);
        Glide.with(activity).load(R.drawable.likee4).into(howTo4Image);

        howTo1Text.setText(getResources().getString(R.string.open_likee));
        howTo3Text.setText(getResources().getString(R.string.copy_video_link_from_likee));

        // The how-to panel appears only on the first visit: the flag is saved as true before the
        // panel is made visible, so later launches skip this branch.
        if (!Boolean.valueOf(PrefManager.getInstance(activity).prefs.getBoolean("IsShoHowToLikee", false)).booleanValue()) {
            PrefManager.getInstance(activity).putValue("IsShoHowToLikee", true);
            howToLayout.setVisibility(View.VISIBLE);
        }

        openButton.setOnClickListener(new LikeeOpenButtonListener(this));

        pasteText.setOnClickListener(new LikeePasteListener(this));

        openLikeeLayout.setOnClickListener(new LikeeOpenAppListener(this));

        this.progressDialog = new ProgressDialog(this.activity);
        // The horizontal bar shows the percentages that LikeeDownloadTask publishes.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        this.progressDialog.setIndeterminate(false);
        // The dialog is not cancelable by back or outside touches, so while a download runs the
        // negative button is the only way to close it by hand.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new LikeeCancelListener(this));
        // Mobile data is checked first and Wi-Fi only when mobile is not connected; either one
        // being connected is enough to request a banner.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm1 =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm1.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
            haveConnectedMobile = true;
        }
        if (!haveConnectedMobile) {
            netInfo = cm1.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                haveConnectedWifi = true;

            }
        }

        if (haveConnectedMobile || haveConnectedWifi) {
            // The ad network comes from the static setting in First_Activity; any value other than
            // "facebook" or "admob" leaves the banner container empty.
            if (First_Activity.adType.equals("facebook")) {
                AdView adView = new AdView(this, First_Activity.bannerId, AdSize.BANNER_HEIGHT_50);
                ((RelativeLayout) findViewById(R.id.adMobView11)).addView(adView);
                adView.loadAd();
            } else if (First_Activity.adType.equals("admob")) {
                RelativeLayout adContainer = findViewById(R.id.adMobView11);
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.setAdUnitId(First_Activity.admobBannerId);
                adContainer.addView(adView);
                adView.loadAd(new AdRequest.Builder().build());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.activity = this;
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Runs on every resume, so a link copied while the app was in the background is picked up
        // when the user comes back.
        fillLinkFromClipboard();
    }

    /**
     * Clears the field, then fills it from the "CopyIntent" extra or, when that extra is empty,
     * from the first clipboard item, in both cases only if the text contains "likee". An absent
     * extra makes the equals call throw, and the catch leaves the field empty.
     */
    public void fillLinkFromClipboard() {
        try {
            this.urlEditText.setText("");
            String Share = getIntent().getStringExtra("CopyIntent");
            if (Share.equals("")) {
                if (!this.clipboardManager.hasPrimaryClip()) {
                    return;
                }
                if (!this.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    Share = this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                    if (Share.contains("likee")) {
                        this.urlEditText.setText(this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                } else if (this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("likee")) {
                    this.urlEditText.setText(this.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else if (Share.contains("likee")) {
                this.urlEditText.setText(Share);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public String getFileNameFromUrl(String str) {
        try {
            return "" + new File(new URL(str).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }
    /**
     * Downloads the Likee page with Jsoup off the main thread; execute must be given a String[]
     * whose first element is the page link.
     */
    public class LikeePageTask extends AsyncTask {
        public Document page = null;

        public LikeePageTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }


        public Object doInBackground(Object[] obj) {

            try {
                // On an IOException the page stays null; document.html() in onPostExecute then
                // throws, and its outer catch absorbs that after the spinner is already hidden.
                this.page = Jsoup.connect(((String[]) obj)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return this.page;
        }

        public void onPostExecute(Object result) {
            Document document =  (Document) result;
            // The spinner is hidden before parsing, so it goes away whether or not a video is
            // found.
            AppUtils.hideProgress(activity);
            try {
                Matcher m = dataPattern.matcher(document.html());
                String dataJson = "";
                // Each match overwrites the previous one, so the last window.data assignment on
                // the page wins. The prefix is removed and then every semicolon is deleted, e.g.
                // window.data = {"video_url":"a_4.mp4"}; becomes {"video_url":"a_4.mp4"}.
                while (m.find()) {
                    dataJson = m.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                JSONObject json = null;
                // With no match, dataJson stays empty; parsing it throws into the outer catch, so
                // nothing is downloaded.
                json = new JSONObject(dataJson);
                // Every "_4" in the address is removed, e.g. ".../abc_4.mp4" becomes
                // ".../abc.mp4"; a missing key throws into the outer catch.
                videoUrl = json.getString("video_url").replace("_4", "");
                Log.e("onPostExecute: ", videoUrl);
                if (!videoUrl.equals("")) {
                    try {
                        // The dialog is shown before the task starts so the progress updates land
                        // on a visible bar; the task gets the address in its own array, which is
                        // why the field and videoUrl can be cleared right after.
                        progressDialog.show();
                        downloadTask = new LikeeDownloadTask().execute(new String[]{videoUrl});
                        videoUrl = "";
                        urlEditText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Streams the file to AppUtils.downloadFolder under the name from getFileNameFromUrl,
     * publishing percentages as strings; it returns null on success or a localized error message
     * on failure.
     */
    public class LikeeDownloadTask extends AsyncTask {

        public LikeeDownloadTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public void onProgressUpdate(Object[] values) {
            String[] progressValues = (String[]) values;
            // Each published value is a decimal percent string, so parseInt turns "42" into 42 for
            // the horizontal bar.
            LikeeActivity.this.progressDialog.setProgress(Integer.parseInt(progressValues[0]));
        }

        public void onPostExecute(Object result) {
            String message = (String) result;
            LikeeActivity.this.progressDialog.dismiss();
            // Progress is reset after dismissal so the next download starts from an empty bar.
            LikeeActivity.this.progressDialog.setProgress(0);
            LikeeActivity.this.urlEditText.setText("");
            // A message is returned only when the download failed.
            AppUtils.showToast(LikeeActivity.this.activity, message != null ? message : LikeeActivity.this.getResources().getString(R.string.download_complete));
        }

        /**
         * Only resets the bar; AsyncTask does not call onPostExecute for a cancelled task, so no
         * toast is shown.
         */
        public void onCancelled() {
            super.onCancelled();
            LikeeActivity.this.progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }

        public Object doInBackground(Object[] params) {
            long newTotal;
            String[] urls = (String[]) params;
            try {
                URL url = new URL(urls[0]);
                URLConnection openConnection = url.openConnection();
                // This first connection is used only to read the content length; the bytes come
                // from a separate stream that url.openStream() opens.
                openConnection.connect();
                int contentLength = openConnection.getContentLength();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                String fileNameFromUrl = LikeeActivity.this.getFileNameFromUrl(urls[0]);
                FileOutputStream fileOutputStream = new FileOutputStream(AppUtils.downloadFolder + "/" + fileNameFromUrl);
                // Bytes are read 1024 at a time, and each chunk publishes a progress update before
                // it is written.
                byte[] buffer = new byte[1024];
                long totalRead = 0;
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read != -1) {
                        newTotal = totalRead + ((long) read);
                        // The percent is 100 times the bytes read so far divided by the reported
                        // length, computed in long, e.g. 524288 of 1048576 bytes gives 50.
                        publishProgress(new String[]{"" + ((int) ((100 * newTotal) / ((long) contentLength)))});
                        fileOutputStream.write(buffer, 0, read);
                        totalRead = newTotal;
                    } else {
                        // At end of stream the output is flushed and both streams are closed
                        // before returning null, which onPostExecute reads as success.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        return null;
                    }
                }
            } catch (Exception ex) {
                // Any exception, from a bad URL to a write error, ends the download and returns
                // the localized error text that onPostExecute shows as a toast.
                Log.e("Error: ", ex.getMessage());
                return LikeeActivity.this.getResources().getString(R.string.error_occurred);
            }
        }
    }
}
