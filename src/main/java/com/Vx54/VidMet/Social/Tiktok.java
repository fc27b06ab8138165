/*
 * Lets the user download a TikTok video from a shared or copied link, with or without a watermark.
 * onResume fills the field from the "CopyIntent" extra or the clipboard. downloadVideo checks the
 * host and starts TiktokPageTask, which reads the video address from the page's videoObject script
 * into videoUrl. Depending on useWatermark, that address goes straight to AppUtils.startDownload,
 * or to TiktokNoWatermarkTask, which rebuilds a play URL through resolveNoWatermarkUrl before
 * downloading. onCreate wires the listeners, shows the how-to panel on a first visit and adds a
 * banner ad when a network is connected.
 */
package com.Vx54.VidMet.Social;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import app.video.saver.listeners.TiktokBackListener;
import app.video.saver.listeners.TiktokInfoListener;
import app.video.saver.listeners.TiktokOpenAppListener;
import app.video.saver.listeners.TiktokWithMarkListener;
import app.video.saver.listeners.TiktokWithoutMarkListener;
import app.video.saver.setup.ActivitySetup;
import com.google.android.gms.ads.AdRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import org.json.JSONObject;

public class Tiktok extends AppCompatActivity {
    public ImageView backImage, infoImage, howTo1Image, howTo2Image, howTo3Image, howTo4Image;
    public LinearLayout howToLayout;
    public TextView howTo1Text, howTo2Text, howTo3Text, howTo4Text;
    public EditText urlEditText;
    public Tiktok activity;
    public ClipboardManager clipboardManager;
    /**
     * Set from the page's contentUrl by TiktokPageTask and read by TiktokNoWatermarkTask, so it
     * must be filled before that task runs; it is cleared once that task's download starts.
     */
    public String videoUrl;
    public TextView withWatermarkText, withoutWatermarkText;
    /**
     * Checked in TiktokPageTask to choose between downloading contentUrl directly (true, the
     * default) or resolving it first with TiktokNoWatermarkTask.
     */
    public boolean useWatermark = true;
    public RelativeLayout openTikTokLayout;

    @Override
    public void onBackPressed() {
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tik_tok);

        urlEditText = (EditText) findViewById(R.id.et_text);
        howTo1Image = findViewById(R.id.im_howto1);
        howTo2Image = findViewById(R.id.im_howto2);
        howTo3Image = findViewById(R.id.im_howto3);
        howTo4Image = findViewById(R.id.im_howto4);
        infoImage = findViewById(R.id.imInfo);
        backImage = findViewById(R.id.imBack);
        howTo1Text = findViewById(R.id.tvHowTo1);
        howTo2Text = findViewById(R.id.tvHowTo2);
        howTo3Text = findViewById(R.id.tvHowTo3);
        howTo4Text = findViewById(R.id.tvHowTo4);
        howToLayout = findViewById(R.id.LLHowToLayout);
        openTikTokLayout = findViewById(R.id.LLOpenTikTok);
        withWatermarkText = findViewById(R.id.tvWithMark);
        withoutWatermarkText = findViewById(R.id.tvWithoutMark);
        activity = this;
        ActivitySetup.setUp(this);
        AppUtils.prepare();
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);


        backImage.setOnClickListener(new TiktokBackListener(this));

        infoImage.setOnClickListener(new TiktokInfoListener(this));

        Glide.with(activity).load(R.drawable.tt1).into(howTo1Image);
        Glide.with(activity).load(R.drawable.fb2).into(howTo2Image);
        Glide.with(activity).load(R.drawable.tt3).into(howTo3Image);
        Glide.with(activity).load(R.drawable.tt4).into(howTo4Image);

        howTo1Text.setText(getResources().getString(R.string.open_tiktok));
        howTo3Text.setText(getResources().getString(R.string.open_tiktok));

        // The how-to panel appears only on the first visit: the flag is saved as true before the
        // panel is shown, so later launches skip this branch.
        if (!Boolean.valueOf(PrefManager.getInstance(activity).prefs.getBoolean("IsShoHowToTT", false)).booleanValue()) {
            PrefManager.getInstance(activity).putValue("IsShoHowToTT", true);
            howToLayout.setVisibility(View.VISIBLE);
        }

        withWatermarkText.setOnClickListener(new TiktokWithMarkListener(this));
        withoutWatermarkText.setOnClickListener(new TiktokWithoutMarkListener(this));

        openTikTokLayout.setOnClickListener(new TiktokOpenAppListener(this));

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
        activity = this;
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // The field is cleared, then refilled from the "CopyIntent" extra or, when that extra
            // is empty, from the first clipboard item, only if the text contains "tiktok.com"; an
            // absent extra throws into the catch and leaves the field empty.
            urlEditText.setText("");
            String Share = getIntent().getStringExtra("CopyIntent");
            if (Share.equals("")) {
                if (!clipboardManager.hasPrimaryClip()) {

                } else if (!(clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    Share = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                    if (Share.contains("tiktok.com")) {
                        urlEditText.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                } else {
                    if (clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().contains("tiktok.com")) {
                        urlEditText.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else {
                if (Share.contains("tiktok.com")) {
                    urlEditText.setText(Share);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts the field only when it parses as a URL whose host contains "tiktok.com"; any other
     * URL, or text that does not parse, shows the invalid-URL toast.
     */
    public final void downloadVideo() {
        try {
            AppUtils.prepare();
            URL strUrl = new URL(urlEditText.getText().toString());
            if (strUrl.getHost().contains("tiktok.com")) {
                AppUtils.showProgress(activity);
                new TiktokPageTask().execute(new String[]{urlEditText.getText().toString()});
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }
    // Reads the page until a "vid:" marker appears and builds the direct play URL from the id after it
    public String resolveNoWatermarkUrl(String tiktokVideoUrl) {
        try {
            URL tiktokUrl = new URL(tiktokVideoUrl);

            HttpURLConnection urlConnection = (HttpURLConnection) tiktokUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            int resp = urlConnection.getResponseCode();
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuffer sb = new StringBuffer();
            String line = "";
            // The buffer is checked after every appended line, so the first "vid:" found ends the
            // read. If no "%" follows it yet, substring throws, the inner catch absorbs the error
            // and reading continues with more text appended.
            while ((line = in.readLine()) != null) {
                sb.append(line);

                if (sb.toString().contains("vid:")) {
                    try {
                        if (sb.substring(sb.indexOf("vid:")).substring(0, 4).equals("vid:")) {

                            String textVid = sb.substring(sb.indexOf("vid:"));
                            // The id runs from just after "vid:" to the first "%" and keeps only
                            // letters and digits, e.g. "vid:ab-12%22" gives "ab12".
                            String videoId = textVid.substring(4, textVid.indexOf("%")).replaceAll("[^A-Za-z0-9]", "");

                            String url = "https://api.tiktokv.com/aweme/v1/play/?video_id=" + videoId.trim();
                            return url;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the page never yields a usable marker or the request fails, so callers get
        // an empty string rather than null.
        return "";
    }
    /**
     * Fetches the page given as the first String of its argument array off the main thread; on the
     * main thread it then takes the video address from the embedded scripts.
     */
    public class TiktokPageTask extends AsyncTask {
        public Document document = null;

        public void onPreExecute() {
            super.onPreExecute();
        }


        public Object doInBackground(Object[] urls) {

            try {
                document = Jsoup.connect(((String[]) urls)[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return document;
        }

        public void onPostExecute(Object result) {
            String jsonObject = "";
            String htmlPage = "";
            Element document1 =  (Document) result;
            // Hides the spinner that downloadVideo showed, before any parsing, so it goes away on
            // every outcome.
            AppUtils.hideProgress(activity);
            try {
                // If either script tag is missing, first() returns null and the
                // NullPointerException handler ends the method; a null document from a failed
                // fetch ends the same way.
                jsonObject = document1.select("script[id=\"videoObject\"]").first().data();
                htmlPage = document1.select("script[id=\"__NEXT_DATA__\"]").first().data();

                if (jsonObject.equals("")) {
                    return;
                }
            } catch (NullPointerException nullPointerException){
                Log.e("TikTokActivity", "onPostExecute: NullPointerexception:" + nullPointerException.getLocalizedMessage());
                nullPointerException.printStackTrace();
                return;
            }

            JSONObject json = null;
            JSONObject pageJson = null;

            try {
                // Both scripts must parse as JSON; a failure in either, or a missing contentUrl
                // key, goes to the catch below and nothing is downloaded.
                json = new JSONObject(jsonObject);
                pageJson = new JSONObject(htmlPage);

                videoUrl = json.getString("contentUrl");

                if (useWatermark) {
                    Log.i("TikTokActivity", "onPostExecute: ifCondition");
                    String strUrl = videoUrl;
                    long time = System.currentTimeMillis();
                    // The name is "tiktok_" plus the current time in milliseconds, so repeat
                    // downloads of the same video get distinct files.
                    String fileName = "tiktok_" + time + ".mp4" ;
                    Log.i("TikTokActivity", "onPostExecute: with Water mark strUrl:"+strUrl);
                    AppUtils.startDownload(strUrl, "/StatusSaver/TikTok/", activity, fileName);
                    urlEditText.setText("");
                } else {
                    String[] args = {};
                    Log.i("TikTokActivity", "onPostExecute: elseCondition:"+args);
                    // The no-watermark task takes no arguments; it reads videoUrl, which was just
                    // set above.
                    new TiktokNoWatermarkTask().execute(args);
                }

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Log.e("TikTokActivity", "onPostExecute: exception:" + e.getLocalizedMessage());
                } catch (NullPointerException nullPointerException){
                    Log.e("TikTokActivity", "onPostExecute: NullPointerexception:" + nullPointerException.getLocalizedMessage());
                    nullPointerException.printStackTrace();
                }
            }
        }
    }


    /**
     * Resolves videoUrl into a direct play URL on a background thread, then starts the download on
     * the main thread and clears the shared link state.
     */
    public class TiktokNoWatermarkTask extends AsyncTask {
        public String resultUrl;

        public TiktokNoWatermarkTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public Object doInBackground(Object[] params) {
            try {
                // Runs the blocking page read off the main thread; resultUrl stays null only if
                // the call throws, since resolveNoWatermarkUrl returns an empty string for its own
                // failures.
                this.resultUrl = Tiktok.this.resolveNoWatermarkUrl(Tiktok.this.videoUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this.resultUrl;
        }

        public void onPostExecute(Object result) {
            String url = (String) result;
            Log.i("TikTokActivity", "onPostExecute: Without Water mark strUrl:"+url);
            try {
                AppUtils.startDownload(url, "/StatusSaver/TikTok/", Tiktok.this.activity, "tiktok_" + System.currentTimeMillis() + ".mp4");
                // Cleared only after startDownload returns; if that call throws, the error toast
                // is shown and the field keeps the link.
                Tiktok.this.videoUrl = "";
                Tiktok.this.urlEditText.setText("");
            } catch (Exception ex) {
                AppUtils.showToast(Tiktok.this.activity, Tiktok.this.getResources().getString(R.string.error_occurred));
            }
        }
    }
}
