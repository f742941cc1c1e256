/*
 * Tap handler for LandingActivity2's list that looks up the tapped item by adapter position,
 * starts its Intent and then plays a click.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;

import com.brarofen.carrom.board.util.Sounds;

class GameLaunchListener implements ItemTouchListener.ItemClickListener {
    private final LandingActivity2 activity;
    GameLaunchListener(final LandingActivity2 activityIn){activity=activityIn;}

    @Override
    public void onItemClick(View view, int position) {
        // Any exception, such as a position outside items or a failed startActivity, is dropped,
        // so the tap does nothing and no sound plays.
        try{
            GameItem item = activity.items.get(position);
            activity.startActivity(item.intent);

            Sounds.player.play(Sounds.CLICK, 1, false);
        }
        catch (final Exception ex)
        {

        }
    }
}
