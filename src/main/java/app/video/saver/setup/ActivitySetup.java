/*
 * Switches an activity's resources to the language code the user stored, read fresh from
 * preferences on each call.
 */
package app.video.saver.setup;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.main.core.helper.LanguagePreferences;

import java.util.Locale;

public class ActivitySetup {

    /**
     * Applies the language stored in "AppLangPref" to the activity's resources.
     */
    public static void setUp(Activity activity) {
        Locale myLocale = new Locale(new LanguagePreferences(activity).getLanguage());
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // updateConfiguration changes the activity's Resources in place, so strings loaded from
        // them after this call use the new locale.
        res.updateConfiguration(conf, dm);
    }
}
