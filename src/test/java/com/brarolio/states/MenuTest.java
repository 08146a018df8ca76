/*
 * Drives the activity's menus through GameTestBase: touches go straight to the view's
 * onTouchEvent, frames are drawn on demand, and state is read through screen names, sub-states,
 * pixels and private fields. Most tests start at the main menu through menu(), walk one branch by
 * touch or back key, and check the sub-state they land in together with a pixel, a toast, an ad
 * count, a stored setting or a started intent.
 */
package com.brarolio.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.brarolio.adventurehorserun.AdventureHorseRun;
import com.google.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The launch, the title and the menus around the game. */
public class MenuTest extends GameTestBase {

	/**
	 * A downward drag of 100 pixels at x 400, which the settings list takes as a scroll to its
	 * next entry.
	 */
	private void dragDown() {
		touch(MotionEvent.ACTION_DOWN, 400, 100);
		touch(MotionEvent.ACTION_MOVE, 400, 150);
		touch(MotionEvent.ACTION_UP, 400, 200);
	}

	/**
	 * Launches, then makes a new MainMenu current directly, skipping the title.
	 */
	private MainMenu menu() {
		launch();
		return show(new MainMenu(view));
	}

	@Test
	public void launchShowsTheGameUnderTheBannerWithLevelOneOpenAndTheStoredSound() {
		// Sound is stored as off before launch, so launch must read it back into Player.
		DataStore.newInstance(org.robolectric.RuntimeEnvironment.getApplication()).save("Sound_Enable", false);
		launch();
		ViewGroup root = AdventureHorseRun.relativeLayout;
		assertSame(view, ((ViewGroup) root.getChildAt(0)).getChildAt(0));
		assertTrue(root.getChildAt(1) instanceof AdView);
		// Launch leaves level key "0" stored as open and no "1".
		assertTrue(DataStore.newInstance().isValueContain("0"));
		assertFalse(DataStore.newInstance().isValueContain("1"));
		assertFalse(Player.newInstance().getSoundEnable());
		assertEquals("Game_Title", view.toString());
	}

	@Test
	public void titleShowsLogoThenTitleThenTakesATapToTheMainMenu() {
		launch();
		frames(1);
		// During the first frame (100, 60) is white; after the splash sub-state is reached it is
		// not.
		assertEquals(Color.WHITE, pixel(100, 60));
		// A tap during the opening leaves the title screen in place.
		tap(400, 240);
		assertEquals("Game_Title", view.toString());
		// About 6 s in, the title is at GAME_SPLASH; about 5 s more reaches GAME_TITLE, where a
		// tap opens the main menu.
		waitMs(6100);
		assertEquals(Config.GAME_SPLASH, current().getCurrentSubState());
		assertNotEquals(Color.WHITE, pixel(100, 60));
		waitMs(5100);
		assertEquals(Config.GAME_TITLE, current().getCurrentSubState());
		tap(400, 240);
		loaded();
		assertEquals("Mm_State", view.toString());
	}

	@Test
	public void mainMenuDrawsItsButtonsAndPlaysItsMusic() {
		menu();
		frames(1);
		int[] start = GameUtil.MM_START_TOUCH_AREA;
		// Touch areas are x, y, width, height arrays; this samples 2 pixels inside the start
		// button's top-left corner.
		assertEquals(Color.rgb(31, 79, 191), pixel(start[0] + 2, start[1] + 2));
		assertTrue(GameUtil.EXIT_BUTTON_TOUCH_AREA[2] > 0);
		assertTrue(GameUtil.SETTING_TOUCH_AREA[2] > 0);
		assertTrue(GameUtil.MORE_BUTTON_TOUCH_AREA[2] > 0);
		// Index 1 of Player's private players is the one expected to be playing on the main menu.
		MediaPlayer[] players = get(Player.newInstance(), "multi_player");
		assertTrue(players[1].isPlaying());
	}

	@Test
	public void levelPickerLocksUnplayedLevelsAndStartsAnOpenOne() {
		MainMenu menu = menu();
		// Opening the level picker is expected to show one AdBuddiz ad within three frames.
		int shown = AdBuddiz.getShownCount();
		tap(GameUtil.MM_START_TOUCH_AREA);
		assertEquals(Config.LEVEL_SETTING, menu.getCurrentSubState());
		frames(3);
		assertEquals(shown + 1, AdBuddiz.getShownCount());
		// (600, 80) is a locked level, so only a toast appears and the menu stays; (200, 80) later
		// picks the open first level.
		tap(600, 80);
		assertEquals("You can't choose this level:", ShadowToast.getTextOfLatestToast());
		assertSame(menu, current());
		back();
		assertEquals(0, menu.getCurrentSubState());
		tap(GameUtil.MM_START_TOUCH_AREA);
		frames(1);
		tap(200, 80);
		assertTrue(current() instanceof GamePlay);
		loaded();
		// The GamePlay started from the picker has its Game on level index 0.
		assertEquals(0, ((com.brarolio.aata.Game) get(current(), "game")).getCurrentLevel());
	}

	@Test
	public void settingsListShowsTwoEntriesAndScrolls() {
		MainMenu menu = menu();
		tap(GameUtil.SETTING_TOUCH_AREA);
		assertTrue(menu.isSelectSetting);
		frames(1);
		// About below Help; the down arrow shows, the up arrow not
		assertEquals(Config.ABOUT, GameUtil.SETTING_MENU_STATE[(int) get(menu, "setting_index")]);
		dragDown();
		// One drag scrolls the list to index 1 and the up arrow brings it back to 0.
		assertEquals(1, (int) get(menu, "setting_index"));
		tap(GameUtil.SETTING_MENU_UP_TOUCH_AREA);
		assertEquals(0, (int) get(menu, "setting_index"));
		// A second tap on the settings button closes the list, after which tapping the first
		// entry's area leaves the menu at sub-state 0.
		tap(GameUtil.SETTING_TOUCH_AREA);
		assertFalse(menu.isSelectSetting);
		tap(GameUtil.SETTING_MENU_TOUCH_AREA[0]);
		assertEquals(0, menu.getCurrentSubState());
	}

	@Test
	public void aboutScrollsTheCreditsUpAndExitReturns() {
		MainMenu menu = menu();
		tap(GameUtil.SETTING_TOUCH_AREA);
		tap(GameUtil.SETTING_MENU_TOUCH_AREA[0]);
		assertEquals(Config.ABOUT, menu.getCurrentSubState());
		frames(1);
		// The credits' move offset drops by 2 per frame: 10 frames take 20 off.
		int before = get(menu.strings, "move");
		frames(10);
		assertEquals(before - 20, (int) get(menu.strings, "move"));
		back();
		assertEquals(0, menu.getCurrentSubState());
	}

	@Test
	public void helpShowsItsPageAndTheCloseButtonReturns() {
		MainMenu menu = menu();
		tap(GameUtil.SETTING_TOUCH_AREA);
		tap(GameUtil.SETTING_MENU_TOUCH_AREA[1]);
		assertEquals(Config.HELP, menu.getCurrentSubState());
		frames(1);
		// one help page: no page arrows are drawn
		int[] right = GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA;
		// The same colour on both sides of the right button's left edge means no arrow is drawn
		// there.
		assertEquals(pixel(right[0] - 5, right[1] + 5), pixel(right[0] + 5, right[1] + 5));
		tap(GameUtil.HELP_EXIT_TOUCH_AREA[0] + 5, GameUtil.HELP_EXIT_TOUCH_AREA[1] + 5);
		assertEquals(0, menu.getCurrentSubState());
	}

	@Test
	public void soundToggleIsShownStoredAndKeptOnTheNextLaunch() {
		MainMenu menu = menu();
		assertTrue(Player.newInstance().getSoundEnable());
		tap(GameUtil.SETTING_TOUCH_AREA);
		// After one scroll, entry slot 1 holds the sound toggle; tapping it turns sound off and
		// returns to sub-state 0.
		dragDown();
		tap(GameUtil.SETTING_MENU_TOUCH_AREA[1]);
		frames(1);
		assertEquals(0, menu.getCurrentSubState());
		assertFalse(Player.newInstance().getSoundEnable());
		assertEquals(Color.rgb(90, 90, 90), pixel(GameUtil.SETTING_MENU_TOUCH_AREA[1][0] + 2,
				GameUtil.SETTING_MENU_TOUCH_AREA[1][1] + 2));
		// Dropping the Player singleton makes the next newInstance read the stored setting rather
		// than the one in memory.
		Player.player = null;
		launch();
		assertFalse(Player.newInstance().getSoundEnable());
	}

	@Test
	public void moreGamesPagesAndOpensTheStorePage() {
		MainMenu menu = menu();
		tap(GameUtil.MORE_BUTTON_TOUCH_AREA);
		assertEquals(Config.MORE, menu.getCurrentSubState());
		frames(1);
		// Draws until the more-games page has a nonzero width before touching it.
		while ((int) get(menu, "more_game_width") == 0) {
			frames(1);
		}
		// A press and release at the centre with no move opens the shown game's store page, and
		// only once.
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		Intent store = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("market://details?id=com.brarolio.beeblast", store.getDataString());
		assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
		// A 200-pixel swipe to the right moves to page 1; the left button moves back to 0.
		touch(MotionEvent.ACTION_DOWN, 300, 240);
		touch(MotionEvent.ACTION_MOVE, 400, 240);
		touch(MotionEvent.ACTION_UP, 500, 240);
		assertEquals(1, (int) get(menu, "moreIndex"));
		tap(GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA);
		assertEquals(0, (int) get(menu, "moreIndex"));
		back();
		assertEquals(0, menu.getCurrentSubState());
	}

	@Test
	public void exitAsksYesOrNoAndNoOrBackReturns() {
		MainMenu menu = menu();
		back();
		assertEquals(Config.MM_EXIT, menu.getCurrentSubState());
		frames(1);
		// (400, 140) is expected to be the grey of the exit dialog.
		assertEquals(Color.rgb(60, 60, 60), pixel(400, 240 - 100));
		// Back closes the dialog, the exit button reopens it, and No closes it again.
		back();
		assertEquals(0, menu.getCurrentSubState());
		tap(GameUtil.EXIT_BUTTON_TOUCH_AREA);
		assertEquals(Config.MM_EXIT, menu.getCurrentSubState());
		tap(GameUtil.EXIT_NO);
		assertEquals(0, menu.getCurrentSubState());
	}
}
