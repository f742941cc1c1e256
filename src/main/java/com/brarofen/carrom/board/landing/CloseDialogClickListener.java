/*
 * Closes the spin-wheel popup by resetting the wheel, letting the window take touches again,
 * dismissing the popup and restarting the button animations.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.view.WindowManager;

class CloseDialogClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    CloseDialogClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        activity.spinWheel.reset();
        // Clearing FLAG_NOT_TOUCHABLE lets the activity's window receive touches again once the
        // popup is gone.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.popupWindow.dismiss();
        activity.startButtonAnimations();
    }
}
