/*
 * Each subclass names one platform folder. onCreateView inflates the list, creates the adapter and
 * fills it through refresh, and the gallery's page-change listener calls refresh again so a page
 * also shows files saved later. The adapter field links the two: it is null until the view is
 * built, which is why refresh checks it first.
 */
package com.vidmet.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.Vx54.VidMet.R;

import app.video.saver.helpers.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A gallery page: the files saved in one platform's folder, newest first.
 */
public abstract class SavedFilesFragment extends Fragment {
    public final String platform;
    public ArrayAdapter<String> adapter;

    public SavedFilesFragment(String platform) {
        this.platform = platform;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_files, container, false);
        ListView listView = view.findViewById(R.id.lvFiles);
        listView.setEmptyView(view.findViewById(R.id.tvEmpty));
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        refresh();
        return view;
    }

    /**
     * Reads the folder again; does nothing before the page's view exists.
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        // The list is cleared before the null check, so a folder that has gone missing (listFiles
        // gives null) empties a list that had entries.
        File[] files = AppUtils.folder(platform).listFiles();
        adapter.clear();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Arguments are reversed for newest first: with b at 1700000000000 and a at
                    // 1000000000000 the result is positive, so a sorts after b.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                adapter.add(file.getName());
            }
        }
    }
}
