/*
 * Reads the installed versionName from the package manager and shows it after the app name; the
 * privacy row opens WebviewAcitivity with the policy address and title in the "URL" and "Title"
 * extras.
 */
package com.Vx54.VidMet.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Vx54.VidMet.R;

/**
 * Shows the app's name and version; the privacy-policy row opens the policy in WebviewAcitivity.
 */
public class Activity_About extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Stays empty when the package lookup fails, so the label then shows the app name followed
        // by a trailing space.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.app_name) + " " + version);
        findViewById(R.id.rvPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_About.this, WebviewAcitivity.class);
                intent.putExtra("URL", getString(R.string.privacy_policy_url));
                intent.putExtra("Title", getString(R.string.privacy_policy));
                startActivity(intent);
            }
        });
    }
}
