/*
 * Checks the splash activity's start-up work under Robolectric. It must open LandingActivity after
 * a delay, store an APP_THEME preference, create the CHANNEL_1 notification channel and schedule a
 * repeating half-day reminder alarm only once. Leaving the splash before the delay must hold the
 * launch back until it resumes. Firing the alarm's pending intent must post a single notification
 * whose tap reopens the splash. Time is moved forward by idling the paused main looper.
 */
package com.brarofen.carrom.board.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Robolectric gives each test a fresh application, so preferences, channels and scheduled
     * alarms start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashOpensLandingAndSchedulesReminderOnce() {
        WaterBirdActivity splash = Robolectric.buildActivity(WaterBirdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // Nothing at 2600 ms but a launch by 2800 ms places the launch delay between the two.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LandingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("APP_THEME"));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("CHANNEL_1"));
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());

        // a second start does not schedule it again
        shadowOf(am).getScheduledAlarms().clear();
        Robolectric.buildActivity(WaterBirdActivity.class).setup();
        assertEquals(0, shadowOf(am).getScheduledAlarms().size());
    }

    @Test
    public void leavingBeforeTheDelayCancelsTheLaunchUntilTheSplashIsBack() {
        ActivityController<WaterBirdActivity> splash = Robolectric.buildActivity(WaterBirdActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Pausing and stopping at 1000 ms falls before the delay ends; the 5000 ms wait then shows
        // the launch was cancelled, not just late.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());

        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        // getNextStartedActivity removes the intent it returns, so null here shows the restart
        // started only one activity.
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void reminderAlarmPostsNotificationThatOpensTheApp() throws Exception {
        Robolectric.buildActivity(WaterBirdActivity.class).setup();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Sends the alarm's PendingIntent directly instead of waiting twelve hours; idle then runs
        // the work it posts on the main looper.
        shadowOf(am).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("CHANNEL_1", n.getChannelId());
        assertNotNull(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertNotNull(n.extras.getCharSequence(Notification.EXTRA_TEXT));
        // getSavedIntent reads the intent wrapped in the notification's content PendingIntent.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WaterBirdActivity.class.getName(), open.getComponent().getClassName());
    }
}
