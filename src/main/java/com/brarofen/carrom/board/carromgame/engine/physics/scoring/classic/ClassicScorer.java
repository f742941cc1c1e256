/*
 * Scores carrom shots one at a time for players who take turns in rotation. plan counts the pieces
 * pocketed in a shot, updates the black and white running totals kept across calls, and fills a
 * ShotResult with colour and queen changes, an outcome code and the next player's index. When a
 * colour's total lands on winScore, plan returns the result of computeMove instead, which adds
 * board points to players, counts finished boards and passes the turn. foulActive and each
 * player's pocketed flag carry across shots, and before every return plan copies the shooter's
 * colour total into that player's pocketCount.
 */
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
     * The players array holds one entry per player, indexed by turn position. It must not be empty,
     * or nextIndex divides by zero.
     */
    public ClassicScorer(PlayerState[] players) {
        super(players);
    }

    /**
     * Wraps around the player list. With four players, index 3 gives 0.
     */
    private int nextIndex(int index){
        return (index + 1) % players.length;
    }

    /**
     * plan sets these on each call and computeMove reads them, so computeMove always sees the
     * current shot's striker, player and index.
     */
    private Piece striker;
    private PlayerState currentPlayer;
    private int currentIndex;

    boolean pending = false;
    /**
     * Set true when the shooter covers the queen, in plan or computeMove. computeMove then uses it
     * to award points to the cleared side and to find the queen's side.
     */
    boolean foulActive = false;

    int carryover = 0;

    /**
     * These are running totals per colour for the current board and persist between plan calls.
     * blackChange and whiteChange report the changes for black and white respectively.
     */
    int blackScore = 0;
    int whiteScore = 0;

    /**
     * Per-shot state, reset at the start of every plan call and filled from the pocketed list.
     */
    private ShotResult result = null;
    private int blackPocketed = 0;
    private int whitePocketed = 0;
    private boolean strikerPocketed = false;
    private boolean queenPocketed = false;

    /**
     * boardCount equals this only once. With a limit of 1, the first finished board reports outcome
     * 4 and every later one reports 6.
     */
    private int boardLimit = 1;

    /**
     * plan compares totals with this by equality, so only a total that lands exactly on 9 ends the
     * board.
     */
    private int winScore = 9;

    private int boardCount = 0;


    /**
     * Called only when clearedSide's total has just reached winScore. The next player always
     * receives the turn afterwards.
     */
    private ShotResult computeMove(Piece.Kind clearedSide, int bonus) {
        Piece.Kind queenSide = null;
        ShotResult res = new ShotResult();
        // Marks the shooter as holding the queen when no foul is active, the striker piece's flag
        // is set, the striker is not among this shot's pieces, and the shooter's own colour went
        // in.
        if(!foulActive && striker.pocketed && !strikerPocketed && ((currentPlayer.side == Piece.Kind.BLACK && blackPocketed > 0) || (currentPlayer.side == Piece.Kind.WHITE && whitePocketed > 0))) {
            currentPlayer.pocketed = true;
            foulActive = true;
        }
        // When the striker was pocketed, the shooter's side loses its coins plus one, or only its
        // coins if the total is not above that. For example, whiteScore 5 with two white coins
        // gives 5 > 3, so the total becomes 2.
        if(strikerPocketed){
            if(blackPocketed > 0 && currentPlayer.side == Piece.Kind.BLACK){
                blackScore -= (blackScore > blackPocketed +1 ? blackPocketed +1: blackPocketed);
            }
            if(whitePocketed > 0 && currentPlayer.side == Piece.Kind.WHITE){
                whiteScore -= (whiteScore > whitePocketed +1 ? whitePocketed +1: whitePocketed);
            }
        }

        // queenSide is the side of the first player, in array order, whose pocketed flag is set;
        // if no flag is set it stays null.
        if(foulActive){
            for(PlayerState p1 : players){
                if(p1.pocketed) {
                    queenSide = p1.side;
                    break;
                }
            }
            int c = 0;
            if(clearedSide == Piece.Kind.BLACK){
                // With winScore 9, whiteScore 4, queenSide BLACK and bonus 0, c = 5 + 3 = 8. A
                // black player already at 22 or more gets 6 instead.
                c = (winScore - whiteScore) + (queenSide == Piece.Kind.BLACK? 3:0) + bonus;
                for(PlayerState p1 : players){
                    if(p1.side == Piece.Kind.BLACK){
                        p1.score = p1.score >=22 && queenSide == Piece.Kind.BLACK ? p1.score + (c - 2) : p1.score + c;
                    }
                }
            } else {
                c = (winScore - blackScore) + (queenSide == Piece.Kind.WHITE? 3:0) + bonus;
                for(PlayerState p1 : players){
                    if(p1.side == Piece.Kind.WHITE){
                        p1.score = p1.score >= 22 && queenSide == Piece.Kind.WHITE ? p1.score + (c - 2) : p1.score + c;
                    }
                }
            }
        } else if(clearedSide == Piece.Kind.BLACK){
            int c = (winScore - blackScore) + 3;
            for(PlayerState p1 : players){
                if(p1.side == Piece.Kind.WHITE){
                    p1.score = p1.score >= 22 ? p1.score + (c - 2) : p1.score + c;
                }
            }
        } else {
            int c = (winScore - whiteScore) + 3;
            for(PlayerState p1 : players){
                if(p1.side == Piece.Kind.BLACK){
                    p1.score = p1.score >= 22 ? p1.score + (c - 2) : p1.score + c;
                }
            }
        }

        boardCount++;

        if(boardCount == boardLimit){
            int white = 0, black = 0;
            for(PlayerState p1 : players){
                if(p1.side == Piece.Kind.BLACK){
                    black = black + p1.score;
                }else {
                    white = white + p1.score;
                }
            }
            // A tie sets whiteChange, not blackChange. Players whose side is not BLACK count toward
            // white.
            if(black > white){
                res.blackChange = 1;
            }
            else {
                res.whiteChange = 1;
            }
            res.outcome = 4;
        }else {
            res.outcome = 6;
        }
        // The result that plan was building is dropped on this path, so a nextPlayer of self from
        // a player's own coin does not apply.
        res.nextPlayer = nextIndex(currentIndex);
        return res;
    }

    /**
     * self indexes players and must be in range; pocketed lists the pieces that went in on this
     * shot, and they are counted by kind below.
     */
    @Override
    public ShotResult plan(
            int self,
            List<Piece> pocketed,
            Set<Piece> pockets,
            Set<Piece> board,
            Piece striker,
            Piece queen
    ) {
        result = new ShotResult();

        blackPocketed = 0;
        whitePocketed = 0;
        strikerPocketed = false;
        queenPocketed = false;

        currentPlayer = players[self];
        this.striker = striker;
        this.currentIndex = self;

        for (Piece p : pocketed) {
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
            // Any shot that pockets the striker reports outcome 2, whatever else happens later in
            // this branch.
            result.outcome = 2;

            if(blackPocketed == 0 && whitePocketed == 0 && !queenPocketed){
                // only striker pocketed - forfeited a coin
                if (currentPlayer.side == Piece.Kind.BLACK) {
                    // The total drops only while it is positive, so this path never makes it
                    // negative.
                    if (blackScore > 0) {
                        blackScore = blackScore - 1;
                        result.blackChange = -1;
                    }
                }else if(whiteScore > 0){
                    whiteScore = whiteScore - 1;
                    result.whiteChange = -1;
                }
                result.nextPlayer = nextIndex(self);
            }
            // The coins are added first, and then, on black's own turn, the coins plus one are
            // taken back. With blackScore 2 and two coins, 4 > 3, so the total becomes 1 and
            // blackChange is -3. From 1 with one coin, 2 > 2 fails, so blackChange is -2 and the
            // total goes back to 1.
            if(blackPocketed>0){
                blackScore = blackScore + blackPocketed;
                if(currentPlayer.side == Piece.Kind.BLACK){
                    if(blackScore > blackPocketed +1){
                        blackScore = blackScore - (blackPocketed +1);
                        result.blackChange = -(blackPocketed + 1);
                    }else{
                        result.blackChange = -(blackScore);
                        blackScore = blackScore - (blackPocketed);
                    }
                    result.nextPlayer = self;
                } else {
                    result.nextPlayer = nextIndex(self);

                    if(blackScore == winScore){
                        whiteScore = whiteScore + whitePocketed;
                        if(players[currentIndex].side == Piece.Kind.WHITE) {
                            players[currentIndex].pocketCount = whiteScore;
                        }
                        if(players[currentIndex].side == Piece.Kind.BLACK) {
                            players[currentIndex].pocketCount = blackScore;
                        }
                        return  computeMove(Piece.Kind.BLACK, 0);
                    }
                }
            }
            // Works like the black block. When both colours went in, this block runs second, so on
            // white's turn it sets nextPlayer back to self after the black block passed the turn.
            if(whitePocketed>0){
                whiteScore = whiteScore + whitePocketed;
                if(currentPlayer.side == Piece.Kind.WHITE){
                    if(whiteScore > whitePocketed +1){
                        whiteScore = whiteScore - (whitePocketed +1);
                        result.whiteChange = -(whitePocketed + 1);
                    }else{
                        result.whiteChange = -(whiteScore);
                        whiteScore = whiteScore - (whitePocketed);
                    }
                    result.nextPlayer = self;
                } else {
                    result.nextPlayer = nextIndex(self);
                    if(whiteScore == winScore){
                        if(players[currentIndex].side == Piece.Kind.WHITE) {
                            players[currentIndex].pocketCount = whiteScore;
                        }
                        if(players[currentIndex].side == Piece.Kind.BLACK) {
                            players[currentIndex].pocketCount = blackScore;
                        }
                        return  computeMove(Piece.Kind.WHITE, 0);
                    }
                }
            }
            // A queen pocketed with the striker is reported as -1. The turn passes here only if no
            // coin went in; otherwise the nextPlayer from the coin blocks stays.
            if(queenPocketed) {
                result.queenChange = -1;
                if((blackPocketed == 0 && whitePocketed == 0)) {
                    result.nextPlayer = nextIndex(self);
                }
            }

            if(players[currentIndex].side == Piece.Kind.WHITE) {
                players[currentIndex].pocketCount = whiteScore;
            }
            if(players[currentIndex].side == Piece.Kind.BLACK) {
                players[currentIndex].pocketCount = blackScore;
            }
            return result;
        }

        if(blackPocketed>0){
            // pocketed black during black turn
            if(currentPlayer.side == Piece.Kind.BLACK){
                // While the total is negative, the reported change is not the coin count: -1 with
                // two coins gives -1 + 2 >= 0, so blackChange is -1, and -3 with one coin gives
                // -1.
                if(blackScore < 0){
                    if(blackScore + blackPocketed >= 0) {
                        result.blackChange = blackScore;
                    }
                    else {
                        result.blackChange = -blackPocketed;
                    }
                }else {
                    result.blackChange = blackPocketed;
                }
                result.outcome = 1;
                result.nextPlayer = self;
            } else { // pocketed black during white turn
                // Pocketing the other colour gives outcome 3 and passes the turn, but the coins
                // still add to black's total below.
                result.outcome = 3;
                result.nextPlayer = nextIndex(self);
            }
            blackScore = blackScore + blackPocketed;
            // White's coins from the same shot are added before the board ends. Their count is
            // passed as the bonus, which computeMove uses only in its foulActive branch.
            if(blackScore == winScore){
                whiteScore = whiteScore + whitePocketed;
                if(players[currentIndex].side == Piece.Kind.WHITE) {
                    players[currentIndex].pocketCount = whiteScore;
                }
                if(players[currentIndex].side == Piece.Kind.BLACK) {
                    players[currentIndex].pocketCount = blackScore;
                }
                return  computeMove(Piece.Kind.BLACK, whitePocketed);
            }
        }

        if(whitePocketed>0){
            // pocketed white during white turn
            if(currentPlayer.side == Piece.Kind.WHITE){
                if(whiteScore < 0){
                    if(whiteScore + whitePocketed >= 0) {
                        result.whiteChange = whiteScore;
                    }
                    else {
                        result.whiteChange = -whitePocketed;
                    }
                }else {
                    result.whiteChange = whitePocketed;
                }
                // If outcome is already 3 from pocketing a black coin, white's own coins do not keep
                // the turn.
                if(result.outcome != 3) {
                    result.outcome = 1;
                    result.nextPlayer = self;
                }
            } else { // pocketed white during black turn
                result.outcome = 3;
                result.nextPlayer = nextIndex(self);
            }
            whiteScore = whiteScore + whitePocketed;
            if(whiteScore == winScore){
                if(players[currentIndex].side == Piece.Kind.WHITE) {
                    players[currentIndex].pocketCount = whiteScore;
                }
                if(players[currentIndex].side == Piece.Kind.BLACK) {
                    players[currentIndex].pocketCount = blackScore;
                }
                return  computeMove(Piece.Kind.WHITE, blackPocketed);
            }
        }

        if(queenPocketed) {
            // the queen is covered when the player also pockets one of their own coins
            if((currentPlayer.side == Piece.Kind.BLACK && blackPocketed > 0) ||
                    (currentPlayer.side == Piece.Kind.WHITE && whitePocketed > 0)) {
                // Covering the queen records the cover on the player, sets foulActive and keeps
                // the turn with outcome 1, which replaces an outcome 3 set by the coin blocks.
                currentPlayer.pocketed = true;
                result.queenChange = 1;
                foulActive = true;
                result.nextPlayer = self;
                result.outcome = 1;
            } else if (((currentPlayer.side == Piece.Kind.BLACK && whitePocketed > 0) ||
                    (currentPlayer.side == Piece.Kind.WHITE && blackPocketed > 0))) {
                result.queenChange = -1;
                result.nextPlayer = nextIndex(self);
            } else {
                result.queenChange = 1;
                result.nextPlayer = self;
                result.outcome = 1;
            }

        } else if(!foulActive && striker.pocketed) {
            if((currentPlayer.side == Piece.Kind.BLACK && blackPocketed > 0) ||
                    (currentPlayer.side == Piece.Kind.WHITE && whitePocketed > 0)) {
                currentPlayer.pocketed = true;
                result.nextPlayer = self;
                result.outcome = 1;
                foulActive = true;
            } else {
                result.queenChange = -1;
                result.nextPlayer = nextIndex(self);
                result.outcome = 0;
            }
        }

        // If nothing was pocketed, the turn passes, overriding any nextPlayer set above.
        if((blackPocketed == 0 && whitePocketed == 0 && !queenPocketed)){
            result.nextPlayer = nextIndex(self);
        }

        // pocketCount takes the shooter's colour total; a player whose side is neither colour
        // keeps its old value.
        if(players[currentIndex].side == Piece.Kind.WHITE) {
            players[currentIndex].pocketCount = whiteScore;
        }
        if(players[currentIndex].side == Piece.Kind.BLACK) {
            players[currentIndex].pocketCount = blackScore;
        }

        return result;
    }
}
