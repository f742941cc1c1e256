/*
 * Handler bound to a given Looper that takes a GameState from msg.obj and opens the exit dialog
 * only when that state reports a loaded ad.
 */
package com.brarofen.carrom.board.landing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brarofen.carrom.board.GameState;

class ResultHandler extends Handler {
    private final LandingActivity activity;
    ResultHandler(final LandingActivity activityIn, final Looper looper){
        super(looper);
        activity=activityIn;
    }

    @Override
    public void handleMessage(final Message msg) {

        // The cast assumes that every message sent to this handler carries a GameState.
        GameState callerState = (GameState)msg.obj;

        if (callerState.getAdLoaded()) {
            activity.showExitDialog();
        }
    }
}
