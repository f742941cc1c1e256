/*
 * Shows a secondary screen as a three-column grid: three entries carry view intents for external
 * app listing links, and a fourth returns to LandingActivity. Taps reach GameLaunchListener
 * through the touch listener. The back key also leads to LandingActivity, through the interstitial
 * helper. onCreate prepares an interstitial and ignores any failure, and onStart loads the
 * preferences and their editor.
 */
package com.brarofen.carrom.board.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.carrom.board.R;
import com.brarofen.carrom.board.util.AdHolder;
import com.brarofen.carrom.board.util.AdManager;
import com.brarofen.carrom.board.util.BackgroundHelper;
import com.brarofen.carrom.board.util.InterstitialHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the landing activity 2.
 * 
 * @see #prefs
 */
public class LandingActivity2 extends AppCompatActivity {
	protected Activity activity;
	private RelativeLayout rootLayout;
	List<GameItem> items = new ArrayList<GameItem>();
	private Context context = null;
	GameListAdapter adapter = null;
	RecyclerView recyclerView = null;
	/** Handle ads here */
	private AdHolder adHelper = new AdHolder();
	public String selectedOption = "";
	/** For referencing data on file */
	private SharedPreferences prefs;
	/** To write to file */
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Does not call super, so back does not simply finish this screen; it starts LandingActivity
	 * through the interstitial helper, passing null for both trailing arguments.
	 */
	@Override
	public void onBackPressed() {
		InterstitialHelper.startActivityWithAd(this, new Intent(this,
				LandingActivity.class), null, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landing_activity_2);
		activity = this;
		rootLayout = findViewById(R.id.landingActivity2);
		context = this;
		RelativeLayout border = this.findViewById(R.id.border4);
		BackgroundHelper.setLandingBackgroundNoGradient(border, context);
		// Each entry takes an icon drawable, a second drawable, the intent to fire and a label;
		// the link entries use ACTION_VIEW with the browsable category, so any app able to open
		// the link may handle it.
		items.add(new GameItem(context.getResources().getDrawable(
				R.drawable.rr_logo), context.getResources().getDrawable(
				R.drawable.adv), new Intent().setAction(Intent.ACTION_VIEW)
				.addCategory(Intent.CATEGORY_BROWSABLE).setData(
						Uri.parse("https://play.google.com/store/apps/details?id=RADIUS_RAID_APP_ID")),
				"Radius Raid"));
		items.add(new GameItem(
				context.getResources().getDrawable(
						R.drawable.logo_callbreak),
				context.getResources().getDrawable(R.drawable.adv),
				new Intent()
						.setAction(Intent.ACTION_VIEW)
						.addCategory(Intent.CATEGORY_BROWSABLE)
						.setData(
								Uri.parse("https://play.google.com/store/apps/details?id=CALLBREAK_APP_ID")),
				"Callbreak"));
		items.add(new GameItem(
				context.getResources().getDrawable(
						R.drawable.ludo_logo_small_3),
				context.getResources().getDrawable(R.drawable.adv),
				new Intent().setAction(Intent.ACTION_VIEW)
						.addCategory(Intent.CATEGORY_BROWSABLE)
						.setData(Uri.parse("https://play.google.com/store/apps/details?id=LUDO_APP_ID")),
				"Ludo Ad Free"));
		// Passes null where the link entries pass their second drawable.
		items.add(new GameItem(context.getResources().getDrawable(
				R.drawable.back), null, new Intent(this,
				LandingActivity.class), "Main Page"));
		adapter = new GameListAdapter(items, this);
		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		// use a linear layout manager
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(
				getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(this,
				DividerItemDecoration.VERTICAL));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		// Replaces the linear manager set above, so the four entries are laid out three to a row.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3,
				LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnItemTouchListener(new ItemTouchListener(this.getApplicationContext(),
				recyclerView, new GameLaunchListener(this)));
		adapter.notifyDataSetChanged();
		// Ad
		try {
			// Any exception from interstitial setup is swallowed, so the screen still opens
			// without the ad.
			AdManager.initInterstitial(this, adHelper);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loaded on every start; nothing else shown in this class reads these fields.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
	}
}
