/*
 * Base class for move handlers: subclasses implement process for a pair of pieces and call
 * notifyMove to pass that pair to a MoveListener.
 */
package com.brarofen.carrom.board.carromgame.engine.physics.move.handler;

import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.engine.physics.move.handler.listener.MoveListener;

/**
 * Handles piece movement operations.
 */
public abstract class MoveHandler {

    protected MoveHandler(MoveListener listener) {
        this.listener = listener;
    }

     MoveListener listener;

    protected void notifyMove(Piece first, Piece second) {
        // The listener may be null, and then the notification is skipped.
        if (listener != null) {
            listener.onMove(first, second);
        }
    }

    public abstract void process(Piece first, Piece second);
}
