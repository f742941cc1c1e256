/*
 * Runs the game's update loop: while CarromActivity.gameRunning stays true, each pass updates the
 * panel while holding the surface holder's lock, then sleeps for the panel's speed factor times 16
 * ms. A failing pass is dropped and the next one starts, so only clearing that flag ends the
 * thread.
 */
package com.brarofen.carrom.board.carromgame.gameloop;

import android.util.Log;
import android.view.SurfaceHolder;

import com.brarofen.carrom.board.carromgame.CarromActivity;
import com.brarofen.carrom.board.carromgame.MainGamePanel;

import java.text.DecimalFormat;

/** Runs the game thread */
public class GameLoopThread extends Thread {

    private static final String TAG = "GameLoopThread";
    private DecimalFormat decimalFormat = new DecimalFormat("0.##");

    private long lastTickMillis = 0L;

    private long lastFrameMillis = 0L;

    private long startTimeMillis = 0L;
    private long endTimeMillis = 0L;
    SurfaceHolder surfaceHolder;
    MainGamePanel gamePanel;

    private int frameCount = 0;

    private long windowStartMillis = 0;
    private long windowFrames = 0;

    private double averageFps = 0.0;

    public GameLoopThread(SurfaceHolder surfaceHolder, MainGamePanel gamePanel) {
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
    }

    @Override
    public void run() {
        Log.d(TAG, "Starting game loop");
        while (CarromActivity.gameRunning) {
            try {
                long sleepTime;
                synchronized (surfaceHolder) {
                    this.gamePanel.update();
                    // Read inside the lock, right after the update; a factor of 1.0 gives 16 ms
                    // and 0.5 gives 8 ms, with the long cast dropping fractions.
                    sleepTime = (long) (gamePanel.getSpeedFactor() * 16.0F);
                }
                try {
                    //Stop the thread for a bit
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    // An interrupt only cuts this one sleep short; the loop carries on.
                    e.printStackTrace();
                }
            } catch (AssertionError | Exception e) {
                // a failing frame is skipped and the loop goes on
            }
        }
    }
}
