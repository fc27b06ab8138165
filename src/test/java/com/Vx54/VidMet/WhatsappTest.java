/*
 * Checks the Whatsapp screen's list of files in WhatsApp/Media/.Statuses on external storage. The
 * .nomedia file is left out of the list, and tapping an item copies that file byte for byte into
 * AppUtils.folder("Whatsapp"). With no such folder the list is empty and the empty message shows.
 */
package com.Vx54.VidMet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.Vx54.VidMet.Social.Whatsapp;

import app.video.saver.helpers.AppUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class WhatsappTest extends AppTest {

    public Whatsapp openFromMain() {
        startMain(new Intent()).findViewById(R.id.rvWhatsApp).performClick();
        return opened(Whatsapp.class);
    }

    @Test
    public void listsTheStatusesAndSavesACopyOfTheTappedOne() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        Files.write(new File(statuses, "a.jpg").toPath(), "picture".getBytes());
        Files.write(new File(statuses, "b.mp4").toPath(), "clip".getBytes());
        Files.write(new File(statuses, ".nomedia").toPath(), new byte[0]);

        Whatsapp whatsapp = openFromMain();
        ListView list = whatsapp.findViewById(R.id.lvFiles);
        // Three files exist but only two are listed, since .nomedia is skipped.
        assertEquals(2, list.getAdapter().getCount());
        // The tapped file's name comes from the adapter, so the check does not depend on which of
        // the two files is listed second.
        String name = (String) list.getAdapter().getItem(1);
        // A click with a null view is enough for the screen's item listener to make the copy.
        list.performItemClick(null, 1, 1);
        assertArrayEquals(Files.readAllBytes(new File(statuses, name).toPath()),
                Files.readAllBytes(new File(AppUtils.folder("Whatsapp"), name).toPath()));
    }

    @Test
    public void withNoStatusFolderTheEmptyMessageShows() {
        Whatsapp whatsapp = openFromMain();
        assertEquals(0, ((ListView) whatsapp.findViewById(R.id.lvFiles)).getAdapter().getCount());
        assertEquals(View.VISIBLE, whatsapp.findViewById(R.id.tvEmpty).getVisibility());
    }
}
