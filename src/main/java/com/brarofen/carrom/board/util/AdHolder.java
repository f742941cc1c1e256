package com.brarofen.carrom.board.util;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * The ads one screen has set up through AdManager; each stays null until set up.
 */
public class AdHolder {
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedAd;
    public AdView bannerAd;
}
