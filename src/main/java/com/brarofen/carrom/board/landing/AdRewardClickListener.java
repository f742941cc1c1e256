/*
 * On click, shows an interstitial via AdManager using LandingActivity's adHelper; it does the same
 * thing as AdRewardAltClickListener.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;

import com.brarofen.carrom.board.util.AdManager;

class AdRewardClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    AdRewardClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        AdManager.showInterstitialSafely(activity.adHelper);
    }
}
