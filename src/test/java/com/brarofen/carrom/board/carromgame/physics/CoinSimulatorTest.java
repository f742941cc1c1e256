/*
 * Runs CoinSimulator on its own over a 1000 by 1000 area, with hand-placed pieces of weight 1 and
 * radius 10. setUp starts Sounds, points CarromActivity's static sound fields at it, and watches
 * the shadow SoundPool for the strike sound. The tests fix the collision step, the step cut short
 * to the time of impact, cushion reflection with its damping, and when listeners learn that every
 * piece rests.
 */
package com.brarofen.carrom.board.carromgame.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.media.SoundPool;

import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.carromgame.CarromActivity;
import com.brarofen.carrom.board.carromgame.game.model.Piece;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Circle;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Vector2;
import com.brarofen.carrom.board.util.Sounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CoinSimulatorTest {
    private final CoinSimulator simulator = new CoinSimulator(new Rect(0, 0, 1000, 1000));
    private ShadowSoundPool pool;

    @Before
    public void setUp() {
        Sounds.init(RuntimeEnvironment.getApplication());
        // Points CarromActivity's static sound fields at the same player whose pool is watched
        // below.
        CarromActivity.soundPlayer = Sounds.player;
        CarromActivity.strikeSoundId = Sounds.STRIKE;
        pool = shadowOf((SoundPool) ReflectionHelpers.getField(Sounds.player, "pool"));
        pool.clearPlayed();
    }

    private Piece add(Piece.Kind kind, float x, float y, float vx, float vy) {
        Piece p = new Piece();
        p.kind = kind;
        p.shape = new Circle(10, x, y);
        p.velocity = new Vector2(vx, vy);
        p.weight = 1;
        // The piece is registered with the simulator, and the caller keeps the reference to read
        // its state after stepping.
        simulator.addCoin(p);
        return p;
    }

    @Test
    public void strikerIsBackedToTouchingThenSharesItsImpulse() {
        Piece striker = add(Piece.Kind.STRIKER, 100, 100, 10, 0);
        Piece coin = add(Piece.Kind.BLACK, 115, 100, 0, 0);
        // setRunning(false) comes before simulate; the last test shows that while the simulator is
        // still running, simulate returns 1 and moves nothing.
        simulator.setRunning(false);
        simulator.simulate();
        // backed to x 95, left with speed 1 (then stopped under 1) and moved 1; the coin takes 9 * 0.9
        assertEquals(96, striker.shape.centerX, 1e-4);
        assertFalse(striker.isMoving());
        // The coin ends 9 beyond its start at 115.
        assertEquals(124, coin.shape.centerX, 1e-4);
        assertEquals(8.1f, coin.velocity.x, 1e-4);
        // a strike along one axis is silent
        assertFalse(pool.wasResourcePlayed(R.raw.strike));
    }

    @Test
    public void stepShrinksToTheTimeOfImpact() {
        add(Piece.Kind.STRIKER, 100, 100, 10, 0);
        add(Piece.Kind.BLACK, 135, 100, 0, 0);
        // simulate returns the length of the step it took, which is shorter than a full step when
        // an impact comes first.
        simulator.setRunning(false);
        // the striker moves to 110 at speed 9.54 and closes the 5 left to touching in 5 / 9.54
        assertEquals(5 / 9.54f, simulator.simulate(), 1e-4);
    }

    @Test
    public void cushionReflectsAndSounds() {
        Piece coin = add(Piece.Kind.WHITE, 985, 500, 20, 5);
        // A step of 1 would take x from 985 to 1005, past the wall limit of 990 (1000 minus radius
        // 10), so the coin stops at 990. Both velocity parts are scaled by 0.9, with x reversed:
        // 20 becomes -18 and 5 becomes 4.5.
        simulator.moveCoin(coin, 1);
        assertEquals(990, coin.shape.centerX, 1e-4);
        assertEquals(-18, coin.velocity.x, 1e-4);
        assertEquals(4.5f, coin.velocity.y, 1e-4);
        assertTrue(pool.wasResourcePlayed(R.raw.strike));
    }

    @Test
    public void listenersHearOnlyOnceAllRestWhileStepping() {
        Piece coin = add(Piece.Kind.BLACK, 100, 100, 3, 0);
        int[] heard = new int[1];
        // The count lives in a one-element array because a lambda can only capture effectively
        // final locals.
        simulator.addListener(pieces -> heard[0]++);
        // While the simulator is running, simulate returns 1 and leaves the coin at 100.
        assertEquals(1, simulator.simulate(), 0);
        assertEquals(100, coin.shape.centerX, 0);

        simulator.setRunning(false);
        int frames = 0;
        // Steps until the listener fires; frames counts the calls to simulate.
        for (; heard[0] == 0; frames++) {
            simulator.simulate();
        }
        // 3 * 0.9^11 drops below 1 on frame 11; frame 12 finds nothing moving
        assertEquals(12, frames);
        assertFalse(coin.isMoving());
    }
}
