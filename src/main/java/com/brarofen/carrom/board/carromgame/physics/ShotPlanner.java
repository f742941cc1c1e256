/*
 * Base for scoring a shot: a subclass implements plan, which turns the pocketed pieces, the
 * targets and credits, the striker and the queen for player who into a ShotResult, with the
 * PlayerState array given to the constructor.
 */
package com.brarofen.carrom.board.carromgame.physics;

import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.engine.physics.player.PlayerState;

import java.util.List;
import java.util.Set;

public abstract class ShotPlanner {
    /**
     * Instance fields rather than static ones, so they are read through a planner object.
     */
    public final int NO_SHOT = -1;
    public final int TYPE_DIRECT = 0;
    public final int TYPE_BANK = 1;
    public final int TYPE_CUSHION = 2;
    public final int TYPE_DOUBLE = 3;
    public final int TYPE_COMBO = 4;
    public final int TYPE_SAFE = 5;
    public final int TYPE_BREAK = 6;

    /**
     * Not static, so creating one needs an enclosing planner, as inside a subclass's plan.
     */
    public class ShotResult{
        public int blackChange = 0;
        public int whiteChange = 0;
        public int queenChange = 0;
        public int outcome;
        public int nextPlayer = 0;
    }
    protected PlayerState[] players;
    protected ShotPlanner(PlayerState[] players){
        this.players = players;
    }
    public abstract ShotResult plan(int who, List<Piece> pocketed,
                                    Set<Piece> pocketTargets,
                                    Set<Piece> credits,
                                    Piece striker,
                                    Piece queen);
}
