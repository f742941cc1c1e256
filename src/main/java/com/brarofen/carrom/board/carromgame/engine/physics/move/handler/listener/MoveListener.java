package com.brarofen.carrom.board.carromgame.engine.physics.move.handler.listener;

import com.brarofen.carrom.board.carromgame.game.model.Piece;

/**
 * Listener for piece movement updates.
 */
public interface MoveListener {
    /**
     * MoveHandler.notifyMove calls this with the same pair of pieces it was given.
     */
    void onMove(Piece first, Piece second);
}
