/*
 * Copies the worker's activity progress value into that activity's progressBar, which must already
 * be assigned when this runs.
 */
package com.brarofen.carrom.board.landing;

class ShowProgressRunnable implements Runnable {
    private final ProgressRunnable worker;
    ShowProgressRunnable(final ProgressRunnable workerIn){worker=workerIn;}

    @Override
    public void run() {
        worker.activity.progressBar.setProgress(worker.activity.progress);
    }
}
