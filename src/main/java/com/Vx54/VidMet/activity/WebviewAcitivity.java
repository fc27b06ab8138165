/*
 * Shows a web page whose address and heading come from the launching intent's "URL" and "Title"
 * extras, inside a swipe-to-refresh layout. onCreate applies a stored locale, then posts the first
 * load so the spinner is set once the layout is attached; each later swipe calls loadUrl again
 * with the same address. loadUrl installs the clients each time: the chrome client drives the
 * spinner from load progress, and UrlLoadingClient keeps link navigation in this WebView.
 */
package com.Vx54.VidMet.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Vx54.VidMet.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class WebviewAcitivity extends AppCompatActivity{


    public ImageView backButton;
    public SwipeRefreshLayout refreshLayout;
    public TextView titleView;
    public String url;
    public String title = "";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        backButton = findViewById(R.id.imBack);
        titleView = findViewById(R.id.TVTitle);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        webView = findViewById(R.id.webView1);

        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("Title");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleView.setText(title);

        // The language is read from the AppLangPref preferences under the key "en", defaulting to
        // "", and applied to this context's Resources.
        SharedPreferences sharedPreferences = getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        String language = sharedPreferences.getString("en","");

        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        // Posting to the layout defers the first load until the view is attached, so
        // setRefreshing(true) takes effect; loadUrl reads the url field set above.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadUrl(url);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUrl(url);
            }
        });

    }



    /**
     * Runs on every swipe, so both clients and the settings are set again before each reload.
     */
    public void loadUrl(String url) {
        webView.setWebViewClient(new UrlLoadingClient());
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The spinner stays on for any progress below 100 and turns off only at 100; for
                // example, 40 keeps it showing.
                refreshLayout.setRefreshing(progress != 100);
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(webView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    public class UrlLoadingClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            // Loading the clicked address into the same view and returning true keeps navigation
            // here instead of leaving it to the system.
            view.loadUrl(url);
            return true;
        }

    }


}
