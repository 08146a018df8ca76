/*
 * Checks what a relaunch within the five-second window restores: a game comes back under the
 * in-game menu with the game as its preLevel, and a menu comes back as the main menu. A stored
 * Time_Home six seconds old sends the launch to the title and leaves no Game_State.
 */
package com.brarolio.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The activity recreated within five seconds of being left comes back where it was. */
public class ComingBackTest extends GameTestBase {

	private void relaunch() {
		controller.pause().stop().destroy();
		launch();
	}

	@Test
	public void aGameComesBackUnderTheInGameMenu() {
		launch();
		show(new GamePlay(view));
		frames(10);
		relaunch();
		assertTrue(current() instanceof IGM);
		assertTrue(current().preLevel instanceof GamePlay);
	}

	@Test
	public void aMenuComesBackAsTheMainMenu() {
		launch();
		show(new MainMenu(view));
		relaunch();
		assertEquals("Mm_State", view.toString());
	}

	@Test
	public void aStateOlderThanFiveSecondsStartsAtTheTitle() {
		launch();
		show(new MainMenu(view));
		controller.pause();
		// A leave time 6000 ms ago, one second past the window, saved between pause and stop.
		DataStore.newInstance().save("Time_Home", "" + (System.currentTimeMillis() - 6000));
		controller.stop().destroy();
		launch();
		assertEquals("Game_Title", view.toString());
		assertFalse(DataStore.newInstance().isValueContain("Game_State"));
	}
}
