package app.main.core.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

/**
 * The app's database: table adview holds the ad settings that the ad server last sent, one row.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The adview columns, in the order the splash screen reads them; the ad server's answer uses
     * the same names as keys.
     */
    public static final String[] COLUMNS = {"id", "package", "ad_type", "fb_banner_id", "fb_interstitial_id",
            "admob_banner_id", "admob_interstitial_id", "show_ads", "updated_at"};

    public DatabaseHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE adview (" + TextUtils.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
