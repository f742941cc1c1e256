package com.brarofen.carrom.board.carromgame.engine.physics.player;

import com.brarofen.carrom.board.carromgame.game.model.Piece;

/**
 * Mutable state for a player during a match.
 */
public class PlayerState {
    /**
     * These public fields are written directly by scorers such as ClassicScorer, for example
     * score, pocketCount and pocketed.
     */
    public int score;
    public int pocketCount;
    public boolean pocketed;
    public boolean active;
    public int penalty;
    public Piece.Kind side;
    public String label = "";
}
