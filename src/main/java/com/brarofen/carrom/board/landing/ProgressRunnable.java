/*
 * Advances activity.progress by 9 every 268 ms, posting a ShowProgressRunnable to the activity's
 * handler after each step.
 */
package com.brarofen.carrom.board.landing;

class ProgressRunnable implements Runnable {
    final WaterBirdActivity activity;

    ProgressRunnable(WaterBirdActivity waterBirdActivity) {
        this.activity = waterBirdActivity;
    }

    @Override
    public void run() {
        // From 0 this takes 12 steps and stops at 108.
        while (this.activity.progress < 100) {
            this.activity.progress = this.activity.progress + 9;
            this.activity.handler.post(new ShowProgressRunnable(this));
            try {
                Thread.sleep(268);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
