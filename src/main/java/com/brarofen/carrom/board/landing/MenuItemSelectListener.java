/*
 * Handles the landing screen's bottom navigation. Share opens a chooser with a plain-text link to
 * the game, while settings and exit each open their own dialog. Every handled branch stops the
 * button animations first.
 */
package com.brarofen.carrom.board.landing;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brarofen.carrom.board.R;

class MenuItemSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final LandingActivity activity;
    MenuItemSelectListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public boolean onNavigationItemSelected (MenuItem menuitem){
        switch (menuitem.getItemId()) {
            case R.id.btnShareLandingPageMenu:
                try {
                    activity.stopButtonAnimations();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Carrom Board");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this game: https://play.google.com/store/apps/details?id=com.brarofen.carrom.board");
                    activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
                    // The animations restart as soon as the chooser is launched, not when the user
                    // comes back from it. If startActivity throws, this line is skipped.
                    activity.startButtonAnimations();
                } catch (final Exception ex) {

                }
                break;

            case R.id.settingsLandingPageMenu:
                activity.stopButtonAnimations();
                activity.showSettingsDialog();
                break;

            case R.id.exitLandingPageMenu:
                activity.stopButtonAnimations();
                activity.showExitDialog();
                break;

        }
        // Returning true tells BottomNavigationView to show the tapped item as selected, and this
        // includes ids not handled above.
        return true;
    }
}
