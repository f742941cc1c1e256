/*
 * Converts one lotus into 100 coins. It plays a click, and if the stored lotus_count is at least 1
 * it removes one lotus, credits 100 coins and shows a toast.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.widget.Toast;

import com.brarofen.carrom.board.util.Sounds;

class LotusConvertClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    LotusConvertClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        Sounds.player.play(Sounds.CLICK, 1, false);

        // The click sound has already played even when the balance is zero and nothing is
        // converted.
        if (Integer.parseInt(activity.prefs.getString("lotus_count", "0")) < 1) return;
        activity.addLotus(-1);
        activity.onCoinsEarned(100);
        Toast.makeText(activity.activity, "1 lotus converted to 100 Coins.", Toast.LENGTH_LONG)
                .show();
    }
}
