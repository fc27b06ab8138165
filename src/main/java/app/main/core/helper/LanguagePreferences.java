package app.main.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language the user picked, kept in the "AppLangPref" preferences under the key "en".
 */
public class LanguagePreferences {
    public final SharedPreferences preferences;

    public LanguagePreferences(Context context) {
        preferences = context.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
    }

    /**
     * The stored language code, "" when none is stored.
     */
    public String getLanguage() {
        return preferences.getString("en", "");
    }
}
