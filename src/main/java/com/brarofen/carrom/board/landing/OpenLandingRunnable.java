package com.brarofen.carrom.board.landing;

import android.content.Intent;

import com.brarofen.carrom.board.util.InterstitialHelper;

class OpenLandingRunnable implements Runnable {
    final WaterBirdActivity activity;

    OpenLandingRunnable(WaterBirdActivity waterBirdActivity) {
        this.activity = waterBirdActivity;
    }

    @Override
    public void run() {
        // The landing screen is started first. The interstitial is requested afterwards through
        // the caller's adHelper.
        Intent intent = new Intent(this.activity, LandingActivity.class);
        this.activity.startActivity(intent);
        InterstitialHelper.showInterstitial(this.activity.adHelper);
    }
}
