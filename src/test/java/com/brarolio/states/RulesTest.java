/*
 * Starts each level through play, takes GamePlay's levelProperties, and calls its check methods
 * with tile values directly. It then reads GamePlay's money, horse_life and isGameOut to see each
 * rule's effect. The last test uses DataStore alone, for its answers on missing and stored keys.
 */
package com.brarolio.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarolio.aata.Game;
import com.brarolio.levels.Level1Properties;
import com.brarolio.levels.Level2Properties;
import com.brarolio.levels.Level3Properties;
import com.brarolio.levels.LevelProperties;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The tile rules of each level, and DataStore's defaults. */
public class RulesTest extends GameTestBase {

	private GamePlay play;

	/**
	 * Keeps the GamePlay in play, so i and get read the same game the rules act on.
	 */
	private LevelProperties level(int n) {
		play = play(n);
		return get(play, "levelProperties");
	}

	private int i(String field) {
		return get(play, field);
	}

	@Test
	public void levelOneStandsOnGroundAndStonesAndAStoneAheadEndsTheGame() {
		LevelProperties l = level(0);
		assertTrue(l instanceof Level1Properties);
		for (int tile : new int[] { 1, 2, 3, 4 }) assertTrue(l.checkGround(tile));
		for (int tile : new int[] { 0, 5, 6, 7, 8, 9 }) assertFalse(l.checkGround(tile));
		assertTrue(l.checkUpper(1));
		assertFalse(l.checkUpper(2));
		// Tile 8 met from below and tile 9 from above each add to money, which reads 2 after both.
		l.checkDOWN(8);
		l.checkUP(9);
		assertEquals(2, i("money"));
		// Tile 6 met from the left costs a life, 5 to 4, without ending the game; tile 2 met on
		// the right ends it.
		l.checkLEFT(6);
		assertEquals(4, i("horse_life"));
		assertFalse((boolean) get(play, "isGameOut"));
		l.checkRIGHT(2);
		assertTrue((boolean) get(play, "isGameOut"));
	}

	@Test
	public void levelTwoStopsJumpsUnderEverythingItStandsOn() {
		LevelProperties l = level(1);
		assertTrue(l instanceof Level2Properties);
		for (int tile = 1; tile <= 6; tile++) {
			assertTrue(l.checkGround(tile));
			assertTrue(l.checkUpper(tile));
		}
		assertFalse(l.checkGround(7));
		// Tile 7 on the right lets the horse pass; tile 3 ends the game.
		l.checkRIGHT(7);
		assertFalse((boolean) get(play, "isGameOut"));
		l.checkRIGHT(3);
		assertTrue((boolean) get(play, "isGameOut"));
	}

	@Test
	public void levelThreeSwapsCashAndCoinAndStandsOnFireButNotOnItsStand() {
		LevelProperties l = level(2);
		assertTrue(l instanceof Level3Properties);
		assertTrue(l.checkGround(7));
		assertFalse(l.checkGround(2));
		Game game = get(play, "game");
		// A point where no tile is found reads -1.
		assertEquals(-1, game.getTileValue(0, 0));
		l.checkDOWN(8);
		assertEquals(1, i("money"));
		// Value 11111 costs a life when met from the left but ends the game when met from below.
		l.checkLEFT(11111);
		assertEquals(4, i("horse_life"));
		assertFalse((boolean) get(play, "isGameOut"));
		l.checkDOWN(11111);
		assertTrue((boolean) get(play, "isGameOut"));
	}

	@Test
	public void dataStoreAnswersDefaultsForMissingKeys() {
		DataStore store = DataStore.newInstance(RuntimeEnvironment.getApplication());
		// A missing key reads as the string "NULL", -1 and false, and is not contained; deleteAll
		// removes "n" again.
		assertEquals("NULL", store.getValue("k"));
		assertEquals(-1, store.getIntValue("k"));
		assertFalse(store.getBooleanValue("k"));
		assertFalse(store.isValueContain("k"));
		store.save("k", false);
		assertTrue(store.isValueContain("k"));
		store.save("n", 7);
		assertEquals(7, store.getIntValue("n"));
		store.deleteAll();
		assertFalse(store.isValueContain("n"));
	}
}
