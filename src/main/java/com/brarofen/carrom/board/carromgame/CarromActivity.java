package com.brarofen.carrom.board.carromgame;

import com.brarofen.carrom.board.carromgame.engine.physics.listener.TurnListener;
import com.brarofen.carrom.board.util.Sounds;

/** SKELETON: replaced by the game screen. */
public class CarromActivity extends CarromSubCompActivity implements TurnListener {
    public static boolean gameRunning;
    public static Sounds soundPlayer;
    public static int strikeSoundId = Sounds.STRIKE;

    @Override
    public void onTurnEnd() {
    }

    @Override
    public void onScoreChanged(Integer playerScore) {
    }
}
