/*
 * Plays the game screen end to end under Robolectric. Each test sets the static game mode, builds
 * CarromActivity and then plays through the panel, either with real touch events or by placing
 * pieces and calling shoot. It then steps frames with update() until the shot has rested and been
 * scored. The helpers set a piece rolling into a pocket, list the pieces of one kind still in play
 * and read the score and turn labels. Together the tests check shot motion and sound, the turn and
 * foul rules, the computer's move, and the coin payout and next screen when a game ends.
 */
package com.brarofen.carrom.board.carromgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Circle;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Vector2;
import com.brarofen.carrom.board.landing.LandingActivity2;
import com.brarofen.carrom.board.util.Sounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The game screen as the landing screen starts it; frames are stepped with update(). */
@RunWith(RobolectricTestRunner.class)
public class CarromGameTest {

    private CarromActivity start(boolean vsComputer) {
        // vsComputer is static, so it has to be set before the activity is built; it also stays
        // set for whatever runs afterwards.
        CarromSubCompActivity.vsComputer = vsComputer;
        return Robolectric.buildActivity(CarromActivity.class).setup().get();
    }

    private static void touch(MainGamePanel panel, int action, float x, float y) {
        // Each event goes through the view's normal touch dispatch, as a finger's would; both
        // timestamps are 0.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Steps frames until the running shot has rested and been scored. */
    private static void rest(MainGamePanel panel) {
        // The cap of 2000 frames stops a shot that never rests from looping forever; the assert
        // below then fails instead.
        for (int i = 0; panel.shotRunning && i < 2000; i++) {
            panel.update();
        }
        assertFalse(panel.shotRunning);
    }

    /** Puts p just outside pocket i, rolling into it at speed 3; returns the angle it rolls at. */
    private static float toPocket(MainGamePanel panel, Piece p, int i) {
        Circle hole = panel.board.pockets[i];
        // The angle points from the board centre to the pocket centre, so the piece is placed on
        // that line on the board's side of the pocket.
        float angle = (float) Math.atan2(hole.centerY - panel.board.center.centerY, hole.centerX - panel.board.center.centerX);
        // At this distance between centres the piece's rim just touches the pocket's rim.
        float d = hole.radius + p.shape.radius;
        p.shape.centerX = hole.centerX - d * (float) Math.cos(angle);
        p.shape.centerY = hole.centerY - d * (float) Math.sin(angle);
        // The velocity points along the same angle at speed 3, so the piece rolls straight at the
        // pocket centre.
        p.velocity = new Vector2(3 * (float) Math.cos(angle), 3 * (float) Math.sin(angle));
        return angle;
    }

    private static List<Piece> of(MainGamePanel panel, Piece.Kind kind) {
        List<Piece> list = new ArrayList<>();
        for (Piece p : panel.pieces) {
            // Only pieces still in play are kept, so a pocketed coin drops out of later lists.
            if (p.kind == kind && p.isInPlay()) {
                list.add(p);
            }
        }
        return list;
    }

    private static String text(CarromActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void twoPlayerShotMovesCollidesAndRests() {
        CarromActivity activity = start(false);
        MainGamePanel panel = activity.panel;
        // The SoundPool inside Sounds.player is private, so it is read by reflection; clearPlayed
        // forgets sounds played while the screen was set up.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(Sounds.player, "pool"));
        pool.clearPlayed();
        assertEquals("Black to play", text(activity, R.id.turn_text));
        // The touch starts at the centre of insideRects[0], and a move along that line slides the
        // striker to x.
        Rect line = panel.board.insideRects[0];
        float x = line.exactCenterX() - 40;
        touch(panel, MotionEvent.ACTION_DOWN, line.exactCenterX(), line.exactCenterY());
        touch(panel, MotionEvent.ACTION_MOVE, x, line.exactCenterY());
        assertEquals(x, panel.striker.shape.centerX, 0.01f);
        // The finger is dragged 30 left and 150 below the line's bottom. The expected angle points
        // from the finger back to the striker, which sits on the line's centre: dx = 30, dy =
        // -(150 + height / 2).
        touch(panel, MotionEvent.ACTION_MOVE, x - 30, line.bottom + 150);
        assertEquals(Math.atan2(-150 - line.height() / 2f, 30), panel.aim.angle, 1e-3);
        // Lifting the finger fires the shot.
        touch(panel, MotionEvent.ACTION_UP, x - 30, line.bottom + 150);
        assertTrue(panel.shotRunning);
        List<Piece> coins = of(panel, Piece.Kind.WHITE);
        coins.addAll(of(panel, Piece.Kind.BLACK));
        // Records the starting x of every coin in play, so the coins that moved can be counted
        // after the shot.
        float[] before = new float[coins.size()];
        for (int i = 0; i < before.length; i++) {
            before[i] = coins.get(i).shape.centerX;
        }

        boolean cushion = false;
        Rect area = panel.board.playArea;
        // Each frame checks every piece for lying exactly flush with a side of playArea. Exact
        // float equality only holds when a piece sits right on an edge, so this is how a cushion
        // hit is seen.
        for (int i = 0; panel.shotRunning && i < 2000; i++) {
            panel.update();
            for (Piece p : panel.pieces) {
                cushion |= p.shape.centerX - p.shape.radius == area.left || p.shape.centerX + p.shape.radius == area.right
                        || p.shape.centerY - p.shape.radius == area.top || p.shape.centerY + p.shape.radius == area.bottom;
            }
        }

        assertTrue(cushion);
        int moved = 0;
        for (int i = 0; i < before.length; i++) {
            moved += before[i] != coins.get(i).shape.centerX ? 1 : 0;
        }
        assertTrue(moved > 0);
        for (Piece p : panel.pieces) {
            assertFalse(p.isMoving());
        }
        assertTrue(pool.wasResourcePlayed(R.raw.strike));
        // The shot pocketed nothing, so current moves from 0 to 1 and the label changes from Black
        // to White.
        assertEquals(1, panel.current);
        assertEquals("White to play", text(activity, R.id.turn_text));
    }

    @Test
    public void pocketsTakeCoinsAndClassicScorerRulesTheTurn() {
        CarromActivity activity = start(false);
        MainGamePanel panel = activity.panel;
        // Player 0 plays black, so pocketing a black coin keeps current at 0 and scores 1.
        Piece black = of(panel, Piece.Kind.BLACK).get(0);
        toPocket(panel, black, 0);
        // The coin is already rolling; shoot starts the shot so that frames carry it into pocket 0
        // and the result is scored.
        panel.shoot(0, 0);
        rest(panel);
        assertTrue(black.pocketed);
        assertEquals(0, panel.current);
        assertEquals("Black: 1", text(activity, R.id.score_black));

        // the striker in a pocket is a foul: a black coin goes back near the centre and the turn passes
        panel.shoot(toPocket(panel, panel.striker, 3), 3);
        rest(panel);
        assertFalse(black.pocketed);
        // The pocketed black comes back, so all nine blacks are in play again.
        assertEquals(9, of(panel, Piece.Kind.BLACK).size());
        // After the foul the striker is placed on the centre line of insideRects[2] for White's
        // turn.
        assertEquals(panel.board.insideRects[2].exactCenterY(), panel.striker.shape.centerY, 0.01f);
        assertEquals("Black: 0", text(activity, R.id.score_black));
        assertEquals("White to play", text(activity, R.id.turn_text));

        // white pockets the queen with only a black coin: the queen is returned, the coin counts for black
        Piece queen = panel.pieces.get(0);
        // pieces.get(0) is taken as the queen. Both it and the black coin roll into pockets during
        // White's shot.
        toPocket(panel, queen, 1);
        toPocket(panel, black, 2);
        panel.shoot(0, 0);
        rest(panel);
        // The queen is back in play and the black stays pocketed, while current goes to 0, so
        // White's turn is over.
        assertTrue(queen.isInPlay());
        assertTrue(black.pocketed);
        assertEquals(0, panel.current);
        panel.shoot(0, 0);
        rest(panel);
        // The black label is read after Black's next shot, which pockets nothing and passes the
        // turn to 1.
        assertEquals("Black: 1", text(activity, R.id.score_black));
        assertEquals(1, panel.current);
    }

    @Test
    public void computerShootsOnItsTurnOnlyVsComputer() {
        // Both modes run the same script, so any difference in outcome comes from vsComputer
        // alone.
        for (boolean vsComputer : new boolean[] {true, false}) {
            MainGamePanel panel = start(vsComputer).panel;
            // Black's first shot pockets nothing and passes the turn to player 1.
            panel.shoot(0, 0);
            rest(panel);
            assertEquals(1, panel.current);
            float x = panel.striker.shape.centerX;
            // On the computer's turn a touch must leave the striker where it is; in two-player
            // mode the same touch moves it.
            touch(panel, MotionEvent.ACTION_DOWN, x + 30, panel.striker.shape.centerY);
            assertEquals(vsComputer, x == panel.striker.shape.centerX);
            // For COMPUTER_DELAY frames no shot starts; the computer fires on the frame after
            // that.
            for (int i = 0; i < MainGamePanel.COMPUTER_DELAY; i++) {
                panel.update();
            }
            assertFalse(panel.shotRunning);
            panel.update();
            // Only in vsComputer mode does that extra frame start a shot.
            assertEquals(vsComputer, panel.shotRunning);
            if (vsComputer) {
                // in line with its first white coin, and shot straight at it
                Piece white = of(panel, Piece.Kind.WHITE).get(0);
                assertEquals(white.shape.centerX, panel.striker.shape.centerX, 0.01f);
                assertEquals(0, panel.striker.velocity.x, 0.01f);
                assertTrue(panel.striker.velocity.y > 0);
            }
        }
    }

    /** Player 0 clears all black coins, having covered the queen first or not. */
    private CarromActivity playToTheEnd(boolean coverQueen) {
        // Each call builds a fresh activity, and the preferences seeded by the caller carry over
        // between the two games.
        CarromActivity activity = start(false);
        MainGamePanel panel = activity.panel;
        List<Piece> blacks = of(panel, Piece.Kind.BLACK);
        if (coverQueen) {
            // The queen and one black go into pocket 0 in the same shot; that black is taken out
            // of the list so it is not rolled again.
            toPocket(panel, panel.pieces.get(0), 0);
            toPocket(panel, blacks.remove(0), 0);
            panel.shoot(0, 0);
            rest(panel);
            assertEquals(0, panel.current);
        }
        // Every remaining black rolls into pocket 1 at once, so a single shot clears them.
        for (Piece p : blacks) {
            toPocket(panel, p, 1);
        }
        panel.shoot(0, 0);
        rest(panel);
        // When the game ends the activity finishes and starts LandingActivity2.
        assertTrue(activity.isFinishing());
        assertEquals(LandingActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return activity;
    }

    @Test
    public void finishedGamePaysPlayerZerosWinOnlyAndOpensMoreGames() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The balance is seeded as the landing screen leaves it after paying for a game: 4000 left
        // with 1000 staked.
        prefs.edit().putString("coins_count", "4000").putString("carrom_current_game_coins_invested", "1000").apply();

        assertEquals(Piece.Kind.BLACK, playToTheEnd(true).panel.winner);
        assertEquals("Black wins!", ShadowToast.getTextOfLatestToast());
        // Black's win adds 2000, taking 4000 to 6000.
        assertEquals("6000", prefs.getString("coins_count", null));

        // clearing the board with the queen never covered loses it
        assertEquals(Piece.Kind.WHITE, playToTheEnd(false).panel.winner);
        // A second game won by White pays nothing, so the balance stays at 6000.
        assertEquals("White wins!", ShadowToast.getTextOfLatestToast());
        assertEquals("6000", prefs.getString("coins_count", null));
    }
}
