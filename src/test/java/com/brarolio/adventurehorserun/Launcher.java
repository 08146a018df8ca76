/*
 * Runs the real activity under Robolectric as a scripted session. launch builds AdventureHorseRun,
 * finds its GameCanvas and hands a new Display to the view's surface callbacks. run then reads the
 * input file line by line, dispatching touches, back keys, waits, screenshots and relaunches, and
 * prints a report after each. Display paces lockCanvas to about 16 ms and copies each posted frame
 * into shown, which shot reads under the same lock. pause sleeps real time, then idles the main
 * looper so work posted to the main thread runs between inputs.
 */
package com.brarolio.adventurehorserun;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.brarolio.states.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;

/**
 * Does the phone's part for the start command: hosts the activity on an 800x480 landscape screen,
 * is its display at about 60 frames a second, and plays the input lines of the file named by
 * -Dinput (tap, drag, back, wait, shot, relaunch [MS]).
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launcher {

	/** A display: each lockCanvas gives a fresh Canvas over the screen, about 60 times a second. */
	static class Display extends FakeSurfaceHolder {
		/**
		 * Every canvas handed out draws into this one bitmap, so its contents carry over from
		 * frame to frame.
		 */
		final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		/**
		 * Copy of the last posted frame; it is also the lock shared with shot, so a screenshot
		 * never sees a copy still in progress.
		 */
		final Bitmap shown = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		private long last;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			try {
				// Sleeps out the rest of a 16 ms frame since the last lock: 5 ms after it, it
				// sleeps 11; after 16 ms or more it does not sleep.
				Thread.sleep(Math.max(0, 16 - (System.currentTimeMillis() - last)));
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			last = System.currentTimeMillis();
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (shown) {
				new Canvas(shown).drawBitmap(screen, 0, 0, null);
			}
		}
	}

	private ActivityController<AdventureHorseRun> controller;
	private GameCanvas view;
	private Display display;
	private int toasts;

	@Test
	public void run() throws Exception {
		// Gives each media source the shadow player sees a 500 ms duration and no preparation
		// delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		launch();
		System.out.println();
		BufferedReader in = new BufferedReader(new FileReader(System.getProperty("input")));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			// A blank or all-space line trims and splits to one empty word, so it is skipped like
			// a # comment line.
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			switch (w[0]) {
			// A tap is a touch that starts and ends at one point and is held 100 ms.
			case "tap": touch(n(w[1]), n(w[2]), n(w[1]), n(w[2]), 100); break;
			case "drag": touch(n(w[1]), n(w[2]), n(w[3]), n(w[4]), n(w[5])); break;
			case "back":
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			case "wait": pause(n(w[1])); break;
			case "shot": shot(w[1]); break;
			case "relaunch":
				// Takes the activity through pause, stop and destroy, then tells the old view's
				// surface callbacks their surface is gone, before an optional wait and a fresh
				// launch.
				controller.pause().stop().destroy();
				for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
					c.surfaceDestroyed(display);
				}
				if (w.length > 1) pause(n(w[1]));
				launch();
				break;
			// Unknown lines are printed and skip the report.
			default: System.out.println("unknown input: " + line); continue;
			}
			report(line);
		}
	}

	private void launch() {
		controller = Robolectric.buildActivity(AdventureHorseRun.class).setup();
		// The game view is the first child of the first child of the activity's static root
		// layout.
		ViewGroup layout = (ViewGroup) AdventureHorseRun.relativeLayout.getChildAt(0);
		view = (GameCanvas) layout.getChildAt(0);
		display = new Display();
		for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			// Each launch gets a fresh Display, so a relaunch never reuses the old screen bitmaps.
			c.surfaceCreated(display);
		}
	}

	/** Presses at (x1, y1), moves to (x2, y2) over a few frames, holds, then releases. */
	private void touch(int x1, int y1, int x2, int y2, int holdMs) {
		long down = SystemClock.uptimeMillis();
		send(down, MotionEvent.ACTION_DOWN, x1, y1);
		pause(50);
		// Only a drag moves, in five equal steps 20 ms apart: from (100,100) to (200,150) it
		// passes (120,110), (140,120), (160,130), (180,140), (200,150).
		if (x1 != x2 || y1 != y2) {
			for (int i = 1; i <= 5; i++) {
				send(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
				pause(20);
			}
		}
		pause(holdMs);
		send(down, MotionEvent.ACTION_UP, x2, y2);
		pause(50);
	}

	private void send(long down, int action, int x, int y) {
		// Every event of one gesture carries the same down time, with the event time taken now.
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	private void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private void shot(String name) throws Exception {
		// The file goes to target/<name>.png, relative to the working directory.
		try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
			synchronized (display.shown) {
				display.shown.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	private void report(String line) {
		StringBuilder s = new StringBuilder("> " + line + "  | screen " + view + ", sub-state "
				+ view.getCurrentLevel().getCurrentSubState());
		// toasts holds the count already reported, so only a toast shown since the last line is
		// named.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			s.append(", toast \"").append(ShadowToast.getTextOfLatestToast()).append('"');
		}
		// Drains every activity started since the last report, printing each one's data.
		for (Intent i; (i = shadowOf(controller.get()).getNextStartedActivity()) != null;) {
			s.append(", opens ").append(i.getData());
		}
		System.out.println(s);
	}

	private static int n(String s) {
		return Integer.parseInt(s);
	}
}
