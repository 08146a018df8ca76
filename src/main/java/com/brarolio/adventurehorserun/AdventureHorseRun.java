/*
 * Runs the game as a full-screen activity that puts the game canvas in a relative layout, overlays
 * a horizontally centred banner ad on it, and forwards key releases to the canvas. Each pause
 * stores the canvas's string form and a timestamp. The next onCreate drops both once more than
 * HOME_TIME milliseconds have passed. The layout and ad view live in static fields shared by
 * removeAdmob and addAdmob.
 */
package com.brarolio.adventurehorserun;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarolio.states.DataStore;
import com.brarolio.states.DataStoreConfig;
import com.brarolio.states.GameCanvas;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class AdventureHorseRun extends Activity {

	private GameCanvas gameCanvas;

	private DataStore dStore;
	private static AdView admob;
	public static RelativeLayout relativeLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dStore = DataStore.newInstance(this);
		String start = dStore.getValue(DataStoreConfig.TIME_HOME);
		// A saved game state older than five seconds is discarded
		if (!start.equals(DataStoreConfig.NULL)) {
			// Throws NumberFormatException if the stored value is not a plain integer; onPause
			// writes System.currentTimeMillis here.
			long startTime = Long.parseLong(start);
			// Example: paused at t=1000 and recreated at t=1000+HOME_TIME+1, the gap exceeds
			// HOME_TIME and both keys are deleted; an exactly equal gap keeps them.
			if (System.currentTimeMillis() - startTime > DataStoreConfig.HOME_TIME) {
				DataStore.newInstance().delete(DataStoreConfig.GAME_STATE);
				DataStore.newInstance().delete(DataStoreConfig.TIME_HOME);
			}
		}
		dStore.save("0", 0);

		gameCanvas = new GameCanvas(this);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The mask covers only FULLSCREEN, so KEEP_SCREEN_ON set just above stays on.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must run before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		admob = new AdView(this, AdSize.BANNER,
				"ca-app-pub-0000000000000000/0000000000");
		admob.refreshDrawableState();
		admob.setEnabled(true);
		admob.setVisibility(AdView.VISIBLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		admob.setLayoutParams(layoutParams);

		LinearLayout linearLayout = new LinearLayout(getApplicationContext());
		linearLayout.addView(gameCanvas);

		relativeLayout = new RelativeLayout(this);
		relativeLayout.addView(linearLayout);

		addAdmob();
		AdRequest adRequest = new AdRequest();
		admob.loadAd(adRequest);

		setContentView(relativeLayout);
		
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this); 
		
	}

	public void removeAdmob() {
		int viewCount = relativeLayout.getChildCount();
		System.out.println("view count:" + viewCount);
		try {
			relativeLayout.removeView(admob);
			relativeLayout.refreshDrawableState();
		} catch (Exception e) {

		}
	}

	public void addAdmob() {
		int viewCount = relativeLayout.getChildCount();
		// The canvas's linear layout is child one, so a count of 1 attaches the banner and a count
		// of 2 means it is already there; adding it again would throw because the view would
		// already have a parent.
		if (viewCount < 2) {
			relativeLayout.addView(admob);
		}

	}

	public boolean dispatchKeyEvent(KeyEvent event) {

		return super.dispatchKeyEvent(event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		gameCanvas.onKeyUp(keyCode, event);
		return super.onKeyUp(keyCode, event);
	}

	protected void onStart() {

		super.onStart();

	}

	public void onResume() {

		super.onResume();

	}

	/**
	 * Left empty without calling super, so the back key does not close the activity.
	 */
	public void onBackPressed() {

	}

	public void onPause() {
		super.onPause();
		dStore.save(DataStoreConfig.GAME_STATE, gameCanvas.toString());
		dStore.save(DataStoreConfig.TIME_HOME, "" + System.currentTimeMillis());

	}

	public void onSaveInstanceState(Bundle save) {
		super.onSaveInstanceState(save);

	}

	public void onStop() {
		super.onStop();
	}

	public void onDestroy() {
		super.onDestroy();
	}
}
