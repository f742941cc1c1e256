/*
 * When run, this opens the coins dialog about half the time, but only while the activity's
 * coinBalance text is below 1000.
 */
package com.brarofen.carrom.board.landing;

import java.util.Random;

class RandomAdRunnable implements Runnable {
    private final LandingActivity activity;
    RandomAdRunnable(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void run() {
        // For example, a balance of "800" gives a 50% chance on each run, while "1000" or more
        // never shows the dialog.
        if (Integer.parseInt(activity.coinBalance) < 1000 && new Random().nextBoolean())
        {
            activity.stopButtonAnimations();
            try {
                activity.showCoinsDialog();
            } catch (final Exception ex) {

            }
        }
    }
}
