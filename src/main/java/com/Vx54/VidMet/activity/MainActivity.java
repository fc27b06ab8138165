/*
 * MainActivity is a menu screen that sends the user to a download screen for each platform,
 * sometimes behind an interstitial ad, and also acts on links that arrive in the launch intent's
 * extras. onCreate loads an ad when a mobile or Wi-Fi connection is up, reads the extras,
 * registers a clipboard listener and binds all eleven tiles to onClick. On API 23+, platform tiles
 * and links go through checkPermissionsAndOpen, which either asks for storage permissions (the
 * open then resumes in onRequestPermissionsResult under the same code) or calls the matching open
 * method. Each open method counts the launch and calls openActivity or openActivityWithText, whose
 * ad pacing lives in static First_Activity fields shared across screens. showLinkNotification
 * posts a heads-up notification that carries a copied link back to this activity.
 */
package com.Vx54.VidMet.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.IconCompat;

import com.Vx54.VidMet.R;
import com.Vx54.VidMet.Social.Facebook;
import com.Vx54.VidMet.Social.Instagram;
import com.Vx54.VidMet.Social.LikeeActivity;
import com.Vx54.VidMet.Social.Tiktok;
import com.Vx54.VidMet.Social.Twitter;
import com.Vx54.VidMet.Social.Whatsapp;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.video.saver.listener.AdmobInterstitialListener;
import app.video.saver.listener.ClipboardChangeListener;
import app.video.saver.listener.FacebookInterstitialListener;
import app.video.saver.helpers.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Assigned in onCreate before the extras are handled and again in onResume; it is the Context
     * for intents, permission checks and notifications.
     */
    public MainActivity activity;
    public RelativeLayout aboutLayout;
    public ClipboardManager clipboardManager;
    public RelativeLayout facebookLayout, galleryLayout, instagramLayout, likeeLayout, moreAppLayout, rateAppLayout, shareAppLayout, tiktokLayout, twitterLayout, whatsappLayout;
    /**
     * Checked one by one in checkPermissionsAndOpen, and only the ones not yet granted are
     * requested.
     */
    public String [] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Holds the last extras key visited by the loop in onCreate.
     */
    public String extraKey = "";
    /**
     * Forwarded as "CopyIntent" to every screen opened through openActivityWithText, and stays
     * empty unless the launch intent had an EXTRA_TEXT or "Notification" extra.
     */
    public String sharedText="";
    public ClipboardChangeListener clipboardListener;
    /**
     * Static, so it counts opens by every instance for the life of the process; each open method
     * adds one before launching.
     */
    public static int launchCount = 0;

    /**
     * Links without one of the five markers post nothing, and "likee" matches anywhere in the text
     * while the others need their ".com" host.
     */
    public void showLinkNotification(String link) {
        if (link.contains("instagram.com") || link.contains("facebook.com") || link.contains("tiktok.com") || link.contains("twitter.com") || link.contains("likee")) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Notification", link);
            // FLAG_ONE_SHOT lets the intent fire once; it carries the link back to this activity
            // under the "Notification" extra, and FLAG_UPDATE_CURRENT puts the newest link in it.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id and name are both the app name, which is also groupKey, the id
                // the O+ builder below posts to, so the two must stay equal.
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The notification is assembled by hand, step by step for each API level
            Context mContext = activity;
            String groupKey = getResources().getString(R.string.app_name);
            // arrayList holds actions, arrayList2 invisible actions and arrayList3 person URIs for
            // the version-specific steps below, while arrayList4 collects each action's extras by
            // position for API levels below 20.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = -1;
            ArrayList arrayList3 = new ArrayList();
            // Bit 16 is read back below into setAutoCancel, so tapping the notification clears it.
            notification.flags |= 16;
            notification.icon = R.drawable.main_logo;
            // The colour is applied only on API 21+, through setColor.
            int accentColor = getResources().getColor(R.color.black);
            Bitmap large_icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.main_logo);
            // Below API 27 a large icon over the compat maximum is shrunk with its aspect ratio
            // kept; e.g. a 512x256 icon with a 128x128 limit gives min(128/512, 128/256) = 0.25,
            // so it becomes 128x64, rounded up. Math.max(1, ...) keeps a zero-sized bitmap from
            // dividing by zero.
            if (large_icon != null && Build.VERSION.SDK_INT < 27) {
                // Scale the large icon down to the compat maximum size
                Resources resources = mContext.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
                if (large_icon.getWidth() > dimensionPixelSize || large_icon.getHeight() > dimensionPixelSize2) {
                    double d = dimensionPixelSize;
                    double max = Math.max(1, large_icon.getWidth());
                    double d3 = dimensionPixelSize2;
                    double max2 = Math.max(1, large_icon.getHeight());
                    double min3 = Math.min(d / max, d3 / max2);
                    double width2 = large_icon.getWidth();
                    int ceil = (int) Math.ceil(width2 * min3);
                    double height2 = large_icon.getHeight();
                    large_icon = Bitmap.createScaledBitmap(large_icon, ceil, (int) Math.ceil(height2 * min3), true);
                }
            }
            // All bits set asks for every default alert (sound, vibration, lights); on O+ these
            // are cleared again in favour of the channel.
            notification.defaults = -1;
            notification.flags |= 1;
            CharSequence str = "Copied text";
            CharSequence charSequence = link;
            // Only the shown text is cut to 5120 characters, so a 6000-character link shows its
            // first 5120 while the intent extra keeps all of it.
            if (link.length() > 5120) {
                charSequence = link.subSequence(0, 5120);
            }
            // Bit 128 is read back below as the high-priority argument of setFullScreenIntent.
            notification.flags = 128 | notification.flags;
            ArrayList<Bundle> arrayList4 = new ArrayList<>();
            Bundle bundle = new Bundle();
            // The channel-aware constructor exists only from O, so older versions use the plain
            // one and rely on priority instead.
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(mContext, groupKey) : new Notification.Builder(mContext);
            // Most values copied from the bare Notification are its defaults (no content view,
            // ticker, vibration pattern or lights), and the pending intent is attached only as the
            // full-screen intent while the content intent is null.
            builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(str).setContentText(charSequence).setContentInfo(null).setContentIntent(null).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(pendingIntent, (notification.flags & 128) != 0).setLargeIcon(large_icon).setNumber(0).setProgress(0, 0, false);
            // Below API 21 the sound goes with a stream type; from 21 it is set with audio
            // attributes in the block further down.
            if (Build.VERSION.SDK_INT < 21) {
                builder.setSound(notification.sound, notification.audioStreamType);
            }
            // Priority 1 is PRIORITY_HIGH, which together with the high-importance channel on O+
            // makes the notification pop up.
            builder.setSubText(null).setUsesChronometer(false).setPriority(1);
            // From API 20 each compat action becomes a native action, and its flags are also
            // written into its extras Bundle so compat readers see the same values.
            if (Build.VERSION.SDK_INT >= 20) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    NotificationCompat.Action eVar = (NotificationCompat.Action) it.next();
                    IconCompat actionIcon = eVar.getIconCompat();
                    // Icon-based action builders exist from M, so older levels fall back to the
                    // int-resource constructor with 0.
                    Notification.Action.Builder builder2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Notification.Action.Builder(actionIcon == null ? null : actionIcon.toIcon(), null, null) : new Notification.Action.Builder(0, null, null);
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("android.support.allowGeneratedReplies", false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        builder2.setAllowGeneratedReplies(false);
                    }
                    bundle2.putInt("android.support.action.semanticAction", 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        builder2.setSemanticAction(0);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        builder2.setContextual(false);
                    }
                    bundle2.putBoolean("android.support.action.showsUserInterface", false);
                    builder2.addExtras(bundle2);
                    builder.addAction(builder2.build());
                }
            } else {
                // Below API 20 actions are added by icon, title and intent, and their extras are
                // kept by position for buildActionExtrasMap.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // androidx keeps NotificationCompatJellybean package-private, so the action is
                    // added and its extras kept here
                    NotificationCompat.Action action = (NotificationCompat.Action) it.next();
                    builder.addAction(action.getIcon(), action.getTitle(), action.getActionIntent());
                    arrayList4.add(action.getExtras());
                }
            }
            // setShowWhen shows the timestamp from notification.when, and the people list goes
            // into extras only on 19 and 20, since 21+ adds each person through addPerson.
            if (Build.VERSION.SDK_INT >= 19) {
                builder.setShowWhen(true);
                if (Build.VERSION.SDK_INT < 21 && !arrayList3.isEmpty()) {
                    bundle.putStringArray("android.people", (String[]) arrayList3.toArray(new String[arrayList3.size()]));
                }
            }
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
            }
            Bundle bundle4 = null;
            // Visibility 0 is VISIBILITY_PRIVATE, and the sound is now paired with audio
            // attributes instead of a stream type.
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setCategory(null).setColor(accentColor).setVisibility(0).setPublicVersion(null).setSound(notification.sound, notification.audioAttributes);
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    builder.addPerson((String) it2.next());
                }
                // Invisible actions are stored under "android.car.EXTENSIONS" in a nested
                // "invisible_actions" bundle keyed "0", "1", ... by position; with none, bundle4
                // stays null.
                if (arrayList2.size() > 0) {
                    bundle4 = new Bundle();
                    Bundle bundle5 = bundle4.getBundle("android.car.EXTENSIONS");
                    if (bundle5 == null) {
                        bundle5 = new Bundle();
                    }
                    Bundle bundle6 = new Bundle();
                    for (int i = 0; i < arrayList2.size(); i++) {
                        bundle6.putBundle(Integer.toString(i), ((NotificationCompat.Action) arrayList2.get(i)).getExtras());
                    }
                    bundle5.putBundle("invisible_actions", bundle6);
                    if (bundle4 == null) {
                        bundle4 = new Bundle();
                    }
                    bundle4.putBundle("android.car.EXTENSIONS", bundle5);
                    bundle.putBundle("android.car.EXTENSIONS", bundle5);
                }
            }
            // From API 24 only bundle4 becomes the extras, so the people and action-extras entries
            // of bundle are not used on these versions.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setExtras(bundle4).setRemoteInputHistory((CharSequence[]) null);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // Timeout 0 means the notification never times out, and group alert behaviour 0 is
                // GROUP_ALERT_ALL.
                builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0).setGroupAlertBehavior(0);
                // groupKey is the app name, so whenever it is non-empty the per-notification
                // sound, defaults, lights and vibration are dropped in favour of the channel.
                if (!TextUtils.isEmpty(groupKey)) {
                    builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                }
            }
            // Lets the system add its own suggested actions from API 29.
            if (Build.VERSION.SDK_INT >= 29) {
                builder.setAllowSystemGeneratedContextualActions(true);
                builder.setBubbleMetadata(null);
            }
            // 24 and up build as configured; 21 to 23 and 20 first attach bundle; 19 also adds the
            // action extras array; below 19 the extras are merged after building.
            int i2 = Build.VERSION.SDK_INT;
            Notification build;
            if (i2 < 26) {
                if (i2 >= 24) {
                    build = builder.build();
                } else if (i2 >= 21) {
                    builder.setExtras(bundle);
                    build = builder.build();
                } else if (i2 < 20) {
                    if (i2 >= 19) {
                        SparseArray<Bundle> actionExtras = buildActionExtrasMap(arrayList4);
                        if (actionExtras != null) {
                            bundle.putSparseParcelableArray("android.support.actionExtras", actionExtras);
                        }
                        builder.setExtras(bundle);
                        build = builder.build();
                    } else {
                        // On these oldest versions extras go in after build, and keys the
                        // notification already has are kept, so the merge adds only what is
                        // missing.
                        build = builder.build();
                        // Merge the extras that the notification does not have yet
                        Bundle notificationExtras = NotificationCompat.getExtras(build);
                        Bundle missingExtras = new Bundle(bundle);
                        for (String key : bundle.keySet()) {
                            if (notificationExtras.containsKey(key)) {
                                missingExtras.remove(key);
                            }
                        }
                        notificationExtras.putAll(missingExtras);
                        SparseArray<Bundle> actionExtras = buildActionExtrasMap(arrayList4);
                        if (actionExtras != null) {
                            NotificationCompat.getExtras(build).putSparseParcelableArray("android.support.actionExtras", actionExtras);
                        }
                    }
                } else {
                    builder.setExtras(bundle);
                    build = builder.build();
                }
            } else {
                build = builder.build();
            }
            // The fixed id 1 means each new link replaces the previous notification instead of
            // adding another one.
            notificationManager.notify(1, build);
        }
    }

    /**
     * The extras of each action by its position, null when no action has any.
     */
    public static SparseArray<Bundle> buildActionExtrasMap(List<Bundle> actionExtras) {
        SparseArray<Bundle> map = null;
        for (int i = 0; i < actionExtras.size(); i++) {
            if (actionExtras.get(i) != null) {
                // The map is created lazily, so an empty or all-null list returns null and callers
                // skip the key; e.g. [null, b, null] gives {1: b}, keeping the original positions.
                if (map == null) {
                    map = new SparseArray<>();
                }
                map.put(i, actionExtras.get(i));
            }
        }
        return map;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.aboutLayout = (RelativeLayout) findViewById(R.id.rvAbout);
        // Type 0 is TYPE_MOBILE and 1 is TYPE_WIFI, so only those two transports count as online
        // here.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
        boolean isNetworkAvailable = ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
        // equals is called on adType, so it must be non-null before this screen starts; values
        // other than "facebook" and "admob" load no ad, and each onCreate replaces the shared
        // static ad object.
        if (isNetworkAvailable && First_Activity.adType.equals("facebook")) {
            First_Activity.interstitialAd = new InterstitialAd(this, First_Activity.interstitialId);
            First_Activity.interstitialAd.setAdListener(new FacebookInterstitialListener(this));
            First_Activity.interstitialAd.loadAd();
        } else if (isNetworkAvailable && First_Activity.adType.equals("admob")) {
            First_Activity.admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            First_Activity.admobInterstitialAd.setAdUnitId(First_Activity.admobInterstitialId);
            First_Activity.admobInterstitialAd.setAdListener(new AdmobInterstitialListener(this));
            First_Activity.admobInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        this.facebookLayout = (RelativeLayout) findViewById(R.id.rvFB);
        this.galleryLayout = (RelativeLayout) findViewById(R.id.rvGallery);
        this.instagramLayout = (RelativeLayout) findViewById(R.id.rvInsta);
        this.likeeLayout = (RelativeLayout) findViewById(R.id.rvLikee);
        this.moreAppLayout = (RelativeLayout) findViewById(R.id.rvMoreApp);
        this.rateAppLayout = (RelativeLayout) findViewById(R.id.rvRateApp);
        this.shareAppLayout = (RelativeLayout) findViewById(R.id.rvShareApp);
        this.tiktokLayout = (RelativeLayout) findViewById(R.id.rvTikTok);
        this.twitterLayout = (RelativeLayout) findViewById(R.id.rvTwitter);
        this.whatsappLayout = (RelativeLayout) findViewById(R.id.rvWhatsApp);
        // Must be set before the extras loop below, since handleSharedLink reaches
        // checkPermissionsAndOpen and the open methods, which use this field as their Context.
        this.activity = this;
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Every extras key is passed to handleSharedLink, so each key whose value contains a
        // platform marker triggers its own open.
        if (this.activity.getIntent().getExtras() != null)
        {
            for (String next : this.activity.getIntent().getExtras().keySet())
            {
                this.extraKey = next;
                String string = this.activity.getIntent().getExtras().getString(this.extraKey);
                // sharedText takes the link of a shared (EXTRA_TEXT) or notified ("Notification")
                // intent and keeps it through the other keys, so a screen opened after the
                // permission prompt still gets it.
                if (this.extraKey.equals("android.intent.extra.TEXT") || this.extraKey.equals("Notification")) {
                    this.sharedText = this.activity.getIntent().getExtras().getString(this.extraKey);
                }
                // getString gives null for a missing or non-string value, and the resulting
                // exception from contains is caught and printed inside handleSharedLink.
                handleSharedLink(string);
            }
        }

        // The local copy is checked for null because getSystemService may return none, and then no
        // listener is created.
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            // The listener stays registered for the activity's life; onResume only refreshes the
            // field, not the listener, and onDestroy removes it.
            this.clipboardListener = new ClipboardChangeListener(this);
            clipboardManager.addPrimaryClipChangedListener(this.clipboardListener);
        }

        // Code 0 matches no open branch in either dispatcher, so at start this only asks for
        // missing permissions or does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkPermissionsAndOpen(0);
        }

        this.likeeLayout.setOnClickListener(this);
        this.instagramLayout.setOnClickListener(this);
        this.whatsappLayout.setOnClickListener(this);
        this.tiktokLayout.setOnClickListener(this);
        this.facebookLayout.setOnClickListener(this);
        this.twitterLayout.setOnClickListener(this);
        this.galleryLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.shareAppLayout.setOnClickListener(this);
        this.rateAppLayout.setOnClickListener(this);
        this.moreAppLayout.setOnClickListener(this);

        AppUtils.prepare();
    }

    /**
     * Like the other open methods, counts the launch and forwards sharedText, so a TikTok screen
     * opened from a shared link receives it.
     */
    public void openTikTok() {
        launchCount += 1;
        openActivityWithText(this.sharedText, Tiktok.class);
    }

    public void openTwitter() {
        launchCount += 1;
        openActivityWithText(this.sharedText, Twitter.class);
    }

    /**
     * WhatsApp and the gallery go through openActivity, so no link is passed to them.
     */
    public void openWhatsapp() {
        launchCount += 1;
        openActivity(Whatsapp.class);
    }

    /**
     * Returns false when a request was sent, and the screen then opens from
     * onRequestPermissionsResult if the first result is granted; codes 100 to 106 map to Likee,
     * Instagram, WhatsApp, TikTok, Facebook, Gallery and Twitter. Callers shown here ignore the
     * return value.
     */
    public final boolean checkPermissionsAndOpen(int requestCode)
    {
        final List<String> permissionsList = new ArrayList<String>();
        for (String perm : this.permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, perm) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(perm);
            }
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this.activity, permissionsList.toArray(new String[permissionsList.size()]), requestCode);
            return false;
        }
        // Reached only when both permissions are already held, so the screen opens at once without
        // a prompt.
        if (requestCode == 100) {
            openLikee();
        } else if (requestCode == 101) {
            openInstagram();
        } else if (requestCode == 102) {
            openWhatsapp();
        } else if (requestCode == 103) {
            openTikTok();
        } else if (requestCode == 104) {
            openFacebook();
        } else if (requestCode == 105) {
            openGallery();
        } else if (requestCode == 106) {
            openTwitter();
        }
        return true;
    }

    // Every second launch shows an interstitial ad when one is loaded
    public void openActivity(Class cls)
    {
        Intent intent;
        // With ads off the counter is left alone; otherwise a counter of 2 with a loaded ad resets
        // it to 1, starts cls and shows the ad over it, so starting from 1 the launches go plain,
        // ad, plain, ad. If no ad is loaded the counter stays 2 and the next launch tries again,
        // and an adType of neither value returns without starting cls.
        if (!First_Activity.isAdShown)
        {
            intent = new Intent(this.activity, cls);
        }
        else if (2 == First_Activity.facebookRequestCode) {
            if (First_Activity.adType.equals("facebook")) {
                if (First_Activity.interstitialAd.isAdLoaded()) {
                    First_Activity.facebookRequestCode = 1;
                    startActivity(new Intent(this.activity, cls));
                    First_Activity.interstitialAd.show();
                    return;
                }
                intent = new Intent(this.activity, cls);
            } else if (First_Activity.adType.equals("admob")) {
                if (First_Activity.admobInterstitialAd.isLoaded()) {
                    First_Activity.facebookRequestCode = 1;
                    startActivity(new Intent(this.activity, cls));
                    First_Activity.admobInterstitialAd.show();
                    return;
                }
                intent = new Intent(this.activity, cls);
            } else {
                return;
            }
        }
        else
        {
            First_Activity.facebookRequestCode++;
            intent = new Intent(this.activity, cls);
        }
        startActivity(intent);
    }

    /**
     * Pacing is the same as in openActivity, and str is attached as "CopyIntent" on every path
     * that starts cls.
     */
    public void openActivityWithText(String str, Class cls)
    {
        Intent intent;
        if (!First_Activity.isAdShown)
        {
            intent = new Intent(this.activity, cls);
        }
        else if (2 == First_Activity.facebookRequestCode) {
            if (First_Activity.adType.equals("facebook")) {
                if (First_Activity.interstitialAd.isAdLoaded()) {
                    First_Activity.facebookRequestCode = 1;
                    Intent intent2 = new Intent(this.activity, cls);
                    intent2.putExtra("CopyIntent", str);
                    startActivity(intent2);
                    First_Activity.interstitialAd.show();
                    return;
                }
                intent = new Intent(this.activity, cls);
            } else if (First_Activity.adType.equals("admob")) {
                if (First_Activity.admobInterstitialAd.isLoaded()) {
                    First_Activity.facebookRequestCode = 1;
                    Intent intent3 = new Intent(this.activity, cls);
                    intent3.putExtra("CopyIntent", str);
                    startActivity(intent3);
                    First_Activity.admobInterstitialAd.show();
                    return;
                }
                intent = new Intent(this.activity, cls);
            } else {
                return;
            }
        }
        else
        {
            First_Activity.facebookRequestCode++;
            intent = new Intent(this.activity, cls);
        }
        intent.putExtra("CopyIntent", str);
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // Returns to First_Activity and finishes, so this screen is not left under it in the back
        // stack.
        startActivity(new Intent(this, First_Activity.class));
        finish();
    }

    @Override
    public void onClick(View view)
    {
        // About and the three app-store tiles open directly, and each platform tile on API 23+
        // passes the code that both dispatchers map to it. Below 23 storage permissions are
        // granted at install, so the screen opens at once, and unknown ids do nothing.
        switch (view.getId()) {
            case R.id.rvAbout:
                startActivity(new Intent(this.activity, Activity_About.class));
                return;
            case R.id.rvFB:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(104);
                    return;
                } else {
                    openFacebook();
                    return;
                }
            case R.id.rvGallery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(105);
                    return;
                } else {
                    openGallery();
                    return;
                }
            case R.id.rvInsta:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(101);
                    return;
                } else {
                    openInstagram();
                    return;
                }
            case R.id.rvLikee:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(100);
                    return;
                } else {
                    openLikee();
                    return;
                }
            case R.id.rvMoreApp:
                AppUtils.openMoreApps(this.activity);
                return;
            case R.id.rvRateApp:
                AppUtils.rateApp(this.activity);
                return;
            case R.id.rvShareApp:
                AppUtils.shareApp(this.activity);
                return;
            case R.id.rvTikTok:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(103);
                    return;
                } else {
                    openTikTok();
                    return;
                }
            case R.id.rvTwitter:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(106);
                    return;
                } else {
                    openTwitter();
                    return;
                }
            case R.id.rvWhatsApp:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(102);
                    return;
                } else {
                    openWhatsapp();
                    return;
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr)
    {
        // Only the first result is checked, which is whichever permission was first in the
        // request, and 0 is PERMISSION_GRANTED. A denial or an empty result opens nothing, so the
        // user must tap again.
        if (requestCode == 100) {
            if (iArr.length <= 0 || iArr[0] != 0) {
            } else {
                openLikee();
            }
        } else if (requestCode == 101) {
            if (iArr.length <= 0 || iArr[0] != 0) {
            } else {
                openInstagram();
            }
        } else if (requestCode == 102) {
            if (iArr.length <= 0 || iArr[0] != 0) {
            } else {
                openWhatsapp();
            }
        } else if (requestCode == 103) {
            if (iArr.length <= 0 || iArr[0] != 0) {
            } else {
                openTikTok();
            }
        } else if (requestCode == 104) {
            if (iArr.length <= 0 || iArr[0] != 0) {
            } else {
                openFacebook();
            }
        } else if (requestCode == 105) {
            if (iArr.length <= 0 || iArr[0] != 0) {
            } else {
                openGallery();
            }
        } else if (requestCode == 106 && iArr.length > 0 && iArr[0] == 0) {
            openTwitter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the two fields only and registers no clipboard listener.
        this.activity = this;
        this.clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onCreate found no clipboard service the listener is still null, and nothing is
        // removed.
        if (this.clipboardListener != null) {
            this.clipboardManager.removePrimaryClipChangedListener(this.clipboardListener);
        }
    }

    public void openFacebook() {
        launchCount += 1;
        openActivityWithText(this.sharedText, Facebook.class);
    }

    public void openGallery() {
        launchCount += 1;
        openActivity(GalleryActivity.class);
    }

    public void openInstagram() {
        launchCount += 1;
        openActivityWithText(this.sharedText, Instagram.class);
    }

    public void openLikee() {
        launchCount += 1;
        openActivityWithText(this.sharedText, LikeeActivity.class);
    }

    /**
     * The first marker found wins, in the order likee, instagram.com, facebook.com, tiktok.com,
     * twitter.com, so a link holding both "likee" and "instagram.com" opens Likee. Text with no
     * marker does nothing, and WhatsApp and the gallery are never chosen here.
     */
    public final void handleSharedLink(String link) {
        try {
            if (link.contains("likee")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(100);
                } else {
                    openLikee();
                }
            } else if (link.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(101);
                } else {
                    openInstagram();
                }
            } else if (link.contains("facebook.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(104);
                } else {
                    openFacebook();
                }
            } else if (link.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(103);
                } else {
                    openTikTok();
                }
            } else if (link.contains("twitter.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(106);
                } else {
                    openTwitter();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
