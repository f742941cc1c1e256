/*
 * Hosts the main menu: onCreate fills a two-column grid with two entries that both open
 * CarromActivity, wires the bottom navigation, a retry-ad button and three pulsing currency
 * buttons, then sets the static handler and the ads. onStart loads the preferences and their
 * editor, seeds the currency counts on first run and shows them; the coin, lotus and sapphire
 * updaters use those fields, so they work only once onStart has run. Every dialog shares
 * popupWindow and returns early while one is showing, so at most one is open at a time. The back
 * key becomes a handler message.
 */
package com.brarofen.carrom.board.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarofen.carrom.board.GameState;
import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.listener.RewardListener;
import com.brarofen.carrom.board.util.AdHolder;
import com.brarofen.carrom.board.util.AdManager;
import com.brarofen.carrom.board.util.BackgroundHelper;
import com.brarofen.carrom.board.util.InterstitialHelper;
import com.brarofen.carrom.board.util.Sounds;
import com.brarofen.carrom.board.carromgame.CarromActivity;
import com.brarofen.carrom.board.wheel.SpinningWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * This is the landing activity
 * 
 * @see #prefs
 */
public class LandingActivity extends AppCompatActivity implements SpinningWheelView.OnRotationListener<String>,
		RewardListener {
	public static int pendingReward;
	protected Activity activity;
	List<GameItem> landingItems = new ArrayList<GameItem>();
	private Context context = null;
	GameListAdapter adapter = null;
	RecyclerView recyclerView = null;
	/** Handle ads here */
	AdHolder adHelper = new AdHolder();
	// Wheel variables
	public String selectedOption = "";
	SpinningWheelView spinWheel;
	/**
	 * Coin count as read from the preferences in onStart; counts are kept as strings, not numbers.
	 */
	String coinBalance = "0";
	/** For showing dialog */
	PopupWindow popupWindow;
	/**
	 * Anchor view that every popup in this class is centred on.
	 */
	RelativeLayout rootLayout;
	/** For referencing data on file */
	SharedPreferences prefs;
	/** To write to file */
	SharedPreferences.Editor prefsEditor;
	/** Animations */
	private Animation pulseAnimation;
	/** Handler */
	protected static Handler handler;
	/** Contents of landing items */
	String vsComputerLabel = "Vs Computer";
	private String twoPlayerLabel = "Two Player";
	private ImageButton saphirButton, lotusButton, coinsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landing_activity);
		// Sound setup comes first, before any handler can play a click.
		Sounds.init(getApplicationContext());

		activity = this;
		context = this;
		rootLayout = findViewById(R.id.landingActivity);
		RelativeLayout border = this.findViewById(R.id.border4);

		BackgroundHelper.setLandingBackgroundNoGradient(border, context);
		// Both entries carry an intent for the same activity; only their labels tell them apart.
		landingItems.add(new GameItem(context.getResources().getDrawable(R.drawable.robot), context.getResources()
				.getDrawable(R.drawable.star2), new Intent(this, CarromActivity.class), vsComputerLabel));
		landingItems.add(new GameItem(context.getResources().getDrawable(R.drawable.twoplayer),
				context.getResources().getDrawable(R.drawable.star2), new Intent(this, CarromActivity.class),
				twoPlayerLabel));
		adapter = new GameListAdapter(landingItems, this);
		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		// use a linear layout manager
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		// This grid manager replaces the linear one set above, so the two entries sit side by side
		// in two columns.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		// Taps on grid items go to GameSelectListener through this touch listener rather than
		// through the adapter.
		recyclerView.addOnItemTouchListener(new ItemTouchListener(this.getApplicationContext(), recyclerView,
				new GameSelectListener(this)));
		adapter.notifyDataSetChanged();
		final BottomNavigationView navigationView = findViewById(R.id.bottomNavViewLanding);
		// Use default, remove the override color to make it colored
		navigationView.setItemIconTintList(null);
		navigationView.setOnNavigationItemSelectedListener(new MenuItemSelectListener(this));
		FloatingActionButton fab = findViewById(R.id.fab);
		fab.setOnClickListener(new RetryAdClickListener(this));
		// Animations
		pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
		saphirButton = this.findViewById(R.id.saphirBtn);
		saphirButton.setOnClickListener(new SapphireConvertClickListener(this));
		// The three buttons share one Animation instance, so they pulse in step.
		saphirButton.startAnimation(pulseAnimation);
		lotusButton = this.findViewById(R.id.lotusBtn);
		lotusButton.setOnClickListener(new LotusConvertClickListener(this));
		lotusButton.startAnimation(pulseAnimation);
		coinsButton = this.findViewById(R.id.coinsBtn);
		coinsButton.setOnClickListener(new ShowCoinsDialogClickListener(this));
		coinsButton.startAnimation(pulseAnimation);
		// Initialize the Handler
		handler = new ResultHandler(this, Looper.getMainLooper());
		// Ads
		try {
			// Ad setup sits in a try block so a failure only prints a trace and the menu still
			// opens.
			AdManager.setupRewardedAd(this, adHelper);
			AdManager.setupExitBanner(this, adHelper);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and never reaches the default handling: a message with
		// what 0 and a GameState marked as ad-loaded is sent to the handler, which onCreate must
		// already have created.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameState state = new GameState();
			state.setAdLoaded(true);
			handler.obtainMessage(0, state).sendToTarget();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Drops every queued callback and message on the static handler, so nothing posted earlier
	 * runs after the exit, then sends the task to the background instead of finishing the
	 * activity.
	 */
	final void exitApp() {
		handler.removeCallbacksAndMessages(null);
		// goto main
		this.moveTaskToBack(true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onCreate starts the pulses only once, so they are started again each time the activity
		// comes back from the stopped state.
		this.startButtonAnimations();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The preferences and their editor are assigned here, not in onCreate, and the methods
		// that change counts read them.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		// Seeded once, guarded by the coin_state_saved flag: 5000 coins, 0 sapphires and 10 lotus,
		// all stored as strings that later code parses with Integer.parseInt.
		if (!prefs.contains("coin_state_saved")) {
			prefsEditor.putBoolean("coin_state_saved", true);
			prefsEditor.putString("coins_count", "5000");
			prefsEditor.putString("saphire_count", "0");
			prefsEditor.putString("lotus_count", "10");
			prefsEditor.apply();
		}
		// Does not exist value default to 0
		if (!prefs.contains("ludo_board")) {
			prefsEditor.putInt("ludo_board", 0);
			prefsEditor.apply();
		}
		TextView coins = this.findViewById(R.id.coins);
		// The 5000 default only applies if coins_count is missing while the flag is present.
		coinBalance = prefs.getString("coins_count", "5000");
		coins.setText(coinBalance);
		// Saphir
		TextView saphir = this.findViewById(R.id.saphir);
		saphir.setText(prefs.getString("saphire_count", "0"));
		// Lotus
		TextView lotus = this.findViewById(R.id.lotus);
		lotus.setText(prefs.getString("lotus_count", "0"));
		// A Handler built here uses the looper of the calling thread, so the runnable runs on that
		// thread one second after each start.
		new Handler().postDelayed(new RandomAdRunnable(this), 1000);
	}

	@Override
	public void onRotationStopped(String value) {
		// A null result keeps the previous selection.
		if (value != null) {
			selectedOption = value;
		}
	}

	@Override
	public void onCoinsEarned(int coins) {
		// Read, add, write back: with 5000 stored and 250 earned, "5250" is saved and shown. A
		// stored value that is not an integer makes parseInt throw NumberFormatException.
		int value = Integer.parseInt(prefs.getString("coins_count", "0"))
				+ coins;
		prefsEditor.putString("coins_count", value + "");
		prefsEditor.apply();
		TextView coinsText = this.findViewById(R.id.coins);
		coinsText.setText(value + "");
		// Animation
		Animation zoominAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.zoomin);
		// Repeats without end, so the label keeps zooming until something clears its animation.
		zoominAnim.setRepeatCount(Animation.INFINITE);
		coinsText.startAnimation(zoominAnim);
	}

	/**
	 * Show the spinning wheel to the user
	 */
	public void showSpinWheelDialog() {
		// Returns without doing anything while any popup from this class is already showing.
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		Sounds.player.play(Sounds.CLICK, 1, false);
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupSpinner = layoutInflater.inflate(R.layout.dialog_wheel, null);
		RelativeLayout border = popupSpinner.findViewById(R.id.border4);
        BackgroundHelper.setBlueBoxBackgroundSecond(border, context);
        RelativeLayout border2 = popupSpinner.findViewById(R.id.border2);
        BackgroundHelper.setBlueBoxBackground(border2, activity);
		List<ImageButton> closeButton = new ArrayList<ImageButton>();
		closeButton.add(popupSpinner.findViewById(R.id.settingsCloseBtn));
		Button claimCoinButton = popupSpinner.findViewById(R.id.claimBtn);
		spinWheel = popupSpinner.findViewById(R.id.wheel);
		// Show no prize in the beginning
		spinWheel.setItems(R.array.dummy);
		spinWheel.setOnRotationListener(this);
		Random random = new Random();
		boolean wheelStyle2 = random.nextBoolean();
		if (wheelStyle2) {
			spinWheel.setColors(R.array.rainbow_dash2);
			spinWheel.setItems(R.array.coins);
		}
		popupWindow = new PopupWindow(popupSpinner, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Marks the activity window as not touchable, so the screen behind the popup ignores
		// touches while the dialog is up.
		getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE,
				LayoutParams.FLAG_NOT_TOUCHABLE);
		// The popup is only shown while the activity is not finishing; the wheel below is still
		// started either way.
		if (!activity.isFinishing()) {
			popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
		}
		/* Specify the rotations */
		spinWheel.rotate(15f, (random.nextInt(500) + 7000),
				12);
		closeButton.get(0).setOnClickListener(new CloseDialogClickListener(this));
		claimCoinButton.setOnClickListener(new CoinConfirmClickListener(this));
	}

	public void showCoinsDialog() {
		// Same single-popup guard as the other dialogs.
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.dialog_coins, null);
		RelativeLayout border = popupView.findViewById(R.id.border4);
		BackgroundHelper.setLandingBackgroundNoGradient(border, context);
		List<ImageButton> closeButton = new ArrayList<ImageButton>();
		closeButton.add(popupView
				.findViewById(R.id.settingsCloseBtn));
		ImageButton adButton = popupView
				.findViewById(R.id.btnAdDialogCoins);
		ImageView imageView = popupView.findViewById(R.id.coinsImage);
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE,
				LayoutParams.FLAG_NOT_TOUCHABLE);
		if (!activity.isFinishing()) {
			popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
		}
		// Animation here
		Animation fadeAnimation = new AlphaAnimation(1.0f, 0.6f);
		fadeAnimation.setDuration(500);
		fadeAnimation.setInterpolator(new LinearInterpolator());
		fadeAnimation.setRepeatCount(Animation.INFINITE);
		fadeAnimation.setRepeatMode(Animation.REVERSE);
		imageView.startAnimation(fadeAnimation);
		// Dismiss button
		closeButton.get(0).setOnClickListener(
				new DismissRefreshClickListener(this));
		adButton.setOnClickListener(new AdRewardAltClickListener(this));
	}

	@Override
	public void onRotation() {
	}

	// ~ Private
	final void startButtonAnimations() {
		// Restarts the shared pulse animation on all three buttons.
		this.saphirButton.startAnimation(this.pulseAnimation);
		this.lotusButton.startAnimation(this.pulseAnimation);
		this.coinsButton.startAnimation(this.pulseAnimation);
	}

	final void stopButtonAnimations() {
		// clearAnimation stops each pulse and returns the button to its resting look.
		this.saphirButton.clearAnimation();
		this.lotusButton.clearAnimation();
		this.coinsButton.clearAnimation();
	}

	/**
	 * Shows the popup before making the window untouchable, the reverse of the order in the other
	 * dialogs, and asks for an interstitial once the buttons are wired.
	 */
	final void showExitDialog() {
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.dialog_game_exit_2,
				null);
		List<Button> buttonList = new ArrayList<Button>();
		// Index 0 holds the no button and index 1 the yes button; the listeners below depend on
		// that order.
		buttonList.add(popupView.findViewById(R.id.noPopupBtn));
		buttonList.add(popupView.findViewById(R.id.yesPopupBtn));
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		if (!activity.isFinishing()) {
			popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
		}
		getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE,
				LayoutParams.FLAG_NOT_TOUCHABLE);
		buttonList.get(0).setOnClickListener(
				new SoundDismissRefreshClickListener(this));
		buttonList.get(1).setOnClickListener(
				new DismissExitClickListener(this));
		InterstitialHelper.showInterstitial(adHelper);
	}

	/**
	 * Same layout steps as showCoinsDialog, but with its own layout, a background drawn against
	 * activity and its own close and ad listeners.
	 */
	public void showCoinsNotEnoughDialog() {
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(
				R.layout.dialog_coins_not_enough, null);
		RelativeLayout border = popupView.findViewById(R.id.border4);
		BackgroundHelper.setLandingBackgroundNoGradient(border, activity);
		List<ImageButton> closeButton = new ArrayList<ImageButton>();
		closeButton.add(popupView
				.findViewById(R.id.settingsCloseBtn));
		ImageButton adButton = popupView
				.findViewById(R.id.btnAdDialogCoins);
		ImageView imageView = popupView.findViewById(R.id.coinsImage);
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE,
				LayoutParams.FLAG_NOT_TOUCHABLE);
		if (!activity.isFinishing()) {
			popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
		}
		// Animation here
		Animation fadeAnimation = new AlphaAnimation(1.0f, 0.6f);
		fadeAnimation.setDuration(500);
		fadeAnimation.setInterpolator(new LinearInterpolator());
		fadeAnimation.setRepeatCount(Animation.INFINITE);
		fadeAnimation.setRepeatMode(Animation.REVERSE);
		imageView.startAnimation(fadeAnimation);
		// Dismiss button
		closeButton.get(0).setOnClickListener(
				new DismissDialogClickListener(this));
		adButton.setOnClickListener(new AdRewardClickListener(this));
	}

	/**
	 * Settings popup with close, privacy-policy and rate buttons, using the same guard, touch flag
	 * and finishing check as the other dialogs.
	 */
	public void showSettingsDialog() {
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.dialog_settings_2,
				null);
		List<ImageButton> buttonList = new ArrayList<ImageButton>();
		buttonList.add(popupView
				.findViewById(R.id.settingsCloseBtn));
		ImageButton pPolicyButton = popupView
				.findViewById(R.id.btnPPolicy);
		ImageButton rateButton = popupView
				.findViewById(R.id.btnRate);
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCHABLE,
				LayoutParams.FLAG_NOT_TOUCHABLE);
		if (!activity.isFinishing()) {
			popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
		}
		buttonList.get(0).setOnClickListener(
				new DismissRefreshAltClickListener(this));
		pPolicyButton.setOnClickListener(new PrivacyPolicyClickListener(this));
		rateButton.setOnClickListener(new RateClickListener(this));
	}

	final void addLotus(int lotus) {
		// Same read-add-write pattern as onCoinsEarned: 10 stored plus 5 gives "15".
		int value = Integer.parseInt(prefs.getString("lotus_count", "0"))
				+ lotus;
		prefsEditor.putString("lotus_count", value + "");
		prefsEditor.apply();
		TextView lotusText = this.findViewById(R.id.lotus);
		lotusText.setText(value + "");
		// Animation
		Animation zoominAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.zoomin);
		zoominAnim.setRepeatCount(Animation.INFINITE);
		lotusText.startAnimation(zoominAnim);
	}

	final void addSapphire(int saphir) {
		// Sapphires follow the same pattern under the saphire_count key; a value that is not an
		// integer makes parseInt throw.
		int value = Integer.parseInt(prefs.getString("saphire_count", "0"))
				+ saphir;
		prefsEditor.putString("saphire_count", value + "");
		prefsEditor.apply();
		TextView sapphireText = this.findViewById(R.id.saphir);
		sapphireText.setText(value + "");
		// Animation
		Animation zoominAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.zoomin);
		zoominAnim.setRepeatCount(Animation.INFINITE);
		sapphireText.startAnimation(zoominAnim);
	}
}
