/*
 * Lets the spin wheel be opened through the static pendingReward counter only while that counter
 * is below 1; once it reaches 1, clicks only show a toast.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.widget.Toast;

class RetryAdClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    RetryAdClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {

        // pendingReward is static, so the limit holds across LandingActivity instances. Going from
        // 0 to 1 blocks further spins until the counter is lowered elsewhere.
        if (LandingActivity.pendingReward < 1) {
            activity.stopButtonAnimations();
            LandingActivity.pendingReward++;
            activity.showSpinWheelDialog();
        } else {
            Toast.makeText(activity.activity, "Try again later.", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
