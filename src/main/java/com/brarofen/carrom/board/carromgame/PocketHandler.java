package com.brarofen.carrom.board.carromgame;

import com.brarofen.carrom.board.carromgame.engine.physics.move.handler.MoveHandler;
import com.brarofen.carrom.board.carromgame.engine.physics.move.handler.listener.MoveListener;
import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.geometry.Geometry;

/**
 * Handles a piece touching a pocket (a HOLE piece): it falls in once its centre is in the hole or
 * crosses into it during this frame's step.
 */
class PocketHandler extends MoveHandler {
    PocketHandler(MoveListener listener) {
        super(listener);
    }

    @Override
    public void process(Piece first, Piece second) {
        Piece hole = first.kind == Piece.Kind.HOLE ? first : second;
        Piece piece = hole == first ? second : first;
        float x = piece.shape.centerX;
        float y = piece.shape.centerY;
        if (hole.shape.containsPoint(x, y, hole.shape.radius)
                || Geometry.segmentHitsCircle(hole.shape.centerX, hole.shape.centerY, hole.shape.radius,
                        x, y, x + piece.velocity.x, y + piece.velocity.y)) {
            notifyMove(first, second);
        }
    }
}
