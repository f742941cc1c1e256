/*
 * Unit tests of ClassicScorer's ruling on single shots, with no views involved. Two PlayerStates
 * share one scorer, and each plan call builds the list of pieces pocketed in one shot, together
 * with the shared striker. The scorer's and players' totals carry over from call to call within a
 * test, so the order of plan calls is part of each case. Each ruling is checked through its
 * outcome value, next player and its changes to the black, white and queen counts.
 */
package com.brarofen.carrom.board.carromgame.engine.physics.scoring.classic;

import static org.junit.Assert.assertEquals;

import com.brarofen.carrom.board.carromgame.engine.physics.player.PlayerState;
import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.physics.ShotPlanner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Player 0 plays BLACK, player 1 WHITE. */
public class ClassicScorerTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from new players and
     * a new scorer.
     */
    private final PlayerState[] players = {new PlayerState(), new PlayerState()};
    private final ClassicScorer scorer = new ClassicScorer(players);
    private final Piece striker = new Piece();

    {
        // The instance initializer runs after the field initializers, so the players already exist
        // when their sides are set.
        players[0].side = Piece.Kind.BLACK;
        players[1].side = Piece.Kind.WHITE;
        striker.kind = Piece.Kind.STRIKER;
    }

    /** One shot of player self pocketing these kinds, count times each. */
    private ShotPlanner.ShotResult plan(int self, int count, Piece.Kind... kinds) {
        List<Piece> pocketed = new ArrayList<>();
        // The same striker object is used for every shot; clearing pocketed here stops one shot's
        // striker foul from carrying into the next.
        striker.pocketed = false;
        for (Piece.Kind kind : kinds) {
            for (int i = 0; i < count; i++) {
                // STRIKER entries reuse the shared striker so the scorer sees that very piece
                // pocketed; every other entry is a new piece.
                Piece p = kind == Piece.Kind.STRIKER ? striker : new Piece();
                p.kind = kind;
                p.pocketed = true;
                pocketed.add(p);
            }
        }
        // Only the shooter, the pocketed list and the striker are passed; the other arguments are
        // null.
        return scorer.plan(self, pocketed, null, null, striker, null);
    }

    private static void assertResult(ShotPlanner.ShotResult r, int outcome, int nextPlayer,
                                     int blackChange, int whiteChange, int queenChange) {
        assertEquals(outcome, r.outcome);
        assertEquals(nextPlayer, r.nextPlayer);
        assertEquals(blackChange, r.blackChange);
        assertEquals(whiteChange, r.whiteChange);
        assertEquals(queenChange, r.queenChange);
    }

    @Test
    public void ownCoinsKeepTheTurnOtherwiseItPasses() {
        // Two blacks of its own keep player 0's turn, add 2 to black, and bring player 0's
        // pocketCount to 2.
        assertResult(plan(0, 2, Piece.Kind.BLACK), 1, 0, 2, 0, 0);
        assertEquals(2, players[0].pocketCount);
        // A white, the other side's coin, pocketed by player 0 passes the turn to player 1 with no
        // changes.
        assertResult(plan(0, 1, Piece.Kind.WHITE), 3, 1, 0, 0, 0);
        // With count 0 the shot pockets nothing and the turn goes back to player 0; player 1's
        // pocketCount reads 1 afterwards.
        assertResult(plan(1, 0), 0, 0, 0, 0, 0);
        assertEquals(1, players[1].pocketCount);
    }

    @Test
    public void pocketedStrikerGivesCoinsBack() {
        // nothing to give back yet
        assertResult(plan(0, 1, Piece.Kind.STRIKER), 2, 1, 0, 0, 0);
        // Black first gets one coin, so the next striker foul has something to give back.
        plan(0, 1, Piece.Kind.BLACK);
        // The foul returns that black (black -1) and passes the turn.
        assertResult(plan(0, 1, Piece.Kind.STRIKER), 2, 1, -1, 0, 0);
        // White reaches 3. In the next shot, one white pocketed with the striker returns that coin
        // and one more: 3 + 1 - 2 leaves whiteScore at 2.
        plan(1, 3, Piece.Kind.WHITE);
        // own coins with the striker: those and one more go back
        assertResult(plan(1, 1, Piece.Kind.STRIKER, Piece.Kind.WHITE), 2, 1, 0, -2, 0);
        assertEquals(2, scorer.whiteScore);
    }

    @Test
    public void queenIsCoveredByAnOwnCoinElseReturned() {
        // The queen pocketed together with only the other side's coin is returned (queen -1), and
        // the turn passes.
        assertResult(plan(0, 1, Piece.Kind.QUEEN, Piece.Kind.WHITE), 3, 1, 0, 0, -1);
        // The queen alone keeps player 1's turn and counts queen +1.
        assertResult(plan(1, 1, Piece.Kind.QUEEN), 1, 1, 0, 0, 1);
        // An own white in the same shot covers the queen: white +1 and queen +1.
        assertResult(plan(1, 1, Piece.Kind.QUEEN, Piece.Kind.WHITE), 1, 1, 0, 1, 1);
    }

    @Test
    public void clearingTheBoardWinsWithTheQueenCovered() {
        // Player 0 covers the queen with one of its blacks, so eight blacks are left.
        plan(0, 1, Piece.Kind.QUEEN, Piece.Kind.BLACK);
        // The last eight blacks clear the board, and player 0's score ends at 12.
        assertResult(plan(0, 8, Piece.Kind.BLACK), 4, 1, 1, 0, 0);
        assertEquals(12, players[0].score);
    }

    @Test
    public void clearingTheBoardWithTheQueenUncoveredLoses() {
        // All nine blacks pocketed with the queen never covered give the win to player 1, whose
        // score is 3.
        assertResult(plan(0, 9, Piece.Kind.BLACK), 4, 1, 0, 1, 0);
        assertEquals(3, players[1].score);
    }

    @Test
    public void whiteStrikerPenaltyOnTheFinalBoardComesOffWhitesOwnTotal() {
        // Black is left with its last coin, and white has 2.
        plan(0, 8, Piece.Kind.BLACK);
        // In the next shot White pockets that last black, a white and the striker; the striker
        // penalty comes off White's own total, not Black's.
        plan(1, 2, Piece.Kind.WHITE);
        // white pockets the last black coin, a white one and the striker
        assertResult(plan(1, 1, Piece.Kind.STRIKER, Piece.Kind.BLACK, Piece.Kind.WHITE), 4, 0, 0, 1, 0);
        assertEquals(1, scorer.whiteScore);
        // The black that White pocketed still counts for Black: 8 + 1 = 9.
        assertEquals(9, scorer.blackScore);
        assertEquals(3, players[1].score);
    }
}
