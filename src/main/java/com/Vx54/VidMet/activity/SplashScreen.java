/*
 * Launch screen that applies the saved language to the app resources, stores any notification
 * payload from the launching intent, and schedules SplashDelayTask to run after 2.5 seconds. It
 * also starts Audience Network ads, copies the adview table into the static AdViewData fields, and
 * posts the package name to an ad server with Volley, whose reply or failure goes to
 * SplashResponseListener or SplashErrorListener. loadAdCache reads through dbHelper, which
 * onCreate creates just before the first call.
 */
package com.Vx54.VidMet.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.Vx54.VidMet.R;
import com.facebook.ads.AudienceNetworkAds;

import app.main.core.callback.SplashDelayTask;
import app.main.core.callback.SplashErrorListener;
import app.main.core.callback.SplashResponseListener;
import app.main.core.helper.AdViewData;
import app.main.core.helper.DatabaseHelper;
import app.main.core.helper.LanguagePreferences;

import androidx.appcompat.app.AppCompatActivity;
import h.u.NotificationData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.util.Locale;

public class SplashScreen extends AppCompatActivity{

    public LanguagePreferences languagePrefs;

    public Context context;
    public SplashScreen activity;

    public DatabaseHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        activity = this;
        context = SplashScreen.this;
        languagePrefs= new LanguagePreferences(SplashScreen.this);

        // The "data" extra is copied into the static NotificationData.data; with no extras the
        // field is cleared, so a payload from an earlier launch does not linger.
        if (getIntent().getExtras()!=null){
            String title=getIntent().getExtras().getString("title");
            String body=getIntent().getExtras().getString("body");
            NotificationData.data=getIntent().getExtras().getString("data");
            if (NotificationData.data!=null){
                Log.d("TAGGGGG",NotificationData.data);
            }


        }else {
            NotificationData.data=null;
        }

        String lang = languagePrefs.getLanguage();
        // A saved value of "" falls back to English, and updateConfiguration changes this
        // context's Resources so strings loaded afterwards use that locale.
        if(lang.equals("")){ lang = "en"; }

        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Handler() binds to the calling thread's looper, here the main thread, so SplashDelayTask
        // runs there 2500 ms after onCreate, whether or not the request below has finished.
        new Handler().postDelayed(new SplashDelayTask(this), 2500);

        //........... initialize facebook audience network ......................
        AudienceNetworkAds.initialize(this);

        // loadAdCache needs this helper, so it must be created first.
        dbHelper= new DatabaseHelper(this);
        loadAdCache();

        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack());
        // Responses are cached on disk in a volley folder under the app cache directory, and
        // requests go out through HttpURLConnection via HurlStack.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), network);

        // Start the queue: the cache dispatcher and the network dispatchers
        requestQueue.start();

        // Add the request object to the queue to be executed
        StringBuilder urlString = new StringBuilder();
        urlString.append("http://adserver.example/ads/register.php?pkg=");
        urlString.append(getPackageName());
        // Method code 1 is Volley's POST; the package name is appended as the pkg query value, and
        // the listeners receive this activity.
        Request stringRequest = new com.android.volley.toolbox.StringRequest(1, urlString.toString(),
                new SplashResponseListener(this), new SplashErrorListener(this));
        requestQueue.add(stringRequest);
    }

    public final void loadAdCache(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor1= db.rawQuery("select * from adview",null);

        // Each row overwrites the same nine static fields, so after the loop they hold the last
        // row read; with an empty table they keep their earlier values. The table needs at least
        // nine columns for getString(8).
        while (cursor1.moveToNext()) {

            AdViewData.column0 =cursor1.getString(0);
            AdViewData.column1 = cursor1.getString(1);
            AdViewData.column2 = cursor1.getString(2);
            AdViewData.column3 = cursor1.getString(3);
            AdViewData.column4 = cursor1.getString(4);
            AdViewData.column5 = cursor1.getString(5);
            AdViewData.column6 = cursor1.getString(6);
            AdViewData.column7 = cursor1.getString(7);
            AdViewData.column8 = cursor1.getString(8);
        }
        cursor1.close();
    }

    /**
     * Static entry point that reruns loadAdCache on the given screen, refilling AdViewData from
     * its database.
     */
    public static void reloadAdCache(SplashScreen screen) {
        screen.loadAdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity= SplashScreen.this;
        languagePrefs= new LanguagePreferences(SplashScreen.this);
    }
}
