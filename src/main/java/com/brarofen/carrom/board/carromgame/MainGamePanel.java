package com.brarofen.carrom.board.carromgame;

import android.content.Context;
import android.view.SurfaceView;

/** SKELETON: replaced by the game screen. */
public class MainGamePanel extends SurfaceView {
    public MainGamePanel(Context context) {
        super(context);
    }

    public void update() {
    }

    public float getSpeedFactor() {
        return 1f;
    }
}
