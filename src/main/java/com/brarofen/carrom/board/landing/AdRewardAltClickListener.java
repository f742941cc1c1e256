/*
 * Click handler that asks AdManager to show an interstitial through the owning LandingActivity's
 * adHelper and changes nothing else on screen.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;

import com.brarofen.carrom.board.util.AdManager;

class AdRewardAltClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    AdRewardAltClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        AdManager.showInterstitialSafely(activity.adHelper);
    }
}
