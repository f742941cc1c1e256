/*
 * Closes the activity's popup and lets the window take touches again, without restarting the
 * button animations as the refresh listeners do.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.view.WindowManager;

class DismissDialogClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    DismissDialogClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.popupWindow.dismiss();
    }
}
