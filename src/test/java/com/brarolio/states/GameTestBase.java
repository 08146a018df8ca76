package com.brarolio.states;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brarolio.adventurehorserun.AdventureHorseRun;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * Hosts the activity on the start command's 800x480 screen and steps frames by calling the game
 * view's onDraw on a bitmap canvas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {

	protected ActivityController<AdventureHorseRun> controller;
	protected GameCanvas view;
	protected final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	@Before
	public void newProcess() {
		// the singletons of one test must not leak into the next, as a new process starts clean
		DataStore.dataStore = null;
		Player.player = null;
		GameUtil.resource.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	protected GameCanvas launch() {
		controller = Robolectric.buildActivity(AdventureHorseRun.class).setup();
		view = (GameCanvas) ((ViewGroup) AdventureHorseRun.relativeLayout.getChildAt(0)).getChildAt(0);
		loaded();
		return view;
	}

	/** Starts a game at a level, as the level picker does. */
	protected GamePlay play(int level) {
		launch();
		GameUtil.resource.put(1, level);
		return show(new GamePlay(view));
	}

	/** Makes a screen current as goNextLevel does, and waits for its loader. */
	protected <T extends GameLevel> T show(T level) {
		view.setCurrentLevel(level);
		loaded();
		return level;
	}

	protected GameLevel current() {
		return view.getCurrentLevel();
	}

	protected void loaded() {
		long start = System.currentTimeMillis();
		while (!current().isLoadComplete && System.currentTimeMillis() - start < 10000) {
			sleep(5);
		}
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.onDraw(new Canvas(screen));
		}
	}

	/** Draws frames until ms have passed. */
	protected void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			frames(1);
			sleep(20);
		}
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	protected void touch(int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/** A finger held for two frames. */
	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	protected void tap(int[] area) {
		tap(area[0] + area[2] / 2, area[1] + area[3] / 2);
	}

	protected void back() {
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected int pixel(int x, int y) {
		return screen.getPixel(x, y);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object o, String name) {
		try {
			Class<?> c = o.getClass();
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(o);
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
					if (c == null) throw e;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
