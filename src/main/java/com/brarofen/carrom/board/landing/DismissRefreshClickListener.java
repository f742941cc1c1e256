/*
 * Closes the popup, clears FLAG_NOT_TOUCHABLE so the window takes touches again, and then restarts
 * the button animations. It runs the same steps as DismissRefreshAltClickListener.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.view.WindowManager;

class DismissRefreshClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    DismissRefreshClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.popupWindow.dismiss();
        activity.startButtonAnimations();
    }
}
