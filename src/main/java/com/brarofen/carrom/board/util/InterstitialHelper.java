package com.brarofen.carrom.board.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial a holder has loaded.
 */
public class InterstitialHelper {

    /** Shows the holder's interstitial if it has loaded; otherwise does nothing. */
    public static void showInterstitial(AdHolder holder) {
        if (holder.interstitialAd != null && holder.interstitialAd.isLoaded()) {
            holder.interstitialAd.show();
        }
    }

    /**
     * Starts the intent once the holder's interstitial closes, or at once when there is no holder
     * or no loaded ad; then runs onStarted, which may be null.
     */
    public static void startActivityWithAd(final Activity activity, final Intent intent, AdHolder holder,
                                           final Runnable onStarted) {
        if (holder != null && holder.interstitialAd != null && holder.interstitialAd.isLoaded()) {
            holder.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    start(activity, intent, onStarted);
                }
            });
            holder.interstitialAd.show();
        } else {
            start(activity, intent, onStarted);
        }
    }

    private static void start(Activity activity, Intent intent, Runnable onStarted) {
        activity.startActivity(intent);
        if (onStarted != null) {
            onStarted.run();
        }
    }
}
