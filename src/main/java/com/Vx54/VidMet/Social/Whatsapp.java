/*
 * Scans WhatsApp's status folder once, in onCreate, and lists the file names; tapping a row hands
 * the matching File to saveStatus, which copies its bytes into the app's Whatsapp folder and
 * reports the outcome in a toast. The statuses field and the adapter's names list are filled
 * together, so a row's position is also the index of its file. The folder is not read again while
 * the screen lives, so statuses that appear later show only after the screen is reopened.
 */
package com.Vx54.VidMet.Social;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.Vx54.VidMet.R;

import app.video.saver.helpers.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the statuses that WhatsApp keeps in external storage; tapping one saves a copy into
 * StatusSaver/Whatsapp.
 */
public class Whatsapp extends AppCompatActivity {
    /**
     * Kept in step with the adapter's names: index i holds the file whose name is shown in row i.
     */
    public final List<File> statuses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        AppUtils.prepare();
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // listFiles gives null when the folder is missing or unreadable; the null check below then
        // leaves both lists empty, and the empty view shows.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                // .nomedia and the like are no statuses
                if (file.isFile() && !file.getName().startsWith(".")) {
                    statuses.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView listView = findViewById(R.id.lvFiles);
        listView.setEmptyView(findViewById(R.id.tvEmpty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                saveStatus(statuses.get(position));
            }
        });
    }

    public void saveStatus(File status) {
        // Both streams close when the block ends, even on failure; FileOutputStream truncates a
        // file of the same name, so saving a status twice overwrites the earlier copy.
        try (InputStream in = new FileInputStream(status);
             OutputStream out = new FileOutputStream(new File(AppUtils.folder("Whatsapp"), status.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            AppUtils.showToast(this, getString(R.string.download_complete));
        } catch (IOException e) {
            AppUtils.showToast(this, getString(R.string.error_occurred));
        }
    }
}
