/*
 * Closes the popup, lets the window take touches again by clearing FLAG_NOT_TOUCHABLE, and then
 * restarts the button animations. It runs the same steps as DismissRefreshClickListener.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.view.WindowManager;

class DismissRefreshAltClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    DismissRefreshAltClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.popupWindow.dismiss();
        activity.startButtonAnimations();
    }
}
