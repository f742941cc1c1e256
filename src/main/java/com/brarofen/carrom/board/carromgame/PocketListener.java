package com.brarofen.carrom.board.carromgame;

import com.brarofen.carrom.board.carromgame.engine.physics.move.handler.listener.MoveListener;
import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Vector2;

/**
 * Pockets the piece of a (piece, hole) pair: marks it, stops it, takes it off the board and keeps
 * it for the scoring of the shot.
 */
class PocketListener implements MoveListener {
    private final MainGamePanel panel;
    PocketListener(final MainGamePanel panelIn){panel=panelIn;}

    @Override
    public void onMove(Piece first, Piece second) {
        Piece piece = first.kind == Piece.Kind.HOLE ? second : first;
        piece.pocketed = true;
        piece.velocity = new Vector2(0, 0);
        panel.simulator.removeCoin(piece);
        panel.pocketed.add(piece);
    }
}
