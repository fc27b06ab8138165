package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.R;
import com.Vx54.VidMet.Social.LikeeActivity;

import app.video.saver.helpers.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The download control of the Likee screen: a link that parses as a URL and contains "likee" is
 * fetched with LikeePageTask; anything else asks for a valid link.
 */
public class LikeeOpenButtonListener implements View.OnClickListener {
    public final LikeeActivity activity;

    public LikeeOpenButtonListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String link = activity.urlEditText.getText().toString();
        try {
            new URL(link);
            if (link.contains("likee")) {
                AppUtils.showProgress(activity);
                activity.new LikeePageTask().execute(new String[]{link});
                return;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        AppUtils.showToast(activity, activity.getResources().getString(R.string.enter_valid_url));
    }
}
