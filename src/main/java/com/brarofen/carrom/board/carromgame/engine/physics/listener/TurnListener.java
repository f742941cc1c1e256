package com.brarofen.carrom.board.carromgame.engine.physics.listener;

/**
 * Callbacks for turn lifecycle changes and score updates.
 */
public interface TurnListener {
    /**
     * Signals only that a turn finished; it carries no data about who plays next.
     */
    void onTurnEnd();
    /**
     * Receives a boxed score, so implementations see an Integer object rather than an int.
     */
    void onScoreChanged(Integer playerScore);
}
