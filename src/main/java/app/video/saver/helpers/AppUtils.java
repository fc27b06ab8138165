package app.video.saver.helpers;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.Vx54.VidMet.R;

import java.io.File;

/**
 * The app's utilities: the folders it saves into, downloads, the progress dialog, toasts and the
 * store links.
 */
public class AppUtils {
    public static final String[] PLATFORMS = {"TikTok", "Likee", "Instagram", "Facebook", "Twitter", "Whatsapp"};
    /**
     * The TikTok folder and the Likee folder, set by {@link #prepare()}.
     */
    public static String videoFolder, downloadFolder;
    public static ProgressDialog progressDialog;

    /**
     * The folder under external storage that a platform's videos are saved into.
     */
    public static File folder(String platform) {
        return new File(Environment.getExternalStorageDirectory(), "StatusSaver/" + platform);
    }

    /**
     * Makes StatusSaver/ and one folder in it for each platform.
     */
    public static void prepare() {
        for (String platform : PLATFORMS) {
            folder(platform).mkdirs();
        }
        videoFolder = folder("TikTok").getPath();
        downloadFolder = folder("Likee").getPath();
    }

    /**
     * Has DownloadManager save url as external storage + subPath + fileName, shown while it runs
     * and when done.
     */
    public static void startDownload(String url, String subPath, Context context, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), subPath + fileName)));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void showProgress(Activity activity) {
        hideProgress(activity);
        progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.please_wait));
    }

    public static void hideProgress(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the app with this package, or says that it is not installed.
     */
    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            showToast(activity, activity.getString(R.string.app_not_installed));
        } else {
            activity.startActivity(intent);
        }
    }

    public static void rateApp(Activity activity) {
        openStorePage(activity, "details?id=" + activity.getPackageName());
    }

    public static void openMoreApps(Activity activity) {
        openStorePage(activity, activity.getString(R.string.more_apps_page));
    }

    public static void shareApp(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + "\nmarket://details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, appName));
    }

    /**
     * Opens a page of the store app, or its web form where no app handles the store link.
     */
    public static void openStorePage(Activity activity, String page) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)));
        }
    }
}
