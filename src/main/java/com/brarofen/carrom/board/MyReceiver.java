/*
 * Turns each received broadcast into one reminder notification: a PendingIntent wraps the launch
 * intent, the builder adds text, icon and tap action, and NotificationManagerCompat posts it.
 */
package com.brarofen.carrom.board;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brarofen.carrom.board.landing.WaterBirdActivity;

/**
 * Receives the reminder alarm that WaterBirdActivity schedules and posts a notification on
 * CHANNEL_1 whose tap opens the splash screen.
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * A fixed id makes each new reminder replace the one still showing instead of stacking.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open = new Intent(context, WaterBirdActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP drops
        // activities above an existing instance.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and refreshes its
        // intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_1")
                .setSmallIcon(R.drawable.coin)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
