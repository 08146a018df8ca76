/*
 * Runs the title screen, with Start and Exit buttons and an exit confirmation shown as a separate
 * substate. Touch down and move mark which button is lit, and the release in touchUpAction acts:
 * Exit opens the MM_EXIT confirmation, Start moves to LEVEL_SETTING only if it was lit, Yes plays
 * a click and ends the process, and No returns to MAIN_MENU. The back key replays a release on
 * Exit from the menu and on No from the confirmation. onDraw also starts and stops the title music
 * by substate and raises an ad flag every ten seconds.
 */
package com.brarolio.states;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brarolio.adventurehorserun.R;
import com.brarolio.data.nbutton_medium;
import com.brarolio.data.statements;

public class MainMenu extends CommonMMIGM 
{
	private Bitmap background;
	private boolean isStartClick;
	private boolean isExitClick;
	private boolean isExitYes;
	private boolean isExitNo;
	private Point point;
	private int move_common_x = 0;
	private int move_common_y = 0;
	private final int SETTING_MENU_SIZE = 3;

	/**
	 * Starts at zero, so the first drawn frame already passes the ten second check and sets
	 * isAdbuddizShow.
	 */
	private long adbuddizTime;
	private boolean isAdbuddizShow;


	MainMenu(GameCanvas gameCanvas)
	{
		super(gameCanvas);
	}

	@Override
	public void load_small_screen_data()
	{
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_small_screen_data();
	}

	@Override
	public void load_medium_screen_data()
	{
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_medium_screen_data();

		if (background == null) {
			background = BitmapFactory.decodeResource(
					gameCanvas.getResources(), R.drawable.title_medium);
		}

		Point d = button.getWidthHeight(nbutton_medium.Art.ART_STARTRELEASE);
		GameUtil.MM_START_TOUCH_AREA[2] 		= d.x;
		GameUtil.MM_START_TOUCH_AREA[3] 		= d.y;
		// Start is centered and raised 70 px above the bottom; on 800x480 with MOVE_X 0, a 200x60
		// button gives (300, 350).
		GameUtil.MM_START_TOUCH_AREA[0]= (GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH)/2 - d.x/2;
		GameUtil.MM_START_TOUCH_AREA[1] 		= GameUtil.SCREEN_HEIGHT - d.y - 70;
		
		d = button.getWidthHeight(nbutton_medium.Frame.FRAME_EXITRELEASE);
		GameUtil.EXIT_BUTTON_TOUCH_AREA[2] 		= d.x;
		GameUtil.EXIT_BUTTON_TOUCH_AREA[3] 		= d.y;
		// Exit sits 20 px from the right edge and 10 px from the bottom.
		GameUtil.EXIT_BUTTON_TOUCH_AREA[0] 		= GameUtil.SCREEN_WIDTH - d.x - 20;
		GameUtil.EXIT_BUTTON_TOUCH_AREA[1] 		= GameUtil.SCREEN_HEIGHT - d.y - 10;		

		d = button.getWidthHeight(nbutton_medium.Frame.FRAME_YESPRESS);
		// Yes and No both take the size of the pressed Yes frame and sit 140 px left and right of
		// center, both vertically centered; on 800x480 with a 100x50 frame, Yes is at (210, 215)
		// and No at (490, 215).
		GameUtil.EXIT_YES[2] 			   = d.x;
		GameUtil.EXIT_YES[3] 			   = d.y;
		GameUtil.EXIT_YES[0] 	= (GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH)/2 - d.x/2 - 140;
		GameUtil.EXIT_YES[1] 	= (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT)/2  - d.y/2;
		GameUtil.EXIT_NO[2]    = d.x;
		GameUtil.EXIT_NO[3]    = d.y;
		GameUtil.EXIT_NO[0] 	= (GameUtil.MOVE_X + GameUtil.SCREEN_WIDTH)/2 - d.x/2 + 140;
		GameUtil.EXIT_NO[1] 	= (GameUtil.MOVE_Y + GameUtil.SCREEN_HEIGHT)/2  - d.y/2;		
	}

	@Override
	public void load_large_screen_data()
	{
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_large_screen_data();
	}

	@Override
	public void load_xlarge_screen_data() 
	{
		setting_menu_length = SETTING_MENU_SIZE;
		super.load_xlarge_screen_data();
	}

	@Override
	public void onKeyRelease(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (currentSubState == Config.MAIN_MENU)
			{
				// From the menu, back acts as a release on Exit, which opens the confirmation
				// because that branch ignores isExitClick.
				touchUpAction(GameUtil.EXIT_BUTTON_TOUCH_AREA[0] + 2, GameUtil.EXIT_BUTTON_TOUCH_AREA[1] + 2);
			}
			
			else if (currentSubState == Config.MM_EXIT)
			{
				// From the confirmation, back acts as a release on No and returns to the menu.
				touchUpAction(GameUtil.EXIT_NO[0] + 2, GameUtil.EXIT_NO[1] + 2);
			}
			
			else
			{
				super.onKeyRelease(keyCode, event);
			}
		}
	}


	@Override
	public void restartProperties(String restartInfo) 
	{
		
	}

	@Override
	public void touchUpAction(int x, int y) 
	{
		super.touchUpAction(x, y);
		if (currentSubState == Config.MAIN_MENU)
		{
			// Exit responds to any release inside it, while Start also needs isStartClick, which
			// only a down or move on Start sets.
			if (isClickOnRect(x, y, GameUtil.EXIT_BUTTON_TOUCH_AREA))
			{
				isExitClick = false;
				isStartClick = false;
				changeSubState(Config.MM_EXIT);
			}
			else if (isStartClick && isClickOnRect(x, y, GameUtil.MM_START_TOUCH_AREA))
			{
				isExitClick = false;
				isStartClick = false;
				changeSubState(Config.LEVEL_SETTING);
			}
		}
		
		else if (currentSubState == Config.MM_EXIT)
		{
			if (isClickOnRect(x, y, GameUtil.EXIT_YES))
			{
				Player.newInstance().startSound(SoundConfig.BUTTON_CLICK);
				// The highlights are cleared before System.exit(0), which ends the whole process
				// rather than only this screen.
				clearExitHighlights();
				System.exit(0);
			}
			else if (isClickOnRect(x, y, GameUtil.EXIT_NO))
			{
				clearExitHighlights();
				changeSubState(Config.MAIN_MENU);
			}
		}
	}

	/**
	 * Clears only the confirmation highlights; the Start and Exit flags are reset in
	 * touchUpAction.
	 */
	private void clearExitHighlights() 
	{
		isExitYes = false;
		isExitNo = false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) 
	{
		super.onTouchEvent(event);

		int action = event.getAction();
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();

		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			if (currentSubState == Config.MAIN_MENU)
			{
				// At most one of isExitClick and isStartClick is left true, and a touch outside
				// both clears both.
				if (isExitClick = isClickOnRect(x, y, GameUtil.EXIT_BUTTON_TOUCH_AREA))
				{
					isStartClick = false;
				}
				else if (isStartClick = isClickOnRect(x, y, GameUtil.MM_START_TOUCH_AREA))
				{
					isExitClick = false;
				}
			}
			
			else if (currentSubState == Config.MM_EXIT)
			{
				// A down press only sets these flags. They are cleared by a move outside both
				// buttons or by clearExitHighlights.
				if (isClickOnRect(x, y, GameUtil.EXIT_YES))
				{
					isExitYes = true;
				}
				else if (isClickOnRect(x, y, GameUtil.EXIT_NO))
				{
					isExitNo = true;
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (currentSubState == Config.MAIN_MENU)
			{
				if (isExitClick = isClickOnRect(x, y, GameUtil.EXIT_BUTTON_TOUCH_AREA))
				{
					isStartClick = false;
				}
				else if (isStartClick = isClickOnRect(x, y, GameUtil.MM_START_TOUCH_AREA))
				{
					isExitClick = false;
				}
			}
			
			else if (currentSubState == Config.MM_EXIT)
			{
				// Unlike the down case, a move lights one button exclusively and clears both when
				// the finger is on neither.
				if (isClickOnRect(x, y, GameUtil.EXIT_YES))
				{
					isExitYes = true;
					isExitNo = false;					
				}
				else if (isClickOnRect(x, y, GameUtil.EXIT_NO))
				{
					isExitYes = false;
					isExitNo = true;
				}
				else
				{
					isExitYes = false;
					isExitNo = false;
				}
			}
			break;
		}
	}

	@Override
	public void onDraw(Canvas canvas) 
	{
		if (isLoadComplete)
		{
			{
				drawImageInCenter(canvas, background);

				// Start and Exit are drawn in every substate, so the confirmation is painted over
				// them.
				if (isExitClick)
				{
					button.drawArt(canvas, GameUtil.EXIT_BUTTON_TOUCH_AREA[0], GameUtil.EXIT_BUTTON_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_EXITPRESS);
				}
				else
				{
					button.drawArt(canvas, GameUtil.EXIT_BUTTON_TOUCH_AREA[0], GameUtil.EXIT_BUTTON_TOUCH_AREA[1], nbutton_medium.Frame.FRAME_EXITRELEASE);
				}

				if (isStartClick)
				{
					button.drawArt(canvas, GameUtil.MM_START_TOUCH_AREA[0], GameUtil.MM_START_TOUCH_AREA[1], nbutton_medium.Art.ART_STARTPRESS);
				}
				else
				{
					button.drawArt(canvas, GameUtil.MM_START_TOUCH_AREA[0], GameUtil.MM_START_TOUCH_AREA[1], nbutton_medium.Art.ART_STARTRELEASE);
				}

				switch (currentSubState)
				{
				case Config.MM_EXIT:
					// While the confirmation is drawn, the title sound is stopped on every frame. The
					// default branch restarts it each frame, and startSound ignores that request
					// while the sound is still playing.
					Player.newInstance().stopSound(SoundConfig.MARIO_TITLE);
					button.drawFrame(canvas, 0, 0, nbutton_medium.Art.ART_SMALLSCREEN, true);
					strings.drawString(canvas, 0, 0, statements.Line.EXIT_INFO, true);
					if (isExitYes)
					{
						button.drawArt(canvas, GameUtil.EXIT_YES[0], GameUtil.EXIT_YES[1], nbutton_medium.Frame.FRAME_YESPRESS);
					}
					else
					{
						button.drawArt(canvas, GameUtil.EXIT_YES[0], GameUtil.EXIT_YES[1], nbutton_medium.Frame.FRAME_YESRELEASE);
					}

					if (isExitNo)
					{
						button.drawArt(canvas, GameUtil.EXIT_NO[0], GameUtil.EXIT_NO[1], nbutton_medium.Frame.FRAME_NOPRESS);
					}
					else
					{
						button.drawArt(canvas, GameUtil.EXIT_NO[0], GameUtil.EXIT_NO[1], nbutton_medium.Frame.FRAME_NORELEASE);
					}
					break;
				// MM_START does not stay on screen: the first frame drawn in it switches to
				// LEVEL_SETTING.
				case Config.MM_START:
					changeSubState(Config.LEVEL_SETTING);
					break;

				default:
					// In multiplayer mode stopSound(id) only pauses, so this resumes the title
					// where it stopped; in single mode the stopped player was released, so the
					// title begins again from the start.
					Player.newInstance().startSound(SoundConfig.MARIO_TITLE);							
					break;
				}

				super.onDrawCommon(canvas, move_common_x, move_common_y);

				// Once more than 10000 ms have passed since the last stamp, the flag is set and
				// the stamp reset; with a stamp of 5000, the frame at 15001 sets it.
				if (System.currentTimeMillis() - adbuddizTime > 10000)		
				{
					isAdbuddizShow = true;
					adbuddizTime = System.currentTimeMillis();
				}
			}
		}
	}

	@Override
	public String toString() {
		return DataStoreConfig.MM_STATE;
	}
}
