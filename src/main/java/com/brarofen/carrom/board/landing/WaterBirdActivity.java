/*
 * Splash screen shown before the landing screen. onCreate sets the layout and background,
 * initialises the Mobile Ads SDK and prepares an interstitial through AdManager. onStart starts a
 * progress thread and schedules openLanding after 2700 ms. It also restores or stores the theme
 * id, creates the notification channel and, the first time only, sets a repeating alarm for
 * MyReceiver. onStop cancels a landing launch that is still pending.
 */
package com.brarofen.carrom.board.landing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brarofen.carrom.board.MyReceiver;
import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.util.AdHolder;
import com.brarofen.carrom.board.util.AdManager;
import com.brarofen.carrom.board.util.BackgroundHelper;

import java.util.Calendar;

public class WaterBirdActivity extends Activity {

    int progress = 0;
    /**
     * This is static, so the theme value is shared across instances. It is written to prefs on
     * first run and otherwise reloaded from APP_THEME in onStart.
     */
    public static int themeId = 0;
    /**
     * The handler is created on the thread that builds the activity, so posted runnables run on
     * that thread's Looper.
     */
    Handler handler = new Handler();
    /**
     * A single instance is kept so that removeCallbacks in onStop matches the runnable that was
     * posted.
     */
    private final Runnable openLanding = new OpenLandingRunnable(this);
    ProgressBar progressBar;
    public static Context appContext;
    public SharedPreferences.Editor preferencesEditor;
    private SharedPreferences preferences;
    public AdHolder adHelper = new AdHolder();
    private Context context;


    private void createNotificationChannel()
    {
        // NotificationChannel exists only from API 26, and older versions need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel chn = new NotificationChannel("CHANNEL_1", "CHANNEL_1", NotificationManager.IMPORTANCE_DEFAULT);
            chn.setDescription("CHANNEL_1");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(chn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Any exception during setup is swallowed, so a failing step silently skips the steps
        // after it.
        try{
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.water_bird_activity);
            context = this;

            {
                RelativeLayout border = findViewById(R.id.border4);
                BackgroundHelper.setLandingBackgroundNoGradient(border, context);
            }


            // This is caught separately so that a failure to initialise ads still lets the
            // interstitial setup run.
            try {
                com.google.android.gms.ads.MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
            } catch (final Exception ex) {

            }


            AdManager.initInterstitialNoBanner(this, adHelper);


        }catch (final Exception ex)
        {

        }
    }

    @Override
    protected void onStart(){
        super.onStart();

        progressBar = findViewById(R.id.progressBar);
        // This runs on every onStart, so coming back to this activity starts another progress
        // thread and posts the delayed launch again; onStop cancels a launch still pending.
        new Thread(new ProgressRunnable(this)).start();
        handler.postDelayed(openLanding, 2700);
        appContext = getApplicationContext();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();

        // The first run stores the default 0, and later runs read the saved theme back into the
        // static field.
        if (!preferences.contains("APP_THEME")) {
            preferencesEditor.putInt("APP_THEME", themeId);
            preferencesEditor.apply();
        } else {
            themeId = preferences.getInt("APP_THEME", 0);
        }

        createNotificationChannel();

        // The repeatTime preference guards this block, so the alarm is registered once for as long
        // as that preference is kept.
        if (!preferences.getBoolean("repeatTime", false)) {

            Intent notificationIntent = new Intent(this, MyReceiver.class);
            PendingIntent broadcast = PendingIntent.getBroadcast(this.getApplicationContext(), 0, notificationIntent, 0);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);


            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The trigger is set for today at 21:30:00. If that time has already passed,
            // AlarmManager fires it right away.
            calendar.set(Calendar.HOUR_OF_DAY, 21);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);

            // After the first trigger it repeats every 12 hours, for example 21:30 and then 09:30,
            // and RTC_WAKEUP wakes the device.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, broadcast);

            // The flag is written only after the alarm is set, so an exception earlier leaves it
            // false and the next start tries again.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("repeatTime", true);
            editor.apply();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this, the landing screen would still open 2700 ms after onStart even after the
        // user had left this screen.
        handler.removeCallbacks(openLanding);
    }
}
