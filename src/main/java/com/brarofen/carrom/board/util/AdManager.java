package com.brarofen.carrom.board.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarofen.carrom.board.listener.RewardListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Sets up and shows the app's ads. A screen keeps them in its AdHolder.
 */
public class AdManager {
    static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
    static final String REWARDED_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";
    static final String BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000003";

    /** Loads an interstitial into the holder. */
    public static void initInterstitialNoBanner(Activity activity, AdHolder holder) {
        holder.interstitialAd = new InterstitialAd(activity);
        holder.interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);
        holder.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Loads an interstitial and a banner along the bottom of the screen. */
    public static void initInterstitial(Activity activity, AdHolder holder) {
        initInterstitialNoBanner(activity, holder);
        holder.bannerAd = new AdView(activity);
        holder.bannerAd.setAdUnitId(BANNER_UNIT_ID);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(holder.bannerAd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        holder.bannerAd.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a rewarded video; its reward is paid to the activity, which must be a RewardListener. */
    public static void setupRewardedAd(Activity activity, AdHolder holder) {
        final RewardListener listener = (RewardListener) activity;
        holder.rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        holder.rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {
                listener.onCoinsEarned(reward.getAmount());
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }
        });
        holder.rewardedAd.loadAd(REWARDED_UNIT_ID, new AdRequest.Builder().build());
    }

    /** The exit dialog's ad: an interstitial that the dialog shows when it opens. */
    public static void setupExitBanner(Activity activity, AdHolder holder) {
        initInterstitialNoBanner(activity, holder);
    }

    /**
     * Shows the rewarded video if one has loaded, else the interstitial if one has; an ad that
     * fails to show is dropped.
     */
    public static void showInterstitialSafely(AdHolder holder) {
        try {
            if (holder.rewardedAd != null && holder.rewardedAd.isLoaded()) {
                holder.rewardedAd.show();
            } else {
                InterstitialHelper.showInterstitial(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
