/*
 * Opens the privacy policy link in whatever app handles a view intent for it, such as a browser.
 */
package com.brarofen.carrom.board.landing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarofen.carrom.board.R;

/**
 * Opens the page at R.string.privacy_policy_url with ACTION_VIEW.
 */
class PrivacyPolicyClickListener implements View.OnClickListener {
    private final LandingActivity activity;
    PrivacyPolicyClickListener(final LandingActivity activityIn){activity=activityIn;}

    @Override
    public void onClick(View v) {
        // Nothing is caught, so with no app for the link startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
