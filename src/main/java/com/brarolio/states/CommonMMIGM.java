/*
 * Provides the shared menu screens of a game state: a settings drop-up list on the main screen, a
 * carousel of other games, help pages, scrolling credits, a level-select grid and an in-app note
 * screen. load_medium_screen_data loads the sprite sheets and bitmaps, then writes every button
 * rectangle as {x, y, width, height} into static GameUtil arrays, which the touch handlers and the
 * draw pass read. It must run before any touch or draw, since both dereference button and the
 * rectangles it fills. onTouchEvent sets pressed flags on down and move, and touchUpAction acts on
 * them before resetting the touch and drag points to NEGATIVE. onDrawCommon turns those flags into
 * pressed or released art, and for level select it also computes which level the finger is on.
 */
package com.brarolio.states;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.brarolio.aata.AataString;
import com.brarolio.aata.Sprite;
import com.brarolio.adventurehorserun.AdventureHorseRun;
import com.brarolio.adventurehorserun.R;
import com.brarolio.data.item_medium;
import com.brarolio.data.nbutton_medium;
import com.brarolio.data.statements;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

/**
 * Subclasses supply the GameCanvas; currentSubState, touchX, touchY, dragX, dragY, isDrag and p
 * are inherited from GameLevel. onDrawCommon is protected and nothing in this class calls it, so
 * these screens are drawn only when a subclass invokes it.
 */
abstract class CommonMMIGM extends GameLevel {

	/** about */
	private String[] about_line = { statements.Line.PROGRAMER, statements.Line.PROGRAMER_NAME,
			statements.Line.ENTER_GAP, statements.Line.PRODUCER, statements.Line.PRODUCER_NAME,
			statements.Line.ENTER_GAP, statements.Line.GRAPHICS_DESIGNER, statements.Line.GDESIGNER_NAME,
			statements.Line.ENTER_GAP, statements.Line.SOUND_DESIGNER, statements.Line.SDESIGNER,
			statements.Line.ENTER_GAP, statements.Line.TESTERS, statements.Line.TESTERS_NAMES };

	/** level select line of mmi */
	private Bitmap[] level_line = { null, null, null };
	/**
	 * Page of the level grid. Each page holds up to four entries of level_line, so page n shows
	 * indexes 4n to 4n + 3.
	 */
	private int levelIndex;
	/**
	 * NEGATIVE means no level picked.
	 */
	private int level_select_index = Config.NEGATIVE;

	/** help line of mmi */
	private String[] help_line = { statements.Line.HORSE_JUMP };
	/**
	 * Index into help_line of the page shown. touchUpAction checks the bounds before each step, so
	 * it stays within 0 to help_line.length - 1, which is always 0 while there is one help line.
	 */
	private int helpIndex;

	/** more line of mmi */
	private int moreIndex;
	/**
	 * Static, so the decoded thumbnails are shared by every instance and replaced on each
	 * load_medium_screen_data call. Entry i pairs with more_package[i], which builds the store
	 * link.
	 */
	private static Bitmap[] more_line = { null, null, null };
	private String[] more_package = { "com.brarolio.beeblast",
			"com.brarolio.chess", "com.brarolio.keyhunter" };
	/**
	 * Size of the blinking MORE_GAME label as last returned by drawBlinkString. touchUpAction
	 * centres a tap rectangle of this size on the screen, so the rectangle has zero size until the
	 * more screen has been drawn once.
	 */
	private int more_game_width;
	private int more_game_height;


	/**
	 * Background drawn under the more, about, help and level screens.
	 */
	private Bitmap plainbg;
	protected Sprite button;
	private Sprite items;
	/**
	 * Set once the AdBuddiz interstitial has been shown from level select. Nothing here clears it,
	 * so the ad appears at most once per instance.
	 */
	private boolean isShowAdBuddiz;

	/**
	 * First settings entry visible in the menu. Visible row i maps to SETTING_MENU_STATE and
	 * SETTING_MENU_BUTTON at setting_index + i.
	 */
	private int setting_index;

	/**
	 * Total number of settings entries; it is not assigned in this class. The down arrow is drawn
	 * and works only while the visible row count plus setting_index is below it.
	 */
	protected int setting_menu_length;
	protected AataString strings;
	/**
	 * Only ever set to NEGATIVE here, and shown as plain text on the note screen.
	 */
	private int iap_index;

	/**
	 * Pressed-state flags. onTouchEvent sets them on down and move when the point lies on a
	 * button, touchUpAction acts on them and clears them, and onDrawCommon uses them to pick
	 * pressed or released art.
	 */
	protected boolean isAboutClick;
	protected boolean isAboutExit;
	protected boolean isHelpClick;
	protected boolean isHelpExit;
	protected boolean isHelpLeft;
	protected boolean isHelpRight;
	protected boolean isIapBuyClick;
	protected boolean isIapExit;
	protected boolean isLevelClick;
	protected boolean isLevelExit;
	protected boolean isLevelLeft;
	protected boolean isLevelRight;
	protected boolean isMoreClick;
	protected boolean isMoreExit;
	protected boolean isMoreLeft;
	protected boolean isMoreRight;
	protected boolean isSelectSetting;
	protected boolean isSettingClick;
	protected boolean isSettingMenuDown;
	protected boolean isSettingMenuUp;
	protected boolean isSoundClick;

	/**
	 * Only passes the canvas on; nothing is loaded until load_medium_screen_data runs.
	 */
	CommonMMIGM(GameCanvas gc) {
		super(gc);
	}

	/**
	 * Left empty, like the large and xlarge variants: only the medium layout writes the GameUtil
	 * rectangles, so on other sizes they keep whatever values they already hold.
	 */
	@Override
	public void load_small_screen_data() {
	}

	/**
	 * The null checks keep the first sprite, string and background objects across repeated calls.
	 * The more and level bitmaps are decoded again on every call.
	 */
	@Override
	public void load_medium_screen_data() {
		if (button == null) {
			button = new Sprite(R.raw.nbutton_medium, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH + GameUtil.MOVE_X, GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT);
		}

		if (strings == null) {
			strings = new AataString(R.raw.statements_medium,
					gameCanvas.getResources(), GameUtil.SCREEN_WIDTH + GameUtil.MOVE_X,
					GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT);
		}

		if (items == null) {
			items = new Sprite(R.raw.item_medium, gameCanvas.getResources(),
					GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT);
		}

		if (plainbg == null) {
			plainbg = BitmapFactory.decodeResource(gameCanvas.getResources(),
					R.drawable.background_medium);
		}

		// The settings button sits 20 px in from MOVE_X and 10 px above the bottom, sized by the
		// help-press frame. With SCREEN_HEIGHT 480 and a 60 px tall frame, y = 480 - 60 - 10 =
		// 410.
		Point p = button.getWidthHeight(nbutton_medium.Frame.FRAME_HELPPRESS);
		GameUtil.SETTING_TOUCH_AREA[0] = GameUtil.MOVE_X + 20;
		GameUtil.SETTING_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - p.y - 10;
		GameUtil.SETTING_TOUCH_AREA[2] = p.x;
		GameUtil.SETTING_TOUCH_AREA[3] = p.y;

		// temp is half the up-arrow width. The down arrow is first placed at the settings button's
		// x so the menu rows can copy it, and it is shifted right by temp only later.
		p = button.getWidthHeight(nbutton_medium.Art.ART_UPRELEASE);
		int temp = p.x / 2;
		GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[0] = GameUtil.SETTING_TOUCH_AREA[0];
		// The down arrow sits 10 px above the settings button.
		GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[1] = GameUtil.SETTING_TOUCH_AREA[1] - p.y - 10;
		GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[2] = p.x;
		GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[3] = p.y;

		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_ABOUTPRESS);
		// Rows stack upward. Row 0 sits 10 px above the down arrow and each later row p.y + 3 px
		// above the one before. With rows 50 px tall and the down arrow at y 300, rows land at
		// 240, 187 and 134.
		for (int index = 0; index < GameUtil.SETTING_MENU_TOUCH_AREA.length; index++) {
			if (index == 0) {
				GameUtil.SETTING_MENU_TOUCH_AREA[index][0] = GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[0];
				GameUtil.SETTING_MENU_TOUCH_AREA[index][1] = GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[1] - p.y
						- 10;
				GameUtil.SETTING_MENU_TOUCH_AREA[index][2] = p.x;
				GameUtil.SETTING_MENU_TOUCH_AREA[index][3] = p.y;
			} else {
				GameUtil.SETTING_MENU_TOUCH_AREA[index][0] = GameUtil.SETTING_MENU_TOUCH_AREA[index - 1][0];
				GameUtil.SETTING_MENU_TOUCH_AREA[index][1] = GameUtil.SETTING_MENU_TOUCH_AREA[index - 1][1] - p.y
						- 3;
				GameUtil.SETTING_MENU_TOUCH_AREA[index][2] = p.x;
				GameUtil.SETTING_MENU_TOUCH_AREA[index][3] = p.y;
			}
		}

		// The arrow is centred only after the loop because the rows copy its unshifted x. Moving
		// this line above the loop would shift every row by temp as well.
		GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[0] += temp;

		p = button.getWidthHeight(nbutton_medium.Art.ART_DOWNRELEASE);
		// The up arrow goes 10 px above the top row and is shifted right by the same temp.
		GameUtil.SETTING_MENU_UP_TOUCH_AREA[0] = GameUtil.SETTING_MENU_TOUCH_AREA[GameUtil.SETTING_MENU_TOUCH_AREA.length - 1][0]
				+ temp;
		GameUtil.SETTING_MENU_UP_TOUCH_AREA[1] = GameUtil.SETTING_MENU_TOUCH_AREA[GameUtil.SETTING_MENU_TOUCH_AREA.length - 1][1]
				- p.y - 10;
		GameUtil.SETTING_MENU_UP_TOUCH_AREA[2] = p.x;
		GameUtil.SETTING_MENU_UP_TOUCH_AREA[3] = p.y;

		// Column 0 of each row is the pressed frame and column 1 the released frame; onDrawCommon
		// chooses between them using SELECT_SETTING_MENU.
		GameUtil.SETTING_MENU_BUTTON[0][0] = nbutton_medium.Frame.FRAME_ABOUTPRESS;
		GameUtil.SETTING_MENU_BUTTON[0][1] = nbutton_medium.Frame.FRAME_ABOUTRELEASE;
		GameUtil.SETTING_MENU_BUTTON[1][0] = nbutton_medium.Frame.FRAME_HELPPRESS;
		GameUtil.SETTING_MENU_BUTTON[1][1] = nbutton_medium.Frame.FRAME_HELPRELEASE;
		GameUtil.SETTING_MENU_BUTTON[2][0] = nbutton_medium.Frame.FRAME_SOUNDPRESS;
		GameUtil.SETTING_MENU_BUTTON[2][1] = nbutton_medium.Frame.FRAME_SOUNDRELEASE;
		GameUtil.SETTING_MENU_BUTTON[3][0] = nbutton_medium.Frame.FRAME_LEVELPRESS;
		GameUtil.SETTING_MENU_BUTTON[3][1] = nbutton_medium.Frame.FRAME_LEVELRELEASE;

		// sub states opened by the setting menu entries: about, help, sound toggle
		GameUtil.SETTING_MENU_STATE[0] = Config.ABOUT;
		GameUtil.SETTING_MENU_STATE[1] = Config.HELP;
		GameUtil.SETTING_MENU_STATE[2] = Config.SOUND_SETTING;

		/** More Game */
		p = button.getWidthHeight(nbutton_medium.Art.ART_NEWRELEASE);
		// Centred horizontally within MOVE_X + SCREEN_WIDTH and placed 15 px above the bottom.
		// With MOVE_X 0, width 800 and 100 px art, x = 400 - 50 = 350.
		GameUtil.MORE_BUTTON_TOUCH_AREA[0] = (GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH) / 2 - p.x / 2;
		GameUtil.MORE_BUTTON_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - p.y - 15;
		GameUtil.MORE_BUTTON_TOUCH_AREA[2] = p.x;
		GameUtil.MORE_BUTTON_TOUCH_AREA[3] = p.y;

		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_NOPRESS);
		// Every exit button takes the no-frame size and the same bottom-left spot, 10 px from
		// MOVE_X and 10 px above the bottom.
		GameUtil.ABOUT_EXIT_TOUCH_AREA[2] = p.x;
		GameUtil.ABOUT_EXIT_TOUCH_AREA[3] = p.y;
		GameUtil.ABOUT_EXIT_TOUCH_AREA[0] = GameUtil.MOVE_X + 10;
		GameUtil.ABOUT_EXIT_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - GameUtil.ABOUT_EXIT_TOUCH_AREA[3] - 10;

		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_NOPRESS);
		GameUtil.HELP_EXIT_TOUCH_AREA[2] = p.x;
		GameUtil.HELP_EXIT_TOUCH_AREA[3] = p.y;
		GameUtil.HELP_EXIT_TOUCH_AREA[0] = GameUtil.MOVE_X + 10;
		GameUtil.HELP_EXIT_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - GameUtil.HELP_EXIT_TOUCH_AREA[3] - 10;
		/** More game */
		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_NOPRESS);
		GameUtil.MORE_EXIT_TOUCH_AREA[2] = p.x;
		GameUtil.MORE_EXIT_TOUCH_AREA[3] = p.y;
		GameUtil.MORE_EXIT_TOUCH_AREA[0] = GameUtil.MOVE_X + 10;
		GameUtil.MORE_EXIT_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - GameUtil.MORE_EXIT_TOUCH_AREA[3] - 10;

		/** level setting exit button touch */
		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_NOPRESS);
		GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[2] = p.x;
		GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[3] = p.y;
		GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[0] = GameUtil.MOVE_X + 10;
		GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[3] - 10;

		/** iap note exit button touch */
		p = button.getWidthHeight(nbutton_medium.Frame.FRAME_NOPRESS);
		GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[2] = p.x;
		GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[3] = p.y;
		GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[0] = GameUtil.MOVE_X + 10;
		GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[1] = GameUtil.SCREEN_HEIGHT - GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[3] - 10;

		/** level setting move right button touch */
		p = button.getWidthHeight(nbutton_medium.Art.ART_RIGHTPRESS);
		// Right arrows sit 5 px from the right edge and are centred vertically. With MOVE_Y 0,
		// height 480 and a 64 px arrow, y = 240 - 32 = 208.
		GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[2] = p.x;
		GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[3] = p.y;
		GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[0] = GameUtil.SCREEN_WIDTH - GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[2] - 5;
		GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[1] = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2 - GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[3] / 2;

		/* level setting move left button touch */
		p = button.getWidthHeight(nbutton_medium.Art.ART_RIGHTPRESS);
		// Left arrows take the right-arrow art size and sit 5 px in from MOVE_X.
		GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[2] = p.x;
		GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[3] = p.y;
		GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[0] = GameUtil.MOVE_X + 5;
		GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[1] = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2 - GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[3] / 2;

		/* MMI Game help button right touch */
		p = button.getWidthHeight(nbutton_medium.Art.ART_RIGHTPRESS);
		GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[2] = p.x;
		GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[3] = p.y;
		GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[0] = GameUtil.SCREEN_WIDTH - GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[2] - 5;
		GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[1] = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2 - GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[3] / 2;

		/* MMI Game help button left touch */
		p = button.getWidthHeight(nbutton_medium.Art.ART_RIGHTPRESS);
		GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[2] = p.x;
		GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[3] = p.y;
		GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[0] = GameUtil.MOVE_X + 5;
		GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[1] = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2 - GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[3] / 2;

		/* More Game right button touch */
		p = button.getWidthHeight(nbutton_medium.Art.ART_RIGHTPRESS);
		GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[2] = p.x;
		GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[3] = p.y;
		GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[0] = GameUtil.SCREEN_WIDTH - GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[2] - 5;
		GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[1] = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2 - GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[3] / 2;

		/* More Game left button touch */
		p = button.getWidthHeight(nbutton_medium.Art.ART_RIGHTPRESS);
		GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[2] = p.x;
		GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[3] = p.y;
		GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[0] = GameUtil.MOVE_X + 5;
		GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[1] = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2 - GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[3] / 2;

		p = button.getWidthHeight(nbutton_medium.Art.ART_STARTPRESS);
		// The buy button is centred on the screen in both directions.
		GameUtil.IAP_BUY_TOUCH_AREA[2] = p.x;
		GameUtil.IAP_BUY_TOUCH_AREA[3] = p.y;
		GameUtil.IAP_BUY_TOUCH_AREA[0] = (GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH) / 2 - p.x / 2;
		GameUtil.IAP_BUY_TOUCH_AREA[1] = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2 - p.y / 2;

		// The order here must match more_package, since both arrays are read with the same
		// moreIndex.
		more_line[0] = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.ninjawaterballoon);
		more_line[1] = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.chess);
		more_line[2] = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.keyhunter);

		// With three levels, the four-cell grid in onDrawCommon fits them all on page 0.
		level_line[0] = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.level1);
		level_line[1] = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.level2);
		level_line[2] = BitmapFactory.decodeResource(gameCanvas.getResources(), R.drawable.level3);
	}

	@Override
	public void load_large_screen_data() {
	}

	@Override
	public void load_xlarge_screen_data() {
	}

	/**
	 * Back is turned into a synthetic release 5 px inside the current screen's exit button, so it
	 * leaves each sub screen exactly as a tap there would. Other keys, and sub state 0, are
	 * ignored.
	 */
	@Override
	public void onKeyRelease(int key, KeyEvent keyEvent) {
		switch (key) {
		case KeyEvent.KEYCODE_BACK:
			switch (currentSubState) {
			case Config.ABOUT:
				touchUpAction(GameUtil.ABOUT_EXIT_TOUCH_AREA[0] + 5,
						GameUtil.ABOUT_EXIT_TOUCH_AREA[1] + 5);
				break;

			case Config.HELP:
				touchUpAction(GameUtil.HELP_EXIT_TOUCH_AREA[0] + 5,
						GameUtil.HELP_EXIT_TOUCH_AREA[1] + 5);
				break;

			case Config.MORE:
				touchUpAction(GameUtil.MORE_EXIT_TOUCH_AREA[0] + 5,
						GameUtil.MORE_EXIT_TOUCH_AREA[1] + 5);
				break;

			case Config.LEVEL_SETTING:
				// The level exit branch in touchUpAction also requires isLevelExit, which normally
				// comes from a touch on the button, so it is forced true first.
				isLevelExit = true;
				touchUpAction(GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[0] + 5,
						GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[1] + 5);
				break;

			case Config.IAP_NOTE:
				touchUpAction(GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[0] + 5,
						GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[1] + 5);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Acts on a release at (x, y) for the current sub state and compares it with the down point
	 * touchX, touchY to detect drags, then clears both points. onTouchEvent calls it before
	 * setting isDrag to false, so isDrag still tells whether this gesture moved.
	 */
	@Override
	public void touchUpAction(int x, int y) {

		switch (currentSubState) {
		case Config.IAP_NOTE:
			if (isClickOnRect(x, y, GameUtil.IAP_NOTE_EXIT_TOUCH_AREA)) {
				isIapExit = false;
				iap_index = Config.NEGATIVE;
				// Leaving the iap note returns to level select, not to the menu.
				changeSubState(Config.LEVEL_SETTING);
			} else if(isClickOnRect(x, y, GameUtil.IAP_BUY_TOUCH_AREA)) {
				isIapBuyClick = false;
			}
			break;

		case Config.MORE:
			if (isClickOnRect(x, y, GameUtil.MORE_EXIT_TOUCH_AREA)) {
				isMoreExit = false;
				// Sub state 0 is the main screen holding the settings and more buttons.
				changeSubState(0);
			} else if (isClickOnRect(x, y, GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA)
					|| dragDirection(x, y, touchX, touchY) == Config.DRAG_RIGHT) {
				// A button release needs the matching down flag, while a drag needs the release to
				// land right of the down point. Either way moreIndex stays within 0 to
				// more_line.length - 1.
				if (moreIndex < more_line.length - 1) {
					if (isMoreRight || x > touchX) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						moreIndex++;
					}
				}
				isMoreRight = false;
			} else if (isClickOnRect(x, y, GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA)
					|| dragDirection(x, y, touchX, touchY) == Config.DRAG_LEFT) {
				if (moreIndex > 0) {
					if (isMoreLeft || x < touchX) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						moreIndex--;
					}
				}
				isMoreLeft = false;
			} else if (isClickOnRect(
					x,
					y,
					(GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH) / 2 - more_game_width
							/ 2,
					(GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2
							- more_game_height / 2, more_game_width,
					more_game_height)) {
				// A tap on the label area opens the store page for more_package[moreIndex] through
				// an ACTION_VIEW intent on a market URI. Android throws ActivityNotFoundException
				// when no installed app handles that URI.
				Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
				gameCanvas
						.getGameContext()
						.startActivity(
								new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ more_package[moreIndex])));
			}
			break;

		case Config.LEVEL_SETTING:
			if (isLevelExit && isClickOnRect(x, y, GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA)) {
				isLevelExit = false;
				// Clears the pending pick so returning to level select starts with no level
				// chosen.
				level_select_index = Config.NEGATIVE;
				changeSubState(0);
			} else if(isClickOnRect(x, y, GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA)
					|| dragDirection(x, y, touchX, touchY) == Config.DRAG_RIGHT) {
				// (length - 1) / 4 is the last page index. With three levels it is (3 - 1) / 4 =
				// 0, so levelIndex stays on page 0 and no right step happens.
				if (level_line.length > 1 && levelIndex < (level_line.length - 1) / 4) {
					if (isLevelRight || dragDirection(x, y, touchX, touchY) == Config.DRAG_RIGHT) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						levelIndex++;
					}
				}
				isLevelRight = false;
			} else if(isClickOnRect(x, y, GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA)
					|| dragDirection(x, y, touchX, touchY) == Config.DRAG_LEFT){
				if (levelIndex > 0) {
					if (isLevelLeft || dragDirection(x, y, touchX, touchY) == Config.DRAG_LEFT) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						levelIndex--;
					}
				}
				isLevelLeft = false;
			} else {
				// level_select_index is filled by the draw pass from the last touch point, with
				// NEGATIVE meaning none. The isDrag test still sees a drag here because onTouchEvent
				// clears isDrag only after this call, so releasing a drag never picks a level.
				if (level_select_index != Config.NEGATIVE && !isDrag) {
					// DataStore holds each available level's index as a string. The same test
					// draws the lock icon in onDrawCommon, so a locked cell shows a toast instead
					// of starting.
					if(!DataStore.newInstance().isValueContain(level_select_index + "")){
						Toast.makeText(gameCanvas.getGameContext(), "You can't choose this level:", Toast.LENGTH_SHORT).show();
					} else {
						// The chosen level is stored under SELECTED_LEVEL in GameUtil.resource
						// before goNextLevel runs.
						GameUtil.resource.put(Config.SELECTED_LEVEL, level_select_index);
						level_select_index = Config.NEGATIVE;
						// Stops the title music before goNextLevel leaves this state.
						Player.newInstance().stopSound(SoundConfig.MARIO_TITLE);
						goNextLevel();
					}
					// Cleared on both paths, so one pick cannot start a level twice or repeat the
					// toast.
					level_select_index = Config.NEGATIVE;
				}
			}
			break;

		case Config.HELP:

			if (isClickOnRect(x, y, GameUtil.HELP_EXIT_TOUCH_AREA)) {
				isHelpExit = false;
				changeSubState(0);
			} else if (isClickOnRect(x, y, GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA)
					|| dragDirection(x, y, touchX, touchY) == Config.DRAG_RIGHT) {
				// Same bound scheme as the more carousel: stepping needs either the pressed arrow
				// or a drag in that direction.
				if (helpIndex < help_line.length - 1) {
					if (isHelpRight || dragDirection(x, y, touchX, touchY) == Config.DRAG_RIGHT) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						helpIndex++;
					}
				}
				isHelpRight = false;
			} else if (isClickOnRect(x, y, GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA)
					|| dragDirection(x, y, touchX, touchY) == Config.DRAG_LEFT) {
				if (helpIndex > 0) {
					if (isHelpLeft || dragDirection(x, y, touchX, touchY) == Config.DRAG_LEFT) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						helpIndex--;
					}
				}
				isHelpLeft = false;
			}
			break;

		case Config.ABOUT:

			if (isClickOnRect(x, y, GameUtil.ABOUT_EXIT_TOUCH_AREA)) {
				isAboutExit = false;
				changeSubState(0);
			}
			break;

		case 0:
			if (isSelectSetting) {
				for (int i = 0; i < GameUtil.SETTING_MENU_TOUCH_AREA.length; i++) {
					if (isClickOnRect(x, y, GameUtil.SETTING_MENU_TOUCH_AREA[i])) {
						// Opens the state at setting_index + i, so scrolling the list changes
						// which entry a given row launches. The row's highlight is cleared as
						// well.
						changeSubState(GameUtil.SETTING_MENU_STATE[setting_index + i]);
						GameUtil.SELECT_SETTING_MENU[i] = false;
					}
				}

				// && binds tighter than ||, so an upward drag scrolls up even when the touch never
				// pressed the arrow. The same applies to a downward drag below.
				if (isSettingMenuUp
						&& isClickOnRect(x, y, GameUtil.SETTING_MENU_UP_TOUCH_AREA)
						|| dragDirection(x, y, touchX, touchY) == Config.DRAG_UP) {
					// Scrolling up stops at the first entry.
					if (setting_index > 0) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						setting_index--;
					}
					isSettingMenuUp = false;
				} else if (isSettingMenuDown
						&& isClickOnRect(x, y,
								GameUtil.SETTING_MENU_DOWN_TOUCH_AREA)
						|| dragDirection(x, y, touchX, touchY) == Config.DRAG_DOWN) {
					// Scrolling down stops when the last visible row reaches the final entry. With
					// four visible rows and setting_menu_length 5, setting_index goes from 0 to 1,
					// and then 4 + 1 < 5 fails.
					if (GameUtil.SETTING_MENU_TOUCH_AREA.length + setting_index < setting_menu_length) {
						Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
						setting_index++;
					}
					isSettingMenuDown = false;
				}

			}

			// Toggling the menu breaks out of the switch so the same release is not also tested
			// against the more button; the point reset after the switch still runs.
			if (isSettingClick && isClickOnRect(x, y, GameUtil.SETTING_TOUCH_AREA)) {
				Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
				isAboutClick = false;
				isHelpClick = false;
				isMoreClick = false;
				isSettingClick = false;
				isSelectSetting = !isSelectSetting;
				break;
			}

			// Unlike the settings toggle, this needs no pressed flag, so any release on the more
			// button opens the more screen.
			if (isClickOnRect(x, y, GameUtil.MORE_BUTTON_TOUCH_AREA)) {
				isAboutClick = false;
				isHelpClick = false;
				isMoreClick = false;
				isSettingClick = false;
				changeSubState(Config.MORE);
			}

			break;
		default:
			break;
		}

		// NEGATIVE is the "no touch" marker. The level pick in the draw pass checks dragX against it.
		touchY = Config.NEGATIVE;
		touchX = Config.NEGATIVE;

		dragY = Config.NEGATIVE;
		dragX = Config.NEGATIVE;
	}

	/**
	 * Uses raw screen coordinates, so every rectangle is in screen space. Down stores the start
	 * point in both the touch and drag fields, move updates only the drag fields and sets isDrag,
	 * and up hands off to touchUpAction.
	 */
	@Override
	public void onTouchEvent(MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		int x = (int) motionEvent.getRawX();
		int y = (int) motionEvent.getRawY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchX = x;
			dragX = x;
			touchY = y;
			dragY = y;
			switch (currentSubState) {
			case Config.IAP_NOTE:
				// Each flag is true only while the point lies on its button, so the draw pass
				// shows exactly the button under the finger.
				isIapExit = isClickOnRect(x, y, GameUtil.IAP_NOTE_EXIT_TOUCH_AREA);
				isIapBuyClick = isClickOnRect(x, y, GameUtil.IAP_BUY_TOUCH_AREA);
				break;

			case Config.MORE:
				isMoreExit = isClickOnRect(x, y, GameUtil.MORE_EXIT_TOUCH_AREA);
				isMoreRight = isClickOnRect(x, y, GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA);
				isMoreLeft = isClickOnRect(x, y, GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA);
				break;

			case Config.LEVEL_SETTING:
				isLevelExit = isClickOnRect(x, y, GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA);
				isLevelRight = isClickOnRect(x, y, GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA);
				isLevelLeft = isClickOnRect(x, y, GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA);
				break;

			case Config.HELP:
				isHelpExit = isClickOnRect(x, y, GameUtil.HELP_EXIT_TOUCH_AREA);
				isHelpRight = isClickOnRect(x, y, GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA);
				isHelpLeft = isClickOnRect(x, y, GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA);
				isMoreExit = isClickOnRect(x, y, GameUtil.MORE_EXIT_TOUCH_AREA);
				isMoreRight = isClickOnRect(x, y, GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA);
				isMoreLeft = isClickOnRect(x, y, GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA);
				break;

			case Config.ABOUT:
				isAboutExit = isClickOnRect(x, y, GameUtil.ABOUT_EXIT_TOUCH_AREA);
				break;

			case 0:
				if (isSelectSetting) {
					for (int i = 0; i < GameUtil.SETTING_MENU_TOUCH_AREA.length; i++) {
						GameUtil.SELECT_SETTING_MENU[i] = isClickOnRect(x, y,
								GameUtil.SETTING_MENU_TOUCH_AREA[i]);
					}

					isSettingMenuDown = isClickOnRect(x, y,
							GameUtil.SETTING_MENU_DOWN_TOUCH_AREA);
					isSettingMenuUp = isClickOnRect(x, y,
							GameUtil.SETTING_MENU_UP_TOUCH_AREA);

				}

				// The assignment inside the condition stores the hit test's result. A hit clears
				// the other main-screen flags and skips the settings test.
				if ( isMoreClick = isClickOnRect(x, y, GameUtil.MORE_BUTTON_TOUCH_AREA)) {
					isAboutClick = false;
					isHelpClick = false;
					isSettingClick = false;
					break;
				}

				if(isSettingClick = isClickOnRect(x, y, GameUtil.SETTING_TOUCH_AREA)) {
					isHelpClick = false;
					isAboutClick = false;
					isMoreClick = false;
				}
				break;

			default:
				break;
			}
			break;

		case MotionEvent.ACTION_UP:
			touchUpAction(x, y);
			// Cleared only after touchUpAction, which relies on the flag still describing this
			// gesture.
			isDrag = false;
			break;

		case MotionEvent.ACTION_MOVE:
			// Any move, however small, counts as a drag. That blocks picking a level both in the
			// draw pass and in touchUpAction.
			isDrag = true;
			dragX = x;
			dragY = y;
			switch (currentSubState) {
			case Config.IAP_NOTE:
				// The flags follow the finger, so sliding off a button shows it released and its
				// release action no longer fires.
				isIapExit = isClickOnRect(x, y, GameUtil.IAP_NOTE_EXIT_TOUCH_AREA);
				isIapBuyClick = isClickOnRect(x, y, GameUtil.IAP_BUY_TOUCH_AREA);
				break;
			case Config.MORE:
				isMoreExit = isClickOnRect(x, y, GameUtil.MORE_EXIT_TOUCH_AREA);
				isMoreRight = isClickOnRect(x, y, GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA);
				isMoreLeft = isClickOnRect(x, y, GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA);
				break;

			case Config.LEVEL_SETTING:
				isLevelExit = isClickOnRect(x, y, GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA);
				isLevelRight = isClickOnRect(x, y, GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA);
				isLevelLeft = isClickOnRect(x, y, GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA);
				break;

			case Config.HELP:
				isHelpExit = isClickOnRect(x, y, GameUtil.HELP_EXIT_TOUCH_AREA);
				isHelpRight = isClickOnRect(x, y, GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA);
				isHelpLeft = isClickOnRect(x, y, GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA);
				break;

			case Config.ABOUT:
				isAboutExit = isClickOnRect(x, y, GameUtil.ABOUT_EXIT_TOUCH_AREA);
				break;

			case 0:
				if (isSelectSetting) {
					for (int i = 0; i < GameUtil.SETTING_MENU_TOUCH_AREA.length; i++) {
						GameUtil.SELECT_SETTING_MENU[i] = isClickOnRect(x, y,
								GameUtil.SETTING_MENU_TOUCH_AREA[i]);
					}

					isSettingMenuDown = isClickOnRect(x, y,
							GameUtil.SETTING_MENU_DOWN_TOUCH_AREA);
					isSettingMenuUp = isClickOnRect(x, y,
							GameUtil.SETTING_MENU_UP_TOUCH_AREA);
				}

				if (isMoreClick = isClickOnRect(x, y, GameUtil.MORE_BUTTON_TOUCH_AREA)) {
					isAboutClick = false;
					isHelpClick = false;
					isSettingClick = false;
					break;
				}

				if (isSettingClick = isClickOnRect(x, y, GameUtil.SETTING_TOUCH_AREA)) {
					isHelpClick = false;
					isAboutClick = false;
					isMoreClick = false;
				}
				break;

			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Draws the settings and more buttons over every sub state, then the current sub screen;
	 * gameTime and speed are not read. The level screen writes level_select_index and
	 * SOUND_SETTING flips the sound, so drawing has effects that touch handling depends on.
	 */
	protected void onDrawCommon(Canvas canvas, int gameTime, int speed) {
		Point p0;

		p.setColor(Color.RED);
		p.setTextSize(20);
		if (isSettingClick) {
			button.drawArt(canvas, GameUtil.SETTING_TOUCH_AREA[0], GameUtil.SETTING_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_SETTINGPRESS);
		} else {
			button.drawArt(canvas, GameUtil.SETTING_TOUCH_AREA[0], GameUtil.SETTING_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_SETTINGRELEASE);
		}
		// Dark rounded panel behind the rows, running from the up arrow's top to the middle of the
		// settings button.
		if (isSelectSetting) {
			p.setColor(gameCanvas.getResources().getColor(R.color.darkgray));
			canvas.drawRoundRect(new RectF(GameUtil.SETTING_TOUCH_AREA[0] - 2,
					GameUtil.SETTING_MENU_UP_TOUCH_AREA[1],
					GameUtil.SETTING_TOUCH_AREA[0] + GameUtil.SETTING_TOUCH_AREA[2] + 4,
					GameUtil.SETTING_TOUCH_AREA[1] + GameUtil.SETTING_TOUCH_AREA[3] / 2), 20,
					20, p);
			button.drawArt(canvas, GameUtil.SETTING_TOUCH_AREA[0],
					GameUtil.SETTING_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_SETTINGPRESS);

			for (int index = 0; index < GameUtil.SETTING_MENU_TOUCH_AREA.length; index++) {
				// the sound entry shows its muted art while sound is off
				if (GameUtil.SETTING_MENU_STATE[setting_index + index] == Config.SOUND_SETTING && !Player.newInstance().getSoundEnable()) {
					button.drawArt(canvas,
							GameUtil.SETTING_MENU_TOUCH_AREA[index][0],
							GameUtil.SETTING_MENU_TOUCH_AREA[index][1],
							nbutton_medium.Frame.FRAME_SOUNDDISABLE);
				} else if (GameUtil.SELECT_SETTING_MENU[index]) {
					button.drawArt(canvas,
							GameUtil.SETTING_MENU_TOUCH_AREA[index][0],
							GameUtil.SETTING_MENU_TOUCH_AREA[index][1],
							GameUtil.SETTING_MENU_BUTTON[setting_index + index][0]);
				} else {
					button.drawArt(canvas,
							GameUtil.SETTING_MENU_TOUCH_AREA[index][0],
							GameUtil.SETTING_MENU_TOUCH_AREA[index][1],
							GameUtil.SETTING_MENU_BUTTON[setting_index + index][1]);
				}
			}

			// The arrows appear under the same bounds that touchUpAction uses for scrolling, so an
			// arrow is drawn only when pressing it would move the list.
			if (GameUtil.SETTING_MENU_TOUCH_AREA.length + setting_index < setting_menu_length) {
				if (isSettingMenuDown) {
					button.drawArt(canvas,
							GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[0],
							GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[1],
							nbutton_medium.Art.ART_DOWNPRESS);
				} else {
					button.drawArt(canvas,
							GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[0],
							GameUtil.SETTING_MENU_DOWN_TOUCH_AREA[1],
							nbutton_medium.Art.ART_DOWNRELEASE);
				}
			}

			if (setting_index > 0) {
				if (isSettingMenuUp) {
					button.drawArt(canvas,
							GameUtil.SETTING_MENU_UP_TOUCH_AREA[0],
							GameUtil.SETTING_MENU_UP_TOUCH_AREA[1], nbutton_medium.Art.ART_UPPRESS);
				} else {
					button.drawArt(canvas,
							GameUtil.SETTING_MENU_UP_TOUCH_AREA[0],
							GameUtil.SETTING_MENU_UP_TOUCH_AREA[1], nbutton_medium.Art.ART_UPRELEASE);
				}
			}

		}

		// The more button is drawn on every sub state, including over the full-screen ones.
		if (isMoreClick) {
			button.drawArt(canvas, GameUtil.MORE_BUTTON_TOUCH_AREA[0],
					GameUtil.MORE_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_NEWPRESS);
		} else {
			button.drawArt(canvas, GameUtil.MORE_BUTTON_TOUCH_AREA[0],
					GameUtil.MORE_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_NEWRELEASE);
		}

		switch (currentSubState) {
		case Config.IAP_NOTE:
			p.setColor(gameCanvas.getResources().getColor(R.color.darkgray));
			// Dark overlay over the whole play area; the note shows only the iap_index value.
			canvas.drawRect(GameUtil.MOVE_X, GameUtil.MOVE_Y, GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH, GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT, p);
			p.setColor(Color.RED);
			canvas.drawText("iap:" + iap_index, 100, 100, p);

			if (isIapExit) {
				button.drawArt(canvas, GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[0], GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NOPRESS);
			} else {
				button.drawArt(canvas, GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[0], GameUtil.IAP_NOTE_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NORELEASE);
			}

			if (isIapBuyClick) {
				button.drawArt(canvas, GameUtil.IAP_BUY_TOUCH_AREA[0], GameUtil.IAP_BUY_TOUCH_AREA[1], nbutton_medium.Art.ART_STARTPRESS);
			} else {
				button.drawArt(canvas, GameUtil.IAP_BUY_TOUCH_AREA[0], GameUtil.IAP_BUY_TOUCH_AREA[1], nbutton_medium.Art.ART_STARTRELEASE);
			}
			break;

		case Config.LEVEL_SETTING:
			// Calls removeAdmob on the hosting activity on every frame of level select. The cast
			// throws ClassCastException if the context is not an AdventureHorseRun.
			drawImageInCenter(canvas, this.plainbg);
			((AdventureHorseRun)gameCanvas.getContext()).removeAdmob();
			if(!isShowAdBuddiz && AdBuddiz.isReadyToShowAd((Activity)gameCanvas.getContext())) {
				AdBuddiz.showAd((Activity)gameCanvas.getContext());
				isShowAdBuddiz = true;
			}
			int temp_level_x = 0;
			int temp_level_y = 0;
			// Each cell is half of MOVE_X + SCREEN_WIDTH wide and half of MOVE_Y + SCREEN_HEIGHT
			// tall, giving a 2x2 grid per page.
			int temp_level_width = (GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH) / 2;
			int temp_level_height = (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT) / 2;

			int touched_level = Config.NEGATIVE;

			// four levels per page, laid out two per row
			for (int i = 0; i < 4; i++) {
				// Each pass draws a pair of cells, and the i++ at the end skips to the next pair,
				// so the body runs for i = 0 and i = 2. On page 0 the first row shows levels 0 and
				// 1 and the second row shows level 2, plus level 3 when it exists.
				int j = i + levelIndex * 4;
				if(j < level_line.length) {
					Point temp_p = drawImageInCenter(canvas, level_line[j], temp_level_x, temp_level_y, temp_level_width, temp_level_height);
					p.setColor(Color.RED);
					// The hit test uses the latest drag point and applies only while not dragging.
					// touched_level ends as the last cell containing that point, or NEGATIVE.
					if (dragX > temp_p.x
							&& dragX < temp_p.x + level_line[j].getWidth()
							&& dragY > temp_p.y
							&& dragY < temp_p.y + level_line[j].getHeight() && !isDrag) {
						touched_level = j;
					}
					if(!DataStore.newInstance().isValueContain("" + j)) {
						// The lock icon sits 10 px up and left of the thumbnail's corner.
						items.drawArt(canvas, temp_p.x - 10, temp_p.y - 10, item_medium.Art.ART_LOCK);
					}
				}

				j = i + 1 + levelIndex * 4;
				if(j < level_line.length) {
					Point temp_p = drawImageInCenter(canvas, level_line[j], temp_level_width + temp_level_x, temp_level_y, temp_level_width, temp_level_height);
					p.setColor(Color.RED);
					if (dragX > temp_p.x
							&& dragX < temp_p.x + level_line[j].getWidth()
							&& dragY > temp_p.y
							&& dragY < temp_p.y + level_line[j].getHeight() && !isDrag) {
						touched_level = j;
					}
					if(!DataStore.newInstance().isValueContain("" + j)) {
						items.drawArt(canvas, temp_p.x -10, temp_p.y - 10, item_medium.Art.ART_LOCK);
					}
					// The grid moves down a row only after a right cell is drawn. With three
					// levels, level 2 starts the second row and nothing follows it.
					temp_level_y += temp_level_height;
				}
				i++;

			}

			// The pick is only updated while a touch is live. touchUpAction resets dragX to
			// NEGATIVE, so the choice made during the touch survives until the release handler
			// reads it.
			if(dragX != Config.NEGATIVE) {
				level_select_index = touched_level;
			}

			if(isLevelExit) {
				button.drawArt(canvas, GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[0], GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NOPRESS);
			} else {
				button.drawArt(canvas, GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[0], GameUtil.LEVEL_SETTING_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NORELEASE);
			}

			// Mirrors the paging bound in touchUpAction, so the right arrow is hidden whenever no
			// further page exists.
			if(level_line.length > 1 && levelIndex < (level_line.length - 1) / 4) {
				if(isLevelRight) {
					button.drawArt(canvas, GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[0], GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[1], nbutton_medium.Art.ART_RIGHTPRESS);
				} else {
					button.drawArt(canvas, GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[0], GameUtil.LEVEL_SETTING_RIGHT_TOUCH_AREA[1], nbutton_medium.Art.ART_RIGHTRELEASE);
				}
			}

			if(levelIndex > 0) {
				if(isLevelLeft) {
					button.drawArt(canvas, GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[0], GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[1], nbutton_medium.Art.ART_LEFTPRESS);
				} else {
					button.drawArt(canvas, GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[0], GameUtil.LEVEL_SETTING_LEFT_TOUCH_AREA[1], nbutton_medium.Art.ART_LEFTRELEASE);
				}
			}

			break;

		case Config.SOUND_SETTING:
			// Drawing this state flips the sound, saves the new value under SOUND_ENABLE and
			// returns to sub state 0 in the same frame. The sound entry therefore works as a
			// toggle with no screen of its own.
			Player.newInstance().setSoundEnable(
					!Player.newInstance().getSoundEnable());
			DataStore.newInstance().save(DataStoreConfig.SOUND_ENABLE,
					Player.newInstance().getSoundEnable());
			changeSubState(0);

			break;

		case Config.MORE:
			drawImageInCenter(canvas, this.plainbg);
			drawImageInCenter(canvas, more_line[moreIndex]);
			// The label size returned here becomes the tap rectangle that touchUpAction checks
			// before opening the store page.
			p0 = strings.drawBlinkString(200L, canvas, 0, 0, statements.Line.MORE_GAME, true);
			more_game_width = p0.x;
			more_game_height = p0.y;
			if (isMoreExit) {
				button.drawArt(canvas, GameUtil.MORE_EXIT_TOUCH_AREA[0],
						GameUtil.MORE_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NOPRESS);
			} else {
				button.drawArt(canvas, GameUtil.MORE_EXIT_TOUCH_AREA[0],
						GameUtil.MORE_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NORELEASE);
			}
			// Arrows are drawn only where touchUpAction would allow a step.
			if (moreIndex < more_line.length - 1) {
				if (isMoreRight) {
					button.drawArt(canvas,
							GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[0],
							GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_RIGHTPRESS);
				} else {
					button.drawArt(canvas,
							GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[0],
							GameUtil.MORE_RIGHT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_RIGHTRELEASE);
				}
			}
			if (moreIndex > 0) {
				if (isMoreLeft) {
					button.drawArt(canvas,
							GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[0],
							GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_LEFTPRESS);
				} else {
					button.drawArt(canvas,
							GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[0],
							GameUtil.MORE_LEFT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_LEFTRELEASE);
				}
			}

			break;

		case Config.ABOUT:
			drawImageInCenter(canvas, this.plainbg);
			// p0 limits the credits scroll to the screen width and the height less 100 px; the
			// ABOUT title sits 140 px above the strings' reference point.
			p0 = new Point(GameUtil.SCREEN_WIDTH, GameUtil.SCREEN_HEIGHT - 100);
			strings.drawString(canvas, 0, -140, statements.Line.ABOUT, true);
			if (isAboutExit) {
				button.drawArt(canvas, GameUtil.ABOUT_EXIT_TOUCH_AREA[0],
						GameUtil.ABOUT_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NOPRESS);
			} else {
				button.drawArt(canvas, GameUtil.ABOUT_EXIT_TOUCH_AREA[0],
						GameUtil.ABOUT_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NORELEASE);
			}
			strings.drawStringScrollUp(canvas, 0, 0, about_line, true, p0.x, p0.y);
			break;

		case Config.HELP:
			drawImageInCenter(canvas, plainbg);
			if (isHelpExit) {
				button.drawArt(canvas, GameUtil.HELP_EXIT_TOUCH_AREA[0],
						GameUtil.HELP_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NOPRESS);
			} else {
				button.drawArt(canvas, GameUtil.HELP_EXIT_TOUCH_AREA[0],
						GameUtil.HELP_EXIT_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_NORELEASE);
			}
			strings.drawString(canvas, 0, -140, statements.Line.HELP, true);
			// Shows the current help page, whose index touchUpAction keeps within help_line.
			strings.drawString(canvas, 0, 0, help_line[helpIndex], true);
			if (helpIndex < help_line.length - 1) {
				if (isHelpRight) {
					button.drawArt(canvas,
							GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[0],
							GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_RIGHTPRESS);
				} else {
					button.drawArt(canvas,
							GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[0],
							GameUtil.HELP_RIGHT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_RIGHTRELEASE);
				}
			}

			if (helpIndex > 0) {
				if (isHelpLeft) {
					button.drawArt(canvas,
							GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[0],
							GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_LEFTPRESS);
				} else {
					button.drawArt(canvas,
							GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[0],
							GameUtil.HELP_LEFT_BUTTON_TOUCH_AREA[1], nbutton_medium.Art.ART_LEFTRELEASE);
				}
			}
			break;

		// The main screen draws nothing beyond the shared buttons above.
		case 0:

			break;
		default:
			break;
		}

	}

}
