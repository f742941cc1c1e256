/*
 * Robolectric tests of the two landing screens and the balances they keep as strings in the
 * default SharedPreferences. Robolectric gives each test a fresh application, so the preferences
 * start empty every time. The tests build LandingActivity, tap list entries with real touch
 * events, click buttons and menu items, and then check the stored balances, the labels shown, the
 * intents started and the popup window. The touchable helper reads FLAG_NOT_TOUCHABLE on the
 * window, which the tests expect to be set while a dialog is open and cleared once it closes. The
 * last test covers LandingActivity2's store list and its Back handling.
 */
package com.brarofen.carrom.board.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.carromgame.CarromActivity;
import com.brarofen.carrom.board.carromgame.CarromSubCompActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {
    /**
     * These are the same default preferences the activities read and write, so a test can seed
     * balances before building a screen and check them afterwards.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String text(LandingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the RecyclerView's child at that position. */
    static void tapItem(RecyclerView list, int position) {
        // findViewByPosition only finds children that have been laid out; for a position off
        // screen it returns null, and the next line throws.
        View child = list.getLayoutManager().findViewByPosition(position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, which the RecyclerView passes
        // on to the item under it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean touchable(LandingActivity a) {
        // True when FLAG_NOT_TOUCHABLE is clear.
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
    }

    @Test
    public void balancesAreSeededOnceAndShown() {
        LandingActivity a = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // With empty preferences the screen starts with 5000 coins, 0 sapphire and 10 lotus.
        assertEquals("5000", text(a, R.id.coins));
        assertEquals("0", text(a, R.id.saphir));
        assertEquals("10", text(a, R.id.lotus));
        // The screen is rebuilt after new values are written, and it shows the stored balances.
        prefs.edit().putString("coins_count", "1234").putString("lotus_count", "3").apply();
        a = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertEquals("1234", text(a, R.id.coins));
        assertEquals("3", text(a, R.id.lotus));
    }

    @Test
    public void tappingAnEntryPays1000AndStartsTheGameInItsMode() {
        LandingActivity a = Robolectric.buildActivity(LandingActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The entries are laid out in two columns, and the first one is Vs Computer.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Vs Computer", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // Entry 0 sets vsComputer, takes 1000 of the 5000 coins and records 1000 as staked.
        tapItem(list, 0);
        assertTrue(CarromSubCompActivity.vsComputer);
        assertEquals("4000", prefs.getString("coins_count", null));
        assertEquals("1000", prefs.getString("carrom_current_game_coins_invested", null));
        assertEquals(CarromActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Entry 1 is the two-player game; another 1000 is taken, from 4000 to 3000.
        tapItem(list, 1);
        assertFalse(CarromSubCompActivity.vsComputer);
        assertEquals("3000", prefs.getString("coins_count", null));
        assertEquals(CarromActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void under1000CoinsOpensNotEnoughDialogInsteadOfAGame() {
        // 999 is one coin short of the 1000 an entry costs.
        prefs.edit().putBoolean("coin_state_saved", true).putString("coins_count", "999").apply();
        LandingActivity a = Robolectric.buildActivity(LandingActivity.class).setup().get();
        tapItem((RecyclerView) a.findViewById(R.id.recycler_view), 1);
        // No game starts and nothing is taken; the not-enough dialog opens instead and the window
        // stops taking touches.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("999", prefs.getString("coins_count", null));
        assertTrue(a.popupWindow.isShowing());
        assertFalse(touchable(a));
        View dialog = a.popupWindow.getContentView();
        // Clicking the dialog's coins button leaves the dialog open, so the close button still has
        // to dismiss it.
        dialog.findViewById(R.id.btnAdDialogCoins).performClick();
        dialog.findViewById(R.id.settingsCloseBtn).performClick();
        assertFalse(a.popupWindow.isShowing());
        assertTrue(touchable(a));
    }

    @Test
    public void sapphireAndLotusConvertToCoinsOnlyWhileThereAreSome() {
        LandingActivity a = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // With no sapphire the button changes nothing.
        a.findViewById(R.id.saphirBtn).performClick();
        assertEquals("5000", text(a, R.id.coins));
        prefs.edit().putString("saphire_count", "1").apply();
        // One sapphire becomes 1000 coins, 5000 to 6000, and the sapphire count goes to 0.
        a.findViewById(R.id.saphirBtn).performClick();
        assertEquals("6000", text(a, R.id.coins));
        assertEquals("0", prefs.getString("saphire_count", null));

        // A lotus click turns one lotus into 100 coins: 6000 to 6100 coins and 10 to 9 lotus.
        a.findViewById(R.id.lotusBtn).performClick();
        assertEquals("6100", prefs.getString("coins_count", null));
        assertEquals("9", text(a, R.id.lotus));
        prefs.edit().putString("lotus_count", "0").apply();
        // With lotus at 0 the balance stays at 6100.
        a.findViewById(R.id.lotusBtn).performClick();
        assertEquals("6100", text(a, R.id.coins));
    }

    @Test
    public void coinsButtonOpensCoinsDialogWhoseCloseRestoresTouch() {
        LandingActivity a = Robolectric.buildActivity(LandingActivity.class).setup().get();
        a.findViewById(R.id.coinsBtn).performClick();
        View dialog = a.popupWindow.getContentView();
        assertTrue(a.popupWindow.isShowing());
        // The coin image in the dialog is animating while the dialog is open.
        assertTrue(dialog.findViewById(R.id.coinsImage).getAnimation() != null);
        dialog.findViewById(R.id.btnAdDialogCoins).performClick();
        assertTrue(a.popupWindow.isShowing());
        dialog.findViewById(R.id.settingsCloseBtn).performClick();
        assertFalse(a.popupWindow.isShowing());
        assertTrue(touchable(a));
        // After the dialog closes, the coins button has an animation set.
        assertTrue(a.findViewById(R.id.coinsBtn).getAnimation() != null);
    }

    @Test
    public void bottomNavigationSharesOpensSettingsAndExits() {
        LandingActivity a = Robolectric.buildActivity(LandingActivity.class).setup().get();
        BottomNavigationView nav = a.findViewById(R.id.bottomNavViewLanding);

        // The share item starts a chooser that wraps an ACTION_SEND, whose text contains the
        // package name.
        nav.setSelectedItemId(R.id.btnShareLandingPageMenu);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.brarofen.carrom.board"));

        // Settings opens in the popup; its buttons start VIEW intents for the privacy policy and
        // the store page.
        nav.setSelectedItemId(R.id.settingsLandingPageMenu);
        View settings = a.popupWindow.getContentView();
        settings.findViewById(R.id.btnPPolicy).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(a.getString(R.string.privacy_policy_url), page.getDataString());
        settings.findViewById(R.id.btnRate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.brarofen.carrom.board",
                shadowOf(a).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.settingsCloseBtn).performClick();
        assertFalse(a.popupWindow.isShowing());

        // Exit asks first; No closes the dialog and leaves the task in front.
        nav.setSelectedItemId(R.id.exitLandingPageMenu);
        a.popupWindow.getContentView().findViewById(R.id.noPopupBtn).performClick();
        assertFalse(a.popupWindow.isShowing());
        assertFalse(shadowOf(a).isTaskMovedToBack());

        // the Back key opens the same dialog, through the handler
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // idle() runs the work that onKeyDown posted to the main looper, so the popup is showing
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.popupWindow.isShowing());
        // Yes closes the dialog and moves the task to the back.
        a.popupWindow.getContentView().findViewById(R.id.yesPopupBtn).performClick();
        assertFalse(a.popupWindow.isShowing());
        assertTrue(shadowOf(a).isTaskMovedToBack());
    }

    @Test
    public void moreGamesListsStoreEntriesAndBackReturnsToLanding() {
        LandingActivity2 a = Robolectric.buildActivity(LandingActivity2.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Four entries are laid out in three columns.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Entry 0 opens a store page through a VIEW intent, and entry 3 starts LandingActivity.
        tapItem(list, 0);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        tapItem(list, 3);
        assertEquals(LandingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Back starts LandingActivity, and the screen is not finishing.
        a.onBackPressed();
        assertEquals(LandingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
    }
}
