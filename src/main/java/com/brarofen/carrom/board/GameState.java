package com.brarofen.carrom.board;

/**
 * State handed to the landing screen's handler with a message; adLoaded tells it to show the exit
 * dialog.
 */
public class GameState {
    private boolean adLoaded;

    public boolean getAdLoaded() {
        return adLoaded;
    }

    public void setAdLoaded(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }
}
