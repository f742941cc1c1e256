/*
 * Converts one sapphire, read from the saphire_count preference, into 1000 coins after playing a
 * click sound. With no sapphire stored, only the sound plays.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.widget.Toast;

import com.brarofen.carrom.board.util.Sounds;

class SapphireConvertClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    SapphireConvertClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        Sounds.player.play(Sounds.CLICK, 1, false);

        if (Integer.parseInt(activity.prefs.getString("saphire_count", "0")) < 1) return;
        activity.addSapphire(-1);
        // A sapphire is worth ten times a lotus, which LotusConvertClickListener converts at 100
        // coins.
        activity.onCoinsEarned(1000);
        Toast.makeText(activity.activity, "1 Sapphire converted to 1000 Coins.", Toast.LENGTH_LONG)
                .show();
    }
}
