package com.brarofen.carrom.board.carromgame;

/**
 * Brings the game screen's texts up to date on the UI thread.
 */
class ShowTurnRunnable implements Runnable {
    final CarromActivity activity;

    ShowTurnRunnable(CarromActivity carromActivity) {
        this.activity = carromActivity;
    }

    @Override
    public void run() {
        activity.showTurn();
    }
}
