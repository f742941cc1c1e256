package com.brarofen.carrom.board.carromgame.engine.physics.scoring.classic;

import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.physics.ShotPlanner;
import com.brarofen.carrom.board.carromgame.engine.physics.player.PlayerState;

import java.util.List;
import java.util.Set;

/**
 * Scoring scheme used in classic rotating turn play.
 */
public class ClassicScorer extends ShotPlanner {
    /**
     * The rules array holds one entry per player, indexed by turn position. It must not be empty,
     * or nextIndex divides by zero.
     */
    public ClassicScorer(PlayerState[] rules) {
        super(rules);
    }

    /**
     * Wraps around the player list. With four players, rank 3 gives 0.
     */
    private int nextIndex(int rank){
        return (rank + 1) % rules.length;
    }

    private Piece striker;
    private PlayerState currentPlayer;
    private int currentIndex;

    boolean pending = false;
    /**
     * Persists across shots. Nothing in this class clears it, and once set it changes how
     * computeMove scores the board.
     */
    boolean foulActive = false;

    int carryover = 0;

    /**
     * These are running totals per colour for the current board and persist between plan calls.
     * pocketed and fouls report the changes for black and white respectively.
     */
    int blackScore = 0;
    int whiteScore = 0;

    private ShotResult result = null;
    private int blackPocketed = 0;
    private int whitePocketed = 0;
    private boolean strikerPocketed = false;
    private boolean queenPocketed = false;

    /**
     * turnCount equals this only once. With a limit of 1, the first finished board reports value 4
     * and every later one reports 6.
     */
    private int turnLimit = 1;

    /**
     * The board ends only when a colour's total equals this exactly, since the checks use ==.
     */
    private int winScore = 9;

    private int turnCount = 0;


    /**
     * Called only when penaltyA's total has just reached winScore. The next player always receives
     * the turn afterwards.
     */
    private ShotResult computeMove(Piece.Kind penaltyA, int bonus) {
        Piece.Kind penaltyB = null;
        ShotResult res = new ShotResult();
        if(!foulActive && striker.pocketed && !strikerPocketed && ((currentPlayer.side == Piece.Kind.BLACK && blackPocketed > 0) || (currentPlayer.side == Piece.Kind.WHITE && whitePocketed > 0))) {
            currentPlayer.pocketed = true;
            foulActive = true;
        }
        if(strikerPocketed){
            if(blackPocketed > 0 && currentPlayer.side == Piece.Kind.BLACK){
                blackScore -= (blackScore > blackPocketed +1 ? blackPocketed +1: blackPocketed);
            }
            if(whitePocketed > 0 && currentPlayer.side == Piece.Kind.WHITE){
                whiteScore -= (whiteScore > whitePocketed +1 ? whitePocketed +1: whitePocketed);
            }
        }

        if(foulActive){
            for(PlayerState p1 : rules){
                if(p1.pocketed) {
                    penaltyB = p1.side;
                    break;
                }
            }
            int c = 0;
            if(penaltyA == Piece.Kind.BLACK){
                // With winScore 9, whiteScore 4, penaltyB BLACK and bonus 0, c = 5 + 3 = 8. A
                // black player already at 22 or more gets 6 instead.
                c = (winScore - whiteScore) + (penaltyB == Piece.Kind.BLACK? 3:0) + bonus;
                for(PlayerState p1 : rules){
                    if(p1.side == Piece.Kind.BLACK){
                        p1.score = p1.score >=22 && penaltyB == Piece.Kind.BLACK ? p1.score + (c - 2) : p1.score + c;
                    }
                }
            } else {
                c = (winScore - blackScore) + (penaltyB == Piece.Kind.WHITE? 3:0) + bonus;
                for(PlayerState p1 : rules){
                    if(p1.side == Piece.Kind.WHITE){
                        p1.score = p1.score >= 22 && penaltyB == Piece.Kind.WHITE ? p1.score + (c - 2) : p1.score + c;
                    }
                }
            }
        } else if(penaltyA == Piece.Kind.BLACK){
            // Callers pass BLACK only when blackScore equals winScore, so c is 3 here, or 1 for
            // players already at 22 or more.
            int c = (winScore - blackScore) + 3;
            for(PlayerState p1 : rules){
                if(p1.side == Piece.Kind.WHITE){
                    p1.score = p1.score >= 22 ? p1.score + (c - 2) : p1.score + c;
                }
            }
        } else {
            int c = (winScore - whiteScore) + 3;
            for(PlayerState p1 : rules){
                if(p1.side == Piece.Kind.BLACK){
                    p1.score = p1.score >= 22 ? p1.score + (c - 2) : p1.score + c;
                }
            }
        }

        turnCount++;

        if(turnCount == turnLimit){
            int white = 0, black = 0;
            for(PlayerState p1 : rules){
                if(p1.side == Piece.Kind.BLACK){
                    black = black + p1.score;
                }else {
                    white = white + p1.score;
                }
            }
            // A tie sets fouls, not pocketed. Players whose side is not BLACK count toward white.
            if(black > white){
                res.pocketed = 1;
            }
            else {
                res.fouls = 1;
            }
            res.value = 4;
        }else {
            res.value = 6;
        }
        res.rank = nextIndex(currentIndex);
        return res;
    }

    @Override
    public ShotResult plan(
            int self,
            List<Piece> movableSet,
            Set<Piece> pockets,
            Set<Piece> board,
            Piece striker,
            Piece rebunds
    ) {
        // The per-shot counters are reset each call, while the colour totals and foulActive carry
        // over.
        result = new ShotResult();

        blackPocketed = 0;
        whitePocketed = 0;
        strikerPocketed = false;
        queenPocketed = false;

        currentPlayer = rules[self];
        this.striker = striker;
        this.currentIndex = self;

        for (Piece p : movableSet) {
            if (p.kind == Piece.Kind.BLACK) {
                blackPocketed++;
            }
            if (p.kind == Piece.Kind.WHITE) {
                whitePocketed++;
            }
            if (p.kind == Piece.Kind.STRIKER) {
                strikerPocketed = true;
            }
            if (p.kind == Piece.Kind.QUEEN) {
                queenPocketed = true;
            }
        }

        if(strikerPocketed){
            // Any shot that pockets the striker reports value 2, whatever else happens later in
            // this branch.
            result.value = 2;

            if(blackPocketed == 0 && whitePocketed == 0 && !queenPocketed){
                // only striker pocketed - forfeited a coin
                if (currentPlayer.side == Piece.Kind.BLACK) {
                    // A lone striker foul costs one coin, but only if the colour has one to give
                    // back.
                    if (blackScore > 0) {
                        blackScore = blackScore - 1;
                        result.pocketed = -1;
                    }
                }else if(whiteScore > 0){
                    whiteScore = whiteScore - 1;
                    result.fouls = -1;
                }
                result.rank = nextIndex(self);
            }
            if(blackPocketed>0){
                blackScore = blackScore + blackPocketed;
                if(currentPlayer.side == Piece.Kind.BLACK){
                    // Pocketing your own coins with the striker returns them plus one penalty
                    // coin. From 3, pocketing 2 gives 5 - 3 = 2 and pocketed -3. From 0, pocketing
                    // 1 gives 0 and pocketed -1.
                    if(blackScore > blackPocketed +1){
                        blackScore = blackScore - (blackPocketed +1);
                        result.pocketed = -(blackPocketed + 1);
                    }else{
                        result.pocketed = -(blackScore);
                        blackScore = blackScore - (blackPocketed);
                    }
                    result.rank = self;
                } else {
                    result.rank = nextIndex(self);

                    if(blackScore == winScore){
                        // The return below skips the white block, so white coins from this shot
                        // are added here first.
                        whiteScore = whiteScore + whitePocketed;
                        // pocketCount mirrors the current player's colour total, and is refreshed
                        // before every return.
                        if(rules[currentIndex].side == Piece.Kind.WHITE) {
                            rules[currentIndex].pocketCount = whiteScore;
                        }
                        if(rules[currentIndex].side == Piece.Kind.BLACK) {
                            rules[currentIndex].pocketCount = blackScore;
                        }
                        return  computeMove(Piece.Kind.BLACK, 0);
                    }
                }
            }
            if(whitePocketed>0){
                whiteScore = whiteScore + whitePocketed;
                if(currentPlayer.side == Piece.Kind.WHITE){
                    if(whiteScore > whitePocketed +1){
                        whiteScore = whiteScore - (whitePocketed +1);
                        result.fouls = -(whitePocketed + 1);
                    }else{
                        result.fouls = -(whiteScore);
                        whiteScore = whiteScore - (whitePocketed);
                    }
                    result.rank = self;
                } else {
                    result.rank = nextIndex(self);
                    if(whiteScore == winScore){
                        if(rules[currentIndex].side == Piece.Kind.WHITE) {
                            rules[currentIndex].pocketCount = whiteScore;
                        }
                        if(rules[currentIndex].side == Piece.Kind.BLACK) {
                            rules[currentIndex].pocketCount = blackScore;
                        }
                        return  computeMove(Piece.Kind.WHITE, 0);
                    }
                }
            }
            if(queenPocketed) {
                // A queen pocketed along with the striker is reported as returned.
                result.bounces = -1;
                if((blackPocketed == 0 && whitePocketed == 0)) {
                    result.rank = nextIndex(self);
                }
            }

            if(rules[currentIndex].side == Piece.Kind.WHITE) {
                rules[currentIndex].pocketCount = whiteScore;
            }
            if(rules[currentIndex].side == Piece.Kind.BLACK) {
                rules[currentIndex].pocketCount = blackScore;
            }
            return result;
        }

        if(blackPocketed>0){
            // pocketed black during black turn
            if(currentPlayer.side == Piece.Kind.BLACK){
                // The pre-shot total is used here, because it is only updated further down. With
                // blackScore -2 and 3 pocketed, pocketed is -2 and the total becomes 1.
                if(blackScore < 0){
                    if(blackScore + blackPocketed >= 0) {
                        result.pocketed = blackScore;
                    }
                    else {
                        result.pocketed = -blackPocketed;
                    }
                }else {
                    result.pocketed = blackPocketed;
                }
                result.value = 1;
                result.rank = self;
            } else { // pocketed black during white turn
                result.value = 3;
                result.rank = nextIndex(self);
            }
            blackScore = blackScore + blackPocketed;
            if(blackScore == winScore){
                whiteScore = whiteScore + whitePocketed;
                if(rules[currentIndex].side == Piece.Kind.WHITE) {
                    rules[currentIndex].pocketCount = whiteScore;
                }
                if(rules[currentIndex].side == Piece.Kind.BLACK) {
                    rules[currentIndex].pocketCount = blackScore;
                }
                // Opponent coins pocketed in the same shot are passed on as the bonus added to the
                // margin.
                return  computeMove(Piece.Kind.BLACK, whitePocketed);
            }
        }

        if(whitePocketed>0){
            // pocketed white during white turn
            if(currentPlayer.side == Piece.Kind.WHITE){
                if(whiteScore < 0){
                    if(whiteScore + whitePocketed >= 0) {
                        result.fouls = whiteScore;
                    }
                    else {
                        result.fouls = -whitePocketed;
                    }
                }else {
                    result.fouls = whitePocketed;
                }
                // If value is already 3 from pocketing a black coin, white's own coins do not keep
                // the turn.
                if(result.value != 3) {
                    result.value = 1;
                    result.rank = self;
                }
            } else { // pocketed white during black turn
                result.value = 3;
                result.rank = nextIndex(self);
            }
            whiteScore = whiteScore + whitePocketed;
            if(whiteScore == winScore){
                if(rules[currentIndex].side == Piece.Kind.WHITE) {
                    rules[currentIndex].pocketCount = whiteScore;
                }
                if(rules[currentIndex].side == Piece.Kind.BLACK) {
                    rules[currentIndex].pocketCount = blackScore;
                }
                return  computeMove(Piece.Kind.WHITE, blackPocketed);
            }
        }

        if(queenPocketed) {
            // the queen is covered when the player also pockets one of their own coins
            if((currentPlayer.side == Piece.Kind.BLACK && blackPocketed > 0) ||
                    (currentPlayer.side == Piece.Kind.WHITE && whitePocketed > 0)) {
                // The queen counts as covered only alongside an own coin. Covering sets foulActive
                // for later scoring.
                currentPlayer.pocketed = true;
                result.bounces = 1;
                foulActive = true;
                result.rank = self;
                result.value = 1;
            } else if (((currentPlayer.side == Piece.Kind.BLACK && whitePocketed > 0) ||
                    (currentPlayer.side == Piece.Kind.WHITE && blackPocketed > 0))) {
                // A queen pocketed with only opponent coins is returned, and the turn passes.
                result.bounces = -1;
                result.rank = nextIndex(self);
            } else {
                // A queen pocketed alone keeps the turn so the player can try to cover it.
                result.bounces = 1;
                result.rank = self;
                result.value = 1;
            }

        } else if(!foulActive && striker.pocketed) {
            // This uses the striker's own pocketed flag, not the movable set. It only applies
            // while no foul is active.
            if((currentPlayer.side == Piece.Kind.BLACK && blackPocketed > 0) ||
                    (currentPlayer.side == Piece.Kind.WHITE && whitePocketed > 0)) {
                currentPlayer.pocketed = true;
                result.rank = self;
                result.value = 1;
                foulActive = true;
            } else {
                result.bounces = -1;
                result.rank = nextIndex(self);
                result.value = 0;
            }
        }

        // If nothing was pocketed, the turn passes, overriding any rank set above.
        if((blackPocketed == 0 && whitePocketed == 0 && !queenPocketed)){
            result.rank = nextIndex(self);
        }

        if(rules[currentIndex].side == Piece.Kind.WHITE) {
            rules[currentIndex].pocketCount = whiteScore;
        }
        if(rules[currentIndex].side == Piece.Kind.BLACK) {
            rules[currentIndex].pocketCount = blackScore;
        }

        return result;
    }
}
