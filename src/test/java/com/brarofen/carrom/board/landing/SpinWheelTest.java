/*
 * Drives the landing screen's spin wheel under Robolectric, moving the paused main looper's clock
 * forward to step through the spin's timing. Two tests tap the floating button on a freshly set up
 * LandingActivity. They then read its popup, wheel, chosen option, coin view, preferences and
 * toasts. The third test builds a SpinningWheelView on its own and checks which item its listener
 * gets after given rotations. The static reward count is zeroed before each activity is built.
 */
package com.brarofen.carrom.board.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.wheel.SpinningWheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {
    private LandingActivity activity;

    @Before
    public void setUp() {
        // One spin per process: the count is static.
        LandingActivity.pendingReward = 0;
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers exist before any test clicks.
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within ms of emulated time; for example idle(6900) lets
        // the spin animation advance 6.9 s with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void fabSpinsWheelAndClaimCreditsStoppedPrize() {
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.popupWindow.isShowing());
        // Half the time the app gives this spin the no-prize items: give it the coins.
        activity.spinWheel.setItems(R.array.coins);
        idle(6900);
        // The two waits bracket the stop: the option is still empty at 6.9 s, so the wheel is
        // still turning, and it is set by 7.6 s.
        assertEquals("", activity.selectedOption);
        idle(700);
        String prize = activity.selectedOption;
        assertTrue(prize, Arrays.asList(activity.getResources().getStringArray(R.array.coins)).contains(prize));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child count before the claim, so the burst is measured as a difference only.
        int children = content.getChildCount();
        activity.popupWindow.getContentView().findViewById(R.id.claimBtn).performClick();
        // The balance before the claim is taken as 5000; a prize string of 100 would give "5100"
        // in both the coin view and the coins_count preference.
        String coins = String.valueOf(5000 + Integer.parseInt(prize));
        assertEquals(coins, ((TextView) activity.findViewById(R.id.coins)).getText().toString());
        assertEquals(coins, PreferenceManager.getDefaultSharedPreferences(activity).getString("coins_count", null));
        assertEquals(prize + " coins.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.popupWindow.isShowing());
        // The star burst: 100 + 50 (its cap) + 100 particles, gone after their 2.8 s.
        assertEquals(children + 250, content.getChildCount());
        idle(3000);
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void emptyClaimDoesNothingCloseStopsWheelSecondTapSaysTryAgain() {
        View fab = activity.findViewById(R.id.fab);
        fab.performClick();
        activity.spinWheel.setItems(R.array.coins);
        View popup = activity.popupWindow.getContentView();
        // Nothing stopped yet: Claim does nothing.
        popup.findViewById(R.id.claimBtn).performClick();
        assertTrue(activity.popupWindow.isShowing());
        popup.findViewById(R.id.settingsCloseBtn).performClick();
        assertFalse(activity.popupWindow.isShowing());
        // Closing the popup mid-spin leaves no option chosen, even after the wheel's stopping time
        // has passed.
        idle(8000);
        assertEquals("", activity.selectedOption);

        fab.performClick();
        // The spin above used up the one spin, so this tap only shows a toast and opens no popup.
        assertEquals("Try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.popupWindow.isShowing());
    }

    @Test
    public void wheelReportsItemUnderPointerFromZero() {
        SpinningWheelView wheel = new SpinningWheelView(RuntimeEnvironment.getApplication());
        wheel.setItems(R.array.coins);
        // Collects each item passed on stop, in order, so one list checks both rotations.
        final List<String> stopped = new ArrayList<String>();
        wheel.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {
            }

            @Override
            public void onRotationStopped(String item) {
                stopped.add(item);
            }
        });
        // One step of 400 degrees: turned 40 clockwise, the pointer is 320 past slice 0: slice 7.
        wheel.rotate(400, 12, 12);
        idle(100);
        // From 0 again, steps of 45 and 22.5: the pointer is 292.5 past slice 0: slice 6.
        wheel.reset();
        wheel.rotate(45, 24, 12);
        idle(100);
        String[] items = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.coins);
        assertEquals(Arrays.asList(items[7], items[6]), stopped);
    }
}
