/*
 * Starts a carrom match from LandingActivity's list when the player can pay a 1000-coin entry. It
 * stops the button animations and sets CarromSubCompActivity's static vsComputer flag from the
 * item's title. It then checks the coin balance, stored as text in prefs. Below 1000 it shows the
 * not-enough-coins dialog; otherwise it deducts 1000, records the stake, launches the item's
 * Intent and plays a click.
 */
package com.brarofen.carrom.board.landing;

import android.view.View;
import android.widget.Toast;

import com.brarofen.carrom.board.util.Sounds;
import com.brarofen.carrom.board.carromgame.CarromSubCompActivity;

class GameSelectListener implements ItemTouchListener.ItemClickListener {
    private final LandingActivity activity;
    GameSelectListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onItemClick(View view, int position) {
        // Any exception, including a coins_count that is not numeric, is dropped, and the tap has
        // no further effect.
        try{


            activity.stopButtonAnimations();
            GameItem item = activity.landingItems.get(position);


            // The mode is chosen by a case-insensitive match between the item's title and the
            // activity's computer-opponent label.
            if (item.title.equalsIgnoreCase(activity.vsComputerLabel)){
                CarromSubCompActivity.vsComputer = true;


            } else {
                CarromSubCompActivity.vsComputer = false;
            }

            boolean lessCoins = false;

            String coins = activity.prefs.getString("coins_count", "0");

            if (Integer.parseInt(coins) < 1000)
            {
                lessCoins = true;
                activity.showCoinsNotEnoughDialog();
            } else {

                // For example, a stored "2500" becomes "1500", and exactly 1000 is allowed and
                // leaves "0".
                activity.prefsEditor.putString("coins_count", "" + (Integer.parseInt(coins) - 1000));
                activity.prefsEditor.putString("carrom_current_game_coins_invested", "1000");
                activity.prefsEditor.apply();
                Toast.makeText(activity.getBaseContext(), "used 1000 coins.", Toast.LENGTH_SHORT).show();
            }


            if (!lessCoins)
            {
                activity.startActivity(item.intent);
                Sounds.player.play(Sounds.CLICK, 1, false);
            }
        }
        catch (final Exception ex)
        {

        }
    }
}
