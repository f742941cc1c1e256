/*
 * Closes the landing screen's popup after a click sound and starts the button animations again.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.view.WindowManager;

import com.brarofen.carrom.board.util.Sounds;

/**
 * Like DismissRefreshClickListener, but plays the click sound first, before the popup closes.
 */
class SoundDismissRefreshClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    SoundDismissRefreshClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        Sounds.player.play(Sounds.CLICK, 1, false);
        // Clearing FLAG_NOT_TOUCHABLE lets the activity window take touches again before the popup
        // goes.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.popupWindow.dismiss();
        // Restarting here, after dismiss, is what DismissExitClickListener leaves out.
        activity.startButtonAnimations();
    }
}
