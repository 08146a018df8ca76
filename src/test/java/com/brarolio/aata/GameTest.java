/*
 * Loads level 0 of the shipped medium level data into a Game drawn at offset (80, 120) on a
 * 720x440 bitmap, and gives tile value 8 the coin art. The tests check how tile values change:
 * sprites with their own counts, timed reassignment, animation swaps, hidden tiles, fixed tiles
 * and the level counter. Each test sets a rule, calls drawLevel with sleeps in between, and reads
 * values by cell index or by screen point.
 */
package com.brarolio.aata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import com.brarolio.adventurehorserun.R;
import com.brarolio.data.gamelevel_medium;
import com.brarolio.data.item_medium;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Game's tile changes on the first shipped level: its first coin and its ground. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Cell indexes are row times 50 plus column: COIN is row 8 column 14, CASH row 8 column 22,
	 * GROUND row 9 column 14.
	 */
	private static final int COIN = 8 * 50 + 14, CASH = 8 * 50 + 22, GROUND = 9 * 50 + 14;
	/**
	 * A screen point inside COIN's cell: the game offset (80, 120) plus 14 and 8 steps of 32
	 * pixels, plus 13 into the cell.
	 */
	private static final int COIN_X = 80 + 14 * 32 + 13, COIN_Y = 120 + 8 * 32 + 13;

	private Game game;
	private final Bitmap bitmap = Bitmap.createBitmap(720, 440, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(bitmap);

	@Before
	public void load() throws InterruptedException {
		game = new Game(R.raw.gamelevel_medium, RuntimeEnvironment.getApplication().getResources(), 720, 440,
				gamelevel_medium.GAME_LEVEL);
		game.setGamePosition(80, 120);
		// Runs before every test, so each one starts from a fresh load with value 8 drawn as the
		// coin.
		assertTrue(game.loadGameLevel(0));
		game.setImage(8, R.raw.item_medium, item_medium.Art.ART_COIN);
	}

	/** Every cell of the sprite keeps its own count, with a red bar over it, until a new load. */
	@Test
	public void aSpriteWithLifeTakesAHitPerLifeBeforeItIsReplaced() throws InterruptedException {
		game.setRepeateSprite(9, R.raw.item_medium, item_medium.Sprite.SPRITE_FIRE1, 1);
		// The cell right of CASH is also set to 9, so two neighbouring cells each carry the
		// sprite.
		game.changeTileValueByIndex(CASH + 1, 9);
		// Column 22 starts at 80 + 22 * 32 = 784, past the 720-pixel width; moving 320 left brings
		// it to 464, on screen for the two draws.
		game.moveLevel(-320, 0);
		game.drawLevel(canvas);
		Thread.sleep(150);
		game.drawLevel(canvas);
		Point bar = game.getSpritePosition(CASH);
		// The bar pixel is 1 right of and 5 above the sprite position, shifted by the game offset
		// (80, 120).
		assertEquals(Color.RED, bitmap.getPixel(80 + bar.x + 1, 120 + bar.y - 5));
		// With a count of 1, each cell's first change to 0 only uses up its count, so both still
		// read 9.
		for (int cell : new int[] { CASH + 1, CASH }) {
			game.changeTileValueByIndex(cell, 0);
			assertEquals(9, game.getTileValueByIndex(cell));
		}
		// After a reload CASH holds 9 with a fresh count: the first change is absorbed and the
		// second replaces it with 0.
		assertTrue(game.loadGameLevel(0));
		game.drawLevel(canvas);
		Thread.sleep(5);
		game.changeTileValueByIndex(CASH, 0);
		assertEquals(9, game.getTileValueByIndex(CASH));
		game.changeTileValueByIndex(CASH, 0);
		assertEquals(0, game.getTileValueByIndex(CASH));
	}

	@Test
	public void aReassignedTileComesBackAfterItsTimeAndAFixedTileNeverChanges() throws InterruptedException {
		game.setReassignTileValue(8, 50);
		assertTrue(game.changeTileValueByIndex(COIN, 0));
		game.drawLevel(canvas);
		assertEquals(0, game.getTileValueByIndex(COIN));
		// 80 ms is past the 50 ms given for value 8, so the draw after the sleep restores the
		// coin.
		Thread.sleep(80);
		game.drawLevel(canvas);
		assertEquals(8, game.getTileValueByIndex(COIN));
		// GROUND holds 1, which is now fixed, so the change returns false and the cell keeps 1.
		game.setDontChangeTileValue(1);
		assertFalse(game.changeTileValueByIndex(GROUND, 0));
		assertEquals(1, game.getTileValueByIndex(GROUND));
	}

	@Test
	public void anAnimationTileSwapsToItsReplacementAndBack() throws InterruptedException {
		game.setAnimationTileValue(8, 0, 50);
		game.drawLevel(canvas);
		// The sleep is COIN + 80 = 494 ms; after it the coin cell reads 0, and another 80 ms
		// brings 8 back.
		Thread.sleep(COIN + 80);
		game.drawLevel(canvas);
		assertEquals(0, game.getTileValueByIndex(COIN));
		Thread.sleep(80);
		game.drawLevel(canvas);
		assertEquals(8, game.getTileValueByIndex(COIN));
	}

	@Test
	public void aHiddenTileIsNotDrawnNorFoundUntilShownAgain() throws InterruptedException {
		game.setHideTile(8);
		game.drawLevel(canvas);
		// A hidden value reads as -1 at a screen point even though the cell holds it.
		assertEquals(-1, game.getTileValue(COIN_X, COIN_Y));
		game.removeHideTile(8);
		game.drawLevel(canvas);
		assertEquals(8, game.getTileValue(COIN_X, COIN_Y));
	}

	@Test
	public void theLevelsAreCompleteAtTheLastOne() throws InterruptedException {
		assertFalse(game.isGameLevelsComplete());
		// Two steps from level 0 reach the last level, which the test expects to count as
		// complete; setGameLevel(0) with a load clears that.
		game.nextGameLevel();
		game.nextGameLevel();
		assertTrue(game.isGameLevelsComplete());
		game.setGameLevel(0);
		assertTrue(game.loadGameLevel());
		assertFalse(game.isGameLevelsComplete());
	}
}
