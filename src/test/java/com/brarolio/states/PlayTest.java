/*
 * Plays levels through GamePlay with a frame loop and touch events, reading its private fields for
 * position, scroll, points, money, lives and the flags for game over, restart, level change and
 * win. hop holds a moving finger so the horse keeps jumping, and runThrough steps at most 600
 * frames until a level change or win. A level that never ends therefore fails on the next
 * assertion rather than looping forever.
 */
package com.brarolio.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import com.brarolio.aata.Game;

import org.junit.Test;

/** Playing the levels. */
public class PlayTest extends GameTestBase {

	/** The first coin of level 1, row 8, column 14 of its 50-column mask. */
	private static final int COIN = 8 * 50 + 14;

	/**
	 * get casts to whatever type the caller asks for, so i and is unbox int and boolean fields.
	 */
	private Game game(GamePlay play) {
		return get(play, "game");
	}

	private int i(GamePlay play, String field) {
		return get(play, field);
	}

	private boolean is(GamePlay play, String field) {
		return get(play, field);
	}

	/** Holds a finger that moves, so the horse jumps whenever it is on the ground. */
	private void hop() {
		touch(MotionEvent.ACTION_DOWN, 400, 300);
		touch(MotionEvent.ACTION_MOVE, 400, 250);
	}

	/** Steps frames until the horse leaves the right edge of the current level. */
	private void runThrough(GamePlay play) {
		for (int n = 0; n < 600 && !is(play, "isLevelChange") && !is(play, "isGameWin"); n++) {
			frames(1);
		}
	}

	@Test
	public void horseLandsRunsCollectsCoinsAndScores() {
		GamePlay play = play(0);
		// After 72 frames the horse has landed at y 360 and the level has scrolled left.
		frames(72);
		assertEquals(360, i(play, "playerY"));
		assertTrue(i(play, "levelX") < 0);
		assertEquals(Color.rgb(110, 70, 40), pixel(100, 430));
		int points = i(play, "points");
		assertEquals(8, game(play).getTileValueByIndex(COIN));
		// Up to 40 frames for the first coin; taking it sets money above 0 and the coin cell to 0.
		for (int n = 0; n < 40 && i(play, "money") == 0; n++) {
			frames(1);
		}
		assertTrue(i(play, "money") > 0);
		assertEquals(0, game(play).getTileValueByIndex(COIN));
		// Points are expected to rise within 150 ms of taking the coin.
		waitMs(150);
		assertTrue(i(play, "points") > points);
		// the points in the blue font, right of their label
		boolean blue = false;
		// Searches the 50x30 area at (290, 65) for a strongly blue pixel of the points text.
		for (int x = 290; x < 340; x++) {
			for (int y = 65; y < 95; y++) {
				int c = pixel(x, y);
				blue |= Color.blue(c) > 200 && Color.red(c) < 80 && Color.green(c) < 120;
			}
		}
		assertTrue(blue);
		assertEquals(360, i(play, "playerY"));
	}

	@Test
	public void runningIntoTheStoneEndsTheGameThenTheLevelStartsAgain() {
		GamePlay play = play(0);
		// Without input, the horse reaches the stone within 300 frames and the game ends with
		// lives still at 5.
		for (int n = 0; n < 300 && !is(play, "isGameOut"); n++) {
			frames(1);
		}
		assertTrue(is(play, "isGameOut"));
		assertEquals(5, i(play, "horse_life"));
		// About 4 s later the level restarts from scroll 0 with 3 lives.
		waitMs(4100);
		assertFalse(is(play, "isGameOut"));
		assertEquals(0, i(play, "levelX"));
		assertEquals(3, i(play, "horse_life"));
	}

	@Test
	public void hittingTheStoneInTheAirCostsALife() {
		GamePlay play = play(0);
		// After 138 frames, a 40-frame hop meets the stone in the air: one life is lost, 5 to 4,
		// and the game goes on.
		frames(138);
		hop();
		frames(40);
		touch(MotionEvent.ACTION_UP, 400, 250);
		frames(80);
		assertEquals(4, i(play, "horse_life"));
		assertFalse(is(play, "isGameOut"));
	}

	@Test
	public void restartShowsItsScreenThenTheLevelFromItsStartWithTheSavedTotals() {
		GamePlay play = play(0);
		// Totals saved before the restart are the ones restored: 40 points, 2 money.
		DataStore.newInstance().save("Points", "40");
		DataStore.newInstance().save("Money", "2");
		frames(60);
		tap(GameUtil.RESTART_TOUCH_AREA);
		assertTrue(is(play, "isRestart"));
		waitMs(600);
		assertFalse(is(play, "isRestart"));
		assertEquals(0, i(play, "levelX"));
		assertEquals(40, i(play, "points"));
		assertEquals(2, i(play, "money"));
	}

	@Test
	public void leavingALevelOpensTheNextOneAndSavesIt() {
		GamePlay play = play(0);
		hop();
		runThrough(play);
		assertTrue(is(play, "isLevelChange"));
		// About 5 s after leaving, level 1 is loaded, key "1" is stored as open, and the current
		// money is saved.
		waitMs(5100);
		assertFalse(is(play, "isLevelChange"));
		assertEquals(1, game(play).getCurrentLevel());
		assertTrue(DataStore.newInstance().isValueContain("1"));
		assertEquals("" + i(play, "money"), DataStore.newInstance().getValue("Money"));
	}

	@Test
	public void leavingTheLastLevelWinsThenPlaysTheFirstAgain() {
		GamePlay play = play(2);
		assertEquals(2, game(play).getCurrentLevel());
		hop();
		runThrough(play);
		assertTrue(is(play, "isGameWin"));
		// After the win the first level plays again, with the stored money reset to "0".
		waitMs(4100);
		assertFalse(is(play, "isGameWin"));
		assertEquals(0, game(play).getCurrentLevel());
		assertEquals("0", DataStore.newInstance().getValue("Money"));
		// Lifting the finger stops the hops, so the horse lands at 360 on the brown ground.
		touch(MotionEvent.ACTION_UP, 400, 250);
		frames(80);
		assertEquals(Color.rgb(110, 70, 40), pixel(100, 430));
		assertEquals(360, i(play, "playerY"));
	}

	@Test
	public void inGameMenuResumesTheSameGameOrGoesToTheMainMenu() {
		GamePlay play = play(0);
		frames(30);
		// Back opens the in-game menu, and back there returns to the same GamePlay object.
		back();
		assertTrue(current() instanceof IGM);
		loaded();
		frames(1);
		back();
		assertSame(play, current());
		frames(1);
		tap(GameUtil.MM_IGM_TOUCH_AREA);
		IGM menu = (IGM) current();
		loaded();
		tap(GameUtil.IGM_RESUME_TOUCH_AREA);
		assertSame(play, current());
		frames(1);
		back();
		// show makes the menu current again and waits for its loader before the tap.
		show(current());
		tap(GameUtil.IGM_MM_TOUCH_AREA);
		assertTrue(current() instanceof MainMenu);
		// Main menu leads to a MainMenu, not back to the earlier IGM.
		assertTrue(menu != current());
	}
}
