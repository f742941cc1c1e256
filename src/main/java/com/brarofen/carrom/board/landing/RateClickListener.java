/*
 * One click starts a view intent for the rating link, and the system picks the app that opens it.
 */
package com.brarofen.carrom.board.landing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarofen.carrom.board.R;

/**
 * Opens the page at R.string.rate_url with ACTION_VIEW.
 */
class RateClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    RateClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        // Nothing is caught, so with no app for the link startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.rate_url))));
    }
}
