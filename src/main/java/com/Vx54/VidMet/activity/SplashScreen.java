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

import h.b.k.h_2;
import h.u.z;

import i.b.b.j_2;
import i.b.b.n_2;
import i.b.b.o_2;
import i.b.b.v.d;

import java.io.File;
import java.util.Locale;

public class SplashScreen extends h_2{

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

        if (getIntent().getExtras()!=null){
            String title=getIntent().getExtras().getString("title");
            String body=getIntent().getExtras().getString("body");
            z.f_3=getIntent().getExtras().getString("data");
            if (z.f_3!=null){
                Log.d("TAGGGGG",z.f_3);
            }


        }else {
            z.f_3=null;
        }

        String lang = languagePrefs.getLanguage();
        if(lang.equals("")){ lang = "en"; }

        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new Handler().postDelayed(new SplashDelayTask(this), 2500);

        //........... initialize facebook audience network ......................
        AudienceNetworkAds.initialize(this);

        dbHelper= new DatabaseHelper(this);
        loadAdCache();

        i.b.b.v.b network = new i.b.b.v.b(new i.b.b.v.f());
        o_2 requestQueue = new o_2(new d(new File(getCacheDir(), "volley")), network);

        // Start the queue: stop any running dispatchers, then start the cache dispatcher and the network dispatchers
        i.b.b.d cacheDispatcher = requestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        for (j_2 dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.f = true;
                dispatcher.interrupt();
            }
        }
        requestQueue.i = new i.b.b.d(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
        requestQueue.i.start();
        for (int index = 0; index < requestQueue.h.length; index++) {
            j_2 dispatcher = new j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[index] = dispatcher;
            dispatcher.start();
        }

        // Add the request object to the queue to be executed
        StringBuilder urlString = new StringBuilder();
        urlString.append("http://adserver.example/ads/register.php?pkg=");
        urlString.append(getPackageName());
        n_2 stringRequest = new i.b.b.v.h_2(1, urlString.toString(),
                new SplashResponseListener(this), new SplashErrorListener(this));
        stringRequest.i_4 = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(stringRequest);
        }
        stringRequest.h_3 = requestQueue.a.incrementAndGet();
        stringRequest.a("add-to-queue");
        // Requests that are not cached go straight to the network queue
        (!stringRequest.j ? requestQueue.d : requestQueue.c).add(stringRequest);
    }

    public final void loadAdCache(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor1= db.rawQuery("select * from adview",null);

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
    }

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
