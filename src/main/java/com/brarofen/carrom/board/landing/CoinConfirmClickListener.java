/*
 * Credits the coin amount picked in LandingActivity, plays a burst using the coin drawable, shows
 * a toast and then closes the popup.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.brarofen.carrom.board.R;

class CoinConfirmClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    CoinConfirmClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        // selectedOption holds the amount as text, and null or empty means nothing was picked, so
        // the click does nothing.
        if (activity.selectedOption == null || activity.selectedOption.equalsIgnoreCase("")) return;
        StarAnimator.playStarBurst(activity.activity, activity.rootLayout, R.drawable.coin);
        // The text goes through Integer.parseInt, so "500" credits 500 coins.
        activity.onCoinsEarned(Integer.parseInt(activity.selectedOption));

        Toast.makeText(activity.activity, activity.selectedOption + " coins.", Toast.LENGTH_LONG)
                .show();
        // This is cleared so that a second tap hits the empty check above and credits nothing
        // more.
        activity.selectedOption = "";
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.startButtonAnimations();
        activity.popupWindow.dismiss();
    }
}
