package com.brarofen.carrom.board.landing;

import android.view.View;

import com.brarofen.carrom.board.util.Sounds;

class ShowCoinsDialogClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    ShowCoinsDialogClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        // Plays the click sound, stops the animations and opens the coins dialog. Any failure is ignored.
        try{

            Sounds.player.play(Sounds.CLICK, 1, false);
            activity.stopButtonAnimations();

            activity.showCoinsDialog();}
        catch (final Exception ex){


        }
    }
}
