/*
 * Volley success callback for the splash screen's ad-server request; a parse failure is logged and
 * leaves the stored row as it was.
 */
package app.main.core.callback;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.Vx54.VidMet.activity.SplashScreen;
import com.android.volley.Response;

import app.main.core.helper.DatabaseHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the ad settings that the ad server answered as the one row of adview, then reloads them.
 */
public class SplashResponseListener implements Response.Listener<String> {
    public final SplashScreen screen;

    public SplashResponseListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject settings = new JSONObject(response);
            ContentValues row = new ContentValues();
            for (String column : DatabaseHelper.COLUMNS) {
                // optString gives "" for a key the answer lacks, so a missing setting becomes an
                // empty column instead of an error.
                row.put(column, settings.optString(column));
            }
            SQLiteDatabase db = screen.dbHelper.getWritableDatabase();
            // Deleting every row first keeps adview at a single row, and reloading after the
            // insert makes the cache pick up the new values.
            db.delete("adview", null, null);
            db.insert("adview", null, row);
            SplashScreen.reloadAdCache(screen);
        } catch (JSONException e) {
            Log.e("SplashScreen", "ad settings unreadable: " + response, e);
        }
    }
}
