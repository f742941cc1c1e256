package com.brarofen.carrom.board.landing;

import android.view.View;
import android.view.WindowManager;

import com.brarofen.carrom.board.util.Sounds;

/**
 * Plays the click sound, closes the popup, then exits the app. The animations are not restarted.
 */
class DismissExitClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    DismissExitClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        Sounds.player.play(Sounds.CLICK, 1, false);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.popupWindow.dismiss();
        activity.exitApp();
    }
}
